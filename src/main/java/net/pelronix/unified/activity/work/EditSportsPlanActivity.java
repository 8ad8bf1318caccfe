/*
 * Edits a member's sports plan: it loads a plan through the presenter's getTool call, fills the
 * member header, cycle label, coach row and module list from the response, and saves the edited
 * modules with setConfigureMemberInformation. The fields pid, toolId, cycleId, userId and dateTime
 * make up the query that requestData sends, and most actions change one of them and then call
 * requestData again, so the screen is always redrawn from the server. Member picking, module
 * adding and media picking start other activities, whose results come back through
 * onActivityResult. Copying a plan or toggling its open switch goes through copyTool, whose
 * success handler stores the returned id and reloads.
 */
package net.pelronix.unified.activity.work;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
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
import net.qiujuer.italker.common.Constant;
import net.qiujuer.italker.common.widget.PortraitView;
import net.qiujuer.italker.factory.data.DataSource;
import net.qiujuer.italker.factory.help.UploadImageHelp;
import net.qiujuer.italker.factory.model.BaseModel;
import net.qiujuer.italker.factory.model.common.UploadImageModel;
import net.qiujuer.italker.factory.model.member.UserListModel;
import net.qiujuer.italker.factory.model.req.ConfigureMemberInformationReqModel;
import net.qiujuer.italker.factory.model.welcome.CategoryListModel;
import net.qiujuer.italker.factory.model.work.GetToolModel;
import net.qiujuer.italker.factory.model.work.OtherModel;
import net.qiujuer.italker.factory.model.work.WorkWarehouseDetailModel;
import net.qiujuer.italker.factory.presenter.work.EditSportPlanContract;
import net.qiujuer.italker.factory.presenter.work.EditSportPlanPresenter;
import net.qiujuer.italker.utils.CheckUtil;
import net.qiujuer.italker.utils.DateUtil;
import net.qiujuer.italker.utils.LogUtil;
import net.qiujuer.italker.utils.ToastUitl;

/**
 * 运动计划编辑页
 */
public class EditSportsPlanActivity extends PresenteActivity<EditSportPlanContract.Presenter> implements EditSportPlanContract.View {
    /**
     * Intent extra keys written by the show overloads and read back in initArgs; each overload
     * fills only some of them.
     */
    private static final String PID = "PID";
    private static final String TOOL_ID = "TOOL_ID";
    private static final String TYPE = "TYPE";
    private static final String USER_ID = "USER_ID";
    private static final String USER_NAME = "";
    private static final String USER_HEAD = "USER_HEAD";
    private static final String USER_SEX = "USER_SEX";
    @BindView(R.id.im_portrait)
    PortraitView mPortrait;
    @BindView(R.id.txt_name)
    TextView mName;
    @BindView(R.id.txt_sex)
    TextView mSex;
    @BindView(R.id.txt_select_date)
    TextView mDate;
    @BindView(R.id.txt_add)
    TextView mAdd;
    @BindView(R.id.txt_cycle)
    TextView mCycle;
    @BindView(R.id.txt_save)
    TextView mFinish;
    @BindView(R.id.recycler_view)
    RecyclerView mRecycler;
    @BindView(R.id.txt_edit)
    TextView mEdit;
    @BindView(R.id.lay_total_container)
    LinearLayout mLaySwitch;
    @BindView(R.id.switch_compat)
    SwitchCompat mSwitch;
    @BindView(R.id.lay_coach)
    LinearLayout mLayCoach;
    @BindView(R.id.txt_open_to)
    TextView mOpenTo;
    @BindView(R.id.txt_coach_txt)
    TextView mCoachTxt;
    @BindView(R.id.im_portrait_coach)
    PortraitView mPortraitCoach;

