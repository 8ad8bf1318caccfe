/*
 * Collects the details of one work entry and sends them to AddWorkContract.Presenter. The date,
 * start time and end time come from pickers. Members come back from SelectMemberActivity and
 * partners from SelectMyPartnerActivity, both through onActivityResult. The category comes from a
 * two-level picker, built once the presenter returns the list. Each selection is stored in this
 * activity's id and name fields. onSaveClick reads those fields and the visible texts, validates
 * them, and builds one map for addWork. Success shows a toast and closes the screen.
 */
package net.pelronix.unified.activity.work;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.pelronix.unified.R;
import net.pelronix.unified.activity.mine.SelectMyPartnerActivity;
import net.pelronix.unified.activity.welcome.SelectMemberActivity;
import net.pelronix.unified.base.PresenteActivity;
import net.pelronix.unified.util.PickerViewUtil;
import net.qiujuer.italker.factory.model.BaseModel;
import net.qiujuer.italker.factory.model.member.UserListModel;
import net.qiujuer.italker.factory.model.mine.PartnerListModel;
import net.qiujuer.italker.factory.model.welcome.CategoryListModel;
import net.qiujuer.italker.factory.presenter.work.AddWorkContract;
import net.qiujuer.italker.factory.presenter.work.AddWorkPresenter;
import net.qiujuer.italker.utils.CheckUtil;
import net.qiujuer.italker.utils.DateUtil;
import net.qiujuer.italker.utils.LogUtil;
import net.qiujuer.italker.utils.ToastUitl;

/**
 * 类描述：添加工作
 */
public class AddWorkActivity extends PresenteActivity<AddWorkContract.Presenter> implements AddWorkContract.View {

    /**
     * Extra key for the work item's display name, read by both initArgs and onNewIntent.
     */
    private static final String NAME = "NAME";

    /**
     * Extra key for the work item's id. It is always put next to NAME, because onNewIntent only
     * reads it when NAME is non-empty.
     */
    private static final String WORK_ID = "WORK_ID";

    /**
     * Injected by AddWorkActivity_ViewBinding. The start and end texts must keep their initial
     * layout text exactly as onSaveClick compares it, or the "not chosen" checks stop matching.
     */
    @BindView(R.id.txt_date)
    TextView mDate;
    @BindView(R.id.txt_start_time)
    TextView mStartTime;
    @BindView(R.id.txt_end_time)
    TextView mEndTime;
    @BindView(R.id.txt_curriculum)
    TextView mCurriculm;
    @BindView(R.id.txt_member)
    TextView mMember;
    @BindView(R.id.txt_friend)
    TextView mFriend;
    @BindView(R.id.txt_ohter)
    TextView mOhter;
    @BindView(R.id.edit_content)
    EditText mEditContent;

    /**
     * Null until the first category list arrives. That null is what makes onOtherClick request the
     * list; after that the same picker is reused.
     */
    OptionsPickerView pvOptions;

    /**
     * The chosen work item, taken from the launching intent or from onNewIntent. It is sent as
     * work_warehouse_id and work_warehouse_name, and is empty when none is chosen.
     */
    private String workId = "";
    private String workName = "";

    /**
     * Set by the category picker. cateName holds the top-level text while cateId holds the id of
     * the chosen sub-item, so the pair spans both levels.
     */
    String cateId = "";
    String cateName = "";

    private String courseId = "";
    private String courseName = "";

    /**
     * Comma-joined partner coach ids and user names from the request-20000 result; empty strings
     * until a partner list is returned.
     */
    private String coachId ="";
    private String coachName = "";

    /**
     * Comma-joined member ids and names, or a single member's, from the request-10000 result. They
     * are also passed to FreeExerciseActivity.
     */
    private String userId = "";
    private String userName = "";

    /**
     * Starts the form without a work item, so workId and workName stay empty.
     */
    public static void show(Context context) {
        context.startActivity(new Intent(context, AddWorkActivity.class));
    }

    public static void show(Context context, String id, String name) {
        Intent intent = new Intent(context, AddWorkActivity.class);
        intent.putExtra(WORK_ID, id);
        intent.putExtra(NAME, name);
        context.startActivity(intent);
    }

