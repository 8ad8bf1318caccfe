/*
 * Lets staff record a workout session for one member, or for several comma-joined members, on a
 * chosen date, cycle stage and course entry, then save it through FreeExdrclsePresenter. Launch
 * extras fill userId, type, types, workId and mode; a reused instance can take new values in
 * onNewIntent. The member, date, cycle and course choices each end in requestData. requestData
 * asks the presenter for the stored session, and getAttendClassInfoSuccess fills the list and
 * overwrites workId, cycleId and number with the server's values. Action rows and their photos or
 * videos are added through activity results and uploads, and onSaveClick sends the list's contents
 * back.
 */
package net.pelronix.unified.activity.work;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.pelronix.unified.R;
import net.pelronix.unified.activity.welcome.SelectMemberActivity;
import net.pelronix.unified.activity.welcome.ShowLargerActivity;
import net.pelronix.unified.adapter.DisplayAdapter;
import net.pelronix.unified.app.App;
import net.pelronix.unified.base.PresenteActivity;
import net.pelronix.unified.util.BottomMenu;
import net.pelronix.unified.util.GlideEngine;
import net.pelronix.unified.util.PickerViewUtil;
import net.qiujuer.italker.adapter.CommonAdapter;
import net.qiujuer.italker.adapter.ListItemDecoration;
import net.qiujuer.italker.common.Constant;
import net.qiujuer.italker.factory.data.DataSource;
import net.qiujuer.italker.factory.help.UploadImageHelp;
import net.qiujuer.italker.factory.model.BaseModel;
import net.qiujuer.italker.factory.model.common.UploadImageModel;
import net.qiujuer.italker.factory.model.member.UserListModel;
import net.qiujuer.italker.factory.model.req.InClassReqModel;
import net.qiujuer.italker.factory.model.work.AttendClassInfoModel;
import net.qiujuer.italker.factory.model.work.AttendClassModel;
import net.qiujuer.italker.factory.model.work.CycleListModel;
import net.qiujuer.italker.factory.model.work.SportsLibraryModel;
import net.qiujuer.italker.factory.model.work.WorkWarehouseDetailModel;
import net.qiujuer.italker.factory.presenter.work.FreeExdrclseContract;
import net.qiujuer.italker.factory.presenter.work.FreeExdrclsePresenter;
import net.qiujuer.italker.utils.CheckUtil;
import net.qiujuer.italker.utils.CustomItemTouchCallback;
import net.qiujuer.italker.utils.DateUtil;
import net.qiujuer.italker.utils.LogUtil;
import net.qiujuer.italker.utils.ToastUitl;

/**
 * 自由锻炼
 */
public class FreeExerciseActivity extends PresenteActivity<FreeExdrclseContract.Presenter> implements FreeExdrclseContract.View {

    /**
     * RecyclerView showing one DisplayAdapter row per action; also the anchor for the bottom photo
     * menu.
     */
    @BindView(R.id.recycler_view)
    RecyclerView mRecycler;
    @BindView(R.id.txt_save)
    TextView mSave;
    @BindView(R.id.txt_select_date)
    TextView mDate;
    @BindView(R.id.txt_select_member)
    TextView mSelectMember;
    /**
     * Intent extra keys shared by the show overloads, initArgs and onNewIntent.
     */
    private static final String USER_NAME = "USER_NAME";
    private static final String USER_SEX = "USER_SEX";
    private static final String USER_HEAD = "USER_HEAD";
    private static final String NAME = "NAME";
    //类型
    private static final String TYPE = "TYPE";
    private static final String ID = "ID";
    private static final String TYPES = "TYPES";

    /**
     * mode "1" or "2" hides the save button in initWidget; any other non-null value shows it.
     */
    private static final String WORK_ID = "WORK_ID";
    private static final String MODE = "MODE";
    /**
     * Stays "0" unless the launch intent carries a non-empty MODE extra.
     */
    private String mode = "0";


