/*
 * Shows a calendar and, below it, the work entries for the selected day, loaded through
 * WorkPresenter, which reports back through getWorkSuccess, deleteWorkSuccess and
 * isReserveSuccess. initWidget builds the row adapter, hooks up the calendar listeners, sets
 * dateTime to today and makes the first request. Each later change of day updates dateTime, resets
 * to page 1 and requests again. Rows open a screen chosen by their category id, toggle
 * reservation, or delete themselves through the presenter, with delId carrying the deleted id into
 * the success callback. initData marks fixed days of the current month on the calendar.
 */
package net.pelronix.unified.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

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
import net.pelronix.unified.activity.work.DietPlanActivity;
import net.pelronix.unified.activity.work.EditExercisePrescriptionActivity;
import net.pelronix.unified.activity.work.EditSportsPlanActivity;
import net.pelronix.unified.activity.work.InClassActivity;
import net.pelronix.unified.base.PresenteActivity;
import net.pelronix.unified.util.WxShareUtils;
import net.qiujuer.italker.adapter.CommonAdapter;
import net.qiujuer.italker.adapter.ViewHolder;
import net.qiujuer.italker.common.util.ScreenUtil;
import net.qiujuer.italker.factory.model.BaseModel;
import net.qiujuer.italker.factory.model.work.IndexDataModel;
import net.qiujuer.italker.factory.persistence.Account;
import net.qiujuer.italker.factory.presenter.work.WorkContract;
import net.qiujuer.italker.factory.presenter.work.WorkPresenter;
import net.qiujuer.italker.utils.CheckUtil;
import net.qiujuer.italker.utils.DateUtil;
import net.qiujuer.italker.utils.DisplayUtil;
import net.qiujuer.italker.utils.ToastUitl;

public class WorkArrangeActivity extends PresenteActivity<WorkContract.Presenter> implements WorkContract.View ,CalendarView.OnCalendarSelectListener, CalendarView.OnYearChangeListener{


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

    /**
     * Holds the rows of the day being shown; getWorkSuccess clears and refills it and
     * deleteWorkSuccess removes rows from it.
     */
    CommonAdapter<IndexDataModel.ListBean> mAdapter;

    private int mYear;
    /**
     * Selected day as yyyy-MM-dd, sent as the "date" parameter of every request; it starts empty
     * and initWidget sets it to today before the first request.
     */
    private String dateTime = "";

    /**
     * working_id of the row whose delete was tapped last, matched against the list in
     * deleteWorkSuccess.
     */
    private String delId = "";
    /**
     * Value of dateTime before the latest selection, compared with the new one so that choosing
     * the same day again does not reload.
     */
    private String oldDateTime = "";

    /**
     * Static, so the value is shared by every instance and stays from the last launch that set it;
     * requestData sends it as user_id.
     */
    public static String userId = "";

    /**
     * Starts this screen with the user id as the "user_id" extra, which initArgs reads back.
     */
    public static void show(Context context,String user_id) {
        Intent intentNews = new Intent(context, WorkArrangeActivity.class);
        intentNews.putExtra("user_id", user_id);
        context.startActivity(intentNews);
    }

    @Override
    protected boolean initArgs(Bundle bundle) {
        // userId is only replaced when a bundle is passed; otherwise the earlier static value
        // stays in use.
        if (bundle != null) {
            userId = getIntent().getStringExtra("user_id");
        }
        return super.initArgs(bundle);
    }

