/*
 * Runs a two-stage screen that first creates a tool record and then edits the modules attached to
 * it. In the first stage the user picks a first-level category from a bottom dialog, types a
 * second-level name and picks an audience, and saving sends these to the presenter, whose success
 * callback stores the returned id in workId. Once workId is set, the header selectors ignore taps,
 * the add button opens AddModuleActivity, and saving sends the module list held by DisplayAdapter.
 * Image clicks inside the module list go through one callback that stores the clicked list and
 * adapter in fields, and the picker result later reads those fields to upload files and update
 * that list.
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
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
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
import net.qiujuer.italker.factory.model.MyToolsCateModel;
import net.qiujuer.italker.factory.model.common.UploadImageModel;
import net.qiujuer.italker.factory.model.req.ConfigureMemberInformationReqModel;
import net.qiujuer.italker.factory.model.req.ProductionToolsReqModel;
import net.qiujuer.italker.factory.model.welcome.CategoryListModel;
import net.qiujuer.italker.factory.model.work.OpenListModel;
import net.qiujuer.italker.factory.model.work.ProductionToolsModel;
import net.qiujuer.italker.factory.model.work.ProductionWorkModel;
import net.qiujuer.italker.factory.model.work.SecondWorkWarehouseListModel;
import net.qiujuer.italker.factory.model.work.SportsLibraryModel;
import net.qiujuer.italker.factory.model.work.ThreeWorkWarehouseListModel;
import net.qiujuer.italker.factory.model.work.ToolsDetailsModel;
import net.qiujuer.italker.factory.model.work.WorkWarehouseDetailModel;
import net.qiujuer.italker.factory.presenter.work.ProductionToolsContract;
import net.qiujuer.italker.factory.presenter.work.ProductionToolsPresenter;
import net.qiujuer.italker.utils.CheckUtil;
import net.qiujuer.italker.utils.DateUtil;
import net.qiujuer.italker.utils.LogUtil;
import net.qiujuer.italker.utils.ToastUitl;

/**
 * 制作工具页面
 */
public class ProductionToolsActivity extends PresenteActivity<ProductionToolsContract.Presenter> implements ProductionToolsContract.View {
    /**
     * Intent extra key under which show() passes the id and initArgs() reads it back.
     */
    private static final String ID = "ID";


    @BindView(R.id.txt_questionnaire_name)
    TextView mQuestionnaireName;
    @BindView(R.id.im_questionnaire_portrait)
    PortraitView mQuestionnairePortrait;
    @BindView(R.id.txt_select_date)
    TextView mDate;
    @BindView(R.id.txt_select_one)
    TextView mSelectOne;
    @BindView(R.id.txt_select_two)
    EditText mSelectTwo;
    @BindView(R.id.txt_open_to)
    TextView mOpenTo;
    @BindView(R.id.switch_compat)
    SwitchCompat mSwitch;
    @BindView(R.id.txt_switch_name)
    TextView mSwitchName;
    @BindView(R.id.recycler_view)
    RecyclerView mRecycler;

    /**
     * Selected first-level category id; 0 means nothing chosen yet, and the create-mode save
     * refuses to proceed while it is 0.
     */
    private int oneId = 0;
    private String id;
    private String oneName = "";
    private String toolName;
    private String toolContent;
    /**
     * Id of the created record, null until productionToolsSuccess or productionWorkSuccess sets
     * it; its emptiness decides both which save request onSaveClick sends and whether the header
     * selectors respond to taps.
     */
    private String workId;

    /**
     * Chosen date as a yyyy-MM-dd string, starting as today's date in initWidget and replaced by
     * each date-picker selection.
     */
    private String dateTime = "";


    /**
     * Backs the first-level category dialog; its list stays empty until getToolCateSuccess fills
     * it, which is how onSelectOneClick decides whether to fetch or just show the dialog.
     */
    CommonAdapter<MyToolsCateModel.ListBean> oneAdapter;
    BaseDialog oneBaseDialog;

    /**
     * Audience sent with the create request; these defaults are used unless the user picks another
     * entry in the open-to picker.
     */
    private String open_id = "0";
    private String open_name = "所有人";
    OptionsPickerView pvCustomOptions;

