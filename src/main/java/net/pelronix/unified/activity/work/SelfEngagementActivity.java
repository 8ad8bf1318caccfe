/*
 * Shows one work item's modules for a chosen member and sends the edited list back for that
 * member. requestData sends pid, tool_id and date to the presenter, plus user_id once a member is
 * picked, and getToolSuccess fills DisplayAdapter with the returned sub list. Picking a member
 * (request 10000) sets userId, refetches the modules and loads that member's appointments;
 * onSaveClick then posts the adapter's rows with the same ids. Tapping a media cell stores that
 * cell's inner adapter and list in mImageAdapter and mPhotoList, and the CHOOSE_REQUEST result
 * later uploads into them, so a tap must come before any upload result.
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
import net.qiujuer.italker.factory.model.work.SelfEngagementModel;
import net.qiujuer.italker.factory.model.work.WorkWarehouseDetailModel;
import net.qiujuer.italker.factory.presenter.work.SelfEngagementContract;
import net.qiujuer.italker.factory.presenter.work.SelfEngagementPresenter;
import net.qiujuer.italker.utils.CheckUtil;
import net.qiujuer.italker.utils.DateUtil;
import net.qiujuer.italker.utils.LogUtil;
import net.qiujuer.italker.utils.ToastUitl;

public class SelfEngagementActivity extends PresenteActivity<SelfEngagementContract.Presenter> implements SelfEngagementContract.View {

    /**
     * Intent extra keys. show(Context, String) fills ID and show(String, Context) fills TOOL_ID,
     * so the argument order alone picks which one is set.
     */
    private static final String ID = "ID";
    private static final String TOOL_ID = "TOOL_ID";
    /**
     * Sent as pid in requests and saves. It stays null when the activity was opened through the
     * TOOL_ID overload.
     */
    private String id;
    @BindView(R.id.recycler_view)
    RecyclerView mRecycler;
    @BindView(R.id.txt_name)
    TextView mName;
    @BindView(R.id.txt_sex)
    TextView mSex;
    @BindView(R.id.txt_select_date)
    TextView mDate;
    @BindView(R.id.lay_coach)
    LinearLayout mLayCoach;
    @BindView(R.id.txt_coach_txt)
    TextView mCoachTxt;
    @BindView(R.id.im_portrait_coach)
    PortraitView mPortraitCoach;
    @BindView(R.id.txt_add_action)
    TextView mAdd;
    @BindView(R.id.txt_edit)
    TextView mEdit;
    /**
     * Starts at 1 and is set to 2 by onEditClick before the list is rebound.
     */
    private int type = 1;
    @BindView(R.id.im_portrait)
    PortraitView mPortrait;
    DisplayAdapter mAdapter;
    /**
     * The list and adapter of the last tapped media grid, captured in imageClick and reused by the
     * upload callback in onActivityResult. Both are null until the first tap.
     */
    List<WorkWarehouseDetailModel.ListBean.ValueBean> mPhotoList;
    CommonAdapter<WorkWarehouseDetailModel.ListBean.ValueBean> mImageAdapter;
    /**
     * Stays empty until a member is picked. While it is empty, onSaveClick refuses to save and
     * requestData leaves out user_id.
     */
    private String userId = "";
    /**
     * Stays empty unless the activity was opened with TOOL_ID, and is sent as tool_id even when
     * empty.
     */
    private String toolId = "";//公共工具ID

    public static void show(Context context, String id) {
        Intent intent = new Intent(context, SelfEngagementActivity.class);
        intent.putExtra(ID, id);
        context.startActivity(intent);
    }

    public static void show(String id, Context context) {
        Intent intent = new Intent(context, SelfEngagementActivity.class);
        intent.putExtra(TOOL_ID, id);
        context.startActivity(intent);
    }

    @Override
    protected boolean initArgs(Bundle bundle) {
        if (bundle != null) {
            if (CheckUtil.isNotEmpty(getIntent().getStringExtra(ID)))
                id = getIntent().getStringExtra(ID);
            if (CheckUtil.isNotEmpty(getIntent().getStringExtra(TOOL_ID)))
                toolId = getIntent().getStringExtra(TOOL_ID);
        }
        return super.initArgs(bundle);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        setTitleImage(R.mipmap.ziwojieding);
        mDate.setVisibility(View.GONE);
        // Starts with no data; getToolSuccess fills it after requestData returns.
        mAdapter = new DisplayAdapter(this, null);
        mAdapter.setImageClick(new DisplayAdapter.ImageClick() {
            @Override
            public void imageClick(int pos, List<WorkWarehouseDetailModel.ListBean.ValueBean> multipleItemList, CommonAdapter<WorkWarehouseDetailModel.ListBean.ValueBean> adapter, String id) {
                mPhotoList = multipleItemList;
                mImageAdapter = adapter;
                // The cell whose value is "123" is the add slot that the upload callback keeps at
                // the end of the grid. Tapping it opens a picker, and tapping any other cell opens
                // that cell's media.
                if ("123".equals(mImageAdapter.getDataByPosition(pos).getValue())) {
                    // With no media yet, BottomMenu offers the choice and the window is dimmed to
                    // half opacity until the menu is dismissed. Otherwise the picker offers only
                    // videos if the first item is an .mp4, and only images if not. Either way it
                    // allows 6 minus the current cell count, e.g. two media plus the add slot
                    // gives 6 - 3 = 3.
                    if (mPhotoList.size() == 0) {
                        //上传视频和图片
                        BottomMenu bottomMenu = new BottomMenu(SelfEngagementActivity.this);
                        bottomMenu.showPopupWindow(mRecycler);
                        WindowManager.LayoutParams params = getWindow().getAttributes();
                        params.alpha = 0.5f;
                        getWindow().setAttributes(params);
                        bottomMenu.setOnDismissListener(new PopupWindow.OnDismissListener() {
                            @Override
                            public void onDismiss() {
                                WindowManager.LayoutParams params = getWindow().getAttributes();
                                params.alpha = 1f;
                                getWindow().setAttributes(params);
                            }
                        });
                    } else if (mPhotoList.get(0).getValue().indexOf(".mp4") > -1) {
                        //只能上传视频
                        PictureSelector.create(SelfEngagementActivity.this)
                                .openGallery(PictureMimeType.ofVideo())
                                .loadImageEngine(GlideEngine.createGlideEngine())
                                .maxSelectNum(6 - mImageAdapter.getDatas().size())
                                .minSelectNum(1)// 最小选择数量
                                .selectionMode(PictureConfig.MULTIPLE)
                                .forResult(PictureConfig.CHOOSE_REQUEST);
                    } else {
                        //只能上传图片
                        PictureSelector.create(SelfEngagementActivity.this)
                                .openGallery(PictureMimeType.ofImage())
                                .loadImageEngine(GlideEngine.createGlideEngine())
                                .maxSelectNum(6 - mImageAdapter.getDatas().size())// 最大图片选择数量
                                .minSelectNum(1)// 最小选择数量
                                .imageSpanCount(4)// 每行显示个数
                                .selectionMode(PictureConfig.MULTIPLE)// 多选
                                .forResult(PictureConfig.CHOOSE_REQUEST);
                    }
                } else {
                    //播放
                    if (mImageAdapter.getDataByPosition(pos).getValue().indexOf(".mp4") > -1) {
                        String link = Constant.imgUrl(mImageAdapter.getDataByPosition(pos).getValue());
                        Uri uri = Uri.parse(link);
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setDataAndType(uri, "video/*");
                        try {
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        // An image cell opens ShowLargerActivity with a copy of the cell list,
                        // starting at the tapped position.
                        ShowLargerActivity.show(SelfEngagementActivity.this, new ArrayList<>(multipleItemList), pos, id);
                    }
                }
            }
        });
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.setAdapter(mAdapter);
        // Runs only after the adapter is attached, so the first response has a list to fill.
        requestData();
    }

    @OnClick(R.id.txt_edit)
    void onEditClick() {
        type = 2;
        // Rebinds every row after switching to edit mode.
        mAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.lay_portrait, R.id.im_portrait})
    void onPortraitClick() {
        Intent intent = new Intent(this, SelectMemberActivity.class);
        // The member picker is opened with TYPE 1, and its pick comes back under request code
        // 10000 in onActivityResult.
        intent.putExtra("TYPE", 1);
        startActivityForResult(intent, 10000);
    }

    @OnClick(R.id.txt_select_date)
    void onDateClick() {
        // The picker chooses a year and month. dateTime keeps the full yyyy-MM-dd string for
        // requests, while the label shows the year-month form.
        PickerViewUtil.initYearMonthPicker(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                dateTime = DateUtil.date2Strtime(date, "yyyy-MM-dd");
                mDate.setText(DateUtil.timeStampYearMonth(date));
            }
        }).show();
    }

    /**
     * Stays empty until a date is picked, and is sent unchanged as date by both requestData and
     * onSaveClick.
     */
    String dateTime = "";

    @Override
    protected void requestData() {
        super.requestData();
        // pid and tool_id are always sent, even when null or empty; user_id is added only once a
        // member is chosen.
        Map<String, Object> map = new HashMap<>();
        map.put("pid", id);
        map.put("tool_id", toolId);
        map.put("date", dateTime);
        if (CheckUtil.isNotEmpty(userId))
            map.put("user_id", userId);
        LogUtil.getInstance().e(map.toString());
        mPresenter.getTool(map);
    }

    @OnClick(R.id.txt_add_action)
    void onAddActionClick() {
        // The result comes back as request 8000, which only triggers requestData so that new
        // modules appear.
        Intent intent = new Intent(this, AddModuleActivity.class);
        intent.putExtra("WORK_ID", id);
        intent.putExtra("IS_TYPE", "1");
        startActivityForResult(intent, 8000);
    }

    @Override
    public void getMyAppointmentListSuccess(SelfEngagementModel model) {
        dismissLoadingDialog();
        // The member's appointments, one a line.
        StringBuilder lines = new StringBuilder();
        // Each bean becomes its date, start-end time and category name followed by a newline. trim
        // drops the last newline, and an empty list leaves the text empty.
        for (SelfEngagementModel.ListBean bean : model.getList()) {
            lines.append(String.format("%s %s-%s %s\n", bean.getDate(), bean.getStart_time(), bean.getEnd_time(), bean.getCate_name()));
        }
        ((TextView) findViewById(R.id.txt_appointment)).setText(lines.toString().trim());
    }

    @Override
    public void setConfigureMemberInformationSuccess(BaseModel model) {
        dismissLoadingDialog();
        // Only shows a confirmation; the modules are not reloaded after saving.
        ToastUitl.showShort(this, "保存成功");
    }

    @Override
    protected SelfEngagementContract.Presenter initPresenter() {
        return new SelfEngagementPresenter(this);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_self_engagement;
    }

    @Override
    public void getToolSuccess(GetToolModel model) {
        dismissLoadingDialog();
        // Only is_myself == 1 passes true to setUpdate.
        boolean isUpdate = model.getIs_myself() == 1;
        mAdapter.setUpdate(isUpdate);
        // The add-action button is hidden on every response, whatever the data.
        mAdd.setVisibility(View.GONE);
        // The coach block shows only when a coach name is present: the name, the creation date
        // from DateUtil.timeStampDate, and the coach's head image.
        if (CheckUtil.isNotEmpty(model.getCoach_name())) {
            mLayCoach.setVisibility(View.VISIBLE);
            mCoachTxt.setText(String.format("%s于%s提供", model.getCoach_name(), DateUtil.timeStampDate(model.getCreate_time())));
            mPortraitCoach.setup(Glide.with(this), Constant.imgUrl(model.getCoach_head()));
        } else {
            mLayCoach.setVisibility(View.GONE);
        }
        // Both branches clear the old rows, so an empty sub list leaves the list empty instead of
        // showing stale rows.
        if (CheckUtil.isListNotEmpty(model.getSub())) {
            mAdapter.clearData();
            mAdapter.addAllData(model.getSub());
        } else {
            mAdapter.clearData();
        }
    }

    @OnClick(R.id.txt_save)
    void onSaveClick() {
        // A member must be chosen first. Otherwise a toast asks for one and nothing is sent.
        if (CheckUtil.isEmpty(userId)) {
            ToastUitl.showShort(this, "请选择会员");
            return;
        }
        ConfigureMemberInformationReqModel model = new ConfigureMemberInformationReqModel();
        model.setTool_id(toolId);
        model.setDate(dateTime);
        model.setUser_name(mName.getText().toString());
        model.setUser_id(userId);
        model.setPid(id);
        // The adapter's current rows, including any uploaded media, go out as sub.
        model.setSub(mAdapter.getAllData());
        mPresenter.setConfigureMemberInformation(model);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored for all three request codes.
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                if (data != null) {
                    // The upload writes into mImageAdapter and mPhotoList as they were captured by
                    // the last imageClick.
                    showLoading();
                    UploadImageHelp.uploadImageList(PictureSelector.obtainMultipleResult(data), new DataSource.Callback<UploadImageModel>() {
                        @Override
                        public void onDataNotAvailable(String strRes) {
                            hideDialogLoading();
                            ToastUitl.showShort(SelfEngagementActivity.this, "上传失败");
                        }

                        @Override
                        public void onDataLoaded(UploadImageModel uploadImageModel) {
                            hideDialogLoading();
                            // The add slot is the last cell, so it is removed before the new URL
                            // is appended; e.g. [a, b, 123] becomes [a, b, c].
                            mImageAdapter.removeData(mImageAdapter.getAllData().size() - 1);
                            mImageAdapter.addData(new WorkWarehouseDetailModel.ListBean.ValueBean(uploadImageModel.getUrl()));
                            // mPhotoList is refilled before the slot is put back, so it holds only
                            // media values.
                            mPhotoList.clear();
                            mPhotoList.addAll(mImageAdapter.getAllData());
                            // The slot comes back only while fewer than 5 cells remain. [a, b, c]
                            // gets it back, but after a fifth media item the grid has no slot.
                            if (mImageAdapter.getDatas().size() < 5) {
                                mImageAdapter.addData(new WorkWarehouseDetailModel.ListBean.ValueBean("123"));
                            }
                        }
                    });
                }
            } else if (requestCode == 10000) {
                if (data != null) {
                    // Only result_type 2 carries a member bean; other types are ignored.
                    int type = data.getIntExtra("result_type", 0);
                    if (type == 2) {
                        UserListModel.ListBean listBean = data.getParcelableExtra("bean");
                        userId = listBean.getId();
                        mPortrait.setup(Glide.with(this), Constant.imgUrl(listBean.getUser_head()));
                        mName.setText(listBean.getUser_name());
                        // A gender of "1" shows 男 and any other value shows 女.
                        mSex.setText("1".equals(listBean.getGender()) ? "男" : "女");
                        // Refetches the modules with the new user_id, then loads that member's
                        // appointments in a separate call.
                        requestData();
                        Map<String, Object> map = new HashMap<>();
                        map.put("user_id", userId);
                        mPresenter.getMyAppointmentList(map);
                    }
                }
            } else if (requestCode == 8000) {
                // Returning from AddModuleActivity reloads the modules.
                requestData();
            }
        }
    }
}
