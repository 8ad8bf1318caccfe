/*
 * Runs one class session for the chosen members: the screen loads the session from the server,
 * lets the user adjust it, times the workout and submits the result. Launch extras, or a later
 * intent, fill userId, name, workId, cycleId and the mode fields; requestData sends them with date
 * and number through InClassPresenter, and getAttendClassInfoSuccess fills the action list, cycle
 * label, info text and start-button label. Pickers for member, date, cycle, class type, actions
 * and health data update these shared fields. The start button flattens all actions into
 * valueBeans and opens a bottom dialog whose Chronometer is driven by the status field; its finish
 * step builds an InClassReqModel from the same fields and submits it through addAttendClass. Mode
 * 2 turns the screen into a read-only record.
 */
package net.pelronix.unified.activity.work;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.pelronix.unified.R;
import net.pelronix.unified.activity.welcome.SelectMemberActivity;
import net.pelronix.unified.adapter.DisplayAdapter;
import net.pelronix.unified.app.App;
import net.pelronix.unified.base.PresenteActivity;
import net.pelronix.unified.util.WxShareUtils;
import net.qiujuer.italker.adapter.CommonAdapter;
import net.qiujuer.italker.adapter.ListItemDecoration;
import net.qiujuer.italker.adapter.ViewHolder;
import net.qiujuer.italker.common.Constant;
import net.qiujuer.italker.common.widget.BaseDialog;
import net.qiujuer.italker.common.widget.adapter.TextWatcherAdapter;
import net.qiujuer.italker.factory.model.BaseModel;
import net.qiujuer.italker.factory.model.member.UserListModel;
import net.qiujuer.italker.factory.model.req.InClassReqModel;
import net.qiujuer.italker.factory.model.welcome.CategoryListModel;
import net.qiujuer.italker.factory.model.work.AttendClassInfoModel;
import net.qiujuer.italker.factory.model.work.AttendClassModel;
import net.qiujuer.italker.factory.model.work.CycleListModel;
import net.qiujuer.italker.factory.model.work.IsMoneyModel;
import net.qiujuer.italker.factory.model.work.SportsLibraryModel;
import net.qiujuer.italker.factory.model.work.WorkWarehouseDetailModel;
import net.qiujuer.italker.factory.presenter.work.InClassContract;
import net.qiujuer.italker.factory.presenter.work.InClassPresenter;
import net.qiujuer.italker.utils.CheckUtil;
import net.qiujuer.italker.utils.CustomItemTouchCallback;
import net.qiujuer.italker.utils.LogUtil;
import net.qiujuer.italker.utils.ToastUitl;

/**
 * @description 上课
 */
public class InClassActivity extends PresenteActivity<InClassContract.Presenter> implements InClassContract.View {
    /**
     * Intent extra keys written by the show overloads and read back in initArgs and onNewIntent.
     */
    private static final String ID = "ID";
    private static final String USER_NAME = "USER_NAME";
    private static final String NAME = "NAME";
    private static final String WORK_ID = "WORK_ID";
    private static final String TYPE = "TYPE";
    private static final String CYCLEID = "CYCLEID";
    private static final String CLASSTYPE = "CLASSTYPE";
    /**
     * workId is what requestData sends as work_warehouse_id, while workIds holds the id returned
     * by the last info response and is what the finish step submits; the two can differ.
     */
    private String workId = "";
    private String workIds = "";
    private int type = 1;
    /**
     * Class type 1 to 4 taken from the CLASSTYPE extra (default 0); it is read only in record
     * mode, to pre-check the matching radio button once the info response arrives.
     */
    private int class_type = 0;
    /**
     * Read from the TYPE extra, default 1. Value 2 hides the start button and the health section,
     * skips the balance check when a class type is picked, and pre-checks class_type.
     */
    private int isHistory = 1;//1、开始上课  2、课程记录
    private int adapterPos = 0;
    private CountDownTimer mCountDownTimer;
    /**
     * Cycle picker built by the first getCycleListSuccess; onCycleClick reuses it afterwards
     * instead of asking the server again.
     */
    OptionsPickerView pickerView;

    /**
     * Each overload writes only the extras it takes. initArgs then reads TYPE as 1 and CLASSTYPE
     * as 0 when absent, and sets the string fields to whatever getStringExtra returns, which is
     * null for a missing key.
     */
    public static void show(Context context) {
        context.startActivity(new Intent(context, InClassActivity.class));
    }

    public static void show(Context context, int type) {
        Intent intent = new Intent(context, InClassActivity.class);
        intent.putExtra(TYPE, type);
        context.startActivity(intent);
    }

    /**
     * The member id comes first and the Context last here, unlike the other overloads.
     */
    public static void show(String userId, String userName, String workId, Context context) {
        Intent intent = new Intent(context, InClassActivity.class);
        intent.putExtra(ID, userId);
        intent.putExtra(USER_NAME, userName);
        intent.putExtra(WORK_ID, workId);
        context.startActivity(intent);
    }

    public static void show(Context context, String workId, String name) {
        Intent intent = new Intent(context, InClassActivity.class);
        intent.putExtra(WORK_ID, workId);
        intent.putExtra(NAME, name);
        context.startActivity(intent);
    }

    public static void show(Context context, int type, String id, String userName, String workId) {
        Intent intent = new Intent(context, InClassActivity.class);
        intent.putExtra(TYPE, type);
        intent.putExtra(ID, id);
        intent.putExtra(USER_NAME, userName);
        intent.putExtra(WORK_ID, workId);
        context.startActivity(intent);
    }

