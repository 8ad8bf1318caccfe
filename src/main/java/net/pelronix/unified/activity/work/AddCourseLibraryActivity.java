/*
 * Shows one work-warehouse record (a course library) and lets the user edit it: its modules in a
 * draggable list, a media grid per module, a message board with replies and deletes, a like
 * counter and an "open to" choice. The launch extras set id, name and mode; initWidget wires the
 * adapters and calls requestData, and getWorkWarehouseDetailSuccess fills the views and the shared
 * fields my_work_warehouse_id, num and open_id. Each user action builds a parameter map for the
 * presenter, and most success callbacks call requestData again. id can be replaced after a copy or
 * edit, so later requests use the new record. mImageAdapter and mPhotoList are set on a grid tap
 * and read when picked media comes back.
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
import androidx.recyclerview.widget.ItemTouchHelper;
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
import net.pelronix.unified.app.ActivityLifecycleManage;
import net.pelronix.unified.base.PresenteActivity;
import net.pelronix.unified.util.BottomMenu;
import net.pelronix.unified.util.GlideEngine;
import net.pelronix.unified.util.InputUtil;
import net.pelronix.unified.util.SafeClickListener;
import net.qiujuer.italker.adapter.CommonAdapter;
import net.qiujuer.italker.adapter.ListItemDecoration;
import net.qiujuer.italker.adapter.ViewHolder;
import net.qiujuer.italker.common.Constant;
import net.qiujuer.italker.common.widget.BaseDialog;
import net.qiujuer.italker.common.widget.PortraitView;
import net.qiujuer.italker.factory.data.DataSource;
import net.qiujuer.italker.factory.help.UploadImageHelp;
import net.qiujuer.italker.factory.model.BaseModel;
import net.qiujuer.italker.factory.model.common.UploadImageModel;
import net.qiujuer.italker.factory.model.mine.RecruitDetailModel;
import net.qiujuer.italker.factory.model.req.AddModuleModel;
import net.qiujuer.italker.factory.model.req.AddModuleReqModel;
import net.qiujuer.italker.factory.model.req.SportsLibraryReqModel;
import net.qiujuer.italker.factory.model.work.OpenListModel;
import net.qiujuer.italker.factory.model.work.OtherModel;
import net.qiujuer.italker.factory.model.work.SportsLibraryModel;
import net.qiujuer.italker.factory.model.work.WorkWarehouseDetailModel;
import net.qiujuer.italker.factory.presenter.work.AddCourseLibraryContract;
import net.qiujuer.italker.factory.presenter.work.AddCourseLibraryPresenter;
import net.qiujuer.italker.utils.CheckUtil;
import net.qiujuer.italker.utils.CustomItemTouchCallback;
import net.qiujuer.italker.utils.DateUtil;
import net.qiujuer.italker.utils.LogUtil;
import net.qiujuer.italker.utils.ToastUitl;

public class AddCourseLibraryActivity extends PresenteActivity<AddCourseLibraryContract.Presenter> implements AddCourseLibraryContract.View {

    /**
     * Launches without a mode, so mode stays null and the in-class button stays visible.
     */
    public static void show(Context context, String id, String name) {
        Intent intent = new Intent(context, AddCourseLibraryActivity.class);
        intent.putExtra(ID, id);
        intent.putExtra(NAME, name);
        context.startActivity(intent);
    }

    /**
     * Passing mode "2" hides the in-class button in initWidget; any other value leaves it shown.
     */
    public static void show(Context context, String id, String name, String mode) {
        Intent intent = new Intent(context, AddCourseLibraryActivity.class);
        intent.putExtra(ID, id);
        intent.putExtra(NAME, name);
        intent.putExtra(MODE, mode);
        context.startActivity(intent);
    }


    /**
     * Extra keys shared by both show methods and initArgs.
     */
    private static final String ID = "ID";
    private static final String NAME = "NAME";
    private static final String MODE = "MODE";
    @BindView(R.id.recycler_view)
    RecyclerView mRecycler;

    @BindView(R.id.edit_content)
    EditText mContent;

    @BindView(R.id.txt_questionnaire_name)
    TextView mQuestionnaireName;

    @BindView(R.id.txt_add)
    TextView mAdd;

    @BindView(R.id.txt_add_module)
    TextView mTxtAddModule;

    @BindView(R.id.txt_edit)
    TextView mEdit;

    @BindView(R.id.txt_save)
    TextView mtxtSave;

    @BindView(R.id.txt_in_class)
    TextView mtxtInClass;

    @BindView(R.id.txt_open_to)
    TextView mOpenTo;

    CommonAdapter<RecruitDetailModel.InfoBean> mMessageAdapter;

    @BindView(R.id.recycler_view_message)
    RecyclerView mRecy;

    @BindView(R.id.linear_send_message)
    LinearLayout mLayMessage;

    @BindView(R.id.switch_compat)
    SwitchCompat mSwitch;

    @BindView(R.id.txt_time)
    TextView mTime;

    @BindView(R.id.txt_course_explain)
    TextView mExplin;

    @BindView(R.id.txt_like)
    TextView mLike;

    @BindView(R.id.lay_switch)
    LinearLayout mLaySwitch;

    /**
     * massPosition holds the adapter position of the message whose delete was confirmed, for
     * removal once the server answers; num is the like count on screen.
     */
    int massPosition = 0, num = 0;

    /**
     * Both are taken from the last grid tap in DisplayAdapter, so a picker result is added to the
     * grid of the module that was tapped last.
     */
    List<WorkWarehouseDetailModel.ListBean.ValueBean> mPhotoList;
    CommonAdapter<WorkWarehouseDetailModel.ListBean.ValueBean> mImageAdapter;
    DisplayAdapter mAdapter;
    /**
     * id is the work-warehouse id sent with most requests; copyWorkwarehouseSuccess and
     * onEditClick can replace it.
     */
    private String id, name, mode;

    @Override
    protected boolean initArgs(Bundle bundle) {
        // The values come from the launching intent. The bundle only decides whether they are
        // read, and the base result is returned unchanged.
        if (bundle != null) {
            id = getIntent().getStringExtra(ID);
            name = getIntent().getStringExtra(NAME);
            mode = getIntent().getStringExtra(MODE);
        }
        return super.initArgs(bundle);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        setTitleImage(R.mipmap.kechengku);

        // Fixed title shown until the detail response replaces it with cate_name.
        mQuestionnaireName.setText("力量·胸部·俯卧撑");
        // Both add buttons start hidden; the detail response shows them unless button_type is 2.
        mAdd.setVisibility(View.GONE);
        mTxtAddModule.setVisibility(View.GONE);

        // The null check comes first because the launch without a mode leaves mode null.
        if (mode != null && mode.equals("2")) {
            mtxtInClass.setVisibility(View.GONE);
        }


        // Starts with no data; getWorkWarehouseDetailSuccess fills it with the module list.
        mAdapter = new DisplayAdapter(this, null);

        mAdapter.setImageClick(new DisplayAdapter.ImageClick() {
            @Override
            public void imageClick(int position, List<WorkWarehouseDetailModel.ListBean.ValueBean> list, CommonAdapter<WorkWarehouseDetailModel.ListBean.ValueBean> mImageAdapter, String id) {
                // Keep the tapped grid's list and adapter so the upload callback in
                // onActivityResult edits the same grid.
                mPhotoList = list;
                AddCourseLibraryActivity.this.mImageAdapter = mImageAdapter;

                // "123" marks the placeholder item used to add new media
                if ("123".equals(AddCourseLibraryActivity.this.mImageAdapter.getDataByPosition(position).getValue())) {
                    // With no media yet there is no type to match, so the bottom menu is offered.
                    // The window is dimmed to alpha 0.5 while it is open and set back to 1 when it
                    // closes.
                    if (mPhotoList.size() == 0) {

                        final BottomMenu bottomMenu = new BottomMenu(AddCourseLibraryActivity.this);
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


                    } else {
                        // The first item decides the kind: a ".mp4" value allows only videos,
                        // anything else only images, so each grid keeps one kind. The maximum is 6
                        // minus the current item count, placeholder included: three items give 6 -
                        // 3 = 3.
                        if (mPhotoList.get(0).getValue().indexOf(".mp4") > -1) {

                            PictureSelector.create(AddCourseLibraryActivity.this)
                                    .openGallery(PictureMimeType.ofVideo())
                                    .loadImageEngine(GlideEngine.createGlideEngine())
                                    .maxSelectNum(6 - AddCourseLibraryActivity.this.mImageAdapter.getDatas().size())
                                    .minSelectNum(1)
                                    .selectionMode(PictureConfig.MULTIPLE)
                                    .forResult(PictureConfig.CHOOSE_REQUEST);
                        } else {
                            PictureSelector.create(AddCourseLibraryActivity.this)
                                    .openGallery(PictureMimeType.ofImage())
                                    .loadImageEngine(GlideEngine.createGlideEngine())
                                    .maxSelectNum(6 - AddCourseLibraryActivity.this.mImageAdapter.getDatas().size())
                                    .minSelectNum(1)
                                    .imageSpanCount(4)
                                    .selectionMode(PictureConfig.MULTIPLE)
                                    .forResult(PictureConfig.CHOOSE_REQUEST);

                        }

                    }


                } else {
                    // A video opens in any external app through ACTION_VIEW with the full URL from
                    // Constant.imgUrl. startActivity throws when no app can handle it, and the
                    // catch keeps that from crashing.
                    if (AddCourseLibraryActivity.this.mImageAdapter.getDataByPosition(position).getValue().indexOf(".mp4") > -1) {

                        Uri uri = Uri.parse(Constant.imgUrl(AddCourseLibraryActivity.this.mImageAdapter.getDataByPosition(position).getValue()));
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setDataAndType(uri, "video/*");
                        try {
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        // An image opens ShowLargerActivity on a copy of the list, starting at the
                        // tapped position.
                        ShowLargerActivity.show(AddCourseLibraryActivity.this, new ArrayList<>(list), position, id);
                    }

                }


            }
        });

        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.setAdapter(mAdapter);

        // Each message row shows portrait, name and content, plus reply and delete actions bound
        // to that message's news_id.
        mMessageAdapter = new CommonAdapter<RecruitDetailModel.InfoBean>(this, R.layout.item_recruit_details

        ) {
            @Override
            protected void convert(ViewHolder mHolder, RecruitDetailModel.InfoBean item, int position) {
                PortraitView portraitView = (PortraitView) mHolder.getView(R.id.im_portrait);
                portraitView.setup(Glide.with(AddCourseLibraryActivity.this),
                        Constant.imgUrl(item.getUser_head()));
                mHolder.setText(R.id.txt_name, item.getUser_name());
                mHolder.setText(R.id.txt_content, item.getContent());

                mHolder.getView(R.id.txt_reply).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The news_id is passed as text and sent as reply_id when the reply goes
                        // out.
                        shopPopupwindow(v, String.valueOf(item.getNews_id()));
                    }
                });

                // Delete appears only for the user's own messages (is_myself 1).
                mHolder.getView(R.id.txt_dele).setVisibility(item.getIs_myself() == 1 ? View.VISIBLE : View.GONE);
                mHolder.getView(R.id.txt_dele).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Saved before the dialog opens so delArticleMessageSuccess removes this
                        // row.
                        massPosition = position;
                        showDele(item.getNews_id());
                    }
                });
            }
        };
        mRecy.setLayoutManager(new LinearLayoutManager(this));
        mRecy.setAdapter(mMessageAdapter);

        final RecyclerView.ItemDecoration itemDecoration = new ListItemDecoration(this);
        //给Recycle增加分割线
        mRecycler.addItemDecoration(itemDecoration);
        // Drag support is attached only to the module list, with a callback built on mAdapter.
        ItemTouchHelper mItemTouchHeper = new ItemTouchHelper(new CustomItemTouchCallback(mAdapter));
        mItemTouchHeper.attachToRecyclerView(mRecycler);

        // A click listener reads isChecked after the toggle: checked sends type "1", unchecked
        // "2". copyWorkwarehouseSuccess then takes any returned id and reloads.
        mSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, Object> map = new HashMap<>();
                map.put("work_warehouse_id", id);
                map.put("type", mSwitch.isChecked() ? "1" : "2");
                mPresenter.copyWorkwarehouse(map);
            }
        });

        // First load; it needs id from initArgs and the adapters built above.
        requestData();
    }

    /**
     * Asks for confirmation before deleting a message; only the affirm button sends the request,
     * with the message's news_id as "id".
     */
    private void showDele(int news_id) {
        BaseDialog dialog = new BaseDialog(AddCourseLibraryActivity.this) {
            @Override
            public int getLayoutResId() {
                return R.layout.dialog_delete;
            }
        };
        dialog.findViewById(R.id.txt_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setCanCancel(false);
        dialog.findViewById(R.id.txt_affirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Map<String, Object> map = new HashMap<>();
                map.put("id", news_id);
                LogUtil.getInstance().e(map.toString());
                mPresenter.delArticleMessage(map);
            }
        });
        dialog.show();

    }

    /**
     * Full-screen reply popup. It closes when the text loses focus, when the keyboard hides, on
     * the entry view, or after a send.
     */
    private void shopPopupwindow(View v, String newId) {
        LinearLayout view = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.popup_send_message, null);
        final PopupWindow mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.setAnimationStyle(R.style.PopupWindowAnimation);
        // 使其聚集
        mPopupWindow.setFocusable(true);
        // 不允许在外点击消失
        mPopupWindow.setOutsideTouchable(false);
        // ADJUST_RESIZE lets the popup's layout shrink above the soft keyboard instead of being
        // covered by it.
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        //在右下角显示
        mPopupWindow.showAtLocation(v,
                Gravity.BOTTOM | Gravity.RIGHT, 0, 0);
        EditText mEditText = view.findViewById(R.id.edit_content);
        mEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus && (mPopupWindow != null)) {
                    mPopupWindow.dismiss();
                }
            }
        });
        final View.OnLayoutChangeListener layoutListener = new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // Compares the decor view's bottom with the bottom of the visible frame. With
                // bottom 2000 and the keyboard up, r.bottom 1200 gives 800, so the popup stays.
                // Once r.bottom is back at 2000 the difference is 0 and the popup closes. The zero
                // checks skip passes where a bottom is not yet known.
                Rect r = new Rect();
                getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                // dismiss once the soft keyboard has been hidden
                if (bottom != 0 && oldBottom != 0 && bottom - r.bottom <= 0) {
                    if ((mPopupWindow != null)) {
                        mPopupWindow.dismiss();
                    }
                }
            }
        };
        // The listener sits on the activity's decor view, so it must be removed when the popup
        // closes, or later layouts would keep running it.
        this.getWindow().getDecorView().addOnLayoutChangeListener(layoutListener);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                getWindow().getDecorView().removeOnLayoutChangeListener(layoutListener);
            }
        });


        InputUtil.popupInputMethodWindow(mEditText, this);
        view.findViewById(R.id.entry).setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                InputUtil.popupInputMethodWindow(mEditText, AddCourseLibraryActivity.this);
                if ((mPopupWindow != null)) {
                    mPopupWindow.dismiss();
                }
            }
        });


        view.findViewById(R.id.txt_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The emptiness check uses trimmed text, but the untrimmed text is sent. status 2
                // with reply_id marks a reply; onSendClick sends status 1 without reply_id.
                if (CheckUtil.isNotEmpty(mEditText.getText().toString().trim())) {
                    InputUtil.popupInputMethodWindow(mEditText, AddCourseLibraryActivity.this);
                    Map<String, Object> map = new HashMap<>();
                    map.put("pid", id);
                    map.put("status", 2);
                    map.put("reply_id", newId);
                    map.put("content", mEditText.getText().toString());
                    map.put("type", 5);
                    mPresenter.addArticleMessage(map);
                    if ((mPopupWindow != null)) {
                        mPopupWindow.dismiss();
                    }
                    // Cleared so the next reply starts empty.
                    mEditText.setText("");
                } else {
                    ToastUitl.showShort(AddCourseLibraryActivity.this, "你还没有输入回复内容");
                }
            }
        });
    }

    /**
     * Posts a top-level message. Empty input shows a toast and sends nothing. The box is cleared
     * only in addArticleMessageSuccess, so a failed send keeps the text.
     */
    @OnClick(R.id.linear_send)
    void onSendClick() {
        String contentStr = mContent.getText().toString();
        if (CheckUtil.isEmpty(contentStr)) {
            ToastUitl.showShort(this, "请输入自我推荐");
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("pid", id);
        map.put("status", 1);
        map.put("content", contentStr);
        map.put("type", 5);
        LogUtil.getInstance().e(map.toString());
        mPresenter.addArticleMessage(map);
    }

    /**
     * Local to this activity instance and never reset by requestData, so each instance sends at
     * most one like request.
     */
    private boolean isLike = false;

    @OnClick(R.id.txt_like)
    void onLikeClick() {
        if (!isLike) {
            isLike = true;
            // The count goes up on screen before the request; the next detail load overwrites num
            // with the server's like_num.
            mLike.setText(String.format("%s赞同", ++num));

            Map<String, Object> map = new HashMap<>();
            map.put("article_id", id);
            LogUtil.getInstance().e(map.toString());
            mPresenter.setArticleLike(map);
        }
    }


    @OnClick(R.id.txt_in_class)
    void onInClassClick() {
        // Opens InClassActivity, closes SportsLibraryActivity through the lifecycle manager, then
        // closes this screen, so back does not return to either.
        InClassActivity.show(this, id, name);
        ActivityLifecycleManage.getInstance().finishActivity(SportsLibraryActivity.class);
        finish();
    }

    @OnClick(R.id.txt_add)
    void onAddClick() {

        final Intent intent = new Intent(this, SportsLibraryActivity.class);
        // Request code 20000 sends the picked items back to onActivityResult, where they become
        // modules.
        intent.putExtra("TYPE", 100);
        startActivityForResult(intent, 20000);


    }

    @OnClick(R.id.txt_add_module)
    void onAddModuleClick() {

        final Intent intent = new Intent(this, AddModuleActivity.class);
        intent.putExtra("WORK_ID", id);
        intent.putExtra("IS_TYPE", "2");
        // Request code 8000 only triggers a reload when the result comes back.
        startActivityForResult(intent, 8000);


    }

    /**
     * Built on the first getOpenList success and reused, so the list is fetched only once per
     * activity.
     */
    OptionsPickerView pickerView;

    @OnClick(R.id.txt_open_to)
    void onOpenToClick() {
        if (pickerView != null) {
            pickerView.show();
        } else {
            HashMap<String, Object> map = new HashMap<>();
            mPresenter.getOpenList(map);
        }
    }

    @Override
    protected void requestData() {

        Map<String, Object> map = new HashMap<>();
        map.put("work_warehouse_id", id);
        LogUtil.getInstance().e(map.toString());
        mPresenter.getWorkWarehouseDetail(map);
    }


    @OnClick(R.id.txt_save)
    void onSaveClick() {

        // Saves all modules with open_id and the label now shown; open_id comes from the detail
        // response or the picker. With no modules, only a toast appears.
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

    private String open_id;

    /**
     * Stays 0 until the detail response gives the user's own copy; a positive value makes
     * onEditClick open that copy instead of copying again.
     */
    private int my_work_warehouse_id = 0;

    @Override
    protected AddCourseLibraryContract.Presenter initPresenter() {
        return new AddCourseLibraryPresenter(this);
    }

    @Override
    public void addCourseLibrarySuccess(BaseModel model) {

        dismissLoadingDialog();
        ToastUitl.showShort(this, "保存");
    }

    @Override
    public void addModuleSuccess(BaseModel model) {
        ToastUitl.showShort(this, "添加成功");
        requestData();
    }

    @Override
    public void getOpenListSuccess(final OpenListModel model) {
        dismissLoadingDialog();
        pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String data = model.getList().get(options1).getPickerViewText();
                open_id = model.getList().get(options1).getOpen_id();
                mOpenTo.setText(data);
            }
        })
                .setSubmitColor(getResources().getColor(R.color.theme_color))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.theme_color))//取消按钮文字颜色
                .setTitleBgColor(getResources().getColor(R.color.custom_text_bg_color))//标题背景颜色
                .setTextColorCenter(getResources().getColor(R.color.theme_color))//设置选中项文字颜色
                .setTitleSize(18)//标题文字大小
                .build();
        pickerView.setPicker(model.getList());//一级选择器
        pickerView.show();
    }

    @Override
    public void updateWorkwarehouseSuccess(BaseModel model) {
        dismissLoadingDialog();
        ToastUitl.showShort(this, "保存成功");
        finish();
    }

    @OnClick(R.id.txt_edit)
    void onEditClick() {
        if (my_work_warehouse_id > 0) {
            id = String.valueOf(my_work_warehouse_id);
            requestData();
        } else {
            Map<String, Object> map = new HashMap<>();
            map.put("work_warehouse_id", id);
            map.put("type", "1");
            LogUtil.getInstance().e(map.toString());
            mPresenter.copyWorkwarehouse(map);
        }
    }

    @Override
    public void getWorkWarehouseDetailSuccess(WorkWarehouseDetailModel model) {

        dismissLoadingDialog();

        LogUtil.getInstance().e(new Gson().toJson(model));

        if (model.getInfo() != null) {
            mAdapter.setUpdate(model.getInfo().getIs_myself() == 1);

            if (model.getInfo().getButton_type() == 2) {
                mEdit.setVisibility(View.VISIBLE);
                mtxtSave.setVisibility(View.GONE);
                mAdd.setVisibility(View.GONE);
                mTxtAddModule.setVisibility(View.GONE);
            } else {
                mEdit.setVisibility(View.GONE);
                mtxtSave.setVisibility(View.VISIBLE);
                mAdd.setVisibility(View.VISIBLE);
                mTxtAddModule.setVisibility(View.VISIBLE);
            }

            mLaySwitch.setVisibility(model.getInfo().getButton_type() == 2 ? View.VISIBLE : View.GONE);
            // The switch is checked only when button_status is 1.
            mSwitch.setChecked(model.getInfo().getButton_status() == 1 ? true : false);
        }

        // The lists are replaced only when the response has items, so an empty list leaves the old
        // rows on screen.
        if (CheckUtil.isListNotEmpty(model.getList())) {
            mAdapter.clearData();
            mAdapter.addAllData(model.getList());
        }
        if (model.getInfo() != null) {

            mQuestionnaireName.setText(model.getInfo().getCate_name());
            // Read by onEditClick to choose between opening this copy and making a new one.
            my_work_warehouse_id = model.getInfo().getMy_work_warehouse_id();

            mTime.setText(String.format("作者:%s  %s", model.getInfo().getCoach_name(), DateUtil.timeStampYearMonth(model.getInfo().getCreate_time())));

            // Resets the local count, so an earlier tap's increment is replaced by the server
            // value.
            num = model.getInfo().getLike_num();
            mLike.setText(String.format("%s赞同", num));

            // The label and open_id change only when the server has a name, so an earlier picker
            // choice survives an empty one.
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

    @Override
    public void delArticleMessageSuccess(BaseModel model) {
        ToastUitl.showShort(this, "删除成功");
        // The local removal is needed because the reload replaces messages only when the server
        // returns some; deleting the last one would otherwise leave it visible.
        mMessageAdapter.removeData(massPosition);
        requestData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed results are ignored for every request code.
        if (resultCode == Activity.RESULT_OK) {

            if (requestCode == 20000) {

                Bundle bundle = data.getExtras();
                if (bundle == null) {
                    return;
                }
                // Each picked item becomes one "add_action" module: title from name, id from pid,
                // and one value carrying work_warehouse_id with "" and "1". Two picks make two
                // modules.
                List<SportsLibraryModel.List3Bean> list = bundle.getParcelableArrayList("list");
                List<AddModuleModel.ListBean> subList = new ArrayList<>();
                AddModuleModel.ListBean sub;

                for (SportsLibraryModel.List3Bean bean : list) {

                    sub = new AddModuleModel.ListBean();
                    sub.setTitle(bean.getName());
                    sub.setType("add_action");
                    sub.setId(String.valueOf(bean.getPid()));

                    List<AddModuleReqModel.ListBean.ValueBean> valueBeanList = new ArrayList<>();
                    valueBeanList.add(new AddModuleReqModel.ListBean.ValueBean(String.valueOf(bean.getWork_warehouse_id()), "", "1"));
                    sub.setValue(valueBeanList);

                    subList.add(sub);

                }

                // Modules are added to this record (tool_id = id) with is_type "2", the same value
                // passed to AddModuleActivity.
                AddModuleReqModel model = new AddModuleReqModel();
                model.setTool_id(id);
                model.setIs_type("2");
                model.setSub(subList);

                LogUtil.getInstance().e(new Gson().toJson(model));

                mPresenter.addModule(model);
            } else if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                if (data != null) {
                    showLoading();
                    // Uploads the picked files; on failure only a toast appears and the grid is
                    // unchanged.
                    UploadImageHelp.uploadImageList(PictureSelector.obtainMultipleResult(data), new DataSource.Callback<UploadImageModel>() {
                        @Override
                        public void onDataNotAvailable(String strRes) {

                            hideDialogLoading();
                            ToastUitl.showShort(AddCourseLibraryActivity.this, "上传失败");
                        }

                        @Override
                        public void onDataLoaded(UploadImageModel uploadImageModel) {
                            hideDialogLoading();
                            LogUtil.getInstance().e("成功" + uploadImageModel.getUrl());
                            // The last item is the placeholder. For [a, b, placeholder] it is
                            // removed, c is added to give [a, b, c], and with 3 items under 5 the
                            // placeholder comes back. At five items none is added, so the grid
                            // stops offering more.
                            mImageAdapter.removeData(mImageAdapter.getAllData().size() - 1);
                            mImageAdapter.addData(new WorkWarehouseDetailModel.ListBean.ValueBean(uploadImageModel.getUrl()));
                            // mPhotoList is synced after the new item and before the placeholder,
                            // so it holds only media entries.
                            mPhotoList.clear();
                            mPhotoList.addAll(mImageAdapter.getAllData());
                            if (mImageAdapter.getDatas().size() < 5) {
                                mImageAdapter.addData(new WorkWarehouseDetailModel.ListBean.ValueBean("123"));
                            }
                        }
                    });
                }
            } else if (requestCode == 8000) {
                // Reload after returning from AddModuleActivity.
                requestData();
            }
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
    public void addArticleMessageSuccess(BaseModel model) {
        dismissLoadingDialog();
        // The input is cleared only here, after the server accepts the message, and the board is
        // reloaded.
        mContent.setText("");
        ToastUitl.showShort(this, "留言成功");
        requestData();
    }

    @Override
    public void setArticleLikeSuccess(BaseModel model) {
        dismissLoadingDialog();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);

    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_add_course_library;
    }
}
