/*
 * Shows a calendar above a list of the work items for the selected day, and sends taps on those
 * items, the header buttons and a QR scan to other screens. initWidget builds the list adapter and
 * sets dateTime to today. requestData sends page, token, dateTime and the static userId to the
 * presenter, and the presenter's getWorkSuccess, deleteWorkSuccess and isReserveSuccess callbacks
 * update the list. Picking a different day in onCalendarSelect resets to page 1 and requests
 * again, and onResume requests again each time it runs. Scanning goes onScanClick, then the
 * permission check, then onPermSuccess and ScanActivity, whose result comes back to
 * onActivityResult under request code 10000.
 */
package net.pelronix.unified.frags.main;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import net.pelronix.unified.R;
import net.pelronix.unified.activity.member.MemberMaintainActivity;
import net.pelronix.unified.activity.member.MemberSaleActivity;
import net.pelronix.unified.activity.member.TestEvaluationReportActivity;
import net.pelronix.unified.activity.mine.AddFriendActivity;
import net.pelronix.unified.activity.welcome.AccountActivity;
import net.pelronix.unified.activity.work.AddWorkActivity;
import net.pelronix.unified.activity.work.EditSportsPlanActivity;
import net.pelronix.unified.activity.work.ExercisePrescriptionActivity;
import net.pelronix.unified.activity.work.InClassActivity;
import net.pelronix.unified.activity.work.SportsLibraryActivity;
import net.pelronix.unified.activity.work.WorkPlanActivity;
import net.pelronix.unified.activity.work.WorkRecordActivity;
import net.pelronix.unified.activity.work.WorkToolsListActivity;
import net.pelronix.unified.activity.work.dev2.DietPlanNewActivity;
import net.pelronix.unified.activity.zxing.ScanActivity;
import net.pelronix.unified.base.PresenterFragment;
import net.pelronix.unified.util.WxShareUtils;
import net.qiujuer.italker.adapter.CommonAdapter;
import net.qiujuer.italker.adapter.ViewHolder;
import net.qiujuer.italker.common.Constant;
import net.qiujuer.italker.common.util.ScreenUtil;
import net.qiujuer.italker.factory.model.BaseModel;
import net.qiujuer.italker.factory.model.work.IndexDataModel;
import net.qiujuer.italker.factory.persistence.Account;
import net.qiujuer.italker.factory.presenter.work.WorkContract;
import net.qiujuer.italker.factory.presenter.work.WorkPresenter;
import net.qiujuer.italker.utils.CheckUtil;
import net.qiujuer.italker.utils.DateUtil;
import net.qiujuer.italker.utils.DisplayUtil;
import net.qiujuer.italker.utils.LogUtil;
import net.qiujuer.italker.utils.ToastUitl;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 工作
 */
