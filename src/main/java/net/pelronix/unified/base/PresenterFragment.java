/*
 * Base for fragments driven by a presenter, with the same list support as PresenteActivity.
 * onAttach creates the presenter. onCreateView inflates the layout once, and initWidget finds the
 * list views and runs ButterKnife. onViewCreated then runs initData and, if setEmptyLayoutImgText
 * has been called, starts watching for an empty list. After setRefreshLayout, a pull calls
 * requestData with mPage. Dismissing the loading dialog also ends the pull animations, and
 * onDestroy dismisses the dialog and destroys the presenter.
 */
package net.pelronix.unified.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import net.pelronix.unified.R;
import net.qiujuer.italker.common.dialog.LoadingDialogInter;
import net.qiujuer.italker.common.dialog.LoadingDialogInterImpl;
import net.qiujuer.italker.factory.presenter.BaseContract;
import net.qiujuer.italker.utils.ToastUitl;

/**
 * 带 Presenter 的 Fragment 基类：布局 getContentLayoutId()，initWidget(root) 绑定视图，initData()；
 * 列表部分同 PresenteActivity。
 */
public abstract class PresenterFragment<P extends BaseContract.Presenter> extends Fragment
        implements BaseContract.View<P> {
    protected P mPresenter;

    /**
     * List views; null when the layout has none.
     */
    protected RecyclerView mRecyclerView;
    protected SmartRefreshLayout mRefreshLayout;
    protected LinearLayout mLayEmpty;
    protected TextView mSubmit;

    private View mRoot;
    private int mPage = 1;
    private boolean mEmptySet;
    /**
     * One loading dialog helper per fragment, used by both the show and dismiss calls.
     */
    private final LoadingDialogInter mLoadingDialog = new LoadingDialogInterImpl();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The presenter exists before any view does, so initPresenter must not touch views.
        mPresenter = initPresenter();
    }

    protected abstract P initPresenter();

    protected abstract int getContentLayoutId();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The root survives view re-creation, for example on returning from the back stack, so
        // inflating and initWidget happen only the first time.
        if (mRoot == null) {
            mRoot = inflater.inflate(getContentLayoutId(), container, false);
            initWidget(mRoot);
        } else if (mRoot.getParent() != null) {
            ((ViewGroup) mRoot.getParent()).removeView(mRoot);
        }
        return mRoot;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initData runs first because that is where a subclass can set the adapter and call
        // setEmptyLayoutImgText, both of which watchEmpty needs.
        initData();
        if (mEmptySet) {
            ListParts.watchEmpty(mRecyclerView, mLayEmpty);
        }
    }

    protected void initWidget(View root) {
        mRecyclerView = root.findViewById(R.id.recycler_view);
        mRefreshLayout = root.findViewById(R.id.refreshLayout);
        mLayEmpty = root.findViewById(R.id.lay_empty);
        mSubmit = root.findViewById(R.id.btn_empty);
        // Runs after the list lookups; a subclass that overrides initWidget must call super to get
        // the list fields and the ButterKnife bindings.
        ButterKnife.bind(this, root);
    }

    protected void initData() {
    }

    /**
     * Loads the current page; list screens override it.
     */
    protected void requestData() {
    }

    public int getPage() {
        return mPage;
    }

    public void setPage(int page) {
        this.mPage = page;
    }

    public void setRefreshLayout() {
        if (mRefreshLayout == null) {
            return;
        }
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh restarts at page 1, and requestData reads the page through getPage.
                mPage = 1;
                requestData();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more advances the page before requesting it, so page 3 becomes 4.
                mPage++;
                requestData();
            }
        });
    }

    public void loadCompleteAndEnableLoadMore(int count) {
        ListParts.loadComplete(mRefreshLayout, count);
    }

    public void setEmptyLayoutImgText(int imgRes, String text, String buttonText) {
        mEmptySet = true;
        ListParts.setEmpty(mLayEmpty, imgRes, text, mSubmit, buttonText);
    }

    public void showLoadingDialog() {
        mLoadingDialog.showLoadingDialog(getContext());
    }

    public void dismissLoadingDialog() {
        mLoadingDialog.dismissLoadingDialog();
        // Both the end of a load and showError come through here, so both close the dialog and
        // stop the pull animations.
        ListParts.finish(mRefreshLayout);
    }

    @Override
    public void showError(String str) {
        dismissLoadingDialog();
        ToastUitl.showShort(getContext(), str);
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void setPresenter(P presenter) {
        mPresenter = presenter;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The dialog is dismissed before the presenter is destroyed, so it does not stay on screen
        // after the fragment is gone.
        dismissLoadingDialog();
        if (mPresenter != null) {
            mPresenter.destroy();
        }
    }
}
