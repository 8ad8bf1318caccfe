/*
 * Shows a work record for the selected period and type: headline sale and class figures, a
 * scrollable per-person table with a locked header row and first column, and a two-line chart. The
 * request state lives in the fields dateTime, type, groupId and userId. The launch extras, the
 * date picker, the type popup and the header cells change that state, and each change leads to
 * requestData, which sends it to the presenter. getWorkRecordSuccess then fills the views. It
 * chooses the seven-column table when type is 14 or less, and the thirteen-column table otherwise.
 */
package net.pelronix.unified.activity.work;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.google.gson.Gson;
import com.rmondjone.locktableview.LockTableView;
import com.rmondjone.xrecyclerview.XRecyclerView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.pelronix.unified.R;
import net.pelronix.unified.base.PresenteActivity;
import net.pelronix.unified.util.WxShareUtils;
import net.pelronix.unified.weight.DetailsMarkerView;
import net.pelronix.unified.weight.chart.XAxisValueFormatter;
import net.pelronix.unified.weight.chart.YAxisValueFormatter;
import net.qiujuer.italker.adapter.CommonAdapter;
import net.qiujuer.italker.adapter.ViewHolder;
import net.qiujuer.italker.common.Constant;
import net.qiujuer.italker.common.util.ScreenUtil;
import net.qiujuer.italker.common.widget.BasePopupWindow;
import net.qiujuer.italker.factory.model.work.WorkRecordModel;
import net.qiujuer.italker.factory.presenter.work.WorkRecordContract;
import net.qiujuer.italker.factory.presenter.work.WorkRecordPresenter;
import net.qiujuer.italker.utils.CheckUtil;
import net.qiujuer.italker.utils.DateUtil;
import net.qiujuer.italker.utils.LogUtil;

/**
 * Registers itself as the chart's value-selection listener in initLineChart; both callbacks at the
 * end of the class do nothing.
 */
public class WorkRecordActivity extends PresenteActivity<WorkRecordContract.Presenter> implements WorkRecordContract.View, OnChartValueSelectedListener {
    /**
     * Intent extra keys read by initArgs; the show overloads write the same strings as literals,
     * so changing a key here means changing it there too.
     */
    private static final String ID = "ID";
    private static final String GROUP_NAME = "GROUP_NAME";
    private static final String GROUP_TYPE = "GROUP_TYPE";

    /**
     * Container that LockTableView fills with the seven-column table; LockTableView builds its own
     * views inside it.
     */
    @BindView(R.id.recycler_view_one)
    LinearLayout mRecyOne;
    /**
     * Container for the thirteen-column table used when type is above 14.
     */
    @BindView(R.id.recycler_view_two)
    LinearLayout mRecyTwo;

    /**
     * Shown for type 14 or less and hidden otherwise; mLayTwo is always toggled the opposite way
     * in getWorkRecordSuccess.
     */
    @BindView(R.id.lay_one)
    LinearLayout mLayOne;
    @BindView(R.id.lay_two)
    LinearLayout mLayTwo;

    /**
     * Both adapters treat position 0 as a header row and ignore that item's data, so their lists
     * must start with a placeholder entry.
     */
    CommonAdapter<WorkRecordModel.InfoBean> mAdapter;
    CommonAdapter<WorkRecordModel.ListBean> mAdapterTwo;
    @BindView(R.id.txt_select_date)
    TextView mDate;
    @BindView(R.id.txt_type)
    TextView mType;

    @BindView(R.id.txt_in_class_target_total_count)
    TextView mClassTargetTotalCount;
    @BindView(R.id.txt_in_class_total_count)
    TextView mClassTotalCount;
    @BindView(R.id.txt_class_percentage)
    TextView mClassPercentage;

    /**
     * Built once in initTypePopupWindow; typeAdapter's entries are replaced from the model's arr
     * on each successful response that carries a non-empty arr.
     */
    BasePopupWindow typePopupWindow;
    CommonAdapter<WorkRecordModel.ArrBean> typeAdapter;

    @BindView(R.id.txt_sale_target_total_count)
    TextView mSaleTargetTotalCount;
    @BindView(R.id.txt_sale_total_count)
    TextView mSaleTotalCount;
    @BindView(R.id.txt_sale_price_percentage)
    TextView mSalePricePercentage;
    @BindView(R.id.line_chart)
    LineChart mLineChart;
    @BindView(R.id.info)
    LinearLayout mInfo;
    @BindView(R.id.txt_desc)
    TextView mDesc;
    /**
     * Starts from the ID extra and is replaced by the group of whichever type entry is picked in
     * the popup.
     */
    private String groupId = "";
    private String groupName = "";