    /**
     * Adds the cycle id; initArgs only replaces the default cycleId "1" when this value is
     * non-empty.
     */
    public static void show(Context context, int type, String id, String userName, String workId, String cycle_id) {
        Intent intent = new Intent(context, InClassActivity.class);
        intent.putExtra(TYPE, type);
        intent.putExtra(ID, id);
        intent.putExtra(USER_NAME, userName);
        intent.putExtra(WORK_ID, workId);
        intent.putExtra(CYCLEID, cycle_id);
        context.startActivity(intent);
    }

    /**
     * Adds the class type, which only matters when TYPE is 2 (record mode).
     */
    public static void show(Context context, int type, String id, String userName, String workId, String cycle_id, int classType) {
        Intent intent = new Intent(context, InClassActivity.class);
        intent.putExtra(TYPE, type);
        intent.putExtra(ID, id);
        intent.putExtra(USER_NAME, userName);
        intent.putExtra(WORK_ID, workId);
        intent.putExtra(CYCLEID, cycle_id);
        intent.putExtra(CLASSTYPE, classType);
        context.startActivity(intent);
    }

    /**
     * Handles a fresh launch intent delivered to the running screen. TYPE and CLASSTYPE are always
     * re-read, so they fall back to 1 and 0 when missing. The string extras replace current values
     * only when non-empty, so an intent without a member keeps the one already chosen.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent.getExtras() != null) {
            isHistory = intent.getIntExtra(TYPE, 1);
            class_type = intent.getIntExtra(CLASSTYPE, 0);
            if (CheckUtil.isNotEmpty(intent.getStringExtra(ID))) {
                userId = intent.getStringExtra(ID);
            }
            if (CheckUtil.isNotEmpty(intent.getStringExtra(NAME))) {
                name = intent.getStringExtra(NAME);
                LogUtil.getInstance().e("name" + name);
                mClassLibrary.setText(name);
            }

            if (CheckUtil.isNotEmpty(intent.getStringExtra(USER_NAME))) {
                userName = intent.getStringExtra(USER_NAME);
                mSelectMember.setText(userName);
            }
            // Only a new work id triggers a refetch; the other extras update fields and labels
            // without calling requestData.
            if (CheckUtil.isNotEmpty(intent.getStringExtra(WORK_ID))) {
                workId = intent.getStringExtra(WORK_ID);
                requestData();
            }
            if (CheckUtil.isNotEmpty(intent.getStringExtra(CYCLEID))) {
                cycleId = intent.getStringExtra(CYCLEID);
            }
            // userId or isHistory may have changed above, so the health section visibility is
            // worked out again.
            setHealthyVisibility();
        }
    }

    /**
     * The bundle only decides whether extras are read at all; the values themselves come from
     * getIntent(). When the bundle is null, every field keeps its declared default.
     */
    @Override
    protected boolean initArgs(Bundle bundle) {
        if (bundle != null) {
            isHistory = getIntent().getIntExtra(TYPE, 1);
            class_type = getIntent().getIntExtra(CLASSTYPE, 0);
            //用户id
            userId = getIntent().getStringExtra(ID);
            //用户名同上
            userName = getIntent().getStringExtra(USER_NAME);
            name = getIntent().getStringExtra(NAME);
            //工作仓库id
            workId = getIntent().getStringExtra(WORK_ID);
            // cycleId starts as "1"; an empty or missing extra keeps that value rather than
            // sending an empty cycle.
            if (CheckUtil.isNotEmpty(getIntent().getStringExtra(CYCLEID))) {

                cycleId = getIntent().getStringExtra(CYCLEID);
            }

        }
        return super.initArgs(bundle);
    }

