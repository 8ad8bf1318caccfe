package net.pelronix.unified.base;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import net.pelronix.unified.R;
import net.qiujuer.italker.common.app.Activity;
import net.qiujuer.italker.factory.presenter.BaseContract;
import net.qiujuer.italker.utils.ToastUitl;

/**
 * 带 Presenter 的界面基类。列表界面的布局含 layout/lay_list（刷新、列表、空视图）：
 * setRefreshLayout 后下拉刷新从第 1 页、上拉加载下一页调用 requestData。
 */
public abstract class PresenteActivity<P extends BaseContract.Presenter> extends Activity
        implements BaseContract.View<P> {
    protected P mPresenter;

    /**
     * List views; null when the layout has none.
     */
    protected RecyclerView mRecyclerView;
    protected SmartRefreshLayout mRefreshLayout;
    protected LinearLayout mLayEmpty;
    protected TextView mSubmit;

    private int mPage = 1;
    private boolean mEmptySet;

    protected abstract P initPresenter();

    @Override
    protected void initBefore() {
        super.initBefore();
        mPresenter = initPresenter();
    }

    @Override
    protected void initWidget() {
        mRecyclerView = findViewById(R.id.recycler_view);
        mRefreshLayout = findViewById(R.id.refreshLayout);
        mLayEmpty = findViewById(R.id.lay_empty);
        mSubmit = findViewById(R.id.btn_empty);
        super.initWidget();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The screen has set its list adapter by now.
        if (mEmptySet) {
            ListParts.watchEmpty(mRecyclerView, mLayEmpty);
        }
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
                mPage = 1;
                requestData();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mPage++;
                requestData();
            }
        });
    }

    /**
     * A page of count rows came in; an empty page means there is no more to load.
     */
    public void loadCompleteAndEnableLoadMore(int count) {
        ListParts.loadComplete(mRefreshLayout, count);
    }

    /**
     * Image, text and button text of the empty view, shown while the list has no rows; an empty
     * button text hides the button.
     */
    public void setEmptyLayoutImgText(int imgRes, String text, String buttonText) {
        mEmptySet = true;
        ListParts.setEmpty(mLayEmpty, imgRes, text, mSubmit, buttonText);
    }

    @Override
    public void dismissLoadingDialog() {
        super.dismissLoadingDialog();
        ListParts.finish(mRefreshLayout);
    }

    public void hideDialogLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void showError(String str) {
        dismissLoadingDialog();
        ToastUitl.showShort(this, str);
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
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.destroy();
        }
    }
}
