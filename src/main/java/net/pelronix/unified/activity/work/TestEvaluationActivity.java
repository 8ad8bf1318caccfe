/*
 * Loads, shows and saves one evaluation tool record for a member. requestData sends pid, toolId
 * and dateTime to the presenter's getTool, and getToolSuccess fills the form and the
 * DisplayAdapter of sub-items from the reply. Member, venue, category, cycle, open-to target, sex
 * and birthday are picked through dialogs, pickers and activity results, and the picks are kept in
 * fields such as userId, typeId, openId and cycleId. onFinishClick packs those fields with the
 * adapter data for setConfigureMemberInformation. copyTool (from the switch or edit button) and a
 * return from AddModuleActivity both call requestData again, so the screen reloads from the server
 * after each change.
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
import net.pelronix.unified.activity.welcome.SelectWorkAddressActivity;
import net.pelronix.unified.activity.welcome.ShowLargerActivity;
import net.pelronix.unified.adapter.DisplayAdapter;
import net.pelronix.unified.base.PresenteActivity;
import net.pelronix.unified.util.BottomMenu;
import net.pelronix.unified.util.GlideEngine;
import net.pelronix.unified.util.InputUtil;
import net.pelronix.unified.util.PickerViewUtil;
import net.qiujuer.italker.adapter.CommonAdapter;
import net.qiujuer.italker.adapter.ViewHolder;
import net.qiujuer.italker.common.Constant;
import net.qiujuer.italker.common.widget.BaseDialog;
import net.qiujuer.italker.common.widget.PortraitView;
import net.qiujuer.italker.factory.data.DataSource;
import net.qiujuer.italker.factory.help.UploadImageHelp;
import net.qiujuer.italker.factory.model.BaseModel;
import net.qiujuer.italker.factory.model.common.UploadImageModel;
import net.qiujuer.italker.factory.model.member.UserListModel;
import net.qiujuer.italker.factory.model.req.ConfigureMemberInformationReqModel;
import net.qiujuer.italker.factory.model.welcome.CategoryListModel;
import net.qiujuer.italker.factory.model.work.GetToolModel;
import net.qiujuer.italker.factory.model.work.OpenListModel;
import net.qiujuer.italker.factory.model.work.OtherModel;
import net.qiujuer.italker.factory.model.work.WorkWarehouseDetailModel;
import net.qiujuer.italker.factory.presenter.work.TestEvaluationContract;
import net.qiujuer.italker.factory.presenter.work.TestEvaluationPresenter;
import net.qiujuer.italker.utils.CheckUtil;
import net.qiujuer.italker.utils.DateUtil;
import net.qiujuer.italker.utils.LogUtil;
import net.qiujuer.italker.utils.ToastUitl;

public class TestEvaluationActivity extends PresenteActivity<TestEvaluationContract.Presenter> implements TestEvaluationContract.View {
    private static final String HISTORY = "HISTORY";
    /**
     * Intent extra keys read in initArgs: PID goes to pid, TOOL_ID goes to both requestToolId and
     * toolId, and TYPE goes to isHistory.
     */
    private static final String PID = "PID";
    private static final String TOOL_ID = "TOOL_ID";
    private static final String TYPE = "TYPE";
    /**
     * Both start as "" so that a launch without the matching extra still sends an empty pid or
     * tool id rather than null.
     */
    private String pid = "", requestToolId = "";
    @BindView(R.id.im_portrait)
    PortraitView mPortrait;
    @BindView(R.id.im_portrait_coach)
    PortraitView mPortraitCoach;
    @BindView(R.id.txt_name)
    TextView mName;
    @BindView(R.id.txt_my_sex)
    TextView mMySex;
    @BindView(R.id.txt_real_name)
    EditText mRealName;
    @BindView(R.id.txt_birthday)
    TextView mBirthday;
    @BindView(R.id.txt_coach_txt)
    TextView mCoachTxt;
    @BindView(R.id.txt_mobile)
    EditText mMobile;
    @BindView(R.id.txt_type)
    TextView mType;
    @BindView(R.id.txt_type_info)
    TextView mTypeInfo;
    @BindView(R.id.txt_allergy_food)
    TextView mAllergyFood;
    @BindView(R.id.txt_intolerance_food)
    TextView mIntoleranceFood;
    @BindView(R.id.txt_sport_address)
    TextView mSportAddress;
    @BindView(R.id.txt_select_date)
    TextView mDate;
    @BindView(R.id.txt_open_to)
    TextView mOpenTo;
    @BindView(R.id.txt_finish)
    TextView mFinish;
    @BindView(R.id.txt_questionnaire_name)
    TextView mQuestionnaireName;
    @BindView(R.id.txt_add)
    TextView mAdd;
    @BindView(R.id.txt_edit)
    TextView mEdit;
    @BindView(R.id.switch_compat)
    SwitchCompat mSwitch;
    @BindView(R.id.txt_sex)
    TextView mSex;
    @BindView(R.id.lay_total_container)
    LinearLayout mLayTotalContainer;
    @BindView(R.id.lay_switch)
    LinearLayout mLaySwitch;
    @BindView(R.id.lay_coach)
    LinearLayout mLayCoach;
    @BindView(R.id.lay_food)
    LinearLayout mLayFood;
    @BindView(R.id.recycler_view)
    RecyclerView mRecycler;
    /**
     * Replaced on every image tap from the DisplayAdapter callback, so the upload result in
     * onActivityResult is written into whichever sub-item's image list was tapped last.
     */
    List<WorkWarehouseDetailModel.ListBean.ValueBean> mPhotoList;
    CommonAdapter<WorkWarehouseDetailModel.ListBean.ValueBean> mImageAdapter;
    /**
     * Read from the TYPE extra with a default of 1; the value 2 hides the finish button in
     * initWidget.
     */
    private int isHistory = 1;
    private int history = 1;

    /**
     * Launches with only a pid; toolId stays "" until getToolSuccess supplies one.
     */
    public static void show(Context context, String pid) {
        Intent intent = new Intent(context, TestEvaluationActivity.class);
        intent.putExtra(PID, pid);
        context.startActivity(intent);
    }

    /**
     * Launches with only a tool id; pid stays "" and is sent as "" by requestData.
     */
    public static void show(String toolId, Context context) {
        Intent intent = new Intent(context, TestEvaluationActivity.class);
        intent.putExtra(TOOL_ID, toolId);
        context.startActivity(intent);
    }

    /**
     * The pid argument is stored under the TOOL_ID key, so initArgs assigns it to toolId and
     * requestToolId, not to pid; type goes to TYPE, where 2 hides the finish button.
     */
    public static void show(Context context, String pid, int type) {
        Intent intent = new Intent(context, TestEvaluationActivity.class);
        intent.putExtra(TOOL_ID, pid);
        intent.putExtra(TYPE, type);
        context.startActivity(intent);
    }

    @Override
    protected boolean initArgs(Bundle bundle) {
        if (bundle != null) {
            if (CheckUtil.isNotEmpty(getIntent().getStringExtra(PID))) {
                pid = getIntent().getStringExtra(PID);
            }
            if (CheckUtil.isNotEmpty(getIntent().getStringExtra(TOOL_ID))) {
                requestToolId = getIntent().getStringExtra(TOOL_ID);
                toolId = getIntent().getStringExtra(TOOL_ID);
            }
            isHistory = getIntent().getIntExtra(TYPE, 1);
        }
        return super.initArgs(bundle);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        setTitleImage(R.mipmap.gongzuogongju);
        // History mode (isHistory 2) hides saving, so the screen can only be viewed and reloaded.
        mFinish.setVisibility(isHistory == 2 ? View.GONE : View.VISIBLE);
        mDate.setVisibility(View.GONE);
        // The two calls after this block hide mLayFood and mTypeInfo in every case, so the lasting
        // effect of this branch is hiding mOpenTo when pid is "11" or "13".
        if ("11".equals(pid) || "13".equals(pid)) {
            mLayFood.setVisibility("11".equals(pid) ? View.VISIBLE : View.GONE);
            mTypeInfo.setVisibility("11".equals(pid) ? View.VISIBLE : View.GONE);
            mOpenTo.setVisibility(View.GONE);
        } else {
            mLayFood.setVisibility(View.GONE);
            mTypeInfo.setVisibility(View.GONE);
        }
        mLayFood.setVisibility(View.GONE);
        mTypeInfo.setVisibility(View.GONE);
        // Starts with no data; getToolSuccess clears and refills it on every load.
        mAdapter = new DisplayAdapter(this, null);
        mAdapter.setImageClick(new DisplayAdapter.ImageClick() {
            @Override
            public void imageClick(int pos, List<WorkWarehouseDetailModel.ListBean.ValueBean> photoList, CommonAdapter<WorkWarehouseDetailModel.ListBean.ValueBean> imageAdapter, String id) {
                mPhotoList = photoList;
                mImageAdapter = imageAdapter;
                // An entry whose value is "123" opens a media picker instead of a preview; any
                // other entry opens a viewer for that item.
                if ("123".equals(mImageAdapter.getDataByPosition(pos).getValue())) {
                    // With no existing media, a bottom menu is shown and the window is dimmed to
                    // alpha 0.5; the dismiss listener restores alpha 1 so the dimming never
                    // outlives the menu.
                    if (mPhotoList.size() == 0) {
                        BottomMenu bottomMenu = new BottomMenu(TestEvaluationActivity.this);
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
                        PictureSelector
                                .create(TestEvaluationActivity.this)
                                .openGallery(PictureMimeType.ofVideo())
                                .loadImageEngine(GlideEngine.createGlideEngine())
                                .maxSelectNum(6 - mImageAdapter.getDatas().size())
                                .minSelectNum(1)
                                .selectionMode(PictureConfig.MULTIPLE)
                                .forResult(PictureConfig.CHOOSE_REQUEST);
                    } else {
                        PictureSelector
                                .create(TestEvaluationActivity.this)
                                .openGallery(PictureMimeType.ofImage())
                                .loadImageEngine(GlideEngine.createGlideEngine())
                                .maxSelectNum(6 - mImageAdapter.getDatas().size())
                                .minSelectNum(1)
                                .imageSpanCount(4)
                                .selectionMode(PictureConfig.MULTIPLE)
                                .forResult(PictureConfig.CHOOSE_REQUEST);
                    }
                } else {
                    // Video entries are handed to any external player through ACTION_VIEW with the
                    // full URL from Constant.imgUrl; if no activity can handle it, the exception
                    // is caught and only printed.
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
                        // A copy of photoList is passed, so the full-screen viewer cannot alter
                        // the list held here.
                        ShowLargerActivity.show(TestEvaluationActivity.this, new ArrayList<>(photoList), pos, id);
                    }

                }

            }
        });

        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.setAdapter(mAdapter);
        // The click fires after the switch has toggled, so isChecked gives the new state: checked
        // sends type "1", unchecked sends "2". copyToolSuccess then reloads the record.
        mSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, Object> queryData = new HashMap<>();
                queryData.put("tool_id", toolId);
                queryData.put("type", mSwitch.isChecked() ? "1" : "2");
                LogUtil.getInstance().e(queryData.toString());
                mPresenter.copyTool(queryData);
            }
        });
        // initOccupation has to run before any type click, because onTypeClick reads typeAdapter
        // and baseDialog. requestData starts the first load.
        initOccupation();
        requestData();
    }


    /**
     * 选择生日
     */
    @OnClick(R.id.txt_birthday)
    void onBirthdayClick() {
        // Hides the keyboard of both edit fields so the picker is not covered.
        hideView();
        PickerViewUtil.initYearMonthDayPicker(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The picker date is stored in the label as yyyy-MM-dd text.
                String s = DateUtil.date2Strtime(date, "yyyy-MM-dd");
                mBirthday.setText(s);
            }
        }).show();
    }

    @OnClick(R.id.txt_my_sex)
    void onMySexClick() {
        sexClick();
        hideView();
    }

    /**
     * Empty until the date picker sets it; sent as the date filter in requestData and as the date
     * in onFinishClick.
     */
    String dateTime = "";

    @Override
    protected void requestData() {
        super.requestData();
        Map<String, Object> queryData = new HashMap<>();
        queryData.put("pid", CheckUtil.isEmpty(pid) ? "" : pid);
        queryData.put("tool_id", toolId);
        queryData.put("date", dateTime);
        LogUtil.getInstance().e(queryData.toString());
        mPresenter.getTool(queryData);
    }

    @OnClick({R.id.lay_portrait, R.id.im_portrait})
    void onPortraitClick() {
        // Opens member selection with TYPE 1 under request code 10000; onActivityResult handles
        // the returned member.
        Intent intent = new Intent(TestEvaluationActivity.this, SelectMemberActivity.class);
        intent.putExtra("TYPE", 1);
        startActivityForResult(intent, 10000);
    }

    /*慢性病类型*/
    @OnClick(R.id.txt_type)
    void onTypeClick() {
        // Once the category list is loaded, later clicks only reopen the dialog, and the items
        // keep their check flags from earlier picks.
        if (typeAdapter.getDatas().size() != 0) {
            baseDialog.show();
            return;
        }
        // Tells getCategoryListSuccess to fill the chronic-disease dialog rather than build the
        // cycle picker.
        categoryListType = 1;
        Map<String, Object> queryData = new HashMap<>();
        queryData.put("type", "illnesscate");
        mPresenter.getCategoryList(queryData);
    }

    @OnClick(R.id.txt_select_date)
    void onSelectDateClick() {
        // dateTime keeps yyyy-MM-dd for requests, while the label is formatted separately by
        // timeStampYearMonthDay.
        PickerViewUtil.initYearMonthDayPicker(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                dateTime = DateUtil.date2Strtime(date, "yyyy-MM-dd");
                mDate.setText(DateUtil.timeStampYearMonthDay(date));
            }
        }).show();
    }

    @OnClick(R.id.txt_sport_address)
    void onSportAddressClick() {
        // The chosen venue comes back under request code 20000 as result_string.
        Intent intent = new Intent(TestEvaluationActivity.this, SelectWorkAddressActivity.class);
        startActivityForResult(intent, 20000);
    }

    /**
     * Set by the picker built in getOpenListSuccess and sent by onFinishClick; they stay null if
     * the user never picks a target.
     */
    private String openId;
    private String openName;
    @OnClick(R.id.txt_open_to)
    void onOpenToClick() {
        // The picker is built lazily from the first getOpenList reply and reused on later clicks
        // without a new request.
        if(pickerView!=null){
            pickerView.show();
        }else {
            HashMap<String,Object> queryData =new HashMap<>();
           mPresenter.getOpenList(queryData);
        }

    }

    private String cycleId;
    @OnClick(R.id.im_questionnaire_portrait)
    void onQuestionnairePortraitClick() {
        // The cycle picker is built lazily in the same way; categoryListType 2 routes the category
        // reply to the two-level picker.
        if(mCyclePickerView!=null){
            mCyclePickerView.show();
        }else {
            categoryListType = 2;
            Map<String, Object> queryData = new HashMap<>();
            queryData.put("type", "EvaluationCate");
            mPresenter.getCategoryList(queryData);
        }
    }

    @OnClick(R.id.txt_finish)
    void onFinishClick() {
        // userId is set only when a member comes back from SelectMemberActivity, not by
        // getToolSuccess, so a member must be picked on this screen even when a name is already
        // shown.
        String name = mName.getText().toString();
        ConfigureMemberInformationReqModel model = new ConfigureMemberInformationReqModel();
        if (CheckUtil.isEmpty(userId)) {
            ToastUitl.showShort(this, "请选择会员");
            return;
        }
        // At least one template row in mAdapter is required; those rows are sent as the model's
        // sub list.
        if (CheckUtil.isListEmpty(mAdapter.getAllData())) {
            ToastUitl.showShort(this, "请添加模版");
            return;
        }
        model.setTool_id(toolId);
        model.setDate(dateTime);
        model.setOpen_id(openId);
        model.setOpen_name(openName);
        model.setUser_id(CheckUtil.isEmpty(userId) ? "" : userId);
        model.setUser_name(name);
        // cycleId is sent as "" when no cycle was picked; openId and openName are sent as they
        // are.
        model.setCycle_id(CheckUtil.isEmpty(cycleId) ? "" : cycleId);
        model.setSub(mAdapter.getAllData());
        mPresenter.setConfigureMemberInformation(model);

    }

    /**
     * 记录会员 ID
     */
    private String userId = "";
    /**
     * Overwritten by getToolSuccess and copyToolSuccess, so saves and copies use the server's
     * latest id.
     */
    private String toolId = "";
    /**
     * Taken from each getTool reply; a value above 0 means edit reloads that id directly instead
     * of asking the server to copy.
     */
    private int myToolId = 0;


    @OnClick(R.id.txt_add)
    void onAddClick() {
        // Opens module adding for the current tool; request code 8000 triggers a reload when it
        // returns RESULT_OK.
        Intent intent = new Intent(this, AddModuleActivity.class);
        intent.putExtra("WORK_ID", toolId);
        intent.putExtra("IS_TYPE", "1");
        startActivityForResult(intent, 8000);
    }

    @OnClick(R.id.txt_edit)
    void onEditClick() {
        // With a copy already present, toolId switches to it and the record reloads; otherwise
        // copyTool with type "1" is requested, and its reply sets toolId and reloads.
        if (myToolId > 0) {
            toolId = String.valueOf(myToolId);
            requestData();
        } else {
            Map<String, Object> queryData = new HashMap<>();
            queryData.put("tool_id", toolId);
            queryData.put("type", "1");
            LogUtil.getInstance().e(queryData.toString());
            mPresenter.copyTool(queryData);
        }

    }

    BaseDialog baseDialog;
    CommonAdapter<CategoryListModel.ListBean> typeAdapter;

    @Override
    protected TestEvaluationContract.Presenter initPresenter() {
        return new TestEvaluationPresenter(this);
    }

    /* 慢性病类型选择弹窗*/
    void initOccupation() {
        // Builds the chronic-disease dialog once; onTypeClick and getCategoryListSuccess only show
        // it afterwards.
        baseDialog = new BaseDialog(this) {
            @Override
            public int getLayoutResId() {
                return R.layout.dialog_occupation;
            }
        };
        // txt_info is hidden but still gets a dismiss listener, so showing it again would close
        // the dialog on tap.
        baseDialog.findViewById(R.id.txt_info).setVisibility(View.GONE);
        baseDialog.findViewById(R.id.txt_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baseDialog.dismiss();
            }
        });
        baseDialog.findViewById(R.id.txt_info).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baseDialog.dismiss();
            }
        });
        // Items are shown in a 3-column grid, and each item's check flag decides its highlighted
        // or plain style.
        typeAdapter = new CommonAdapter<CategoryListModel.ListBean>(this, R.layout.item_education) {
            @Override
            protected void convert(ViewHolder mHolder, CategoryListModel.ListBean item, int position) {
                TextView mNameBtn = (TextView) mHolder.getView(R.id.txt_name);
                mNameBtn.setBackgroundResource(item.isCheck() ? R.drawable.sel_btn_bg_theme_8 : R.drawable.sel_btn_bg_white_8);
                mNameBtn.setTextColor(getResources().getColor(item.isCheck() ? R.color.white : R.color.font_color));
                mHolder.setText(R.id.txt_name, item.getName());
                mHolder.getView(R.id.txt_name).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Choosing the "其他" item closes the list, sets typeId to "0" and opens a
                        // free-text dialog. A non-empty text becomes the mType label; empty text
                        // shows a toast and keeps the dialog open. Check flags on other items are
                        // left as they are.
                        if ("其他".equals(item.getPickerViewText())) {
                            baseDialog.dismiss();
                            typeId = "0";
                            BaseDialog baseDialog = new BaseDialog(TestEvaluationActivity.this) {
                                @Override
                                public int getLayoutResId() {
                                    return R.layout.dialog_other;
                                }
                            };
                            EditText otherEdit = (EditText) baseDialog.findViewById(R.id.edit_content);
                            baseDialog.findViewById(R.id.txt_affirm).setOnClickListener((v1) -> {
                                if (CheckUtil.isEmpty(otherEdit.getText().toString())) {
                                    ToastUitl.showShort(TestEvaluationActivity.this, "请输入内容");
                                    return;
                                }
                                baseDialog.dismiss();
                                mType.setText(otherEdit.getText().toString());
                            });
                            baseDialog.show();
                            return;
                        }
                        // Each tap flips only the tapped item, so any number of categories can be
                        // checked at once.
                        if (!item.isCheck()) {
                            for (CategoryListModel.ListBean bean:typeAdapter.getAllData()) {
                                if(bean.isCheck()){

                                }
                            }
                            item.setCheck(true);
                            typeAdapter.notifyItemChanged(position);
                        } else {
                            item.setCheck(false);
                            typeAdapter.notifyItemChanged(position);
                        }


                    }
                });
            }
        };
        RecyclerView recyclerView = (RecyclerView) baseDialog.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(typeAdapter);
        baseDialog.findViewById(R.id.txt_affirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Collects checked items into comma-joined strings. For ids 3 and 7 the loop
                // builds "3,7,", and the substring trims it to "3,7" for typeId, while mType shows
                // the names with their trailing comma.
                String name = "";
                String id = "";
                for (CategoryListModel.ListBean bean : typeAdapter.getDatas()) {
                    if (bean.isCheck()) {
                        name += bean.getName() + ",";
                        id += bean.getId() + ",";
                    }
                }
                // Nothing selected: warn before trimming the trailing comma
                if (CheckUtil.isEmpty(name)) {
                    ToastUitl.showShort(TestEvaluationActivity.this, "请选择慢性病类型");
                    return;
                }
                typeId = id.substring(0, id.length() - 1);
                LogUtil.getInstance().e("typeId" + typeId);
                mType.setText(name);
                baseDialog.dismiss();
            }
        });
        // The dialog is anchored to the bottom of the screen.
        baseDialog.setGravity(Gravity.BOTTOM);
    }

    /**
     * Holds the comma-joined ids from the dialog's affirm button, or "0" when the free-text option
     * was used.
     */
    private String typeId;
    /**
     * Set just before each getCategoryList request so the shared success callback knows which
     * picker the reply is for: 1 for chronic-disease types, anything else for cycles.
     */
    private int categoryListType = 1;

    /*类型列表数据回调**/
    @Override
    public void getCategoryListSuccess(CategoryListModel model) {
        // Mode 1 replaces the dialog's items with the new list and shows it, so check flags from
        // an earlier list are dropped.
        dismissLoadingDialog();
        if (categoryListType == 1) {
            LogUtil.getInstance().e("数量" + model.getList());
            typeAdapter.clearData();
            typeAdapter.addAllData(model.getList());
            baseDialog.show();
        } else {
            // Builds a two-level picker: level one is each category, and level two is that
            // category's getSub list at the same index, so options1 indexes both lists.
            ArrayList<List<CategoryListModel.ListBean.SubBean>> optionsItems2 = new ArrayList<>();
            ArrayList<CategoryListModel.ListBean> optionsItems = new ArrayList<>();
            optionsItems.addAll(model.getList());
            for (CategoryListModel.ListBean bean : model.getList()) {
                optionsItems2.add(bean.getSub());
            }

            mCyclePickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    String name = optionsItems.get(options1).getPickerViewText();
                    String name2 = optionsItems2.get(options1).get(options2).getPickerViewText();
                    // Only the first-level category id is stored as cycleId; the second-level
                    // choice changes only the "name·name2" label.
                    cycleId = String.valueOf(model.getList().get(options1).getId());
                    mQuestionnaireName.setText(String.format("%s·%s", name, name2));
                }
            }).setSubmitColor(getResources().getColor(R.color.theme_color)) //确定按钮文字颜色
                    .setCancelColor(getResources().getColor(R.color.theme_color))//取消按钮文字颜色
                    .setTitleBgColor(getResources().getColor(R.color.custom_text_bg_color))//标题背景颜色
                    .setTitleSize(18)//标题文字大小
                    .setTextColorCenter(getResources().getColor(R.color.theme_color))//中间选项文字颜色
                    .build();


            //二级选择器
            mCyclePickerView.setPicker(optionsItems, optionsItems2);
            mCyclePickerView.show();
        }
    }

    /**
     * pickerView is built from the first open-list reply; mCyclePickerView is built from the first
     * cycle reply.
     */
    OptionsPickerView pickerView;
    OptionsPickerView mCyclePickerView;
    /** 提交数据回调*/
    @Override
    public void setConfigureMemberInformationSuccess(BaseModel model) {
        dismissLoadingDialog();
        ToastUitl.showShort(this, "保存成功");
        finish();
    }