    /**
     * Workout kind, mapped to is_type in requestData and onSaveClick: 100 gives "1", 2 gives "3",
     * anything else gives "2". initArgs overwrites this default and uses 0 when TYPE is absent.
     */
    private int type = 1;
    /**
     * Only the value 1 matters: after a save it opens AddWorkActivity for the saved course.
     */
    private int types = 0;
    /**
     * Media list of the row whose image was clicked last; the upload callback refills it from
     * mImageAdapter. Both fields stay null until the first image click.
     */
    List<WorkWarehouseDetailModel.ListBean.ValueBean> mPhotoList;
    /**
     * Image adapter of that same row; uploaded files are added here, so an upload always goes to
     * the row clicked last.
     */
    CommonAdapter<WorkWarehouseDetailModel.ListBean.ValueBean> mImageAdapter;


    /**
     * Opens the screen for one known member with head and sex extras; initArgs only reads the id
     * and name.
     */
    public static void show(Context context, String userId, String userName, String userHead, String userSex, int type) {
        Intent intent = new Intent(context, FreeExerciseActivity.class);
        intent.putExtra(ID, userId);
        intent.putExtra(USER_NAME, userName);
        intent.putExtra(USER_HEAD, userHead);
        intent.putExtra(USER_SEX, userSex);
        intent.putExtra(TYPE, type);
        context.startActivity(intent);
    }


    /**
     * Opens the screen for a course entry without a member; NAME is read only in onNewIntent,
     * where it also fills the course label.
     */
    public static void show(Context context, String id, String name) {
        Intent intent = new Intent(context, FreeExerciseActivity.class);
        intent.putExtra(WORK_ID, id);
        intent.putExtra(NAME, name);
        context.startActivity(intent);
    }


    /**
     * Opens the screen for a member and a workout type, leaving types at 0 so no follow-up screen
     * opens after saving.
     */
    public static void show(Context context, String id, String userName, int type) {
        Intent intent = new Intent(context, FreeExerciseActivity.class);
        intent.putExtra(TYPE, type);
        intent.putExtra(ID, id);
        intent.putExtra(USER_NAME, userName);
        context.startActivity(intent);
    }

    /**
     * Like the three-argument-type overload, but passes types, so types 1 opens AddWorkActivity
     * after a successful save.
     */
    public static void show(Context context, String id, String userName, int type, int types) {
        Intent intent = new Intent(context, FreeExerciseActivity.class);
        intent.putExtra(TYPE, type);
        intent.putExtra(ID, id);
        intent.putExtra(USER_NAME, userName);
        LogUtil.getInstance().e("0:"+String.valueOf(types));
        intent.putExtra(TYPES, types);
        context.startActivity(intent);
    }
    /**
     * Member launch that also preselects a course entry, whose id is sent with the first
     * requestData.
     */
    public static void show(Context context, String userId, String userName, String userHead, String userSex, int type, String workId) {
        Intent intent = new Intent(context, FreeExerciseActivity.class);
        intent.putExtra(ID, userId);
        intent.putExtra(USER_NAME, userName);
        intent.putExtra(USER_HEAD, userHead);
        intent.putExtra(USER_SEX, userSex);
        intent.putExtra(TYPE, type);
        intent.putExtra(WORK_ID,workId);
        context.startActivity(intent);
    }
    /**
     * Adds a MODE extra to the workId launch; "1" or "2" turns the screen read-only by hiding
     * save.
     */
    public static void show(Context context, String userId, String userName, String userHead, String userSex, int type, String workId,String mode) {
        Intent intent = new Intent(context, FreeExerciseActivity.class);
        intent.putExtra(ID, userId);
        intent.putExtra(USER_NAME, userName);
        intent.putExtra(USER_HEAD, userHead);
        intent.putExtra(USER_SEX, userSex);
        intent.putExtra(TYPE, type);
        intent.putExtra(WORK_ID,workId);
        intent.putExtra(MODE,mode);
        context.startActivity(intent);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_free_exercise;
    }


    /**
     * Member and course state shared by the picker callbacks, requestData and onSaveClick.
     */
    private String userName, userId, userHead, userSex,name;
    private String workId;

