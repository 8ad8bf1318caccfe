/*
 * Lists one member's history records page by page, filtered by a record type code and a month.
 * Three fields drive every query: id (the member), type (the record type code, 10 by default) and
 * dateTime (a yyyy-MM month). requestData copies them, with the current page, into a map for the
 * presenter, and getHistoryListSuccess fills the header and the list adapter. Picking a month, a
 * type in the popup or another member changes one field, resets to page 1 and requests again.
 * Tapping a row opens the screen that matches the row's own type code.
 */
package net.pelronix.unified.activity.member;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import net.pelronix.unified.R;
import net.pelronix.unified.activity.welcome.SelectMemberActivity;
import net.pelronix.unified.activity.work.DietPlanActivity;
import net.pelronix.unified.activity.work.EditExercisePrescriptionActivity;
import net.pelronix.unified.activity.work.EditSportsPlanActivity;
import net.pelronix.unified.activity.work.InClassActivity;
import net.pelronix.unified.activity.work.PhysicalTestActivity;
import net.pelronix.unified.activity.work.PhysicalTestsActivity;
import net.pelronix.unified.activity.work.SportsPerformanceRecordActivity;
import net.pelronix.unified.activity.work.TestEvaluationActivity;
import net.pelronix.unified.base.PresenteActivity;
import net.pelronix.unified.model.PopupModel;
import net.pelronix.unified.util.PickerViewUtil;
import net.qiujuer.italker.adapter.CommonAdapter;
import net.qiujuer.italker.adapter.ViewHolder;
import net.qiujuer.italker.common.Constant;
import net.qiujuer.italker.common.util.ScreenUtil;
import net.qiujuer.italker.common.widget.BasePopupWindow;
import net.qiujuer.italker.common.widget.PortraitView;
import net.qiujuer.italker.factory.model.member.HistoryListModel;
import net.qiujuer.italker.factory.model.member.UserListModel;
import net.qiujuer.italker.factory.presenter.member.HistoryListContract;
import net.qiujuer.italker.factory.presenter.member.HistoryListPresenter;
import net.qiujuer.italker.utils.CheckUtil;
import net.qiujuer.italker.utils.DateUtil;
import net.qiujuer.italker.utils.LogUtil;

