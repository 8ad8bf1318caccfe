/*
 * Shows one sports-library work entry and lets the user view, copy, edit and save it. Every
 * refresh goes through requestData, which asks the presenter for the detail of the current id;
 * getWorkWarehouseDetailSuccess then fills the module list, the comment list, the like count and
 * the open-to scope, and shows or hides the edit controls by ownership and button type. User
 * actions (like, comment, reply, delete, copy, pick open scope, upload media, add module, save)
 * each build a parameter map for the presenter, and most success callbacks call requestData again.
 * The id field is shared state: copying or editing replaces it, so later loads and saves target
 * the user's own copy.
 */
package net.pelronix.unified.activity.work;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import net.pelronix.unified.activity.welcome.ShowLargerActivity;
import net.pelronix.unified.adapter.DisplayAdapter;
import net.pelronix.unified.base.PresenteActivity;
import net.pelronix.unified.util.BottomMenu;
import net.pelronix.unified.util.GlideEngine;
import net.pelronix.unified.util.InputUtil;
import net.pelronix.unified.util.SafeClickListener;
import net.pelronix.unified.util.WxShareUtils;
import net.qiujuer.italker.adapter.CommonAdapter;
import net.qiujuer.italker.adapter.ViewHolder;
import net.qiujuer.italker.common.Constant;
import net.qiujuer.italker.common.widget.BaseDialog;
import net.qiujuer.italker.common.widget.PortraitView;
import net.qiujuer.italker.factory.data.DataSource;
import net.qiujuer.italker.factory.help.UploadImageHelp;
import net.qiujuer.italker.factory.model.BaseModel;
import net.qiujuer.italker.factory.model.common.UploadImageModel;
import net.qiujuer.italker.factory.model.mine.RecruitDetailModel;
import net.qiujuer.italker.factory.model.req.SportsLibraryReqModel;
import net.qiujuer.italker.factory.model.work.OpenListModel;
import net.qiujuer.italker.factory.model.work.OtherModel;
import net.qiujuer.italker.factory.model.work.WorkWarehouseDetailModel;
import net.qiujuer.italker.factory.presenter.work.SportsMedicineContract;
import net.qiujuer.italker.factory.presenter.work.SportsMedicinePresenter;
import net.qiujuer.italker.utils.CheckUtil;
import net.qiujuer.italker.utils.DateUtil;
import net.qiujuer.italker.utils.LogUtil;
import net.qiujuer.italker.utils.ToastUitl;

/**
 * 运动医学
 */
