/*
 * Shows one sports-library work item, whose id arrives in the Intent, and lets the user edit it,
 * discuss it and like it. requestData asks the presenter for the detail, and
 * getWorkWarehouseDetailSuccess fills in the module list, the author, time and like line, the tag
 * and visibility fields, the button visibility and the comment list. Each user action builds a
 * parameter map or request model and hands it to the presenter, and most success callbacks refresh
 * the screen by calling requestData again. The field id is shared state: copyWorkwarehouseSuccess
 * and onEditClick can replace it, so every later request targets the new item. Picking media
 * stores the tapped image adapter and its list in fields that onActivityResult updates after the
 * upload finishes.
 */
package net.pelronix.unified.activity.work;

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
import androidx.recyclerview.widget.GridLayoutManager;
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
import com.luck.picture.lib.entity.LocalMedia;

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
import net.qiujuer.italker.factory.model.welcome.CategoryListModel;
import net.qiujuer.italker.factory.model.work.OpenListModel;
import net.qiujuer.italker.factory.model.work.OtherModel;
import net.qiujuer.italker.factory.model.work.WorkWarehouseDetailModel;
import net.qiujuer.italker.factory.presenter.work.SportsLibraryDiscussionContract;
import net.qiujuer.italker.factory.presenter.work.SportsLibraryDiscussionPresenter;
import net.qiujuer.italker.utils.CheckUtil;
import net.qiujuer.italker.utils.DateUtil;
import net.qiujuer.italker.utils.LogUtil;
import net.qiujuer.italker.utils.ToastUitl;

/**
 * Screen that implements the contract's View callbacks; all network work goes through mPresenter,
 * which initPresenter creates.
 */
public class SportsLibraryDiscussionActivity extends PresenteActivity<SportsLibraryDiscussionContract.Presenter> implements SportsLibraryDiscussionContract.View {

    /**
     * Intent extra key written by show and read back in initArgs.
     */
    private static final String ID = "ID";
    /**
     * Work item the screen works on; it is sent as work_warehouse_id, pid or article_id, and copy
     * or edit can replace it.
     */
    private String id;

    /**
     * Starts this screen with the work item id stored under the ID extra.
     */
    public static void show(Context context, String id) {
        Intent intent = new Intent(context, SportsLibraryDiscussionActivity.class);
        intent.putExtra(ID, id);
        context.startActivity(intent);
    }

    @Override
    protected boolean initArgs(Bundle bundle) {
        // The id is read from the activity's Intent, but only when a non-null bundle is passed in;
        // the return value is whatever the superclass decides.
        if (bundle != null) {
            id = getIntent().getStringExtra(ID);
        }
        return super.initArgs(bundle);
    }

    @BindView(R.id.recycler_view)
    RecyclerView mRecycler;
    @BindView(R.id.recycler_view_message)
    RecyclerView mRecy;
    @BindView(R.id.switch_compat)
    SwitchCompat mSwitch;
    @BindView(R.id.txt_add)
    TextView mAdd;
    @BindView(R.id.edit_content)
    EditText mContent;
    @BindView(R.id.txt_like)
    TextView mLike;
    @BindView(R.id.txt_time)
    TextView mTime;
    @BindView(R.id.txt_edit)
    TextView mEdit;
    @BindView(R.id.lay_switch)
    LinearLayout mLaySwitch;
    @BindView(R.id.txt_save)
    TextView mSave;
    @BindView(R.id.txt_select_tag)
    TextView mSelectTag;
    @BindView(R.id.txt_questionnaire_name)
    TextView mQuestionnaireName;

