package net.qiujuer.italker.factory.presenter;

import net.qiujuer.genius.kit.handler.Run;
import net.qiujuer.genius.kit.handler.runable.Action;
import net.qiujuer.italker.factory.data.DataSource;

/**
 * A helper's reply handed to the presenter's view on the UI thread, as BindLoginPresenter does it:
 * the data to {@link #onUi}, a failure to the view's showError. The view is read once when the
 * reply arrives; when the screen is gone (getView() is null) the reply is dropped.
 */
public abstract class ViewCallback<T, V extends BaseContract.View> implements DataSource.Callback<T> {
    private final BasePresenter<V> presenter;

    public ViewCallback(BasePresenter<V> presenter) {
        this.presenter = presenter;
    }

    /** Runs on the UI thread with the view that was there when the reply arrived. */
    protected abstract void onUi(V view, T data);

    @Override
    public void onDataLoaded(final T data) {
        final V view = presenter.getView();
        if (view == null)
            return;
        // 切换到主线程更新UI
        Run.onUiAsync(new Action() {
            @Override
            public void call() {
                onUi(view, data);
            }
        });
    }

    @Override
    public void onDataNotAvailable(final String msg) {
        final V view = presenter.getView();
        if (view == null)
            return;
        Run.onUiAsync(new Action() {
            @Override
            public void call() {
                view.showError(msg);
            }
        });
    }
}