    /**
     * Starts this screen and passes the id as a string extra under ID.
     */
    public static void show(Context context, String id) {
        Intent intent = new Intent(context, ProductionToolsActivity.class);
        intent.putExtra(ID, id);
        context.startActivity(intent);
    }

    @Override
    protected boolean initArgs(Bundle bundle) {

        // The id is read from the launch intent, not from the bundle, and only when a bundle is
        // present.
        if (bundle != null) {
            id = getIntent().getStringExtra(ID);
        }
        return super.initArgs(bundle);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        setTitleImage(R.mipmap.zhizuogongju);
        // Fills the date field with today's date so that a value is shown before the user opens
        // the date picker.
        dateTime = DateUtil.date2Strtime(new Date(), "yyyy-MM-dd");
        mDate.setText(dateTime);
        mSwitchName.setText("添加到自制工具");

        // The module list starts with no data and is filled by the detail callbacks after a module
        // is added.
        mAdapter = new DisplayAdapter(this, null);
        mAdapter.setImageClick(new DisplayAdapter.ImageClick() {
            @Override
            public void imageClick(int position, List<WorkWarehouseDetailModel.ListBean.ValueBean> photoList, CommonAdapter<WorkWarehouseDetailModel.ListBean.ValueBean> adapter, String id) {
                // These two fields are what onActivityResult later edits after an upload, so they
                // must point to the list the user tapped in before the picker opens.
                mPhotoList = photoList;
                mImageAdapter = adapter;

                // "123" marks the add-item placeholder
                if ("123".equals(mImageAdapter.getDataByPosition(position).getValue())) {

                    // An empty photo list means no media type has been set yet, so a bottom menu
                    // is shown instead of going straight to the gallery.
                    if (mPhotoList.size() == 0) {

                        BottomMenu bottomMenu = new BottomMenu(ProductionToolsActivity.this);

                        bottomMenu.showPopupWindow(mRecycler); // 弹出菜单


                        // Dims the whole window to half opacity while the popup is up; the dismiss
                        // listener below sets it back to 1.0, because otherwise the screen would
                        // stay dimmed.
                        WindowManager.LayoutParams lp = getWindow().getAttributes();
                        // 当PopupWindow显示的时候，把背景颜色设置成半透明
                        lp.alpha = 0.5f;
                        getWindow().setAttributes(lp);


                        bottomMenu.setOnDismissListener(new PopupWindow.OnDismissListener() {
                            @Override
                            public void onDismiss() {
                                // 当PopupWindow消失的时候，要把背景颜色恢复正常
                                WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
                                layoutParams.alpha = 1.0f;
                                getWindow().setAttributes(layoutParams);
                            }
                        });

                    } else {
                        // The first item decides the media type for the whole list: if it is an
                        // .mp4 the gallery opens for video only, otherwise for images only.
                        if (mPhotoList.get(0).getValue().indexOf(".mp4") > -1) {

                            // The selection limit is 6 minus the adapter's current size, and that
                            // size counts the placeholder; for example, one photo plus the
                            // placeholder gives a size of 2 and a limit of 4.
                            PictureSelector.create(ProductionToolsActivity.this)
                                    .openGallery(PictureMimeType.ofVideo())
                                    .loadImageEngine(GlideEngine.createGlideEngine())
                                    .maxSelectNum(6 - mImageAdapter.getDatas().size()) //最大数量 必填
                                    .minSelectNum(1)//最小值
                                    .selectionMode(PictureConfig.MULTIPLE)
                                    .forResult(PictureConfig.CHOOSE_REQUEST);
                        } else {

                            PictureSelector.create(ProductionToolsActivity.this)
                                    .openGallery(PictureMimeType.ofImage())
                                    .loadImageEngine(GlideEngine.createGlideEngine())
                                    .maxSelectNum(6 - mImageAdapter.getDatas().size()) //最大数量 必填
                                    .minSelectNum(1)//最小值
                                    .imageSpanCount(4)//图片行数
                                    .selectionMode(PictureConfig.MULTIPLE)
                                    .forResult(PictureConfig.CHOOSE_REQUEST);
                        }
                    }
                } else {
                    // Tapping a real item plays it when its value contains .mp4, and otherwise
                    // opens the large-image viewer at that position.
                    if (mImageAdapter.getDataByPosition(position).getValue().indexOf(".mp4") > -1) {
                        Uri uri = Uri.parse(Constant.imgUrl(mImageAdapter.getDataByPosition(position).getValue()));
                        //调用系统自带的播放器
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setDataAndType(uri, "video/*");
                        // If no app on the device can handle the ACTION_VIEW video intent,
                        // startActivity throws; the exception is only printed, so the tap does
                        // nothing visible.
                        try {
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();

                        }
                    } else {
                        // The viewer gets a new ArrayList holding the same items, along with the
                        // tapped position and the id the adapter passed in.
                        ShowLargerActivity.show(ProductionToolsActivity.this, new ArrayList<>(photoList), position, id);
                    }
                }
            }
        });
        // Puts the display adapter into its update mode before it is attached to the recycler.
        mAdapter.setUpdate(true);
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.setAdapter(mAdapter);

        // Must run inside initWidget, because onSelectOneClick reads oneAdapter and would fail if
        // this dialog had not been built.
        initOneBaseDialog();
    }

