/*
 * Collects a member's profile (portrait, real name, sex, city, work start date, employer, work
 * address, education, occupation, skills and introduction), checks the required fields and hands a
 * filled QualificationCertificateReqModel to QualificationCertificateActivity. Sex, education,
 * date and city are chosen in bottom dialogs or picker views that write straight into their
 * TextViews. Skill and occupation options come from the presenter's getCategoryList, and its one
 * success callback is routed by the isSkill flag set just before each request. The portrait and
 * work address come back through onActivityResult, and the portrait is uploaded so its URL can be
 * sent. initWidget must build the education, skill and occupation dialogs and adapters before
 * their click handlers run, because those handlers use them without creating them.
 */
package net.pelronix.unified.activity.welcome;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bumptech.glide.Glide;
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
import net.qiujuer.italker.factory.presenter.welcome.CategoryListContract;
import net.qiujuer.italker.factory.presenter.welcome.CategoryListPresenter;
import net.qiujuer.italker.utils.CheckUtil;
import net.qiujuer.italker.utils.DateUtil;
import net.qiujuer.italker.utils.LogUtil;
import net.qiujuer.italker.utils.ToastUitl;

/**
 * Implementing OnAddressSelectCallBack lets the city picker report into onAddressSelect, and
 * implementing CategoryListContract.View lets the presenter built in initPresenter deliver its
 * results to the success methods below.
 */
public class PerfectInformationActivity extends PresenteActivity<CategoryListContract.Presenter> implements PickViewAddressUtil.OnAddressSelectCallBack, CategoryListContract.View {


    @BindView(R.id.txt_name)
    TextView mName;
    @BindView(R.id.im_portrait)
    PortraitView mPortrait;
    /**
     * Holds the sex dialog. sexClick replaces it on every open, and the dialog's listeners read
     * this field when they are clicked.
     */
    BaseDialog baseDialog;
    @BindView(R.id.txt_sex)
    TextView mSex;

    @BindView(R.id.edit_work_company)
    EditText mWorkCompany;
    @BindView(R.id.edit_real_name)
    EditText mRealName;
    @BindView(R.id.txt_city)
    TextView mCity;
    @BindView(R.id.txt_start_time)
    TextView mStartTime;
    @BindView(R.id.txt_work_address)
    TextView mWorkAddress;

    @BindView(R.id.txt_education)
    TextView mEducation;
    @BindView(R.id.edit_introduce)
    EditText mIntroduce;

    @BindView(R.id.txt_skill)
    TextView mSkill;
    @BindView(R.id.txt_occupation)
    TextView mOccupation;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Options are fixed when the adapter is built, and the click rule in convert keeps at most one
     * of them checked.
     */
    CommonAdapter<EducationModel> educationAdapter;

    BaseDialog educationBaseDialog;
    /**
     * Stays empty until the first skill category response arrives. onSkillClick uses its size to
     * decide between fetching and simply reopening the dialog.
     */
    CommonAdapter<CategoryListModel.ListBean> skillAdapter;
    BaseDialog skillBaseDialog;
    CommonAdapter<CategoryListModel.ListBean> occupationAdapter;
    BaseDialog occupationBaseDialog;

    /**
     * Tells getCategoryListSuccess which list a response belongs to. The skill click and the skill
     * search set it to true, and the occupation click sets it to false, each before its request is
     * sent.
     */
    private boolean isSkill = true;

    /**
     * Each successful picker result is appended here, so the list keeps growing across repeated
     * portrait picks.
     */
    List<LocalMedia> selectList = new ArrayList<>();

    /**
     * Starts the screen without extras, so every field begins empty.
     */
    public static void show(Context context) {
        context.startActivity(new Intent(context, PerfectInformationActivity.class));
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_perfect_information;
    }

