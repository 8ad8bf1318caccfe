/*
 * Shows a member's exercise prescription as a list of editable sections and saves it back for that
 * member. The launch extras set the prescription id, tool id, member, template and a mode flag.
 * requestData turns these fields into a query map for the presenter's getTool; getToolSuccess then
 * refills the list and overwrites the member, template and tool fields from the response. Picking
 * a date, a template (sportListSuccess) or a member changes a field and calls requestData again.
 * Media tiles inside a section open a picker, and the picked files are uploaded before being
 * appended to the tapped section's image adapter.
 */
package net.pelronix.unified.activity.work;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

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
import net.pelronix.unified.activity.member.TestEvaluationReportActivity;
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
import net.qiujuer.italker.factory.model.work.GetToolModel;
import net.qiujuer.italker.factory.model.work.SportListModel;
import net.qiujuer.italker.factory.model.work.WorkWarehouseDetailModel;
import net.qiujuer.italker.factory.presenter.work.EditExercisePrescriptionContract;
import net.qiujuer.italker.factory.presenter.work.EditExercisePrescriptionPresenter;
import net.qiujuer.italker.utils.CheckUtil;
import net.qiujuer.italker.utils.DateUtil;
import net.qiujuer.italker.utils.LogUtil;
import net.qiujuer.italker.utils.ToastUitl;

