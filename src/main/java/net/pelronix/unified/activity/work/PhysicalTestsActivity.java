/*
 * Shows a tool's form for one member, loaded by table id or tool id, and lets the user edit and
 * save it. The launch extras go through initArgs, then initWidget builds the views. Each onResume
 * while isRefrash is set, and each successful action, goes through requestData to the presenter's
 * getTool, and getToolSuccess fills the header, the coach row and the module list. toolId is
 * shared state that the server response, the copy flow and the edit flow can replace, so every
 * later request uses the newest value. Tapping an image tile stores that module's list and adapter
 * in mList and mImageAdapter, and the upload result in onActivityResult writes back into them.
 */
package net.pelronix.unified.activity.work;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.pelronix.unified.R;
import net.pelronix.unified.activity.welcome.SelectMemberActivity;
import net.pelronix.unified.activity.welcome.ShowLargerActivity;
import net.pelronix.unified.adapter.DisplayAdapter;
import net.pelronix.unified.base.PresenteActivity;
import net.pelronix.unified.util.BottomMenu;
import net.pelronix.unified.util.GlideEngine;
import net.pelronix.unified.util.PickerViewUtil;
import net.qiujuer.italker.adapter.CommonAdapter;
import net.qiujuer.italker.adapter.ViewHolder;
import net.qiujuer.italker.common.Constant;
import net.qiujuer.italker.common.widget.BaseDialog;
import net.qiujuer.italker.common.widget.PortraitView;
import net.qiujuer.italker.factory.data.DataSource;
import net.qiujuer.italker.factory.help.UploadImageHelp;
import net.qiujuer.italker.factory.model.BaseModel;
import net.qiujuer.italker.factory.model.common.UploadImageModel;
import net.qiujuer.italker.factory.model.member.UserListModel;
import net.qiujuer.italker.factory.model.req.AddModuleModel;
import net.qiujuer.italker.factory.model.req.AddModuleReqModel;
import net.qiujuer.italker.factory.model.req.ConfigureMemberInformationReqModel;
import net.qiujuer.italker.factory.model.welcome.CategoryListModel;
import net.qiujuer.italker.factory.model.work.GetToolModel;
import net.qiujuer.italker.factory.model.work.OpenListModel;
import net.qiujuer.italker.factory.model.work.OtherModel;
import net.qiujuer.italker.factory.model.work.WorkWarehouseDetailModel;
import net.qiujuer.italker.factory.presenter.work.PhysicalTestContract;
import net.qiujuer.italker.factory.presenter.work.PhysicalTestPresenter;
import net.qiujuer.italker.utils.CheckUtil;
import net.qiujuer.italker.utils.DateUtil;
import net.qiujuer.italker.utils.LogUtil;
import net.qiujuer.italker.utils.ToastUitl;

/**
 * 体测  体测测评  体测历史
 */
public class PhysicalTestsActivity extends PresenteActivity<PhysicalTestContract.Presenter> implements PhysicalTestContract.View {

    /**
     * Intent extra keys written by the show overloads and read back in initArgs.
     */
    private static final String PID = "PID"; //表格id
    private static final String TOOL_ID = "TOOL_ID"; //表格id
    private static final String TYPE = "TYPE";
    private static final String NAME = "NAME";
    private static final String USERNAME = "USERNAME";
    private static final String USERSEX = "USERSEX";
    private static final String USERHEAD = "USERHEAD";
    private static final String USER_ID = "USER_ID";
    /**
     * The status extra is stored under the key string "ID"; initArgs reads it through this same
     * constant, so the two stay in step.
     */
    private static final String STATUS = "ID";

    /**
     * Static, so it is shared by every instance of this screen and reachable from other classes;
     * onResume reloads only while it is true and clears it right away, so each time it is set
     * causes one reload.
     */
    public static boolean isRefrash = true;

    @BindView(R.id.im_portrait)
    PortraitView mPortrait;

    @BindView(R.id.txt_name)
    TextView mName;

    @BindView(R.id.txt_sex)
    TextView mSex;

    @BindView(R.id.txt_questionnaire_name)
    TextView mQuestionnaireName;

    @BindView(R.id.recycler_view)
    RecyclerView mRecycler;

