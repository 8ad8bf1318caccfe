/*
 * Shows and edits a member's test evaluation report, refetching it through the presenter with
 * requestData whenever the date, the member or the module list changes. Launch extras set the
 * report id, member, tool, type and date. getToolSuccess fills the DisplayAdapter with the
 * returned rows, uses is_myself to decide whether the report can be edited, and stores the tool id
 * that later saves and module additions use. A click on a media tile stashes that tile grid's list
 * and adapter, so onActivityResult can append uploaded files to it. Saving sends the adapter's
 * current rows together with the tool, date, member name and member id.
 */
package net.pelronix.unified.activity.member;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bumptech.glide.Glide;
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
import net.pelronix.unified.activity.work.AddModuleActivity;
import net.pelronix.unified.adapter.DisplayAdapter;
import net.pelronix.unified.base.PresenteActivity;
import net.pelronix.unified.util.BottomMenu;
import net.pelronix.unified.util.GlideEngine;
import net.pelronix.unified.util.PickerViewUtil;
import net.pelronix.unified.util.StringUtil;
import net.pelronix.unified.util.WxShareUtils;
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
import net.qiujuer.italker.factory.model.work.WorkWarehouseDetailModel;
import net.qiujuer.italker.factory.presenter.member.TestEvaluationReportContract;
import net.qiujuer.italker.factory.presenter.member.TestEvaluationReportPresenter;
import net.qiujuer.italker.utils.CheckUtil;
import net.qiujuer.italker.utils.DateUtil;
import net.qiujuer.italker.utils.LogUtil;
import net.qiujuer.italker.utils.ToastUitl;

/**
 * 测试评估报告
 */

