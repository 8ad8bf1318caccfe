/*
 * Shows a paged, searchable list of learning articles and opens the detail screen for the tapped
 * one. initWidget builds the row adapter, wires the search box and sends the first request.
 * requestData sends the current page, the account token and the keyword to the presenter, and
 * getLearningCenterSuccess receives the result. On page 1 the list is cleared before rows are
 * added, so a new search replaces the list while later pages append to it. The keyword is shared
 * state: every request, load-more included, reuses the last submitted search text.
 */
package net.pelronix.unified.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import java.util.HashMap;
import java.util.Map;

import net.pelronix.unified.R;
import net.pelronix.unified.base.PresenteActivity;
import net.qiujuer.italker.adapter.CommonAdapter;
import net.qiujuer.italker.adapter.MultiItemTypeAdapter;
import net.qiujuer.italker.adapter.ViewHolder;
import net.qiujuer.italker.common.Constant;
import net.qiujuer.italker.common.widget.EditTextListener;
import net.qiujuer.italker.factory.model.mine.ArticleListModel;
import net.qiujuer.italker.factory.persistence.Account;
import net.qiujuer.italker.factory.presenter.mine.LearningCenterContract;
import net.qiujuer.italker.factory.presenter.mine.LearningCenterPresenter;
import net.qiujuer.italker.utils.CheckUtil;
import net.qiujuer.italker.utils.LogUtil;

/**
 * Description: 学习中心
 */
public class LearningCenterActivity extends PresenteActivity<LearningCenterContract.Presenter> implements LearningCenterContract.View {

    @BindView(R.id.edit_search)
    EditTextListener mSearch;
    private int delPos = 0;
    CommonAdapter<ArticleListModel.ListBean> mAdapter;
    /**
     * Starts empty, so the first request sends an empty keyword; it changes only when the search
     * box fires an editor action.
     */
    String keyword = "";

    /**
     * Starts this screen with no extras, so the list always opens on the base class's current page
     * with no filter.
     */
    public static void show(Context context) {
        context.startActivity(new Intent(context, LearningCenterActivity.class));
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        setTitleImage(R.mipmap.xuezizhongxin);
        // mRightText belongs to the base activity; here it is repurposed as a shortcut to the
        // feedback screen.
        mRightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FeedbackActivity.show(LearningCenterActivity.this);
            }
        });
        setRefreshLayout();
        // Each row loads its picture through Constant.imgUrl and uses the same fixed image both
        // while loading and on error; the like and message counts go through %s, so any value type
        // prints as text.
        mAdapter = new CommonAdapter<ArticleListModel.ListBean>(this, R.layout.item_learning_center) {
            @Override
            protected void convert(ViewHolder mHolder, ArticleListModel.ListBean item, int position) {
                ImageView view = (ImageView) mHolder.getView(R.id.im_photo);
                LogUtil.getInstance().e(item.getPics());
                Glide.with(LearningCenterActivity.this)
                        .load(Constant.imgUrl(item.getPics()))
                        .error(R.mipmap.shangchuanzhengshu)
                        .placeholder(R.mipmap.shangchuanzhengshu)
                        .into(view);
                mHolder.setText(R.id.txt_name, item.getTitle());
                mHolder.setText(R.id.txt_content, item.getAbstractX());
                mHolder.setText(R.id.txt_like, String.format("%s赞同", item.getLike_num()));
                mHolder.setText(R.id.txt_message, String.format("%s留言", item.getMessage_num()));
            }
        };
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder mHolder, int position) {
                // The position indexes the adapter's current data, so the article id passed on is
                // that of the row shown there at tap time.
                LearningCenterDetailsActivity.show(LearningCenterActivity.this, mAdapter.getDataByPosition(position).getArticle_id());
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        // The first request uses getPage() as the base class has it and the empty keyword.
        requestData();
        mSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // The whole field is read on any editor action, so submitting an empty box clears
                // the filter on the next request.
                keyword = v.getText().toString();

                // Resetting to page 1 first makes getLearningCenterSuccess clear the old rows
                // rather than append the search results to them.
                setPage(1);
                requestData();
                // Returning false leaves the platform's default editor-action handling in place
                // after the search is sent.
                return false;
            }
        });
        mSearch.setKeyImeChangeListener(new EditTextListener.KeyImeChange() {
            @Override
            public boolean onKeyIme(int keyCode, KeyEvent event) {
                // Any key reported by this listener drops focus from the search box; returning
                // true marks the key as handled.
                mSearch.clearFocus();
                return true;
            }
        });

    }

    @Override
    protected void requestData() {
        // The parameter map is built fresh on each call, so page and keyword always reflect the
        // state at request time.
        Map<String, Object> map = new HashMap<>();
        map.put("page", getPage());
        map.put("token", Account.getToken());
        map.put("keyword", keyword);
        mPresenter.getLearningCenter(map);
    }

    @OnClick(R.id.txt_back)
    void onBackClick() {
        finish();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_learning_center;
    }

    @Override
    protected LearningCenterContract.Presenter initPresenter() {
        return new LearningCenterPresenter(this);
    }


    @Override
    public void getLearningCenterSuccess(ArticleListModel model) {
        dismissLoadingDialog();
        // Example: a search sets page 1, so earlier rows are dropped; a load-more on page 2 keeps
        // the rows and appends the new ones.
        if (getPage() == 1) mAdapter.clearData();
        if (CheckUtil.isListNotEmpty(model.getList())) {
            mAdapter.addAllData(model.getList());
            // Passing the number of rows received lets the base class judge whether more pages
            // remain; an empty or null list passes 0.
            loadCompleteAndEnableLoadMore(model.getList().size());
        } else {
            loadCompleteAndEnableLoadMore(0);
        }
    }
}