    @BindView(R.id.txt_open_to)
    TextView mOpenTo;

    @BindView(R.id.mumber)
    LinearLayout mMumber;

    @BindView(R.id.txt_add)
    TextView mAdd;

    @BindView(R.id.txt_save)
    TextView mFinish;

    @BindView(R.id.txt_coach_txt)
    TextView mCoachTxt;

    @BindView(R.id.im_portrait_coach)
    PortraitView mPortraitCoach;

    @BindView(R.id.lay_coach)
    LinearLayout mLayCoach;

    @BindView(R.id.recycler_view_image)
    RecyclerView mRecyclerViewImage;

    /**
     * Renders the tool's modules (the sub list from getToolSuccess); save sends its full data list
     * as the answer payload.
     */
    DisplayAdapter mAdapter;

    /**
     * Set to the image list of whichever module was tapped last; after an upload it is cleared and
     * refilled from mImageAdapter, so the module's list matches the grid.
     */
    List<WorkWarehouseDetailModel.ListBean.ValueBean> mList;

    /**
     * Grid adapter of the module whose tile was tapped last; onActivityResult relies on it, so an
     * upload result only makes sense after a tile tap has set it.
     */
    CommonAdapter<WorkWarehouseDetailModel.ListBean.ValueBean> mImageAdapter;

    private PopupWindow pop;

    /**
     * Table id sent as "pid" in getTool; also picks the add button's label, and onEditClick
     * overwrites it with "13".
     */
    private String pid = "";

    /**
     * Defaults to 1; a value of 2 hides save, turns adapter editing off in state() and takes the
     * member name and portrait from the server.
     */
    private int isHistory = 1;

    private String requestToolId = "";

    /**
     * Current tool id; replaced by getToolSuccess, copyToolSuccess and onEditClick, and required
     * by add and save.
     */
    private String toolId = "";

    /**
     * Empty unless passed in; onEditClick compares it with "2", and since it is never null the
     * equals call cannot throw.
     */
    private String status = "";


    /**
     * Opens by table id only, so toolId stays empty until getToolSuccess supplies one, and
     * isHistory keeps its default of 1.
     */
    public static void show(Context context, String pid, String name) {
        Intent intent = new Intent(context, PhysicalTestsActivity.class);
        intent.putExtra(PID, pid);
        intent.putExtra(NAME, name);
        context.startActivity(intent);
    }

    /**
     * Opens an existing tool by id; the int is stored as isHistory, where 2 gives the read-only
     * view.
     */
    public static void show(Context context, String pid, String name, int isHistory) {
        Intent intent = new Intent(context, PhysicalTestsActivity.class);
        intent.putExtra(TOOL_ID, pid);
        intent.putExtra(NAME, name);
        intent.putExtra(TYPE, isHistory);
        context.startActivity(intent);
    }

    /**
     * Same as the tool-id overload but also passes the status that decides which branch
     * onEditClick takes.
     */
    public static void show(Context context, String pid, String name, int isHistory, String status) {
        Intent intent = new Intent(context, PhysicalTestsActivity.class);
        intent.putExtra(TOOL_ID, pid);
        intent.putExtra(NAME, name);
        intent.putExtra(TYPE, isHistory);
        intent.putExtra(STATUS, status);
        context.startActivity(intent);
    }

    /**
     * Opens by table id with a member already chosen, so the header is filled in initWidget and
     * the save check for a member passes.
     */
    public static void show(Context context, String pid, String name, String username, String sex, String head, String userId) {
        Intent intent = new Intent(context, PhysicalTestsActivity.class);
        intent.putExtra(PID, pid);
        intent.putExtra(NAME, name);
        intent.putExtra(USERNAME, username);
        intent.putExtra(USERSEX, sex);
        intent.putExtra(USERHEAD, head);
        intent.putExtra(USER_ID, userId);
        context.startActivity(intent);
    }