    /**
     * The education, skill and occupation dialogs are each built once here and then reused, so a
     * selection made in one survives closing and reopening it.
     */
    @Override
    protected void initWidget() {
        super.initWidget();
        // Passing this activity as the callback makes the city picker deliver its result to
        // onAddressSelect.
        PickViewAddressUtil.onAddressSelect(this, this);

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
                TextView textView = mHolder.getView(R.id.txt_name);
                textView.setBackgroundResource(item.isCheck() ? R.drawable.sel_btn_bg_theme_8 : R.drawable.sel_btn_bg_white_8);
                textView.setTextColor(getResources().getColor(item.isCheck() ? R.color.white : R.color.font_color));
                mHolder.getView(R.id.txt_name).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping an item that is already checked does nothing, so the choice can
                        // be moved but not cleared. Unchecking every item first keeps the
                        // single-choice rule. notifyDataSetChanged is used because the old
                        // selection may be at any position.
                        if (!item.isCheck()) {
                            for (EducationModel model : educationAdapter.getAllData()) {
                                model.setCheck(false);
                            }
                            //选中
                            item.setCheck(true);
                            educationAdapter.notifyDataSetChanged();
                        }
                    }
                });
            }
        };
        // Nine fixed options in a four-column grid fill three rows (4 + 4 + 1).
        educationAdapter.addData(new EducationModel("大专", false));
        educationAdapter.addData(new EducationModel("本科", false));
        educationAdapter.addData(new EducationModel("中专", false));
        educationAdapter.addData(new EducationModel("高中", false));
        educationAdapter.addData(new EducationModel("硕士", false));
        educationAdapter.addData(new EducationModel("博士", false));
        educationAdapter.addData(new EducationModel("博士后", false));
        educationAdapter.addData(new EducationModel("初中", false));
        educationAdapter.addData(new EducationModel("小学", false));
        RecyclerView recyclerView = educationBaseDialog.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView.setAdapter(educationAdapter);
        educationBaseDialog.setGravity(Gravity.BOTTOM);
        educationBaseDialog.findViewById(R.id.txt_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                educationBaseDialog.dismiss();
            }
        });
        // The loop keeps the last checked name. With single choice that is the only one. If
        // nothing is checked the field is set to an empty string, which onNextClick allows because
        // education is not checked there.
        educationBaseDialog.findViewById(R.id.txt_affirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                educationBaseDialog.dismiss();
                String education = "";
                for (EducationModel model : educationAdapter.getAllData()) {
                    if (model.isCheck()) {
                        education = model.getName();
                    }
                }
                mEducation.setText(education);
            }
        });

        //技能
        initSkillDialog();

        initOccupation();
    }

    @OnClick(R.id.img_back)
    void onBackClick() {
        finish();
    }

    /**
     * Both the camera and the album send CHOOSE_REQUEST, so onActivityResult handles them the same
     * way. The album's minimum and maximum of 1 restrict the pick to one image even though
     * multiple-selection mode is set.
     */
    @OnClick(R.id.im_portrait)
    void onPortraitClick() {
        BaseDialog dialog = new BaseDialog(this) {
            @Override
            public int getLayoutResId() {
                return R.layout.dialog_photograph;
            }
        };
        dialog.findViewById(R.id.txt_photograph).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                PictureSelector.create(PerfectInformationActivity.this)
                        .openCamera(PictureMimeType.ofImage())// 单独拍照，也可录像或也可音频 看你传入的类型是图片or视频
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .forResult(PictureConfig.CHOOSE_REQUEST);
            }
        });
        dialog.findViewById(R.id.txt_album).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                PictureSelector.create(PerfectInformationActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .maxSelectNum(1)// 最大图片选择数量
                        .minSelectNum(1)// 最小选择数量
                        .imageSpanCount(4)// 每行显示个数
                        .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                        .forResult(PictureConfig.CHOOSE_REQUEST);
            }
        });
        dialog.findViewById(R.id.txt_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setGravity(Gravity.BOTTOM);
        dialog.show();
    }

    @OnClick(R.id.txt_sex)
    void onSexClick() {
        // hideView runs first in this and every other picker handler, so the soft keyboard is
        // closed before the dialog appears.
        hideView();
        sexClick();
    }

    @OnClick(R.id.txt_city)
    void onCityClick() {
        hideView();
        // The chosen address arrives later in onAddressSelect and is not returned here.
        PickViewAddressUtil.ShowAddressPickerView(this);
    }

    @OnClick(R.id.txt_start_time)
    void onStartTimeClick() {
        hideView();
        PickerViewUtil.initYearMonthDayPicker(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The date is stored as a zero-padded year-month-day string and later sent
                // unchanged as start_work_time.
                String time = DateUtil.date2Strtime(date, "yyyy-MM-dd");
                mStartTime.setText(time);
            }
        }).show();
    }

    @OnClick(R.id.txt_work_address)
    void onWorkAddressClick() {
        hideView();
        // The result comes back under CODE with the chosen text in the result_string extra.
        startActivityForResult(new Intent(this, SelectWorkAddressActivity.class), CODE);
    }

    @OnClick(R.id.txt_education)
    void onEducationClick() {
        hideView();
        // educationBaseDialog is built in initWidget, so this check only guards a click that
        // arrives before that.
        if (educationBaseDialog != null) {
            educationBaseDialog.show();
        }
    }

    @OnClick(R.id.txt_occupation)
    void onOccupationClick() {
        hideView();
        // The list is fetched only while the adapter is empty. Once a non-empty response has
        // loaded, later clicks reopen the cached list and earlier checks remain. An empty response
        // leaves the adapter empty, so the next click fetches again.
        if (occupationAdapter.getDatas().size() > 0) {
            occupationBaseDialog.show();
        } else {
            // The flag must be set before the request, because the shared success callback reads
            // it to choose the occupation branch.
            isSkill = false;
            Map<String, Object> map = new HashMap<>();
            map.put("type", "OccupationCate");
            mPresenter.getCategoryList(map, 2);
        }
    }

    @OnClick(R.id.txt_skill)
    void onSkillClick() {
        hideView();
        if (skillAdapter.getDatas().size() > 0) {
            skillBaseDialog.show();
        } else {
            // Setting the flag before the request routes the response into the skill branch of
            // getCategoryListSuccess.
            isSkill = true;
            Map<String, Object> map = new HashMap<>();
            map.put("type", "SkillCate");
            mPresenter.getCategoryList(map, 1);
        }
    }

    @OnClick(R.id.txt_add_member)
    void onAddMemberClick() {
        hideView();
        Intent intent = new Intent(this, SelectMemberActivity.class);
        intent.putExtra("TYPE", 1);
        // The picker's reply returns under request code 10000 and is handled at the end of
        // onActivityResult.
        startActivityForResult(intent, 10000);
    }

    /**
     * Stays null until a portrait upload succeeds. The portrait is not among the checked fields,
     * so the request can be sent with a null head.
     */
    private String head;


    /**
     * Checks the fields in a fixed order and stops at the first empty one with a toast. Education
     * and introduction are never checked and may be blank.
     */
    @OnClick(R.id.txt_next)
    void onNextClick() {
        String realName = mRealName.getText().toString();
        String sex = mSex.getText().toString();
        String city = mCity.getText().toString();
        String startTime = mStartTime.getText().toString();
        String company = mWorkCompany.getText().toString();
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
        if (CheckUtil.isEmpty(company)) {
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
        // Gender is sent from the committed sexType (1 or 2), not from the label shown. A
        // non-empty label means the sex dialog was confirmed at least once.
        reqModel.setGender(String.valueOf(sexType));
        reqModel.setCity(city);
        reqModel.setStart_work_time(startTime);
        reqModel.setCompany(company);
        reqModel.setEducation(education);
        reqModel.setOccupation(occupation);
        reqModel.setSkill(skill);
        reqModel.setIntroduce(introduce);
        reqModel.setAddress(workAddress);
        QualificationCertificateActivity.show(this, reqModel);
    }

    @Override
    public void onAddressSelect(String options1Item, String options2Item, String options3Item) {
        String address = options1Item + "\u3000" + options2Item + "\u3000" + options3Item;
        mCity.setText(address);
    }

    /**
     * Holds the committed sex. It changes only when the sex dialog's Affirm is tapped. A value of
     * 1 shows "男", and any other value shows "女".
     */
    int sexType = 1;

    /**
     * A fresh dialog is built on every open, so neither button starts highlighted. The pending
     * choice in type carries over between opens, except that Cancel restores it to sexType. Affirm
     * commits type even when neither button was tapped.
     */
    void sexClick() {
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
                sexType = type;
                mSex.setText(sexType == 1 ? "男" : "女");
            }
        });
        baseDialog.setGravity(Gravity.BOTTOM);
        baseDialog.show();
    }

    /**
     * Holds the pending choice while the dialog is open. Only Affirm copies it into sexType.
     */
    private int type = 1;

    /**
     * Records typeId as the pending choice and highlights exactly one button. For 1, the first
     * button gets the theme background with white text and the second the white background. For 2
     * this is reversed.
     */
    void setSexTextColor(int typeId, TextView mMan, TextView mWoman) {
        type = typeId;
        mMan.setTextColor(getResources().getColor(typeId == 1 ? R.color.white : R.color.font_color));
        mMan.setBackgroundResource(typeId == 1 ? R.drawable.sel_btn_bg_theme_8 : R.drawable.sel_btn_bg_white_8);

        mWoman.setTextColor(getResources().getColor(typeId == 2 ? R.color.white : R.color.font_color));
        mWoman.setBackgroundResource(typeId == 2 ? R.drawable.sel_btn_bg_theme_8 : R.drawable.sel_btn_bg_white_8);
    }

    /**
     * Request code for the work-address screen, matched in onActivityResult.
     */
    private static final int CODE = 1000;//选择工作地址的回调

    @Override
    protected CategoryListContract.Presenter initPresenter() {
        return new CategoryListPresenter(this);
    }


    @Override
    public void getCoachInfoSuccess(CoachInfoModel model) {
        // Only closes the loading dialog.
        dismissLoadingDialog();
    }

    @Override
    public void getCategoryListSuccess(CategoryListModel model) {
        // Both category requests land here, so isSkill as set before the request picks the target.
        // The list is cleared before refilling so a keyword search replaces the old items rather
        // than appending. Checked skills are kept ahead of the new items, so earlier picks survive.
        dismissLoadingDialog();
        if (isSkill) {
            List<CategoryListModel.ListBean> skills = new ArrayList<>();
            for (CategoryListModel.ListBean bean : skillAdapter.getAllData()) {
                if (bean.isCheck()) {
                    skills.add(bean);
                }
            }
            // The checked skills come first in the new list. checkedCount fixes how many of those
            // leading items each new item is compared against. For example, with checked ids 3 and
            // 7 and a response of ids 1, 3 and 5, the list becomes 3, 7, 1, 5.
            int checkedCount = skills.size();
            for (CategoryListModel.ListBean bean : model.getList()) {
                boolean duplicate = false;
                for (int i = 0; i < checkedCount; i++) {
                    // The loop does not stop at the first match, so it keeps comparing the
                    // remaining checked items after a duplicate is found.
                    if (skills.get(i).getId() == bean.getId()) {
                        duplicate = true;
                    }
                }
                if (!duplicate) {
                    skills.add(bean);
                }
            }
            skillAdapter.clearData();
            skillAdapter.addAllData(skills);
            skillBaseDialog.show();
        } else {
            // The occupation list is replaced outright with no carried-over checks. Because
            // onOccupationClick only fetches while the list is empty, no checks exist to lose.
            occupationAdapter.clearData();
            occupationAdapter.addAllData(model.getList());
            occupationBaseDialog.show();
        }
    }

    /**
     * Called after the member add sent from onActivityResult, and only closes the loading dialog.
     */
    @Override
    public void addDelReasonableSuccess(BaseModel baseModel) {
        dismissLoadingDialog();
    }

    /**
     * Builds the skill dialog once. It has a keyword search box, a three-column grid with a
     * five-item limit, an "其他" entry that opens free-text input, and an Affirm that writes the
     * checked names into mSkill.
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


        // Runs on the keyboard's editor action. An empty box leaves out the keyword, so the full
        // category list is requested. Returning false lets the default action handling continue.
        mContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                String content = mContent.getText().toString();
                Map<String, Object> map = new HashMap<>();
                map.put("type", "SkillCate");
                if (CheckUtil.isNotEmpty(content)) {
                    map.put("keyword", content);
                }
                // search results belong to the skill list
                isSkill = true;
                mPresenter.getCategoryList(map, 1);
                return false;
            }
        });

        // Uses the same item layout and highlight scheme as the education list.
        skillAdapter = new CommonAdapter<CategoryListModel.ListBean>(this, R.layout.item_education) {
            @Override
            protected void convert(ViewHolder mHolder, CategoryListModel.ListBean item, int position) {
                mHolder.setText(R.id.txt_name, item.getName());
                TextView textView = mHolder.getView(R.id.txt_name);
                textView.setBackgroundResource(item.isCheck() ? R.drawable.sel_btn_bg_theme_8 : R.drawable.sel_btn_bg_white_8);
                textView.setTextColor(getResources().getColor(item.isCheck() ? R.color.white : R.color.font_color));
                mHolder.getView(R.id.txt_name).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The "其他" entry is never toggled. It closes the skill dialog and opens a
                        // free-text dialog whose text replaces the whole skill field, while any
                        // checks already in the adapter stay in place.
                        if ("其他".equals(item.getPickerViewText())) {
                            //弹出输入框
                            skillBaseDialog.dismiss();
                            BaseDialog dialog = new BaseDialog(PerfectInformationActivity.this) {
                                @Override
                                public int getLayoutResId() {
                                    return R.layout.dialog_other;
                                }
                            };
                            EditText text = dialog.findViewById(R.id.edit_content);
                            dialog.findViewById(R.id.txt_affirm).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Blank input leaves the free-text dialog open after the
                                    // toast.
                                    if (CheckUtil.isEmpty(text.getText().toString())) {
                                        ToastUitl.showShort(PerfectInformationActivity.this, "请输入内容");
                                        return;
                                    }
                                    dialog.dismiss();
                                    mSkill.setText(text.getText().toString());
                                }
                            });
                            dialog.show();
                            return;
                        }
                        // Counts the checked items before adding one. With 5 already checked the
                        // sixth tap is refused, and unchecking is always allowed.
                        // notifyItemChanged(position) is enough because only this item changes.
                        if (!item.isCheck()) {
                            int checkCount=0;
                            for (CategoryListModel.ListBean model : skillAdapter.getAllData()) {
                                if (model.isCheck())
                                    checkCount++;
                            }
                            if (checkCount>=5){
                                ToastUitl.showShort(PerfectInformationActivity.this,"最多可选5个技能");
                                return;
                            }
                            //选中
                            item.setCheck(true);
                            skillAdapter.notifyItemChanged(position);
                        } else {
                            item.setCheck(false);
                            skillAdapter.notifyItemChanged(position);
                        }
                    }
                });
            }
        };

        RecyclerView recyclerView = skillBaseDialog.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(skillAdapter);
        // Appends each checked name with a trailing comma, then drops the last character. For
        // example, checked A and B give "A,B," and display as "A,B". With nothing checked a toast
        // is shown and the dialog stays open.
        skillBaseDialog.findViewById(R.id.txt_affirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String skill = "";
                for (CategoryListModel.ListBean model : skillAdapter.getAllData()) {
                    if (model.isCheck())
                        skill += model.getName() + ",";
                }
                if (CheckUtil.isEmpty(skill)) {
                    ToastUitl.showShort(PerfectInformationActivity.this, "请选择技能");
                    return;
                }
                mSkill.setText(skill.substring(0, skill.length() - 1));

                skillBaseDialog.dismiss();
            }
        });
        skillBaseDialog.setGravity(Gravity.BOTTOM);
    }

    /**
     * Builds the occupation dialog on the same pattern as the skill dialog, with no search box and
     * a limit of three checked items.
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
                TextView textView = mHolder.getView(R.id.txt_name);
                textView.setBackgroundResource(item.isCheck() ? R.drawable.sel_btn_bg_theme_8 : R.drawable.sel_btn_bg_white_8);
                textView.setTextColor(getResources().getColor(item.isCheck() ? R.color.white : R.color.font_color));

                mHolder.setText(R.id.txt_name, item.getName());
                mHolder.getView(R.id.txt_name).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // As with skills, "其他" opens a free-text dialog that overwrites
                        // mOccupation and leaves the adapter's checks as they are.
                        if ("其他".equals(item.getPickerViewText())) {
                            //弹出输入框
                            occupationBaseDialog.dismiss();
                            BaseDialog dialog = new BaseDialog(PerfectInformationActivity.this) {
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
                                        ToastUitl.showShort(PerfectInformationActivity.this, "请输入内容");
                                        return;
                                    }
                                    dialog.dismiss();
                                    mOccupation.setText(mContent.getText().toString());
                                }
                            });
                            dialog.show();
                            return;
                        }
                        // The limit is three here. With 3 checked a fourth tap is refused, and a
                        // checked item can always be unchecked.
                        if (!item.isCheck()) {
                            int checkCount=0;
                            for (CategoryListModel.ListBean model : occupationAdapter.getAllData()) {
                                if (model.isCheck())
                                    checkCount++;
                            }
                            if (checkCount>=3){
                                ToastUitl.showShort(PerfectInformationActivity.this,"最多可选3个职称");
                                return;
                            }
                            //选中
                            item.setCheck(true);
                            occupationAdapter.notifyItemChanged(position);
                        } else {
                            item.setCheck(false);
                            occupationAdapter.notifyItemChanged(position);
                        }
                    }
                });
            }
        };


        RecyclerView recyclerView = occupationBaseDialog.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(occupationAdapter);
        occupationBaseDialog.findViewById(R.id.txt_affirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Joins names the same way as the skill Affirm. For example, checked X and Y
                // display as "X,Y".
                String occupation = "";
                for (CategoryListModel.ListBean model : occupationAdapter.getAllData()) {
                    if (model.isCheck())
                        occupation += model.getName() + ",";
                }
                if (CheckUtil.isEmpty(occupation)) {
                    ToastUitl.showShort(PerfectInformationActivity.this, "请选择技能");
                    return;
                }
                mOccupation.setText(occupation.substring(0, occupation.length() - 1));

                occupationBaseDialog.dismiss();
            }
        });
        occupationBaseDialog.setGravity(Gravity.BOTTOM);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so a cancelled picker, camera or address screen leaves every
        // field as it was.
        if (resultCode == RESULT_OK) {

            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                if (data != null) {
                    // This local list is separate from the selectList field. It is appended to the
                    // field, and only its first item's real path is uploaded.
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    this.selectList.addAll(selectList);
                    UploadImageHelp.uploadImage(new File(selectList.get(0).getRealPath()), new DataSource.Callback<UploadImageModel>() {
                        @Override
                        public void onDataNotAvailable(String strRes) {
                            ToastUitl.showShort(PerfectInformationActivity.this, "上传失败");
                        }

                        @Override
                        public void onDataLoaded(UploadImageModel model) {
                            ToastUitl.showShort(PerfectInformationActivity.this, "上传成功");
                            LogUtil.getInstance().e("成功" + model.getUrl());
                            // head changes only on a successful upload, so after a failed upload
                            // it keeps its previous value, which may be null. The portrait view is
                            // loaded from the URL that Constant.uploadUrl builds from the returned
                            // value.
                            head = model.getUrl();
                            mPortrait.setup(Glide.with(PerfectInformationActivity.this),
                                    Constant.uploadUrl(model.getUrl()));

                        }
                    });

                }
            } else if (requestCode == CODE) {
                LogUtil.getInstance().e("进来了");
                if (data != null) {
                    LogUtil.getInstance().e("进来了2");
                    // Reads the text that the work-address screen returned under result_string and
                    // shows it as the work address.
                    String result = data.getStringExtra("result_string");
                    mWorkAddress.setText(result);
                }
            } else if (requestCode == 10000) {
                // As in PersonDataActivity: a picked member (result_type 2) is added with type
                // "1", an empty id and its user_id.
                if (data != null && data.getIntExtra("result_type", 0) == 2) {
                    UserListModel.ListBean bean = data.getParcelableExtra("bean");
                    Map<String, Object> map = new HashMap<>();
                    map.put("type", "1");
                    map.put("id", "");
                    map.put("user_id", bean.getId());
                    mPresenter.addDelReasonable(map);
                }
            }
        }
    }

    /**
     * Hides the soft keyboard through the name view and the two free-text inputs before a picker
     * or dialog opens.
     */
    void hideView() {
        InputUtil.hideKeyboard(mName);
        InputUtil.hideKeyboard(mWorkCompany);
        InputUtil.hideKeyboard(mIntroduce);
    }
}