public class TestEvaluationReportActivity extends PresenteActivity<TestEvaluationReportContract.Presenter>
        implements TestEvaluationReportContract.View {

    /**
     * Intent extra keys that the show overloads write and initArgs reads back.
     */
    private static final String ID = "ID";
    private static final String TOOL_ID = "TOOL_ID";
    private static final String USER_ID = "USER_ID";
    private static final String TYPE = "TYPE";
    private static final String USER_NAME = "USER_NAME";
    private static final String USER_HEAD = "USER_HEAD";
    private static final String USER_SEX = "USER_SEX";
    private static final String DATE = "DATE";

    /**
     * Report id, sent as pid in requestData and passed to the history screen; only the ID extra
     * sets it.
     */
    private String id;
    private String userName, userSex, userHead;

    @BindView(R.id.im_portrait)
    PortraitView mPortrait;
    @BindView(R.id.txt_name)
    TextView mName;
    @BindView(R.id.txt_sex)
    TextView mSex;
    @BindView(R.id.recycler_view)
    RecyclerView mRecycler;
    @BindView(R.id.txt_select_date)
    TextView mDate;
    @BindView(R.id.lay_coach)
    LinearLayout mLayCoach;
    @BindView(R.id.txt_coach_txt)
    TextView mCoachTxt;
    @BindView(R.id.im_portrait_coach)
    PortraitView mPortraitCoach;
    @BindView(R.id.txt_add)
    TextView mAdd;

    DisplayAdapter mAdapter;
    /**
     * Layout mode from the TYPE extra. The value 3 swaps the title image and hides the history and
     * date controls; any other value keeps them shown.
     */
    int type = 0;

    /**
     * Report date in yyyy-MM-dd form. initArgs sets it to today when no DATE extra is given, and
     * the date picker replaces it.
     */
    String dateTime = "";

    /**
     * Both start as empty strings, so onAddClick's emptiness check and the request map have a
     * value even without extras. userId changes when another member is picked, and toolId is
     * overwritten by each getTool response.
     */
    private String userId = "";
    private String toolId = "";

    /**
     * Captured on the latest tile click so the asynchronous upload callback in onActivityResult
     * knows which grid to update; both are null until a tile is clicked.
     */
    CommonAdapter<WorkWarehouseDetailModel.ListBean.ValueBean> mImageAdapter;
    List<WorkWarehouseDetailModel.ListBean.ValueBean> mPhotoList;

    /**
     * Opens a report by its id alone.
     */
    public static void show(Context context, String id) {
        context.startActivity(new Intent(context, TestEvaluationReportActivity.class)
                .putExtra(ID, id)
        );
    }

    /**
     * The member id goes into the ID extra here, so requestData sends it as pid rather than as
     * user_id.
     */
    public static void show(Context context, String userId, String userHead, String userName, String sex, int type) {
        context.startActivity(new Intent(context, TestEvaluationReportActivity.class)
                .putExtra(ID, userId)
                .putExtra(TYPE, type)
                .putExtra(USER_SEX, sex)
                .putExtra(USER_HEAD, userHead)
                .putExtra(USER_NAME, userName)
        );
    }

    /**
     * Passes the report id and the member id separately, so both pid and user_id reach the
     * request.
     */
    public static void show(Context context, String userId, String userHead, String userName, String sex, int type, String id) {
        context.startActivity(new Intent(context, TestEvaluationReportActivity.class)
                .putExtra(ID, id)
                .putExtra(TYPE, type)
                .putExtra(USER_ID, userId)
                .putExtra(USER_SEX, sex)
                .putExtra(USER_HEAD, userHead)
                .putExtra(USER_NAME, userName)
        );
    }

    /**
     * Same as above plus a preset date, which takes the place of the default of today.
     */
    public static void show(Context context, String userId, String userHead, String userName, String sex, int type, String id, String date) {
        context.startActivity(new Intent(context, TestEvaluationReportActivity.class)
                .putExtra(ID, id)
                .putExtra(TYPE, type)
                .putExtra(USER_ID, userId)
                .putExtra(USER_SEX, sex)
                .putExtra(USER_HEAD, userHead)
                .putExtra(USER_NAME, userName)
                .putExtra(DATE, date)
        );
    }

    /**
     * Putting toolId first keeps this signature distinct from show(Context, String).
     */
    public static void show(String toolId, Context context) {
        context.startActivity(new Intent(context, TestEvaluationReportActivity.class)
                .putExtra(TOOL_ID, toolId)
        );
    }

    /**
     * Copies each extra into its field only when it is present, so missing extras leave the field
     * defaults in place.
     */
    @Override
    protected boolean initArgs(Bundle bundle) {
        if (bundle != null) {
            if (CheckUtil.isNotEmpty(getIntent().getStringExtra(ID))) {
                id = getIntent().getStringExtra(ID);
            }
            if (CheckUtil.isNotEmpty(getIntent().getStringExtra(USER_ID))) {
                userId = getIntent().getStringExtra(USER_ID);
            }
            // TYPE defaults to 0, so only a non-zero value changes the field.
            if (getIntent().getIntExtra(TYPE, 0) != 0) {
                type = getIntent().getIntExtra(TYPE, 0);
            }
            // Sex and portrait are read only when a name is given, so the header fields are set
            // together.
            if (CheckUtil.isNotEmpty(getIntent().getStringExtra(USER_NAME))) {
                userName = getIntent().getStringExtra(USER_NAME);
                userSex = getIntent().getStringExtra(USER_SEX);
                userHead = getIntent().getStringExtra(USER_HEAD);
            }
            // Without a DATE extra, the date falls back to today formatted as yyyy-MM-dd.
            if (CheckUtil.isNotEmpty(getIntent().getStringExtra(DATE))) {
                dateTime = getIntent().getStringExtra(DATE);
            } else {
                dateTime = DateUtil.date2Strtime(new java.util.Date(), "yyyy-MM-dd");
            }
            if (CheckUtil.isNotEmpty(getIntent().getStringExtra(TOOL_ID))) {
                toolId = getIntent().getStringExtra(TOOL_ID);
            }
        }
        return super.initArgs(bundle);
    }

    @Override
    protected void initWidget() {
        super.initWidget();

        setTitleImage(type == 3 ? R.mipmap.ydcs : R.mipmap.ceshipinggubaogao);

        // The header is filled from extras only when a name came in; otherwise it stays blank
        // until a member is picked in onActivityResult.
        if (CheckUtil.isNotEmpty(userName)) {
            mName.setText(StringUtil.strObj(userName));
            // The sex label shows the USER_SEX code passed in through extras: "1" is 男, any other is 女.
            mSex.setText("1".equals(userSex) ? "男" : "女");
            mPortrait.setup(Glide.with(this), Constant.imgUrl(userHead));
        }
        // The right toolbar image shares a fixed web page with a fixed title and description.
        mRightImg.setVisibility(View.VISIBLE);
        mRightImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WxShareUtils.shareWeb(TestEvaluationReportActivity.this, "https://www.baidu.com/", "木梯管家", "这是一个测试内容");

            }
        });
        findViewById(R.id.txt_history).setVisibility(type == 3 ? View.GONE : View.VISIBLE);
        mDate.setVisibility(type == 3 ? View.GONE : View.VISIBLE);

        // The adapter starts with no rows; getToolSuccess fills it.
        mAdapter = new DisplayAdapter(this, null);
        mAdapter.setImageClick(new DisplayAdapter.ImageClick() {
            @Override
            public void imageClick(int pos, List<WorkWarehouseDetailModel.ListBean.ValueBean> list, CommonAdapter<WorkWarehouseDetailModel.ListBean.ValueBean> adapter, String id) {
                // Keep the clicked grid's list and adapter so onActivityResult can update them
                // once the upload finishes.
                mPhotoList = list;
                mImageAdapter = adapter;

                // The value "123" marks the trailing add tile, which onActivityResult appends; any
                // other value is an uploaded file path to preview.
                if ("123".equals(mImageAdapter.getDataByPosition(pos).getValue())) {

                    // With no media yet, a bottom menu opens over the list. The window is dimmed
                    // to half alpha while the menu shows and set back to full alpha on dismiss.
                    if (mPhotoList.size() == 0) {
                        BottomMenu bottomMenu = new BottomMenu(TestEvaluationReportActivity.this);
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
                        // maxSelectNum counts every tile shown, the add tile included: 2 images
                        // plus the add tile allow 6 - 3 = 3 more picks.
                        PictureSelector.create(TestEvaluationReportActivity.this)
                                .openGallery(PictureMimeType.ofVideo())
                                .loadImageEngine(GlideEngine.createGlideEngine())
                                .maxSelectNum(6 - mImageAdapter.getDatas().size())
                                .minSelectNum(1)
                                .selectionMode(PictureConfig.MULTIPLE)
                                .forResult(PictureConfig.CHOOSE_REQUEST);
                    } else {
                        PictureSelector.create(TestEvaluationReportActivity.this)
                                .openGallery(PictureMimeType.ofImage())
                                .loadImageEngine(GlideEngine.createGlideEngine())
                                .maxSelectNum(6 - mImageAdapter.getDatas().size())
                                .minSelectNum(1)
                                .imageSpanCount(4)
                                .selectionMode(PictureConfig.MULTIPLE)
                                .forResult(PictureConfig.CHOOSE_REQUEST);
                    }
                } else//查看大图
                {
                    // Videos open in an external player through ACTION_VIEW; the try/catch keeps
                    // the screen running when no app can play them.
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
                        // Images open in the large viewer at the clicked position, with a copy of
                        // the grid's list.
                        ShowLargerActivity.show(TestEvaluationReportActivity.this, new ArrayList<>(list), pos, id);
                    }

                }


            }
        });
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.setAdapter(mAdapter);

        mDate.setText(dateTime);

        // First fetch; it runs after the adapter is attached, so getToolSuccess has somewhere to
        // put the rows.
        requestData();
    }

    @OnClick(R.id.txt_add)
    void onAddClick() {

        // Adding a module needs a tool id, which comes from the TOOL_ID extra or the last getTool
        // response; until one exists the tap does nothing.
        if (CheckUtil.isEmpty(toolId)) {
            return;
        }
        Intent intent = new Intent(this, AddModuleActivity.class);
        intent.putExtra("WORK_ID", toolId);
        intent.putExtra("IS_TYPE", "1");
        // onActivityResult matches request code 8000 and reloads the report.
        startActivityForResult(intent, 8000);
    }

    @OnClick(R.id.txt_select_date)
    void onSelectDateClick() {
        // Picking a day reformats it as yyyy-MM-dd, shows it and refetches the report for that
        // date.
        PickerViewUtil.initYearMonthDayPicker(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                dateTime = DateUtil.date2Strtime(date,
                        "yyyy-MM-dd");
                mDate.setText(dateTime);
                requestData();
            }
        }).show();
    }

    @OnClick({R.id.im_portrait, R.id.lay_portrait})
    void onPortraitClick() {
        // Request 10000 is handled in onActivityResult, which switches the header and userId to
        // the chosen member.
        Intent intent = new Intent(this, SelectMemberActivity.class);
        intent.putExtra("TYPE", 1);
        startActivityForResult(intent, 10000);
    }


    @Override
    protected void requestData() {
        super.requestData();
        // The map carries the report id, tool, member and date; getToolSuccess receives the
        // answer.
        Map<String, Object> map = new HashMap<>();
        map.put("pid", id);
        map.put("tool_id", CheckUtil.objToString(toolId));
        map.put("user_id", CheckUtil.objToString(userId));
        map.put("date", dateTime);
        LogUtil.getInstance().e(map.toString());
        mPresenter.getTool(map);
    }

    @OnClick(R.id.txt_history)
    void onHistoryClick() {
        // History is listed for the same id that requestData sends as pid.
        HistoryListActivity.show(this, id);
    }


    @OnClick(R.id.txt_save)
    void onSaveClick() {
        // The member name is read from the header text, so it matches the member shown last; sub
        // takes the adapter's current rows, including edits.
        ConfigureMemberInformationReqModel model = new ConfigureMemberInformationReqModel();
        model.setTool_id(toolId);
        model.setDate(dateTime);
        model.setUser_name(mName.getText().toString());
        model.setUser_id(userId);
        model.setSub(mAdapter.getAllData());
        mPresenter.setConfigureMemberInformation(model);
    }

    @Override
    protected TestEvaluationReportContract.Presenter initPresenter() {
        return new TestEvaluationReportPresenter(this);
    }

    /**
     * Closes the screen after the success toast.
     */
    @Override
    public void testEvaluationReportSuccess(BaseModel model) {
        dismissLoadingDialog();
        ToastUitl.showShort(this, "成功");
        finish();
    }

    /**
     * Unlike testEvaluationReportSuccess, this keeps the screen open after saving.
     */
    @Override
    public void setConfigureMemberInformationSuccess(BaseModel model) {
        dismissLoadingDialog();
        ToastUitl.showShort(this, "保存成功");
    }

    @Override
    public void getToolSuccess(GetToolModel model) {
        dismissLoadingDialog();
        // An is_myself of 1 makes the rows editable and shows the add-module button; any other
        // value leaves the report read-only.
        mAdapter.setUpdate(model.getIs_myself() == 1);
        mAdd.setVisibility(model.getIs_myself() == 1 ? View.VISIBLE : View.GONE);

        //设置教练
        if (CheckUtil.isNotEmpty(model.getCoach_name())) {
            // The coach line reads as the coach's name followed by the formatted create_time.
            mLayCoach.setVisibility(View.VISIBLE);
            mCoachTxt.setText(String.format("%s于%s提供", model.getCoach_name(), DateUtil.timeStampDate(model.getCreate_time())));
            mPortraitCoach.setup(Glide.with(this), Constant.imgUrl(model.getCoach_head()));
        } else {
            mLayCoach.setVisibility(View.GONE);
        }

        // The returned tool id replaces the current one, so later saves and module additions
        // target the tool from this response.
        toolId = model.getTool_id();
        // Rows are cleared first so that a refetch replaces the list instead of adding to it; an
        // empty or missing sub list leaves it empty.
        mAdapter.clearData();

        if (CheckUtil.isListNotEmpty(model.getSub())) {
            mAdapter.addAllData(model.getSub());
        }
    }


    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_test_evaluation_report;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so a cancelled picker or selection changes nothing.
        if (resultCode == RESULT_OK) {//照片
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                if (data != null) {
                    showLoading();
                    // The selected files are uploaded as a list, and the loading dialog is hidden
                    // on both success and failure.
                    UploadImageHelp.uploadImageList(PictureSelector.obtainMultipleResult(data), new DataSource.Callback<UploadImageModel>() {
                        @Override
                        public void onDataNotAvailable(String strRes) {
                            hideDialogLoading();
                            ToastUitl.showShort(TestEvaluationReportActivity.this, "上传失败");
                        }

                        @Override
                        public void onDataLoaded(UploadImageModel model) {
                            hideDialogLoading();
                            // Removes the trailing add tile, appends the uploaded URL, copies the
                            // grid into mPhotoList, then puts the add tile back while fewer than 5
                            // tiles remain. Example: 2 images plus the add tile becomes 3 images,
                            // and since 3 < 5 the add tile is added again.
                            mImageAdapter.removeData(mImageAdapter.getAllData().size() - 1);
                            mImageAdapter.addData(new WorkWarehouseDetailModel.ListBean.ValueBean(model.getUrl()));

                            mPhotoList.clear();
                            mPhotoList.addAll(mImageAdapter.getAllData());
                            if (mImageAdapter.getDatas().size() < 5)
                                mImageAdapter.addData(new WorkWarehouseDetailModel.ListBean.ValueBean("123"));


                        }
                    });
                }
            } else if (requestCode == 10000) {//选择成员
                if (data != null) {
                    // Only a result_type of 2 carries a chosen member bean. In that case the
                    // header and userId are updated and the report is refetched for that member.
                    if (data.getIntExtra("result_type", 0) == 2) {
                        UserListModel.ListBean model = data.getParcelableExtra("bean");
                        userId = model.getId();
                        mPortrait.setup(Glide.with(this), Constant.imgUrl(model.getUser_head()));
                        mName.setText(model.getUser_name());
                        mSex.setText("1".equals(model.getGender()) ? "男" : "女");
                        requestData();
                    }

                }
            } else if (requestCode == 8000) {//添加模块
                // Reload after modules are added, so the new rows appear.
                requestData();
            }
        }
    }


}