    @Override
    protected void initWidget() {
        super.initWidget();

        setTitleImage(R.mipmap.gongzuoanpai);
        mRightImg.setVisibility(View.VISIBLE);
        mRightImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WxShareUtils.shareWeb(WorkArrangeActivity.this,"https://www.baidu.com/","木梯管家","这是一个测试内容");
            }
        });
        // Binds one work entry per row: status 1 shows the reservation switch, and status 2 draws
        // the row with the theme background and white text instead of the white background and
        // dark text.
        mAdapter = new CommonAdapter<IndexDataModel.ListBean>(this,R.layout.item_work) {
            @Override
            protected void convert(ViewHolder mHolder, IndexDataModel.ListBean item, int position) {
                mHolder.setText(R.id.txt_time,String.format("%s-%s",item.getStart_time(),item.getEnd_time()));
                SwitchCompat mSwitch = mHolder.getView(R.id.switch_compat);
                mSwitch.setChecked(item.getIs_reserve() == 1);
                mSwitch.setVisibility(item.getStatus() == 1 ? View.VISIBLE : View.GONE);
                mHolder.setText(R.id.txt_name,item.getCate_name());
                mHolder.setText(R.id.txt_desc,item.getWork_warehouse_name());
                RelativeLayout container = mHolder.getView(R.id.lay_container);
                ViewGroup.LayoutParams layoutParams = container.getLayoutParams();
                // Row width is the screen width minus 64 dp converted to pixels, so with a density
                // of 3 a 1080 px screen gives 1080 - 192 = 888 px; the height is a fixed 68 dp.
                layoutParams.width = ScreenUtil.getScreenWidth() - DisplayUtil.dip2px(WorkArrangeActivity.this,64);
                layoutParams.height = DisplayUtil.dip2px(WorkArrangeActivity.this,68);
                container.setLayoutParams(layoutParams);
                container.setBackgroundResource(item.getStatus() == 2 ? R.drawable.sel_btn_bg_theme_8 : R.drawable.sel_btn_bg_white_8);
                mHolder.setTextColor(R.id.txt_time,getResources().getColor(item.getStatus() == 2 ? R.color.white : R.color.font_color));
                mHolder.setTextColor(R.id.txt_name,getResources().getColor(item.getStatus() == 2 ? R.color.white : R.color.font_color));
                mHolder.setTextColor(R.id.txt_desc,getResources().getColor(item.getStatus() == 2 ? R.color.white : R.color.font_grey_color));

                // The listener is set again on every bind, so it always acts on the item now in
                // this row. The target screen depends on cate_id, and ids not listed here do
                // nothing. The member screens receive the row's user fields, while the other
                // screens receive only the category id as a string.
                mHolder.getView(R.id.lay_container).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (item.getCate_id() == 74) {
                            InClassActivity.show(item.getUser_ids(),item.getUser_names(),item.getWork_warehouse_id(),WorkArrangeActivity.this);
                        } else if (item.getCate_id() == 744) {
                            MemberMaintainActivity.show(WorkArrangeActivity.this,item.getUser_ids(),item.getUser_name(),item.getUser_head(),item.getSex());
                        } else if (item.getCate_id() == 742) { // 测试-评估报告
                            TestEvaluationReportActivity.show(WorkArrangeActivity.this,String.valueOf(item.getCate_id()));
                        } else if (item.getCate_id() == 741) { // 测评-饮食计划
                            DietPlanActivity.show(WorkArrangeActivity.this,String.valueOf(item.getCate_id()));
                        } else if (item.getCate_id() == 740) { // 测评-运动处方
                            EditExercisePrescriptionActivity.show(WorkArrangeActivity.this,String.valueOf(item.getCate_id()));
                        } else if (item.getCate_id() == 739) { // 测评-运动计划
                            EditSportsPlanActivity.show(WorkArrangeActivity.this,String.valueOf(item.getCate_id()));
                        } else if (item.getCate_id() == 726) { // 销售
                            MemberSaleActivity.show(WorkArrangeActivity.this,item.getUser_ids(),item.getUser_name(),item.getUser_head(),item.getSex());
                        }
                    }
                });

                // Click listeners run after the switch has toggled, so isChecked already gives the
                // new state, which is sent as "1" or "0" with the row's working_id.
                mSwitch.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("is_reserve",mSwitch.isChecked() ? "1" : "0");
                        map.put("working_id",item.getWorking_id());
                        mPresenter.isReserve(map);
                    }
                });

                mHolder.getView(R.id.txt_delete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Only the most recently tapped row is kept; deleteWorkSuccess
                        // removes the row whose working_id matches delId when the response arrives.
                        delId = item.getWorking_id();
                        Map<String, Object> map = new HashMap<>();
                        map.put("working_id",item.getWorking_id());
                        mPresenter.deleteWork(map);
                    }
                });
            }
        };

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecycler.setLayoutManager(linearLayoutManager);
        mRecycler.setAdapter(mAdapter);

        mCalendarView.setOnCalendarSelectListener(this);
        mCalendarView.setOnYearChangeListener(this);

        // The header starts at today's year, month and day, matching the calendar's current date.
        mTextYear.setText(String.valueOf(mCalendarView.getCurYear()));
        mYear = mCalendarView.getCurYear();
        mMonth.setText(mCalendarView.getCurMonth() + "月" + mCalendarView.getCurDay() + "日");
        // Today in the same yyyy-MM-dd form that onCalendarSelect builds, so selecting today
        // compares equal and does not send a second request.
        dateTime = DateUtil.date2Strtime(new Date(),"yyyy-MM-dd");
        requestData();
    }

    @Override
    protected void initData() {
        super.initData();
        // Marks days 3, 6, 9, 13, 14, 15, 18, 25 and 27 of the current month. Each map key is the
        // Calendar's toString, and each entry builds the same Calendar twice, once for the key and
        // once for the value.
        int year = mCalendarView.getCurYear();
        int month = mCalendarView.getCurMonth();

        Map<String, Calendar> map = new HashMap<>();
        map.put(getSchemeCalendar(year, month, 3, 0xFF40DB25, "假").toString(),
                getSchemeCalendar(year, month, 3, 0xFF40DB25, "假"));
        map.put(getSchemeCalendar(year, month, 6, 0xFFe69138, "事").toString(),
                getSchemeCalendar(year, month, 6, 0xFFe69138, "事"));
        map.put(getSchemeCalendar(year, month, 9, 0xFFdf1356, "议").toString(),
                getSchemeCalendar(year, month, 9, 0xFFdf1356, "议"));
        map.put(getSchemeCalendar(year, month, 13, 0xFFedc56d, "记").toString(),
                getSchemeCalendar(year, month, 13, 0xFFedc56d, "记"));
        map.put(getSchemeCalendar(year, month, 14, 0xFFedc56d, "记").toString(),
                getSchemeCalendar(year, month, 14, 0xFFedc56d, "记"));

        map.put(getSchemeCalendar(year, month, 15, 0xFFaacc44, "假").toString(),
                getSchemeCalendar(year, month, 15, 0xFFaacc44, "假"));
        map.put(getSchemeCalendar(year, month, 18, 0xFFbc13f0, "记").toString(),
                getSchemeCalendar(year, month, 18, 0xFFbc13f0, "记"));
        map.put(getSchemeCalendar(year, month, 25, 0xFF13acf0, "假").toString(),
                getSchemeCalendar(year, month, 25, 0xFF13acf0, "假"));
        map.put(getSchemeCalendar(year, month, 27, 0xFF13acf0, "多").toString(),
                getSchemeCalendar(year, month, 27, 0xFF13acf0, "多"));
        mCalendarView.setSchemeDate(map);
    }

    @Override
    protected void requestData() {
        super.requestData();
        // Query for one page of the selected day's work: the page number from the base class, the
        // login token, and the date and user id, with both of those converted to strings by
        // CheckUtil.
        Map<String, Object> map = new HashMap<>();
        map.put("page",getPage());
        map.put("token", Account.getToken());
        map.put("date",CheckUtil.objToString(dateTime));
        map.put("user_id",CheckUtil.objToString(userId));
        mPresenter.getWork(map);
    }

    @Override
    protected WorkContract.Presenter initPresenter() {
        return new WorkPresenter(this);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_work_arrange;
    }


    @Override
    public void getWorkSuccess(IndexDataModel model) {
        dismissLoadingDialog();
        // Page 1 replaces the list and later pages append to it; a null or empty list leaves the
        // adapter as it is.
        if (getPage() == 1) {
            mAdapter.clearData();
        }
        if (CheckUtil.isListNotEmpty(model.getList())) {
            mAdapter.addAllData(model.getList());
        }
    }

    @Override
    public void deleteWorkSuccess(BaseModel model) {
        dismissLoadingDialog();
        ToastUitl.showShort(this,"删除成功");
        // Removes the row holding the working_id sent to the server, if it is still listed.
        for (int i = 0; i < mAdapter.getAllData().size(); i++) {
            if (delId.equals(mAdapter.getAllData().get(i).getWorking_id())) {
                mAdapter.removeData(i);
                break;
            }
        }
    }

    /**
     * Only closes the dialog, because the switch already shows the new state.
     */
    @Override
    public void isReserveSuccess(BaseModel model) {
        dismissLoadingDialog();
    }

    /**
     * Builds one marked day. The single color and text are used when the day carries no other
     * mark, and three more schemes are added to the same day: one default scheme and two with a
     * fixed color.
     */
    private Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);//如果单独标记颜色、则会使用这个颜色
        calendar.setScheme(text);
        calendar.addScheme(new Calendar.Scheme());
        calendar.addScheme(0xFF008800, "假");
        calendar.addScheme(0xFF008800, "节");
        return calendar;
    }

    /**
     * Taps outside the calendar's range are ignored.
     */
    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        // Moves the header to the tapped day before the list reloads.
        mTextYear.setVisibility(View.VISIBLE);
        mMonth.setText(calendar.getMonth() + "月" + calendar.getDay() + "日");
        mTextYear.setText(String.valueOf(calendar.getYear()));
        mYear = calendar.getYear();
        oldDateTime = dateTime ;
        // Pads month and day to two digits so the string has the same form as the initial
        // yyyy-MM-dd value: month 3 becomes "03", while day 12 stays "12".
        dateTime = String.format("%s-%s-%s",calendar.getYear(),calendar.getMonth() > 9 ? calendar.getMonth() : "0" + calendar.getMonth(),calendar.getDay() > 9 ? calendar.getDay() : "0" + calendar.getDay());
        // Only a change of day resets paging and reloads, so repeated select events for the same
        // day send no request.
        if (!dateTime.equals(oldDateTime)) {
            setPage(1);
            requestData();
        }
    }



    /**
     * While the year view changes, the month text shows the year number.
     */
    @Override
    public void onYearChange(int year) {
        mMonth.setText(String.valueOf(year));
    }
}