    /**
     * Opens an existing tool with a member already chosen and a history flag.
     */
    public static void show(Context context, String pid, String name, int isHistory, String username, String sex, String head, String userId) {
        Intent intent = new Intent(context, PhysicalTestsActivity.class);
        intent.putExtra(TOOL_ID, pid);
        intent.putExtra(TYPE, isHistory);
        intent.putExtra(NAME, name);
        intent.putExtra(USERNAME, username);
        intent.putExtra(USERSEX, sex);
        intent.putExtra(USERHEAD, head);
        intent.putExtra(USER_ID, userId);
        context.startActivity(intent);
    }


    /**
     * Reads the extras only when a bundle exists; pid, toolId and status keep their "" defaults
     * unless the extra is non-empty, so they never become null here. The four member fields are
     * read only when USER_ID is present.
     */
    @Override
    protected boolean initArgs(Bundle bundle) {
        if (bundle != null) {
            name = getIntent().getStringExtra(NAME);
            if (CheckUtil.isNotEmpty(getIntent().getStringExtra(PID)))
                pid = getIntent().getStringExtra(PID);
            if (CheckUtil.isNotEmpty(getIntent().getStringExtra(TOOL_ID)))
                toolId = getIntent().getStringExtra(TOOL_ID);
            isHistory = getIntent().getIntExtra(TYPE, 1);

            if (CheckUtil.isNotEmpty(getIntent().getStringExtra(USER_ID))) {
                userId = getIntent().getStringExtra(USER_ID);
                userName = getIntent().getStringExtra(USERNAME);
                userSex = getIntent().getStringExtra(USERSEX);
                userHead = getIntent().getStringExtra(USERHEAD);
            }
            if (CheckUtil.isNotEmpty(getIntent().getStringExtra(STATUS)))
                status = getIntent().getStringExtra(STATUS);

        }
        return super.initArgs(bundle);
    }

    /**
     * Sent as "date" in getTool and save; empty until a day is picked, and onSelectDateClick
     * stores it as yyyy-MM-dd.
     */
    String dateTime = "";

    @BindView(R.id.txt_select_date)
    TextView mDate;

    @BindView(R.id.lay_total_container)
    LinearLayout mLaySwitch;

    private String name;

    @BindView(R.id.txt_edit)
    TextView mEdit;

    @BindView(R.id.switch_compat)
    SwitchCompat mSwitch;