    /**
     * Runs after initArgs, so userName, name and isHistory are already set when labels and
     * visibility are decided here. The session info is requested at the end, once the adapters
     * exist for the response to fill.
     */
    @Override
    protected void initWidget() {
        super.initWidget();
        // The start button exists only in mode 1; record mode (2) just shows what was done.
        mStartClass.setVisibility(isHistory == 1 ? View.VISIBLE : View.GONE);
        setTitleImage(R.mipmap.shangek);
        mRightImg.setVisibility(View.VISIBLE);
        mRightImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The right title image shares a fixed web page through WxShareUtils.shareWeb.
                WxShareUtils.shareWeb(InClassActivity.this, "https://www.baidu.com/", "示例应用", "这是一个测试内容");
            }
        });
        if (CheckUtil.isNotEmpty(userName)) {
            mSelectMember.setText(userName);
        }
        if (CheckUtil.isNotEmpty(name)) {
            mClassLibrary.setText(name);
        }
        // Action list for the session, starting empty and filled by getAttendClassInfoSuccess or
        // by the action picker result. Touch gestures on its rows are handled by
        // CustomItemTouchCallback, which is given this adapter.
        mAdapter = new DisplayAdapter(this, new ArrayList<WorkWarehouseDetailModel.ListBean>());
        mAdapter.setUpdate(true);
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.setAdapter(mAdapter);
        mRecycler.addItemDecoration(new ListItemDecoration(this));
        ItemTouchHelper touchHelper = new ItemTouchHelper(new CustomItemTouchCallback(mAdapter));
        touchHelper.attachToRecyclerView(mRecycler);

        // One row per health entry: a label that opens the health-category dialog, a remove
        // button, and a value field bound to the item.
        mHealthyAdapter = new CommonAdapter<InClassReqModel.HealthyBean>(this, R.layout.item_healthy) {
            @Override
            protected void convert(ViewHolder mHolder, InClassReqModel.HealthyBean item, final int position) {
                EditText view = mHolder.getView(R.id.edit_healthy_data);
                mHolder.setText(R.id.txt_healthy_data, CheckUtil.isEmpty(item.getName()) ? "填写健康数据" : item.getName());
                mHolder.getView(R.id.txt_healthy_data).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Remembers which row opened the dialog, so the dialog's confirm button
                        // writes the chosen category into that row.
                        healthyPos = position;
                        // The category list is fetched only while the dialog adapter is still
                        // empty; getCategoryListSuccess then fills it and opens the dialog. Later
                        // taps reopen the dialog with the data and check marks it already has.
                        if (healthDataAdapter.getDatas().size() == 0) {
                            Map<String, Object> map = new HashMap<>();
                            map.put("type", "healthy");
                            mPresenter.getCategoryList(map);
                        } else {
                            healthDataDialog.show();
                        }

                    }
                });
                mHolder.getView(R.id.im_reduce).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Uses the position captured when the row was bound.
                        mHealthyAdapter.removeData(position);
                    }
                });
                // Rows are recycled, so the same EditText can be bound to another item. The
                // previous watcher is kept in the view's tag and removed first; otherwise typing
                // would also write into every item the field was bound to before.
                Object oldWatcher = view.getTag(R.id.edit_healthy_data);
                if (oldWatcher instanceof TextWatcher) {
                    view.removeTextChangedListener((TextWatcher) oldWatcher);
                }
                TextWatcher watcher = new TextWatcherAdapter() {
                    @Override
                    public void afterTextChanged(Editable s) {
                        item.setValue(s.toString());
                    }
                };
                view.addTextChangedListener(watcher);
                view.setTag(R.id.edit_healthy_data, watcher);
            }
        };
        mRecyclerHealthy.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerHealthy.setAdapter(mHealthyAdapter);

        // Shows the default date label, the current year followed by the whole-year and
        // whole-month labels, until a date is picked.
        mDate.setText(dateTime);
        initHealthDataDialog();
        // Maps rb1, rb2 and rb3 to class types "1" to "3" and any other id to "4", then asks the
        // server whether the chosen members can pay for it. The outcome comes back through
        // isMoneySuccess or showError.
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (!CheckUtil.isEmpty(userId)) {
                HashMap<String, Object> map = new HashMap<>();
                if (R.id.rb1 == checkedId) {
                    map.put("class_type", "1");
                } else if (R.id.rb2 == checkedId) {
                    map.put("class_type", "2");
                } else if (R.id.rb3 == checkedId) {
                    map.put("class_type", "3");
                } else {
                    map.put("class_type", "4");
                }

                map.put("user_ids", userId);
                // Record mode only displays the stored type, so no balance check is made there.
                if (isHistory != 2) {
                    mPresenter.isMoney(map);
                }
            } else {
                ToastUitl.showShort(this, "请先选择会员");
                mRb1.setChecked(false);
                mRb2.setChecked(false);
                mRb3.setChecked(false);
                mRb4.setChecked(false);
            }

        });

        // Loads the session for the launch values; one empty health row is added so the section
        // never opens blank.
        requestData();
        mHealthyAdapter.addData(new InClassReqModel.HealthyBean());
        setHealthyVisibility();
    }

    /**
     * Health data applies to a single member only. For example userId "12" shows the section in
     * mode 1, while "12,15" or an empty id hides it.
     */
    void setHealthyVisibility() {
        if (CheckUtil.isNotEmpty(userId) && !userId.contains(",")) {
            mLayHealthy.setVisibility(isHistory == 1 ? View.VISIBLE : View.GONE);
        } else {
            mLayHealthy.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the session info query. objToString turns the fields into strings for the request,
     * and is_type "3" and type "1" are the same fixed values the finish step submits. The answer
     * arrives in getAttendClassInfoSuccess.
     */
    @Override
    protected void requestData() {
        super.requestData();
        LogUtil.getInstance().e("测试");
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", CheckUtil.objToString(userId));
        map.put("is_type", "3");
        map.put("number", CheckUtil.objToString(number));
        map.put("cycle_id", CheckUtil.objToString(cycleId));
        map.put("date", CheckUtil.objToString(dateTime));
        map.put("type", "1");
        map.put("work_warehouse_id", CheckUtil.objToString(workId));
        LogUtil.getInstance().e(map.toString());
        mPresenter.getAttendClassInfo(map);
    }
    @BindView(R.id.txt_select_member)
    TextView mSelectMember;
    @BindView(R.id.txt_select_date)
    TextView mDate;
    @BindView(R.id.txt_exercise_prescription_cycle)
    TextView mCycle;
    @BindView(R.id.txt_class_library)
    TextView mClassLibrary;
    @BindView(R.id.recycler_view)
    RecyclerView mRecycler;

    @BindView(R.id.rb1)
    RadioButton mRb1;
    @BindView(R.id.rb2)
    RadioButton mRb2;
    @BindView(R.id.rb3)
    RadioButton mRb3;
    @BindView(R.id.rb4)
    RadioButton mRb4;

    @BindView(R.id.recycler_view_healthy)
    RecyclerView mRecyclerHealthy;
    @BindView(R.id.recycler_view_two)
    RecyclerView mRecyclerTwo;
    @BindView(R.id.switch_integral)
    SwitchCompat mSwitch;

    @BindView(R.id.lay_healthy)
    LinearLayout mLayHealthy;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;

    @BindView(R.id.lay_aerobic_exercise)
    LinearLayout mLayAerobicExercise;
    @BindView(R.id.txt_start_class)
    TextView mStartClass;
    /**
     * name is the course library label passed in by launch; while it is non-null, the server's
     * name_text does not replace that label.
     */
    private String userName;
    private String name;
    DisplayAdapter mAdapter;
    CommonAdapter<InClassReqModel.HealthyBean> mHealthyAdapter;
    @OnClick(R.id.txt_class_library)
    void onClassLibraryClick() {
        // Sets the app-wide in-class flag before opening the library in mode 2.
        App.setInClass(true);
        //课程库
        SportsLibraryActivity.show(this, 2, "1");
    }

    //添加动作
    @OnClick(R.id.txt_add_action_two)
    void onAddActionTwoClick() {
        // An action can only be added after a course library is shown. Request code 20000 routes
        // the chosen actions to onActivityResult.
        if (CheckUtil.isNotEmpty(mClassLibrary.getText().toString())) {
            Intent intent = new Intent(this, SportsLibraryActivity.class);
            intent.putExtra("TYPE", 100);
            startActivityForResult(intent, 20000);
        } else {
            ToastUitl.showShort(this, "请选择课程库");
        }
    }

    //选择会员
    @OnClick(R.id.im_portrait)
    void onPortraitClick() {
        // Request code 10000; onActivityResult only acts on the result when result_type is 1.
        Intent intent = new Intent(this, SelectMemberActivity.class);
        intent.putExtra("TYPE", 2);
        startActivityForResult(intent, 10000);
    }

    @OnClick(R.id.txt_add_action)
    void onAddActionClick() {
        // Opens the library in mode 100 without waiting for a result.
        SportsLibraryActivity.show(this, 100);
    }

    @OnClick(R.id.txt_sport_medical)
    void onSportMedical() {
        SportsLibraryActivity.show(this, 3);
    }

    /**
     * Checks that a class type and at least one action exist, flattens every action's value list
     * into valueBeans in the current list order, resets the timer state and opens the session
     * dialog.
     */
    @OnClick(R.id.txt_start_class)
    void onStartClassClick() {
        // Rebuilt on every tap so the dialog follows any reordering or removal done since the last
        // session.
        valueBeans.clear();
        if (!mRb1.isChecked() && !mRb2.isChecked() && !mRb3.isChecked() && !mRb4.isChecked()) {
            ToastUitl.showShort(this, "请选择上课类型");
            return;
        }
        if (CheckUtil.isListEmpty(mAdapter.getAllData())) {
            ToastUitl.showShort(this, "你还没有添加动作");
            return;
        }
        for (WorkWarehouseDetailModel.ListBean listBean : mAdapter.getAllData()) {
            for (WorkWarehouseDetailModel.ListBean.ValueBean valueBean : listBean.getValue()) {
                valueBeans.add(valueBean);
            }
        }
        // status values: 0 not started, 1 running, 2 paused, 5 last action reached; totalTime
        // holds the seconds counted at the last pause.
        actionPos = 0;
        status = 0;
        totalTime = 0;
        // Actions whose value lists are all empty leave valueBeans empty, which is reported
        // instead of opening the dialog.
        if (valueBeans.size() > actionPos) {
            baseDialog = new BaseDialog(this) {
                @Override
                public int getLayoutResId() {
                    return R.layout.dialog_in_class;
                }
            };
            Chronometer mTime = baseDialog.findViewById(R.id.txt_time);
            TextView mNext = baseDialog.findViewById(R.id.txt_next);
            TextView mAffirm = baseDialog.findViewById(R.id.txt_affirm);
            TextView mSportName = baseDialog.findViewById(R.id.txt_sport_name);
            setSportNameText(mSportName);
            mSportName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the discussion page for the action currently shown, keyed by its work
                    // warehouse id.
                    SportsLibraryDiscussionActivity.show(InClassActivity.this, String.valueOf(valueBeans.get(actionPos).getWork_warehouse_id()));

                }
            });
            // Cancellation is turned off; in this class the dialog is closed by the finish step of
            // the affirm button or by addModuleSuccess.
            baseDialog.setCanCancel(false);
            mNext.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Moves to the next action and switches to the finish state on the last one.
                    // With 3 actions (indices 0 to 2), pressing next at index 1 gives 2 >= 2, so
                    // status becomes 5, next hides and affirm reads 结束. The check uses >=, so a
                    // single action reaches status 5 on the first press.
                    actionPos++;
                    if (actionPos >= valueBeans.size() - 1) {
                        status = 5;
                        mNext.setVisibility(View.GONE);
                        mAffirm.setText("结束");
                    } else {
                        mNext.setVisibility(View.VISIBLE);
                    }
                    setSportNameText(mSportName);
                }
            });
            baseDialog.findViewById(R.id.txt_record_member).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens performance recording for the current member ids and the current
                    // action's id and title.
                    if (valueBeans.size() > actionPos) {
                        SportsPerformanceRecordActivity.show(InClassActivity.this, userId, valueBeans.get(actionPos).getWork_warehouse_id(),valueBeans.get(actionPos).getTitle());

                    }
                }
            });
            baseDialog.findViewById(R.id.txt_affirm).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The affirm button steps through status: 0 starts, 1 pauses, 2 resumes, and 5
                    // submits.
                    if (status == 0) {
                        totalTime = 0;
                        // Right after the base is set to now, the elapsed time is 0, so hour is 0
                        // and the format becomes "00:%s". The Chronometer fills %s with MM:SS,
                        // giving text like "00:02:15". That 8-character text is what
                        // getChronometerSeconds reads as HH:MM:SS, 135 seconds here.
                        mTime.setBase(SystemClock.elapsedRealtime());
                        int hour = (int) ((SystemClock.elapsedRealtime() - mTime.getBase()) / 1000 / 60);
                        mTime.setFormat("0" + String.valueOf(hour) + ":%s");
                        mTime.setBase(SystemClock.elapsedRealtime());
                        mTime.start();
                        // Each start begins again at the first action, even if next was pressed
                        // earlier.
                        actionPos = 0;
                        mAffirm.setText("暂停");
                        mNext.setVisibility(View.VISIBLE);
                        status = 1;
                    } else if (status == 1) {
                        // The elapsed seconds are read back from the displayed text before
                        // stopping, because the paused display is what resume continues from.
                        totalTime = getChronometerSeconds(mTime);
                        mTime.stop();
                        mAffirm.setText("重新开始");
                        status = 2;
                    } else if (status == 2) {
                        // Moves the base back by the paused seconds so counting resumes from the
                        // shown value. For example, paused at 135 gives a base of now minus 135000
                        // ms.
                        mTime.setBase(SystemClock.elapsedRealtime() - totalTime * 1000);
                        mTime.start();
                        mAffirm.setText("暂停");
                        status = 1;
                    } else if (status == 5) {
                        // Finish step: collects the session fields, the picked class type and both
                        // lists, then submits them. The time is whatever the chronometer currently
                        // displays.
                        InClassReqModel reqModel = new InClassReqModel();
                        reqModel.setDate(dateTime);
                        reqModel.setTime(String.valueOf(getChronometerSeconds(mTime)));
                        reqModel.setUser_id(userId);
                        reqModel.setIs_type("3");
                        reqModel.setCycle_id(cycleId);
                        // is_give is "1" when the switch is on and "2" otherwise.
                        reqModel.setIs_give(mSwitch.isChecked() ? "1" : "2");
                        // Sends the work warehouse id from the latest info response, not the
                        // launch workId.
                        reqModel.setWork_warehouse_id(String.valueOf(workIds));
                        reqModel.setNumber(number);
                        reqModel.setType("1");
                        if (mRb1.isChecked()) {
                            reqModel.setClass_type("1");
                        } else if (mRb2.isChecked()) {
                            reqModel.setClass_type("2");
                        } else if (mRb3.isChecked()) {
                            reqModel.setClass_type("3");
                        } else if (mRb4.isChecked()) {
                            reqModel.setClass_type("4");
                        }
                        // Health rows and actions are sent in their current adapter order, health
                        // values included.
                        reqModel.setHealthy_sub(mHealthyAdapter.getAllData());
                        reqModel.setSub(mAdapter.getAllData());
                        LogUtil.getInstance().e(new Gson().toJson(reqModel));
                        // The start button is hidden before the request; addAttendClassSuccess
                        // then shows the completion dialog.
                        mStartClass.setVisibility(View.GONE);
                        mPresenter.addAttendClass(reqModel);
                        totalTime = 0;
                        baseDialog.dismiss();
                    }
                }
            });
            baseDialog.setGravity(Gravity.BOTTOM);
            baseDialog.show();
        } else {
            ToastUitl.showShort(this, "你还没有课程");
        }
    }

    @Override
    public void showError(String str) {
        // Both balance failures from the class-type check clear the type, so a session cannot
        // start with a type the members cannot pay for. The message is then passed on to the base
        // handler.
        if ("余额不足,请充值".equals(str)) {
            mRb1.setChecked(false);
            mRb2.setChecked(false);
            mRb3.setChecked(false);
            mRb4.setChecked(false);
        }
        if ("其中有会员暂无余额".equals(str)) {
            mRb1.setChecked(false);
            mRb2.setChecked(false);
            mRb3.setChecked(false);
            mRb4.setChecked(false);
        }
        super.showError(str);
    }

    /**
     * Completion dialog shown after a successful submit. Cancel only closes it, while confirm
     * relabels the start button for a restart and shows the aerobic exercise section.
     */
    void showInClass() {
        BaseDialog baseDialog = new BaseDialog(this) {
            @Override
            public int getLayoutResId() {
                return R.layout.dialog_aerobic_exercise;
            }
        };
        baseDialog.findViewById(R.id.txt_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baseDialog.dismiss();
            }
        });
        baseDialog.setCanCancel(false);
        baseDialog.findViewById(R.id.txt_affirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baseDialog.dismiss();
                mStartClass.setText("重新开始上课");
                mLayAerobicExercise.setVisibility(View.VISIBLE);
            }
        });
        baseDialog.show();
    }

    /**
     * Builds the three picker columns from the Constant year, month and day arrays and joins the
     * choice with "-" into dateTime. Picking a date does not refetch; the new date is used by the
     * next requestData or submit.
     */
    @OnClick(R.id.txt_select_date)
    void onDateClick() {
        ArrayList<String> optionItem = new ArrayList<>();
        ArrayList<String> optionItem2 = new ArrayList<>();
        ArrayList<String> optionItem3 = new ArrayList<>();
        for (int j = 0; j < Constant.days.length; j++) {
            optionItem3.add(Constant.days[j]);
        }
        for (int j = 0; j < Constant.months.length; j++) {
            optionItem2.add(Constant.months[j]);
        }
        for (int j = 0; j < Constant.years.length; j++) {
            optionItem.add(Constant.years[j]);
        }
        OptionsPickerView pickView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String one = optionItem.get(options1);
                String two = optionItem2.get(options2);
                String three = optionItem3.get(options3);
                dateTime = String.format("%s-%s-%s", one, two, three);
                mDate.setText(dateTime);
            }
        }).setSubmitColor(getResources().getColor(R.color.theme_color))
                .setCancelColor(getResources().getColor(R.color.theme_color))
                .setTitleBgColor(getResources().getColor(R.color.custom_text_bg_color))
                .setTextColorCenter(getResources().getColor(R.color.theme_color))
                .setTitleSize(18)
                .build();
        pickView.setNPicker(optionItem, optionItem2, optionItem3);
        pickView.show();
    }

    //添加健康数据
    @OnClick(R.id.txt_add)
    void onAddClick() {
        // Adds an empty health row; its category and value are filled in later through the row.
        mHealthyAdapter.addData(new InClassReqModel.HealthyBean());
    }

    //练习处方周期
    @OnClick(R.id.txt_exercise_prescription_cycle)
    void onCycleClick() {
        // The cycle picker is built on the first tap once getCycleListSuccess answers; later taps
        // just show it again.
        if (pickerView != null) {
            pickerView.show();
        } else {
            HashMap<String, Object> map = new HashMap<>();
            mPresenter.getCycleList(map);
        }
    }

    /**
     * Starting query values. The info response replaces cycleId and number, the cycle picker sets
     * them again, and a new member choice resets cycleId to "1".
     */
    private String dateTime = Constant.getYear(0) + "-全年-全月";
    private String cycleId = "1";
    private String number = "1";
    /**
     * Shows the explanatory text taken from the latest info response; it is empty until one
     * arrives.
     */
    @OnClick(R.id.txt_info)
    void onInClassInfoClick() {
        BaseDialog mBaseDialog = new BaseDialog(this) {
            @Override
            public int getLayoutResId() {
                return R.layout.dialog_inclass_explain;
            }
        };
        TextView mText = mBaseDialog.findViewById(R.id.txt_info_text);
        mText.setText(infoText);
        mBaseDialog.findViewById(R.id.im_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBaseDialog.dismiss();
            }
        });
        mBaseDialog.show();
    }

    @Override
    public void getCycleListSuccess(CycleListModel model) {
        dismissLoadingDialog();
        LogUtil.getInstance().e("model" + new Gson().toJson(model));
        ArrayList<List<CycleListModel.ListBean.SubBean>> optionItem2 = new ArrayList<>();
        ArrayList<CycleListModel.ListBean> options1Items = new ArrayList<>();
        options1Items.addAll(model.getList());
        ArrayList<List<List<CycleListModel.ListBean.SubBean>>> options3Items = new ArrayList<>();
        for (CycleListModel.ListBean listBean : model.getList()) {
            optionItem2.add(listBean.getSub());
            List<List<CycleListModel.ListBean.SubBean>> options4Items = new ArrayList<>();
            for (CycleListModel.ListBean.SubBean subBean : listBean.getSub()) {
                options4Items.add(subBean.getSub());
            }
            options3Items.add(options4Items);
        }
        pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // cycleId comes from the second level and number from the third. The label joins
                // all three names with "·", and workId is cleared so the following requestData
                // loads by cycle rather than by the previous work warehouse.
                String tx = options1Items.get(options1).getPickerViewText();
                String txt = optionItem2.get(options1).get(options2).getPickerViewText();
                String txts = options3Items.get(options1).get(options2).get(options3).getPickerViewText();
                cycleId = String.valueOf(optionItem2.get(options1).get(options2).getId());
                number = String.valueOf(options3Items.get(options1).get(options2).get(options3).getId());
                mCycle.setText(String.format("%s·%s·%s", tx, txt, txts));
                workId = "";
                requestData();
            }
        }).setSubmitColor(getResources().getColor(R.color.theme_color))
                .setCancelColor(getResources().getColor(R.color.theme_color))
                .setTitleBgColor(getResources().getColor(R.color.custom_text_bg_color))
                .setTextColorCenter(getResources().getColor(R.color.theme_color))
                .setTitleSize(18)
                .build();
        // Tries to preselect the current label by splitting it on "-" and matching names level by
        // level; with fewer than two parts all three indexes stay 0. The second and third levels
        // are searched under every top-level item, so a later match overwrites an earlier one.
        String[] textDates = mCycle.getText().toString().split("-");
        LogUtil.getInstance().e(new Gson().toJson(textDates));
        int seloption = 0;
        int seloption2 = 0;
        int seloption3 = 0;
        if (textDates.length > 1) {
            for (int i = 0; i < options1Items.size(); i++) {
                if (options1Items.get(i).getName().equals(textDates[0])) {
                    seloption = i;
                }
                for (int k = 0; k < options1Items.get(i).getSub().size(); k++) {
                    if (options1Items.get(i).getSub().get(k).getName().equals(textDates[1])) {
                        seloption2 = k;
                    }
                    for (int m = 0; m < options1Items.get(i).getSub().get(k).getSub().size(); m++) {
                        if (textDates.length > 2 && options1Items.get(i).getSub().get(k).getSub().get(m).getName().equals(textDates[2])) {
                            seloption3 = m;
                        }
                    }
                }
            }
        }

        pickerView.setSelectOptions(seloption, seloption2, seloption3);
        pickerView.setPicker(options1Items, optionItem2, options3Items);
        pickerView.show();
    }


    @Override
    protected InClassContract.Presenter initPresenter() {
        return new InClassPresenter(this);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void getAttendClassInfoSuccess(AttendClassInfoModel model) {
        dismissLoadingDialog();
        // A null id leaves workIds as it was; cycleId, infoText and number are replaced on every
        // response.
        if (model.getClassX().getWork_warehouse_id() != null) {
            LogUtil.getInstance().e("dddddd" + model.getClassX().getWork_warehouse_id());
            workIds = model.getClassX().getWork_warehouse_id();
        }
        cycleId = model.getClassX().getCycle_id();
        infoText = model.getClassX().getText();
        number = model.getClassX().getNumber();
        LogUtil.getInstance().e("Adfafaf" + new Gson().toJson(model));
        // In record mode the stored type is checked here. That fires the radio listener, but
        // isMoney is skipped there because isHistory is 2.
        if (isHistory == 2) {
            if (class_type == 1) {
                mRb1.setChecked(true);
            } else if (class_type == 2) {
                mRb2.setChecked(true);
            } else if (class_type == 3) {
                mRb3.setChecked(true);
            } else if (class_type == 4) {
                mRb4.setChecked(true);
            }
        }
        LogUtil.getInstance().e(model.getClassX().getIs_button());
        // Is_button "1" means a session was already held, so the button offers a restart.
        mStartClass.setText("1".equals(model.getClassX().getIs_button()) ? "重新开始上课" : "开始上课");
        mCycle.setText(CheckUtil.isEmpty(model.getClassX().getCycle_text()) ? "" : model.getClassX().getCycle_text());
        // A library name passed in by launch wins over the server's name_text.
        if (name == null) {
            mClassLibrary.setText(!CheckUtil.isEmpty(model.getClassX().getName_text()) ? model.getClassX().getName_text() : "");
        }
        // The whole list is replaced on each response, so local changes made before a refetch are
        // dropped.
        mAdapter.clearData();
        if (CheckUtil.isListNotEmpty(model.getClassX().getSub())) {
            mAdapter.addAllData(model.getClassX().getSub());
        }

    }

    @Override
    public void addAttendClassSuccess(AttendClassModel model) {
        dismissLoadingDialog();
        showInClass();
    }

    /**
     * Built once in initHealthDataDialog; its list is filled by getCategoryListSuccess.
     */
    CommonAdapter<CategoryListModel.ListBean> healthDataAdapter;
    BaseDialog healthDataDialog;

    private int healthyPos = 0;

    @Override
    public void getCategoryListSuccess(CategoryListModel model) {
        dismissLoadingDialog();
        healthDataAdapter.clearData();
        healthDataAdapter.addAllData(model.getList());
        healthDataDialog.show();
    }

    @Override
    public void addModuleSuccess(BaseModel model) {
        dismissLoadingDialog();
        if (baseDialog != null) {
            baseDialog.dismiss();
        }

        ToastUitl.showShort(this, "添加成功");
        requestData();
    }

    @Override
    public void isMoneySuccess(IsMoneyModel model) {
        dismissLoadingDialog();

    }

    @Override
    public void deleteAddActionSuccess(BaseModel model) {
        dismissLoadingDialog();
        ToastUitl.showShort(this, "删除成功");
    }

    boolean isShow = false;
    /**
     * The session dialog from the latest start tap; every tap creates a new one.
     */
    BaseDialog baseDialog;


    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_in_class;
    }

    private int status = 0;
    private int actionPos = 0;

    private int totalTime = 0;
    /**
     * Flattened actions in list order, indexed by actionPos. It is rebuilt on start and after
     * actions are added.
     */
    private List<WorkWarehouseDetailModel.ListBean.ValueBean> valueBeans = new ArrayList<>();

    private String infoText = "";
    private String sportId = "";
    /**
     * One member id or several ids joined by commas. initArgs can leave it null when no ID extra
     * was passed.
     */
    private String userId = "";

    @SuppressLint("SetTextI18n")
    void setSportNameText(TextView mSportName) {
        if (valueBeans.size() > actionPos) {

            mSportName.setText(String.format("%s", valueBeans.get(actionPos).getTitle() + " " + valueBeans.get(actionPos).getDesc()));
        }
    }

    List<LocalMedia> selectList = new ArrayList<>();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            LogUtil.getInstance().e("requestCode" + requestCode);
            switch (requestCode) {
                // Joins the chosen members with commas and strips the trailing one. For example,
                // ids 3 and 7 build "3,7," and end as "3,7". The class type is cleared and cycleId
                // reset to "1" because both belong to the previous members, then the session is
                // reloaded and the health section re-evaluated.
                case 10000:
                    // 选择会员返回
                    if (data == null) {
                        return;
                    }
                    if (data.getIntExtra("result_type", 0) == 1) {
                        List<UserListModel.ListBean> list = data.getParcelableArrayListExtra("list");
                        String str = "";
                        userId = "";
                        for (int i = 0; i < list.size(); i++) {
                            str += list.get(i).getUser_name() + ",";
                            userId += list.get(i).getId() + ",";
                        }
                        userId = userId.substring(0, userId.length() - 1);
                        userName = str.substring(0, str.length() - 1);
                        cycleId = "1";
                        mSelectMember.setText(userName);
                        mRb1.setChecked(false);
                        mRb2.setChecked(false);
                        mRb3.setChecked(false);
                        mRb4.setChecked(false);
                        requestData();
                        setHealthyVisibility();
                    }

                    break;
                // Each chosen library item becomes its own ListBean of type "add_action" holding
                // one ValueBean. The tool name is used as the group title, the item name as the
                // action title, and the description is left empty.
                case 20000:
                    // 选择动作返回
                    Bundle bundle = data.getExtras();
                    if (bundle == null) {
                        return;
                    }
                    List<SportsLibraryModel.List3Bean> list = bundle.getParcelableArrayList("list");
                    for (SportsLibraryModel.List3Bean actionModel : list) {
                        List<WorkWarehouseDetailModel.ListBean.ValueBean> valueBeans = new ArrayList<>();
                        WorkWarehouseDetailModel.ListBean listBean = new WorkWarehouseDetailModel.ListBean();
                        WorkWarehouseDetailModel.ListBean.ValueBean valueBean = new WorkWarehouseDetailModel.ListBean.ValueBean();
                        valueBean.setTitle(actionModel.getName());
                        valueBean.setDesc("");
                        valueBean.setTool_name(actionModel.getTool_name());
                        valueBean.setWork_warehouse_id(String.valueOf(actionModel.getWork_warehouse_id()));
                        valueBeans.add(valueBean);
                        listBean.setType("add_action");
                        listBean.setTitle(actionModel.getTool_name());
                        listBean.setId(String.valueOf(actionModel.getWork_warehouse_id()));
                        listBean.setValue(valueBeans);
                        mAdapter.addData(listBean);
                    }

                    // Keeps the flattened list in step with the adapter after the additions.
                    this.valueBeans.clear();
                    for (WorkWarehouseDetailModel.ListBean listBean : mAdapter.getAllData()) {
                        for (WorkWarehouseDetailModel.ListBean.ValueBean valueBean : listBean.getValue()) {
                            this.valueBeans.add(valueBean);
                        }
                    }

                    break;
                // Picture picker results need no handling on this screen.
                case PictureConfig.CHOOSE_REQUEST:

                    break;
            }
        }
    }


    /**
     * Parses the chronometer text back into whole seconds. Five characters are read as "MM:SS" and
     * eight as "HH:MM:SS", so "02:15" gives 135 and "01:02:03" gives 3723. Longer text is read from
     * its last three fields as hours, minutes and seconds. Any other length, including empty text,
     * gives 0.
     */
    public static int getChronometerSeconds(Chronometer cmt) {
        String string = cmt.getText().toString();
        int second;
        //两位数的时候表示到分
        if (string.length() == 5) {
            String[] string2 = string.split(":");
            int minuteToInt = Integer.parseInt(string2[0]) * 60;// 分
            int secondToInt = Integer.parseInt(string2[1]);// 秒
            second = minuteToInt + secondToInt;
        } else if (string.length() == 8) {//三位数的时候表示到时
            String[] string2 = string.split(":");
            int hourToInt = Integer.parseInt(string2[0]) * 60 * 60;//时
            int minuteToInt = Integer.parseInt(string2[1]) * 60;// 分
            int secondToInt = Integer.parseInt(string2[2]);// 秒
            second = hourToInt + minuteToInt + secondToInt;
        } else if (string.length() > 8) {
            String[] string2 = string.split(":");
            // Only the last three fields are used, so the "00:" prefix set at start is skipped
            // once the chronometer passes an hour. For example "00:1:02:03" splits into 4 parts
            // and gives 1*3600 + 2*60 + 3 = 3723.
            int n = string2.length;
            second = Integer.parseInt(string2[n - 3]) * 60 * 60
                    + Integer.parseInt(string2[n - 2]) * 60
                    + Integer.parseInt(string2[n - 1]);
        } else {
            second = 0;
        }
        return second;
    }

    //初始化健康数据选择弹框
    void initHealthDataDialog() {
        healthDataDialog = new BaseDialog(this) {
            @Override
            public int getLayoutResId() {
                return R.layout.dialog_qualification_certificate;
            }
        };
        healthDataDialog.findViewById(R.id.txt_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                healthDataDialog.dismiss();
            }
        });
        EditText mContent = healthDataDialog.findViewById(R.id.edit_content);
        mContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                String content = mContent.getText().toString();
                Map<String, Object> map = new HashMap<>();
                map.put("type", "healthy");
                if (CheckUtil.isNotEmpty(content)) {
                    map.put("keyword", content);

                }
                mPresenter.getCategoryList(map);
                return false;
            }
        });
        // Single choice: tapping an unchecked item clears every check, marks that item and redraws
        // the list, while tapping the checked item does nothing.
        healthDataAdapter = new CommonAdapter<CategoryListModel.ListBean>(this, R.layout.item_education) {
            @Override
            protected void convert(ViewHolder mHolder, CategoryListModel.ListBean item, int position) {

                TextView txt_name = mHolder.getView(R.id.txt_name);
                txt_name.setBackgroundResource(item.isCheck() ? R.drawable.sel_btn_bg_theme_8 : R.drawable.sel_btn_bg_white_8);
                txt_name.setTextColor(getResources().getColor(item.isCheck() ? R.color.white : R.color.font_color));
                mHolder.setText(R.id.txt_name, item.getName());
                mHolder.getView(R.id.txt_name).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!item.isCheck()) {
                            for (CategoryListModel.ListBean listBean1 : healthDataAdapter.getAllData()) {
                                listBean1.setCheck(false);
                            }
                            item.setCheck(true);
                            healthDataAdapter.notifyDataSetChanged();
                        }
                    }
                });
            }
        };
        RecyclerView mRecycler = healthDataDialog.findViewById(R.id.recycler_view);
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.setAdapter(healthDataAdapter);
        // Copies the checked category's name and id into the row at healthyPos. With nothing
        // checked it shows a hint and keeps the dialog open.
        healthDataDialog.findViewById(R.id.txt_affirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = "";
                String id = "";
                for (CategoryListModel.ListBean listBean : healthDataAdapter.getAllData()) {
                    if (listBean.isCheck()) {
                        name = listBean.getName();
                        id = String.valueOf(listBean.getId());
                    }
                }
                if (CheckUtil.isEmpty(name)) {
                    ToastUitl.showShort(InClassActivity.this, "请选择健康数据");
                    return;
                }
                healthDataDialog.dismiss();
                mHealthyAdapter.getDataByPosition(healthyPos).setId(id);
                mHealthyAdapter.getDataByPosition(healthyPos).setName(name);
                mHealthyAdapter.notifyItemChanged(healthyPos);

            }
        });
        healthDataDialog.setGravity(Gravity.BOTTOM);
    }


}