    @OnClick(R.id.txt_select_list)
    void onSelectListClick() {
        // Opens the tool list screen with the type argument "3".
        ToolsListActivity.show(this,"3");
    }

    @OnClick(R.id.questionnaire)
    void onQuestionnaireClick() {
        // Once a record has been created its header fields are fixed, so this and the other header
        // click handlers return early when workId is set.
        if (CheckUtil.isNotEmpty(workId)) {
            return;
        }
        // Shows the cached picker if there is one; otherwise it asks for the EvaluationCate
        // categories, and the success callback for that request only hides the loading dialog.
        if (pvCustomOptions != null) {
            pvCustomOptions.show();
        } else {
            Map<String, Object> parames = new HashMap<>();
            parames.put("type", "EvaluationCate");
            mPresenter.getCategoryList(parames);
        }
    }

    @OnClick(R.id.select_one)
    void onSelectOneClick() {
        if (CheckUtil.isNotEmpty(workId)) {
            return;
        }
        // The first tap fetches the categories and getToolCateSuccess opens the dialog; later taps
        // reuse the list already loaded.
        if (oneAdapter.getDatas().size() == 0) {
            HashMap<String, Object> parames = new HashMap<>();
            mPresenter.getToolCate(parames);
        } else {
            oneBaseDialog.show();
        }
    }