public class HistoryListActivity extends PresenteActivity<HistoryListContract.Presenter>
        implements HistoryListContract.View {

    @BindView(R.id.im_portrait)
    PortraitView mPortrait;
    @BindView(R.id.txt_name)
    TextView mName;
    @BindView(R.id.txt_sex)
    TextView mSex;
    @BindView(R.id.txt_time)
    TextView mTime;
    @BindView(R.id.txt_sale)
    TextView mSale;

    private static final String ID = "ID";
    /**
     * Member id sent as user_id; it is set from the launch Intent and replaced when another member
     * is picked.
     */
    private String id;

    /**
     * Record type code sent with each request; it starts at 10 to match the popup entry flagged
     * first, and it changes only through the popup.
     */
    private String type = "10";
    /**
     * Month filter in yyyy-MM form; it is empty until initWidget sets it to the current month,
     * before the first request.
     */
    private String dateTime = "";

    public static void show(Context context, String id) {
        Intent intent = new Intent(context, HistoryListActivity.class);
        intent.putExtra(ID, id);
        context.startActivity(intent);
    }

    @Override
    protected boolean initArgs(Bundle bundle) {
        // The member id is read from the launching Intent only when bundle is non-null.
        if (bundle != null) {
            id = getIntent().getStringExtra(ID);
        }
        return super.initArgs(bundle);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        setTitleImage(R.mipmap.lishijilu);
        mRightImg.setVisibility(View.VISIBLE);
        mRightImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        setRefreshLayout();

        // Each row shows the coach name, the creation time text and the record name. Its click
        // handler picks the detail screen from the row's type code and passes fields taken from
        // the row itself, not from the current filter. A type code with no branch does nothing on
        // click.
        mAdapter = new CommonAdapter<HistoryListModel.ListBean>(this, R.layout.item_history) {
            @Override
            protected void convert(ViewHolder mHolder, final HistoryListModel.ListBean item,
                                   int position) {
                mHolder.setText(R.id.txt_type, item.getCoach_name());
                mHolder.setText(R.id.txt_integral, item.getCreate_time_text());
                // Diet records (16) show a fixed label instead of their name.
                mHolder.setText(R.id.txt_time, (item.getType().equals("16")) ? "饮食记录" : item
                        .getName());
                mHolder.getView(R.id.lay_container).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        LogUtil.getInstance().e(item.getType());
                        // Because the literal comes first in each comparison, a null type matches
                        // no branch instead of throwing.
                        if ("10".equals(item.getType())) { // 调查问卷
                            TestEvaluationActivity.show(HistoryListActivity.this, String.valueOf
                                    (item.getTool_id()), 2);
                        } else if ("24".equals(item.getType())) { // 运动测试评估报告
                            TestEvaluationReportActivity.show(HistoryListActivity.this,
                                    String.valueOf(item.getUser_id()),
                                    item.getUser_head(), item.getCoach_name(), item.getSex(),
                                    2, "24", item.getCreate_time_text());
                        } else if ("14".equals(item.getType())) { // 身体测试
                            PhysicalTestsActivity.show(HistoryListActivity.this, String.valueOf(item
                                            .getTool_id()), item.getName(), 2,
                                    item.getCoach_name(), item.getSex(), item.getUser_head(),
                                    item.getUser_id());
                        } else if ("15".equals(item.getType()) || "19".equals(item.getType()) ||
                                "30".equals(item.getType()) || "32".equals(item
                                .getType())) { // 体态测试、体能测试、功能测试、其他
                            // Four codes (15, 19, 30 and 32) share PhysicalTestActivity, which
                            // takes the same arguments as PhysicalTestsActivity in the code 14
                            // branch.
                            PhysicalTestActivity.show(HistoryListActivity.this, String.valueOf(item
                                            .getTool_id()), item.getName(), 2,
                                    item.getCoach_name(), item.getSex(), item.getUser_head(),
                                    item.getUser_id());
                        } else if ("28".equals(item.getType())) { // 运动方案
                            EditSportsPlanActivity.show(HistoryListActivity.this, "28", 2);
                        } else if ("25".equals(item.getType())) { // 运动处方
                            EditExercisePrescriptionActivity.show(HistoryListActivity.this, "25",
                                    String.valueOf(item.getTool_id()), item.getUser_id(), item
                                            .getUser_head(), item.getCoach_name()
                                    , item.getSex(), 2);
                        } else if ("11".equals(item.getType()) || "31".equals(item.getType())) { // 自由锻练
                            // Codes 11 and 31 pass the work warehouse id. Code 12 below uses
                            // another InClassActivity.show overload and passes the tool id, cycle
                            // id and class type instead.
                            InClassActivity.show(HistoryListActivity.this, 2, item.getUser_id(),
                                    item.getCoach_name(), item.getWork_warehouse_id());
                        } else if ("12".equals(item.getType())) { // 上课/康复服务
                            LogUtil.getInstance().e(item.getCycleId());
                            InClassActivity.show(HistoryListActivity.this, 2, item.getUser_id(),
                                    item.getCoach_name(), String.valueOf(item.getTool_id()), item
                                            .getCycleId(), item.getClass_type());
                        } else if ("13".equals(item.getType())) { // 运动记录
                            SportsPerformanceRecordActivity.show(HistoryListActivity.this, item
                                    .getUser_id(), String.valueOf(item.getTool_id()), item
                                    .getTool_name(), 2);
                        } else if ("16".equals(item.getType())) {// 饮食记录
                            // Diet records pass the row's own id rather than its tool id.
                            DietPlanActivity.show(HistoryListActivity.this, String.valueOf(item
                                            .getUser_id()),
                                    String.valueOf(item.getId()));
                        }
                    }
                });
            }
        };
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);

        // The month is set before the first request, so the initial query is for the current
        // month, and mTime shows that same month in display form.
        dateTime = DateUtil.date2Strtime(new Date(), "yyyy-MM");
        mTime.setText(DateUtil.timeStampYearMonth(new Date()));

        requestData();
    }

    @Override
    protected void requestData() {
        // The page number comes from the base class, so callers that change a filter call
        // setPage(1) first to restart from the first page.
        Map<String, Object> map = new HashMap<>();
        map.put("page", getPage());
        map.put("type", type);
        map.put("date", dateTime);
        map.put("user_id", id);
        LogUtil.getInstance().e(map.toString());
        mPresenter.getHistoryList(map);
    }

    @OnClick({R.id.im_portrait, R.id.txt_name})
    void onPortraitClick() {
        // Opens the member picker with TYPE 1; its result comes back in onActivityResult under
        // request code 10000.
        Intent intent = new Intent(this, SelectMemberActivity.class);
        intent.putExtra("TYPE", 1);
        startActivityForResult(intent, 10000);
    }

    @OnClick(R.id.txt_time)
    void onGetClick() {
        PickerViewUtil.initYearMonthPicker(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The chosen month replaces both the query value and the label, and the list then
                // restarts at page 1.
                dateTime = DateUtil.date2Strtime(date, "yyyy-MM");
                mTime.setText(DateUtil.timeStampYearMonth(date));
                setPage(1);
                requestData();
            }
        }).show();
    }

    /**
     * Rebuilt each time the popup opens; the item click handler reaches it through this field to
     * uncheck every entry.
     */
    CommonAdapter<PopupModel> nameAdapter;

    @OnClick(R.id.txt_sale)
    void onSaleClick(View v) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.popup_member, null);
        // The popup is full screen width and 70 percent of screen height, truncated to int: a
        // 2000-pixel-high screen gives 1400.
        final BasePopupWindow popupWindow = new BasePopupWindow.Builder().setContentView
                (contentView).setWidth(ScreenUtil
                .getScreenWidth()).setHeight((int) (ScreenUtil.getScreenHeight() * 0.7)).create();
        RecyclerView recyclerView = contentView.findViewById(R.id.recycler_view);

        nameAdapter = new CommonAdapter<PopupModel>(this, R.layout.item_popup_member) {
            @Override
            protected void convert(ViewHolder mHolder, final PopupModel item, int position) {
                mHolder.setText(R.id.txt_time, item.getName());
                mHolder.setTextColor(R.id.txt_time, getResources().getColor(item.isCheck() ? R
                        .color.theme_color : R.color.font_color));
                mHolder.getView(R.id.txt_time).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        popupWindow.dismiss();
                        // Exactly one entry ends up checked: all are cleared, then the tapped one
                        // is set, and the list redraws.
                        for (PopupModel model : nameAdapter.getDatas()) {
                            model.setCheck(false);
                        }
                        item.setCheck(true);
                        nameAdapter.notifyDataSetChanged();
                        mSale.setText(item.getName());
                        // The new type takes effect in the next request; the page is reset so that
                        // rows of the old type are replaced instead of being added to.
                        type = item.getType();
                        setPage(1);
                        requestData();
                    }
                });
            }
        };
        // The order here is the order shown in the popup. The entry matching the current type is
        // checked.
        nameAdapter.addData(new PopupModel("调查问卷", "10", true));
        nameAdapter.addData(new PopupModel("身体测试", "14", false));
        nameAdapter.addData(new PopupModel("运动测试体态测试", "15", false));
        nameAdapter.addData(new PopupModel("运动测试体能测试", "19", false));
        nameAdapter.addData(new PopupModel("上课/康复服务", "12", false));
        nameAdapter.addData(new PopupModel("运动记录", "13", false));
        nameAdapter.addData(new PopupModel("饮食记录", "16", false));
        nameAdapter.addData(new PopupModel("运动测试评估报告", "24", false));
        nameAdapter.addData(new PopupModel("运动处方", "25", false));
        nameAdapter.addData(new PopupModel("功能测试", "30", false));
        nameAdapter.addData(new PopupModel("自由锻练", "31", false));
        nameAdapter.addData(new PopupModel("其他", "32", false));
        // This loop overrides the initial flags. Since the list is built fresh each time, the
        // checked entry is restored from type: with type 13, only the 13 entry is checked, and the
        // 10 entry's true flag is cleared.
        for (PopupModel model : nameAdapter.getDatas()) {
            model.setCheck(type.equals(model.getType()));
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(nameAdapter);
        // Anchored below the txt_sale view that the binding passes in.
        popupWindow.showAsDropDown(v);
    }

    @Override
    protected HistoryListContract.Presenter initPresenter() {
        return new HistoryListPresenter(this);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_history_list;
    }

    CommonAdapter<HistoryListModel.ListBean> mAdapter;

    @Override
    public void getHistoryListSuccess(HistoryListModel model) {
        dismissLoadingDialog();
        LogUtil.getInstance().e(new Gson().toJson(model));
        // Header info is optional in the response; when it is absent, the header keeps what it
        // showed, such as a member chosen in onActivityResult.
        if (model.getInfo() != null) {
            mPortrait.setup(Glide.with(this), Constant.imgUrl(model.getInfo().getUser_head()));
            mName.setText(model.getInfo().getUser_name());
            // Sex code 1 shows 男; any other value, null included, shows 女.
            mSex.setText("1".equals(model.getInfo().getSex()) ? "男" : "女");
        }

        // Page 1 replaces the list; later pages append to it.
        if (getPage() == 1) {
            mAdapter.clearData();
        }
        // The count given to loadCompleteAndEnableLoadMore is the size of this page, or 0 for a
        // null or empty list.
        if (CheckUtil.isListNotEmpty(model.getList())) {
            loadCompleteAndEnableLoadMore(model.getList().size());
            mAdapter.addAllData(model.getList());
        } else {
            loadCompleteAndEnableLoadMore(0);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, whatever the request code.
        if (resultCode != RESULT_OK)
            return;

        switch (requestCode) {
            case 10000:
                // Only results with result_type 2 carry a member bean; any other result leaves the
                // current member in place.
                if (data != null && data.getIntExtra("result_type", 0) == 2) {
                    UserListModel.ListBean bean = data.getParcelableExtra("bean");
                    // Switching member updates the header at once from the bean, then reloads page
                    // 1 with the existing type and month.
                    id = bean.getId();
                    mPortrait.setup(Glide.with(this), Constant.imgUrl(bean.getUser_head()));
                    mName.setText(bean.getUser_name());
                    mSex.setText("1".equals(bean.getSex()) ? "男" : "女");
                    setPage(1);
                    requestData();
                }
                break;
        }
    }
}
