/*
 * Collects and edits a member's profile before the qualification step. Opening the screen requests
 * the current coach info through the presenter, and getCoachInfoSuccess copies it into the form,
 * the qualification list and the member list. Gender, education, skill and occupation are chosen
 * in bottom dialogs; city and start date come from picker utilities; work address and members come
 * back from other activities through onActivityResult. Two shared flags route presenter replies:
 * isSkill decides which category dialog a category reply fills, and isAdd decides whether an
 * add/delete reply reloads the member list or removes one row. onNextClick validates the fields,
 * packs them with the uploaded portrait URL and the qualifications into a request model, and
 * passes it to QualificationCertificateTwoActivity.
 */
package net.pelronix.unified.activity.welcome;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.pelronix.unified.R;
import net.pelronix.unified.activity.member.ExerciseTraceActivity;
import net.pelronix.unified.base.PresenteActivity;
import net.pelronix.unified.util.GlideEngine;
import net.pelronix.unified.util.InputUtil;
import net.pelronix.unified.util.PickViewAddressUtil;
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
import net.qiujuer.italker.factory.model.mine.CoachInfoModel;
import net.qiujuer.italker.factory.model.req.EducationModel;
import net.qiujuer.italker.factory.model.req.QualificationCertificateReqModel;
import net.qiujuer.italker.factory.model.welcome.CategoryListModel;
import net.qiujuer.italker.factory.persistence.Account;
import net.qiujuer.italker.factory.presenter.welcome.CategoryListContract;
import net.qiujuer.italker.factory.presenter.welcome.CategoryListPresenter;
import net.qiujuer.italker.utils.CheckUtil;
import net.qiujuer.italker.utils.DateUtil;
import net.qiujuer.italker.utils.LogUtil;
import net.qiujuer.italker.utils.ToastUitl;

/**
 * 完善资料Two
 */
public class PerfectInformationTwoActivity extends PresenteActivity<CategoryListContract.Presenter> implements PickViewAddressUtil.OnAddressSelectCallBack, CategoryListContract.View {
    /**
     * Request code for SelectWorkAddressActivity; onActivityResult matches it to read the chosen
     * address from the "result_string" extra.
     */
    private static final int CODE = 1000;
    @BindView(R.id.edit_real_name)
    EditText mRealName;//真实姓名
    @BindView(R.id.txt_city)
    TextView mCity;//城市
    @BindView(R.id.txt_sex)
    TextView mSex;//性别
    @BindView(R.id.txt_start_time)
    TextView mStartTime;//上班时间
    @BindView(R.id.edit_work_company)
    EditText mWorkCompany;//工作公司
    @BindView(R.id.txt_work_address)
    TextView mWorkAddress;//工作地点
    @BindView(R.id.txt_education)
    TextView mEducation;//学历
    @BindView(R.id.txt_skill)
    TextView mSkill;//技能
    @BindView(R.id.txt_occupation)
    TextView mOccupation;//职业
    @BindView(R.id.edit_introduce)
    EditText mIntroduce;//简介
    /**
     * Used in this class only as one of the views passed to InputUtil.hideKeyboard in hideView.
     */
    @BindView(R.id.txt_name)
    TextView mName;
    @BindView(R.id.im_portrait)
    PortraitView mPortrait;
    /**
     * Lists the member entries (ReasonableBean) from the coach info reply; rows can be deleted or
     * opened in ExerciseTraceActivity.
     */
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerV;
    /**
     * Holds the gender dialog; sexClick replaces it with a new dialog on every call, and
     * onPortraitClick uses its own local of the same name instead.
     */
    BaseDialog baseDialog;
    /**
     * Starts as the "user_id" extra and is overwritten with the id from the coach info reply; it
     * is sent as user_id when deleting a member.
     */
    private String userId = "";
    /**
     * Adapter position of the row whose delete was confirmed; addDelReasonableSuccess removes that
     * position once the server answers.
     */
    private int delPos = 0;
    /**
     * Set just before each addDelReasonable call: true makes the reply reload the whole list,
     * false makes it remove only the row at delPos.
     */
    private boolean isAdd = true;
    /**
     * URL returned by the portrait upload; stays null until an upload succeeds and is sent as
     * user_head from onNextClick.
     */
    private String head;

