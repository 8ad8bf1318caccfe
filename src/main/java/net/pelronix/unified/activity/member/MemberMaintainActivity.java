/*
 * Shows and edits one member's maintenance record. The member's id, name, head image, sex and an
 * optional mode come from the launch intent. The presenter is then asked for maintenance data
 * keyed by member id, cycle id and the selected tab type, and the reply fills the sales, class and
 * cycle fields and the DisplayAdapter list. Choosing a cycle fetches the cycle list once and
 * caches a two-level picker; its choice changes cycleId and reloads. Five tab buttons set type and
 * restyle through showColor, then open another screen or reload. Media tiles open a picker, player
 * or large view, and picked files are uploaded in onActivityResult into the tile adapter captured
 * at tap time.
 */
package net.pelronix.unified.activity.member;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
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
import net.pelronix.unified.activity.welcome.ShowLargerActivity;
import net.pelronix.unified.activity.work.FreeExerciseActivity;
import net.pelronix.unified.activity.work.dev2.DietPlanNewActivity;
import net.pelronix.unified.adapter.DisplayAdapter;
import net.pelronix.unified.base.PresenteActivity;
import net.pelronix.unified.util.BottomMenu;
import net.pelronix.unified.util.GlideEngine;
import net.pelronix.unified.util.PickerViewUtil;
import net.pelronix.unified.util.WxShareUtils;
import net.qiujuer.italker.adapter.CommonAdapter;
import net.qiujuer.italker.common.Constant;
import net.qiujuer.italker.common.app.Application;
import net.qiujuer.italker.common.widget.PortraitView;
import net.qiujuer.italker.factory.data.DataSource;
import net.qiujuer.italker.factory.help.UploadImageHelp;
import net.qiujuer.italker.factory.model.common.UploadImageModel;
import net.qiujuer.italker.factory.model.member.UserListModel;
import net.qiujuer.italker.factory.model.work.CycleListModel;
import net.qiujuer.italker.factory.model.work.MemberMaintenanceModel;
import net.qiujuer.italker.factory.model.work.WorkWarehouseDetailModel;
import net.qiujuer.italker.factory.presenter.member.MemberMaintainContract;
import net.qiujuer.italker.factory.presenter.member.MemberMaintainPresenter;
import net.qiujuer.italker.utils.CheckUtil;
import net.qiujuer.italker.utils.DateUtil;
import net.qiujuer.italker.utils.LogUtil;
import net.qiujuer.italker.utils.ToastUitl;