public class SportsMedicineActivity extends PresenteActivity<SportsMedicineContract.Presenter>
        implements SportsMedicineContract.View {

    /**
     * Intent extra key for the entry id; show writes it and initArgs reads it back.
     */
    private static final String ID = "ID";
    @BindView(R.id.lay_switch)
    LinearLayout mLaySwitch;
    @BindView(R.id.switch_compat)
    SwitchCompat mSwitch;
    @BindView(R.id.recycler_view)
    RecyclerView mRecycler;
    @BindView(R.id.txt_questionnaire_name)
    TextView mQuestionnaireName;
    @BindView(R.id.txt_time)
    TextView mTime;
    @BindView(R.id.txt_like)
    TextView mLike;
    @BindView(R.id.edit_content_info)
    EditText mContentInfo;
    @BindView(R.id.edit_feedback)
    EditText mFeedback;
    @BindView(R.id.recycler_view_message)
    RecyclerView mRecy;
    @BindView(R.id.edit_content)
    EditText mContent;
    @BindView(R.id.txt_save)
    TextView mSave;
    @BindView(R.id.txt_edit)
    TextView mEdit;
    @BindView(R.id.txt_add)
    TextView mAdd;
    @BindView(R.id.linear_send_message)
    LinearLayout mLayMessage;
    @BindView(R.id.txt_open_to)
    TextView mOpenTo;
    DisplayAdapter mAdapter;

    /**
     * Starts as the launch extra and is replaced by the copy result or by my_work_warehouse_id,
     * after which requestData loads that entry instead.
     */
    private  String  id;  // 模型库ID
    CommonAdapter<RecruitDetailModel.InfoBean> mMessageAdapter;
    /**
     * Index of the comment chosen for deletion, stored when its delete button is tapped because
     * the row is only removed later, in delArticleMessageSuccess.
     */
    int massPosition = 0;
    /**
     * Like count shown in mLike; overwritten from like_num on every detail load and raised by one
     * locally on a like tap.
     */
    int num = 0;
    /**
     * Once set, further like taps do nothing for the life of this activity; reloads never reset
     * it.
     */
    private boolean isLike = false;
    /**
     * Adapter and list of the module whose media cell was last tapped, captured in imageClick so
     * that onActivityResult knows which module receives uploaded files; a gallery result therefore
     * relies on a prior tap having set them.
     */
    CommonAdapter<WorkWarehouseDetailModel.ListBean.ValueBean> mImageAdapter;
    List<WorkWarehouseDetailModel.ListBean.ValueBean> mPhotoList;
    /**
     * Id of the user's own copy of this entry from the detail response; 0 means no copy yet, so
     * onEditClick creates one instead of switching to it.
     */
    private int my_work_warehouse_id = 0; // 我的工作室id
    /**
     * Open scope id sent on save; set by the picker or by the detail response when it carries an
     * open name.
     */
    private String open_id; // 全校id
    private String openName;
    /**
     * Built on the first open-list response and reused afterwards, so the list is fetched only
     * once per activity.
     */
    OptionsPickerView pickerView; // 全校


    /**
     * Starts this screen for the entry whose id is passed as the ID extra.
     */
    public static  void  show(Context context,String id){
        Intent intent = new Intent(context,SportsMedicineActivity.class);
        intent.putExtra(ID,id);
        context.startActivity(intent);
    }

    /**
     * The id is read from the launch intent only when a bundle is supplied; otherwise it stays
     * null and requests carry a null id.
     */
    @Override
    protected boolean initArgs(Bundle bundle) {
        if(bundle!=null){
            id = getIntent().getStringExtra(ID);
        }
        return super.initArgs(bundle);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        setTitleImage(R.mipmap.yundongyixue);
        // Reveals the header's right image and makes it call the share helper with fixed texts.
        mRightImg.setVisibility(View.VISIBLE);
        mRightImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WxShareUtils.shareWeb(SportsMedicineActivity.this,"https://www.baidu.com/"
                ,"示例应用","这是一个测试内容");
            }
        });
        // Placeholder title, replaced by the category name when the detail arrives.
        mQuestionnaireName.setText("力量·胸部·俯卧撑");
        mAdapter = new DisplayAdapter(this, null);
        // Handles a tap on a module media cell: the "123" placeholder opens a picker, a .mp4 cell
        // opens an external player, and any other cell opens the large-image viewer.
        mAdapter.setImageClick(new DisplayAdapter.ImageClick() {
            @Override
            public void imageClick(int pos, List<WorkWarehouseDetailModel.ListBean.ValueBean> list, CommonAdapter<WorkWarehouseDetailModel.ListBean.ValueBean> Adapter, String id) {
                mPhotoList = list;
                mImageAdapter = Adapter;
                // For the placeholder, an empty module gets the bottom menu; otherwise the first
                // item's extension decides between a video or image gallery, with the selection
                // limit computed as 6 minus the adapter size, e.g. 3 media plus the placeholder
                // leaves 2.
                if ("123".equals(mImageAdapter.getDataByPosition(pos).getValue())) {// 加号
                    if (mPhotoList.size() == 0) { // 只有加号
                        BottomMenu menu = new BottomMenu(SportsMedicineActivity.this);
                        menu.showPopupWindow(mRecycler);
                        // Dims the window to 0.5 alpha while the menu is open; the dismiss
                        // listener sets it back to 1 so the screen does not stay dimmed.
                        WindowManager.LayoutParams lp = getWindow().getAttributes();
                        //设置背景颜色的透明度
                        lp.alpha = 0.5f;
                        //最后别忘了将lp设置回去
                        getWindow().setAttributes(lp);
                        //监听窗口,如果窗口不见了,则把背景颜色的透明度设置回来
                        menu.setOnDismissListener(new PopupWindow.OnDismissListener() {
                            @Override
                            public void onDismiss() {
                                WindowManager.LayoutParams lp = getWindow().getAttributes();
                                //设置背景颜色的透明度
                                lp.alpha = 1f;
                                //最后别忘了将lp设置回去
                                getWindow().setAttributes(lp);
                            }
                        });
                    } else if (mPhotoList.get(0).getValue().indexOf(".mp4") > -1) {
                        //相册
                        PictureSelector.create(SportsMedicineActivity.this)
                                .openGallery(PictureMimeType.ofVideo())
                                .loadImageEngine(GlideEngine.createGlideEngine())
                                .maxSelectNum(6 - mImageAdapter.getDatas().size())
                                .minSelectNum(1)
                                .selectionMode(PictureConfig.MULTIPLE)
                                .forResult(PictureConfig.CHOOSE_REQUEST);
                    } else {
                        //相册
                        PictureSelector.create(SportsMedicineActivity.this)
                                .openGallery(PictureMimeType.ofImage())
                                .loadImageEngine(GlideEngine.createGlideEngine())
                                .maxSelectNum(6 - mImageAdapter.getDatas().size())
                                .minSelectNum(1)
                                .imageSpanCount(4)
                                .selectionMode(PictureConfig.MULTIPLE)
                                .forResult(PictureConfig.CHOOSE_REQUEST);
                    }
                } else if (mImageAdapter.getDataByPosition(pos).getValue().indexOf(".mp4") > -1) {  // 跳转系统播放器
                    Uri uri = Uri.parse(Constant.imgUrl(mImageAdapter.getDataByPosition(pos).getValue()));
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(uri, "video/*");
                    // When no app handles the intent, startActivity throws
                    // ActivityNotFoundException; catching it keeps the screen alive and only logs
                    // the trace.
                    try {
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else { // 跳转长图
                    // Passes a new ArrayList so the viewer gets its own list rather than the
                    // adapter's.
                    ShowLargerActivity.show(SportsMedicineActivity.this, new ArrayList<>(list), pos, id);
                }
            }
        });
        // Editing starts enabled; the detail response later sets it from is_myself.
        mAdapter.setUpdate(true);
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.setAdapter(mAdapter);

        // Binds each comment's avatar, name and text; reply opens the reply popup for that
        // comment's news_id, and delete is visible only when is_myself is 1.
        mMessageAdapter = new CommonAdapter<RecruitDetailModel.InfoBean>(this,R.layout.item_recruit_details) {
            @Override
            protected void convert(ViewHolder mHolder, RecruitDetailModel.InfoBean item, int position) {
                PortraitView mPortraitView = mHolder.getView(R.id.im_portrait);
                mPortraitView
                        .setup(Glide.with(SportsMedicineActivity.this),
                                Constant.imgUrl(item.getUser_head()));
                mHolder.setText(R.id.txt_name,item.getUser_name());
                mHolder.setText(R.id.txt_content,item.getContent());
                mHolder.getView(R.id.txt_reply).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        shopPopupwindow(v, String.valueOf(item.getNews_id()));
                    }
                });
                mHolder.getView(R.id.txt_dele).setVisibility(item.getIs_myself() == 1
                        ? View.VISIBLE : View.GONE);
                mHolder.getView(R.id.txt_dele).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Saved before the dialog opens because the confirm click and the success
                        // callback no longer know the row.
                        massPosition = position;
                        showDele(item.getNews_id());
                    }
                });
            }
        };
        mRecy.setLayoutManager(new LinearLayoutManager(this));
        mRecy.setAdapter(mMessageAdapter);

        // The switch has already toggled when its click listener runs, so checked sends type 1 and
        // unchecked type 2 to the copy call, whose success reloads the detail.
        mSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, Object> map = new HashMap<>();
                map.put("work_warehouse_id", id);
                map.put("type", mSwitch.isChecked() ? "1":"2");
                LogUtil.getInstance().e(map.toString());
                mPresenter.copyWorkwarehouse(map);
            }
        });

        requestData();
    }


    /**
     * The first tap fetches the open list and getOpenListSuccess builds and shows the picker;
     * later taps just show the cached picker.
     */
    @OnClick(R.id.txt_open_to)
    void  onOpenToClick(){ // 全校
        if (pickerView!=null){
            pickerView.show();
        }else {
            HashMap<String, Object> map = new HashMap<>();
            mPresenter.getOpenList(map);
        }

    }

    /**
     * 显示删除弹窗
     * @param news_id
     */
    private void showDele(int news_id) {
        // Confirm dialog for deleting one comment; cancel only closes it, while confirm closes it
        // and sends the comment id to delArticleMessage.
        BaseDialog baseDialog = new BaseDialog(this) {
            @Override
            public int getLayoutResId() {
                return R.layout.dialog_delete;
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
                Map<String, Object> map = new HashMap<>();
                map.put("id",news_id);
                LogUtil.getInstance().e(map.toString());
                mPresenter.delArticleMessage(map);
            }
        });
        baseDialog.show();
    }

    /**
     * Builds the single-level picker from the open list and shows it at once; a selection stores
     * open_id and openName from the item at options1 and shows its picker text in mOpenTo.
     */
    @Override
    public void getOpenListSuccess(final OpenListModel model) {
        dismissLoadingDialog();
        /**
         * 全校列表
         */
        pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = model.getList().get(options1).getPickerViewText();
                open_id = model.getList().get(options1).getOpen_id();
                openName = model.getList().get(options1).getOpen_name();
                mOpenTo.setText(tx);
            }
        })
                .setSubmitColor(getResources().getColor(R.color.theme_color))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.theme_color))//取消按钮文字颜色
                .setTitleBgColor(getResources().getColor(R.color.custom_text_bg_color))//标题背景颜色 Night mode
                .setTextColorCenter(getResources().getColor(R.color.theme_color))
                .setTitleSize(18)//标题文字大小
                .build();
        // The picker reads each row's label from getPickerViewText.
        pickerView.setPicker(model.getList());
        pickerView.show();
    }

    /**
     * Single entry point for reloading: sends the current id, so any earlier change to id decides
     * which entry is shown.
     */
    @Override
    protected void requestData() {
        Map<String, Object> map = new HashMap<>();
        map.put("work_warehouse_id", id);
        LogUtil.getInstance().e(map.toString());
        mPresenter.getWorkWarehouseDetail(map);
    }

    /**
     * 回复评论
     * @param view
     * @param newId
     */
    private void shopPopupwindow(View view, String newId) {
        final LinearLayout layout =(LinearLayout) LayoutInflater.from(this).inflate(R.layout.popup_send_message,null);
        PopupWindow mPopupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.setAnimationStyle(R.style.PopupWindowAnimation);
        //取得焦点
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(false);
        //設置弹出键盘
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Focusable with ADJUST_RESIZE so the keyboard pushes the input up instead of covering it.
        mPopupWindow.showAtLocation(view, Gravity.BOTTOM|Gravity.RIGHT,0,0);
        EditText mEditText = layout.findViewById(R.id.edit_content);
        /**
         * 焦点改变监听事件
         */
        mEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(!hasFocus){
                    if(null != mPopupWindow){
                        mPopupWindow.dismiss();
                    }
                }
            }
        });
        // 键盘收起时关闭弹窗
        final View.OnLayoutChangeListener layoutListener = new View
                .OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int
                    oldRight, int oldBottom) {
                // softHeight is the decor bottom minus the visible frame bottom; e.g. bottom 2000
                // with the keyboard open (frame bottom 1200) gives 800 and keeps the popup, while
                // a closed keyboard gives 0 and dismisses it; zero bottoms are skipped so the
                // first layout pass does not count.
                Rect r = new Rect();
                getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                int softHeight = bottom - r.bottom;
                if(bottom!=0&&oldBottom!=0&&softHeight<=0){
                    if(null!=mPopupWindow){
                        mPopupWindow.dismiss();
                    }
                }
            }
        };
        // The listener sits on the activity's decor view, so it is removed in onDismiss to stop it
        // firing for later popups.
        getWindow().getDecorView().addOnLayoutChangeListener(layoutListener);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                getWindow().getDecorView().removeOnLayoutChangeListener(layoutListener);
            }
        });
        // Requests the keyboard straight away so the user can type without tapping the input.
        InputUtil.popupInputMethodWindow(mEditText,SportsMedicineActivity.this);//弹出键盘
        layout.findViewById(R.id.entry).setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                InputUtil.popupInputMethodWindow(mEditText,SportsMedicineActivity.this);//弹出键盘
                if(null != mPopupWindow){
                    mPopupWindow.dismiss();
                }
            }
        });
        layout.findViewById(R.id.txt_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blank or whitespace-only text only shows a toast; otherwise the untrimmed text
                // is sent.
                if(CheckUtil.isNotEmpty(mEditText.getText().toString().trim())){
                    InputUtil.popupInputMethodWindow(mEditText,SportsMedicineActivity.this);//弹出键盘

                    Map<String, Object> map = new HashMap<>();
                    // A reply uses status 2 with reply_id set to the comment's news_id, unlike a
                    // top-level comment's status 1; type 5 is sent in both.
                    map.put("pid", id);
                    map.put("status", 2);
                    map.put("reply_id", newId);
                    map.put("content", mEditText.getText().toString());
                    map.put("type", 5);
                    LogUtil.getInstance().e(map.toString());
                    mPresenter.addArticleMessage(map);

                    if(null != mPopupWindow){
                        mPopupWindow.dismiss();
                    }
                    // Cleared after sending so the input is empty if it is shown again.
                    mEditText.setText("");
                }else {
                    ToastUitl.showShort(SportsMedicineActivity.this,"你还没有输入回复内容");
                }
            }
        });
    }


    /**
     * Posts a top-level comment (status 1) on this entry; the input is cleared only in
     * addArticleMessageSuccess, so a failed send keeps the text.
     */
    @OnClick(R.id.txt_send)
    void  onSendClick(){ // 发送
        // 自我推荐
        String s = mContent.getText().toString();
        if(CheckUtil.isEmpty(s)){
            ToastUitl.showShort(this,"请输入自我推荐");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("pid", id);
        map.put("status", 1);
        map.put("content", s);
        map.put("type", 5);
        LogUtil.getInstance().e(map.toString());
        mPresenter.addArticleMessage(map);
    }

    /**
     * Optimistic like: e.g. num 7 shows "8赞同" at once before the server replies, and the next
     * detail load overwrites it with like_num.
     */
    @OnClick(R.id.txt_like)
    void  onLikeClick(){ // 点赞

        if (!isLike){
            isLike = true;
            num++;
            mLike.setText(String.format("%s赞同",num));
            Map<String, Object> map = new HashMap<>();
            map.put("article_id", id);
            LogUtil.getInstance().e(map.toString());
            mPresenter.setArticleLike(map);
        }
    }

    /**
     * Opens the module editor for this entry with request code 8000; a RESULT_OK return reloads
     * the detail so new modules show up.
     */
    @OnClick(R.id.txt_add)
    void  onAddClick(){ // 添加模块
        Intent intent = new Intent(this,AddModuleActivity.class);
        intent.putExtra("WORK_ID",id);
        intent.putExtra("IS_TYPE","2");
        startActivityForResult(intent,8000);
    }

    /**
     * Saving needs at least one module; it sends every module list with open_id and the scope name
     * taken from mOpenTo's text, and success closes the screen.
     */
    @OnClick(R.id.txt_save)
    void  onSaveClick(){ // 保存
       // 这里需要判断是否有模块
        if(CheckUtil.isListNotEmpty(mAdapter.getAllData())){
            //  开展到那个组织
            SportsLibraryReqModel model = new SportsLibraryReqModel();
            List<WorkWarehouseDetailModel.ListBean> valueBeans = mAdapter.getAllData();

            model.setSub(valueBeans);
            model.setOpen_id(open_id);
            model.setOpen_name(mOpenTo.getText().toString());
            LogUtil.getInstance().e(new Gson().toJson(model));
           mPresenter.updateWorkwarehouse(model);
        }else {
            ToastUitl.showShort(this,"请添加模块");
        }
    }

    @Override
    protected SportsMedicineContract.Presenter initPresenter() {
        return new SportsMedicinePresenter(this);
    }
    /**
     * With an own copy already known, switches id to it and reloads; otherwise requests a copy
     * (type 1), whose success replaces id and reloads.
     */
    @OnClick(R.id.txt_edit)
    void  onEditClick(){ // 点击编辑
        if (my_work_warehouse_id>0){ // 直接跳转
            id = String.valueOf(my_work_warehouse_id);
            requestData();
        }else {
            Map<String, Object> map = new HashMap<>();
            map.put("work_warehouse_id", id);
            map.put("type", "1");
            LogUtil.getInstance().e(map.toString());
            mPresenter.copyWorkwarehouse(map);
        }
    }
    /**
     * Ownership (is_myself) controls editing and the add button; button_type 2 shows edit and
     * hides save, button_type 1 shows the switch, and button_status 1 checks it.
     */
    @Override
    public void getWorkWarehouseDetailSuccess(WorkWarehouseDetailModel model) {
        dismissLoadingDialog();
        if (model.getInfo() != null) {
            mAdapter.setUpdate(model.getInfo().getIs_myself() == 1);
            mAdd.setVisibility(model.getInfo().getIs_myself() == 1 ? View.VISIBLE : View.GONE);
            mEdit.setVisibility(model.getInfo().getButton_type() == 2 ? View.VISIBLE : View.GONE);
            mSave.setVisibility(model.getInfo().getButton_type() == 2 ? View.GONE : View.VISIBLE);
            mLaySwitch.setVisibility(model.getInfo().getButton_type() == 1 ? View.VISIBLE : View.GONE);
            mSwitch.setChecked(model.getInfo().getButton_status() == 1);
        }
        // Rows are replaced only for a non-empty list, so an empty list from the server leaves the
        // current rows in place.
        if (CheckUtil.isListNotEmpty(model.getList())) {
            mAdapter.clearData();
            mAdapter.addAllData(model.getList());
        }

        if (model.getInfo() != null) {
            mQuestionnaireName.setText(model.getInfo().getCate_name());
            my_work_warehouse_id = model.getInfo().getMy_work_warehouse_id();
            LogUtil.getInstance().e(my_work_warehouse_id+"");
            mTime.setText(String.format("作者:%s  %s", model.getInfo().getCoach_name(),
                    DateUtil.timeStampYearMonth(model.getInfo().getCreate_time())));
            num = model.getInfo().getLike_num();
            mLike.setText(String.format("%s赞同", num));
            // The scope is taken from the server only when it has a name; otherwise a scope picked
            // earlier stays.
            if (CheckUtil.isNotEmpty(model.getInfo().getOpen_name())){ // 全校
                mOpenTo.setText(model.getInfo().getOpen_name());
                open_id = model.getInfo().getOpen_id();
            }
        }
        // Like the module list, comments are replaced only when the response has at least one.
        if (CheckUtil.isListNotEmpty(model.getNews())) {
            mMessageAdapter.clearData();
            mMessageAdapter.addAllData(model.getNews());
        }
    }

    /**
     * Clears the main comment input and reloads so the new comment or reply appears.
     */
    @Override
    public void addArticleMessageSuccess(BaseModel model) { // 发布评论
        dismissLoadingDialog();
        mContent.setText("");
        ToastUitl.showShort(this,"留言成功");
        requestData();
    }

    @Override
    public void setArticleLikeSuccess(BaseModel model) {
        dismissLoadingDialog();
    }

    /**
     * Switches to the copy's id when the response carries one, then reloads; without an id the
     * same entry is reloaded.
     */
    @Override
    public void copyWorkwarehouseSuccess(OtherModel model) {
        dismissLoadingDialog();
        ToastUitl.showShort(this,"修改成功");
        if (CheckUtil.isNotEmpty(model.getWork_warehouse_id())){ // id
            id = model.getWork_warehouse_id();
        }
        requestData();
    }

    /**
     * Closes the screen after a successful save.
     */
    @Override
    public void updateWorkwarehouseSuccess(BaseModel model) {
        dismissLoadingDialog();
        ToastUitl.showShort(this,"保存成功");
        finish();
    }

    /**
     * Removes the deleted row at once, then reloads the full comment list from the server.
     */
    @Override
    public void delArticleMessageSuccess(BaseModel model) {
        ToastUitl.showShort(this,"删除成功");
        mMessageAdapter.removeData(massPosition);
        requestData(); // 刷新界面
    }

    /**
     * Only RESULT_OK results are handled: 8000 reloads the detail and CHOOSE_REQUEST uploads the
     * picked media into the module captured by the last imageClick.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if(requestCode==8000){
                requestData();
            }else if (requestCode == PictureConfig.CHOOSE_REQUEST) {  // 相册 多选
                if (data != null) {
                    // The loading dialog stays up until the upload callback reports success or
                    // failure.
                    showLoading();
                    UploadImageHelp.uploadImageList(PictureSelector.obtainMultipleResult(data),
                            new DataSource.Callback<UploadImageModel>() {
                                @Override
                                public void onDataNotAvailable(String strRes) {
                                    hideDialogLoading();
                                    ToastUitl.showShort(SportsMedicineActivity.this, "上传失败");
                                }

                                @Override
                                public void onDataLoaded(UploadImageModel uploadImageModel) {
                                    hideDialogLoading();
                                    LogUtil.getInstance().e("成功"+uploadImageModel.getUrl());
                                    // Each loaded URL replaces the trailing placeholder,
                                    // mPhotoList is resynced without it, and the placeholder
                                    // returns only below 5 cells; e.g. 3 media plus placeholder
                                    // becomes 4 media plus placeholder, while 4 media become 5
                                    // with none.
                                    mImageAdapter.removeData(mImageAdapter.getAllData().size() - 1); // 去掉加号
                                    mImageAdapter.addData(new WorkWarehouseDetailModel.ListBean.
                                            ValueBean(uploadImageModel.getUrl()));
                                    mPhotoList.clear();
                                    mPhotoList.addAll(mImageAdapter.getAllData());
                                    if (mImageAdapter.getDatas().size() < 5) {
                                        mImageAdapter.addData(new WorkWarehouseDetailModel.
                                                ListBean.ValueBean("123"));
                                    }
                                }
                            });
                }
            } else if (requestCode == 8000) {
                requestData();
            }

        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }

    /**
     * Content layout inflated by the base activity.
     */
    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_sports_medicine;
    }
}