    /**
     * The user id travels as the "user_id" extra, which initArgs reads back.
     */
    public static void show(Context context, String user_id) {
        Intent intent = new Intent(context, PerfectInformationTwoActivity.class);
        intent.putExtra("user_id", user_id);
        context.startActivity(intent);
    }

    @Override
    protected boolean initArgs(Bundle bundle) {
        // Bundle.getString yields null when the extra is missing, so userId can be null until the
        // coach info reply sets it.
        userId = bundle.getString("user_id");
        return super.initArgs(bundle);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // Registers this activity as the address callback, so a city chosen in the picker arrives
        // in onAddressSelect.
        PickViewAddressUtil.onAddressSelect(this, this);

        // The education dialog and its adapter are built once here and reused on every tap of the
        // education field.
        educationBaseDialog = new BaseDialog(this) {
            @Override
            public int getLayoutResId() {
                return R.layout.dialog_education;
            }
        };
        educationAdapter = new CommonAdapter<EducationModel>(this, R.layout.item_education) {
            @Override
            protected void convert(ViewHolder mHolder, EducationModel item, int position) {
                mHolder.setText(R.id.txt_name, item.getName());
                TextView txtName = mHolder.getView(R.id.txt_name);
                txtName.setBackgroundResource(item.isCheck() ? R.drawable.sel_btn_bg_theme_8 : R.drawable.sel_btn_bg_white_8);
                txtName.setTextColor(getResources().getColor(item.isCheck() ? R.color.white : R.color.font_color));
                mHolder.getView(R.id.txt_name).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Single choice: tapping the checked item does nothing, and tapping
                        // another one clears every check, checks it and redraws the grid, so at
                        // most one item is ever checked.
                        if (!item.isCheck()) {
                            for (EducationModel educationModel : educationAdapter.getAllData()) {
                                educationModel.setCheck(false);
                            }
                            item.setCheck(true);
                            educationAdapter.notifyDataSetChanged();
                        }
                    }
                });
            }
        };
        // Nine fixed options, all unchecked; the add order is the grid order, giving rows of 4, 4
        // and 1 in the four-column grid.
        educationAdapter.addData(new EducationModel("大专", false));
        educationAdapter.addData(new EducationModel("本科", false));
        educationAdapter.addData(new EducationModel("中专", false));
        educationAdapter.addData(new EducationModel("高中", false));
        educationAdapter.addData(new EducationModel("硕士", false));
        educationAdapter.addData(new EducationModel("博士", false));
        educationAdapter.addData(new EducationModel("博士后", false));
        educationAdapter.addData(new EducationModel("初中", false));
        educationAdapter.addData(new EducationModel("小学", false));
        RecyclerView educationRecycler = educationBaseDialog.findViewById(R.id.recycler_view);
        educationRecycler.setLayoutManager(new GridLayoutManager(this, 4));
        educationRecycler.setAdapter(educationAdapter);
        educationBaseDialog.setGravity(Gravity.BOTTOM);
        educationBaseDialog.findViewById(R.id.txt_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                educationBaseDialog.dismiss();
            }
        });
        educationBaseDialog.findViewById(R.id.txt_affirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                educationBaseDialog.dismiss();
                String name = "";
                // With at most one item checked, the loop yields that item's name; if none is
                // checked the field is set to the empty string, and education is not among the
                // fields onNextClick requires.
                for (EducationModel educationModel : educationAdapter.getAllData()) {
                    if (educationModel.isCheck()) {
                        name = educationModel.getName();
                    }
                }
                mEducation.setText(name);
            }
        });
        // The skill and occupation dialogs must exist before their click handlers run, because
        // those handlers read the adapters' data sizes directly.
        initSkillDialog();
        initOccupation();
        // Member rows show name and portrait; the delete link records the row position and asks
        // for confirmation, and tapping the name opens that member in ExerciseTraceActivity.
        mAdapter = new CommonAdapter<CoachInfoModel.ReasonableBean>(this, R.layout.item_person_data) {
            @Override
            protected void convert(ViewHolder mHolder, CoachInfoModel.ReasonableBean item, int position) {
                mHolder.setText(R.id.txt_name, item.getUser_name());
                PortraitView index_portrait = mHolder.getView(R.id.im_portrait);
                index_portrait.setup(Glide.with(PerfectInformationTwoActivity.this), Constant.imgUrl(item.getUser_head()));
                mHolder.getView(R.id.txt_delete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        delPos = position;
                        showDelete(item.getId());
                    }
                });
                mHolder.getView(R.id.txt_name).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ExerciseTraceActivity.show(PerfectInformationTwoActivity.this, item.getId());
                    }
                });
            }
        };
        mRecyclerV.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerV.setAdapter(mAdapter);
        // Called last, so every view and adapter that getCoachInfoSuccess fills already exists
        // when the reply arrives.
        requestData();
    }

    @Override
    protected void requestData() {
        super.requestData();
        // Only the account token is sent; the reply lands in getCoachInfoSuccess.
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("token", Account.getToken());
        mPresenter.getCoachInfo(paramsMap);
    }

    /**
     * Confirmation dialog for removing a member: confirming sends type "2" with the member entry
     * id and the current userId, and the reply is handled in addDelReasonableSuccess.
     */
    void showDelete(String id) {
        BaseDialog dialog = new BaseDialog(this) {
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
        dialog.findViewById(R.id.txt_affirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Cleared before the request so addDelReasonableSuccess removes the row at delPos
                // instead of reloading.
                isAdd = false;
                Map<String, Object> paramsMap = new HashMap<>();
                paramsMap.put("type", "2");
                paramsMap.put("id", id);
                paramsMap.put("user_id", userId);
                LogUtil.getInstance().e(paramsMap.toString());
                mPresenter.addDelReasonable(paramsMap);
            }
        });
        dialog.show();
    }

    @OnClick(R.id.iv_back)
    void onBackClick() {
        finish();
    }

    /**
     * Both the camera and the album option use PictureConfig.CHOOSE_REQUEST, so onActivityResult
     * uploads either result the same way; the album is limited to exactly one image by the equal
     * minimum and maximum counts.
     */
    @OnClick(R.id.im_portrait)
    void onPortraitClick() {
        BaseDialog baseDialog = new BaseDialog(this) {
            @Override
            public int getLayoutResId() {
                return R.layout.dialog_photograph;
            }
        };
        baseDialog.findViewById(R.id.txt_photograph).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baseDialog.dismiss();
                PictureSelector.create(PerfectInformationTwoActivity.this)
                        .openCamera(PictureMimeType.ofImage())
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .forResult(PictureConfig.CHOOSE_REQUEST);
            }
        });
        baseDialog.findViewById(R.id.txt_album).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baseDialog.dismiss();
                PictureSelector.create(PerfectInformationTwoActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .maxSelectNum(1)
                        .minSelectNum(1)
                        .imageSpanCount(4)
                        .selectionMode(PictureConfig.MULTIPLE)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
            }
        });
        baseDialog.findViewById(R.id.txt_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baseDialog.dismiss();
            }
        });
        baseDialog.setGravity(Gravity.BOTTOM);
        baseDialog.show();
    }

    @OnClick(R.id.txt_sex)
    void onSexClick() {
        hideView();
        sexClick();
    }

    /**
     * The picker reports the chosen province, city and district through onAddressSelect.
     */
    @OnClick(R.id.txt_city)
    void onCityClick() {
        hideView();
        PickViewAddressUtil.ShowAddressPickerView(this);
    }

    @OnClick(R.id.txt_start_time)
    void onStartTimeClick() {
        hideView();
        // The chosen day is written as text in yyyy-MM-dd form, and onNextClick sends that text
        // unchanged as start_work_time.
        PickerViewUtil.initYearMonthDayPicker(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String times = DateUtil.date2Strtime(date, "yyyy-MM-dd");
                mStartTime.setText(times);
            }
        }).show();
    }

    @OnClick(R.id.txt_work_address)
    void onWorkAddressClick() {
        hideView();
        // The chosen address comes back in onActivityResult under CODE.
        startActivityForResult(new Intent(this, SelectWorkAddressActivity.class), CODE);
    }

    @OnClick(R.id.txt_education)
    void onEducationClick() {
        hideView();
        // Guards against the dialog not yet being built before initWidget has run.
        if (educationBaseDialog != null)
            educationBaseDialog.show();
    }

    @OnClick(R.id.txt_occupation)
    void onOccupationClick() {
        hideView();
        // A non-empty adapter means the list was already loaded, so the cached dialog opens;
        // otherwise isSkill is cleared first so the category reply fills the occupation dialog
        // rather than the skill one.
        if (occupationAdapter.getDatas().size() > 0)
            occupationBaseDialog.show();
        else {
            isSkill = false;
            Map<String, Object> paramsMap = new HashMap<>();
            paramsMap.put("type", "OccupationCate");
            mPresenter.getCategoryList(paramsMap, 2);
        }
    }

    @OnClick(R.id.txt_skill)
    void onSkillClick() {
        hideView();
        // Same pattern as occupation: a cached list reopens the dialog, otherwise isSkill is set
        // and the SkillCate list is requested with code 1.
        if (skillAdapter.getDatas().size() > 0)
            skillBaseDialog.show();
        else {
            isSkill = true;
            Map<String, Object> paramsMap = new HashMap<>();
            paramsMap.put("type", "SkillCate");
            mPresenter.getCategoryList(paramsMap, 1);
        }
    }

    @OnClick(R.id.txt_add)
    void onAddMemberClick() {
        hideView();
        // Opens the member chooser with TYPE 1; its result arrives in onActivityResult under
        // request code 10000.
        Intent intent = new Intent(this, SelectMemberActivity.class);
        intent.putExtra("TYPE", 1);
        startActivityForResult(intent, 10000);
    }

    /**
     * Reads every field, then checks them in a fixed order and stops at the first empty one with a
     * toast, so only one message shows per tap; education and introduction may be empty.
     */
    @OnClick(R.id.btn_next)
    void onNextClick() {
        String realName = mRealName.getText().toString();
        String sex = mSex.getText().toString();
        String city = mCity.getText().toString();
        String startTime = mStartTime.getText().toString();
        String workCompany = mWorkCompany.getText().toString();
        String education = mEducation.getText().toString();
        String occupation = mOccupation.getText().toString();
        String skill = mSkill.getText().toString();
        String introduce = mIntroduce.getText().toString();
        String workAddress = mWorkAddress.getText().toString();


        if (CheckUtil.isEmpty(realName)) {
            ToastUitl.showShort(this, "请输入真实姓名");
            return;
        }
        if (CheckUtil.isEmpty(sex)) {
            ToastUitl.showShort(this, "请选择性别");
            return;
        }
        if (CheckUtil.isEmpty(city)) {
            ToastUitl.showShort(this, "请选择城市");
            return;
        }
        if (CheckUtil.isEmpty(startTime)) {
            ToastUitl.showShort(this, "请选择时间");
            return;
        }
        if (CheckUtil.isEmpty(workCompany)) {
            ToastUitl.showShort(this, "请输入工作单位");
            return;
        }
        if (CheckUtil.isEmpty(workAddress)) {
            ToastUitl.showShort(this, "请选择工作地址");
            return;
        }
        if (CheckUtil.isEmpty(occupation)) {
            ToastUitl.showShort(this, "请选择职业名称");
            return;
        }
        if (CheckUtil.isEmpty(skill)) {
            ToastUitl.showShort(this, "请选择个人技能");
            return;
        }
        QualificationCertificateReqModel reqModel = new QualificationCertificateReqModel();
        reqModel.setUser_head(head);
        reqModel.setUser_name(realName);
        // Gender is sent as the number in sexType (1 or 2), not as the text shown in the field.
        reqModel.setGender(String.valueOf(sexType));
        reqModel.setCity(city);
        reqModel.setStart_work_time(startTime);
        reqModel.setCompany(workCompany);
        reqModel.setEducation(education);
        reqModel.setOccupation(occupation);
        reqModel.setSkill(skill);
        reqModel.setIntroduce(introduce);
        reqModel.setAddress(workAddress);
        // Passes the qualification list held in mList, which only the coach info reply fills in
        // this class.
        reqModel.setQualifications(mList);
        QualificationCertificateTwoActivity.show(this, reqModel);
    }

    @Override
    public void onAddressSelect(String options1, String options2, String options3) {
        String city = options1 + "\u3000" + options2 + "\u3000" + options3;
        mCity.setText(city);
    }

    /**
     * Committed gender, 1 for male and 2 for female; onNextClick sends it and getCoachInfoSuccess
     * sets it from the server value.
     */
    int sexType = 1;

    void sexClick() {
        // A fresh dialog is built each time, so no button is highlighted on opening even though
        // the pending choice in type carries over.
        baseDialog = new BaseDialog(this) {
            @Override
            public int getLayoutResId() {
                return R.layout.dialog_sex;
            }
        };
        baseDialog.findViewById(R.id.txt_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baseDialog.dismiss();
                // Cancel restores the pending choice to sexType, so confirming straight away next
                // time keeps the current gender.
                type = sexType;
            }
        });
        TextView mMan = baseDialog.findViewById(R.id.txt_man);
        TextView mWoMan = baseDialog.findViewById(R.id.txt_woman);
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
        baseDialog.findViewById(R.id.txt_affirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baseDialog.dismiss();
                // Only confirming copies the pending choice into sexType and updates the field
                // text.
                sexType = type;
                mSex.setText(sexType == 1 ? "男" : "女");
            }
        });
        baseDialog.setGravity(Gravity.BOTTOM);
        baseDialog.show();
    }

    /**
     * Pending gender choice set by setSexTextColor while the dialog is open; it becomes sexType
     * only on confirm.
     */
    private int type = 1;

    /**
     * Records pos as the pending choice and gives the chosen button the theme background with
     * white text while the other gets the plain look; pos 1 highlights male, 2 female.
     */
    void setSexTextColor(int pos, TextView mMan, TextView mWoMan) {
        type = pos;
        mMan.setTextColor(getResources().getColor(pos == 1 ? R.color.white : R.color.font_color));
        mMan.setBackgroundResource(pos == 1 ? R.drawable.sel_btn_bg_theme_8 : R.drawable.sel_btn_bg_white_8);
        mWoMan.setTextColor(getResources().getColor(pos == 2 ? R.color.white : R.color.font_color));
        mWoMan.setBackgroundResource(pos == 2 ? R.drawable.sel_btn_bg_theme_8 : R.drawable.sel_btn_bg_white_8);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_perfect_information;
    }

    /**
     * Qualifications loaded with the coach info; it is replaced only when the reply list is
     * non-empty, otherwise earlier content stays.
     */
    private List<QualificationCertificateReqModel.QualificationBean> mList = new ArrayList<>();

    @Override
    protected CategoryListContract.Presenter initPresenter() {
        return new CategoryListPresenter(this);
    }

    @Override
    public void getCoachInfoSuccess(CoachInfoModel model) {
        dismissLoadingDialog();
        LogUtil.getInstance().e("data:" + new Gson().toJson(model));
        // From here on userId is the id in the reply, which showDelete sends as user_id.
        userId = String.valueOf(model.getId());
        mRealName.setText(model.getUser_name());
        mPortrait.setup(Glide.with(this), Constant.imgUrl(model.getUser_head()));
        // Any gender value other than 1 is shown as female, and sexType below follows the same
        // rule.
        mSex.setText(model.getGender() == 1 ? "男" : "女");
        // keep the submitted gender in line with the one shown
        sexType = model.getGender() == 1 ? 1 : 2;
        mCity.setText(model.getCity());
        mStartTime.setText(model.getStart_work_time());
        mWorkCompany.setText(model.getCompany());
        mWorkAddress.setText(model.getAddress());
        mEducation.setText(model.getEducation());
        mIntroduce.setText(model.getIntroduce());
        mSkill.setText(model.getSkill());
        mOccupation.setText(model.getOccupation());
        // An empty or missing qualification list leaves mList unchanged instead of clearing it.
        if (CheckUtil.isListNotEmpty(model.getQualifications())) {
            mList.clear();
            mList.addAll(model.getQualifications());
        }
        // An empty member list leaves the current rows in place rather than clearing them.
        if (CheckUtil.isListNotEmpty(model.getReasonable())) {
            mAdapter.clearData();
            mAdapter.addAllData(model.getReasonable());
        }
    }

    /**
     * Tells getCategoryListSuccess which dialog to fill; each getCategoryList call sets it just
     * before sending.
     */
    private boolean isSkill = true;

    @Override
    public void getCategoryListSuccess(CategoryListModel model) {
        dismissLoadingDialog();
        if (isSkill) {
            List<CategoryListModel.ListBean> skills = new ArrayList<>();
            for (CategoryListModel.ListBean bean : skillAdapter.getAllData()) {
                if (bean.isCheck()) {
                    skills.add(bean);
                }
            }
            int checkedCount = skills.size();
            for (CategoryListModel.ListBean bean : model.getList()) {
                boolean duplicate = false;
                // Only the first checkedCount entries, the checked ones, are compared, so reply
                // items are never checked against each other.
                for (int i = 0; i < checkedCount; i++) {
                    if (skills.get(i).getId() == bean.getId()) {
                        duplicate = true;
                    }
                }
                if (!duplicate) {
                    skills.add(bean);
                }
            }
            skillAdapter.clearData();
            // Checked items are kept ahead of the new data, so earlier checks survive a search.
            skillAdapter.addAllData(skills);
            skillBaseDialog.show();
        } else {
            // Occupations are replaced outright, so any checks made earlier are dropped by a new
            // reply.
            occupationAdapter.clearData();
            occupationAdapter.addAllData(model.getList());
            occupationBaseDialog.show();
        }
    }

    @Override
    public void addDelReasonableSuccess(BaseModel model) {
        dismissLoadingDialog();
        if (isAdd) {
            requestData();
            ToastUitl.showShort(this, "添加成功");
        } else {
            ToastUitl.showShort(this, "删除成功");
            // Removes the row recorded at delPos when the delete was confirmed.
            mAdapter.removeData(delPos);
        }
    }

    CommonAdapter<CategoryListModel.ListBean> skillAdapter;
    BaseDialog skillBaseDialog;

    /**
     * Builds the skill dialog once: a search box, a three-column grid with up to five checks, and
     * a confirm button that writes the names into the skill field.
     */
    void initSkillDialog() {
        skillBaseDialog = new BaseDialog(this) {
            @Override
            public int getLayoutResId() {
                return R.layout.dialog_skill;
            }
        };
        skillBaseDialog.findViewById(R.id.txt_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                skillBaseDialog.dismiss();
            }
        });
        EditText mContent = skillBaseDialog.findViewById(R.id.edit_content);
        // The editor action triggers a search; an empty box omits "keyword", so the request asks
        // for the full SkillCate list. Returning false leaves the keyboard's default action in
        // place.
        mContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                String content = mContent.getText().toString();
                Map<String, Object> paramsMap = new HashMap<>();
                paramsMap.put("type", "SkillCate");
                if (CheckUtil.isNotEmpty(content))
                    paramsMap.put("keyword", content);
                isSkill = true;
                mPresenter.getCategoryList(paramsMap, 1);
                return false;
            }
        });
        skillAdapter = new CommonAdapter<CategoryListModel.ListBean>(this, R.layout.item_education) {
            @Override
            protected void convert(ViewHolder mHolder, CategoryListModel.ListBean item, int position) {
                mHolder.setText(R.id.txt_name, item.getName());
                TextView txtName = mHolder.getView(R.id.txt_name);
                txtName.setBackgroundResource(item.isCheck() ? R.drawable.sel_btn_bg_theme_8 : R.drawable.sel_btn_bg_white_8);
                txtName.setTextColor(getResources().getColor(item.isCheck() ? R.color.white : R.color.font_color));
                mHolder.getView(R.id.txt_name).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The item whose picker text is "其他" closes the list and opens a free-text
                        // dialog; the typed text replaces the whole skill field and ignores any
                        // checked items.
                        if ("其他".equals(item.getPickerViewText())) {
                            skillBaseDialog.dismiss();
                            BaseDialog dialog = new BaseDialog(PerfectInformationTwoActivity.this) {
                                @Override
                                public int getLayoutResId() {
                                    return R.layout.dialog_other;
                                }
                            };
                            EditText mContent = dialog.findViewById(R.id.edit_content);
                            dialog.findViewById(R.id.txt_affirm).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Empty text keeps the dialog open with a toast; only
                                    // non-empty text closes it and fills the field.
                                    if (CheckUtil.isEmpty(mContent.getText().toString())) {
                                        ToastUitl.showShort(PerfectInformationTwoActivity.this, "请输入内容");
                                    } else {
                                        dialog.dismiss();
                                        mSkill.setText(mContent.getText().toString());
                                    }
                                }
                            });
                            dialog.show();
                        } else {
                            // Checking is capped at five: the checked items are counted on each
                            // tap, and a sixth is refused with a toast, while unchecking is always
                            // allowed.
                            if (!item.isCheck()) {
                                int count = 0;
                                for (CategoryListModel.ListBean model : skillAdapter.getAllData()) {
                                    if (model.isCheck()) {
                                        count++;
                                    }
                                }
                                if (count >= 5)
                                    ToastUitl.showShort(PerfectInformationTwoActivity.this, "最多可选5个技能");
                                else {
                                    item.setCheck(true);
                                    skillAdapter.notifyItemChanged(position);
                                }
                            } else {
                                item.setCheck(false);
                                skillAdapter.notifyItemChanged(position);
                            }
                        }
                    }
                });
            }
        };
        RecyclerView skillRecycler = skillBaseDialog.findViewById(R.id.recycler_view);
        skillRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        skillRecycler.setAdapter(skillAdapter);
        skillBaseDialog.findViewById(R.id.txt_affirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Joins the checked names with commas and drops the trailing one, so A and B
                // become "A,B"; with nothing checked the dialog stays open and shows a toast.
                String name = "";
                for (CategoryListModel.ListBean educationModel : skillAdapter.getAllData()) {
                    if (educationModel.isCheck()) {
                        name += educationModel.getName() + ",";
                    }
                }
                if (CheckUtil.isEmpty(name))
                    ToastUitl.showShort(PerfectInformationTwoActivity.this, "请选择技能");
                else {
                    mSkill.setText(name.substring(0, name.length() - 1));
                    skillBaseDialog.dismiss();
                }
            }
        });
        skillBaseDialog.setGravity(Gravity.BOTTOM);
    }

    CommonAdapter<CategoryListModel.ListBean> occupationAdapter;
    BaseDialog occupationBaseDialog;

    /**
     * Builds the occupation dialog the same way as the skill one, without a search box and with a
     * cap of three checks.
     */
    void initOccupation() {
        occupationBaseDialog = new BaseDialog(this) {
            @Override
            public int getLayoutResId() {
                return R.layout.dialog_occupation;
            }
        };
        occupationBaseDialog.findViewById(R.id.txt_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                occupationBaseDialog.dismiss();
            }
        });
        occupationAdapter = new CommonAdapter<CategoryListModel.ListBean>(this, R.layout.item_education) {
            @Override
            protected void convert(ViewHolder mHolder, CategoryListModel.ListBean item, int position) {
                TextView txtName = mHolder.getView(R.id.txt_name);
                txtName.setBackgroundResource(item.isCheck() ? R.drawable.sel_btn_bg_theme_8 : R.drawable.sel_btn_bg_white_8);
                txtName.setTextColor(getResources().getColor(item.isCheck() ? R.color.white : R.color.font_color));
                mHolder.setText(R.id.txt_name, item.getName());
                mHolder.getView(R.id.txt_name).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The "其他" item opens a free-text dialog whose text replaces the
                        // occupation field regardless of checked items.
                        if ("其他".equals(item.getPickerViewText())) {
                            occupationBaseDialog.dismiss();
                            BaseDialog dialog = new BaseDialog(PerfectInformationTwoActivity.this) {
                                @Override
                                public int getLayoutResId() {
                                    return R.layout.dialog_other;
                                }
                            };
                            EditText mContent = dialog.findViewById(R.id.edit_content);
                            dialog.findViewById(R.id.txt_affirm).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (CheckUtil.isEmpty(mContent.getText().toString())) {
                                        ToastUitl.showShort(PerfectInformationTwoActivity.this, "请输入内容");
                                    } else {
                                        dialog.dismiss();
                                        mOccupation.setText(mContent.getText().toString());
                                    }
                                }
                            });
                            dialog.show();
                        } else {
                            // Same toggle as the skills list but capped at three: a fourth check
                            // is refused with a toast.
                            if (!item.isCheck()) {
                                int count = 0;
                                for (CategoryListModel.ListBean model : occupationAdapter.getAllData()) {
                                    if (model.isCheck()) {
                                        count++;
                                    }
                                }
                                if (count >= 3)
                                    ToastUitl.showShort(PerfectInformationTwoActivity.this, "最多可选3个职称");
                                else {
                                    item.setCheck(true);
                                    occupationAdapter.notifyItemChanged(position);
                                }
                            } else {
                                item.setCheck(false);
                                occupationAdapter.notifyItemChanged(position);
                            }
                        }

                    }
                });
            }
        };
        RecyclerView occupationRecycler = occupationBaseDialog.findViewById(R.id.recycler_view);
        occupationRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        occupationRecycler.setAdapter(occupationAdapter);
        occupationBaseDialog.findViewById(R.id.txt_affirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same comma join as the skill dialog, written to the occupation field; nothing
                // checked keeps the dialog open.
                String name = "";
                for (CategoryListModel.ListBean educationModel : occupationAdapter.getAllData()) {
                    if (educationModel.isCheck()) {
                        name += educationModel.getName() + ",";
                    }
                }
                if (CheckUtil.isEmpty(name))
                    ToastUitl.showShort(PerfectInformationTwoActivity.this, "请选择技能");
                else {
                    mOccupation.setText(name.substring(0, name.length() - 1));
                    occupationBaseDialog.dismiss();
                }
            }
        });
        occupationBaseDialog.setGravity(Gravity.BOTTOM);
    }

    CommonAdapter<EducationModel> educationAdapter;
    BaseDialog educationBaseDialog;
    CommonAdapter<CoachInfoModel.ReasonableBean> mAdapter;

    /**
     * Collects every media item returned by the picture selector across all picks.
     */
    List<LocalMedia> selectList = new ArrayList<>();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as a cancelled picker, are ignored for every request
        // code.
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                if (data != null) {
                    // Only the first picked item is uploaded; on success its URL becomes head and
                    // the portrait is redrawn through Constant.uploadUrl, whereas server-loaded
                    // portraits go through Constant.imgUrl.
                    List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                    selectList.addAll(list);
                    //上传头像
                    UploadImageHelp.uploadImage(new File(list.get(0).getRealPath()),
                            new DataSource.Callback<UploadImageModel>() {
                                @Override
                                public void onDataNotAvailable(final String strRes) {
                                    ToastUitl.showShort(PerfectInformationTwoActivity.this, "上传失败");
                                }

                                @Override
                                public void onDataLoaded(UploadImageModel uploadImageModel) {
                                    ToastUitl.showShort(PerfectInformationTwoActivity.this, "上传成功");
                                    LogUtil.getInstance().e("成功" + uploadImageModel.getUrl());
                                    head = uploadImageModel.getUrl();
                                    mPortrait.setup(Glide.with(PerfectInformationTwoActivity.this), Constant.uploadUrl(uploadImageModel.getUrl()));
                                }
                            });
                }
            } else if (requestCode == CODE) {
                LogUtil.getInstance().e("进来了");
                if (data != null) {
                    LogUtil.getInstance().e("进来了2");
                    // The address chooser returns its text in "result_string", shown as is and
                    // later sent as address.
                    String workAddress = data.getStringExtra("result_string");
                    mWorkAddress.setText(workAddress);
                }
            } else if (requestCode == 10000) {
                // As in PersonDataActivity: a picked member (result_type 2) is added with type
                // "1", an empty id and its user_id; the reply reloads the list.
                if (data != null && data.getIntExtra("result_type", 0) == 2) {
                    UserListModel.ListBean bean = data.getParcelableExtra("bean");
                    isAdd = true;
                    Map<String, Object> paramsMap = new HashMap<>();
                    paramsMap.put("type", "1");
                    paramsMap.put("id", "");
                    paramsMap.put("user_id", bean.getId());
                    mPresenter.addDelReasonable(paramsMap);
                }
            }
        }
    }


    /**
     * Runs before every picker or dialog opens, so the soft keyboard raised by the name, company
     * or introduction field does not cover it.
     */
    void hideView() {
        InputUtil.hideKeyboard(mName);
        InputUtil.hideKeyboard(mWorkCompany);
        InputUtil.hideKeyboard(mIntroduce);
    }
}