public class MemberMaintainActivity extends PresenteActivity<MemberMaintainContract.Presenter>
        implements MemberMaintainContract.View {
    /**
     * Intent extra keys shared by both show overloads and initArgs, so each key must match on both
     * sides.
     */
    private static final String ID = "ID";
    private static final String USER_HEAD = "USER_HEAD";
    private static final String USER_NAME = "USER_NAME";
    private static final String MODE = "MODE";
    private static final String USER_SEX = "USER_SEX";
    private String id, userName, userHead, userSex;
    @BindView(R.id.im_portrait)
    PortraitView mPortrait;
    @BindView(R.id.txt_sex)
    TextView mSex;
    @BindView(R.id.txt_name)
    TextView mName;
    @BindView(R.id.txt_exercise_prescription_cycle)
    TextView mCycle;
    @BindView(R.id.txt_start_time)
    TextView mStartTime;
    @BindView(R.id.txt_select_date)
    TextView mDate;
    @BindView(R.id.edit_sale_value_one)
    TextView mSaleOne;
    @BindView(R.id.edit_sale_value_two)
    TextView mSaleTwo;
    @BindView(R.id.edit_in_class_value_one)
    TextView mInClassOne;
    @BindView(R.id.edit_in_class_value_two)
    TextView mInClassTwo;
    @BindView(R.id.edit_content)
    EditText mEditContent;
    @BindView(R.id.txt_sjk)
    TextView mSjk;
    @BindView(R.id.txt_zydl)
    TextView mZydl;
    @BindView(R.id.txt_ysjh)
    TextView mYsjh;
    @BindView(R.id.txt_sygj)
    TextView mSygj;
    @BindView(R.id.txt_lsjl)
    TextView mLsjl;
    @BindView(R.id.recycler_view)
    RecyclerView mRecycler;
    /**
     * Lists the maintenance entries from the latest getMemberMaintenanceSuccess; its image-click
     * callback feeds mPhotoList and mImageAdapter below.
     */
    DisplayAdapter mAdapter;
    /**
     * Built on the first successful cycle-list reply and then reused, so later cycle clicks skip
     * the network request.
     */
    OptionsPickerView pickerView;
    /**
     * Tile adapter of whichever entry was last tapped, kept so onActivityResult can append
     * uploaded files to that same grid.
     */
    CommonAdapter<WorkWarehouseDetailModel.ListBean.ValueBean> mImageAdapter;
    List<WorkWarehouseDetailModel.ListBean.ValueBean> mPhotoList;
    private PopupWindow pop;
    /**
     * Stays "0" unless a non-empty MODE extra arrives; the value "1" makes the diet-plan tab show
     * a toast instead of opening.
     */
    private String mode = "0";
    List<String> mList = new ArrayList<>();
    /**
     * Sent as cycle_id on every request; it is replaced by the sub-item id picked in the cycle
     * picker.
     */
    private String cycleId = "0";//周期ID默认为0
    /**
     * Not read in the code shown here.
     */
    private String dateTime = "";
    private int type = 1;//当前选中的标签按钮（1-5）
    /**
     * Filled from the maintenance reply and passed to FreeExerciseActivity by the type 1 and type
     * 2 tab clicks; the value stays empty until the first reply arrives.
     */
    private String workId1 = "";
    private String workId2 = "";

    /**
     * Starts the screen without MODE, so mode keeps its default "0" and every tab stays open to
     * the user.
     */
    public static void show(Context context, String id, String userName, String userHead, String userSex) {
        Intent intent = new Intent(context, MemberMaintainActivity.class);
        intent.putExtra(ID, id);
        intent.putExtra(USER_NAME, userName);
        intent.putExtra(USER_HEAD, userHead);
        intent.putExtra(USER_SEX, userSex);
        context.startActivity(intent);
    }

    /**
     * Same as the overload above but also passes mode; an empty mode string is ignored by initArgs
     * and the default is kept.
     */
    public static void show(Context context, String id, String userName, String userHead, String userSex, String mode) {
        Intent intent = new Intent(context, MemberMaintainActivity.class);
        intent.putExtra(ID, id);
        intent.putExtra(USER_NAME, userName);
        intent.putExtra(USER_HEAD, userHead);
        intent.putExtra(USER_SEX, userSex);
        intent.putExtra(MODE, mode);
        context.startActivity(intent);
    }

    @Override
    protected boolean initArgs(Bundle bundle) {
        // Extras are read only when a bundle is supplied; otherwise id and the user fields stay
        // null and requests carry a null user_id.
        if (bundle != null) {
            id = getIntent().getStringExtra(ID);
            userName = getIntent().getStringExtra(USER_NAME);
            userHead = getIntent().getStringExtra(USER_HEAD);
            userSex = getIntent().getStringExtra(USER_SEX);
            if (CheckUtil.isNotEmpty(getIntent().getStringExtra(MODE))) {
                mode = getIntent().getStringExtra(MODE);
            }
        }
        return super.initArgs(bundle);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        setTitleImage(R.mipmap.huiyuanweihu);
        mRightImg.setVisibility(View.VISIBLE);
        // The right header image triggers a WeChat web share with fixed title and description
        // text.
        mRightImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WxShareUtils.shareWeb(MemberMaintainActivity.this,
                        "https://www.baidu.com/",
                        "示例应用", "这是一个测试内容");
            }

        });
        // Header fields are filled only when a name was passed; the sex label is later overwritten
        // by the gender field of each maintenance reply.
        if (CheckUtil.isNotEmpty(userName)) {
            mPortrait.setup(Glide.with(this), Constant.imgUrl(userHead));
            mSex.setText("1".equals(userSex) ? "男" : "女");
            mName.setText(userName);
        }
        mList.add("1");
        mList.add("2");
        mList.add("3");
        mList.add("4");
        mList.add("5");
        mList.add("6");
        mList.add("7");
        mList.add("8");
        mList.add("9");
        mList.add("10");
        // The adapter starts with no data and is filled by getMemberMaintenanceSuccess.
        mAdapter = new DisplayAdapter(this, null);
        mAdapter.setImageClick(new DisplayAdapter.ImageClick() {
            @Override
            public void imageClick(int pos, List<WorkWarehouseDetailModel.ListBean.ValueBean> list, CommonAdapter<WorkWarehouseDetailModel.ListBean.ValueBean> mAdapter, String type) {
                // Keeping the tapped entry's list and adapter in fields lets onActivityResult
                // update the grid that opened the picker.
                mPhotoList = list;
                mImageAdapter = mAdapter;
                // An entry whose value is "123" acts as the add tile, so tapping it starts
                // selection instead of viewing media.
                if ("123".equals(mImageAdapter.getDataByPosition(pos).getValue())) {
                    if (mPhotoList.size() == 0) {
                        // With no media yet, a bottom menu opens over the list and the window is
                        // dimmed to half opacity until the menu is dismissed.
                        BottomMenu mMenuWindow = new BottomMenu(MemberMaintainActivity.this);
                        mMenuWindow.showPopupWindow(mRecycler);
                        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
                        layoutParams.alpha = 0.5f;
                        getWindow().setAttributes(layoutParams);
                        mMenuWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                            @Override
                            public void onDismiss() {
                                WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
                                layoutParams.alpha = 1f;
                                getWindow().setAttributes(layoutParams);
                            }
                        });
                    } else if (mPhotoList.get(0).getValue().indexOf(".mp4") > -1) {
                        PictureSelector.create(MemberMaintainActivity.this)
                                .openGallery(PictureMimeType.ofVideo())
                                .loadImageEngine(GlideEngine.createGlideEngine())
                                .maxSelectNum(6 - mImageAdapter.getDatas().size())// 最大图片选择数量 int
                                .minSelectNum(1)// 最小选择数量 int
                                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
                    } else {
                        PictureSelector.create(MemberMaintainActivity.this)
                                .openGallery(PictureMimeType.ofImage())
                                .loadImageEngine(GlideEngine.createGlideEngine())
                                .maxSelectNum(6 - mImageAdapter.getDatas().size())// 最大图片选择数量 int
                                .minSelectNum(1)// 最小选择数量 int
                                .imageSpanCount(4)// 每行显示个数 int
                                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
                    }
                } else if (mImageAdapter.getDataByPosition(pos).getValue().indexOf(".mp4") > -1) {
                    // Videos are handed to any installed player by URL; if no app accepts the
                    // intent, the exception is caught and nothing opens.
                    Uri uri = Uri.parse(Constant.imgUrl(mImageAdapter.getDataByPosition(pos).getValue()));
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(uri, "video/*");
                    try {
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // Plain images open in the large viewer on a copy of the list, starting at the
                    // tapped position.
                    ShowLargerActivity.show(MemberMaintainActivity.this, new ArrayList<>(list), pos, type);
                }
            }
        });
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.setAdapter(mAdapter);
        mDate.setVisibility(View.GONE);
        // The first load happens here; onStart requests again, and on later returns to this screen
        // it refreshes data changed in the screens opened from it.
        requestData();
    }

    @Override
    protected void onStart() {
        super.onStart();
        requestData();
    }

    @Override
    protected void requestData() {
        super.requestData();
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", id);
        map.put("cycle_id", cycleId);
        map.put("number", "1");
        map.put("is_type", String.valueOf(type));
        LogUtil.getInstance().e(map.toString());
        mPresenter.getMemberMaintenance(map);
    }

    @OnClick(R.id.txt_select_date)
    void onSelectDateClick() {
        PickerViewUtil.initDateHourMinutePicker(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The picker lets the user choose an hour and minute, but only the yyyy-MM-dd date
                // part is kept; the view is hidden in initWidget.
                String time = DateUtil.date2Strtime(date, "yyyy-MM-dd");
                mDate.setText(time);
            }
        }).show();
    }

    @OnClick(R.id.txt_sjk)
    void onSjkClick() {
        // Each tab click sets type before showColor so the highlight matches, and a later reload
        // then sends this type as is_type.
        type = 1;
        showColor();
        FreeExerciseActivity.show(this, id, userName, userHead, userSex, 100, workId1,
                mode);
    }

    @OnClick(R.id.txt_zydl)
    void onZydlClick() {
        type = 2;
        showColor();
        FreeExerciseActivity.show(this, id, userName, userHead, userSex, 1, workId2,
                mode);
    }

    @OnClick(R.id.txt_ysjh)
    void onYsjhClick() {
        type = 3;
        showColor();
        // Builds a minimal member bean from the intent data with the other text fields empty,
        // because DietPlanNewActivity takes the bean instead of separate fields.
        UserListModel.ListBean b = new UserListModel.ListBean();
        b.setId(id);
        b.setUser_name(userName);
        b.setSex("");
        b.setLevel("");
        b.setCoach_id("");
        b.setCoach_name("");
        b.setAmount("");
        b.setWxopenid("");
        b.setDesc("");
        b.setGender("");
        b.setRemind("");
        b.setSale_consult("");
        b.setAttend_class_consult("");
        b.setCheck(true);
        b.setUser_head(userHead);
        // The permission check comes after type and highlight are set, so with mode "1" the tab
        // still appears selected even though nothing opens.
        if (mode.equals("1")) {
            Application.showToast("暂无权限");
            return;
        }
        DietPlanNewActivity.show(this, b);
    }

    @OnClick(R.id.txt_sygj)
    void onSygjClick() {
        type = 4;
        showColor();
        // The only tab that reloads here instead of opening another screen, sending is_type 4.
        requestData();
    }

    @OnClick(R.id.txt_lsjl)
    void onLsjlClick() {
        type = 5;
        showColor();
        HistoryListActivity.show(this, id);
    }

    /**
     * Reads the four sales and class values but does not use them further.
     */
    void checkUtil() {
        String saleOne = mSaleOne.getText().toString();
        String saleTwo = mSaleTwo.getText().toString();
        String inClassOne = mInClassOne.getText().toString();
        String inClassTwo = mInClassTwo.getText().toString();
    }

    @OnClick(R.id.txt_cycle_date)
    void onCycleClick() {
        // On the first click the picker is null, so the cycle list is requested and
        // getCycleListSuccess builds and shows the picker.
        if (pickerView != null) {
            pickerView.show();
        } else {
            Map<String, Object> map = new HashMap<>();
            map.put("user_id", id);
            mPresenter.getCycleList(map);
        }
    }

    @Override
    public void getCycleListSuccess(CycleListModel model) {
        dismissLoadingDialog();
        // optionItem2 is built parallel to optionItem, so index i holds the sub-items of cycle i,
        // which gives the picker its second column.
        final ArrayList<List<CycleListModel.ListBean.SubBean>> optionItem2 = new ArrayList<>();
        final ArrayList<CycleListModel.ListBean> optionItem = new ArrayList<>();
        optionItem.addAll(model.getList());
        for (CycleListModel.ListBean bean : model.getList()) {
            optionItem2.add(bean.getSub());
        }
        pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Both indices are looked up in the captured lists; picking cycle 0 and its second
                // sub-item reads optionItem2.get(0).get(1), stores that id as cycleId and reloads.
                String tx = optionItem.get(options1).getPickerViewText();
                String tx2 = optionItem2.get(options1).get(options2).getPickerViewText();
                cycleId = String.valueOf(optionItem2.get(options1).get(options2).getId());
                mCycle.setText(String.format("运动处方·%s·%s", tx, tx2));
                requestData();
            }
        })
                .setSubmitColor(getResources().getColor(R.color.theme_color))
                .setCancelColor(getResources().getColor(R.color.theme_color))
                .setTitleBgColor(getResources().getColor(R.color.custom_text_bg_color))//标题背景颜色
                .setTextColorCenter(getResources().getColor(R.color.theme_color))
                .setTitleSize(18)
                .build();
        pickerView.setPicker(optionItem, optionItem2);
        pickerView.show();
    }

    @Override
    protected MemberMaintainContract.Presenter initPresenter() {
        return new MemberMaintainPresenter(this);
    }

    @Override
    public void getMemberMaintenanceSuccess(MemberMaintenanceModel model) {
        dismissLoadingDialog();
        LogUtil.getInstance().e("model" + new Gson().toJson(model));
        // Gender 1 shows the male label; any other value, including a missing one, shows the
        // female label.
        mSex.setText(model.getGender() == 1 ? "男" : "女");
        // These ids are read later by the type 1 and type 2 tab clicks.
        workId1 = model.getWork_warehouse_id1();
        workId2 = model.getWork_warehouse_id2();
        mCycle.setText(model.getCycle_text());
        mStartTime.setText(model.getText());
        mSaleOne.setText(model.getTotal_sale());
        mSaleTwo.setText(model.getSale_consult());
        mInClassOne.setText(model.getTotal_attend_class());
        mInClassTwo.setText(model.getAttend_class_consult());
        // The list is cleared in both branches, so an empty or missing sub list leaves the screen
        // empty rather than showing the previous cycle's entries.
        if (CheckUtil.isListNotEmpty(model.getSub())) {
            mAdapter.clearData();
            mAdapter.addAllData(model.getSub());
        } else {
            mAdapter.clearData();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, which leaves the tile grid unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {//图片选择
                if (data != null) {
                    showLoading();
                    // Selected files are uploaded through the helper; failure only shows a toast,
                    // and success edits the adapter captured by the last tile tap.
                    UploadImageHelp.uploadImageList(PictureSelector.obtainMultipleResult(data), new DataSource.Callback<UploadImageModel>() {
                        @Override
                        public void onDataNotAvailable(String strRes) {
                            hideDialogLoading();
                            ToastUitl.showShort(MemberMaintainActivity.this, "上传失败");
                        }

                        @Override
                        public void onDataLoaded(UploadImageModel uploadImageModel) {
                            hideDialogLoading();
                            // The last tile is the add tile, so it is removed first and the
                            // uploaded URL is appended in its place. From [a, b, c, add], the grid
                            // becomes [a, b, c, d], then the add tile returns because 4 is under
                            // 5.
                            mImageAdapter.removeData(mImageAdapter.getAllData().size() - 1);
                            mImageAdapter.addData(new WorkWarehouseDetailModel.ListBean.ValueBean(uploadImageModel.getUrl()));
                            // mPhotoList is refilled from the adapter so the next add-tile tap
                            // sees the new count and media kind.
                            mPhotoList.clear();
                            mPhotoList.addAll(mImageAdapter.getAllData());
                            // Once five tiles hold media, the add tile is not restored, so no more
                            // files can be picked for that entry.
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

    /**
     * Exactly one tab, the one matching type (1 to 5), gets white text on the selected background;
     * the other four get font_color on the white background.
     */
    void showColor() {
        mSjk.setTextColor(getResources().getColor(type == 1 ? R.color.white : R.color.font_color));
        mSjk.setBackgroundResource(type == 1 ? R.drawable.circle_select_bg : R.drawable.circle_white_bg);
        mZydl.setTextColor(getResources().getColor(type == 2 ? R.color.white : R.color.font_color));
        mZydl.setBackgroundResource(type == 2 ? R.drawable.circle_select_bg : R.drawable.circle_white_bg);
        mYsjh.setTextColor(getResources().getColor(type == 3 ? R.color.white : R.color.font_color));
        mYsjh.setBackgroundResource(type == 3 ? R.drawable.circle_select_bg : R.drawable.circle_white_bg);
        mSygj.setTextColor(getResources().getColor(type == 4 ? R.color.white : R.color.font_color));
        mSygj.setBackgroundResource(type == 4 ? R.drawable.circle_select_bg : R.drawable.circle_white_bg);
        mLsjl.setTextColor(getResources().getColor(type == 5 ? R.color.white : R.color.font_color));
        mLsjl.setBackgroundResource(type == 5 ? R.drawable.circle_select_bg : R.drawable.circle_white_bg);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_member_maintain;
    }
}