    /**
     * Sets up visibility, the module adapter and its image-tap handling, the copy switch, and the
     * health data dialog. It must run before onResume so that mAdapter and healthDataAdapter exist
     * when data or an add tap arrives.
     */
    @Override
    protected void initWidget() {
        super.initWidget();
        setTitleImage(R.mipmap.ydcs);

        LogUtil.getInstance().e("dafafafaffaf");


        mLaySwitch.setVisibility(View.GONE);
        mEdit.setVisibility(View.GONE);
        mAdd.setVisibility(View.VISIBLE);
        // History mode (2) hides save; any other value shows it.
        if (isHistory == 2)
            mFinish.setVisibility(View.GONE);
        else
            mFinish.setVisibility(View.VISIBLE);

        mDate.setVisibility(View.GONE);

        // Starts with no data; getToolSuccess fills it.
        mAdapter = new DisplayAdapter(this, null);

        // Called by DisplayAdapter with the tapped position, that module's image list and its grid
        // adapter. A tile whose value is "123" opens a chooser; any other tile opens a preview.
        mAdapter.setImageClick(new DisplayAdapter.ImageClick() {
            @Override
            public void imageClick(int pos, List<WorkWarehouseDetailModel.ListBean.ValueBean> list, CommonAdapter<WorkWarehouseDetailModel.ListBean.ValueBean> adapter, String id) {
                mList = list;
                mImageAdapter = adapter;

                LogUtil.getInstance().e(new Gson().toJson(list));

                // "123" is the value stored in the extra tile that onActivityResult appends, so a
                // tap on it means adding media.
                if ("123".equals(mImageAdapter.getDataByPosition(pos).getValue())) {
                    // An empty module list shows BottomMenu anchored to the recycler and dims the
                    // window to 0.5 alpha; the dismiss listener sets it back to 1.
                    if (mList.size() == 0) {

                        BottomMenu menu = new BottomMenu(PhysicalTestsActivity.this);
                        menu.showPopupWindow(mRecycler);

                        final WindowManager.LayoutParams lp = getWindow().getAttributes();
                        lp.alpha = 0.5f;
                        getWindow().setAttributes(lp);
                        menu.setOnDismissListener(new PopupWindow.OnDismissListener() {
                            @Override
                            public void onDismiss() {
                                WindowManager.LayoutParams lp = getWindow().getAttributes();
                                lp.alpha = 1f;
                                getWindow().setAttributes(lp);
                            }
                        });

                    } else {
                        // A non-empty list is treated as videos or images depending on whether its
                        // first value contains ".mp4", so new picks match the existing kind. The
                        // limit is 6 minus the grid's current size: with 3 entries, up to 3 more
                        // can be picked.
                        if (mList.get(0).getValue().indexOf(".mp4") > -1) {
                            PictureSelector.create(PhysicalTestsActivity.this)
                                    .openGallery(PictureMimeType.ofVideo())
                                    .loadImageEngine(GlideEngine.createGlideEngine())
                                    .maxSelectNum(6 - mImageAdapter.getDatas().size())// 最大图片选择数量
                                    .minSelectNum(1)// 最小选择数量
                                    .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                                    .forResult(PictureConfig.CHOOSE_REQUEST);
                        } else {
                            // Image gallery, four per row, with the same limit of 6 minus the
                            // current grid size; the result comes back to onActivityResult under
                            // CHOOSE_REQUEST.
                            PictureSelector.create(PhysicalTestsActivity.this)
                                    .openGallery(PictureMimeType.ofImage())
                                    .loadImageEngine(GlideEngine.createGlideEngine())
                                    .maxSelectNum(6 - mImageAdapter.getDatas().size())// 最大图片选择数量
                                    .minSelectNum(1)// 最小选择数量
                                    .imageSpanCount(4)// 每行显示个数
                                    .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                                    .forResult(PictureConfig.CHOOSE_REQUEST);
                        }

                    }
                } else {

                    // Collects the non-video, non-"123" items of the grid so the preview can page
                    // through all of the module's images.
                    ArrayList<WorkWarehouseDetailModel.ListBean.ValueBean> list1 = new ArrayList<>();
                    if (CheckUtil.isListNotEmpty(mImageAdapter.getAllData())) {
                        for (WorkWarehouseDetailModel.ListBean.ValueBean valueBean : mImageAdapter.getAllData()) {
                            if (!"123".equals(valueBean.getValue())) {
                                if (valueBean.getValue().indexOf(".mp4") > -1) {
                                    if (valueBean != mImageAdapter.getDataByPosition(pos))
                                        continue;
                                    Uri uri = Uri.parse(Constant.imgUrl(mImageAdapter.getDataByPosition(pos).getValue()));
                                    Intent intent = new Intent(Intent.ACTION_VIEW);
                                    intent.setDataAndType(uri, "video/*");
                                    // startActivity throws when no app can handle the intent; the
                                    // exception is caught and only printed.
                                    try {
                                        startActivity(intent);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    list1.add(valueBean);
                                }
                            }
                        }

                        // The preview opens only when at least one image was found, with the
                        // tapped position and the module id.
                        if (list1.size() > 0) {
                            ShowLargerActivity.show(PhysicalTestsActivity.this, list1, pos, id);
                        }

                    }

                }

            }
        });

        // By the time onClick runs, the switch has already toggled, so "1" is sent when it is now
        // on and "2" when it is off; copyToolSuccess then may switch toolId and reloads.
        mSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, Object> map = new HashMap<>();
                map.put("tool_id", toolId);
                map.put("type", mSwitch.isChecked() ? "1" : "2");

                LogUtil.getInstance().e(map.toString());
                mPresenter.copyTool(map);
            }
        });

        mRecycler.setLayoutManager(new LinearLayoutManager(this));

        mRecycler.setAdapter(mAdapter);

        // Forces the first onResume to load, even if an earlier instance left the static flag
        // false.
        isRefrash = true;

        // With pid "14" the add button adds one health data entry through the dialog; with any
        // other pid it opens AddModuleActivity.
        mAdd.setText("14".equals(pid) ? "添加数据" : "添加模块");

        // Must run before any add tap, because onAddClick reads healthDataAdapter.
        initHealthDataDialog();

        // A member passed in the launch extras fills the header; a sex of "1" shows 男 and anything
        // else 女.
        if (CheckUtil.isNotEmpty(userId)) {
            mName.setText(userName);
            mSex.setText("1".equals(userSex) ? "男" : "女");
            mPortrait.setup(Glide.with(this), userHead);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Clearing the flag before the request means returning from another screen does not reload
        // again unless something sets it back.
        if (isRefrash) {
            isRefrash = false;
            requestData();
        }
    }

    /**
     * The picker is built on the first successful list fetch and reused after that, so later taps
     * do not fetch the list again.
     */
    @OnClick({R.id.txt_open_to})
    void onOpenToClick() {
        if (pickerView != null)
            pickerView.show();
        else {
            Map<String, Object> map = new HashMap<>();
            mPresenter.getOpenList(map);
        }
    }

    CommonAdapter<CategoryListModel.ListBean> healthDataAdapter;
    @OnClick({R.id.txt_add})
    void onAddClick() {
        // Nothing happens without a tool id, since both add paths send it to the server.
        if (CheckUtil.isEmpty(toolId))
            return;

        // The branch follows the label chosen in initWidget; the category list is fetched only
        // while the dialog adapter is empty, after that the dialog is shown with the cached items.
        if ("添加数据".equals(mAdd.getText().toString())) {
            if (healthDataAdapter.getDatas().size() == 0) {
                Map<String, Object> map = new HashMap<>();
                map.put("type", "healthy");
                mPresenter.getCategoryList(map);
            } else {
                healthDataDialog.show();
            }
        } else {
            // Request code 8000: a RESULT_OK return triggers requestData in onActivityResult.
            Intent intent = new Intent(this, AddModuleActivity.class);
            intent.putExtra("WORK_ID", toolId);
            intent.putExtra("IS_TYPE", "1");
            startActivityForResult(intent, 8000);
        }
    }

    /**
     * Checks run in order and stop at the first failure: a member is needed only while type is 1,
     * then a tool id, then at least one module.
     */
    @OnClick({R.id.txt_save})
    void onSaveClick() {
        if (type == 1 && CheckUtil.isEmpty(userId)) {
            ToastUitl.showShort(this, "请选择会员");
            return;
        }
        if (CheckUtil.isEmpty(toolId)) {
            ToastUitl.showShort(this, "数据错误");
            return;
        }

        if (CheckUtil.isListEmpty(mAdapter.getAllData())) {
            ToastUitl.showShort(this, "请添加模版");
            return;
        }

        // The member name is taken from the header label rather than a field, so it reflects the
        // latest pick from SelectMemberActivity; the date is empty unless one was picked.
        ConfigureMemberInformationReqModel model = new ConfigureMemberInformationReqModel();
        model.setTool_id(toolId);
        model.setDate(dateTime);
        model.setUser_name(mName.getText().toString());
        model.setUser_id(CheckUtil.isEmpty(userId) ? "" : userId);
        model.setSub(mAdapter.getAllData());
        LogUtil.getInstance().e(new Gson().toJson(model));
        mPresenter.setConfigureMemberInformation(model);
    }

    @Override
    protected PhysicalTestContract.Presenter initPresenter() {
        return new PhysicalTestPresenter(this);
    }

    OptionsPickerView pickerView;

    /**
     * Only closes the loading dialog.
     */
    @Override
    public void physicalTestSuccess(BaseModel model) {
        dismissLoadingDialog();
    }

    /**
     * Replaces the dialog's items with the fetched ones and shows it; keyword searches from inside
     * the dialog land here too.
     */
    @Override
    public void getCategoryListSuccess(CategoryListModel model) {
        dismissLoadingDialog();
        healthDataAdapter.clearData();
        healthDataAdapter.addAllData(model.getList());
        healthDataDialog.show();
    }

    /**
     * Saving ends the screen.
     */
    @Override
    public void setConfigureMemberInformationSuccess(BaseModel model) {
        dismissLoadingDialog();
        ToastUitl.showShort(this, "保存成功");
        finish();
    }

    /**
     * Request code 10000; onActivityResult accepts the result only when it carries result_type 2.
     */
    @OnClick({R.id.im_portrait, R.id.txt_name})
    void onPortraitClick() {
        Intent intent = new Intent(PhysicalTestsActivity.this, SelectMemberActivity.class);
        intent.putExtra("TYPE", 1);
        startActivityForResult(intent, 10000);

    }

    /**
     * Stores the picked day twice: dateTime in yyyy-MM-dd for requests, and a display form in the
     * label.
     */
    @OnClick({R.id.txt_select_date})
    void onSelectDateClick() {
        PickerViewUtil.initYearMonthDayPicker(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                dateTime = DateUtil.date2Strtime(date, "yyyy-MM-dd");
                mDate.setText(DateUtil.timeStampYearMonthDay(date));
            }
        }).show();
    }

    /**
     * Builds the picker once over the returned list and shows it; options1 indexes into that same
     * list, so the selection maps to the matching entry.
     */
    @Override
    public void getOpenListSuccess(final OpenListModel model) {
        dismissLoadingDialog();
        pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Keeps the chosen entry's open id and name and shows its picker text.
                String tx = model.getList().get(options1).getPickerViewText();
                openId = model.getList().get(options1).getOpen_id();
                openName = model.getList().get(options1).getOpen_name();
                mOpenTo.setText(tx);
            }
        })
                .setSubmitColor(getResources().getColor(R.color.theme_color))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.theme_color))//取消按钮文字颜色
                .setTitleBgColor(getResources().getColor(R.color.custom_text_bg_color))
                .setTitleSize(18)
                .setTextColorCenter(getResources().getColor(R.color.theme_color))
                .build();

        pickerView.setPicker(model.getList());//添加数据
        pickerView.show();
    }

    /**
     * Used for every reload; an empty pid is sent as "", and toolId and dateTime are sent as they
     * stand.
     */
    @Override
    protected void requestData() {
        super.requestData();
        Map<String, Object> map = new HashMap<>();
        map.put("pid", CheckUtil.isEmpty(pid) ? "" : pid);
        map.put("tool_id", toolId);
        map.put("date", dateTime);
        LogUtil.getInstance().e(map.toString());
        mPresenter.getTool(map);
    }

    /**
     * Fills the screen from the tool response and adopts its ids, so later requests use the
     * server's tool id.
     */
    @Override
    public void getToolSuccess(GetToolModel model) {
        dismissLoadingDialog();
        LogUtil.getInstance().e(new Gson().toJson(model));
        // The switch shows the button status; a value of 1 means on.
        mSwitch.setChecked(model.getButton_status() == 1);
        mQuestionnaireName.setText(model.getFull_name());
        // Applies isHistory and type to the adapter and member row on every load.
        state();

        // In history mode the header shows the stored member, or "请选择会员" when the name is empty.
        if (isHistory == 2) {

            mPortrait.setup(Glide.with(this), Constant.imgUrl(model.getUser_head()));
            mName.setText(CheckUtil.isEmpty(model.getUser_name()) ? "请选择会员" : model.getUser_name());
        }

        // The coach row appears only when a coach name exists, with the name and the create time
        // formatted into one line.
        if (CheckUtil.isNotEmpty(model.getCoach_name())) {
            mLayCoach.setVisibility(View.VISIBLE);
            mCoachTxt.setText(String.format("%s于%s提供", model.getCoach_name(), DateUtil.timeStampDate(model.getCreate_time())));
            mPortraitCoach.setup(Glide.with(this), Constant.imgUrl(model.getCoach_head()));
        } else {
            mLayCoach.setVisibility(View.GONE);
        }

        toolId = model.getTool_id();

        myToolId = model.getMy_tool_id();

        // Rows are replaced only when sub is non-empty; an empty or missing sub leaves the
        // previous rows on screen.
        if (CheckUtil.isListNotEmpty(model.getSub())) {
            mAdapter.clearData();
            mAdapter.addAllData(model.getSub());
        }
    }

    /**
     * Filled from each tool response; onEditClick switches to this id when it is positive instead
     * of asking for a copy.
     */
    private int myToolId = 0;

    /**
     * Editing in the adapter is off only in history mode; the member row shows only while type is
     * 1.
     */
    public void state() {
        if (isHistory == 2) {
            mAdapter.setUpdate(false);
        } else {
            mAdapter.setUpdate(true);
        }

        if (type == 1) {
            mMumber.setVisibility(View.VISIBLE);
        } else {
            mMumber.setVisibility(View.GONE);
        }
    }


    /**
     * A returned tool id replaces toolId; either way the screen reloads from the server.
     */
    @Override
    public void copyToolSuccess(OtherModel model) {
        dismissLoadingDialog();

        LogUtil.getInstance().e(new Gson().toJson(model));

        ToastUitl.showShort(this, "修改成功");

        // Keeps the current id when the response has no tool id.
        if (CheckUtil.isNotEmpty(model.getTool_id())) {
            toolId = model.getTool_id();
        }

        requestData();
    }

    /**
     * Reloads so the new module appears in the list.
     */
    @Override
    public void addModuleSuccess(BaseModel model) {
        dismissLoadingDialog();
        ToastUitl.showShort(this, "添加成功");
        requestData();
    }

    /**
     * Starts at 1; onEditClick sets it to 2, which hides the member row on the next load and drops
     * the member check on save.
     */
    private int type = 1;

    /**
     * With status "2" the screen switches to the stored copy when myToolId is positive, and
     * otherwise requests a copy of type "1" whose success reloads. With any other status it
     * reloads with pid "13".
     */
    @OnClick(R.id.txt_edit)
    void onEditClick() {
        type = 2;
        if (status.equals("2")) {
            if (myToolId > 0) {
                toolId = String.valueOf(myToolId);
                requestData();
            } else {
                Map<String, Object> map = new HashMap<>();
                map.put("tool_id", toolId);
                map.put("type", "1");
                LogUtil.getInstance().e(map.toString());
                mPresenter.copyTool(map);

            }
        } else {
            pid = "13";
            requestData();
        }
    }

    private String openId;
    private String openName;

    /**
     * Set from the launch extras or from SelectMemberActivity; they start as "" so the emptiness
     * checks never see null.
     */
    private String userId = "";
    private String userName = "";
    private String userHead = "";
    private String userSex = "";

    /**
     * Only RESULT_OK returns are handled: CHOOSE_REQUEST uploads picked media, 10000 takes the
     * chosen member, 8000 reloads.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                if (data != null) {
                    showLoading();
                    // Sends the picked files through UploadImageHelp; failure shows a toast,
                    // success puts the returned url into the tapped module's grid.
                    UploadImageHelp.uploadImageList(PictureSelector.obtainMultipleResult(data), new DataSource.Callback<UploadImageModel>() {
                        @Override
                        public void onDataNotAvailable(String strRes) {
                            hideDialogLoading();
                            ToastUitl.showShort(PhysicalTestsActivity.this, "上传失败");
                        }

                        @Override
                        public void onDataLoaded(UploadImageModel imageModelList) {
                            hideDialogLoading();
                            LogUtil.getInstance().e("成功" + mImageAdapter.getDatas().size());
                            LogUtil.getInstance().e("成功" + imageModelList.getUrl());

                            // Drops the grid's last entry and appends the new url, then copies the
                            // whole grid into mList so the module data matches what is shown.
                            mImageAdapter.removeData(mImageAdapter.getAllData().size() - 1);
                            mImageAdapter.addData(new WorkWarehouseDetailModel.ListBean.ValueBean(imageModelList.getUrl()));

                            mList.clear();
                            mList.addAll(mImageAdapter.getAllData());

                            // A "123" tile is added back only while the grid has fewer than 5
                            // entries. With 3 images and the tile (4): remove leaves 3, add makes
                            // 4, 4 < 5 appends the tile. With 4 images and the tile (5): remove
                            // leaves 4, add makes 5, and no tile is added.
                            if (mImageAdapter.getDatas().size() < 5) {
                                mImageAdapter.addData(new WorkWarehouseDetailModel.ListBean.ValueBean("123"));
                            }

                            LogUtil.getInstance().e("成功" + mImageAdapter.getDatas().size());

                        }
                    });
                }
            } else if (requestCode == 10000) {
                if (data != null) {
                    // The type passed back under result_type is a local that hides the field of
                    // the same name; only 2 is handled, and it carries the member as a parcelable
                    // extra named "bean".
                    int type = data.getIntExtra("result_type", 0);
                    if (type == 2) {
                        UserListModel.ListBean model = data.getParcelableExtra("bean");
                        LogUtil.getInstance().e(model.getGender());
                        // Only userId is stored; the name and sex go straight to the labels, where
                        // save reads the name.
                        userId = model.getId();
                        mPortrait.setup(Glide.with(this), Constant.imgUrl(model.getUser_head()));
                        mName.setText(model.getUser_name());
                        mSex.setText("1".equals(model.getGender()) ? "男" : "女");
                    }
                }
            } else if (requestCode == 8000) {
                requestData();
            }
        }
    }

    /**
     * Built once in initHealthDataDialog and reused; onAddClick and getCategoryListSuccess show
     * it.
     */
    BaseDialog healthDataDialog;

    /**
     * Builds a bottom dialog with a keyword box, a single-choice list of health categories and
     * cancel and confirm buttons.
     */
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

        final EditText mContent = healthDataDialog.findViewById(R.id.edit_content);

        // Each editor action repeats the category request, with the keyword only when it is
        // non-empty; returning false leaves the key to the default editor handling.
        mContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                String keyWord = mContent.getText().toString();
                Map<String, Object> map = new HashMap<>();
                map.put("type", "healthy");
                if (CheckUtil.isNotEmpty(keyWord)) {
                    map.put("keyword", keyWord);
                }
                mPresenter.getCategoryList(map);

                return false;
            }
        });
        // Checked items are drawn on the theme background with white text, the rest on white with
        // the normal font color.
        healthDataAdapter = new CommonAdapter<CategoryListModel.ListBean>(PhysicalTestsActivity.this, R.layout.item_education) {
            @Override
            protected void convert(ViewHolder mHolder, final CategoryListModel.ListBean item, int position) {

                TextView view = (TextView) mHolder.getView(R.id.txt_name);
                view.setBackgroundResource(item.isCheck() ? R.drawable.sel_btn_bg_theme_8 : R.drawable.sel_btn_bg_white_8);

                view.setTextColor(getResources().getColor(item.isCheck() ? R.color.white : R.color.font_color));
                mHolder.setText(R.id.txt_name, item.getName());

                mHolder.getView(R.id.txt_name).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping an unchecked item clears every check and marks only this one, so
                        // at most one item is selected; tapping a checked item does nothing.
                        if (!item.isCheck()) {
                            for (CategoryListModel.ListBean bean : healthDataAdapter.getAllData()) {
                                bean.setCheck(false);
                            }
                            item.setCheck(true);
                            healthDataAdapter.notifyDataSetChanged();
                        }
                    }
                });
            }
        };

        RecyclerView recyclerView = healthDataDialog.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(healthDataAdapter);

        // Finds the checked item (the last one, though the single-choice list allows only one) and
        // refuses to continue when none is checked.
        healthDataDialog.findViewById(R.id.txt_affirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String name = "";
                String id = "";
                for (CategoryListModel.ListBean bean : healthDataAdapter.getAllData()) {
                    if (bean.isCheck()) {
                        name = bean.getName();
                        id = String.valueOf(bean.getId());
                    }
                }
                if (CheckUtil.isEmpty(name)) {
                    ToastUitl.showShort(PhysicalTestsActivity.this, "请选择健康数据");
                    return;
                }
                healthDataDialog.dismiss();
                // Sends one "add_data" module titled with the chosen name for this tool, with
                // is_type "1"; addModuleSuccess then reloads.
                List<AddModuleModel.ListBean> list = new ArrayList<>();
                AddModuleReqModel model = new AddModuleReqModel();
                model.setTool_id(toolId);
                model.setIs_type("1");
                AddModuleModel.ListBean bean = new AddModuleModel.ListBean();
                bean.setType("add_data");
                bean.setTitle(name);
                list.add(bean);
                model.setSub(list);

                LogUtil.getInstance().e(new Gson().toJson(model));
                mPresenter.addModule(model);
            }
        });

        healthDataDialog.setGravity(Gravity.BOTTOM);
    }


    /**
     * Layout used by the base activity for this screen.
     */
    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_physical_test;
    }
}