public class EditExercisePrescriptionActivity
        extends PresenteActivity<EditExercisePrescriptionContract.Presenter>
        implements EditExercisePrescriptionContract.View {
    /**
     * Intent extra keys; the show overloads write them and initArgs reads them back.
     */
    private static final String ID = "ID";
    private static final String FNAME = "FNAME";
    private static final String FID = "FID";
    private static final String TOOL_ID = "TOOL_ID";
    private static final String TYPE = "TYPE";
    private static final String USER_ID = "USER_ID";
    private static final String USER_NAME = "";
    private static final String USER_HEAD = "USER_HEAD";
    private static final String USER_SEX = "USER_SEX";
    private String requestToolId = "";
    /**
     * Mode read from the TYPE extra, defaulting to 1. Value 2 hides the save button. Any value
     * other than 1 makes requestData query by tool_id only, ignoring date and template.
     */
    private int isHistory = 1;
    private int fid = 0;
    @BindView(R.id.txt_add)
    TextView mAdd;
    @BindView(R.id.txt_save)
    TextView mFinish;
    @BindView(R.id.recycler_view)
    RecyclerView mRecycler;
    @BindView(R.id.im_portrait)
    PortraitView mPortrait;
    @BindView(R.id.txt_name)
    TextView mName;
    @BindView(R.id.txt_sex)
    TextView mSex;
    @BindView(R.id.txt_time)
    TextView mTime;
    @BindView(R.id.txt_select_demo)
    TextView mSelectDemo;
    /**
     * Prescription id; sent as pid on every load and passed on to the sports library screen.
     */
    private String id = "";
    private String userId = "";
    private String userName;
    private String userHead;
    private String userSex;
    /**
     * Stays empty until a date is picked. While it is empty, loads query by tool_id and the date
     * label takes the server's date.
     */
    private String dateTime = "";
    /**
     * Template id, sent as template_id and required by save. It is set from the FID extra, the
     * template picker or each load response, and cleared when the date changes.
     */
    private String cycleId = "";
    private String toolName;
    private String fname;

    /**
     * Starts from the TOOL_ID extra and is replaced by any non-empty tool_id a load returns; add
     * and save both refuse to run while it is empty.
     */
    private String toolId = "";
    DisplayAdapter mAdapter;
    /**
     * Image adapter and list of the media tile tapped last, captured in imageClick. The upload
     * callback writes into them, so a picker result has to come after such a tap.
     */
    CommonAdapter<WorkWarehouseDetailModel.ListBean.ValueBean> mImageAdapter;
    List<WorkWarehouseDetailModel.ListBean.ValueBean> mPhotoList;

    /**
     * Each show overload starts this screen with a different subset of extras; initArgs leaves a
     * field at its default when its extra is missing.
     */
    public static void show(Context context, String id) {
        Intent intent = new Intent(context, EditExercisePrescriptionActivity.class);
        intent.putExtra(ID, id);
        context.startActivity(intent);
    }

    public static void show(String toolId, Context context) {
        Intent intent = new Intent(context, EditExercisePrescriptionActivity.class);
        intent.putExtra(TOOL_ID, toolId);
        context.startActivity(intent);
    }
    public static void show(Context context, String id, String toolId, int type) {
        Intent intent = new Intent(context, EditExercisePrescriptionActivity.class);
        intent.putExtra(ID, id);
        intent.putExtra(TOOL_ID, toolId);
        intent.putExtra(TYPE, type);
        context.startActivity(intent);
    }
    public static void show(Context context, String id, String userId, String userHead, String userName, String userSex) {
        Intent intent = new Intent(context, EditExercisePrescriptionActivity.class);
        intent.putExtra(ID, id);
        intent.putExtra(USER_ID, userId);
        intent.putExtra(USER_NAME, userName);
        intent.putExtra(USER_HEAD, userHead);
        intent.putExtra(USER_SEX, userSex);
        context.startActivity(intent);
    }

    public static void show(Context context, String id, String fname, String fid,boolean isItem) {
        Intent intent = new Intent(context, EditExercisePrescriptionActivity.class);
        intent.putExtra(ID, id);
        intent.putExtra(FNAME, fname);
        intent.putExtra(FID, fid);
        context.startActivity(intent);
    }

    public static void show(Context context, String id, String userId, String userHead, String userName, String userSex, String fname, String fid,boolean isItem) {
        Intent intent = new Intent(context, EditExercisePrescriptionActivity.class);
        intent.putExtra(ID, id);
        intent.putExtra(USER_ID, userId);
        intent.putExtra(USER_NAME, userName);
        intent.putExtra(USER_HEAD, userHead);
        intent.putExtra(USER_SEX, userSex);
        intent.putExtra(FNAME, fname);
        intent.putExtra(FID, fid);
        context.startActivity(intent);
    }

    public static void show(Context context, String id, String toolId, String userId, String userHead, String userName, String userSex, int type) {
        Intent intent = new Intent(context, EditExercisePrescriptionActivity.class);
        intent.putExtra(ID, id);
        intent.putExtra(TOOL_ID, toolId);
        intent.putExtra(USER_ID, userId);
        intent.putExtra(USER_NAME, userName);
        intent.putExtra(USER_HEAD, userHead);
        intent.putExtra(USER_SEX, userSex);
        intent.putExtra(TYPE, type);
        context.startActivity(intent);
    }

    @Override
    protected boolean initArgs(Bundle bundle) {
        // Values are read from getIntent(), not from the bundle, and only when a bundle is
        // present. Each string field is overwritten only when its extra is non-empty, so missing
        // ids stay "" rather than null. The member details are read only when USER_ID is present,
        // and FID only when FNAME is present.
        if (bundle != null) {
            isHistory = getIntent().getIntExtra(TYPE, 1);
            if (CheckUtil.isNotEmpty(getIntent().getStringExtra(ID))) {
                id = getIntent().getStringExtra(ID);
            }
            if (CheckUtil.isNotEmpty(getIntent().getStringExtra(TOOL_ID))) {
                requestToolId = getIntent().getStringExtra(TOOL_ID);
                toolId = getIntent().getStringExtra(TOOL_ID);
            }
            if (CheckUtil.isNotEmpty(getIntent().getStringExtra(USER_ID))) {
                userId = getIntent().getStringExtra(USER_ID);
                userName = getIntent().getStringExtra(USER_NAME);
                userHead = getIntent().getStringExtra(USER_HEAD);
                userSex = getIntent().getStringExtra(USER_SEX);
            }
            if (CheckUtil.isNotEmpty(getIntent().getStringExtra(FNAME))) {
                toolName = getIntent().getStringExtra(FNAME);
                cycleId = getIntent().getStringExtra(FID);
            }
        }
        return super.initArgs(bundle);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_edit_exercise_prescription;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        setTitleImage(R.mipmap.yundongchufangbianji);
        // Mode 2 is view-only, so the save button is hidden.
        mFinish.setVisibility(isHistory == 2 ? View.GONE : View.VISIBLE);
        // 判断是选会员
        if (CheckUtil.isNotEmpty(userId)) {
            mPortrait.setup(Glide.with(this), Constant.imgUrl(userHead));
            mName.setText(userName);
            mSex.setText("1".equals(userSex) ? "男" : "女");
        }
        // Starts with no data; getToolSuccess fills it after each load.
        mAdapter = new DisplayAdapter(this, null);
        mAdapter.setImageClick(new DisplayAdapter.ImageClick() {

            @Override
            public void imageClick(int pos, List<WorkWarehouseDetailModel.ListBean.ValueBean> list, CommonAdapter<WorkWarehouseDetailModel.ListBean.ValueBean> adapter, String id) {
                mPhotoList = list;
                mImageAdapter = adapter;
                // A tile whose value is "123" acts as the add tile: tapping it starts media
                // selection instead of showing a file.
                if ("123".equals(mImageAdapter.getDataByPosition(pos).getValue())) {
                    // With no media yet, a bottom menu is shown. Once media exists, the picker
                    // type follows the first item, so a section holds either videos or images.
                    if (mPhotoList.size() == 0) {
                        // 弹出底部框
                        BottomMenu menu = new BottomMenu(EditExercisePrescriptionActivity.this);
                        menu.showPopupWindow(mRecycler);
                        WindowManager.LayoutParams params = getWindow().getAttributes();
                        // Dims the window behind the popup; the dismiss listener puts alpha back
                        // to 1.
                        params.alpha = 0.5f;
                        getWindow().setAttributes(params);
                        menu.setOnDismissListener(new PopupWindow.OnDismissListener() {
                            @Override
                            public void onDismiss() {
                                WindowManager.LayoutParams params = getWindow().getAttributes();
                                params.alpha = 1f;
                                getWindow().setAttributes(params);
                            }
                        });
                    } else {
                        // 判断视频
                        if (mPhotoList.get(0).getValue().indexOf(".mp4") > -1) {
                            // The selection cap counts every tile, the add tile included: with two
                            // photos plus the add tile, getDatas() has 3 items and at most 6 - 3 =
                            // 3 more can be picked.
                            PictureSelector.create(EditExercisePrescriptionActivity.this)
                                    .openGallery(PictureMimeType.ofVideo())
                                    .loadImageEngine(GlideEngine.createGlideEngine())
                                    .maxSelectNum(6 - mImageAdapter.getDatas().size())
                                    .minSelectNum(1)
                                    .selectionMode(PictureConfig.MULTIPLE)
                                    .forResult(PictureConfig.CHOOSE_REQUEST);
                        } else {
                            // 图片
                            PictureSelector.create(EditExercisePrescriptionActivity.this)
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
                    // An existing .mp4 tile opens in an external player through ACTION_VIEW, and
                    // the exception is caught when no app can play it. Other tiles open the
                    // full-screen viewer with a copy of the list and the tapped position.
                    if (mImageAdapter.getDataByPosition(pos).getValue().indexOf(".mp4") > -1) {
                        Uri uri = Uri.parse(Constant.imgUrl(mImageAdapter.getDataByPosition(pos).getValue()));
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setDataAndType(uri, "video/*");
                        try {
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        ShowLargerActivity.show(EditExercisePrescriptionActivity.this, new ArrayList<>(list), pos,id);
                    }
                }

            }
        });
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.setAdapter(mAdapter);
        // The first load runs only after the adapter is attached, so the response has somewhere to
        // go.
        requestData();
    }

    @OnClick(R.id.txt_add)
    void onAddClick() {
        // Adding a module needs a tool id. Request code 0x1F40 is 8000, which onActivityResult
        // matches to reload the list.
        if (CheckUtil.isEmpty(toolId)){
            return;
        }
            Intent intent = new Intent(this, AddModuleActivity.class);
            intent.putExtra("WORK_ID", toolId);
            intent.putExtra("IS_TYPE", "1");
            startActivityForResult(intent, 0x1F40);
    }

    @Override
    protected void requestData() {
        super.requestData();
        // Example: in mode 1 with a picked date and a template, the map holds date, template_id,
        // pid and user_id. In mode 1 with no date, tool_id replaces date. In other modes only
        // tool_id, pid and user_id are sent.
        Map<String, Object> map = new HashMap<>();
        DateUtil.date2Strtime(new Date(), "yyyy-MM-dd");
        if (isHistory == 1) {
            if (CheckUtil.isNotEmpty(dateTime)) {
                map.put("date", CheckUtil.objToString(dateTime));
            } else {
                if (CheckUtil.isNotEmpty(toolId)) {
                    map.put("tool_id", CheckUtil.objToString(toolId));
                }
            }
            if (CheckUtil.isNotEmpty(cycleId)) {
                map.put("template_id", CheckUtil.objToString(cycleId));
            }
        } else {
            if (CheckUtil.isNotEmpty(toolId)) {
                map.put("tool_id", CheckUtil.objToString(toolId));
            }
        }
        // pid and user_id are put on every request, even while still empty.
        map.put("pid", CheckUtil.objToString(id));
        map.put("user_id", CheckUtil.objToString(userId));
        LogUtil.getInstance().e(map.toString());
        mPresenter.getTool(map);
    }

    @OnClick(R.id.txt_time)
    void onTimeClick() {
        PickerViewUtil.initYearMonthDayPicker(this, new OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date, View v) {
                // The old template is cleared so the reload for the new date is not pinned to it;
                // the response then supplies that date's template.
                dateTime = DateUtil.date2Strtime(date, "yyyy-MM-dd");
                cycleId = "";
                mTime.setText(dateTime);
                requestData();
            }
        }).show();
    }

    @OnClick({R.id.im_portrait, R.id.txt_name})
    void onPortraitClick() {
        Intent intent = new Intent(this, SelectMemberActivity.class);
        // Request code 0x2710 is 10000; onActivityResult reads the chosen member from it when
        // result_type is 2.
        intent.putExtra("TYPE", 1);
        startActivityForResult(intent, 0x2710);
    }

    @OnClick(R.id.txt_select_demo)
    void onSelectDemoClick() {
        // Passes the member along when one is selected so the library screen can carry it forward.
        if (CheckUtil.isNotEmpty(userId)){
            SportsLibraryActivity.show(this,4,"2",id,userId,userHead,userName,userSex);
        }else {
            SportsLibraryActivity.show(this,4,"2");
        }
    }

    @OnClick(R.id.txt_test)
    void onTestClick() {
        if (CheckUtil.isNotEmpty(userId)){
            TestEvaluationReportActivity.show(this,String.valueOf(userId),userHead,userName,userSex,2,"24");
        }else {
            TestEvaluationReportActivity.show(this,String.valueOf(userId));
        }
    }

    @OnClick(R.id.txt_save)
    void onSaveClick() {
        // Checks run in order template, tool, member, and only the first missing one is reported.
        if (CheckUtil.isEmpty(cycleId)) {
            ToastUitl.showShort(this, "请选择运动处方");
            return;
        }
        if (CheckUtil.isEmpty(toolId)) {
            ToastUitl.showShort(this, "数据错误");
            return;
        }
        if (CheckUtil.isEmpty(userId)) {
            ToastUitl.showShort(this, "请选择会员");
            return;
        }
        ConfigureMemberInformationReqModel model = new ConfigureMemberInformationReqModel();
        model.setTool_id(toolId);
        model.setDate(dateTime);
        model.setTemplate_id(cycleId);
        // The sections come straight from the adapter, so edits made in the list are saved as they
        // stand. The user name is taken from the label text.
        model.setSub(mAdapter.getAllData());
        model.setUser_name(mName.getText().toString());
        model.setUser_id(userId);
        mPresenter.setConfigureMemberInformation(model);
    }

    @Override
    public void getToolSuccess(GetToolModel model) {
        dismissLoadingDialog();
        Gson gson = new Gson();
        LogUtil.getInstance().e(gson.toJson(model));
        mAdapter.clearData();
        if (CheckUtil.isNotEmpty(model.getDate())) {
            // The server's date replaces the label only while the user has not picked a date, so a
            // picked date stays visible.
            if (dateTime.equals("")) {
                mTime.setText(model.getDate());
            }
        } else {
            if (dateTime.equals("")) {
                mTime.setText(DateUtil.date2Strtime(new Date(), "yyyy-MM-dd"));
            }
        }
        // is_myself equal to 1 makes the sections editable and shows the add button; any other
        // value makes them read-only.
        mAdapter.setUpdate((model.getIs_myself() == 1) ? true : false);
        mAdd.setVisibility((model.getIs_myself() == 1) ? View.VISIBLE : View.GONE);
        if (CheckUtil.isEmpty(model.getSex())) {
            mSex.setText("");
        } else {
            mSex.setText("1".equals(model.getSex()) ? "男" : "女");
        }
        if (CheckUtil.isEmpty(model.getUser_name())) {
            mName.setText("选择会员");
        } else {
            mPortrait.setup(Glide.with(this),  Constant.imgUrl(model.getUser_head()));
            mName.setText(model.getUser_name());
        }
        // userId and cycleId are overwritten on every load, so a later save uses the server's
        // values. toolId is replaced only when the response carries a non-empty one.
        userId = model.getUser_id();
        cycleId = model.getTemplate_id();
        mSelectDemo.setText(model.getTemplate_text());
        if (CheckUtil.isNotEmpty(model.getTool_id())) {
            toolId = model.getTool_id();
        }
        // An empty or missing sub list leaves the list cleared after the clearData above.
        if (CheckUtil.isListNotEmpty(model.getSub()) == false) {
            mAdapter.clearData();
        } else {
            mAdapter.addAllData(model.getSub());
        }
    }

    @Override
    protected EditExercisePrescriptionContract.Presenter initPresenter() {
        return new EditExercisePrescriptionPresenter(this);
    }

    @Override
    public void editExercisePrescriptionSuccess(BaseModel model) {
        dismissLoadingDialog();
    }

    OptionsPickerView pickerView;

    @Override
    public void sportListSuccess(SportListModel model) {
        dismissLoadingDialog();
        // A new picker is built for each response. The chosen index options1 gives the label and
        // the template id, which is taken from that item's tool id, and then the data reloads for
        // that template.
        pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                toolName = model.getList().get(options1).getPickerViewText();
                cycleId = String.valueOf(model.getList().get(options1).getToolId());
                mSelectDemo.setText(toolName);
                requestData();
            }
        })

                .setSubmitColor(getResources().getColor(R.color.theme_color))
                .setCancelColor(getResources().getColor(R.color.theme_color))
                .setTitleBgColor(getResources().getColor(R.color.custom_text_bg_color))
                .setTextColorCenter(getResources().getColor(R.color.theme_color))
                .setTitleSize(18)
                .build();
        pickerView.setPicker(model.getList());
        pickerView.show();
    }


    @Override
    public void setConfigureMemberInformationSuccess(BaseModel model) {
        dismissLoadingDialog();
        ToastUitl.showShort(this, "保存成功");
        // Reloads after a save so the list and fields match what the server now holds.
        requestData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for every request code.
        if (resultCode == Activity.RESULT_OK) {

            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                if (data != null) {
                    showLoading();
                    // Uploads the picked files; the loading dialog is hidden in both callbacks.
                    UploadImageHelp.uploadImageList(PictureSelector.obtainMultipleResult(data), new DataSource.Callback<UploadImageModel>() {
                        @Override
                        public void onDataNotAvailable(String strRes) {
                            hideDialogLoading();
                            ToastUitl.showShort(EditExercisePrescriptionActivity.this, "上传失败");
                        }

                        @Override
                        public void onDataLoaded(UploadImageModel uploadImageModel) {
                         hideDialogLoading();
                        // 加上数据
                        mImageAdapter.removeData(mImageAdapter.getAllData().size() - 1);
                        mImageAdapter.addData(new WorkWarehouseDetailModel.ListBean.ValueBean(uploadImageModel.getUrl()));
                        mPhotoList.clear();
                        mPhotoList.addAll(mImageAdapter.getAllData());
                        if (mImageAdapter.getDatas().size() < 5) {
                            mImageAdapter.addData(new WorkWarehouseDetailModel.ListBean.ValueBean("123"));
                        }
                        }
                    }); //上传图片

                }
            } else if (requestCode == 0x2710) {
                if (data != null) {
                    // Only result_type 2 carries a member parcel under "bean"; other results are
                    // ignored.
                    if (data.getIntExtra("result_type", 0) == 2) {
                        LogUtil.getInstance().e("测试");
                        UserListModel.ListBean model = data.getParcelableExtra("bean");
                        userId = model.getId();
                        userName = model.getUser_name();
                        userHead = model.getUser_head();
                        userSex = model.getSex();
                        mPortrait.setup(Glide.with(this),  Constant.imgUrl(model.getUser_head()));
                        mName.setText(model.getUser_name());
                        mSex.setText("1".equals(model.getSex()) ? "男" : "女");
                        // Clears the template label for the new member before the reload fills it
                        // from the response.
                        mSelectDemo.setText("");
                        requestData();
                    }
                }
            }else if(requestCode == 8000){
                // Result of the add-module screen started with 0x1F40; reloads to show the new
                // module.
                requestData();
            }
        }
    }
}