    /**
     * Sent as "pid" in requestData; copyToolSuccess replaces it with the tool id returned by the
     * copy call.
     */
    private String pid = "";
    /**
     * Comes from the TYPE extra and defaults to 1 when the extra is absent; 2 hides the save
     * button.
     */
    private int isHistory = 1;
    private String requestToolId = "";// 传入的toolId
    /**
     * Holds the plan's modules; getToolSuccess refills it, and onSaveClick sends its data as the
     * request's sub list.
     */
    DisplayAdapter mAdapter;
    /**
     * Stays an empty string until a date is picked, and is then sent as "date" on every load and
     * save.
     */
    String dateTime = "";
    private String userId = "";
    /**
     * Set from the getTool response or from the cycle picker; saving is refused while it is empty,
     * and getCategoryListSuccess parses it as an int.
     */
    private String cycleId = "";
    /**
     * Updated from a getTool response only when that response carries a non-empty tool id, so an
     * empty value keeps the previous one.
     */
    private String toolId = "";// 内部的toolId
    private int myToolId = 0;// 自己的toolId (大于0时直接加载，反之走复制接口)
    private String userName;
    private String userSex;
    private String userHead;
    /**
     * Taken from the most recent image click in any module row, so the upload callback writes into
     * the row that opened the media picker.
     */
    CommonAdapter<WorkWarehouseDetailModel.ListBean.ValueBean> mImageAdapter;
    List<WorkWarehouseDetailModel.ListBean.ValueBean> mPhotoList;
    /**
     * Built on the first cycle click; later clicks show the same picker without fetching
     * categories again.
     */
    OptionsPickerView pickerView;

    /**
     * Opens the plan by pid; passing type 2 opens it read-only with the save button hidden.
     */
    public static void show(Context context, String pid, int type) {
        Intent intent = new Intent(context, EditSportsPlanActivity.class);
        intent.putExtra(PID, pid);
        intent.putExtra(TYPE, type);
        context.startActivity(intent);
    }

    public static void show(String toolId, Context context) {
        Intent intent = new Intent(context, EditSportsPlanActivity.class);
        intent.putExtra(TOOL_ID, toolId);
        context.startActivity(intent);
    }

    public static void show(Context context, String pid) {
        Intent intent = new Intent(context, EditSportsPlanActivity.class);
        intent.putExtra(PID, pid);
        context.startActivity(intent);
    }

    /**
     * Opens the plan with a member already chosen, so the header shows that member at once.
     */
    public static void show(Context context, String pid, String userId, String userHead, String userName, String
            userSex) {
        Intent intent = new Intent(context, EditSportsPlanActivity.class);
        intent.putExtra(PID, pid);
        intent.putExtra(USER_ID, userId);
        intent.putExtra(USER_NAME, userName);
        intent.putExtra(USER_HEAD, userHead);
        intent.putExtra(USER_SEX, userSex);
        context.startActivity(intent);
    }

    @Override
    protected boolean initArgs(Bundle bundle) {
        if (null != bundle) {
            isHistory = getIntent().getIntExtra(TYPE, 1);
            if (CheckUtil.isNotEmpty(getIntent().getStringExtra(PID))) {
                pid = getIntent().getStringExtra(PID);
            }
            if (CheckUtil.isNotEmpty(getIntent().getStringExtra(TOOL_ID))) {
                requestToolId = getIntent().getStringExtra(TOOL_ID);
            }
            if (CheckUtil.isNotEmpty(getIntent().getStringExtra(USER_ID))) {
                userId = getIntent().getStringExtra(USER_ID);
                userName = getIntent().getStringExtra(USER_NAME);
                userHead = getIntent().getStringExtra(USER_HEAD);
                userSex = getIntent().getStringExtra(USER_SEX);
            }
        }
        return super.initArgs(bundle);
    }