    /**
     * Picker indexes saved on each confirm; the picker's starting position is worked out afresh
     * from the current year and month, not from these.
     */
    private int selectOptions1;//選擇的時間第一列
    private int selectOptions2;//選擇的時間第二列
    /**
     * initWidget overwrites this with the current month in the form yyyy-MM-全月 before the date
     * view is filled.
     */
    private String dateTime = "2021-全年-全月";
    /**
     * Sent to RecordSalesMaintenanceActivity: "1" when a user id was passed in, "0" otherwise.
     */
    private String mode = "";

    /**
     * Filled from the USER_ID extra; when non-empty it changes the edit label's text and the mode
     * passed on edit.
     */
    private String userId = "";
    /**
     * Static, so these rows are shared by all instances of this activity. Index 0 always holds a
     * header row whose fields are the column titles.
     */
    private static ArrayList<WorkRecordModel.InfoBean> LineList=new ArrayList<>();
    private static ArrayList<WorkRecordModel.ListBean> LineList2=new ArrayList<>();
    @BindView(R.id.txt_edit)
    TextView mtxtEdit;
    /**
     * Opens the maintenance screen for the same user; onResume then reloads this screen when the
     * user comes back.
     */
    @OnClick(R.id.txt_edit)
    void onEditClick() {
        if(userId != null && !userId.isEmpty()){
            mode = "1";
        }else{
            mode = "0";
        }
        RecordSalesMaintenanceActivity.show(this, userId,mode);
    }

    /**
     * Sent as the request's type and parsed with Integer.parseInt after each response, so it must
     * stay a numeric string. For example, "15" picks the second table and "6" picks the first.
     */
    private String type = "1";
    private int selectOptions3 = 0;

    /**
     * Starts the screen without extras, so userId, groupId and groupName come back from the intent
     * as null.
     */
    public static void show(Context context) {
        context.startActivity(new Intent(context, WorkRecordActivity.class));
    }
    public static void show(Context context, String userId) {
        Intent intent=new Intent(context, WorkRecordActivity.class);
        intent.putExtra("USER_ID",userId);
        LogUtil.getInstance().e(userId);
        context.startActivity(intent);
    }

    /**
     * The group type goes in as an int; initArgs turns it back into the string kept in type.
     */
    public static void show(Context context,String groupId, String groupName, int type) {
        Intent intent = new Intent(context, WorkRecordActivity.class);
        intent.putExtra("ID", groupId);
        intent.putExtra("GROUP_NAME", groupName);
        intent.putExtra("GROUP_TYPE", type);
        context.startActivity(intent);
    }
    private static final String USER_ID = "USER_ID";
    /**
     * Reads from getIntent() rather than from bundle, and only when bundle is non-null. A missing
     * GROUP_TYPE falls back to 1, which gives type "1".
     */
    @Override
    protected boolean initArgs(Bundle bundle) {
        if (bundle != null) {
            userId = getIntent().getStringExtra(USER_ID);
            groupId = getIntent().getStringExtra(ID);
            groupName = getIntent().getStringExtra(GROUP_NAME);
            type = String.valueOf(getIntent().getIntExtra(GROUP_TYPE, 1));
        }
        return super.initArgs(bundle);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_work_record;
    }