    /**
     * Reads the launch extras from getIntent(); the bundle is only checked for null. For example,
     * show(context, id, name) sets no TYPE, so type becomes 0 and the generic is_type "2" is used.
     */
    @Override
    protected boolean initArgs(Bundle bundle) {
        if (bundle != null) {
            //1自由锻炼 2四角科
            type = getIntent().getIntExtra(TYPE, 0);
            // The user name is taken only together with a non-empty user id, so a name without an
            // id is ignored.
            if (CheckUtil.isNotEmpty(getIntent().getStringExtra(ID))) {
                userId = getIntent().getStringExtra(ID);
                userName = getIntent().getStringExtra(USER_NAME);
            }
            types = getIntent().getIntExtra(TYPES, 0);
            workId = getIntent().getStringExtra(WORK_ID);
            if (CheckUtil.isNotEmpty(getIntent().getStringExtra(MODE))) {
                mode = getIntent().getStringExtra(MODE);
            }
        }
        return super.initArgs(bundle);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent.getExtras() != null) {
            //1自由锻炼 2四角科
            if (intent.getIntExtra(TYPE, 0) != 0) {
                type = intent.getIntExtra(TYPE, 0);
            }
            LogUtil.getInstance().e("2" + intent.getStringExtra(TYPES));
            // Zero or empty extras leave the current values in place, so a new intent only
            // overrides the fields it actually carries.
            if (intent.getIntExtra(TYPES, 0) != 0) {
                types = intent.getIntExtra(TYPES, 0);
            }
            if (CheckUtil.isNotEmpty(intent.getStringExtra(ID))) {
                userId = intent.getStringExtra(ID);
            }
            // NAME updates the course label directly, without a server round trip.
            if (CheckUtil.isNotEmpty(intent.getStringExtra(NAME))) {
                name = intent.getStringExtra(NAME) ;
                mSelectClass.setText(name);
            }

            if (CheckUtil.isNotEmpty(intent.getStringExtra(USER_NAME))) {
                userName = intent.getStringExtra(USER_NAME);
                mSelectMember.setText(userName);
            }
            // Only a new course id triggers a reload; a new member or type alone just updates the
            // fields.
            if (CheckUtil.isNotEmpty(intent.getStringExtra(WORK_ID))) {
                workId = intent.getStringExtra(WORK_ID);
                LogUtil.getInstance().e("执行了");
                requestData();
            }


        }

    }

    /**
     * Row adapter for the session's actions; its getAllData result is the sub list sent on save.
     */
    DisplayAdapter mAdapter;
    /**
     * Cycle picker, built once in getCycleListSuccess and reused by later clicks.
     */
    OptionsPickerView pickerView;

    /**
     * Sets up the title, save button visibility and action list, then loads today's session.
     */
    @Override
    protected void initWidget() {
        super.initWidget();
        // Type 1 gets one title image; every other type, including 0, gets the other.
        setTitleImage(type == 1 ? R.mipmap.ziyouduanlian : R.mipmap.sijiaoke);
        mRightImg.setVisibility(View.VISIBLE);
        mRightImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // A null mode leaves the save button as the layout defines it.
        if (mode == null) {
        } else if (mode.equals("2")) {
            mSave.setVisibility(View.GONE);
        } else if (mode.equals("1")) {
            mSave.setVisibility(View.GONE);
        } else {
            mSave.setVisibility(View.VISIBLE);
        }
        mSelectMember.setText(userName);
        // Starts with no rows; they arrive from getAttendClassInfoSuccess or from the action
        // library result.
        mAdapter = new DisplayAdapter(this, null);
        mAdapter.setUpdate(true);
        // Remembers the clicked row's media list and adapter, then either opens a picker for the
        // add tile or previews an existing file.
        mAdapter.setImageClick(new DisplayAdapter.ImageClick() {
            @Override
            public void imageClick(int pos, List<WorkWarehouseDetailModel.ListBean.ValueBean> mAdapterList, CommonAdapter<WorkWarehouseDetailModel.ListBean.ValueBean> imageAdapter, String id) {
                mPhotoList = mAdapterList;
                mImageAdapter = imageAdapter;
                // A value of "123" marks the add tile that the upload callback appends after the
                // real media.
                if ("123".equals(mImageAdapter.getDataByPosition(pos).getValue())) {
                    // With no media yet, the bottom menu opens and the window is dimmed to 50%
                    // alpha until the menu is dismissed.
                    if (mAdapterList.size() == 0) {
                        BottomMenu bottomMenu = new BottomMenu(FreeExerciseActivity.this);
                        bottomMenu.showPopupWindow(mRecycler);
                        WindowManager.LayoutParams params = getWindow().getAttributes();
                        params.alpha = 0.5f;
                        getWindow().setAttributes(params);
                        bottomMenu.setOnDismissListener(new PopupWindow.OnDismissListener() {
                            //在dismiss中恢复透明度
                            public void onDismiss() {
                                WindowManager.LayoutParams params = getWindow().getAttributes();
                                params.alpha = 1f;
                                getWindow().setAttributes(params);
                            }
                        });
                    } else {
                        // The row's first file decides the media kind: if it contains ".mp4" only
                        // videos can be picked, otherwise only images. The limit is 6 minus the
                        // current entries, add tile included, so 3 entries allow 3 more.
                        if (mPhotoList.get(0).getValue().indexOf(".mp4") > -1) {
                            PictureSelector.create(FreeExerciseActivity.this)
                                    .openGallery(PictureMimeType.ofVideo())
                                    .loadImageEngine(GlideEngine.createGlideEngine())
                                    .maxSelectNum(6 - mImageAdapter.getDatas().size())
                                    .minSelectNum(1)
                                    .selectionMode(PictureConfig.MULTIPLE)
                                    .forResult(PictureConfig.CHOOSE_REQUEST);
                        } else {
                            PictureSelector.create(FreeExerciseActivity.this)
                                    .openGallery(PictureMimeType.ofImage())
                                    .loadImageEngine(GlideEngine.createGlideEngine())
                                    .maxSelectNum(6 - mImageAdapter.getDatas().size())
                                    .minSelectNum(1)
                                    .imageSpanCount(4)
                                    .selectionMode(PictureConfig.MULTIPLE)
                                    .forResult(PictureConfig.CHOOSE_REQUEST);
                        }
                    }

                } else {
                    // Videos open in any external player for the full URL built by
                    // Constant.imgUrl. If no app can play it, the exception is printed and nothing
                    // else happens.
                    if(mImageAdapter.getDataByPosition(pos).getValue().indexOf(".mp4")>-1){
                        Uri uri = Uri.parse(Constant.imgUrl(mImageAdapter.getDataByPosition(pos).getValue()));
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setDataAndType(uri, "video/*");
                        try {
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }else {
                        // Images are passed as a copy of the list, so the preview screen cannot
                        // change this row's list.
                        ShowLargerActivity.show(FreeExerciseActivity.this, new ArrayList<>(mAdapterList), pos, id);
                    }
                }
            }
        });
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.setAdapter(mAdapter);
        mRecycler.addItemDecoration(new ListItemDecoration(this));
        // Attaches CustomItemTouchCallback to the same adapter so row gestures act on mAdapter's
        // data.
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new CustomItemTouchCallback(mAdapter));
        itemTouchHelper.attachToRecyclerView(mRecycler);
        // The date defaults to today as yyyy-MM-dd, the format requestData sends.
        dateTime = DateUtil.date2Strtime(new Date(), "yyyy-MM-dd");
        mDate.setText(dateTime);
        // Loads nothing unless a user id came from the launch extras.
        requestData();
    }

    /**
     * Adding actions requires a course label; the library is opened with TYPE 100, and its result
     * arrives under request code 20000.
     */
    @OnClick(R.id.iv_add)
    void onAddActionClick() {

        // Checks the visible label rather than workId, so a label set by onNewIntent or the server
        // also counts.
        if (CheckUtil.isNotEmpty(mSelectClass.getText().toString())) {
            Intent intent = new Intent(this, SportsLibraryActivity.class);
            intent.putExtra("TYPE", 100);
            intent.putExtra("MODE", "1");
            startActivityForResult(intent, 20000);
        } else {

            ToastUitl.showShort(this, "请选择课程库");
        }
    }

    /**
     * The member picker's result is handled under request code 10000.
     */
    @OnClick(R.id.txt_select_member)
    void onSelectMemberClick() {
        Intent intent = new Intent(this, SelectMemberActivity.class);
        intent.putExtra("TYPE", 1);
        startActivityForResult(intent, 10000);
    }

    /**
     * Current session date, kept as yyyy-MM-dd and sent as "date" by requestData.
     */
    String dateTime = "";

    /**
     * Picking a date updates the label and reloads the session for that day.
     */
    @OnClick(R.id.txt_select_date)
    void onSelectDateClick() {
        PickerViewUtil.initYearMonthDayPicker(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                dateTime = DateUtil.date2Strtime(date, "yyyy-MM-dd");
                mDate.setText(dateTime);
                requestData();
            }
        }).show();
    }

    @BindView(R.id.txt_cycle)
    TextView mCycle;

    /**
     * The first click only asks the presenter for the cycle list; the picker opens once
     * getCycleListSuccess has built it.
     */
    @OnClick(R.id.txt_cycle)
    void onCycleClick() {
        if (pickerView != null) {
            pickerView.show();
        } else {
            Map<String, Object> map = new HashMap<>();
            mPresenter.getCycleList(map);
        }
    }

    @BindView(R.id.txt_select_class)
    TextView mSelectClass;
    /**
     * Name of the course picked under request code 30000; it is shown in the label but not sent to
     * the server.
     */
    private String workName = "";
    private String courseId = "";
    private String courseName = "";

    /**
     * Opens the course library with TYPE 200 and handles it under request code 30000;
     * App.setInClass(false) is set before the launch.
     */
    @OnClick(R.id.txt_select_class)
    void onSelectClassClick() {
        App.setInClass(false);
        Intent intent = new Intent(this, SportsLibraryActivity.class);
        intent.putExtra("TYPE", 200);
        intent.putExtra("MODE", "1");
        startActivityForResult(intent, 30000);
    }

    /**
     * Saves the session as an InClassReqModel built from the selected member, cycle, course and
     * current rows.
     */
    @OnClick(R.id.txt_save)
    void onSaveClick() {
        if (CheckUtil.isEmpty(userId)) {
            ToastUitl.showShort(this, "请选择会员");
            return;
        }
        // Only null is rejected; an empty workId, as set by the cycle picker or a null server
        // value, passes.
        if (workId == null) {
            ToastUitl.showShort(this, "请选择课程库");
            return;
        }
        // type is fixed at "3", class_type at "4" and number at "1", whatever number field the
        // picker last set.
        InClassReqModel classReqModel = new InClassReqModel();
        classReqModel.setType("3");
        classReqModel.setUser_id(userId);
        classReqModel.setCycle_id(cycleId);
        classReqModel.setWork_warehouse_id(workId + "");
        LogUtil.getInstance().e(type + "");
        classReqModel.setNumber("1");

        // Uses the same type mapping as requestData, so the saved record matches the one that was
        // loaded.
        if (type == 100) {
            classReqModel.setIs_type("1");
            classReqModel.setNeed_type("1");
        } else if (type == 2) {
            classReqModel.setIs_type("3");
            classReqModel.setNeed_type("3");
        } else {
            classReqModel.setIs_type("2");
            classReqModel.setNeed_type("2");
        }
        classReqModel.setClass_type("4");
        // Sends every row currently in the adapter, in the adapter's current order.
        classReqModel.setSub(mAdapter.getAllData());
        LogUtil.getInstance().e("model:" + new Gson().toJson(classReqModel));
        mPresenter.addAttendClass(classReqModel);
    }

    //周期·阶段·次数
    private String cycleId = "1";
    /**
     * Stage number from the cycle picker's third level; sent with every session query.
     */
    private String number = "1";

    /**
     * Builds the session query from the member, type mapping, course, cycle, number and date; a
     * call without a userId sends nothing.
     */
    @Override
    protected void requestData() {
        super.requestData();
        // userId is checked here, so the empty fallback below never comes into play.
        if (CheckUtil.isNotEmpty(userId)) {
            Map<String, Object> map = new HashMap<>();
            map.put("user_id", CheckUtil.isEmpty(userId) ? "" : userId);
            if (type == 100) {
                map.put("is_type", "1");
            } else if (type == 2) {
                map.put("is_type", "3");
            } else {
                map.put("is_type", "2");
            }
            // A null or empty workId is sent as "", so the server chooses the course.
            map.put("work_warehouse_id", CheckUtil.isEmpty(workId) ? "" : workId);
            map.put("number", number);
            map.put("cycle_id", cycleId);
            map.put("date", dateTime);
            LogUtil.getInstance().e(map.toString());
            mPresenter.getAttendClassInfo(map);
        }
    }

    @Override
    protected FreeExdrclseContract.Presenter initPresenter() {
        return new FreeExdrclsePresenter(this);
    }

    @Override
    public void addArticleMessageSuccess(BaseModel data) {

    }

    /**
     * Replaces the screen state with the server's session: workId (null becomes ""), cycleId and
     * number are overwritten and the rows are reloaded.
     */
    @Override
    public void getAttendClassInfoSuccess(AttendClassInfoModel data) {
        dismissLoadingDialog();
        LogUtil.getInstance().e(new Gson().toJson(data));
        // Because workId is refreshed here, a later save uses the course the server returned, not
        // only the one picked locally.
        workId = data.getClassX().getWork_warehouse_id() == null ? "" : data.getClassX().getWork_warehouse_id();
        cycleId = data.getClassX().getCycle_id();
        number = data.getClassX().getNumber();
        // Rows are cleared first, so any unsaved actions are dropped on every reload.
        mAdapter.clearData();
        mCycle.setText(CheckUtil.isEmpty(data.getClassX().getCycle_text()) ? "" : data.getClassX().getCycle_text());
        mSelectClass.setText(!CheckUtil.isEmpty(data.getClassX().getName_text()) ? data.getClassX().getName_text() : "");
        if (CheckUtil.isListNotEmpty(data.getClassX().getSub())) {
            mAdapter.addAllData(data.getClassX().getSub());
        }
    }

    /**
     * On success, types 1 opens AddWorkActivity with the returned course id and tool name. The
     * screen then closes either way.
     */
    @Override
    public void addAttendClassSuccess(AttendClassModel data) {
        dismissLoadingDialog();
        ToastUitl.showShort(this, "成功");
        LogUtil.getInstance().e(String.valueOf(types));
        if (types == 1) {
            LogUtil.getInstance().e(data.getTool_name() + "课程名字");
            AddWorkActivity.show(FreeExerciseActivity.this, data.getWork_warehouse_id(), data.getTool_name());

        }
        finish();
    }

    /**
     * Builds the three-level cycle picker from the server list and opens it on the stage matching
     * the current label.
     */
    @Override
    public void getCycleListSuccess(CycleListModel data) {
        dismissLoadingDialog();
        // The three lists are parallel: options2Items.get(i) holds the children of
        // options1Items.get(i), and options3Items.get(i).get(j) holds the children of that child.
        ArrayList<List<CycleListModel.ListBean.SubBean>> options2Items = new ArrayList<>();
        ArrayList<CycleListModel.ListBean> options1Items = new ArrayList<>();
        options1Items.addAll(data.getList());
        ArrayList<ArrayList<List<CycleListModel.ListBean.SubBean>>> options3Items = new ArrayList<>();

        // Flattens each level's getSub() into the nested lists the picker expects; a null sub list
        // would stop the loop.
        for (CycleListModel.ListBean item : data.getList()) {
            options2Items.add(item.getSub());
            ArrayList<List<CycleListModel.ListBean.SubBean>> options2Items2 = new ArrayList<>();
            for (CycleListModel.ListBean.SubBean item2 : item.getSub()) {
                options2Items2.add(item2.getSub());
            }
            options3Items.add(options2Items2);
        }
        // The picker reports three positions, used as indices into the parallel lists.
        pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx0 = options1Items.get(options1).getPickerViewText();
                // The second level's id becomes cycleId and the third level's id becomes number;
                // the first level only supplies text.
                String tx1 = options2Items.get(options1).get(options2).getPickerViewText();
                String tx2 = options3Items.get(options1).get(options2).get(options3).getPickerViewText();

                // Ids are turned into strings by concatenation, for example 12 becomes "12".
                cycleId = options2Items.get(options1).get(options2).getId() + "";
                number = options3Items.get(options1).get(options2).get(options3).getId() + "";


                mCycle.setText(String.format("%s·%s·%s", tx0, tx1, tx2));
                // Clearing workId lets the server choose the course for the new stage in the next
                // requestData.
                workId = "";
                requestData();
            }
        })
                .setSubmitColor(getResources().getColor(R.color.theme_color))
                .setCancelColor(getResources().getColor(R.color.theme_color))
                .setTitleBgColor(getResources().getColor(R.color.custom_text_bg_color))
                .setTextColorCenter(getResources().getColor(R.color.theme_color))
                .setTitleSize(18)
                .build();
        // The current label is split on "-" to preselect wheels; with fewer than two parts all
        // three indices stay 0.
        String cycleText = mCycle.getText().toString();
        String[] strings = cycleText.split("-");
        LogUtil.getInstance().e(new Gson().toJson(strings));
        // Matches are found by name, for example "A-B-C" sets index0 to the position of "A".
        int index0 = 0;
        int index = 0;
        int index2 = 0;
        if (strings.length > 1) {
            for (int i = 0; i < options1Items.size(); i++) {
                if (options1Items.get(i).getName().equals(strings[0])) {
                    index0 = i;
                }
                // The inner searches run under every first-level entry, so a later name match
                // anywhere overwrites an earlier index.
                for (int j = 0; j < options1Items.get(i).getSub().size(); j++) {
                    if (options1Items.get(i).getSub().get(j).getName().equals(strings[1])) {
                        index = j;
                    }
                    for (int l = 0; l < options1Items.get(i).getSub().get(j).getSub().size(); l++) {
                        if (strings.length > 2 && options1Items.get(i).getSub().get(j).getSub().get(l).getName().equals(strings[2])) {
                            index2 = l;
                        }
                    }
                }
            }
        }
        // Selection is set before the data, and both come before show, so the picker opens on the
        // matched stage.
        pickerView.setSelectOptions(index0, index, index2);
        pickerView.setPicker(options1Items, options2Items, options3Items);
        pickerView.show();
    }

    /**
     * Routes results by request code: 10000 member, 20000 actions or members,
     * PictureConfig.CHOOSE_REQUEST uploads, 8000 reload, 30000 course.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, so no state changes and no reload.
        if (resultCode != RESULT_OK) {
            return;
        }

        // result_type 2 carries one member bean; any other result just reloads with the current
        // member.
        if (requestCode == 10000) {
            if (data != null) {
                Bundle bundle = data.getExtras();
                if (bundle == null) {
                    return;
                }
                // A result_type 2 bundle must carry the "bean" parcelable, because its fields are
                // read without a null check.
                if (bundle.getInt("result_type") == 2) {
                    UserListModel.ListBean model = bundle.getParcelable("bean");
                    userId = model.getId();
                    userName = model.getUser_name();
                    mSelectMember.setText(userName);
                }
            }
            requestData();
        } else if (requestCode == 20000) {
            // This branch reads data without a null check, so the library is expected to return an
            // intent with extras.
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            // result_type 2 turns each picked library item into a new "add_action" row holding one
            // value with title, description, tool and course id.
            if (bundle.getInt("result_type") == 2) {
                ArrayList<SportsLibraryModel.List3Bean> model = bundle.getParcelableArrayList("list");
                for (SportsLibraryModel.List3Bean list : model) {
                    List<WorkWarehouseDetailModel.ListBean.ValueBean> values = new ArrayList<WorkWarehouseDetailModel.ListBean.ValueBean>();
                    WorkWarehouseDetailModel.ListBean bean = new WorkWarehouseDetailModel.ListBean();
                    WorkWarehouseDetailModel.ListBean.ValueBean valueBean = new WorkWarehouseDetailModel.ListBean.ValueBean();
                    valueBean.setTitle(list.getName());
                    valueBean.setDesc(list.getName_text());
                    valueBean.setTool_name(list.getTool_name());
                    valueBean.setWork_warehouse_id(list.getWork_warehouse_id() + "");
                    values.add(valueBean);
                    // The rows are appended locally and nothing is reloaded, so they stay unsaved
                    // until onSaveClick.
                    bean.setType("add_action");
                    bean.setTitle(list.getTool_name());
                    bean.setId(list.getWork_warehouse_id() + "");
                    bean.setValue(values);
                    mAdapter.addData(bean);
                }
            } else if (bundle.getInt("result_type") == 1) {
                String tempName = "";
                // result_type 1 replaces the member with the picked users, joined by commas: ids 5
                // and 9 give userId "5,9".
                List<UserListModel.ListBean> userListModel = data.getParcelableArrayListExtra("list");
                userId = "";
                for (int i = 0; i < userListModel.size(); i++) {
                    tempName += userListModel.get(i).getUser_name() + ",";
                    userId += userListModel.get(i).getId() + ",";
                }
                // Dropping the last character removes the trailing comma, so this relies on at
                // least one user being returned.
                userId = userId.substring(0, userId.length() - 1);
                userName = tempName.substring(0, tempName.length() - 1);
                mSelectMember.setText(userName);
            }
        } else if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            // The picked files are uploaded, and each reported URL is added to the row whose image
            // was clicked last.
            if (data != null) {
                // 图片、视频、音频选择结果回调
                List<LocalMedia> mMediaList = PictureSelector.obtainMultipleResult(data);
                showLoading();
                // The loading dialog is hidden in both callbacks; a failure only shows a toast and
                // leaves the row unchanged.
                UploadImageHelp.uploadImageList(mMediaList, new DataSource.Callback<UploadImageModel>() {
                    @Override
                    public void onDataNotAvailable(String strRes) {
                        hideDialogLoading();
                        ToastUitl.showShort(FreeExerciseActivity.this, "上传失败");
                    }

                    @Override
                    public void onDataLoaded(UploadImageModel uploadImageModel) {

                        hideDialogLoading();
                        LogUtil.getInstance().e("成功" + uploadImageModel.getUrl());
                        // The last entry, the add tile, is removed before the new URL goes in; the
                        // real entries are copied to mPhotoList and the tile is added back.
                        mImageAdapter.removeData(mImageAdapter.getAllData().size() - 1);
                        mImageAdapter.addData(new WorkWarehouseDetailModel.ListBean.ValueBean(uploadImageModel.getUrl()));
                        mPhotoList.clear();
                        mPhotoList.addAll(mImageAdapter.getAllData());
                        // The tile is re-added only while there are fewer than 5 entries, so a row
                        // with 5 files shows no add button.
                        if (mImageAdapter.getDatas().size() < 5) {
                            mImageAdapter.addData(new WorkWarehouseDetailModel.ListBean.ValueBean("123"));
                        }
                    }
                });
            }
        } else if (requestCode == 8000) {
            // Request code 8000 only reloads the session.
            requestData();
        } else if (requestCode == 30000) {
            // Course choice: the last item in the returned list becomes workId and the label, then
            // the session is reloaded for it.
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            ArrayList<SportsLibraryModel.List3Bean> model = bundle.getParcelableArrayList("list");
            // An empty returned list would fail on this index, so the library must return at least
            // one item.
            workId = model.get(model.size() - 1).getWork_warehouse_id() + "";
            workName = model.get(model.size() - 1).getName();
            mSelectClass.setText(workName);
            requestData();
        }

    }
}
