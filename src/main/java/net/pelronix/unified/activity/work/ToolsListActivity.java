/*
 * Shows a paged, searchable list of tools whose query is scoped by the "ID" string passed through
 * show(). The list can be narrowed by category buttons or a keyword, and rows can be opened or
 * deleted. Every list fetch goes through requestData, which sends the current page, the optional
 * type filter, the status taken from id and the keyword to the presenter. The presenter answers
 * through getToolsListSuccess, which replaces the rows on page 1 and appends them on later pages.
 * Deleting a row stores its tool id in delId before the confirm dialog opens, so
 * delWorkwarehouseSuccess can find the row to drop locally.
 */
package net.pelronix.unified.activity.work;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import java.util.HashMap;
import java.util.Map;

import net.pelronix.unified.R;
import net.pelronix.unified.activity.member.TestEvaluationReportActivity;
import net.pelronix.unified.activity.mine.FeedbackActivity;
import net.pelronix.unified.activity.work.dev2.DietPlanNewActivity;
import net.pelronix.unified.base.PresenteActivity;
import net.qiujuer.italker.adapter.CommonAdapter;
import net.qiujuer.italker.adapter.MultiItemTypeAdapter;
import net.qiujuer.italker.adapter.ViewHolder;
import net.qiujuer.italker.common.Constant;
import net.qiujuer.italker.common.util.ScreenUtil;
import net.qiujuer.italker.common.widget.BaseDialog;
import net.qiujuer.italker.common.widget.EditTextListener;
import net.qiujuer.italker.common.widget.PortraitView;
import net.qiujuer.italker.factory.model.BaseModel;
import net.qiujuer.italker.factory.model.work.ToolsListModel;
import net.qiujuer.italker.factory.presenter.work.ToolsListContract;
import net.qiujuer.italker.factory.presenter.work.ToolsListPresenter;
import net.qiujuer.italker.utils.CheckUtil;
import net.qiujuer.italker.utils.DateUtil;
import net.qiujuer.italker.utils.DisplayUtil;
import net.qiujuer.italker.utils.LogUtil;
import net.qiujuer.italker.utils.ToastUitl;

public class ToolsListActivity extends PresenteActivity<ToolsListContract.Presenter> implements ToolsListContract.View {


    @BindView(R.id.edit_search)
    EditTextListener mSearch;

    CommonAdapter<ToolsListModel.ListBean> mAdapter;
    /**
     * Tool id of the row whose delete was last confirmed. delWorkwarehouseSuccess removes the row
     * whose tool id matches it.
     */
    private String delId = "";

    /**
     * Category filter sent as "type"; while empty, requestData leaves the key out so no category
     * filter is applied.
     */
    private String groupId = "";
    private String type = "";
    private static final String ID = "ID";
    /**
     * Scope id from the launching intent; it is sent as "status", picks the title image and
     * decides whether rows may be deleted.
     */
    private String id;
    /**
     * Keyword sent with every request; it stays set until the next editor action replaces it, so
     * paging and category changes keep the same search.
     */
    private String search = "";

    /**
     * Starts the screen with the scope id stored under the ID extra, which initArgs reads back.
     */
    public static void show(Context context, String id) {
        Intent intent = new Intent(context, ToolsListActivity.class);
        intent.putExtra(ID, id);
        context.startActivity(intent);
    }

    @Override
    protected boolean initArgs(Bundle bundle) {
        // The extra is read only when a bundle is passed; otherwise id stays null, "2".equals(id)
        // is false and "status" is sent as null.
        if (bundle != null) {
            id = getIntent().getStringExtra(ID);
        }

        return super.initArgs(bundle);
    }

