/*
 * Shows one physical-test tool as a list of modules, and lets the user either fill it in for a
 * chosen member or edit it as a template. Launch extras from the show overloads are read in
 * initArgs, and requestData sends pid, tool_id and date to the presenter. The answer arrives in
 * getToolSuccess, which fills the header, the coach line and the DisplayAdapter. The field type
 * picks the mode: 1 is filling and 2 is editing, only onEditClick switches it to 2, and state()
 * turns it into visibilities after each load. Image taps hand a module's image adapter to this
 * activity, and onActivityResult later writes uploaded URLs back into it.
 */
package net.pelronix.unified.activity.work;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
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
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;

import java.util.ArrayList;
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

public class PhysicalTestActivity extends PresenteActivity<PhysicalTestContract.Presenter>
        implements PhysicalTestContract.View {

    /**
     * Keys for the launch extras: the show overloads write them and initArgs reads them back.
     */
    private static final String PID = "PID";

    private static final String NAME = "NAME";

    /**
     * The status extra travels under the key "ID", so any caller that builds its own Intent must
     * use that string for the status.
     */
    private static final String STATUS = "ID";

    private static final String TOOL_ID = "TOOL_ID";

    /**
     * The value under this key is read into isHistory, not into type; a value of 2 hides save and
     * edit and shows the member stored with the tool.
     */
    private static final String TYPE = "TYPE";

    private static final String USER_ID = "USER_ID";

    private static final String USERNAME = "USERNAME";

    private static final String USERSEX = "USERSEX";

    private static final String USERHEAD = "USERHEAD";

    /**
     * Static, so one flag serves every instance: initWidget sets it true and onResume spends it on
     * a single requestData, so any code that sets it true forces a reload on the next resume.
     */
    public static boolean isRefrash = true;

    @BindView(R.id.txt_questionnaire_name)
    TextView mQuestionnaireName;

    @BindView(R.id.im_portrait)
    PortraitView mPortrait;

    @BindView(R.id.txt_name)
    TextView mName;

    @BindView(R.id.txt_sex)
    TextView mSex;

    @BindView(R.id.switch_compat)
    SwitchCompat mSwitch;

    @BindView(R.id.lay_total_container)
    LinearLayout mLaySwitch;

    @BindView(R.id.txt_select_date)
    TextView mDate;

    @BindView(R.id.recycler_view)
    RecyclerView mRecycler;

    @BindView(R.id.recycler_view_image)
    RecyclerView mRecyclerViewImage;

    @BindView(R.id.txt_add)
    TextView mAdd;

    @BindView(R.id.txt_coach_txt)
    TextView mCoachTxt;

    // 教练头像
    @BindView(R.id.im_portrait_coach)
    PortraitView mPortraitCoach;

    @BindView(R.id.lay_coach)
    LinearLayout mLayCoach;

    @BindView(R.id.mumber)
    LinearLayout mMumber;

    @BindView(R.id.txt_open_to)
    TextView mOpenTo;

    @BindView(R.id.txt_save)
    TextView mFinish;

    @BindView(R.id.txt_edit)
    TextView mEdit;

    /**
     * Sent as "pid" by requestData. The value "14" switches the add button to data mode, and
     * onEditClick sets it to "13" for any status other than "2".
     */
    private String pid = "";

    //是否历史记录
    private int isHistory = 1;

    private String requestToolId = "";

    /**
     * Starts from the TOOL_ID extra, then is overwritten by each getTool response, by the id
     * copyTool returns, or by myToolId on edit. Add does nothing and save refuses while it is
     * empty.
     */
    private String toolId = "";

    /**
     * Stays "" unless a non-empty status extra arrives, so the equals call in onEditClick never
     * sees null.
     */
    private String status = "";

    /**
     * 1 means filling for a member (rows read-only), 2 means editing the template; only
     * onEditClick changes it.
     */
    private int type = 1;

    /**
     * Id of an existing own copy taken from getTool; when it is positive, edit reuses it instead
     * of calling copyTool.
     */
    private int myToolId = 0;

    /**
     * Holds the modules ("sub") of the loaded tool; save sends its whole data list, including any
     * values the user entered.
     */
    DisplayAdapter mAdapter;

    /**
     * Set by the image-click callback to the adapter of the module tapped last; null until the
     * first tap, and onActivityResult writes upload results into it.
     */
    CommonAdapter<WorkWarehouseDetailModel.ListBean.ValueBean> mImageAdapter;

    /**
     * The tapped module's own value list; after each upload it is rewritten from mImageAdapter so
     * it matches the images shown.
     */
    List<WorkWarehouseDetailModel.ListBean.ValueBean> mList;

    /**
     * Stays "" unless the date picker is used, and the date row is hidden in initWidget; it is
     * sent with getTool and with save.
     */
    String dateTime = "";

    /**
     * Built on the first getOpenList response and reused on later taps, so the open-to list is
     * fetched once per activity.
     */
    OptionsPickerView pickerView;

    private PopupWindow pop;

    /**
     * Sent on save; replaced by the getTool response when it carries an open_name, or by the
     * option picked in the picker.
     */
    private String openId = "0";
    private String openName = "所有人";

    /**
     * Empty means no member is chosen; in mode 1, save is refused until a member is picked.
     */
    private String userId = "";

    private String userName = "";
    private String userHead = "";
    private String userSex = "";

    /**
     * Opens by category pid alone; toolId stays empty until a getTool response supplies one.
     */
    public static void show(Context context, String pid, String name) {
        Intent intent = new Intent(context, PhysicalTestActivity.class);
        intent.putExtra(PID, pid);
        intent.putExtra(NAME, name);
        context.startActivity(intent);
    }

    /**
     * The id goes under TOOL_ID, not PID, and type ends up in isHistory.
     */
    public static void show(Context context, String pid, String name, int type) {
        Intent intent = new Intent(context, PhysicalTestActivity.class);
        intent.putExtra(TOOL_ID, pid);
        intent.putExtra(NAME, name);
        intent.putExtra(TYPE, type);
        context.startActivity(intent);
    }

    /**
     * Like the overload above, plus a status that onEditClick compares with "2".
     */
    public static void show(Context context, String pid, String name, int type, String status) {
        Intent intent = new Intent(context, PhysicalTestActivity.class);
        intent.putExtra(TOOL_ID, pid);
        intent.putExtra(NAME, name);
        intent.putExtra(TYPE, type);
        intent.putExtra(STATUS, status);
        context.startActivity(intent);
    }

    /**
     * Preselects a member, whose name, sex and head show in initWidget before any data arrives.
     */
    public static void show(Context context, String pid, String name, String userName, String userSex, String userHead, String userId) {
        Intent intent = new Intent(context, PhysicalTestActivity.class);
        intent.putExtra(PID, pid);
        intent.putExtra(NAME, name);
        intent.putExtra(USERNAME, userName);
        intent.putExtra(USERSEX, userSex);
        intent.putExtra(USERHEAD, userHead);
        intent.putExtra(USER_ID, userId);
        context.startActivity(intent);
    }

    /**
     * Tool id, history flag and a preselected member together.
     */
    public static void show(Context context, String pid, String name, int type, String userName, String userSex, String userHead, String userId) {
        Intent intent = new Intent(context, PhysicalTestActivity.class);
        intent.putExtra(TOOL_ID, pid);
        intent.putExtra(TYPE, type);
        intent.putExtra(NAME, name);
        intent.putExtra(USERNAME, userName);
        intent.putExtra(USERSEX, userSex);
        intent.putExtra(USERHEAD, userHead);
        intent.putExtra(USER_ID, userId);
        context.startActivity(intent);
    }

    private String name;

    @Override
    protected boolean initArgs(Bundle bundle) {
        // Extras are read only when the bundle is non-null. Each string replaces its default only
        // when non-empty, and the four member fields are copied only when USER_ID is present.
        if (bundle != null) {
            name = getIntent().getStringExtra(NAME);
            if (CheckUtil.isNotEmpty(getIntent().getStringExtra(PID))) {
                pid = getIntent().getStringExtra(PID);
            }
            if (CheckUtil.isNotEmpty(getIntent().getStringExtra(TOOL_ID))) {
                toolId = getIntent().getStringExtra(TOOL_ID);
            }
            // Defaults to 1 when no TYPE extra is present.
            isHistory = getIntent().getIntExtra(TYPE, 1);
            if (CheckUtil.isNotEmpty(getIntent().getStringExtra(USER_ID))) {
                userId = getIntent().getStringExtra(USER_ID);
                userName = getIntent().getStringExtra(USERNAME);
                userSex = getIntent().getStringExtra(USERSEX);
                userHead = getIntent().getStringExtra(USERHEAD);
            }
            if (CheckUtil.isNotEmpty(getIntent().getStringExtra(STATUS))) {
                status = getIntent().getStringExtra(STATUS);
            }
        }
        return super.initArgs(bundle);
    }

    @Override
    protected void initWidget() {
        super.initWidget();

        setTitleImage(R.mipmap.ydcs);
        // With history flag 2, both save and edit stay hidden; otherwise save shows and edit is
        // left to state().
        if (isHistory == 2) {
            mFinish.setVisibility(View.GONE);
            mEdit.setVisibility(View.GONE);
        } else {
            mFinish.setVisibility(View.VISIBLE);
        }

        mDate.setVisibility(View.GONE);

        // The adapter starts empty; rows arrive in getToolSuccess.
        mAdapter = new DisplayAdapter(PhysicalTestActivity.this, null);
        // The callback passes the tap position, the module's value list, its image adapter and
        // id1, which goes on to ShowLargerActivity. Keeping list and adapter is what lets
        // onActivityResult put uploads into the right module.
        mAdapter.setImageClick((pos, list, adapter, id1) -> {
            mList = list;
            mImageAdapter = adapter;
            LogUtil.getInstance().e(new Gson().toJson(list));
            // A value of "123" marks the add tile. With no items yet, a bottom menu offers the
            // choice; otherwise the first item fixes the media type, so a module holding .mp4
            // files only adds videos.
            if ("123".equals(mImageAdapter.getDataByPosition(pos).getValue())) {
                if (mList.size() == 0) {
                    BottomMenu bottomMenu = new BottomMenu(PhysicalTestActivity.this);
                    bottomMenu.showPopupWindow(mRecycler);
                    // The window is dimmed to 0.5 while the menu is open, and the dismiss listener
                    // sets it back to 1.
                    WindowManager.LayoutParams params = PhysicalTestActivity.this.getWindow().getAttributes();
                    params.alpha = 0.5f;
                    PhysicalTestActivity.this.getWindow().setAttributes(params);
                    bottomMenu.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            WindowManager.LayoutParams params = PhysicalTestActivity.this.getWindow().getAttributes();
                            params.alpha = 1f;
                            PhysicalTestActivity.this.getWindow().setAttributes(params);
                        }
                    });
                } else if (mList.get(0).getValue().indexOf(".mp4") > -1) {
                    // The selection limit counts the add tile: 2 images plus the tile give 6-3 = 3
                    // more picks. Results return with CHOOSE_REQUEST.
                    PictureSelector.create(PhysicalTestActivity.this)
                            .openGallery(PictureMimeType.ofVideo())
                            .loadImageEngine(GlideEngine.createGlideEngine())
                            .maxSelectNum(6-mImageAdapter.getDatas().size())
                            .minSelectNum(1)
                            .selectionMode(PictureConfig.MULTIPLE)
                            .forResult(PictureConfig.CHOOSE_REQUEST);
                } else {
                    PictureSelector.create(PhysicalTestActivity.this)
                            .openGallery(PictureMimeType.ofImage())
                            .loadImageEngine(GlideEngine.createGlideEngine())
                            .maxSelectNum(6-mImageAdapter.getDatas().size())
                            .minSelectNum(1)
                            .imageSpanCount(4)
                            .selectionMode(PictureConfig.MULTIPLE)
                            .forResult(PictureConfig.CHOOSE_REQUEST);
                }
            } else {
                // Images are gathered for the large viewer, leaving out the add tile. Only the
                // tapped video starts an external player.
                ArrayList<WorkWarehouseDetailModel.ListBean.ValueBean> valueBeans = new ArrayList<>();
                if (CheckUtil.isListNotEmpty(mImageAdapter.getAllData())) {
                    for (WorkWarehouseDetailModel.ListBean.ValueBean valueBean : mImageAdapter.getAllData()) {
                        if (!"123".equals(valueBean.getValue())) {
                            if (valueBean.getValue().indexOf(".mp4") > -1) {
                                // Skips every video except the tapped one, so only that one starts
                                // a player.
                                if (valueBean != mImageAdapter.getDataByPosition(pos)) {
                                    continue;
                                }
                                Uri uri = Uri.parse(Constant.imgUrl(mImageAdapter.getDataByPosition(pos).getValue()));
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                intent.setDataAndType(uri, "video/*");
                                try {
                                    startActivity(intent);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                valueBeans.add(valueBean);
                            }
                        }
                    }
                    // The large viewer opens only when the module holds at least one image.
                    if (valueBeans.size() > 0) {
                        LogUtil.getInstance().e(new Gson().toJson(valueBeans));
                        ShowLargerActivity.show(PhysicalTestActivity.this, valueBeans, pos, id1);
                    }
                }
            }
        });

        // The switch's new checked state is sent as copy type "1" (checked) or "2";
        // copyToolSuccess reloads, and getToolSuccess then sets the switch from button_status.
        mSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Map<String, Object> map = new HashMap<>();
                map.put("tool_id", toolId);
                map.put("type", mSwitch.isChecked() ? "1" : "2");
                LogUtil.getInstance().e(map.toString());
                mPresenter.copyTool(map);
            }
        });

        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.setAdapter(mAdapter);

        // Makes the first onResume after creation load the tool.
        isRefrash = true;

        // onAddClick branches on this label text, so changing either string changes what add does.
        mAdd.setText("14".equals(pid) ? "添加数据" : "添加模块");

        // Built once here; onAddClick and getCategoryListSuccess rely on healthDataAdapter and
        // healthDataDialog being non-null.
        initHealthDataDialog();

        if (CheckUtil.isNotEmpty(userId)) {
            mName.setText(userName);
            // Only "1" shows 男; any other value, null included, shows 女.
            mSex.setText("1".equals(userSex) ? "男" : "女");
            mPortrait.setup(Glide.with(this), userHead);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared before the request, so later resumes skip reloading until something
        // sets it again.
        if (isRefrash) {
            isRefrash = false;
            requestData();
        }
    }

    @OnClick(R.id.lay_open_to)
    void onOpenToClick() {

        // The first tap fetches the options, and getOpenListSuccess builds and shows the picker;
        // later taps reuse it.
        if (pickerView != null) {
            pickerView.show();
        } else {
            Map<String, Object> map = new HashMap<>();
            mPresenter.getOpenList(map);
        }

    }


    @OnClick(R.id.txt_add)
    void onAddClick() {
        // Ignored until a tool id is known.
        if (CheckUtil.isEmpty(toolId)) {
            return;
        }
        if ("添加数据".equals(mAdd.getText().toString())) {
            // Categories are fetched only while the list is empty; later opens reuse the loaded
            // list and its checked item.
            if (healthDataAdapter.getDatas().size() == 0) {
                Map<String, Object> map = new HashMap<>();
                map.put("type", "healthy");
                mPresenter.getCategoryList(map);
            } else {
                healthDataDialog.show();
            }
        } else {
            // Request 8000 comes back through onActivityResult, which reloads on RESULT_OK.
            Intent intent = new Intent(PhysicalTestActivity.this, AddModuleActivity.class);
            intent.putExtra("WORK_ID", toolId);
            intent.putExtra("IS_TYPE", "1");
            startActivityForResult(intent, 8000);
        }

    }

    @OnClick(R.id.txt_save)
    void onSaveClick() {
        // Checks run in order: member (mode 1 only), tool id, then at least one module. In mode 2,
        // a template can be saved without a member.
        if (type == 1 && CheckUtil.isEmpty(userId)) {
            ToastUitl.showShort(PhysicalTestActivity.this, "请选择会员");
            return;
        }
        if (CheckUtil.isEmpty(toolId)) {
            ToastUitl.showShort(PhysicalTestActivity.this, "数据错误");
            return;
        }

        if (CheckUtil.isListEmpty(mAdapter.getAllData())) {
            ToastUitl.showShort(PhysicalTestActivity.this, "请添加模版");
            return;
        }
        // user_name is taken from the header text, so it is whatever label is showing. sub carries
        // the adapter's rows with their entered values.
        ConfigureMemberInformationReqModel model = new ConfigureMemberInformationReqModel();
        model.setOpen_id(openId);
        model.setOpen_name(openName);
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

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_physical_test;
    }

    @Override
    public void physicalTestSuccess(BaseModel model) {
        // Only closes the loading dialog.
        dismissLoadingDialog();
    }

    CommonAdapter<CategoryListModel.ListBean> healthDataAdapter;
    BaseDialog healthDataDialog;

    void initHealthDataDialog() {

        // A bottom dialog with a search field, a single-select category list and a confirm button
        // that adds one data module.
        healthDataDialog = new BaseDialog(this) {
            @Override
            public int getLayoutResId() {
                return R.layout.dialog_qualification_certificate;
            }
        };

        healthDataDialog.findViewById(R.id.txt_cancel).setOnClickListener(view -> healthDataDialog.dismiss());

        EditText mContent = (EditText) healthDataDialog.findViewById(R.id.edit_content);
        // The keyboard action re-queries categories; an empty field sends no keyword. Returning
        // false lets the default action handling go on.
        mContent.setOnEditorActionListener((s, i, keyEvent) -> {
            String content = mContent.getText().toString();
            Map<String, Object> map = new HashMap<>();
            map.put("type", "healthy");
            if (CheckUtil.isNotEmpty(content)) {
                map.put("keyword", content);
            }
            mPresenter.getCategoryList(map);
            return false;
        });

        healthDataAdapter = new CommonAdapter<CategoryListModel.ListBean>(PhysicalTestActivity.this,
                R.layout.item_education) {
            @Override
            protected void convert(ViewHolder mHolder, final CategoryListModel.ListBean item,
                                   final int position) {
                TextView view = (TextView) mHolder.getView(R.id.txt_name);
                view.setBackgroundResource(item.isCheck() ? R.drawable.sel_btn_bg_theme_8 :
                        R.drawable.sel_btn_bg_white_8);
                view.setTextColor(getResources().getColor(item.isCheck() ? R.color.white :
                        R.color.font_color));
                mHolder.setText(R.id.txt_name, item.getName());

                // Single selection: all checks are cleared before the tapped item is checked.
                // Tapping the checked item does nothing, so a selection can't be undone by tapping
                // it.
                mHolder.getView(R.id.txt_name).setOnClickListener(view1 -> {
                    if (!item.isCheck()) {
                        for (CategoryListModel.ListBean bean : healthDataAdapter.getAllData()) {
                            bean.setCheck(false);
                        }
                        item.setCheck(true);
                        healthDataAdapter.notifyDataSetChanged();
                    }
                });
            }
        };

        RecyclerView mRecyclerView = (RecyclerView) healthDataDialog.findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(healthDataAdapter);

        healthDataDialog.findViewById(R.id.txt_affirm).setOnClickListener(view -> {
            String healthData = "";
            // Takes the name of the checked item; when none is checked it stays "" and a toast
            // asks for a choice.
            for (CategoryListModel.ListBean bean : healthDataAdapter.getAllData()) {
                if (bean.isCheck()) {
                    healthData = bean.getName();
                }
            }
            if (CheckUtil.isEmpty(healthData)) {
                ToastUitl.showShort(PhysicalTestActivity.this, "请选择健康数据");
            } else {
                healthDataDialog.dismiss();
                List<AddModuleModel.ListBean> list = new ArrayList<>();

                // Sends one "add_data" module titled with the chosen name, with is_type "1" as
                // AddModuleActivity also receives; addModuleSuccess reloads.
                AddModuleReqModel model = new AddModuleReqModel();
                model.setTool_id(toolId);
                model.setIs_type("1");
                AddModuleModel.ListBean bean = new AddModuleModel.ListBean();
                bean.setType("add_data");
                bean.setTitle(healthData);
                list.add(bean);
                model.setSub(list);
                LogUtil.getInstance().e(new Gson().toJson(model));
                mPresenter.addModule(model);
            }
        });

        healthDataDialog.setGravity(Gravity.BOTTOM);
    }

    @Override
    public void getCategoryListSuccess(CategoryListModel model) {
        dismissLoadingDialog();

        // Each response replaces the list and its selection, and the dialog is shown again, also
        // after a search made while it is open.
        healthDataAdapter.clearData();
        healthDataAdapter.addAllData(model.getList());
        healthDataDialog.show();
    }

    @Override
    public void setConfigureMemberInformationSuccess(BaseModel model) {
        dismissLoadingDialog();
        ToastUitl.showShort(PhysicalTestActivity.this, "保存成功");
        // Closes the screen after a successful save.
        finish();
    }

    @OnClick({R.id.lay_portrait, R.id.im_portrait})
    void onPortraitClick() {
        Intent intent = new Intent(PhysicalTestActivity.this, SelectMemberActivity.class);
        // The picked member returns through request 10000, handled in onActivityResult.
        intent.putExtra("TYPE", 1);
        startActivityForResult(intent, 10000);
    }

    @OnClick(R.id.txt_select_date)
    void onSelectDateClick() {

        OnTimeSelectListener listener = (date, v) -> {
            // dateTime keeps yyyy-MM-dd for requests, while the label uses the display format from
            // DateUtil.
            dateTime = DateUtil.date2Strtime(date, "yyyy-MM-dd");
            mDate.setText(DateUtil.timeStampYearMonthDay(date));
        };

        PickerViewUtil.initYearMonthDayPicker(this, listener).show();
    }

    @Override
    public void getOpenListSuccess(OpenListModel model) {
        dismissLoadingDialog();

        // The lambda captures this response's model and uses only the first-level index to read
        // open_id and open_name.
        pickerView =
                new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
                    //返回的分别是三个级别的选中位置
                    String tx = model.getList().get(options1).getPickerViewText();
                    openId = model.getList().get(options1).getOpen_id();
                    openName = model.getList().get(options1).getOpen_name();
                    mOpenTo.setText(tx);
                })
                        .setSubmitColor(getResources().getColor(R.color.theme_color))
                        .setCancelColor(getResources().getColor(R.color.theme_color))
                        .setTitleBgColor(getResources().getColor(R.color.custom_text_bg_color))
                        .setTitleSize(18)
                        .setTextColorCenter(getResources().getColor(R.color.theme_color))
                        .build();
        // Each list item gives its own label through getPickerViewText.
        pickerView.setPicker(model.getList());

        pickerView.show();
    }

    @Override
    protected void requestData() {
        super.requestData();
        Map<String, Object> map = new HashMap<>();
        // An empty pid is sent as "". On the first load toolId may also be empty, and the response
        // then supplies it.
        map.put("pid", CheckUtil.isEmpty(pid) ? "" : pid);
        map.put("tool_id", toolId);
        map.put("date", dateTime);
        LogUtil.getInstance().e(map.toString());
        mPresenter.getTool(map);
    }

    @Override
    public void getToolSuccess(GetToolModel model) {
        dismissLoadingDialog();

        LogUtil.getInstance().e(new Gson().toJson(model.getSub()));
        // A button_status of 1 checks the switch; any other value unchecks it.
        mSwitch.setChecked(model.getButton_status() == 1);
        mQuestionnaireName.setText(model.getFull_name());

        // The server's open setting replaces the local one only when open_name is present;
        // otherwise the default or the picked option stays.
        if (CheckUtil.isNotEmpty(model.getOpen_name())) {
            openId = model.getOpen_id();
            openName = model.getOpen_name();
            mOpenTo.setText(model.getOpen_name());
        }

        // Applied after each load, so a switch of type takes effect on the next response.
        state();

        if (isHistory == 2) {
            mPortrait.setup(Glide.with(this), Constant.imgUrl(model.getUser_head()));
            // With no user name, the prompt label shows instead.
            mName.setText(CheckUtil.isEmpty(model.getUser_name()) ? "请选择会员" : model.getUser_name());
        }

        if (CheckUtil.isNotEmpty(model.getCoach_name())) {
            mLayCoach.setVisibility(View.VISIBLE);
            // The format string combines the coach's name and the formatted create time.
            mCoachTxt.setText(String.format("%s于%s提供", model.getCoach_name(),
                    DateUtil.timeStampDate(model.getCreate_time())));
            mPortraitCoach.setup(Glide.with(this), Constant.imgUrl(model.getCoach_head()));
        } else {
            mLayCoach.setVisibility(View.GONE);
        }

        // From here on, save, add and copy use the tool id from the server.
        toolId = model.getTool_id();
        myToolId = model.getMy_tool_id();

        // Rows are replaced only when the response has modules; an empty sub leaves the previous
        // rows in place.
        if (CheckUtil.isListNotEmpty(model.getSub())) {
            mAdapter.clearData();
            mAdapter.addAllData(model.getSub());
        }
    }

    /**
     * Mode 1 shows read-only rows and the member row, and hides add and the switch; edit shows
     * only when the history flag is 1. Mode 2 shows editable rows, add and the switch, and hides
     * the member row and edit.
     */
    public void state() {
        if (type == 1) {
            if (isHistory == 1) {
                mEdit.setVisibility(View.VISIBLE);
            }
            mAdd.setVisibility(View.GONE);
            mAdapter.setUpdate(false);
            mLaySwitch.setVisibility(View.GONE);
            mMumber.setVisibility(View.VISIBLE);
        } else {
            mEdit.setVisibility(View.GONE);
            mAdd.setVisibility(View.VISIBLE);
            mAdapter.setUpdate(true);
            mLaySwitch.setVisibility(View.VISIBLE);
            mMumber.setVisibility(View.GONE);
        }
    }

    @Override
    public void copyToolSuccess(OtherModel model) {
        dismissLoadingDialog();
        LogUtil.getInstance().e(new Gson().toJson(model));
        ToastUitl.showShort(PhysicalTestActivity.this, "修改成功");
        // Switches to the copy's id when one is returned, so the reload shows the copy.
        if (CheckUtil.isNotEmpty(model.getTool_id())) {
            toolId = model.getTool_id();
        }
        requestData();
    }

    @Override
    public void addModuleSuccess(BaseModel model) {
        dismissLoadingDialog();
        ToastUitl.showShort(PhysicalTestActivity.this, "添加成功");
        requestData();
    }

    @OnClick(R.id.txt_edit)
    void onEditClick() {

        // type is set first so that the next getToolSuccess applies the editing layout.
        type = 2;
        // With status "2", an existing own copy is reloaded when myToolId is positive; otherwise
        // copyTool with type "1" runs and copyToolSuccess reloads. Any other status sets pid to
        // "13" and reloads.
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so cancelling a picker leaves everything unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                // 选择器回调
                if (data != null) {
                    showLoading();
                    // Upload runs in the background behind a loading dialog; failure only shows a
                    // toast and leaves the images unchanged.
                    UploadImageHelp.uploadImageList(PictureSelector.obtainMultipleResult(data),
                            new DataSource.Callback<UploadImageModel>() {
                                @Override
                                public void onDataNotAvailable(String strRes) {
                                    hideDialogLoading();
                                    ToastUitl.showShort(PhysicalTestActivity.this, "上传失败");
                                }

                                @Override
                                public void onDataLoaded(UploadImageModel uploadImageModel) {
                                    hideDialogLoading();
                                    LogUtil.getInstance().e("成功" + mImageAdapter.getDatas().size());
                                    LogUtil.getInstance().e("成功" + uploadImageModel.getUrl());
                                    // Each loaded URL replaces the trailing add tile. mList is
                                    // then rewritten without the tile, and the tile comes back
                                    // only below 5 items, so 4 images give 5 entries and 5 images
                                    // give none.
                                    mImageAdapter.removeData(mImageAdapter.getAllData().size()-1);
                                    mImageAdapter.addData(new WorkWarehouseDetailModel.ListBean.ValueBean(uploadImageModel.getUrl()));
                                    mList.clear();
                                    mList.addAll(mImageAdapter.getAllData());
                                    if (mImageAdapter.getDatas().size() < 5) {
                                        mImageAdapter.addData(new WorkWarehouseDetailModel.ListBean.ValueBean("123"));
                                    }
                                    LogUtil.getInstance().e("成功" + mImageAdapter.getDatas().size());
                                }
                            });
                }
            } else if (requestCode == 10000) {
                if (data != null) {
                    // Only result_type 2 carries a member, as a parcelable "bean". userId and the
                    // header change; userName and userSex keep their earlier values, and save
                    // reads the name from the header.
                    int resultType = data.getIntExtra("result_type", 0);
                    if (resultType == 2) {
                        UserListModel.ListBean model = data.getParcelableExtra("bean");
                        LogUtil.getInstance().e(model.getGender());
                        userId = model.getId();
                        mPortrait.setup(Glide.with(this), Constant.imgUrl(model.getUser_head()));
                        mName.setText(model.getUser_name());
                        mSex.setText("1".equals(model.getGender())?"男":"女");
                    }
                }
            } else if (requestCode == 8000) {
                // A module was added in AddModuleActivity, so the tool is reloaded.
                requestData();
            }
        }
    }
}
