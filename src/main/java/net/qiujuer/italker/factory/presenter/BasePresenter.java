/*
 * Holds a single view and links the view and the presenter to each other when constructed. It
 * shows loading on start, and on destroy it releases the view and clears the view's presenter.
 */
package net.qiujuer.italker.factory.presenter;

/**
 * Description: P层的基类实现
 */
public class BasePresenter<T extends BaseContract.View> implements BaseContract.Presenter{

    private T mView;

    public BasePresenter(T view) {
        // The view receives this presenter before any subclass constructor body runs, and a null
        // view throws in setView when setPresenter is called on it.
        setView(view);
    }

    protected void setView(T view) {
        this.mView = view;
        this.mView.setPresenter(this);
    }

    protected final T getView() {
        return mView;
    }

    /**
     * 开始的操作
     */
    @Override
    public void start() {
        T view = mView;
        if (view != null) {
            view.showLoading();
        }
    }

    /**
     * 销毁的操作
     */
    @Override
    public void destroy() {
        T view = mView;
        // The field is cleared before the view is told, so start() after destroy() does nothing,
        // and a second destroy() finds null and skips the call.
        mView = null;
        if (view != null) {
            view.setPresenter(null);
        }
    }
}
