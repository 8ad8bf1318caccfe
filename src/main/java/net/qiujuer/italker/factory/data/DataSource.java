package net.qiujuer.italker.factory.data;

/**
 * Result callbacks of the helpers.
 */
public interface DataSource {

    interface Callback<T> {
        void onDataLoaded(T data);

        void onDataNotAvailable(String msg);
    }
}