    /**
     * Set by the image click callback to the tapped module's list and inner adapter, and read
     * later in onActivityResult; both stay null until an image cell is tapped.
     */
    List<WorkWarehouseDetailModel.ListBean.ValueBean> mPhotoList;
    DisplayAdapter mAdapter;
    CommonAdapter<WorkWarehouseDetailModel.ListBean.ValueBean> mImageAdapter;
    CommonAdapter<RecruitDetailModel.InfoBean> mMessageAdapter;
    /**
     * Adapter position of the comment whose delete was confirmed; delArticleMessageSuccess removes
     * that row.
     */
    int massPosition = 0;
    /**
     * Like count on screen; it is loaded from the detail and raised locally by onLikeClick.
     */
    int num = 0;
    @Override
    protected void initWidget() {
        super.initWidget();
        setTitleImage(R.mipmap.gongzuoku);
        // Initial title text; getWorkWarehouseDetailSuccess replaces it with the category name
        // when the detail has info.
        mQuestionnaireName.setText("力量·胸部·俯卧撑");

        // Starts with no data and in update mode; getWorkWarehouseDetailSuccess later sets update
        // mode from is_myself.
        mAdapter = new DisplayAdapter(this, null);
        mAdapter.setUpdate(true);
        // The adapter reports the tapped position, that module's value list, its inner adapter and
        // the sub id, so one handler serves every module row.
        mAdapter.setImageClick(new DisplayAdapter.ImageClick() {
            @Override
            public void imageClick(int pos, List<WorkWarehouseDetailModel.ListBean.ValueBean> datas,
                                   CommonAdapter<WorkWarehouseDetailModel.ListBean.ValueBean> madapter,String sub_id) {
                mPhotoList = datas;
                mImageAdapter = madapter;
                // A cell whose value is the marker "123" starts adding media; any other cell opens
                // the existing item.
                if ("123".equals(mImageAdapter.getDataByPosition(pos).getValue())) {
                    // With an empty list, a BottomMenu is shown and the window is dimmed to alpha
                    // 0.5; the dismiss listener sets it back to 1.
                    if (mPhotoList.size() == 0) {
                        BottomMenu menu = new BottomMenu(SportsLibraryDiscussionActivity.this);
                        menu.showPopupWindow(mRecycler);
                        WindowManager.LayoutParams lp = getWindow().getAttributes();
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
                        // The first item decides the media type: if its value contains ".mp4",
                        // only videos can be picked, otherwise only images. The limit is 6 minus
                        // the current count including the marker; for example, two images plus the
                        // marker allow 3 more.
                        if (mPhotoList.get(0).getValue().indexOf(".mp4") > -1) {
                            PictureSelector.create(SportsLibraryDiscussionActivity.this)
                                    .openGallery(PictureMimeType.ofVideo())
                                    .loadImageEngine(GlideEngine.createGlideEngine())
                                    .maxSelectNum(6-mImageAdapter.getDatas().size())
                                    .minSelectNum(1)
                                    .selectionMode(PictureConfig.MULTIPLE)
                                    .forResult(PictureConfig.CHOOSE_REQUEST);
                        } else {
                            PictureSelector.create(SportsLibraryDiscussionActivity.this)
                                    .openGallery(PictureMimeType.ofImage())
                                    .loadImageEngine(GlideEngine.createGlideEngine())
                                    .maxSelectNum(6-mImageAdapter.getDatas().size())
                                    .minSelectNum(1)
                                    .imageSpanCount(4)
                                    .selectionMode(PictureConfig.MULTIPLE)
                                    .forResult(PictureConfig.CHOOSE_REQUEST);
                        }
                    }
                } else {
                    // An existing .mp4 is handed to an external viewer via ACTION_VIEW with the
                    // URL from Constant.imgUrl; if no app can handle it, the exception is caught
                    // and only printed.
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
                        // Images open in ShowLargerActivity with a new list built from datas, the
                        // tapped position and the sub id.
                        ShowLargerActivity.show(SportsLibraryDiscussionActivity.this, new ArrayList<>(datas), pos, sub_id);
                    }
                }

            }
        });
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.setAdapter(mAdapter);