/** 公开对象列表回调*/
    @Override
    public void getOpenListSuccess(OpenListModel model) {
        dismissLoadingDialog();
        pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String name = model.getList().get(options1).getPickerViewText();
                openId = model.getList().get(options1).getOpen_id();
                openName = model.getList().get(options1).getOpen_name();
                mOpenTo.setText(name);
            }
        }).setSubmitColor(getResources().getColor(R.color.theme_color)) //确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.theme_color))//取消按钮文字颜色
                .setTitleBgColor(getResources().getColor(R.color.custom_text_bg_color))//标题背景颜色
                .setTitleSize(18)//标题文字大小
                .setTextColorCenter(getResources().getColor(R.color.theme_color))//中间选项文字颜色
                .build();


        pickerView.setPicker(model.getList());
        pickerView.show();
    }

    DisplayAdapter mAdapter;

    /*获取数据回调*/
    @Override
    public void getToolSuccess(GetToolModel model) {
        dismissLoadingDialog();
        LogUtil.getInstance().e(new Gson().toJson(model));
        mAdapter.setUpdate(model.getIs_myself() == 1);
        mAdd.setVisibility(model.getIs_myself() == 1 ? View.VISIBLE : View.GONE);
        mEdit.setVisibility(model.getButton_type() == 2 ? View.VISIBLE : View.GONE);
        mLaySwitch.setVisibility(model.getButton_type() == 2 ? View.VISIBLE : View.INVISIBLE);
        mLayTotalContainer.setVisibility(model.getButton_type() == 2 ? View.VISIBLE : View.GONE);
        mSwitch.setChecked(model.getButton_status() == 1);
        // The coach row appears only when a coach name is present, with the name and the formatted
        // create time in one line.
        if (CheckUtil.isNotEmpty(model.getCoach_name())) {
            mLayCoach.setVisibility(View.VISIBLE);
            mCoachTxt.setText(String.format("%s于%s提供", model.getCoach_name(), DateUtil.timeStampDate(model.getCreate_time())));
            mPortraitCoach.setup(Glide.with(this), Constant.imgUrl(model.getCoach_head()));
        } else {
            mLayCoach.setVisibility(View.GONE);
        }
        // Both ids are replaced on every load, which is what later requestData, copy and save
        // calls use.
        myToolId = model.getMy_tool_id();
        toolId = model.getTool_id();
        mRealName.setText(model.getReal_name());
        mBirthday.setText(model.getBirthday());
        mMobile.setText(model.getMobile());
        mType.setText(model.getChronic_disease());
        // A sex value of "1" shows 男, and any other non-empty value shows 女; empty clears both
        // labels.
        if (CheckUtil.isEmpty(model.getSex())) {
            mMySex.setText("");
            mSex.setText("");
        } else {
            mMySex.setText("1".equals(model.getSex()) ? "男" : "女");
            mSex.setText("1".equals(model.getSex()) ? "男" : "女");
        }
        // Without a user name, the portrait keeps its last image and the label asks for a member.
        if (!CheckUtil.isEmpty(model.getUser_name())) {
            mPortrait.setup(Glide.with(this), Constant.imgUrl(model.getUser_head()));
            mName.setText(model.getUser_name());
        } else {
            mName.setText("选择会员");
        }
        mSportAddress.setText(model.getSports_venues());
        // Empty date or open name fall back to the prompt texts shown on the buttons.
        mDate.setText(CheckUtil.isEmpty(model.getDate()) ? "选择日期" : model.getDate());
        mOpenTo.setText(CheckUtil.isEmpty(model.getOpen_name()) ? "公开给" : model.getOpen_name());
        mQuestionnaireName.setText(model.getCate_name());
        // The adapter is cleared first so a reload never duplicates rows; a null or empty sub list
        // leaves it empty.
        mAdapter.clearData();
        if (CheckUtil.isListNotEmpty(model.getSub())) {
            mAdapter.addAllData(model.getSub());
        }


    }

    /*修改数据回调*/
    @Override
    public void copyToolSuccess(OtherModel model) {
        dismissLoadingDialog();
        ToastUitl.showShort(TestEvaluationActivity.this, "修改成功");
        if (CheckUtil.isNotEmpty(model.getTool_id())) {
            toolId = model.getTool_id();
        }
        requestData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                if (data != null) {
                    showLoading();
                    // The upload callback rewrites the last tapped image list. It drops the last
                    // entry (the "123" one), appends the uploaded URL, and mirrors the list into
                    // mPhotoList before any "123" entry is added back. A new "123" entry is added
                    // only when fewer than 5 items remain. E.g. [a, b, "123"] becomes [a, b, c],
                    // then [a, b, c, "123"], while mPhotoList holds [a, b, c].
                    UploadImageHelp.uploadImageList(PictureSelector.obtainMultipleResult(data), new DataSource.Callback<UploadImageModel>() {
                        @Override
                        public void onDataNotAvailable(String strRes) {
                            hideDialogLoading();
                            ToastUitl.showShort(TestEvaluationActivity.this, "上传失败");

                        }

                        @Override
                        public void onDataLoaded(UploadImageModel uploadImageModel) {
                            hideDialogLoading();
                            LogUtil.getInstance().e("成功" + mImageAdapter.getDatas().size());
                            LogUtil.getInstance().e("成功" + uploadImageModel.getUrl());
                            mImageAdapter.removeData(mImageAdapter.getAllData().size() - 1);
                            mImageAdapter.addData(new WorkWarehouseDetailModel.ListBean.ValueBean(uploadImageModel.getUrl()));
                            mPhotoList.clear();
                            mPhotoList.addAll(mImageAdapter.getAllData());
                            mPhotoList.clear();
                            mPhotoList.addAll(mImageAdapter.getAllData());
                            if (mImageAdapter.getDatas().size() < 5) {
                                mImageAdapter.addData(new WorkWarehouseDetailModel.ListBean.ValueBean("123"));
                            }
                            LogUtil.getInstance().e("成功" + mImageAdapter.getDatas().size());
                        }
                    });
                }


            } else if (requestCode == 10000) {
                if (data != null) {
                    // Only result_type 2 carries a member: its id becomes userId for saving, and
                    // its head, name and gender fill the header, with gender "1" shown as 男.
                    if (data.getIntExtra("result_type", 0) == 2) {
                        UserListModel.ListBean bean = (UserListModel.ListBean) data.getParcelableExtra("bean");
                        LogUtil.getInstance().e(bean.toString());
                        userId = bean.getId();
                        mPortrait.setup(Glide.with(this), Constant.imgUrl(bean.getUser_head()));
                        mName.setText(bean.getUser_name());
                        mSex.setText("1".equals(bean.getGender()) ? "男" : "女");
                    }
                }

            } else if (requestCode == 20000) {
                // The venue name only changes the label; it is not copied into the save model.
                LogUtil.getInstance().e("进来了");
                if (data != null) {
                    String name = data.getStringExtra("result_string");
                    LogUtil.getInstance().e("进来了2" + name);
                    mSportAddress.setText(name);
                }
            } else if (requestCode == 8000) {
                // Returning from AddModuleActivity reloads so newly added modules appear.
                requestData();
            }
        }
    }

    /**
     * sexType is the confirmed choice and type is the pending one; both start at 1.
     */
    int sexType = 1;
    private int type = 1;

    /*选择性别*/
    BaseDialog sexBaseDialog;

    /**
     * Builds a new dialog on every call. The pending choice is kept in the type field: cancel
     * restores it to sexType, and affirm copies it into sexType and the label.
     */
    void sexClick() {
        sexBaseDialog = new BaseDialog(this) {
            @Override
            public int getLayoutResId() {
                return R.layout.dialog_sex;
            }
        };
        sexBaseDialog.findViewById(R.id.txt_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sexBaseDialog.dismiss();
                type = sexType;
            }
        });
        // Neither option is highlighted when the dialog opens; colors change only after a tap
        // calls setSexTextColor.
        TextView mMan = (TextView) sexBaseDialog.findViewById(R.id.txt_man);
        TextView mWoMan = (TextView) sexBaseDialog.findViewById(R.id.txt_woman);
        mMan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSexTextColor(1, mMan, mWoMan);
            }
        });
        mWoMan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSexTextColor(2, mMan, mWoMan);
            }
        });
        sexBaseDialog.findViewById(R.id.txt_affirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sexBaseDialog.dismiss();
                sexType = type;
                mMySex.setText(sexType == 1 ? "男" : "女");
            }
        });
        sexBaseDialog.setGravity(Gravity.BOTTOM);
        sexBaseDialog.show();
    }

    /**
     * Stores the pending choice in the type field and styles the two buttons, highlighting man for
     * 1 and woman for 2.
     */
    void setSexTextColor(int type, TextView mMan, TextView mWoman) {
        this.type = type;
        mMan.setTextColor(getResources().getColor(this.type == 1 ? R.color.white : R.color.font_color));
        mMan.setBackgroundResource(this.type == 1 ? R.drawable.sel_btn_bg_theme_8 : R.drawable.sel_btn_bg_white_8);
        mWoman.setTextColor(getResources().getColor(this.type == 2 ? R.color.white : R.color.font_color));
        mWoman.setBackgroundResource(this.type == 2 ? R.drawable.sel_btn_bg_theme_8 : R.drawable.sel_btn_bg_white_8);
    }

    /**
     * Clears the keyboard from both edit fields before a picker or dialog opens.
     */
    void hideView() {
        InputUtil.hideKeyboard(mRealName);
        InputUtil.hideKeyboard(mMobile);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_test_evaluation;
    }

    @OnClick(R.id.txt_allergy_food)
    void onAllergyFoodClick() {
    }

    @OnClick(R.id.txt_intolerance_food)
    void onIntoleranceFoodClick() {
    }

}