public class WorkFragment extends PresenterFragment<WorkContract.Presenter>
        implements WorkContract.View, CalendarView.OnCalendarSelectListener, CalendarView.OnYearChangeListener {
    private final static int CODE = 1_000;
    /**
     * Static, so it is shared by every instance. requestData sends it as user_id, and onResume
     * clears it right after its own request, so a value set by other code applies until the next
     * onResume.
     */
    public static String userId = "";

    @BindView(R.id.calendarLayout)
    CalendarLayout mCalendarLayout;

    @BindView(R.id.calendarView)
    CalendarView mCalendarView;

    @BindView(R.id.txt_month)
    TextView mMonth;

    @BindView(R.id.txt_year)
    TextView mTextYear;

    @BindView(R.id.recycler_view)
    RecyclerView mRecycler;

    CommonAdapter<IndexDataModel.ListBean> mAdapter;

    /**
     * Selected day as "yyyy-MM-dd". It is empty until initWidget sets it to today, and
     * onCalendarSelect replaces it whenever a day is picked.
     */
    private String dateTime = "";
    /**
     * Set to the tapped row's position before deleteWork is called. deleteWorkSuccess reloads the
     * whole list rather than removing that single row.
     */
    private int delPos = 0;

    /**
     * Year last shown in the header. onClickYearClick opens the year picker at this year.
     */
    private int mYear;
    /**
     * Previous dateTime. onCalendarSelect compares against it so that picking the same day again
     * does not reload.
     */
    private String oldDateTime = "";

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_work;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);

        // Debug logging is switched on and the push SDK is initialised each time the widgets are
        // built.
        JPushInterface.setDebugMode(true);
        JPushInterface.init(getContext());

        mAdapter = new CommonAdapter<IndexDataModel.ListBean>(getContext(),
                R.layout.item_work) {
            @Override
            protected void convert(ViewHolder mHolder, IndexDataModel.ListBean item, int position) {
                mHolder.setText(R.id.txt_time, String.format("%s-%s", item.getStart_time(), item.getEnd_time()));

                SwitchCompat mSwitch = mHolder.getView(R.id.switch_compat);

                HorizontalScrollView mLay = mHolder.getView(R.id.iv_welcome);

                // Scrolls the row's horizontal scroller back to its start, so a reused holder does
                // not keep an offset from the row it showed before.
                mLay.smoothScrollTo(0, 0);

                // The switch is on only when is_reserve is 1, and it is shown only for status 1.
                mSwitch.setChecked(item.getIs_reserve() == 1);

                mSwitch.setVisibility(item.getStatus() == 1 ? View.VISIBLE : View.GONE);

                mHolder.setText(R.id.txt_name, item.getCate_name());

                mHolder.setText(R.id.txt_desc, item.getWork_warehouse_name());

                RelativeLayout mRelative = mHolder.getView(R.id.lay_container);

                final ViewGroup.LayoutParams layoutParams = mRelative.getLayoutParams();

                // The container is the screen width less 64dp wide and a fixed 68dp tall; both
                // sizes are recomputed on every bind.
                layoutParams.width = ScreenUtil.getScreenWidth() - DisplayUtil.dip2px(getContext(), 64);
                layoutParams.height = DisplayUtil.dip2px(getContext(), 68);
                mRelative.setLayoutParams(layoutParams);

                // Status 2 rows get the theme background with white text; every other status gets
                // a white background with the normal font colours.
                mRelative.setBackgroundResource(item.getStatus() == 2 ? R.drawable.sel_btn_bg_theme_8
                        : R.drawable.sel_btn_bg_white_8);

                mHolder.setTextColor(R.id.txt_time
                        , getResources().getColor(item.getStatus() == 2 ? R.color.white : R.color.font_color));

                mHolder.setTextColor(R.id.txt_name
                        , getResources().getColor(item.getStatus() == 2 ? R.color.white : R.color.font_color));

                mHolder.setTextColor(R.id.txt_desc
                        , getResources().getColor(item.getStatus() == 2 ? R.color.white : R.color.font_grey_color));

                // Routes by cate_id. For id 74 the tap does nothing while status is 2. Ids not
                // listed in the chain do nothing on tap.
                mHolder.getView(R.id.lay_container).setOnClickListener(v ->
                {
                    LogUtil.getInstance().e("执行了" + item.getCate_id());
                    if (item.getCate_id() == 74) {
                        if (item.getStatus() != 2) {
                            InClassActivity.show(item.getUser_ids(), item.getUser_names(), item.getWork_warehouse_id(), getContext());
                        }

                    } else if (item.getCate_id() == 744) {
                        //会员维护
                        MemberMaintainActivity.show(getContext(),item.getUser_ids(),item.getUser_name(),item.getUser_head(),item.getSex());

                    } else if (item.getCate_id() == 742) {
                        //测试评估
                        TestEvaluationReportActivity.show(getContext(), String.valueOf(24));
                    } else if (item.getCate_id() == 741) {
                        //饮食计划
                        DietPlanNewActivity.show(getContext(), String.valueOf(item.getCate_id()));

                    } else if (item.getCate_id() == 740) {
                        //运动处方
                        ExercisePrescriptionActivity.show(getContext(), String.valueOf(25), item.getUser_ids(),
                                item.getUser_head(), item.getUser_name(), item.getSex());
                    } else if (item.getCate_id() == 739) {
                        //运动计划
                        EditSportsPlanActivity.show(getContext(), String.valueOf(28), item.getUser_ids(),
                                item.getUser_head(), item.getUser_name(), item.getSex());
                    } else if (item.getCate_id() == 726 || item.getCate_id() == 5) {
                        MemberSaleActivity.show(getContext(), item.getUser_ids(),
                                item.getUser_name(), item.getUser_head(), item.getSex());
                    }
                });

                // A switch has already toggled by the time its click listener runs, so isChecked
                // is the new state, sent as "1" or "0" with the row's working_id.
                mSwitch.setOnClickListener(v ->
                {
                    Map<String, Object> map = new HashMap<>();
                    map.put("is_reserve", mSwitch.isChecked() ? "1" : "0");
                    map.put("working_id", item.getWorking_id());
                    LogUtil.getInstance().e(map.toString());
                    mPresenter.isReserve(map);
                });

                mHolder.getView(R.id.txt_delete).setOnClickListener(v ->
                {

                    // Rows with cate_id 74 and status 2 are refused with a toast. All other rows
                    // send their working_id to deleteWork.
                    if (item.getCate_id() == 74 && item.getStatus() == 2) {
                        ToastUitl.showShort(getContext(), "不能删除");

                    } else {
                        delPos = position;
                        LogUtil.getInstance().e("del" + delPos);
                        Map<String, Object> map = new HashMap<>();
                        map.put("working_id", item.getWorking_id());
                        LogUtil.getInstance().e(map.toString());
                        mPresenter.deleteWork(map);
                    }
                });
            }
        };

        mRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecycler.setAdapter(mAdapter);

        mCalendarView.setOnCalendarSelectListener(this);
        mCalendarView.setOnYearChangeListener(this);

        // The header starts on today: the year goes in its own label, and month and day go in the
        // month label.
        mTextYear.setText(String.valueOf(mCalendarView.getCurYear()));

        mYear = mCalendarView.getCurYear();

        mMonth.setText(mCalendarView.getCurMonth() + "月" + mCalendarView.getCurDay() + "日");

        // Uses the same zero-padded yyyy-MM-dd form that onCalendarSelect builds, so the string
        // comparison there matches correctly.
        dateTime = DateUtil.date2Strtime(new Date(), "yyyy-MM-dd");
    }

    @Override
    protected void initData() {
        super.initData();

        int year = mCalendarView.getCurYear();

        int month = mCalendarView.getCurMonth();

        Map<String, Calendar> map = new HashMap<>();
        map.put(getSchemeCalendar(year, month, 3, 0xFF40DB25, "假").toString(),
                getSchemeCalendar(year, month, 3, 0xFF40DB25, "假"));
        map.put(getSchemeCalendar(year, month, 6, 0xFFE69138, "事").toString(),
                getSchemeCalendar(year, month, 6, 0xFFE69138, "事"));
        map.put(getSchemeCalendar(year, month, 9, 0xFFDF1356, "议").toString(),
                getSchemeCalendar(year, month, 9, 0xFFDF1356, "议"));
        map.put(getSchemeCalendar(year, month, 13, 0xFFEDC56D, "记").toString(),
                getSchemeCalendar(year, month, 13, 0xFFEDC56D, "记"));
        map.put(getSchemeCalendar(year, month, 14, 0xFFEDC56D, "记").toString(),
                getSchemeCalendar(year, month, 14, 0xFFEDC56D, "记"));
        map.put(getSchemeCalendar(year, month, 15, 0xFFAACC44, "假").toString(),
                getSchemeCalendar(year, month, 15, 0xFFAACC44, "假"));
        map.put(getSchemeCalendar(year, month, 18, 0xFFBC13F0, "记").toString(),
                getSchemeCalendar(year, month, 18, 0xFFBC13F0, "记"));
        map.put(getSchemeCalendar(year, month, 25, 0xFF13ACF0, "假").toString(),
                getSchemeCalendar(year, month, 25, 0xFF13ACF0, "假"));
        map.put(getSchemeCalendar(year, month, 27, 0xFF13ACF0, "多").toString(),
                getSchemeCalendar(year, month, 27, 0xFF13ACF0, "多"));
        mCalendarView.setSchemeDate(map);
    }

    @Override
    protected void requestData() {
        super.requestData();
        Map<String, Object> map = new HashMap<>();
        map.put("page", getPage());
        map.put("token", Account.getToken());
        map.put("date", dateTime);
        map.put("user_id", userId);
        LogUtil.getInstance().e(map.toString());
        mPresenter.getWork(map);
    }

    @OnClick(R.id.im_scan)
    void onScanClick() {

        if (EasyPermissions.hasPermissions(getContext(), Constant.perms))
            onPermSuccess();
        else
            ActivityCompat.requestPermissions(getActivity()
                    , Constant.perms
                    , 10000);
    }

    @OnClick(R.id.im_share)
    void onShareClick() {
        WxShareUtils.shareWeb(getContext(), "https://www.baidu.com/", "木梯管家", "这是一个测试内容");
    }

    @OnClick(R.id.lay_work_plan)
    void onWorkPlanClick() {
        WorkPlanActivity.show(getContext());
    }

    @OnClick(R.id.lay_work_record)
    void onWorkRecordClick() {
        WorkRecordActivity.show(getContext());
    }

    @OnClick(R.id.lay_work_tool)
    void onWorkToolClick() {
        WorkToolsListActivity.show(getContext());
    }

    @OnClick(R.id.lay_work_library)
    void onWorkLibraryClick() {
        SportsLibraryActivity.show(getContext(), 1, "2");
    }

    @OnClick(R.id.txt_in_class)
    void onInClassClick() {
        InClassActivity.show(getContext());
    }

    @OnClick(R.id.txt_add_word)
    void onAddWordClick() {
        AddWorkActivity.show(getContext());
    }

    @OnClick(R.id.txt_click_year)
    void onClickYearClick() {
        if (!mCalendarLayout.isExpand()) {
            mCalendarLayout.expand();
            return;
        }
        mCalendarView.showYearSelectLayout(mYear);
        mTextYear.setVisibility(View.GONE);
        mMonth.setText(String.valueOf(mYear));
    }

    @Override
    public void onResume() {
        // Reloads the list every time the fragment resumes, then clears userId so its value is not
        // sent by the requests that follow.
        super.onResume();
        requestData();
        if (CheckUtil.isNotEmpty(userId)) {
            userId = "";
        }
    }

    @Override
    protected WorkContract.Presenter initPresenter() {
        return new WorkPresenter(this);
    }

    @Override
    public void getWorkSuccess(IndexDataModel model) {
        dismissLoadingDialog();

        if (getPage() == 1)
            mAdapter.clearData();
        LogUtil.getInstance().e("数量" + model.getList().size());
        if (CheckUtil.isListNotEmpty(model.getList())) {
            LogUtil.getInstance().e("数量" + model.getList());
            mAdapter.addAllData(model.getList());
        }
    }

    @Override
    public void deleteWorkSuccess(BaseModel model) {
        dismissLoadingDialog();
        ToastUitl.showShort(getContext(), "删除成功");
        requestData();
    }

    @Override
    public void isReserveSuccess(BaseModel model) {
        dismissLoadingDialog();

    }

    /**
     * Builds a Calendar for the given day with that colour and text as its main scheme. It also
     * adds three more scheme entries: one empty Scheme and two labels in a fixed green.
     */
    private com.haibin.calendarview.Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        com.haibin.calendarview.Calendar calendar = new com.haibin.calendarview.Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);
        calendar.setScheme(text);
        calendar.addScheme(new com.haibin.calendarview.Calendar.Scheme());
        calendar.addScheme(0xFF008800, "假");
        calendar.addScheme(0xFF008800, "节");
        return calendar;
    }

    /**
     * Out-of-range picks are ignored.
     */
    @Override
    public void onCalendarOutOfRange(com.haibin.calendarview.Calendar calendar) {

    }

    @Override
    public void onCalendarSelect(com.haibin.calendarview.Calendar calendar, boolean isClick) {
        mTextYear.setVisibility(View.VISIBLE);

        //点击的日期
        mMonth.setText(calendar.getMonth() + "月" + calendar.getDay() + "日");

        mTextYear.setText(String.valueOf(calendar.getYear()));

        mYear = calendar.getYear();
        //上一次的日期
        oldDateTime = dateTime;
        //点击的日期
        dateTime = String.format("%s-%s-%s", calendar.getYear()
                , calendar.getMonth() > 9 ? calendar.getMonth() : "0" + calendar.getMonth()
                , calendar.getDay() > 9 ? calendar.getDay() : "0" + calendar.getDay());

        LogUtil.getInstance().e(dateTime);

        if (!dateTime.equals(oldDateTime)) {
            LogUtil.getInstance().e("请求了");
            setPage(1);
            requestData();
        }
    }

    @Override
    public void onYearChange(int year) {
        mMonth.setText(String.valueOf(year));
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);


        // If any permission is denied, the same request is made again unless a denied permission
        // can no longer be asked for, and the scan does not start. Only a full grant opens the scanner.
        switch (requestCode) {
            case 10000:
                for (int i : grantResults) {
                    if (i != PackageManager.PERMISSION_GRANTED) {
                        if (canAskAgain(permissions, grantResults))
                            ActivityCompat.requestPermissions(getActivity()
                                    , Constant.perms
                                    , 10000);
                        return;
                    }
                }
                onPermSuccess();
                break;
        }
    }

    /**
     * Returns false as soon as a denied permission reports that no rationale should be shown,
     * which is the case once the system will no longer prompt for it. The loop stops at the
     * shorter of the two arrays, and empty arrays give true.
     */
    private boolean canAskAgain(String[] permissions, int[] grantResults) {
        for (int j = 0; j < grantResults.length && j < permissions.length; j++) {
            if (grantResults[j] != PackageManager.PERMISSION_GRANTED
                    && !ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), permissions[j])) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {


        if (resultCode == Activity.RESULT_OK && requestCode == 10000) {
            if (data == null) {
                return;
            }
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            if (bundle.getInt("result_type") == 1) {
                String result = bundle.getString("result_string");
                LogUtil.getInstance().e(result);

                // Only text containing "/index" is accepted. The piece after the first '=' and
                // before any second '=' becomes the id for AddFriendActivity, so "…/index?uid=42"
                // passes "42". Text with no '=' is rejected.
                if (result.contains("/index")) {
                    String[] sanResultArray = result.split("=");
                    if (sanResultArray.length > 1)
                        AddFriendActivity.show(getContext(), 1, sanResultArray[1]);
                    else
                        ToastUitl.showShort(getContext(), "无效二维码");

                } else {
                    ToastUitl.showShort(getContext(), "无效二维码");
                }

            } else if (bundle.getInt("result_type") == 2) {

                ToastUitl.showShort(getContext(), "解析二维码失败:");
            }
        }
    }


    /**
     * Uses request code 10000 so that the scan result reaches onActivityResult.
     */
    void onPermSuccess() {

        startActivityForResult(new Intent(getContext(),
                ScanActivity.class), 10000);
    }

    @Override
    public void showError(String str) {
        if ("401".equals(str)) {
            AccountActivity.show(getActivity());
            getActivity().finish();
        } else {
            super.showError(str);
        }
    }
}