    @Override
    protected void initWidget() {
        super.initWidget();

        // An id of "2" selects one title image and any other value, including null, selects the
        // other.
        setTitleImage("2".equals(id) ? R.mipmap.gongjuliebiao : R.mipmap.wodegongjuliebiao);

        mRightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                FeedbackActivity.show(ToolsListActivity.this);
            }
        });
        // The refresh layout is set up before the adapter exists and before the first requestData
        // call, which starts the first page load.
        setRefreshLayout();
        mAdapter = new CommonAdapter<ToolsListModel.ListBean>(ToolsListActivity.this, R.layout.item_tools_list) {
            @Override
            protected void convert(ViewHolder mHolder, final ToolsListModel.ListBean item, final int position) {

                mHolder.setText(R.id.txt_one_title, item.getFirst_name());
                mHolder.setText(R.id.txt_title, item.getFirst_name());


                mHolder.setText(R.id.txt_two_title, item.getFirst_names());

                // Shows the creator name followed by the creation time that DateUtil formats from
                // the stored timestamp.
                mHolder.setText(R.id.txt_name, String.format("%s创建于  %s", item.getUser_name(), DateUtil.timeStampDate(item.getCreate_time())));
                PortraitView portraitView = mHolder.getView(R.id.im_portrait);
                portraitView.setup(Glide.with(ToolsListActivity.this), Constant.imgUrl(item.getUser_head()));
                LinearLayout layContainer = mHolder.getView(R.id.lay_container);
                ViewGroup.LayoutParams params = layContainer.getLayoutParams();
                // The container width is fixed at the screen width minus 16 dp on each side; for
                // example, on a 1080-pixel screen where 32 dp come to 96 pixels it is 984 pixels.
                params.width = ScreenUtil.getScreenWidth() - DisplayUtil.dip2px(ToolsListActivity.this, 16 * 2);
                layContainer.setLayoutParams(params);
                layContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        LogUtil.getInstance().e("toolId" + item.getTool_id());
                        LogUtil.getInstance().e("getCate_id" + item.getCate_id());
                        // Routes the tap by category id to the matching editor or report screen; a
                        // category not listed here only writes the two log lines and opens
                        // nothing.
                        if ("10".equals(item.getCate_id())) {//调查问卷
                            TestEvaluationActivity.show(String.valueOf(item.getTool_id()), ToolsListActivity.this);
                        } else if ("14".equals(item.getCate_id())){
                            // Category 14 opens a different screen from 15 and 19, though both
                            // pass the tool id, tool name, the value 1 and the scope id.
                            PhysicalTestsActivity.show(ToolsListActivity.this, item.getTool_id(), item.getTool_name(), 1, id);
                        }else if ("15".equals(item.getCate_id()) || "19".equals(item.getCate_id())) {
                            PhysicalTestActivity.show(ToolsListActivity.this, item.getTool_id(), item.getTool_name(),
                                    1, id);
                        } else if ("28".equals(item.getCate_id())) {
                            EditSportsPlanActivity.show(ToolsListActivity.this, item.getTool_id());
                        } else if ("24".equals(item.getCate_id())||"1129".equals(item.getCate_id())) {
                            TestEvaluationReportActivity.show(String.valueOf(item.getTool_id()), ToolsListActivity.this);
                        } else if ("27".equals(item.getCate_id())) {
                            LoveLetterActivity.show(String.valueOf(item.getTool_id()), ToolsListActivity.this);
                        } else if ("25".equals(item.getCate_id())) {
                            EditExercisePrescriptionActivity.show(String.valueOf(item.getTool_id()), ToolsListActivity.this);
                        } else if ("26".equals(item.getCate_id())) {
                            DietPlanNewActivity.show(ToolsListActivity.this, String.valueOf(item.getTool_id()));
                        } else if ("92".equals(item.getCate_id()) || "1275".equals(item.getCate_id())) {
                            SelfEngagementActivity.show(String.valueOf(item.getTool_id()), ToolsListActivity.this);
                        }
                    }
                });
                mHolder.getView(R.id.txt_delete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Rows in scope "2" cannot be deleted; the user only gets a toast and no
                        // dialog or request follows.
                        if ("2".equals(id)) {

                            ToastUitl.showShort(ToolsListActivity.this, "不能删除该工作工具");
                        } else {

                            // The id is stored before the dialog opens, because the success
                            // callback has no other way to know which row to remove.
                            delId = item.getTool_id();
                            showDelete(item.getTool_id());
                        }
                    }
                });
            }
        };
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);

        // This adapter-level click only shows a toast with the tool id, separate from the
        // container click that opens the tool.
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder mHolder, int position) {

                ToastUitl.showShort(ToolsListActivity.this, "点击了" + mAdapter.getDataByPosition(position).getTool_id());
            }
        });
        requestData();

        mSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Submitting the keyword resets to page 1 so that getToolsListSuccess clears the
                // old rows instead of appending to them.
                search = v.getText().toString();

                setPage(1);
                requestData();
                // Returning false lets the editor's default action handling run after the reload
                // is started.
                return false;
            }
        });

        mSearch.setKeyImeChangeListener(new EditTextListener.KeyImeChange() {
            @Override
            public boolean onKeyIme(int keyCode, KeyEvent event) {
                // The key is consumed after clearing focus, so the field loses focus without
                // passing the key on.
                mSearch.clearFocus();
                return true;
            }
        });

    }

    /**
     * The parameter shadows the activity's id field, so the request below carries the row's tool
     * id and not the scope id.
     */
    void showDelete(final String id) {

        final BaseDialog baseDialog = new BaseDialog(this) {
            @Override
            public int getLayoutResId() {
                return R.layout.dialog_delete;
            }
        };
        // Cancel only closes the dialog; delId keeps the value set by the delete tap, which no
        // callback uses until another delete succeeds.
        baseDialog.findViewById(R.id.txt_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baseDialog.dismiss();
            }
        });
        baseDialog.findViewById(R.id.txt_affirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baseDialog.dismiss();
                Map<String, Object> map = new HashMap<>();
                map.put("tool_id", id);
                LogUtil.getInstance().e(map.toString());
                mPresenter.delWorkwarehouse(map);
            }
        });
        baseDialog.show();
    }

    /**
     * Builds the list query from the current page, type, id and search fields, so callers set
     * those fields and the page before calling it.
     */
    @Override
    protected void requestData() {

        Map<String, Object> map = new HashMap<String, Object>();
        map.put("page", getPage());
        if (!type.equals("")) {
            map.put("type", type);
        }
        map.put("status", id);
        map.put("keyword", search);

        LogUtil.getInstance().e(map.toString());
        mPresenter.getToolsList(map);
    }

    @OnClick(R.id.txt_all)
    void onAllClick() {
        // Clearing type removes the "type" key from the next request, and the page is reset so the
        // list is replaced rather than extended.
        type = "";
        setPage(1);
        requestData();
    }

    @OnClick(R.id.txt_questionnaire)
    void onQuestionnaireClick() {
        // Each filter button sets its own category value, resets to page 1 and reloads; the values
        // match the ones the row click routes on.
        type = "10";
        setPage(1);
        requestData();
    }

    @OnClick(R.id.txt_body_test)
    void onBodyTestClick() {
        type = "15";
        setPage(1);
        requestData();
    }

    @OnClick(R.id.txt_physical_test)
    void onPhysicalTestClick() {
        type = "19";
        setPage(1);
        requestData();
    }

    @OnClick(R.id.txt_other_test)
    void onOtherClick() {
        type = "14";
        setPage(1);
        requestData();
    }

    @Override
    protected ToolsListContract.Presenter initPresenter() {
        return new ToolsListPresenter(this);
    }


    @Override
    public void getToolsListSuccess(ToolsListModel model) {
        dismissLoadingDialog();
        // Page 1 means a fresh load from a filter, search or refresh, so old rows are dropped
        // before the new ones are added.
        if (getPage() == 1) {
            mAdapter.clearData();
        }
        if (CheckUtil.isListNotEmpty(model.getList())) {

            // The returned row count lets the base class settle the load-more state; an empty or
            // missing list reports 0.
            loadCompleteAndEnableLoadMore(model.getList().size());
            mAdapter.addAllData(model.getList());
        } else {
            loadCompleteAndEnableLoadMore(0);
        }
    }

    @Override
    public void delWorkwarehouseSuccess(BaseModel model) {
        dismissLoadingDialog();
        ToastUitl.showShort(ToolsListActivity.this, "删除成功");
        // Removes only the first loaded row whose tool id equals delId; if that row is no longer
        // loaded, for example after a reload, nothing is removed.
        for (int i = 0; i < mAdapter.getAllData().size(); i++) {
            if (delId.equals(mAdapter.getAllData().get(i).getTool_id())) {
                mAdapter.removeData(i);
                break;
            }
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_tools_list;
    }


}
