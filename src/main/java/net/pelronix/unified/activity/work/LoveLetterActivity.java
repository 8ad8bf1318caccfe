/*
 * Loads one tool record for a member, shows it as rows of text and media, and saves it against a
 * chosen member. requestData sends pid and date to the presenter, and getToolSuccess fills the
 * DisplayAdapter and turns editing on or off by ownership. Tapping an image tile opens the photo
 * or video picker, plays a video, or opens the large view; picked files are uploaded and written
 * into the tile list remembered from the last tap. onActivityResult handles three request codes:
 * picker results, member selection (which sets userId, required by save) and a return from the
 * add-module screen that reloads the record.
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
import com.bigkoo.pickerview.view.TimePickerView;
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
import net.qiujuer.italker.factory.model.work.GetToolModel;
import net.qiujuer.italker.factory.model.work.WorkWarehouseDetailModel;
import net.qiujuer.italker.factory.presenter.work.LoveLetterContract;
import net.qiujuer.italker.factory.presenter.work.LoveLetterPresenter;
import net.qiujuer.italker.utils.CheckUtil;
import net.qiujuer.italker.utils.DateUtil;
import net.qiujuer.italker.utils.LogUtil;
import net.qiujuer.italker.utils.ToastUitl;

public class LoveLetterActivity extends PresenteActivity<LoveLetterContract.Presenter> implements LoveLetterContract.View {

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
    private static final String PID = "PID";
    private static final String TOOL_ID = "TOOL_ID";
    /**
     * Left null when the screen is started through the toolId overload, so requestData then sends
     * a null pid.
     */
    private String pid;
    /**
     * Empty until a member is picked under request code 10000; onSaveClick refuses to save while
     * it is empty.
     */
    private String userId="";
    /**
     * Empty until onSelectDateClick sets it, so the first request and any save before a pick send
     * an empty date.
     */
    String dateTime="";
    /**
     * Set from the launch intent, then replaced by the server's tool_id in getToolSuccess;
     * onAddClick does nothing while it is empty.
     */
    private String toolId="";

    /**
     * Starts the screen by record id; the tool id stays empty until the server returns one.
     */
    public static void show(Context context, String pid) {
        Intent intent = new Intent(context, LoveLetterActivity.class);
        intent.putExtra(PID, pid);
        context.startActivity(intent);
    }

    @BindView(R.id.txt_edit)
    TextView mEdit;
    /**
     * Starts the screen by tool id only; both overloads take a String and a Context, so the
     * parameter order is what tells them apart.
     */
    public static void show(String  toolId, Context context){
        Intent intent = new Intent(context, LoveLetterActivity.class);
        intent.putExtra(TOOL_ID, toolId);
        context.startActivity(intent);
    }


    @Override
    protected boolean initArgs(Bundle bundle) {
        // Values are read from the activity intent, and the bundle only gates the reads; each
        // value is taken only when non-empty, so blank extras keep the field defaults.
        if(bundle!=null){
            if(CheckUtil.isNotEmpty(getIntent().getStringExtra(PID))){
                pid=getIntent().getStringExtra(PID);
            }
            if(CheckUtil.isNotEmpty(getIntent().getStringExtra(TOOL_ID))){
                toolId=getIntent().getStringExtra(TOOL_ID);
            }
        }
        return super.initArgs(bundle);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_love_letter;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        setTitleImage(R.mipmap.zhiqingshu);
        // The date chooser starts hidden.
        mDate.setVisibility(View.GONE);
        // Created with no data; rows arrive in getToolSuccess.
        mAdapter = new DisplayAdapter(this, null);
        mAdapter.setImageClick(new DisplayAdapter.ImageClick() {
            @Override
            public void imageClick(final int pos, List<WorkWarehouseDetailModel.ListBean.ValueBean> pohtolist, CommonAdapter<WorkWarehouseDetailModel.ListBean.ValueBean> imageAdapter, String id) {
                mPhotoList=pohtolist;
                mImageAdapter  = imageAdapter;
                // An item whose value is "123" is the add tile appended after uploads; any other
                // value is treated as a file path.
                if ("123".equals(mImageAdapter.getDataByPosition(pos).getValue())){
                    //添加照片
                    //判断有没有封面照片
                    if (mPhotoList.size()==0){
                        // With no files yet, the media type is still open, so a bottom menu is
                        // shown instead of the picker, and the window is dimmed to half opacity
                        // until the menu is dismissed.
                        final BottomMenu bottomMenu = new BottomMenu(LoveLetterActivity.this);
                        bottomMenu.showPopupWindow(mRecycler);
                        final WindowManager.LayoutParams lp = getWindow().getAttributes();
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
                    }else {
                        // The first file sets the media type: if it is an .mp4, only videos can be
                        // added, otherwise only images. The limit is 6 minus the tiles present,
                        // counting the add tile; for example, 2 photos plus the tile leave 6-3=3
                        // more.
                        if (mPhotoList.get(0).getValue().indexOf(".mp4") > -1) {
                            PictureSelector.create(LoveLetterActivity.this)
                                    .openGallery(PictureMimeType.ofVideo())
                                    .loadImageEngine(GlideEngine.createGlideEngine())
                                    .maxSelectNum(6-mImageAdapter.getDatas().size())
                                    .minSelectNum(1)
                                    .selectionMode(PictureConfig.MULTIPLE)
                                    .forResult(PictureConfig.CHOOSE_REQUEST);
                        } else {
                            //乘上前面是填充在上面的所以要减去
                            PictureSelector.create(LoveLetterActivity.this)
                                    .openGallery(PictureMimeType.ofImage())
                                    .loadImageEngine(GlideEngine.createGlideEngine())
                                    .maxSelectNum(6-mImageAdapter.getDatas().size())
                                    .minSelectNum(1)
                                    .imageSpanCount(4)
                                    .selectionMode(PictureConfig.MULTIPLE)
                                    .forResult(PictureConfig.CHOOSE_REQUEST);
                        }
                    }
                }else  if (mImageAdapter.getDataByPosition(pos).getValue().indexOf(".mp4")>-1){
                    //点击播放
                    String mUrl = Constant.imgUrl(mImageAdapter.getDataByPosition(pos).getValue());
                    // Hands the full URL to any installed video player; the exception is caught so
                    // that a device with no matching app does not crash here.
                    Uri uri = Uri.parse(mUrl);
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(uri, "video/*");
                    try {
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }else{
                    //点击看大图
                    ShowLargerActivity.show(LoveLetterActivity.this,new ArrayList<>(pohtolist), pos, id);
                }
            }
        });
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.setAdapter(mAdapter);
        // Loads the record after the adapter is attached, so getToolSuccess has somewhere to put
        // the rows.
        requestData();
    }

    @OnClick({R.id.lay_portrait, R.id.im_portrait})
    void onPortraitClick() {
        // TYPE 1 opens the member chooser; the pick comes back under request code 10000 and is
        // handled in onActivityResult.
        Intent intent = new Intent(this, SelectMemberActivity.class);
        intent.putExtra("TYPE", 1);
        startActivityForResult(intent, 10000);
    }

    @OnClick(R.id.txt_add)
    void onAddClick(){
        //添加页面
        if (CheckUtil.isEmpty(toolId)){
            return;
        }
        // The 8000 result triggers requestData, so rows added on the next screen appear here on
        // return.
        Intent intent = new Intent(this, AddModuleActivity.class);
        intent.putExtra("WORK_ID", toolId);
        intent.putExtra("IS_TYPE", "1");
        startActivityForResult(intent, 8000);

    }
    @Override
    protected void requestData() {
        super.requestData();
        // pid and dateTime are sent as they are, so either may be null or empty; the map is logged
        // before the presenter call.
        Map<String, Object> map = new HashMap<>();
        map.put("pid", pid);
        map.put("date", dateTime);
        LogUtil.getInstance().e(map.toString());
        mPresenter.getTool(map);

    }

    @Override
    protected LoveLetterContract.Presenter initPresenter() {

        return new LoveLetterPresenter(this);
    }

    @OnClick(R.id.txt_select_date)
    void onSelectDateClick() {
        final TimePickerView pvTime = PickerViewUtil.initYearMonthDayPicker(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {

                // Stored as yyyy-MM-dd for the request while the label gets a display format, then
                // the record reloads for that day.
                dateTime=DateUtil.date2Strtime(date,"yyyy-MM-dd");
                mDate.setText(DateUtil.timeStampYearMonthDay(date));
                requestData();
            }
        });
        pvTime.show();
    }

    @OnClick(R.id.txt_save)
    void onSaveClick() {
        // userId is set only by a member pick with result_type 2, so a save before picking stops
        // here with a toast.
        if (CheckUtil.isEmpty(userId)){
            ToastUitl.showShort(this,"请选择会员");
            return;
        }
        ConfigureMemberInformationReqModel model = new ConfigureMemberInformationReqModel();
        model.setTool_id(toolId);
        model.setDate(dateTime);
        model.setUser_name(mName.getText().toString());
        model.setUser_id(userId);
        model.setSub(mAdapter.getAllData());
        LogUtil.getInstance().e(new Gson().toJson(model));
        // On success, setConfigureMemberInformationSuccess closes the screen.
        mPresenter.setConfigureMemberInformation(model);
    }

    @Override
    public void getToolSuccess(GetToolModel model) {
        dismissLoadingDialog();
        // is_myself equal to 1 lets the rows be edited and shows the add button; any other value
        // makes the record read-only.
        mAdapter.setUpdate(model.getIs_myself()==1);
        mAdd.setVisibility(model.getIs_myself()==1?View.VISIBLE:View.GONE);
        mEdit.setVisibility(model.getButton_type()==1?View.VISIBLE:View.GONE);
        // The coach row appears only when there is a coach name, shown as the name plus the
        // formatted create time.
        if (CheckUtil.isNotEmpty(model.getCoach_name())) {
            mLayCoach.setVisibility(View.VISIBLE);
            mCoachTxt.setText(String.format("%s于%s提供", model.getCoach_name(), DateUtil.timeStampDate(model.getCreate_time())));
            mPortraitCoach.setup(Glide.with(this), Constant.imgUrl(model.getCoach_head()));
        }else {
            mLayCoach.setVisibility(View.GONE);
        }
        // The server's tool id replaces the launch value; it is the value that onAddClick and
        // onSaveClick send next.
        toolId=model.getTool_id();
        // An empty sub list leaves the current rows in place instead of clearing them.
        if (CheckUtil.isListNotEmpty(model.getSub())){
            mAdapter.clearData();
            mAdapter.addAllData(model.getSub());
        }
    }

    @Override
    public void loveLetterSuccess(BaseModel loveLetterModel) {
        dismissLoadingDialog();
    }

    @Override
    public void setConfigureMemberInformationSuccess(BaseModel loveLetterModel) {
        dismissLoadingDialog();
        ToastUitl.showShort(this, "保存成功");
        // Closes the screen after a successful save; nothing is reloaded here.
        finish();
    }
    /**
     * Set on each image tap and read by the upload callback, so uploads go into the row that was
     * tapped last.
     */
    List<WorkWarehouseDetailModel.ListBean.ValueBean> mPhotoList;
    CommonAdapter<WorkWarehouseDetailModel.ListBean.ValueBean> mImageAdapter;
    DisplayAdapter mAdapter;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored for all three request codes.
        if (resultCode==RESULT_OK){
            if (requestCode==PictureConfig.CHOOSE_REQUEST){
                if (data==null){
                    return;
                }else {
                    showLoading();
                    // showLoading is paired with hideDialogLoading in both callbacks.
                    UploadImageHelp.uploadImageList(PictureSelector.obtainMultipleResult(data), new DataSource.Callback<UploadImageModel>() {
                        @Override
                        public void onDataNotAvailable(String strRes) {
                            hideDialogLoading();
                            ToastUitl.showShort(LoveLetterActivity.this, "上传失败");
                        }

                        @Override
                        public void onDataLoaded(UploadImageModel uploadImageModel) {
                            hideDialogLoading();
                            LogUtil.getInstance().e("成功"+uploadImageModel.getUrl());
                            // The last tile, which is the add tile when one is present, is
                            // replaced by the uploaded file, and mPhotoList is resynced. The add
                            // tile returns while fewer than 5 tiles remain: for example, 3 photos
                            // plus the tile make 4; removing the tile gives 3, adding the upload
                            // gives 4, and since 4<5 the tile comes back.
                            mImageAdapter.removeData(mImageAdapter.getAllData().size()-1);
                            mImageAdapter.addData(new WorkWarehouseDetailModel.ListBean.ValueBean(uploadImageModel.getUrl()));
                            mPhotoList.clear();
                            mPhotoList.addAll(mImageAdapter.getAllData());
                            if (mImageAdapter.getDatas().size()<5){
                                mImageAdapter.addData(new WorkWarehouseDetailModel.ListBean.ValueBean("123"));
                            }

                            //添加完成
                        }
                    });


                }
            }else if (requestCode==10000){
                if (data != null) {
                    // result_type 2 marks a member pick that carries a parcelable bean; its id
                    // becomes userId, and sex "1" shows as male while any other value shows as
                    // female.
                    if (data.getIntExtra("result_type", 0) == 2) {
                        UserListModel.ListBean bean = data.getParcelableExtra("bean");
                        userId = bean.getId();
                        mPortrait.setup(Glide.with(this), Constant.imgUrl(bean.getUser_head()));
                        mName.setText(bean.getUser_name());
                        mSex.setText("1".equals(bean.getSex()) ? "男" : "女");
                    }
                }
            }else if (requestCode==8000){
                //二次点击编辑后保存回调刷新数据
                requestData();
            }
        }




    }
}
