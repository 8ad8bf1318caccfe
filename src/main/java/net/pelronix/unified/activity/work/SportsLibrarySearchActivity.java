/*
 * Lists work-library items page by page, filtered by a category id and a search keyword, and lets
 * a row be deleted only when the logged-in user name equals the row's coach name. initWidget
 * builds the row adapter and loads the first page. Each filter tab, and each editor action in the
 * search field, resets the page to 1 and calls requestData, which sends page, keyword and pid to
 * the presenter. getSportsLibrarySearchSuccess replaces the rows on page 1 and appends them on
 * later pages. A delete goes through a confirmation dialog, and delWorkwarehouseSuccess then
 * removes the row whose id equals delId without reloading.
 */
package net.pelronix.unified.activity.work;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import java.util.HashMap;
import java.util.Map;

import net.pelronix.unified.R;
import net.pelronix.unified.activity.mine.FeedbackActivity;
import net.pelronix.unified.base.PresenteActivity;
import net.qiujuer.italker.adapter.CommonAdapter;
import net.qiujuer.italker.adapter.ViewHolder;
import net.qiujuer.italker.common.Constant;
import net.qiujuer.italker.common.util.ScreenUtil;
import net.qiujuer.italker.common.widget.BaseDialog;
import net.qiujuer.italker.common.widget.EditTextListener;
import net.qiujuer.italker.common.widget.PortraitView;
import net.qiujuer.italker.factory.model.BaseModel;
import net.qiujuer.italker.factory.model.work.SportsLibrarySearchModel;
import net.qiujuer.italker.factory.persistence.Account;
import net.qiujuer.italker.factory.presenter.work.SportsLibrarySearchContract;
import net.qiujuer.italker.factory.presenter.work.SportsLibrarySearchPresenter;
import net.qiujuer.italker.utils.CheckUtil;
import net.qiujuer.italker.utils.DateUtil;
import net.qiujuer.italker.utils.DisplayUtil;
import net.qiujuer.italker.utils.LogUtil;
import net.qiujuer.italker.utils.ToastUitl;