    @OnClick(R.id.txt_edit)
    void onEditClick() {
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
    }


    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_edit_sports_plan;
    }

    @Override
    protected void initWidget() {
        super.initWidget();

        setTitleImage(R.mipmap.yundongjihuabianji);
        mFinish.setVisibility(isHistory == 2 ? View.GONE : View.VISIBLE);// 2是历史
        // The header is filled only when a member came in through the intent; userSex "1" shows
        // male, and any other value, null included, shows female.
        if (CheckUtil.isNotEmpty(userId)) {
            mPortrait.setup(Glide.with(this), Constant.imgUrl(userHead));
            mName.setText(userName);
            mSex.setText("1".equals(userSex) ? "男" : "女");
        }
        mDate.setVisibility(View.GONE);
        // Starts with no data; getToolSuccess fills it once the first load returns.
        mAdapter = new DisplayAdapter(this, null);
        mAdapter.setImageClick(new DisplayAdapter.ImageClick() {
            @Override
            public void imageClick(int position, List<WorkWarehouseDetailModel.ListBean.ValueBean> list, CommonAdapter<WorkWarehouseDetailModel.ListBean.ValueBean> adapter, String textTitle) {
                mPhotoList = list;
                mImageAdapter = adapter;
                // A value of "123" marks the add tile at the end of an image row: tapping it opens
                // a picker, while tapping any other item views it.
                if ("123".equals(mImageAdapter.getDataByPosition(position).getValue())) {
                    // With no media yet, a bottom menu offers the choice, and the window is dimmed
                    // to alpha 0.5 until the menu is dismissed.
                    if (mPhotoList.size() == 0) {
                        // 显示文件
                        BottomMenu bottomMenu = new BottomMenu(EditSportsPlanActivity.this);
                        bottomMenu.showPopupWindow(mRecycler);
                        WindowManager.LayoutParams lp = getWindow().getAttributes();
                        lp.alpha = 0.5f;
                        getWindow().setAttributes(lp);
                        bottomMenu.setOnDismissListener(new PopupWindow.OnDismissListener() {
                            @Override
                            public void onDismiss() {
                                WindowManager.LayoutParams lp = getWindow().getAttributes();
                                lp.alpha = 1f;
                                getWindow().setAttributes(lp);
                            }
                        });
                    } else if (mPhotoList.get(0).getValue().indexOf(".mp4") > -1) {
                        PictureSelector.create(EditSportsPlanActivity.this)
                                .openGallery(PictureMimeType.ofVideo())
                                .loadImageEngine(GlideEngine.createGlideEngine())
                                .maxSelectNum(6 - mImageAdapter.getDatas().size())
                                .minSelectNum(1)
                                .selectionMode(PictureConfig.MULTIPLE)
                                .forResult(PictureConfig.CHOOSE_REQUEST);
                    } else {
                        PictureSelector.create(EditSportsPlanActivity.this)
                                .openGallery(PictureMimeType.ofImage())
                                .loadImageEngine(GlideEngine.createGlideEngine())
                                .maxSelectNum(6 - mImageAdapter.getDatas().size())
                                .minSelectNum(1)
                                .imageSpanCount(4)
                                .selectionMode(PictureConfig.MULTIPLE)
                                .forResult(PictureConfig.CHOOSE_REQUEST);
                    }
                } else {
                    // 查看大图
                    if (mImageAdapter.getDataByPosition(position).getValue().indexOf(".mp4") > -1) {
                        Uri uri = Uri.parse(Constant.imgUrl(mImageAdapter.getDataByPosition(position).getValue()));
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setDataAndType(uri, "video/*");
                        try {
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else
                        ShowLargerActivity.show(EditSportsPlanActivity.this, new ArrayList<>(list), position, textTitle);
                }
            }
        });
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.setAdapter(mAdapter);
        // The switch has already toggled when the click arrives, so isChecked gives the new state:
        // "1" when open, "2" when closed. The reply reloads through copyToolSuccess.
        mSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, Object> map = new HashMap<>();
                map.put("tool_id", toolId);
                map.put("type", mSwitch.isChecked() ? "1" : "2");// 	是否勾选打开 1是 2否
                mPresenter.copyTool(map);
            }
        });
        // The first load runs only after the adapter is attached, so the response has somewhere to
        // go.
        requestData();
    }

    @OnClick({R.id.im_portrait, R.id.line_user})
    void onPortraitClick() {
        Intent intent = new Intent(this, SelectMemberActivity.class);
        intent.putExtra("TYPE", 1);
        startActivityForResult(intent, 10000);
    }

    @OnClick(R.id.txt_add)
    void onAddClick() {
        if (CheckUtil.isEmpty(toolId)) {
            return;
        }
        Intent intent = new Intent(this, AddModuleActivity.class);
        intent.putExtra("WORK_ID", toolId);
        intent.putExtra("IS_TYPE", "1");
        startActivityForResult(intent, 8000);
    }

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

    @Override
    protected void requestData() {
        super.requestData();
        Map<String, Object> map = new HashMap<>();
        map.put("pid", CheckUtil.isEmpty(pid) ? "" : pid);
        map.put("date", dateTime);
        map.put("user_id", userId);
        map.put("tool_id", toolId);
        map.put("cycle_id", CheckUtil.isEmpty(cycleId) ? "" : cycleId);
        LogUtil.getInstance().e(map.toString());
        mPresenter.getTool(map);
    }

    @OnClick(R.id.txt_cycle)
    void onCycleClick() {
        if (pickerView != null) {
            pickerView.show();
        } else {
            Map<String, Object> map = new HashMap<>();
            map.put("type", "prescriptioncate");
            mPresenter.getCategoryList(map);
        }
    }

    @OnClick(R.id.txt_save)
    void onSaveClick() {
        if(CheckUtil.isEmpty(cycleId)){
            ToastUitl.showShort(this,"请选择运动周期");
            return;
        }
        if(CheckUtil.isEmpty(toolId)){
            ToastUitl.showShort(this,"数据错误");
            return;
        }
        if(CheckUtil.isEmpty(userId)){
            ToastUitl.showShort(this,"请选择会员");
            return;
        }
        if(CheckUtil.isListEmpty(mAdapter.getAllData())){
            ToastUitl.showShort(this,"请添加模版");
            return;
        }


        // The chosen cycle goes in as template_id, and the member name is taken from the header
        // label rather than from userName.
        ConfigureMemberInformationReqModel mReqModel = new ConfigureMemberInformationReqModel();
        mReqModel.setTool_id(toolId);
        mReqModel.setDate(dateTime);
        mReqModel.setTemplate_id(cycleId);
        mReqModel.setUser_name(mName.getText().toString());
        mReqModel.setUser_id(userId);
        mReqModel.setSub(mAdapter.getAllData());
        LogUtil.getInstance().e(new Gson().toJson(mReqModel));
        mPresenter.setConfigureMemberInformation(mReqModel);


    }

    @Override
    protected EditSportPlanContract.Presenter initPresenter() {
        return new EditSportPlanPresenter(this);
    }

    @Override
    public void editSportPlanSuccess(BaseModel baseModel) {
        dismissLoadingDialog();
    }

    @Override
    public void getToolSuccess(GetToolModel getToolModel) {
        dismissLoadingDialog();
        LogUtil.getInstance().e(new Gson().toJson(getToolModel));
        mAdapter.setUpdate(getToolModel.getIs_myself() == 1);
        mAdd.setVisibility(getToolModel.getIs_myself() == 1 ? View.VISIBLE : View.GONE);
        mEdit.setVisibility(getToolModel.getButton_type() == 2 ? View.VISIBLE : View.GONE);  // 2 显示复制按钮和打开开关
        mLaySwitch.setVisibility(getToolModel.getButton_type() == 2 ? View.VISIBLE : View.GONE);
        mSwitch.setChecked(getToolModel.getButton_status() == 1);// button_status1代表打开状态0为关闭
        mCycle.setText(getToolModel.getCycle_text());
        // The coach row appears only when a coach name is present and shows the name with the
        // create time formatted as a date.
        if(CheckUtil.isNotEmpty(getToolModel.getCoach_name())){
            mLayCoach.setVisibility(View.VISIBLE);
            mCoachTxt.setText(String.format("%s于%s提供",getToolModel.getCoach_name(), DateUtil.timeStampDate(getToolModel.getCreate_time())));
            mPortraitCoach.setup(Glide.with(this),Constant.imgUrl(getToolModel.getCoach_head()));
        }else{
            mLayCoach.setVisibility(View.GONE);

        }
        // Empty ids in the response do not overwrite the ones already held.
        if (CheckUtil.isNotEmpty(getToolModel.getTool_id()))
            toolId = getToolModel.getTool_id();
        if (CheckUtil.isNotEmpty(getToolModel.getCycle_id()))
            cycleId = getToolModel.getCycle_id();
        // Unlike toolId, this is overwritten on every response, so onEditClick always acts on the
        // latest value.
        myToolId = getToolModel.getMy_tool_id();
        LogUtil.getInstance().e("toolId" + toolId);
        // Cleared before refilling, so a reload replaces the modules instead of adding to them.
        mAdapter.clearData();
        if (CheckUtil.isListNotEmpty(getToolModel.getSub())) {
            LogUtil.getInstance().e(new Gson().toJson(getToolModel.getSub()));
            LogUtil.getInstance().e(String.valueOf(getToolModel.getSub().size()));
            mAdapter.addAllData(getToolModel.getSub());
        }

    }

    @Override
    public void getCategoryListSuccess(CategoryListModel categoryListModel) {
        dismissLoadingDialog();
        final ArrayList<ArrayList<CategoryListModel.ListBean.SubBean>> optionItem2 = new ArrayList<>();
        final ArrayList<CategoryListModel.ListBean> optionItem = new ArrayList<>();
        optionItem.addAll(categoryListModel.getList());
        for (int i = 0; i < categoryListModel.getList().size(); i++) {
            optionItem2.add(categoryListModel.getList().get(i).getSub());
        }
        //条件选择器初始化
        pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int option3, View v) {
                // The chosen sub-item's id becomes the cycleId, the label joins both names with
                // "·", and the plan reloads for that cycle.
                String one = optionItem.get(options1).getPickerViewText();
                String two = optionItem2.get(options1).get(options2).getPickerViewText();
                cycleId = String.valueOf(optionItem2.get(options1).get(options2).getId());
                mCycle.setText(String.format("%s·%s", one, two));
                requestData();
            }
        }).setSubmitColor(getResources().getColor(R.color.theme_color))
                .setCancelColor(getResources().getColor(R.color.theme_color))
                .setTitleBgColor(getResources().getColor(R.color.custom_text_bg_color))
                .setTextColorCenter(getResources().getColor(R.color.theme_color))
                .setTitleSize(18)
                .build();
        // Preselects the current cycle by scanning every sub-item for its id, and falls back to
        // (0, 0). For example, cycleId "7" found as sub-item 2 of category 1 gives (1, 2). If the
        // id appears more than once, the last match wins. cycleId must hold a numeric id here.
        int one = 0;
        int two = 0;
        if (!cycleId.isEmpty()) {
            int selectedCycleId = Integer.parseInt(cycleId);
            for (int i = 0; i < optionItem.size(); i++) {
                for (int j = 0; j < optionItem.get(i).getSub().size(); j++) {
                    if (optionItem.get(i).getSub().get(j).getId() == selectedCycleId) {
                        one = i;
                        two = j;
                    }
                }
            }
        }
        pickerView.setSelectOptions(one, two);
        pickerView.setPicker(optionItem, optionItem2);
        pickerView.show();

    }

    @Override
    public void copyToolSuccess(OtherModel otherModel) {
        dismissLoadingDialog();
        ToastUitl.showShort(this, "修改成功");
        if (CheckUtil.isNotEmpty(otherModel.getTool_id())) {
            pid = otherModel.getTool_id();
        }

        requestData();
    }

    @Override
    public void setConfigureMemberInformationSuccess(BaseModel baseModel) {
        dismissLoadingDialog();
        ToastUitl.showShort(this, "保存成功");

    }

    @Override
    protected void onActivityResult(int requestCode, final int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            if (intent != null) {// 选择的本地媒体
                // Uploads the picked media; the loading dialog is hidden on both success and
                // failure.
                showLoading();
                UploadImageHelp.uploadImageList(PictureSelector.obtainMultipleResult(intent), new DataSource.Callback<UploadImageModel>() {
                    @Override
                    public void onDataNotAvailable(String strRes) {
                        hideDialogLoading();
                        ToastUitl.showShort(EditSportsPlanActivity.this, "上传失败");
                    }

                    @Override
                    public void onDataLoaded(UploadImageModel uploadImageModel) {
                        hideDialogLoading();
                        LogUtil.getInstance().e("成功" + uploadImageModel.getUrl());
                        // On each successful upload the last item (the add tile) is removed, the
                        // new URL is added, the shared list is synced, and the tile comes back
                        // while fewer than 5 items remain. With 2 photos plus the tile: remove
                        // gives 2, add gives 3, and 3 < 5 brings the tile back for 4. With 4
                        // photos the row ends at 5 photos and no tile.
                        mImageAdapter.removeData(mImageAdapter.getAllData().size() - 1);
                        mImageAdapter.addData(new WorkWarehouseDetailModel.ListBean.ValueBean(uploadImageModel.getUrl()));
                        mPhotoList.clear();
                        mPhotoList.addAll(mImageAdapter.getAllData());
                        if (mImageAdapter.getDatas().size() < 5) {
                            mImageAdapter.addData(new WorkWarehouseDetailModel.ListBean.ValueBean("123"));
                        }
                    }
                });

            }
        } else if (requestCode == 10000) {
            if (intent != null) {
                int type = intent.getIntExtra("result_type", 0);
                LogUtil.getInstance().e(String.valueOf(type));
                // Only result_type 2 carries a chosen member; any other type leaves the current
                // member as it was.
                if (type == 2) {
                    UserListModel.ListBean bean = intent.getParcelableExtra("bean");
                    userId = bean.getId();
                    userName = bean.getUser_name();
                    userHead = bean.getUser_head();
                    userSex = bean.getSex();
                    mPortrait.setup(Glide.with(this), Constant.imgUrl(bean.getUser_head()));
                    mName.setText(bean.getUser_name());
                    mSex.setText("1".equals(bean.getGender()) ? "男" : "女");
                    requestData();
                }
            }
        } else if (requestCode == 8000) {
            // A module was added under the current toolId, so the list is reloaded to show it.
            requestData();
        }
    }
}