    /**
     * Builds the bottom category dialog once: its confirm button stores the single checked entry,
     * and its "其他" entry switches to a free-text dialog.
     */
    void initOneBaseDialog() {

        oneBaseDialog = new BaseDialog(ProductionToolsActivity.this) {

            @Override
            public int getLayoutResId() {
                return R.layout.dialog_occupation;
            }
        };

        TextView mCancel = oneBaseDialog.findViewById(R.id.txt_cancel);
        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                oneBaseDialog.dismiss();
            }
        });
        // The dialog layout is shared with other screens, so its info view is hidden here.
        View line = oneBaseDialog.findViewById(R.id.txt_info);
        line.setVisibility(View.GONE);


        // Each row is drawn as selected or not from the item's check flag, and a tap changes that
        // flag; no request is made until the confirm button is pressed.
        oneAdapter = new CommonAdapter<MyToolsCateModel.ListBean>(this, R.layout.item_education) {
            @Override
            protected void convert(ViewHolder mHolder, final MyToolsCateModel.ListBean item, final int position) {
                TextView textView = (TextView) mHolder.getView(R.id.txt_name);
                textView.setBackgroundResource(item.isCheck() ? R.drawable.sel_btn_bg_theme_8 : R.drawable.sel_btn_bg_white_8);
                textView.setTextColor(getResources().getColor(item.isCheck() ? R.color.white : R.color.font_color));
                mHolder.setText(R.id.txt_name, item.getName());
                mHolder.getView(R.id.txt_name).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Picking the "其他" entry closes the category dialog and asks for a custom
                        // name in a separate dialog, so that entry is never checked itself.
                        if ("其他".equals(item.getName())) {

                            oneBaseDialog.dismiss();

                            BaseDialog baseDialog = new BaseDialog(ProductionToolsActivity.this) {

                                @Override
                                public int getLayoutResId() {
                                    return R.layout.dialog_other;
                                }
                            };
                            EditText mContent = baseDialog.findViewById(R.id.edit_content);

                            TextView mAffirm = baseDialog.findViewById(R.id.txt_affirm);
                            mAffirm.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (CheckUtil.isEmpty(mContent.getText().toString())) {
                                        ToastUitl.showShort(ProductionToolsActivity.this, "请输入内容");
                                        return;
                                    }
                                    baseDialog.dismiss();
                                    // A typed custom name is stored with id 0, because it matches
                                    // no entry from the server list.
                                    oneId = 0;
                                    oneName = mContent.getText().toString();
                                    mSelectOne.setText(mContent.getText().toString());
                                }
                            });
                            baseDialog.show();

                        } else {
                            // Tapping a checked row only unchecks it, which redraws just that row;
                            // tapping an unchecked row clears every flag first and then checks it,
                            // so at most one row is checked at a time.
                            if (item.isCheck()) {
                                item.setCheck(false);
                                oneAdapter.notifyItemChanged(position);
                            } else {
                                for (MyToolsCateModel.ListBean b : oneAdapter.getDatas()) {
                                    b.setCheck(false);
                                }
                                item.setCheck(true);
                                oneAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                });
            }
        };
        RecyclerView recyclerView = oneBaseDialog.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        recyclerView.setAdapter(oneAdapter);

        TextView sure = oneBaseDialog.findViewById(R.id.txt_affirm);
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the checked row's name and id; because only one row can be checked, the
                // loop finds at most one, and if none is checked oName stays empty and the toast
                // below is shown.
                String oName = "";
                int oId = 0;
                for (MyToolsCateModel.ListBean l : oneAdapter.getDatas()) {
                    if (l.isCheck()) {
                        oName = l.getName();
                        oId = l.getId();
                    }
                }
                if (CheckUtil.isEmpty(oName)) {
                    ToastUitl.showShort(ProductionToolsActivity.this, "请选择一级菜单");
                    return;
                }
                oneId = oId;
                oneName = oName;
                mSelectOne.setText(oName);
                oneBaseDialog.dismiss();
            }
        });


        // Anchors the dialog to the bottom of the screen.
        oneBaseDialog.setGravity(Gravity.BOTTOM);
    }

    @OnClick(R.id.txt_add)
    void onAddClick() {
        // Adding modules needs the id returned by the create request, so this does nothing before
        // the first save.
        if (CheckUtil.isEmpty(workId)) {
            return;
        }
        LogUtil.getInstance().e(workId);
        Intent intent = new Intent(ProductionToolsActivity.this, AddModuleActivity.class);
        intent.putExtra("WORK_ID", workId);
        intent.putExtra("IS_TYPE", "1");
        // Request code 8000 makes onActivityResult reload the tool details when AddModuleActivity
        // returns RESULT_OK.
        ProductionToolsActivity.this.startActivityForResult(intent, 8000);
    }


    //保存
    @OnClick(R.id.save)
    void onSaveClick() {

        // With a record id present, the save sends every item in the module list under that tool
        // id, and its success callback closes the screen.
        if (CheckUtil.isNotEmpty(workId)) {
            ConfigureMemberInformationReqModel model = new ConfigureMemberInformationReqModel();
            model.setSub(mAdapter.getAllData());
            model.setTool_id(workId);
            mPresenter.setConfigureMemberInformation(model);
        } else {
            // Create-mode checks run in order, category first and then name, and each failure
            // shows a toast and stops before any request is sent.
            if (oneId == 0) {
                ToastUitl.showShort(ProductionToolsActivity.this, "请选择一级菜单");
                return;
            }
            String twoName = mSelectTwo.getText().toString();
            if (CheckUtil.isEmpty(twoName)) {
                ToastUitl.showShort(ProductionToolsActivity.this, "请输入二级名称");
                return;
            }
            ProductionToolsReqModel model = new ProductionToolsReqModel();
            // The category id is sent as the parent id in string form, together with the current
            // audience values and the typed second-level name.
            model.setPid(oneId + "");
            model.setOpen_id(open_id);
            model.setOpen_name(open_name);
            model.setTool_name(twoName);
            LogUtil.getInstance().e(new Gson().toJson(model));
            mPresenter.productionTools(model);
        }
    }

    private OptionsPickerView pickerView;

    @OnClick(R.id.open_to)
    void onOpenToClick() {
        if (CheckUtil.isNotEmpty(workId)) {
            return;
        }
        // The audience picker is built only after the first successful fetch; later taps reopen
        // that same picker.
        if (pickerView != null) {
            pickerView.show();
        } else {
            HashMap<String, Object> parames = new HashMap<>();
            mPresenter.getOpenList(parames);
        }
    }

    @OnClick(R.id.txt_select_date)
    void onDateClick() {
        if (CheckUtil.isNotEmpty(workId)) {
            return;
        }
        // A new year-month-day picker is built on every tap, and its selection overwrites dateTime
        // and the date label.
        TimePickerView startTime = PickerViewUtil.initYearMonthDayPicker(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                dateTime = DateUtil.date2Strtime(date, "yyyy-MM-dd");
                mDate.setText(dateTime);
            }
        });
        startTime.show();

    }


    @Override
    protected ProductionToolsContract.Presenter initPresenter() {
        return new ProductionToolsPresenter(this);
    }

    @Override
    public void productionToolsSuccess(ProductionToolsModel baseModel) {
        dismissLoadingDialog();
        mOpenTo.setText(open_name);
        ToastUitl.showShort(ProductionToolsActivity.this, "保存成功");
        // The tool id is kept as a string because workId is checked with string helpers and sent
        // as tool_id.
        workId = String.valueOf(baseModel.getToolId());
        LogUtil.getInstance().e("workId" + workId);

    }

    @Override
    public void productionWorkSuccess(ProductionWorkModel baseModel) {

        dismissLoadingDialog();
        mOpenTo.setText(open_name);
        ToastUitl.showShort(ProductionToolsActivity.this, "保存成功");
        // This path stores the work-warehouse id as workId, so the screen then behaves as it does
        // after a tool is created.
        workId = String.valueOf(baseModel.getWorkWarehouseId());


    }

    @Override
    public void updateWorkwarehouseSuccess(BaseModel baseModel) {

    }

    @Override
    public void getToolDetailsSuccess(ToolsDetailsModel baseModel) {
        dismissLoadingDialog();
        // The list is cleared before the server result is added, so a response with no modules
        // leaves the list empty instead of keeping old rows.
        mAdapter.clearData();
        if (CheckUtil.isListNotEmpty(baseModel.getSub())) {
            LogUtil.getInstance().e("有数据" + baseModel.getSub());
            mAdapter.addAllData(baseModel.getSub());
        } else {
            LogUtil.getInstance().e("没有数据");
        }
    }

    @Override
    public void getWorkwarehouseDetailsSuccess(ToolsDetailsModel baseModel) {
        dismissLoadingDialog();
        mAdapter.clearData();
        if (CheckUtil.isListNotEmpty(baseModel.getSub())) {
            LogUtil.getInstance().e("有数据" + baseModel.getSub());
            mAdapter.addAllData(baseModel.getSub());
        } else {
            LogUtil.getInstance().e("没有数据");
        }
    }

    @Override
    public void getListTwoSuccess(SecondWorkWarehouseListModel baseModel) {

    }

    @Override
    public void getListThreeSuccess(ThreeWorkWarehouseListModel baseModel) {

    }

    @Override
    public void getSportsLibrarySuccess(SportsLibraryModel baseModel) {

    }

    @Override
    public void getOpenListSuccess(OpenListModel model) {
        // Builds the picker only after the data has arrived; it uses only the first-level index,
        // so only options1 is read on selection.
        dismissLoadingDialog();
        //开放对象
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String opentoTx = model.getList().get(options1).getPickerViewText();
                // The id and name shown in the picker become the values sent by the next create
                // request.
                open_id = model.getList().get(options1).getOpen_id();
                open_name = model.getList().get(options1).getOpen_name();
                mOpenTo.setText(opentoTx);
            }

        }).setSubmitColor(getResources().getColor(R.color.theme_color))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.theme_color))
                .setTitleBgColor(getResources().getColor(R.color.custom_text_bg_color))//标题背景颜色
                .setTextColorCenter(getResources().getColor(R.color.theme_color))
                .setTitleSize(18)
                .build();
        // Caching the picker here is what lets onOpenToClick skip the network fetch on later taps.
        pickerView = pvOptions;
        pvOptions.setPicker(model.getList());//添加数据源
        pvOptions.show();
    }

    @Override
    public void getCategoryListSuccess(CategoryListModel categoryListModel) {
        dismissLoadingDialog();

    }

    @Override
    public void getToolCateSuccess(MyToolsCateModel baseModel) {
        dismissLoadingDialog();
        // Replaces rather than appends, so a second load would not repeat the same entries.
        oneAdapter.clearData();
        oneAdapter.addAllData(baseModel.getList());
        oneBaseDialog.show();
    }

    @Override
    public void setConfigureMemberInformationSuccess(BaseModel b) {
        dismissLoadingDialog();
        ToastUitl.showShort(this, "保存成功");
        // Saving the module list is the last step, so its success closes the screen.
        finish();

    }

    /**
     * Module list shown in the main recycler; it is filled from detail responses and read whole by
     * the module-list save.
     */
    DisplayAdapter mAdapter;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_production_tools;
    }

    /**
     * Set by the image-click callback and read by the upload callback; they stay null until the
     * user taps an item in a module's image list.
     */
    List<WorkWarehouseDetailModel.ListBean.ValueBean> mPhotoList;
    CommonAdapter<WorkWarehouseDetailModel.ListBean.ValueBean> mImageAdapter;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results other than RESULT_OK are ignored for every request code.
        if (resultCode == RESULT_OK) {

            // Request 10000 reloads details only when the returned result_type is 2, while request
            // 8000 reloads them whatever extras come back.
            if (requestCode == 10000) {

                // Passing 0 as the default means a result without a result_type extra does not
                // trigger a reload.
                if (data != null && data.getIntExtra("result_type", 0) == 2) {

                    Map<String, Object> parames = new HashMap<>();
                    parames.put("tool_id", workId);
                    LogUtil.getInstance().e(parames.toString());
                    mPresenter.getToolDetails(parames);
                }

            } else if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                //选完照片的回调
                if (data != null) {


                    showLoading();

                    // Shows the loading dialog, then uploads the chosen files; both callbacks hide
                    // that dialog, and a failure only shows a toast and leaves the list unchanged.
                    UploadImageHelp.uploadImageList(PictureSelector.obtainMultipleResult(data), new DataSource.Callback<UploadImageModel>() {
                        @Override
                        public void onDataNotAvailable(String strRes) {
                            hideDialogLoading();
                            ToastUitl.showShort(ProductionToolsActivity.this, "上传失败");
                        }

                        @Override
                        public void onDataLoaded(UploadImageModel uploadImageModel) {
                            hideDialogLoading();
                            LogUtil.getInstance().e("成功" + uploadImageModel.getUrl());
                            // Removes the last item, expected to be the placeholder, then adds the
                            // uploaded URL; for example, [a, placeholder] becomes [a, b].
                            mImageAdapter.removeData(mImageAdapter.getAllData().size() - 1);
                            mImageAdapter.addData(new WorkWarehouseDetailModel.ListBean.ValueBean(uploadImageModel.getUrl()));
                            mPhotoList.clear();
                            mPhotoList.addAll(mImageAdapter.getAllData());
                            // Adds a placeholder again only while fewer than 5 real items are
                            // present; continuing the example, [a, b] becomes [a, b, placeholder],
                            // while five items get no placeholder.
                            if (mImageAdapter.getDatas().size() < 5) {
                                mImageAdapter.addData(new WorkWarehouseDetailModel.ListBean.ValueBean("123"));
                            }
                        }
                    });
                }
            } else if (requestCode == 8000) {
                // Reloads the tool details so that the module just added appears in the list.
                Map<String, Object> parames = new HashMap<>();
                parames.put("tool_id", workId);
                LogUtil.getInstance().e(parames.toString());
                mPresenter.getToolDetails(parames);
            }
        }
    }

    @Override
    public void addModuleSuccess(BaseModel baseModel) {

    }



}