public class SportsLibrarySearchActivity extends PresenteActivity<SportsLibrarySearchContract.Presenter>
        implements SportsLibrarySearchContract.View {
    @BindView(R.id.edit_search)
    EditTextListener mSearch;
    @BindView(R.id.txt_all)
    TextView mAll;
    @BindView(R.id.txt_questionnaire)
    TextView mQuestionnaire;
    @BindView(R.id.txt_body_test)
    TextView mBodyTest;
    @BindView(R.id.txt_physical_test)
    TextView mPhysicalTest;
    @BindView(R.id.txt_other_test)
    TextView mOther;

    /**
     * Category filter sent with every request: empty for all items, or one of 29, 60, 62 or 61 as
     * set by the tab handlers.
     */
    private String pid = "";
    /**
     * Text taken from the search field on an editor action; typing alone does not change it.
     */
    private String keyword = "";
    /**
     * Created in initWidget; the success callbacks rely on it existing.
     */
    CommonAdapter<SportsLibrarySearchModel.ListBean> mAdapter;

    public static void show(Context context) {
        context.startActivity(new Intent(context, SportsLibrarySearchActivity.class));
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_sports_library_search;
    }

    @Override
    protected void initWidget() {
        super.initWidget();

        // mRightText and mRecyclerView are not declared here; the right-hand title text opens the
        // feedback screen.
        setTitleImage(R.mipmap.gongzuoku);
        mRightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FeedbackActivity.show(SportsLibrarySearchActivity.this);
            }
        });

        setRefreshLayout();

        mAdapter = new CommonAdapter<SportsLibrarySearchModel.ListBean>(this, R.layout.item_sport_library_search) {
            @Override
            protected void convert(ViewHolder mHolder, final SportsLibrarySearchModel.ListBean item, final int position) {
                TextView txtOneTitle = (TextView) mHolder.getView(R.id.txt_one_title);
                txtOneTitle.setText(item.getCate_name());
                mHolder.setText(R.id.txt_title, item.getTool_name());
                mHolder.setText(R.id.txt_two_title, item.getName_text());
                LinearLayout layoutContainer = (LinearLayout) mHolder.getView(R.id.lay_container);
                ViewGroup.LayoutParams layoutParams = layoutContainer.getLayoutParams();
                // Row width is the screen width minus 32 dp in pixels; if 32 dp converts to 96 px
                // on a 1080 px wide screen, the row is 984 px wide.
                layoutParams.width = ScreenUtil.getScreenWidth() - DisplayUtil.dip2px(SportsLibrarySearchActivity.this, 32);
                layoutContainer.setLayoutParams(layoutParams);
                // Shows the coach name, the literal label and the create time as formatted by
                // DateUtil.
                mHolder.setText(R.id.txt_name, String.format("%s创建于  %s", item.getCoach_name(), DateUtil.timeStampDate(item.getCreate_time())));
                PortraitView imBanner = (PortraitView) mHolder.getView(R.id.im_portrait);
                imBanner.setup(Glide.with(SportsLibrarySearchActivity.this), Constant.imgUrl(item.getCoach_head()));

                // Category id picks the badge colour: 29 red, 60 yellow, 61 green, and anything
                // else purple, including 62 from the filter tabs. The tap handler below branches
                // on the same ids, so the two chains must change together.
                if ("29".equals(item.getCate_id())) {
                    txtOneTitle.setBackgroundResource(R.drawable.sel_btn_bg_red_8);
                } else if ("60".equals(item.getCate_id())) {
                    txtOneTitle.setBackgroundResource(R.drawable.sel_btn_bg_yellow_8);
                } else if ("61".equals(item.getCate_id())) {
                    txtOneTitle.setBackgroundResource(R.drawable.sel_btn_bg_green_8);
                } else {
                    txtOneTitle.setBackgroundResource(R.drawable.sel_btn_bg_purple_8);
                }

                mHolder.getView(R.id.lay_container).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        LogUtil.getInstance().e("getCate_id" + item.getCate_id());

                        // Each branch passes the item id as a string. Only 60 also passes the tool
                        // name and a fixed "2", and any id other than 29, 60 or 61 opens
                        // ExercisePrescriptionDemoActivity.
                        if ("29".equals(item.getCate_id())) {
                            SportsLibraryDiscussionActivity.show(SportsLibrarySearchActivity.this, String.valueOf(item.getWork_warehouse_id()));
                        } else if ("60".equals(item.getCate_id())) {
                            AddCourseLibraryActivity.show(SportsLibrarySearchActivity.this, String.valueOf(item.getWork_warehouse_id()), item.getTool_name(), "2");
                        } else if ("61".equals(item.getCate_id())) {
                            SportsMedicineActivity.show(SportsLibrarySearchActivity.this, String.valueOf(item.getWork_warehouse_id()));
                        } else {
                            ExercisePrescriptionDemoActivity.show(SportsLibrarySearchActivity.this, String.valueOf(item.getWork_warehouse_id()));
                        }
                    }
                });

                mHolder.getView(R.id.txt_delete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Delete is offered only when the logged-in user name equals the row's
                        // coach name; anyone else gets a toast and no dialog.
                        if (Account.getUserName().equals(item.getCoach_name())) {
                            // Only one pending id is kept. A later delete tap replaces it before
                            // the first request returns.
                            delId = item.getWork_warehouse_id();
                            showDelete(item.getWork_warehouse_id());
                        } else {
                            ToastUitl.showShort(SportsLibrarySearchActivity.this, "不能删除该工作库");
                        }
                    }
                });
            }
        };
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        // The first load uses the empty keyword and pid, so it is unfiltered.
        requestData();

        mSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Any editor action, not only search, starts a new search from page 1 with the
                // field's current text.
                keyword = v.getText().toString();
                setPage(1);
                requestData();
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs.
                return false;
            }
        });

        mSearch.setKeyImeChangeListener(new EditTextListener.KeyImeChange() {
            @Override
            public boolean onKeyIme(int keyCode, KeyEvent event) {
                // Whatever key event the listener reports, the search field loses focus and the
                // event is marked handled.
                mSearch.clearFocus();
                return true;
            }
        });
    }

    /**
     * Id of the item being deleted; delWorkwarehouseSuccess removes the row whose id matches it.
     */
    private String delId = "";

    // 删除工作库
    void showDelete(final String id) {
        // The dialog layout must contain txt_cancel and txt_affirm, which are looked up right
        // after construction.
        final BaseDialog baseDialog = new BaseDialog(this) {
            @Override
            public int getLayoutResId() {
                return R.layout.dialog_delete;
            }
        };

        baseDialog.findViewById(R.id.txt_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baseDialog.dismiss();
            }
        });
        baseDialog.findViewById(R.id.txt_affirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the request is sent, and the outcome arrives in
                // delWorkwarehouseSuccess. The id sent is this parameter, while the row removed
                // later is chosen by delId.
                baseDialog.dismiss();
                Map<String, Object> map = new HashMap<>();
                map.put("work_warehouse_id", id);
                LogUtil.getInstance().e(map.toString());
                mPresenter.delWorkwarehouse(map);
            }
        });
        baseDialog.show();
    }

    @Override
    protected void requestData() {
        // Page comes from the base class. Keyword and pid keep whatever the last search or tab tap
        // set, so paging keeps the current filter.
        Map<String, Object> map = new HashMap<>();
        map.put("page", getPage());
        map.put("keyword", keyword);
        map.put("pid", pid);
        mPresenter.getSportsLibrarySearch(map);
    }

    @OnClick(R.id.txt_all)
    void onAllClick(View v) {
        // An empty pid clears the category filter; the keyword is kept.
        pid = "";
        setPage(1);
        requestData();
    }

    @OnClick(R.id.txt_questionnaire)
    void onQuestionnaireClick(View v) {
        pid = "29";
        setPage(1);
        requestData();
    }

    @OnClick(R.id.txt_body_test)
    void onBodyTestClick(View v) {
        pid = "60";
        setPage(1);
        requestData();
    }

    @OnClick(R.id.txt_physical_test)
    void onPhysicalTestClick(View v) {
        pid = "62";
        setPage(1);
        requestData();
    }

    @OnClick(R.id.txt_other_test)
    void onOtherClick(View v) {
        pid = "61";
        setPage(1);
        requestData();
    }

    @Override
    protected SportsLibrarySearchContract.Presenter initPresenter() {
        return new SportsLibrarySearchPresenter(this);
    }

    @Override
    public void getSportsLibrarySearchSuccess(SportsLibrarySearchModel model) {
        dismissLoadingDialog();

        // Only page 1 clears the rows, so a new search or tab replaces the list and later pages
        // append to it.
        if (getPage() == 1) {
            mAdapter.clearData();
        }

        // With no items nothing is appended and the load-more state is not updated; on page 1 the
        // list is left empty.
        if (CheckUtil.isListNotEmpty(model.getList())) {
            int size = model.getList().size();
            // Receives the count of items in this page, for example 10 when ten rows came back.
            loadCompleteAndEnableLoadMore(size);
            mAdapter.addAllData(model.getList());
        }
    }

    @Override
    public void delWorkwarehouseSuccess(BaseModel model) {
        dismissLoadingDialog();
        ToastUitl.showShort(this, "删除成功");
        // The row holding the deleted id is removed and the list is not reloaded.
        for (int i = 0; i < mAdapter.getAllData().size(); i++) {
            if (delId.equals(mAdapter.getAllData().get(i).getWork_warehouse_id())) {
                mAdapter.removeData(i);
                break;
            }
        }
    }

}
