/*
 * Shows one exercise prescription record, chosen by the id passed to show, and lets the user edit
 * its module list, pick who it is open to, copy it and save it, and take part in a message board
 * with replies, deletes and a like counter. initWidget sets up the module and message adapters and
 * calls requestData, and getWorkWarehouseDetailSuccess fills every view from the result. Each user
 * action builds a HashMap for a presenter call, and most success callbacks call requestData again
 * so the screen follows the server. The field id is shared state: the edit and copy flows replace
 * it, so later requests target the new record. Picking media needs an image click first, because
 * that click stores the list and adapter that onActivityResult later updates.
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
import android.widget.ImageView;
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
import net.qiujuer.italker.factory.model.work.GetToolModel;
import net.qiujuer.italker.factory.model.work.OpenListModel;
import net.qiujuer.italker.factory.model.work.OtherModel;
import net.qiujuer.italker.factory.model.work.SportListModel;
import net.qiujuer.italker.factory.model.work.WorkWarehouseDetailModel;
import net.qiujuer.italker.factory.presenter.work.ExercisePrescriptionDemoContract;
import net.qiujuer.italker.factory.presenter.work.ExercisePrescriptionDemoPresenter;
import net.qiujuer.italker.utils.CheckUtil;
import net.qiujuer.italker.utils.DateUtil;
import net.qiujuer.italker.utils.LogUtil;
import net.qiujuer.italker.utils.ToastUitl;

/**
 * View side of ExercisePrescriptionDemoContract; the presenter built in initPresenter reports back
 * through the *Success methods, which mostly close the loading dialog before acting.
 */
public class ExercisePrescriptionDemoActivity extends PresenteActivity<ExercisePrescriptionDemoContract.Presenter> implements ExercisePrescriptionDemoContract.View {
    /**
     * Extra key written by show and read back in initArgs.
     */
    private static final String ID = "ID";
    /**
     * Current record id, sent as work_warehouse_id, pid or article_id; onEditClick and
     * copyWorkwarehouseSuccess can replace it.
     */
    private String id;
    /**
     * Set from the detail only when open_name is non-empty, or from the open list picker;
     * onSaveClick sends it, so it stays null if neither happened.
     */
    private String open_id;

    /**
     * Only entry point shown; the caller supplies the record id, which travels as the ID extra.
     */
    public static void show(Context context, String id) {
        Intent intent = new Intent(context, ExercisePrescriptionDemoActivity.class);
        intent.putExtra(ID, id);
        context.startActivity(intent);
    }

    @Override
    protected boolean initArgs(Bundle bundle) {
        // The id is read only when a bundle is given; otherwise it stays null and requestData
        // sends a null work_warehouse_id.
        if (bundle != null) {
            id = getIntent().getStringExtra(ID);
        }
        return super.initArgs(bundle);
    }