    /**
     * The extras are read from getIntent() rather than from the bundle, and only when a bundle is
     * given. The null check covers the case where the views are not bound yet at this point.
     */
    @Override
    protected boolean initArgs(Bundle bundle) {
        if (bundle != null) {
            workName = getIntent().getStringExtra(NAME);
            workId = getIntent().getStringExtra(WORK_ID);
            if (mCurriculm != null) {
                mCurriculm.setText(workName);
            }
            LogUtil.getInstance().e("wordId" + workId);
        }
        return super.initArgs(bundle);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        LogUtil.getInstance().e("wordId2" + intent.getStringExtra(NAME));
        // Only a non-empty NAME replaces the current work item. An intent without it leaves workId
        // and workName as they were.
        if (CheckUtil.isNotEmpty(intent.getStringExtra(NAME))) {
            workName = intent.getStringExtra(NAME);
            workId = intent.getStringExtra(WORK_ID);
            mCurriculm.setText(workName);
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_add_work;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        setTitleImage(R.mipmap.tianjiagongzuo);
        // Today's date is the default, so the empty-date check in onSaveClick only fails if the
        // text is cleared.
        String date = DateUtil.date2Strtime(new Date(), "yyyy-MM-dd");
        mDate.setText(date);
    }

    @OnClick(R.id.txt_save)
    void onSaveClick() {
        String date = mDate.getText().toString();
        String startTime = mStartTime.getText().toString();
        String endTime = mEndTime.getText().toString();
        String curriculum = mCurriculm.getText().toString();
        String member = mMember.getText().toString();
        String friend = mFriend.getText().toString();
        String other = mOhter.getText().toString();

        // Checks run in order: date, start, end, then member for sales. The first failure shows a
        // toast and returns before any request is made.
        if (CheckUtil.isEmpty(date)) {
            ToastUitl.showShort(this, "请选择日期");
            return;
        }

        LogUtil.getInstance().e("startTime" + startTime);
        // Only the untouched placeholder text is rejected, so any picked time passes.
        if (startTime.equals("选择开始时间")) {
            ToastUitl.showShort(this, "请选择开始时间");
            return;
        }
        if (endTime.equals("选择结束时间")) {
            ToastUitl.showShort(this, "请选择结束时间");
            return;
        }
        // Only the category whose top-level name matches this text needs a member. Other
        // categories, or no category at all (cateName empty), save without one.
        if (cateName.equals("销售事项") && userId.isEmpty()) {
            ToastUitl.showShort(this, "请选择会员");
            return;
        }

        // Every value is a string and is empty when unset. Lists are comma-joined, for example
        // user_ids "3,7".
        Map<String, Object> map = new HashMap<>();
        map.put("cate_id", cateId);
        map.put("cate_name", cateName);
        map.put("date", date);
        map.put("start_time", startTime);
        map.put("end_time", endTime);
        map.put("user_ids", userId);
        map.put("user_names", userName);
        map.put("work_warehouse_id", workId);
        map.put("work_warehouse_name", workName);
        map.put("coach_ids", coachId);
        map.put("coach_names", coachName);
        map.put("remark", mEditContent.getText().toString());
        LogUtil.getInstance().e(map.toString());
        // The presenter performs the request; addWorkSuccess closes the screen once it succeeds.
        mPresenter.addWork(map);
    }

    @OnClick(R.id.txt_member)
    void onMemberClick() {
        // Request code 10000 sends the result to the member branch of onActivityResult, where
        // result_type picks a list or a single member.
        Intent intent = new Intent(this, SelectMemberActivity.class);
        intent.putExtra("TYPE", 2);
        startActivityForResult(intent, 10000);
    }

    @OnClick(R.id.txt_curriculum)
    void onCurriculumClick() {
        LogUtil.getInstance().e(userId + " " + userName);
        // Passes the current member selection along. onNewIntent reads NAME and WORK_ID whenever
        // an intent reaches this running screen.
        FreeExerciseActivity.show(this, userId, userName, 100, 1);
    }

    @OnClick(R.id.txt_date)
    void onDateClick() {
        // The date is stored as yyyy-MM-dd text, which is the form onSaveClick sends.
        PickerViewUtil.initYearMonthDayPicker(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String time = DateUtil.date2Strtime(date, "yyyy-MM-dd");
                mDate.setText(time);
            }
        }).show();
    }

    @OnClick(R.id.txt_start_time)
    void onStartTimeClick() {
        // Times are stored as HH:mm, so 9:05 becomes "09:05"; the end picker below uses the same
        // format.
        PickerViewUtil.initHourMinutePicker(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String time = DateUtil.date2Strtime(date, "HH:mm");
                mStartTime.setText(time);
            }
        }).show();
    }

    @OnClick(R.id.txt_end_time)
    void onEndClick() {
        PickerViewUtil.initHourMinutePicker(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String time = DateUtil.date2Strtime(date, "HH:mm");
                mEndTime.setText(time);
            }
        }).show();
    }

    @OnClick(R.id.txt_ohter)
    void onOtherClick() {
        // The first click asks the presenter for the "WorkCate" list, and getCategoryListSuccess
        // then builds and shows the picker. Until a list arrives, each click sends the request
        // again.
        if (pvOptions != null) {
            pvOptions.show();
        } else {
            Map<String, Object> map = new HashMap<>();
            map.put("type", "WorkCate");
            mPresenter.getCategoryList(map);
        }
    }

    @OnClick(R.id.txt_friend)
    void onFriendClick() {
        // Request code 20000 sends the result to the partner branch, which fills the coach fields.
        Intent intent = new Intent(this, SelectMyPartnerActivity.class);
        intent.putExtra("TYPE", 100);
        startActivityForResult(intent, 20000);
    }

    @Override
    protected AddWorkContract.Presenter initPresenter() {
        return new AddWorkPresenter(this);
    }

    @Override
    public void addWorkSuccess(BaseModel baseModel) {
        // Closes the form after a save. A second save needs a new launch of this screen.
        dismissLoadingDialog();
        ToastUitl.showShort(this, "添加成功");
        finish();
    }

    @Override
    public void getCategoryListSuccess(CategoryListModel model) {
        dismissLoadingDialog();
        // optionItem2 holds each top-level bean's sub list at the same index, so
        // optionItem2.get(options1) is the child list of optionItem.get(options1).
        ArrayList<List<CategoryListModel.ListBean.SubBean>> optionItem2 = new ArrayList<>();

        ArrayList<CategoryListModel.ListBean> optionItem = new ArrayList<>();
        optionItem.addAll(model.getList());
        for (CategoryListModel.ListBean bean : model.getList()) {
            optionItem2.add(bean.getSub());
        }

        pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Example: picking top "A" with sub "B" whose id is 12 gives cateName "A", cateId
                // "12" and the text "AB".
                String tx = optionItem.get(options1).getPickerViewText();
                String ty = optionItem2.get(options1).get(option2).getPickerViewText();
                cateName = tx;
                cateId = optionItem2.get(options1).get(option2).getId() + "";
                mOhter.setText(tx + ty);
            }
        }).setTitleColor(Color.WHITE)
                .setDividerColor(Color.TRANSPARENT)
                .setTextColorCenter(0xFF888888)
                .setSubmitColor(getResources().getColor(R.color.theme_color))
                .setCancelColor(getResources().getColor(R.color.theme_color))
                .setTitleBgColor(getResources().getColor(R.color.custom_text_bg_color))
                .setTextColorCenter(getResources().getColor(R.color.theme_color))
                .setOutSideCancelable(false)
                .build();
        // Linked two-level picker: the second wheel lists the sub items of the first wheel's
        // current choice.
        pvOptions.setPicker(optionItem, optionItem2);
        pvOptions.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Canceled results leave every selection unchanged.
        if (resultCode == RESULT_OK) {

            if (requestCode == 10000) {
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    if (bundle == null) return;
                    String name = "";
                    if (bundle.getInt("result_type") == 1) {
                        // Each id and name gets a trailing comma, which substring then removes.
                        // For ids 3 and 7 this gives "3,7," and then "3,7". userId is reset first,
                        // so a new choice replaces the old one.
                        List<UserListModel.ListBean> select = bundle.getParcelableArrayList("list");
                        userId = "";
                        for (int i = 0; i < select.size(); i++) {
                            name += select.get(i).getUser_name() + ",";
                            userId += select.get(i).getId() + ",";
                        }
                        userId = userId.substring(0, userId.length() - 1);
                        userName = name.substring(0, name.length() - 1);
                        mMember.setText(userName);
                    }
                    else if(bundle.getInt("result_type") == 2){ // 只能选择一人的接口
                        // Single-choice result: one bean replaces any earlier list of members.
                        UserListModel.ListBean bean = bundle.getParcelable("bean");
                        mMember.setText(bean.getUser_name());
                        userName = bean.getUser_name();
                        userId = bean.getId();
                        LogUtil.getInstance().e("显示4");
                    }
                }
            } else if (requestCode == 20000) {
                Bundle bundle = data.getExtras();
                if (bundle == null) return;
                // For partners, result_type 2 returns without touching the coach fields.
                if(bundle.getInt("result_type") == 2){
                    return;
                }
                if (bundle.getInt("result_type") == 1) {
                    // Same join as for members, but it takes each partner's coach id rather than a
                    // user id.
                    List<PartnerListModel.ListBean> select = bundle.getParcelableArrayList("list");
                    String name = "";
                    coachId = "";
                    for (int i = 0; i < select.size(); i++) {
                        name += select.get(i).getUser_name() + ",";
                        coachId += select.get(i).getCoach_id() + ",";
                    }
                    coachId = coachId.substring(0, coachId.length() - 1);
                    coachName = name.substring(0, name.length() - 1);
                    mFriend.setText(coachName);
                }
            }
        }
    }
}