    /**
     * Sets up the adapters, the type popup and the chart before any data arrives, then puts the
     * default month into dateTime and the date view.
     */
    @Override
    protected void initWidget() {
        super.initWidget();
        setTitleImage(R.mipmap.gongzuojilu);
        // The share button in the title bar is made visible and sends a fixed web share.
        mRightImg.setVisibility(View.VISIBLE);
        //分享
        mRightImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WxShareUtils.shareWeb(WorkRecordActivity.this, "https://www.baidu.com/", "木梯管家", "这是一个测试内容");
            }
        });
        // Header cells at position 0 double as type switches. Tapping a column sets type to 1
        // through 6 from left to right and requests again. Rows after 0 show the person's figures.
        mAdapter = new CommonAdapter<WorkRecordModel.InfoBean>(WorkRecordActivity.this, R.layout.item_work_record_one) {
            @Override
            protected void convert(ViewHolder mHolder, WorkRecordModel.InfoBean item, int position) {
                if (position == 0) {
                    mHolder.setText(R.id.txt_user_name, "姓名");
                    mHolder.setText(R.id.txt_sale_num, "销售额");
                    mHolder.setText(R.id.txt_custom_num, "自定义课程");
                    mHolder.setText(R.id.txt_characteristic, "特色课程上课量");
                    mHolder.setText(R.id.txt_routine_num, "常规课程上课量");
                    mHolder.setText(R.id.txt_give_num, "体验课/包课");
                    mHolder.setText(R.id.txt_total_num, "上课量总计");
                    mHolder.getView(R.id.txt_sale_num).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            type = String.valueOf(1);
                            requestData();
                        }
                    });
                    mHolder.getView(R.id.txt_custom_num).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            type = String.valueOf(2);
                            requestData();
                        }
                    });

                    mHolder.getView(R.id.txt_characteristic).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            type = String.valueOf(3);
                            requestData();
                        }
                    });

                    mHolder.getView(R.id.txt_routine_num).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            type = String.valueOf(4);
                            requestData();
                        }
                    });

                    mHolder.getView(R.id.txt_give_num).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            type = String.valueOf(5);
                            requestData();
                        }
                    });

                    mHolder.getView(R.id.txt_total_num).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            type = String.valueOf(6);
                            requestData();
                        }
                    });
                } else {
                    mHolder.setText(R.id.txt_user_name, item.getUser_name());//姓名
                    mHolder.setText(R.id.txt_sale_num, item.getSale_num());//销售额
                    mHolder.setText(R.id.txt_custom_num, item.getCustom_num());//自定义课程
                    mHolder.setText(R.id.txt_characteristic, item.getCharacteristic_num());//特色课程上课量
                    mHolder.setText(R.id.txt_routine_num, item.getRoutine_num());//常规课程上课量
                    mHolder.setText(R.id.txt_give_num, item.getGive_num());//体验课
                    mHolder.setText(R.id.txt_total_num, item.getTotal_num());//上课量总计
                }
            }
        };
        // Same header-row scheme with thirteen columns; its header cells have no click handlers.
        mAdapterTwo = new CommonAdapter<WorkRecordModel.ListBean>(WorkRecordActivity.this, R.layout.item_work_record_two) {
            @Override
            protected void convert(ViewHolder mHolder, WorkRecordModel.ListBean item, int position) {
                if (position == 0) {
                    mHolder.setText(R.id.txt_user_name, "姓名");//姓名
                    mHolder.setText(R.id.txt_total_sale, "销售目标额");//销售目标
                    mHolder.setText(R.id.txt_finish_sale_num, "销售完成额");//销售已完成
                    mHolder.setText(R.id.txt_total_attend_class, "上课量目标额");//上课量目标
                    mHolder.setText(R.id.txt_finish_class, "上课量完成额");//上课量已完成
                    mHolder.setText(R.id.txt_class_num, "上课人数");
                    mHolder.setText(R.id.txt_avg, "人均上课量");
                    mHolder.setText(R.id.txt_referral, "转介");
                    mHolder.setText(R.id.txt_news, "拉新数");
                    mHolder.setText(R.id.txt_open, "场开数");
                    mHolder.setText(R.id.txt_finish, "成交率");
                    mHolder.setText(R.id.txt_loss, "流失量");
                    mHolder.setText(R.id.txt_target, "达到目标数量");
                } else {
                    mHolder.setText(R.id.txt_user_name, item.getUser_name());//姓名
                    mHolder.setText(R.id.txt_total_sale, item.getTotal_sale());//销售目标
                    mHolder.setText(R.id.txt_finish_sale_num, item.getFinishSaleNum());//销售已完成
                    mHolder.setText(R.id.txt_total_attend_class, item.getTotal_attend_class());//上课量目标
                    mHolder.setText(R.id.txt_finish_class, item.getFinishClass());//上课量已完成
                    mHolder.setText(R.id.txt_class_num, item.getClass_num());//上课人数
                    mHolder.setText(R.id.txt_avg, item.getAvg());
                    mHolder.setText(R.id.txt_referral, item.getReferral());
                    mHolder.setText(R.id.txt_news, item.getNews());
                    mHolder.setText(R.id.txt_open, item.getOpen());
                    mHolder.setText(R.id.txt_finish, item.getFinish());
                    mHolder.setText(R.id.txt_loss, item.getLoss());
                    mHolder.setText(R.id.txt_target, item.getTarget());
                }
            }
        };

        // Must run here, since getWorkRecordSuccess calls typeAdapter.clearData and would fail if
        // the adapter did not exist yet.
        initTypePopupWindow();

        //曲线折线图
        initLineChart();

        // For example, a yyyy-MM value such as 2021-05 becomes 2021-05-全月, the same
        // year-month-part pattern the picker builds.
        dateTime = String.format("%s-全月", DateUtil.getDateOnMonth("yyyy-MM"));

        mDate.setText(dateTime);

        // Coming from a group list, the group name replaces the type label and the chart is
        // hidden. getWorkRecordSuccess shows the chart again whenever type is 14 or less.
        if (CheckUtil.isNotEmpty(groupName)) {
            mType.setText(groupName);
            //群列表过来的
            mLineChart.setVisibility(View.GONE);
        }
    }

    //选择的时间
    @OnClick(R.id.txt_select_date)
    void onSelectDateClick() {
        // The picker columns are copied from the Constant arrays, so a picked index maps straight
        // back to the same string when building dateTime.
        List<String> list0 = new ArrayList<>();
        List<String> list = new ArrayList<>();
        List<String> list_month = new ArrayList<>();
        for (int i = 0; i < Constant.days.length; i++) {
            list0.add(Constant.days[i]);
        }
        for (int i = 0; i < Constant.months.length; i++) {
            list_month.add(Constant.months[i]);
        }
        for (int i = 0; i < Constant.years.length; i++) {
            list.add(Constant.years[i]);
        }
        // The callback's indexes follow the order given to setNPicker: options1 is years,
        // options2 is months, options3 is list0. The date string is built as year-month-list0
        // in that order. Reordering setNPicker would mix up the parts.
        OptionsPickerView optionsPickerView = new OptionsPickerBuilder(WorkRecordActivity.this, (options1, options2, options3, v) -> {
            // Saves the picked indexes, rebuilds dateTime from the three chosen strings, shows it
            // and reloads.
            selectOptions1 = options1;
            selectOptions2 = options2;
            selectOptions3 = options3;
            //返回的分别是三个级别的选中位置
            dateTime = String.format("%s-%s-%s", list.get(options1), list_month.get(options2), list0.get(options3));
            mDate.setText(dateTime);
            requestData();
        }).setSubmitColor(getResources().getColor(R.color.theme_color))
                .setCancelColor(getResources().getColor(R.color.theme_color))
                .setTitleBgColor(getResources().getColor(R.color.custom_text_bg_color))
                .setTextColorCenter(getResources().getColor(R.color.theme_color))
                .setTitleSize(18)
                .build();
        // Index of the current year in the year column; the last match wins, and if none matches
        // the picker starts at the first year.
        int defultYear = 0;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).equals(Constant.getYear(0))) {
                defultYear = i;
            }
        }

        // The current month is turned into a two-digit string to compare with the month entries.
        // For example, 3 becomes "03" and 11 stays "11". If nothing matches, the first month is
        // used.
        int mDefultMonth = 0;
        for (int i = 0; i < list_month.size(); i++) {
            String m = "";
            if (Constant.getMonth() >= 10) {
                m = String.valueOf(Constant.getMonth());
            } else {
                m = "0" + Constant.getMonth();
            }

            if (list_month.get(i).equals(m)) {
                mDefultMonth = i;
            }
        }

        // The third column always starts at its first entry.
        optionsPickerView.setSelectOptions(defultYear, mDefultMonth, 0);

        optionsPickerView.setNPicker(list, list_month, list0);
        optionsPickerView.show();
    }

    //类型切换
    private String myType = "";

    /**
     * Shows the type list below the tapped label; nothing happens if the popup was never built.
     */
    @OnClick(R.id.txt_type)
    void onTypeClick(View view) {
        if (typePopupWindow != null) {
            typePopupWindow.showAsDropDown(view);
        }
    }

    /**
     * The popup spans the full screen width and 75 percent of the screen height. For example, a
     * 2000-pixel-high screen gives a 1500-pixel popup.
     */
    void initTypePopupWindow() {
        View view = LayoutInflater.from(this).inflate(R.layout.popup_member, null);
        typePopupWindow = new BasePopupWindow.Builder()
                .setContentView(view)
                .setWidth(ScreenUtil.getScreenWidth())
                .setHeight((int) (ScreenUtil.getScreenHeight() * 0.75))
                .create();

        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        typeAdapter = new CommonAdapter<WorkRecordModel.ArrBean>(this, R.layout.item_popup_member) {
            @Override
            protected void convert(ViewHolder mHolder, WorkRecordModel.ArrBean item, int position) {
                mHolder.setText(R.id.txt_time, item.getName());
                mHolder.setTextColor(R.id.txt_time, getResources().getColor(item.isCheck() ? R.color.theme_color : R.color.font_color));
                mHolder.getView(R.id.txt_time).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        typePopupWindow.dismiss();
                        // Single choice: every entry is unchecked, then the tapped one is checked,
                        // and the list is redrawn so only it shows in the theme colour.
                        for (WorkRecordModel.ArrBean datum : WorkRecordActivity.this.typeAdapter.getDatas()) {
                            datum.setCheck(false);
                        }
                        item.setCheck(true);
                        typeAdapter.notifyDataSetChanged();


                        // The picked entry sets both type and groupId, so the next request goes to
                        // that group. A type above 14 also switches the screen to the second
                        // table.
                        myType = item.getType();
                        groupId = item.getGroup_id();
                        mType.setText(item.getName());

                        type = item.getType();
                        requestData();
                    }
                });
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(typeAdapter);
    }

    @Override
    protected void requestData() {
        // Builds the request from the current state each time; it is called from onResume, the
        // date picker, the header cells and the type popup.
        super.requestData();
        Map<String, Object> data = new HashMap<>();
        data.put("date", dateTime);
        data.put("type", type);
        // An empty group or user id is sent as an empty string rather than being left out of the
        // map.
        data.put("group_id", CheckUtil.isEmpty(groupId) ? "" : groupId);
        data.put("user_id", CheckUtil.isEmpty(userId) ? "" : userId);
        LogUtil.getInstance().e("datata:" + data);
        // mPresenter comes from initPresenter; the result comes back through getWorkRecordSuccess.
        mPresenter.getWorkRecord(data);
    }


    @Override
    protected WorkRecordContract.Presenter initPresenter() {
        return new WorkRecordPresenter(this);
    }

    /**
     * Fills the screen from one response. The headline figures and type list are updated first.
     * Then one of two tables is rebuilt from scratch, and the chart is redrawn last if the
     * response carries chart data.
     */
    @Override
    public void getWorkRecordSuccess(WorkRecordModel workRecordModel) {
       // One inner list per table row, with cells in column order; row 0 is the header.
       final ArrayList<ArrayList<String>> tableDatas = new ArrayList<>();

        dismissLoadingDialog();
        // Nothing in this method hides the info block again, so once shown it stays visible even
        // after type goes back to "1".
        if (!type.equals("1")) {
            mInfo.setVisibility(View.VISIBLE);
        }
        LogUtil.getInstance().e("userId" +userId);
        if(userId!=null &&! userId.equals("")){
            mtxtEdit.setText("查看工作销售记录");
        }
        // Each view shows the getter on its own line, whatever its name suggests. The sale-named
        // views get work_class and finish_class, and the class-named views get work_sale_num and
        // sale.
        mDesc.setText(workRecordModel.getDesc());
        //统计（类型、目标课量、完成课量）
        mSaleTargetTotalCount.setText(workRecordModel.getArray().getWork_class());
        mSaleTotalCount.setText(workRecordModel.getArray().getFinish_class());
        //销售（额、目标、完成百分比）
        mClassTargetTotalCount.setText(workRecordModel.getArray().getWork_sale_num());
        mClassTotalCount.setText(workRecordModel.getArray().getSale());
        //上课量
        mSalePricePercentage.setText(workRecordModel.getArray().getClasss());
        mClassPercentage.setText(workRecordModel.getArray().getFinish_sale_num());

        LogUtil.getInstance().e(new Gson().toJson(workRecordModel.getArr()));
        // An empty or missing arr leaves the previous popup entries in place.
        if (CheckUtil.isListNotEmpty(workRecordModel.getArr())) {
            typeAdapter.clearData();
            typeAdapter.addAllData(workRecordModel.getArr());
        }

        LogUtil.getInstance().e(String.valueOf(Integer.parseInt(type)>14));
        // Types above 14 use the thirteen-column layout, and the chart is hidden for them.
        if(Integer.parseInt(type)>14){
            mAdapterTwo.clearData();
            LineList2.clear();
            // A row whose values are the column titles, so the table's locked first row reads as a
            // header.
            WorkRecordModel.ListBean data=new WorkRecordModel.ListBean();
                data.setUser_name("姓名");//姓名
                data.setTotal_sale("销售目标额");//销售目标
                data.setFinishSaleNum("销售完成额");//销售已完成
                data.setTotal_attend_class("上课量目标额");//上课量目标
                data.setFinishClass("上课量完成额");//上课量已完成
                data.setClass_num("上课人数");
                data.setAvg("人均上课量");
                data.setReferral("转介");
                data.setNews("拉新数");
                data.setOpen("场开数");
                data.setFinish("成交率");
                data.setLoss("流失量");
                data.setTarget("达到目标数量");
            LineList2.add(data);
            // The server rows follow the header row; the list was cleared just before, so no rows
            // from an earlier response remain.
            LineList2.addAll(workRecordModel.getList());
            mLayOne.setVisibility(View.GONE);
            mLayTwo.setVisibility(View.VISIBLE);
            mLineChart.setVisibility(View.GONE);


            // Each row's thirteen cells must stay in the same order as the header fields set
            // above.
            for (int i = 0; i <LineList2.size(); i++) {
                ArrayList<String> rowDatas = new ArrayList<>();
                rowDatas.add(LineList2.get(i).getUser_name());
                rowDatas.add(LineList2.get(i).getTotal_sale());
                rowDatas.add(LineList2.get(i).getFinishSaleNum());
                rowDatas.add(LineList2.get(i).getTotal_attend_class());
                rowDatas.add(LineList2.get(i).getFinishClass());
                rowDatas.add(LineList2.get(i).getClass_num());
                rowDatas.add(LineList2.get(i).getAvg());
                rowDatas.add(LineList2.get(i).getReferral());
                rowDatas.add(LineList2.get(i).getNews());
                rowDatas.add(LineList2.get(i).getOpen());
                rowDatas.add(LineList2.get(i).getFinish());
                rowDatas.add(LineList2.get(i).getLoss());
                rowDatas.add(LineList2.get(i).getTarget());
                tableDatas.add(rowDatas);
            }
            // A new LockTableView is built on every response. show must be called after all
            // settings, as the chained calls require.
            new LockTableView(WorkRecordActivity.this, mRecyTwo, tableDatas)
                    .setLockFristColumn(true) //是否锁定第一列
                    .setLockFristRow(true) //是否锁定第一行
                    .setMaxColumnWidth(100) //列最大宽度
                    .setMinColumnWidth(60)//设置列最小宽度
                    .setMinRowHeight(20)//设置行最小高度
                    .setMaxRowHeight(60)//列最大高度
                    .setTextViewSize(12) //单元格字体大小
                    .setCellPadding(15)//设置单元格内边距(dp)
                    .setFristRowBackGroudColor(R.color.theme_color)//表头背景色
                    .setTableHeadTextColor(R.color.white) //表头字体颜色
                    .setTableContentTextColor(R.color.black)//单元格字体颜色
                    .setNullableString("")//空值替换值
                    .setTableViewListener(new LockTableView.OnTableViewListener() {
                        @Override
                        public void onTableViewScrollChange(int x, int y) {

                        }
                    }).setOnItemClickListenter(new LockTableView.OnItemClickListenter() {
                @Override
                public void onItemClick(View item, int position) {
                    //点击事件
                    LogUtil.getInstance().e("dafaf" + position);
                }
            }).show();//该方法在最后调用，所有参数设置在次方法前面
    }else{

            // When info is null the static list is not cleared, so rows from the previous response
            // are drawn again.
            if(workRecordModel.getInfo()!=null){
                LineList.clear();
                WorkRecordModel.InfoBean data=new WorkRecordModel.InfoBean();
                data.setUser_name( "姓名");//姓名
                data.setSale_num( "销售额");//销售额
                data.setCustom_num("自定义课程");//自定义课程
                data.setCharacteristic_num("特色课程上课量");//特色课程上课量
                data.setRoutine_num("常规课程上课量");//常规课程上课量
                data.setGive_num("体验课/包课");//体验课
                data.setTotal_num("上课量总计");//上课量总计
                LineList.add(data);
                LineList.addAll(workRecordModel.getInfo());
            }
                   mLayTwo.setVisibility(View.GONE);
                   mLayOne.setVisibility(View.VISIBLE);
                   mLineChart.setVisibility(View.VISIBLE);

                   // Seven cells per row, in the same order as the header row built above.
                   for (int i = 0; i <LineList.size(); i++) {
                       ArrayList<String> rowDatas = new ArrayList<>();
                       rowDatas.add(LineList.get(i).getUser_name());
                       rowDatas.add(LineList.get(i).getSale_num());
                       rowDatas.add(LineList.get(i).getCustom_num());
                       rowDatas.add(LineList.get(i).getCharacteristic_num());
                       rowDatas.add(LineList.get(i).getRoutine_num());
                       rowDatas.add(LineList.get(i).getGive_num());
                       rowDatas.add(LineList.get(i).getTotal_num());
                       tableDatas.add(rowDatas);
                   }
            // Same table settings as the wide table, plus a loading listener.
            new LockTableView(WorkRecordActivity.this, mRecyOne, tableDatas)
                    .setLockFristColumn(true) //是否锁定第一列
                    .setLockFristRow(true) //是否锁定第一行
                    .setMaxColumnWidth(100) //列最大宽度
                    .setMinColumnWidth(60)//设置列最小宽度
                    .setMinRowHeight(20)//设置行最小高度
                    .setMaxRowHeight(60)//列最大高度
                    .setTextViewSize(12) //单元格字体大小
                    .setCellPadding(15)//设置单元格内边距(dp)
                    .setFristRowBackGroudColor(R.color.theme_color)//表头背景色
                    .setTableHeadTextColor(R.color.white) //表头字体颜色
                    .setTableContentTextColor(R.color.black)//单元格字体颜色
                    .setNullableString("")//空值替换值
                    .setTableViewListener(new LockTableView.OnTableViewListener() {
                        @Override
                        public void onTableViewScrollChange(int x, int y) {

                        }
                    }).setOnItemClickListenter(new LockTableView.OnItemClickListenter() {
                @Override
                public void onItemClick(View item, int position) {
                    //点击事件
                    LogUtil.getInstance().e("dafaf" + item);
                }
            }).setOnLoadingListener(new LockTableView.OnLoadingListener(){
                // Pull-to-refresh and load-more only end the spinner; no new data is requested
                // from here.
                @Override
                public void onRefresh(XRecyclerView mXRecyclerView, ArrayList<ArrayList<String>> mTableDatas) {
                    //下拉刷新监听
                    mXRecyclerView.refreshComplete();
                }
                @Override
                public void onLoadMore(XRecyclerView mXRecyclerView, ArrayList<ArrayList<String>> mTableDatas) {
                    //上拉加载监听
                    mXRecyclerView.refreshComplete();
                }
            }).show();//该方法在最后调用，所有参数设置在次方法前面
        }
        // The chart is redrawn only when both series have points; otherwise it keeps whatever it
        // showed before.
        if (workRecordModel.getLineChart() != null) {
            //曲线图
            if (CheckUtil.isListNotEmpty(workRecordModel.getLineChart().getAvgList()) && CheckUtil.isListNotEmpty(workRecordModel.getLineChart().getCountList())) {
                setLineChartData(workRecordModel.getLineChart().getAvgList(), workRecordModel.getLineChart().getCountList());
            }

        }
    }


    @Override
    protected void onResume() {
        // Runs every time the screen comes to the front, including the first time and after
        // returning from the edit screen, so the data is always reloaded.
        super.onResume();

        //返回页面时刷新数据
        requestData();
    }

    /**
     * One-time axis setup. setLineChartData later replaces the x formatter, both axis ranges and
     * the y formatter with ones based on the data.
     */
    private void initLineChart() {
        mLineChart.setOnChartValueSelectedListener(this);
        Description description = mLineChart.getDescription();
        description.setEnabled(false);
        mLineChart.setBackgroundColor(Color.WHITE);

        //X轴的描述是绘制在X轴的底部的
        XAxisValueFormatter axisFormatter = new XAxisValueFormatter();
        XAxis xAxis = mLineChart.getXAxis();

        //设置X轴的位置
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        //防止X轴显示的标签数据重复
        xAxis.setGranularity(1);
        xAxis.setValueFormatter(axisFormatter);//自定义的数据显示

        //Y值 左侧轴线
        //单位显示设置
        YAxisValueFormatter yAxisValueFormatter = new YAxisValueFormatter();

        YAxis leftYAxis = mLineChart.getAxisLeft();

        //左边刻度标签有几个，但是不是都能显示出来
        leftYAxis.setLabelCount(8, false);//设置轴上标签的个数

        // The left axis gets eight labels without forcing them onto exact values. Its labels start
        // at 0 with 15 percent room above the top value, and the right axis is turned off.
        leftYAxis.setValueFormatter(yAxisValueFormatter);

        //设置Y轴刻度在轴线上还是在轴线外面
        leftYAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);

        //额外的边距
        leftYAxis.setSpaceTop(15);//将最大值向上提升
        leftYAxis.setAxisMinimum(0f);

        YAxis mRightAxis = mLineChart.getAxisRight();
        mRightAxis.setEnabled(false);
    }


    /**
     * Both lists become entries whose x is the list index, so the two lines share x positions 0,
     * 1, 2 and so on.
     */
    private void setLineChartData(List<WorkRecordModel.LineChartBean.AvgListBean> avgList, List<WorkRecordModel.LineChartBean.AvgListBean> countList) {
        List<Entry> valueLineChart = new ArrayList<>();
        List<Entry> valueLineChart2 = new ArrayList<>();
        // Holds the avg entries followed by the count entries. The x labels index into it, so
        // positions within avgList's size take their date text from avgList.
        List<WorkRecordModel.LineChartBean.AvgListBean> datas = new ArrayList<>();
        List<Float> allvalueList = new ArrayList<Float>();
        //开始绘制折线图------------------------------
        for (int i = 0; i < avgList.size(); i++) {
            datas.add(avgList.get(i));
            float e = avgList.get(i).getTotalPrice();
            allvalueList.add(e);
            valueLineChart.add(new Entry(i,e));
        }

        for (int i = 0; i < countList.size(); i++) {
            datas.add(countList.get(i));
            float e = countList.get(i).getTotalPrice();
            allvalueList.add(e);
            valueLineChart2.add(new Entry(i, e));
        }

        // The x range is sized from the first series only. For example, 4 avg points give 4 forced
        // labels on an axis from 0 to 3.
        XAxis xAxis = mLineChart.getXAxis();
        //设置X轴的位置，目前是在底部
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setLabelCount(valueLineChart.size(), true); //设置X轴的刻度数量
        xAxis.setGranularity(1);//解决X轴数据重复问题
        xAxis.setAxisMaximum(valueLineChart.size() - 1);
        xAxis.setAxisMinimum(0);
        // The x grid lines are fully transparent, so not visible.
        xAxis.setGridColor(Color.TRANSPARENT);//去除网格线
        xAxis.setLabelRotationAngle(45);//设置EntryLabel的旋转角度
        //自定义X轴显示
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                String name = "";
                // Values outside the combined list fall back to the first entry's time. This
                // assumes datas is non-empty, which the caller's check on both lists ensures.
                if (value >= 0 && value < datas.size()) {
                    name = datas.get((int) value).getCreateTime();
                } else {
                    name = datas.get(0).getCreateTime();
                }
                return name;
            }
        });

        //Y值 左侧轴线
        YAxis leftYAxis = mLineChart.getAxisLeft();

        // The y range covers both series. For values from 3 to 20 the axis runs 0 to 25, since 3
        // is below 5. For values from 12 to 40 it runs 7 to 45.
        leftYAxis.setAxisMaximum(Collections.max(allvalueList) + 5);
        leftYAxis.setAxisMinimum(Collections.min(allvalueList) >= 5 ? Collections.min(allvalueList) - 5 : 0f);
        leftYAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // The value goes through its String form so BigDecimal rounds the printed float.
                // For example, 12.345 rounds half up to 12.35.
                float v = new BigDecimal(String.valueOf(value)).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                return super.getFormattedValue(v);
            }
        });

        // The first line is drawn from avgList in the theme colour, and the second from countList
        // in blue.
        LineDataSet set1;
        // 根据给定的数据创建一个新的线条数据(集)来显示。
        set1 = new LineDataSet(valueLineChart, "上课量");
        set1.setColor(getResources().getColor(R.color.theme_color));
        //设置该圆点
        set1.setDrawCircles(true);
        set1.setCircleColor(getResources().getColor(R.color.theme_color));
        set1.setMode(LineDataSet.Mode.LINEAR);
        LineDataSet set2;
        set2 = new LineDataSet(valueLineChart2, "销售额");
        set2.setColor(getResources().getColor(R.color.blue_500));
        //设置该圆点
        set2.setDrawCircles(true);
        set2.setCircleColor(getResources().getColor(R.color.blue_500));
        set2.setMode(LineDataSet.Mode.LINEAR);
        List<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1); // 添加所有的数据线 dataSets 保存着所有的需要绘制的折线
        dataSets.add(set2);

// create a data object with the data sets
        LineData data = new LineData(dataSets);

        // set data
        mLineChart.setData(data);
        // Forces a redraw so the new data shows at once.
        mLineChart.invalidate();

        // The marker gets the x axis so it can show the same date labels when a point is tapped.
        DetailsMarkerView mv = new DetailsMarkerView(this, new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return super.getFormattedValue(value);
            }
        }, xAxis);
        mv.setChartView(mLineChart);
        mLineChart.setMarker(mv);
    }

    /**
     * Selection events are received but ignored; the marker alone shows details.
     */
    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    @Override
    public void onNothingSelected() {

    }
}