    @BindView(R.id.im_questionnaire_portrait)
    ImageView mQuestionnaireportrait;
    @BindView(R.id.txt_questionnaire_name)
    TextView mQuestionnaireName;
    @BindView(R.id.switch_compat)
    SwitchCompat mSwitch;
    @BindView(R.id.recycler_view)
    RecyclerView mRecycler;
    @BindView(R.id.recycler_view_message)
    RecyclerView mRecy;
    @BindView(R.id.txt_time)
    TextView mTime;
    @BindView(R.id.txt_like)
    TextView mLike;
    @BindView(R.id.txt_open_to)
    TextView mOpenTo;
    @BindView(R.id.edit_content)
    EditText mContent;
    @BindView(R.id.edit_content_info)
    EditText mContentInfo;
    @BindView(R.id.txt_sport_name)
    TextView mSelectDemo;
    @BindView(R.id.txt_add)
    TextView mAdd;
    @BindView(R.id.txt_save)
    TextView mSave;
    @BindView(R.id.lay_switch)
    LinearLayout mLaySwitch;
    @BindView(R.id.txt_edit)
    TextView mEdit;
    @BindView(R.id.linear_send_message)
    LinearLayout mLayMessage;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_exercise_prescription_demo;
    }

    /**
     * Holds the prescription modules; onSaveClick sends getAllData() from it, and the detail and
     * tool callbacks refill it.
     */
    DisplayAdapter mAdapter;

    @Override
    protected void initWidget() {
        super.initWidget();
        setTitleImage(R.mipmap.yundongchufang);

        // Fixed text and image shown until the detail arrives; getWorkWarehouseDetailSuccess then
        // replaces the name with cate_name.
        mQuestionnaireName.setText("常规课·减脂·胸部");
        mQuestionnaireportrait.setImageResource(R.mipmap.shenticeshi_yaling);
        mAdapter = new DisplayAdapter(this, null);
        // The clicked module's list and adapter are kept in fields so that onActivityResult can
        // update that same module once the picker returns.
        mAdapter.setImageClick(new DisplayAdapter.ImageClick() {
            @Override
            public void imageClick(int pos, List<WorkWarehouseDetailModel.ListBean.ValueBean> list, CommonAdapter<WorkWarehouseDetailModel.ListBean.ValueBean> adapter, String id) {
                mPhotoList = list;
                mImageAdapter = adapter;
                // An item whose value equals "123" starts the add flow; any other item is opened
                // for viewing.
                if ("123".equals(mImageAdapter.getDataByPosition(pos).getValue())) {
                    // With no media yet the BottomMenu is shown over mRecycler, since there is no
                    // earlier item to decide between image and video.
                    if (mPhotoList.size() == 0) {
                        BottomMenu mBottom = new BottomMenu(ExercisePrescriptionDemoActivity.this);
                        mBottom.showPopupWindow(mRecycler);
                        /**
                         * 设置手机屏幕背景变暗
                         */

                        WindowManager.LayoutParams params = getWindow().getAttributes();
                        // The window is dimmed to half alpha while the menu is open, and the
                        // dismiss listener below sets it back to 1 so it does not stay dark.
                        params.alpha = 0.5f;
                        getWindow().setAttributes(params);
                        mBottom.setOnDismissListener(new PopupWindow.OnDismissListener() {
                            @Override
                            public void onDismiss() {
                                WindowManager.LayoutParams params = getWindow().getAttributes();
                                params.alpha = 1f;
                                getWindow().setAttributes(params);

                            }
                        });
                    } else {
                        // The media kind follows the first item: if its value contains ".mp4" only
                        // videos can be picked, else only images, so one module keeps one kind.
                        // The limit is 6 minus the adapter size, the "123" item included; with 3
                        // items, up to 3 more.
                        if (mPhotoList.get(0).getValue().indexOf(".mp4") > -1) {
                            PictureSelector.create(ExercisePrescriptionDemoActivity.this)
                                    .openGallery(PictureMimeType.ofVideo())
                                    .loadImageEngine(GlideEngine.createGlideEngine())
                                    .maxSelectNum(6 - mImageAdapter.getDatas().size())// 最大照片选择数
                                    .minSelectNum(1)
                                    .selectionMode(PictureConfig.MULTIPLE)
                                    .forResult(PictureConfig.CHOOSE_REQUEST);
                        } else {
                            PictureSelector.create(ExercisePrescriptionDemoActivity.this)
                                    .openGallery(PictureMimeType.ofImage())
                                    .loadImageEngine(GlideEngine.createGlideEngine())
                                    .maxSelectNum(6 - mImageAdapter.getDatas().size())// 最大照片选择数
                                    .minSelectNum(1)
                                    .imageSpanCount(4)
                                    .selectionMode(PictureConfig.MULTIPLE)
                                    .forResult(PictureConfig.CHOOSE_REQUEST);
                        }
                    }

                } else {
                    if (mImageAdapter.getDataByPosition(pos).getValue().indexOf(".mp4") > -1) {
                        Uri uri = null;
                        uri = Uri.parse(Constant.imgUrl(mImageAdapter.getDataByPosition(pos).getValue()));
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setDataAndType(uri, "video/*");
                        try {
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        // Images open in ShowLargerActivity with a copy of the list, the tapped
                        // position and the id the adapter passed in.
                        ShowLargerActivity.show(ExercisePrescriptionDemoActivity.this, new ArrayList<>(list), pos, id);
                    }
                }
            }
        });
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.setAdapter(mAdapter);

        // Binds each message to item_recruit_details: portrait, name, content, a reply action and
        // a delete action.
        mMessageAdapter = new CommonAdapter<RecruitDetailModel.InfoBean>(this, R.layout.item_recruit_details) {
            @Override
            protected void convert(ViewHolder mHolder, final RecruitDetailModel.InfoBean item, final int position) {
                PortraitView mImPortrait = mHolder.getView(R.id.im_portrait);
                mImPortrait.setup(Glide.with(ExercisePrescriptionDemoActivity.this),
                        Constant.imgUrl(item.getUser_head()));
                mHolder.setText(R.id.txt_name, item.getUser_name());
                mHolder.setText(R.id.txt_content, item.getContent());
                mHolder.getView(R.id.txt_reply).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reply opens the input popup with this message's news_id, which is sent
                        // as reply_id.
                        shopPopupwindow(v, String.valueOf(item.getNews_id()));
                    }
                });
                // Delete is offered only when the server marks the message as the user's own
                // (is_myself == 1).
                mHolder.getView(R.id.txt_dele).setVisibility(item.getIs_myself() == 1 ? View.VISIBLE : View.GONE);
                mHolder.getView(R.id.txt_dele).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The row position is kept so delArticleMessageSuccess can remove that row
                        // before reloading.
                        massPosition = position;
                        showDele(item.getNews_id());
                    }
                });

            }
        };
        mRecy.setLayoutManager(new LinearLayoutManager(this));
        mRecy.setAdapter(mMessageAdapter);
        // A click listener is used, not a checked-change listener, so only user taps send a
        // request; setChecked in the detail callback does not. isChecked already holds the new
        // state here, so checked sends type "1" and unchecked "2".
        mSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, Object> mMap = new HashMap<>();
                mMap.put("work_warehouse_id", id);
                mMap.put("type", mSwitch.isChecked() ? "1" : "2");
                mPresenter.copyWorkwarehouse(mMap);
            }
        });
        // First load; all views are filled from getWorkWarehouseDetailSuccess.
        requestData();
    }

    /**
     * Asks for confirmation before deleting the message with this news_id; the cancel button only
     * closes the dialog.
     */
    private void showDele(final int news_id) {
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
                // The dialog is closed before the request is sent, so it is gone whether the
                // delete succeeds or not.
                baseDialog.dismiss();
                Map<String, Object> map = new HashMap<>();
                map.put("id", news_id);
                LogUtil.getInstance().e(map.toString());
                mPresenter.delArticleMessage(map);
            }
        });
        baseDialog.show();
    }

    /**
     * Opens a full-screen popup with a text input for replying to one message. It closes on focus
     * loss, on keyboard collapse, on the entry tap or after sending.
     */
    private void shopPopupwindow(View view, final String newId) {
        LinearLayout layout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.popup_send_message, null);
        PopupWindow mPopupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.setAnimationStyle(R.style.PopupWindowAnimation);
        mPopupWindow.setFocusable(true);
        // Soft input resizes the window, which is what lets the layout listener below see the
        // keyboard height.
        mPopupWindow.setOutsideTouchable(false);
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mPopupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.RIGHT, 0, 0);
        EditText mEditText = layout.findViewById(R.id.edit_content);
        mEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Losing focus on the input ends the reply.
                if (!hasFocus) {
                    if (mPopupWindow != null) {
                        mPopupWindow.dismiss();
                    }
                }
            }
        });
        // Watches the activity's decor view to see the keyboard close. keyHeight is the layout
        // bottom minus the visible frame bottom: with bottom 2000 and frame bottom 1200 it is 800
        // and the popup stays; once the frame returns to 2000 it is 0 and the popup closes. Zero
        // bottoms are skipped so the first layout pass does not close it.
        final View.OnLayoutChangeListener layoutListener = new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                Rect r = new Rect();
                // rect会返回一个应用显示的区域，刨除了标题和软键盘
                getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                // 布局的总高度 - 底部的top，如果 >0, 说明软键盘弹出，否则说明软键盘收起了
                int keyHeight = bottom - r.bottom;
                if (bottom != 0 && oldBottom != 0 && keyHeight <= 0) {
                    if (mPopupWindow != null) {
                        mPopupWindow.dismiss();
                    }
                }
            }
        };
        // The listener is attached to the activity window, not the popup, so it must be removed on
        // dismiss or it would keep running after the popup is gone.
        getWindow().getDecorView().addOnLayoutChangeListener(layoutListener);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                getWindow().getDecorView().removeOnLayoutChangeListener(layoutListener);
            }
        });
        // The same InputUtil call is made on opening, on the entry tap and on send.
        InputUtil.popupInputMethodWindow(mEditText, this);
        layout.findViewById(R.id.entry).setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                InputUtil.popupInputMethodWindow(mEditText, ExercisePrescriptionDemoActivity.this);
                if (mPopupWindow != null) {
                    mPopupWindow.dismiss();
                }
            }
        });
        layout.findViewById(R.id.txt_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty or blank text is refused with a toast; the check trims, but the untrimmed
                // text is what gets sent.
                if (CheckUtil.isNotEmpty(mEditText.getText().toString().trim())) {
                    InputUtil.popupInputMethodWindow(mEditText, ExercisePrescriptionDemoActivity.this);
                    Map<String, Object> map = new HashMap<>();
                    map.put("pid", id);
                    // Status 2 with reply_id marks a reply; top-level messages from onSendClick
                    // use status 1 and no reply_id, both with type 5.
                    map.put("status", 2);
                    map.put("reply_id", newId);
                    map.put("content", mEditText.getText().toString());
                    map.put("type", 5);
                    mPresenter.addArticleMessage(map);
                    if (mPopupWindow != null) {
                        mPopupWindow.dismiss();
                    }
                    // The input is cleared after dismissing so a reopened popup starts empty.
                    mEditText.setText("");
                } else {
                    ToastUitl.showShort(ExercisePrescriptionDemoActivity.this, "你还没有输入回复内容");
                }
            }
        });
    }


    /**
     * Message board rows; replaced wholesale on each detail load when news is non-empty.
     */
    CommonAdapter<RecruitDetailModel.InfoBean> mMessageAdapter;

    /**
     * Set only by the image click handler and null until then; onActivityResult writes the upload
     * result into both.
     */
    List<WorkWarehouseDetailModel.ListBean.ValueBean> mPhotoList;
    CommonAdapter<WorkWarehouseDetailModel.ListBean.ValueBean> mImageAdapter;
    /**
     * Row of the last message chosen for deletion; starts at 0.
     */
    int massPosition = 0;

    @Override
    protected void requestData() {
        Map<String, Object> map = new HashMap<>();
        map.put("work_warehouse_id", id);
        LogUtil.getInstance().e("data" + map);
        mPresenter.getWorkWarehouseDetail(map);
    }

    @OnClick(R.id.txt_add)
    void onAddClick() {
        Intent intent = new Intent(this, AddModuleActivity.class);
        intent.putExtra("WORK_ID", id);
        intent.putExtra("IS_TYPE", "2");
        startActivityForResult(intent, 8000);
    }

    @OnClick(R.id.txt_save)
    void onSaveClick() {
        // Saving needs at least one module; it sends all modules with the current open_id and the
        // open name as shown, and the success callback finishes the activity.
        if (CheckUtil.isListNotEmpty(mAdapter.getAllData())) {
            SportsLibraryReqModel model = new SportsLibraryReqModel();
            model.setSub(mAdapter.getAllData());
            model.setOpen_id(open_id);
            model.setOpen_name(mOpenTo.getText().toString());
            LogUtil.getInstance().e(new Gson().toJson(model));
            mPresenter.updateWorkwarehouse(model);
        } else {
            ToastUitl.showShort(this, "请添加模块");
        }
    }

    /**
     * Built on the first successful sport list load; later taps reuse it instead of asking the
     * presenter again.
     */
    OptionsPickerView pickerView;

    @OnClick(R.id.txt_sport_name)
    void onSelectDemoClick() {
        if (pickerView != null) {
            pickerView.show();
        } else {
            HashMap<String, Object> map = new HashMap<>();
            mPresenter.sportList(map);
        }
    }

    /**
     * Text and tool id of the last sport picked in pickerView.
     */
    private String toolName;
    private String cycleId;

    @Override
    public void sportListSuccess(final SportListModel model) {
        dismissLoadingDialog();
        pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                toolName = model.getList().get(options1).getPickerViewText();
                cycleId = String.valueOf(model.getList().get(options1).getToolId());
                mSelectDemo.setText(toolName);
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

    /**
     * Posts a top-level message; an empty check without trim, status 1, and the field is cleared
     * only in addArticleMessageSuccess.
     */
    @OnClick(R.id.txt_send)
    void onSendClick() {
        String s = mContent.getText().toString();
        if (CheckUtil.isEmpty(s)) {
            ToastUitl.showShort(this, "请输入自我推荐");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("pid", id);
        map.put("status", 1);
        map.put("content", s);
        map.put("type", 5);
        mPresenter.addArticleMessage(map);
    }

    /**
     * Allows one like per activity instance; the count is raised locally before the server
     * answers.
     */
    private boolean isLike = false;

    @OnClick(R.id.txt_like)
    void onLikeClick() {
        if (!isLike) {
            isLike = true;
            // Pre-increment shows the new count at once, for example 4 becomes 5.
            mLike.setText(String.format("%s赞同", ++num));
            Map<String, Object> map = new HashMap<>();
            map.put("article_id", id);
            mPresenter.setArticleLike(map);
        }
    }

    /**
     * Like count shown; each detail load resets it to like_num, which discards a local increment
     * not yet reflected by the server.
     */
    int num = 0;

    @Override
    protected ExercisePrescriptionDemoContract.Presenter initPresenter() {
        return new ExercisePrescriptionDemoPresenter(this);
    }

    /**
     * The user's own copy of this record, from the detail; a value above 0 lets onEditClick load
     * it directly instead of copying.
     */
    private int my_work_warehouse_id = 0;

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
        if (CheckUtil.isListNotEmpty(model.getList())) {
            mAdapter.clearData();
            mAdapter.addAllData(model.getList());
            LogUtil.getInstance().e("list:" + new Gson().toJson(model.getList()));
        }
        if (model.getInfo() != null) {
            my_work_warehouse_id = model.getInfo().getMy_work_warehouse_id();
            mQuestionnaireName.setText(model.getInfo().getCate_name());
            mTime.setText(String.format("作者:%s  %s", model.getInfo().getCoach_name(), DateUtil.timeStampYearMonth(model.getInfo().getCreate_time())));
            // The count is assigned inside the format call, so later likes count up from the
            // server value.
            mLike.setText(String.format("%s赞同", num = model.getInfo().getLike_num()));
            // An empty open_name leaves both the shown text and open_id as they were.
            if (CheckUtil.isNotEmpty(model.getInfo().getOpen_name())) {
                mOpenTo.setText(model.getInfo().getOpen_name());
                open_id = model.getInfo().getOpen_id();
            }
        }
        if (CheckUtil.isListNotEmpty(model.getNews())) {
            mMessageAdapter.clearData();
            mMessageAdapter.addAllData(model.getNews());
        }
    }

    @OnClick(R.id.txt_edit)
    void onEditClick() {
        if (my_work_warehouse_id > 0) {
            id = String.valueOf(my_work_warehouse_id);
            requestData();
        } else {
            Map<String, Object> mMap = new HashMap<>();
            mMap.put("work_warehouse_id", id);
            mMap.put("type", "1");
            mPresenter.copyWorkwarehouse(mMap);
        }
    }

    /**
     * Cached like pickerView; built from the first open list result.
     */
    OptionsPickerView openPickerView;

    @OnClick(R.id.txt_open_to)
    void onOpenToClick() {
        if (openPickerView != null) {
            openPickerView.show();
        } else {
            HashMap<String, Object> map = new HashMap<>();
            mPresenter.getOpenList(map);
        }
    }

    @Override
    public void getOpenListSuccess(final OpenListModel model) {
        dismissLoadingDialog();
        openPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String openTo = model.getList().get(options1).getPickerViewText();
                open_id = model.getList().get(options1).getOpen_id();
                mOpenTo.setText(openTo);
            }
        })
                .setSubmitColor(getResources().getColor(R.color.theme_color))
                .setCancelColor(getResources().getColor(R.color.theme_color))
                .setTitleBgColor(getResources().getColor(R.color.custom_text_bg_color))
                .setTextColorCenter(getResources().getColor(R.color.theme_color))
                .setTitleSize(18)
                .build();
        openPickerView.setPicker(model.getList());
        openPickerView.show();
    }

    @Override
    public void getToolSuccess(GetToolModel model) {
        dismissLoadingDialog();
        if (CheckUtil.isListNotEmpty(model.getSub())) {
            mAdapter.clearData();
            LogUtil.getInstance().e("list:" + new Gson().toJson(model.getSub()));
            mAdapter.addAllData(model.getSub());
        }
    }

    @Override
    public void copyWorkwarehouseSuccess(OtherModel model) {
        dismissLoadingDialog();
        ToastUitl.showShort(this, "修改成功");
        if (CheckUtil.isNotEmpty(model.getWork_warehouse_id())) {
            id = model.getWork_warehouse_id();
        }
        requestData();
    }

    @Override
    public void updateWorkwarehouseSuccess(BaseModel model) {
        dismissLoadingDialog();
        ToastUitl.showShort(this, "保存成功");
        finish();
    }

    @Override
    public void delArticleMessageSuccess(BaseModel model) {
        ToastUitl.showShort(this, "删除成功");
        mMessageAdapter.removeData(massPosition);
        requestData();
    }


    @Override
    public void addArticleMessageSuccess(BaseModel model) {
        dismissLoadingDialog();
        mContent.setText("");
        ToastUitl.showShort(this, "留言成功");
        requestData();
    }

    @Override
    public void setArticleLikeSuccess(BaseModel model) {
        dismissLoadingDialog();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 8000) {
                requestData();
            } else if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                if (data != null) {
                    showLoading();
                    List<LocalMedia> mList = PictureSelector.obtainMultipleResult(data);
                    // Each upload result is written into the module stored by the last image
                    // click; a failure only closes the loader and shows a toast.
                    UploadImageHelp.uploadImageList(mList, new DataSource.Callback<UploadImageModel>() {

                        @Override
                        public void onDataNotAvailable(String strRes) {
                            hideDialogLoading();
                            ToastUitl.showShort(ExercisePrescriptionDemoActivity.this, "上传失败");
                        }

                        @Override
                        public void onDataLoaded(UploadImageModel uploadImageModel) {
                            hideDialogLoading();
                            // The last item is dropped, the uploaded URL appended, mPhotoList
                            // copied from the adapter, and a "123" item re-added while under 5
                            // items. For example [a, "123"] becomes [a, url] and then [a, url,
                            // "123"].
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
            }

        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }
}