        /**
         * 评论
         */
        mMessageAdapter = new CommonAdapter<RecruitDetailModel.InfoBean>(this, R.layout.item_recruit_details) {
            @Override
            protected void convert(ViewHolder mHolder, RecruitDetailModel.InfoBean item, int position) {
                PortraitView img = (PortraitView) mHolder.getView(R.id.im_portrait);
                img.setup(Glide.with(SportsLibraryDiscussionActivity.this), "https://www.app.example/" + item.getUser_head());
                mHolder.setText(R.id.txt_name, item.getUser_name());
                mHolder.setText(R.id.txt_content, item.getContent());
                mHolder.getView(R.id.txt_reply).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        shopPopupwindow(v, String.valueOf(item.getNews_id()));
                    }
                });

                mHolder.getView(R.id.txt_dele).setVisibility(item.getIs_myself() == 1 ? View.VISIBLE : View.GONE);
                mHolder.getView(R.id.txt_dele).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is saved before the dialog opens, so the success callback
                        // knows which row to remove.
                        massPosition = position;
                        showDele(item.getNews_id());
                    }
                });
            }
        };
        mRecy.setLayoutManager(new LinearLayoutManager(this));
        mRecy.setAdapter(mMessageAdapter);

        // An OnClickListener is used rather than a checked-change listener, so setChecked in
        // getWorkWarehouseDetailSuccess never sends a request. isChecked is read after the toggle,
        // giving type "1" for on and "2" for off.
        mSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Map<String, Object> data = new HashMap<>();
                data.put("work_warehouse_id", id);
                data.put("type", mSwitch.isChecked() ? "1" : "2");
                mPresenter.copyWorkwarehouse(data);
            }
        });

        // The tag dialog and tagAdapter must exist before onSelectTagClick or
        // getCategoryListSuccess use them, so they are built here, before the first request.
        initTagDialog();
        requestData();
    }

    /**
     * Confirmation dialog for deleting a comment; only the affirm button sends the comment id to
     * delArticleMessage.
     */
    private void showDele(int notice_id) {
        final BaseDialog baseDialog = new BaseDialog(SportsLibraryDiscussionActivity.this) {
            @Override
            public int getLayoutResId() {
                return R.layout.dialog_delete;
            }
        };
        baseDialog.findViewById(R.id.txt_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                baseDialog.dismiss();
            }
        });
        baseDialog.setCanCancel(false);
        baseDialog.findViewById(R.id.txt_affirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                baseDialog.dismiss();
                Map<String, Object> data = new HashMap<>();
                data.put("id", notice_id);
                LogUtil.getInstance().e(data.toString());
                mPresenter.delArticleMessage(data);
            }
        });

        // Both button listeners close the dialog, and affirm closes it before the request goes
        // out.
        baseDialog.show();
    }

    /**
     * 留言
     */
    private void shopPopupwindow(View v, String reply_id) {
        // A full-screen, focusable popup is used so its edit field can take keyboard input; it is
        // anchored at bottom right of the tapped reply view.
        LinearLayout popupLayout = (LinearLayout) LayoutInflater.from(SportsLibraryDiscussionActivity.this).inflate(R.layout.popup_send_message, null);
        PopupWindow mPopupWindow = new PopupWindow(popupLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);//参数为要显示的View,宽度，高度
        mPopupWindow.setAnimationStyle(R.style.PopupWindowAnimation);//动画效果
        mPopupWindow.setFocusable(true);// 取得焦点
        mPopupWindow.setOutsideTouchable(false);
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mPopupWindow.showAtLocation(v, Gravity.BOTTOM | Gravity.RIGHT, 0, 0);
        final EditText mEditText = popupLayout.findViewById(R.id.edit_content);
        // Losing focus in the edit field closes the popup.
        mEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (!hasFocus && mPopupWindow != null) {
                    mPopupWindow.dismiss();
                }
            }
        });
        // 软键盘收起时关闭弹框
        View.OnLayoutChangeListener layoutListener = new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // Compares the decor view's bottom edge with the visible display frame. While the
                // keyboard is up, the frame bottom is smaller; for example, with bottom 2000 and
                // frame 1200 the popup stays, and once the frame returns to 2000 the difference is
                // 0 and the popup closes. Zero bottoms, as before the first layout, are ignored.
                Rect rect = new Rect();
                getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
                if (bottom != 0 && oldBottom != 0) {
                    if (bottom - rect.bottom <= 0) {
                        if (mPopupWindow != null) {
                            mPopupWindow.dismiss();
                        }
                    }
                }
            }
        };
        // The listener goes on the whole decor view and is removed on dismiss, so repeated replies
        // don't pile up listeners.
        getWindow().getDecorView().addOnLayoutChangeListener(layoutListener);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                getWindow().getDecorView().removeOnLayoutChangeListener(layoutListener);
            }
        });
        // Called with the edit field as soon as the popup is shown, and called again by the entry
        // and send handlers.
        InputUtil.popupInputMethodWindow(mEditText, SportsLibraryDiscussionActivity.this);

        popupLayout.findViewById(R.id.entry).setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                InputUtil.popupInputMethodWindow(mEditText, SportsLibraryDiscussionActivity.this);
                if (mPopupWindow != null) {
                    mPopupWindow.dismiss();
                }
            }
        });
        // A reply is sent with status 2 and the reply_id of the comment it answers; a top-level
        // comment in onSendClick uses status 1 and no reply_id. Both use type 5.
        popupLayout.findViewById(R.id.txt_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Whitespace-only text is refused with a toast and the popup stays open; otherwise
                // the field is cleared after the request is sent.
                if (CheckUtil.isNotEmpty(mEditText.getText().toString().trim())) {
                    InputUtil.popupInputMethodWindow(mEditText, SportsLibraryDiscussionActivity.this);
                    Map<String, Object> data = new HashMap<>();
                    data.put("pid", id);
                    data.put("status", 2);
                    data.put("reply_id", reply_id);
                    data.put("content", mEditText.getText().toString());
                    data.put("type", 5);
                    mPresenter.addArticleMessage(data);
                    if (mPopupWindow != null) {
                        mPopupWindow.dismiss();
                    }
                    mEditText.setText("");
                } else {
                    ToastUitl.showShort(SportsLibraryDiscussionActivity.this, "你还没有输入回复内容");
                }
            }
        });

    }

    /**
     * Opens AddModuleActivity for this item with request code 8000; onActivityResult reloads the
     * detail when it returns RESULT_OK.
     */
    @OnClick(R.id.txt_add)
    void onAddClick() {
        Intent intent = new Intent(this, AddModuleActivity.class);
        intent.putExtra("WORK_ID", id);
        intent.putExtra("IS_TYPE", "2");
        startActivityForResult(intent, 8000);
    }

    /**
     * Saving needs at least one module. The request takes open_id and tagId from fields and their
     * names from the current view text; success closes the screen.
     */
    @OnClick(R.id.txt_save)
    void onSaveClick() {
        if (CheckUtil.isListNotEmpty(mAdapter.getAllData())) {
            SportsLibraryReqModel model = new SportsLibraryReqModel();
            model.setOpen_id(open_id);
            model.setOpen_name(mOpenTo.getText().toString());
            model.setTag_id(tagId);
            model.setTag_name(mSelectTag.getText().toString());
            model.setSub(mAdapter.getAllData());
            LogUtil.getInstance().e(new Gson().toJson(model));
            mPresenter.updateWorkwarehouse(model);
        } else {
            ToastUitl.showShort(this, "请添加模块");
        }
    }

    /**
     * Always uses the current id, so after copy or edit changes id, the reload shows the new item.
     */
    @Override
    protected void requestData() {
        Map<String, Object> data = new HashMap<>();
        data.put("work_warehouse_id", id);
        LogUtil.getInstance().e(data.toString());
        mPresenter.getWorkWarehouseDetail(data);
    }

    @Override
    protected SportsLibraryDiscussionContract.Presenter initPresenter() {
        return new SportsLibraryDiscussionPresenter(this);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }

    /**
     * Top-level comment; empty text is refused. The input is cleared only in
     * addArticleMessageSuccess, so a failed send keeps the text.
     */
    @OnClick(R.id.txt_send)
    void onSendClick() {
        String content = mContent.getText().toString();
        if (CheckUtil.isEmpty(content)) {
            ToastUitl.showShort(this, "请输入自我推荐");
            return;
        }
        Map<String, Object> data = new HashMap<>();
        data.put("pid", id);
        data.put("status", 1);
        data.put("content", content);
        data.put("type", 5);
        mPresenter.addArticleMessage(data);
    }

    /**
     * Stays true for the life of this activity. A reload resets num from the server, but further
     * taps still do nothing.
     */
    private boolean isLike = false;

    @OnClick(R.id.txt_like)
    void onLikeClick() {
        // The count goes up on screen before the server replies, and only on the first tap.
        if (!isLike) {
            isLike = true;
            num++;
            mLike.setText(String.format("%s赞同", num));
            Map<String, Object> data = new HashMap<>();
            data.put("article_id", id);
            mPresenter.setArticleLike(data);
        }
    }


    /**
     * Modules and comments are replaced only when the new list is non-empty, so an empty list
     * leaves the old rows showing.
     */
    @Override
    public void getWorkWarehouseDetailSuccess(WorkWarehouseDetailModel workWarehouseDetailModel) {
        dismissLoadingDialog();
        if (CheckUtil.isListNotEmpty(workWarehouseDetailModel.getList())) {
            mAdapter.clearData();
            mAdapter.addAllData(workWarehouseDetailModel.getList());
        }
        if (workWarehouseDetailModel.getInfo() != null) {
            // is_myself of 1 enables editing in the adapter and shows the add button. button_type
            // of 2 shows the edit button and the switch row and hides save; any other value does
            // the reverse. The switch is on when button_status is 1.
            mAdapter.setUpdate(workWarehouseDetailModel.getInfo().getIs_myself() == 1);
            mAdd.setVisibility(workWarehouseDetailModel.getInfo().getIs_myself() == 1 ? View.VISIBLE : View.GONE);
            mEdit.setVisibility(workWarehouseDetailModel.getInfo().getButton_type() == 2 ? View.VISIBLE : View.GONE);
            mSave.setVisibility(workWarehouseDetailModel.getInfo().getButton_type() == 2 ? View.GONE : View.VISIBLE);
            mLaySwitch.setVisibility(workWarehouseDetailModel.getInfo().getButton_type() == 2 ? View.VISIBLE : View.GONE);
            mSwitch.setChecked(workWarehouseDetailModel.getInfo().getButton_status() == 1);

            mSelectTag.setText(workWarehouseDetailModel.getInfo().getTag_name());
            // tagId and open_id are taken from the server here so that save keeps the current
            // values if the user doesn't pick new ones.
            tagId = workWarehouseDetailModel.getInfo().getTag_id();

            mOpenTo.setText(workWarehouseDetailModel.getInfo().getOpen_name());
            open_id = workWarehouseDetailModel.getInfo().getOpen_id();
        }

        if (workWarehouseDetailModel.getInfo() != null) {
            // Remembered for onEditClick, which switches to this id when it is greater than 0.
            my_work_warehouse_id = workWarehouseDetailModel.getInfo().getMy_work_warehouse_id();
            mTime.setText(String.format("作者:%s  %s", workWarehouseDetailModel.getInfo().getCoach_name(),
                    DateUtil.timeStampYearMonth(workWarehouseDetailModel.getInfo().getCreate_time())));
            // The server's like count replaces any local increment.
            num = workWarehouseDetailModel.getInfo().getLike_num();
            mLike.setText(String.format("%s赞同", num));
            mQuestionnaireName.setText(workWarehouseDetailModel.getInfo().getCate_name());
        }
        if (CheckUtil.isListNotEmpty(workWarehouseDetailModel.getNews())) {
            mMessageAdapter.clearData();
            mMessageAdapter.addAllData(workWarehouseDetailModel.getNews());
        }
    }

    /**
     * 0 means the detail reported no own copy, or hasn't loaded yet.
     */
    private int my_work_warehouse_id = 0;

    /**
     * When the server returns a new work item id, the screen switches to it before reloading;
     * otherwise it reloads the same id.
     */
    @Override
    public void copyWorkwarehouseSuccess(OtherModel otherModel) {
        dismissLoadingDialog();
        ToastUitl.showShort(this, "修改成功");
        if (CheckUtil.isNotEmpty(otherModel.getWork_warehouse_id())) {
            id = otherModel.getWork_warehouse_id();
        }
        requestData();
    }

    /**
     * Clears the top-level input and reloads, which also picks up replies sent from the popup.
     */
    @Override
    public void addArticleMessageSuccess(BaseModel baseModel) {
        dismissLoadingDialog();
        mContent.setText("");
        ToastUitl.showShort(this, "留言成功");
        requestData();
    }

    /**
     * Closes the screen once the save succeeds.
     */
    @Override
    public void updateWorkwarehouseSuccess(BaseModel baseModel) {
        dismissLoadingDialog();
        ToastUitl.showShort(this, "保存成功");
        finish();
    }

    /**
     * Built once in initTagDialog; the adapter's items carry the check state that the affirm
     * button reads.
     */
    BaseDialog tagDialog;
    CommonAdapter<CategoryListModel.ListBean> tagAdapter;

    /**
     * The dialog is shown at the bottom with a 3-column grid of tags; it is only shown by
     * onSelectTagClick or getCategoryListSuccess.
     */
    void initTagDialog() {
        tagDialog = new BaseDialog(this) {
            @Override
            public int getLayoutResId() {
                return R.layout.dialog_occupation;
            }
        };
        tagDialog.findViewById(R.id.txt_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tagDialog.dismiss();
            }
        });
        tagDialog.findViewById(R.id.txt_info).setVisibility(View.GONE);


        tagAdapter = new CommonAdapter<CategoryListModel.ListBean>(this, R.layout.item_education) {
            @Override
            protected void convert(ViewHolder mHolder, CategoryListModel.ListBean item, int position) {
                TextView txt = (TextView) mHolder.getView(R.id.txt_name);
                // Checked tags use the theme background with white text; unchecked ones use white
                // with the normal font color.
                txt.setBackgroundResource(item.isCheck() ? R.drawable.sel_btn_bg_theme_8 : R.drawable.sel_btn_bg_white_8);
                txt.setTextColor(getResources().getColor(item.isCheck() ? R.color.white : R.color.font_color));
                mHolder.setText(R.id.txt_name, item.getName());
                mHolder.getView(R.id.txt_name).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Before checking a tag, the currently checked tags are counted; at 5 or
                        // more it is refused with a toast. Unchecking is always allowed, so at
                        // most 5 can be selected.
                        if (!item.isCheck()) {
                            int pos = 0;
                            for (CategoryListModel.ListBean tag : tagAdapter.getAllData()) {
                                if (tag.isCheck()) {
                                    pos++;
                                }
                            }
                            if (pos >= 5) {
                                ToastUitl.showShort(SportsLibraryDiscussionActivity.this, "最多可选5个标签");
                            } else {
                                item.setCheck(true);
                                tagAdapter.notifyItemChanged(position);
                            }
                        } else {
                            item.setCheck(false);
                            tagAdapter.notifyItemChanged(position);
                        }
                    }
                });
            }
        };
        RecyclerView mRecycler = tagDialog.findViewById(R.id.recycler_view);
        mRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        mRecycler.setAdapter(tagAdapter);
        tagDialog.findViewById(R.id.txt_affirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checked tags are joined with a trailing comma, which is then cut off; for
                // example, tags A with id 3 and B with id 7 give tagId "3,7" and text "A,B". With
                // none checked, a toast is shown and the dialog stays open.
                String name = "";
                String typeId = "";
                for (CategoryListModel.ListBean tag : tagAdapter.getAllData()) {
                    if (tag.isCheck()) {
                        name += tag.getName() + ",";
                        typeId += tag.getId() + ",";
                    }
                }
                if (CheckUtil.isEmpty(name)) {
                    ToastUitl.showShort(SportsLibraryDiscussionActivity.this, "请选择标签");
                    return;
                }
                tagId = typeId.substring(0, typeId.length() - 1);
                mSelectTag.setText(name.substring(0, name.length() - 1));
                tagDialog.dismiss();
            }
        });
        tagDialog.setGravity(Gravity.BOTTOM);
    }

    /**
     * Set from the detail or by the picker, and sent by onSaveClick.
     */
    private String open_id;
    private String openName;

    /**
     * The picker is built on the first tap, once getOpenList returns; later taps reuse it without
     * a new request.
     */
    @OnClick(R.id.txt_open_to)
    void onOpenToClick() {
        if (pickerView != null) {
            pickerView.show();
        } else {
            HashMap<String, Object> data = new HashMap<>();
            mPresenter.getOpenList(data);
        }
    }

    OptionsPickerView pickerView;
    @BindView(R.id.txt_open_to)
    TextView mOpenTo;

    /**
     * Only the first column is used: the selected row sets open_id and the on-screen text that
     * save sends as open_name.
     */
    @Override
    public void getOpenListSuccess(OpenListModel model) {
        dismissLoadingDialog();
        pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = model.getList().get(options1).getPickerViewText();
                open_id = model.getList().get(options1).getOpen_id();
                openName = model.getList().get(options1).getOpen_name();
                mOpenTo.setText(tx);
            }
        })
                .setSubmitColor(getResources().getColor(R.color.theme_color))
                .setCancelColor(getResources().getColor(R.color.theme_color))
                .setTitleBgColor(getResources().getColor(R.color.custom_text_bg_color))//标题背景颜色
                .setTextColorCenter(getResources().getColor(R.color.theme_color))
                .setTitleSize(18)
                .build();
        // The list is given to the picker as a single-level option set.
        pickerView.setPicker(model.getList());//条件选择器初始化，单选
        pickerView.show();//显示选择器
    }

    /**
     * Nothing else is done on success, because onLikeClick already updated the count.
     */
    @Override
    public void setArticleLikeSuccess(BaseModel baseModel) {
        dismissLoadingDialog();
    }

    /**
     * Comma-joined ids of the chosen tags; it starts empty and is set by the detail or the tag
     * dialog.
     */
    private String tagId = "";

    /**
     * Replaces any previous tags with the fetched list and opens the dialog.
     */
    @Override
    public void getCategoryListSuccess(CategoryListModel categoryListModel) {
        dismissLoadingDialog();
        tagAdapter.clearData();
        tagAdapter.addAllData(categoryListModel.getList());
        tagDialog.show();
    }

    /**
     * The row saved in massPosition is removed at once, then the full detail is reloaded.
     */
    @Override
    public void delArticleMessageSuccess(BaseModel model) {
        ToastUitl.showShort(this, "删除成功");
        mMessageAdapter.removeData(massPosition);
        requestData();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_sports_library_discussion;
    }

    /**
     * If the user already has an own copy, the screen switches id to it and reloads. Otherwise it
     * asks for a copy with type "1", and copyWorkwarehouseSuccess moves to the returned id.
     */
    @OnClick(R.id.txt_edit)
    void onEditClick() {
        if (my_work_warehouse_id > 0) {
            id = String.valueOf(my_work_warehouse_id);
            requestData();
        } else {
            Map<String, Object> data = new HashMap<>();
            data.put("work_warehouse_id", id);
            data.put("type", "1");
            mPresenter.copyWorkwarehouse(data);
        }

    }


    /**
     * Tags are fetched with type "staminacate" only while the adapter is empty; after the first
     * load, the cached list and its check marks are reused.
     */
    @OnClick(R.id.txt_select_tag)
    void onSelectTagClick() {
        if (tagAdapter.getDatas().size() > 0) {
            tagDialog.show();
        } else {
            Map<String, Object> map = new HashMap<>();
            map.put("type", "staminacate");
            mPresenter.getCategoryList(map);
        }
    }

    /**
     * Only RESULT_OK results are handled. A media pick uploads the selection; request code 8000
     * from AddModuleActivity just reloads.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                if (data != null) {
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    showLoading();
                    // The upload callback uses the adapter and list from the last image click, so
                    // it updates the module that started the pick.
                    UploadImageHelp.uploadImageList(selectList, new DataSource.Callback<UploadImageModel>() {
                        @Override
                        public void onDataNotAvailable(String strRes) {
                            hideDialogLoading();
                            ToastUitl.showShort(SportsLibraryDiscussionActivity.this, "上传失败");
                        }

                        @Override
                        public void onDataLoaded(UploadImageModel model) {
                            hideDialogLoading();
                            // The last cell is dropped, then one item is added with the returned
                            // URL, the module's list is synced, and the marker comes back while
                            // there are fewer than 5 items. For example, [image, marker] becomes
                            // [image, new] and then [image, new, marker].
                            mImageAdapter.removeData(mImageAdapter.getAllData().size()-1);
                            mImageAdapter.addData(new WorkWarehouseDetailModel.ListBean.ValueBean(model.getUrl()));
                            mPhotoList.clear();
                            mPhotoList.addAll(mImageAdapter.getAllData());
                            if (mImageAdapter.getDatas().size() < 5) {
                                mImageAdapter.addData(new WorkWarehouseDetailModel.ListBean.ValueBean("123"));
                            }
                        }
                    });

                }
            } else if (requestCode == 8000) {
                requestData();
            }
        }
    }

}
