/*
 * Defines the base contracts that the other contracts here extend. A View is typed by its
 * Presenter, so setPresenter only accepts the matching presenter. The RecyclerView variant adds a
 * RecyclerAdapter over a view-model type and a hook for when the adapter's data changes.
 */
package net.qiujuer.italker.factory.presenter;

import net.qiujuer.italker.common.widget.recycler.RecyclerAdapter;

/**
 * Description: P层的基类
 */
public interface BaseContract {
    interface Presenter {
        //开始操作
        void start();

        //进行一些销毁界面操作，可更改方法存储
        void destroy();
    }

    //View的基类
    interface View<T extends Presenter> {
        //显示错误
        void showError(String str);

        //显示加载一个Loading
        void showLoading();

        //设置一个Presenter
        void setPresenter(T presenter);
    }

    /**
     * A View for list screens: ViewMode is the item type held by the RecyclerAdapter.
     */
    interface RecyclerView<T extends Presenter, ViewMode> extends View<T> {
        //得到一个Adapter
        RecyclerAdapter<ViewMode> getRecyclerAdapter();

        //当Adapter数据更改了的时候
        void onAdapterDataChanged();
    }
}
