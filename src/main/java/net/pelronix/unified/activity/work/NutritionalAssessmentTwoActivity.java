/*
 * Collects a nutrition-assessment form for one member and uploads it through the presenter. Text
 * fields are typed in, while sex, chronic disease, sports goal and past sports level come from
 * pickers or a dialog that store the chosen index in an id field and show the label. Allergic and
 * intolerant foods share one searchable multi-select dialog, and bnsType records which field it is
 * filling. Food lists come back asynchronously in selectFoodSuccess, which keeps checked items
 * ahead of new results. Save checks that every shown field is filled, then sends the id fields and
 * typed text as one map to addUpload.
 */
package net.pelronix.unified.activity.work;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.pelronix.unified.R;
import net.pelronix.unified.base.PresenteActivity;
import net.qiujuer.italker.adapter.CommonAdapter;
import net.qiujuer.italker.adapter.ViewHolder;
import net.qiujuer.italker.common.widget.BaseDialog;
import net.qiujuer.italker.factory.model.BaseModel;
import net.qiujuer.italker.factory.model.req.NutritionalAssessmentReqModel;
import net.qiujuer.italker.factory.model.work.SelectFoodModel;
import net.qiujuer.italker.factory.presenter.work.NutritionalAssessmentTwoContract;
import net.qiujuer.italker.factory.presenter.work.NutritionalAssessmentTwoPresenter;
import net.qiujuer.italker.utils.CheckUtil;
import net.qiujuer.italker.utils.LogUtil;
import net.qiujuer.italker.utils.ToastUitl;

/**
 * 营养评估2
 */
public class NutritionalAssessmentTwoActivity extends PresenteActivity<NutritionalAssessmentTwoContract.Presenter>
        implements NutritionalAssessmentTwoContract.View {


    @BindView(R.id.edit_cm)
    EditText mEditCm;
    @BindView(R.id.edit_kg)
    EditText mEditKg;
    @BindView(R.id.edit_username)
    EditText mEditUserName;
    @BindView(R.id.edit_age)
    EditText mEditAge;
    @BindView(R.id.txt_sex)
    TextView mSex;
    @BindView(R.id.txt_diet)
    TextView mDiet;
    @BindView(R.id.txt_moving_target)
    TextView mMovingTarget;
    @BindView(R.id.txt_previous_sports_level)
    TextView mLevel;
    @BindView(R.id.txt_allergic_food)
    TextView mAllergicFood;
    @BindView(R.id.txt_bns_food)
    TextView mBnsFood;

    //昵称： nickname
    //
    //年龄：age
    //
    //身高：height
    //
    //体重：weight
    //
    //性别(1/0 ： 男/女)：gender
    //
    //运动目标：goal
    //
    //慢性病：disease
    //
    //不耐受食物：intolerance
    //
    //过敏食物：allergic

    //运动水平：
    private String sportsLevelId;

    //会员ID
    private String userId = "";
    //运动目标ID
    private String movingTargetId = "";
    //慢性病ID
    private String dictId = "";
    //食物选择类型：1过敏，2不耐受
    private int bnsType = 1;
    //不耐受ID
    private String bnsId = "";
    //过敏ID
    private String allergicId = "";


    /**
     * 开启当前Activity
     *
     * @param context Context
     */
    public static void show(Context context, String userId) {
        Intent intent = new Intent(context, NutritionalAssessmentTwoActivity.class);
        // The "user_id" key must match the one initArgs reads back from the bundle.
        intent.putExtra("user_id", userId);
        context.startActivity(intent);
    }

    /**
     * 做一些初始化工作
     *
     * @param bundle 前一个页面带来的参数
     * @return 是否初始化成功
     */
    @Override
    protected boolean initArgs(Bundle bundle) {
        // The bundle carries the extras that show() put on the intent; without a bundle, userId
        // stays "" and save stops at the member check.
        if (bundle != null) {
            userId = bundle.getString("user_id");
        }

        return super.initArgs(bundle);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        setTitleImage(R.mipmap.yingyangpinggu);
        // The food dialog must exist before the first fetch returns, because selectFoodSuccess
        // writes into foodAdapter.
        initFoodDialog();
        // An empty map sends no keyword, so the first fetch asks for the unfiltered food list.
        HashMap<String, Object> map = new HashMap<>();
        mPresenter.selectFood(map);
    }

    @OnClick(R.id.txt_sex)
    void onSexClick(){
        // A new sex dialog is built on every tap.
        sexClick();

    }

    @OnClick(R.id.txt_diet)
    void onDietClick() {
        // The saved disease id is the position in this list, so reordering entries changes what
        // the server receives.
        final List<String> mList = new ArrayList<>();
        mList.add("高血压管理");
        mList.add("||型糖尿病");
        mList.add("心血管疾病");
        mList.add("非酒精性脂肪肝管理");

        OptionsPickerView pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String diet = mList.get(options1);
                // Picking "心血管疾病", the third entry, stores "2".
                dictId = String.valueOf(options1);
                mDiet.setText(diet);
            }
        })
                //确定按钮文字颜色
                .setSubmitColor(getResources().getColor(R.color.theme_color))
                //取消按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.theme_color))
                //标题背景颜色
                .setTitleBgColor(getResources().getColor(R.color.custom_text_bg_color))
                //选中项文字颜色
                .setTextColorCenter(getResources().getColor(R.color.theme_color))
                //标题文字大小
                .setTitleSize(18)
                .build();

        pickerView.setPicker(mList);//添加数据源
        pickerView.show();

    }

    @OnClick(R.id.txt_moving_target)
    void onMovingTargetClick() {
        // As with the disease picker, movingTargetId is the list position: "增肌" gives "1".
        final List<String> mList = new ArrayList<>();
        mList.add("减脂");
        mList.add("增肌");
        mList.add("平衡（包括体态调整，运动康复，塑性，健康生活等）");

        OptionsPickerView pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String movingTarget = mList.get(options1);
                movingTargetId = String.valueOf(options1);
                mMovingTarget.setText(movingTarget);
            }
        })
                //确定按钮文字颜色
                .setSubmitColor(getResources().getColor(R.color.theme_color))
                //取消按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.theme_color))
                //标题背景颜色
                .setTitleBgColor(getResources().getColor(R.color.custom_text_bg_color))
                //选中项文字颜色
                .setTextColorCenter(getResources().getColor(R.color.theme_color))
                //标题文字大小
                .setTitleSize(18)
                .build();
        pickerView.setPicker(mList);//添加数据源
        pickerView.show();
    }

    @OnClick(R.id.txt_previous_sports_level)
    void onSportsLevelClick() {
        // sportsLevelId becomes the position of the chosen line, "0" to "3".
        final List<String> mList = new ArrayList<>();
        mList.add("久坐，几乎不运动，大多数时间坐在办公桌前");
        mList.add("低活动量，每天0-30分钟低、中强度运动。");
        mList.add("活跃，每天30-60分钟中等强度运动");
        mList.add("非常活跃，每天至少60分钟中、高强度运动");

        OptionsPickerView pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String level = mList.get(options1);
                sportsLevelId = String.valueOf(options1);
                mLevel.setText(level);
            }
        })
                //确定按钮文字颜色
                .setSubmitColor(getResources().getColor(R.color.theme_color))
                //取消按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.theme_color))
                //标题背景颜色
                .setTitleBgColor(getResources().getColor(R.color.custom_text_bg_color))
                //选中项文字颜色
                .setTextColorCenter(getResources().getColor(R.color.theme_color))
                //标题文字大小
                .setTitleSize(18)
                .build();
        pickerView.setPicker(mList);//添加数据源
        pickerView.show();
    }

    /**
     * Ticks the foods whose ids the field holds ("3,7,"), so the shared dialog opens on that
     * field's own picks and its confirm sends only those.
     */
    void checkFoods(String ids) {
        for (NutritionalAssessmentReqModel.FoodBean food : foodAdapter.getAllData()) {
            // Wrapping both sides in commas makes the match exact per id: for ids "3,7,", the text
            // ",3,7," contains ",7," so food 7 is ticked, but not ",37,", so food 37 is not. An
            // empty ids string gives ",", which matches nothing, so every item is unticked.
            food.setCheck(("," + ids).contains("," + food.getId() + ","));
        }
        foodAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.txt_allergic_food)
    void onAllergicFoodClick() {
        // bnsType must be set before the dialog opens, because the dialog's confirm reads it to
        // decide which field receives the selection.
        bnsType = 1;
        checkFoods(allergicId);
        // With no foods loaded, this only starts a fetch; selectFoodSuccess fills the list but
        // does not open the dialog, so the user taps again to see it.
        if (foodAdapter.getDatas().size() > 0) {
            foodBaseDialog.show();
        } else {
            HashMap<String, Object> map = new HashMap<>();
            mPresenter.selectFood(map);
        }
    }

    @OnClick(R.id.txt_bns_food)
    void onBnsFoodClick() {
        // Same flow as the allergic field, but confirm will write into mBnsFood and bnsId.
        bnsType = 2;
        checkFoods(bnsId);
        if (foodAdapter.getDatas().size() > 0) {
            foodBaseDialog.show();
        } else {
            HashMap<String, Object> map = new HashMap<>();
            mPresenter.selectFood(map);
        }
    }

    @OnClick(R.id.txt_save)
    void onSaveClick() {

        String sex = mSex.getText().toString();
        String diet = mDiet.getText().toString();
        String movingTarget = mMovingTarget.getText().toString();
        String level = mLevel.getText().toString();
        String allergicFood = mAllergicFood.getText().toString();
        String bnsFood = mBnsFood.getText().toString();

        String nickname = mEditUserName.getText().toString();
        String age = mEditAge.getText().toString();
        String height = mEditCm.getText().toString();
        String weight = mEditKg.getText().toString();

        // Checks run in this order and stop at the first failure, so only one toast shows per tap.
        if (CheckUtil.isEmpty(userId)) {
            ToastUitl.showShort(this, "请选择会员");
            return;
        }
        // These checks test the shown text, not the id fields; the ids are set together with the
        // text by each picker or dialog.
        if (CheckUtil.isEmpty(sex)) {
            ToastUitl.showShort(this, "请选择性别");
            return;
        }
        if (CheckUtil.isEmpty(diet)) {
            ToastUitl.showShort(this, "请选择慢性病");
            return;
        }
        if (CheckUtil.isEmpty(movingTarget)) {
            ToastUitl.showShort(this, "请选择运动目标");
            return;
        }
        if (CheckUtil.isEmpty(level)) {
            ToastUitl.showShort(this, "请选择以往运动水平");
            return;
        }
        if (CheckUtil.isEmpty(allergicFood)) {
            ToastUitl.showShort(this, "请选择过敏食物");
            return;
        }
        if (CheckUtil.isEmpty(bnsFood)) {
            ToastUitl.showShort(this, "请选择不耐受食物");
            return;
        }
        if (CheckUtil.isEmpty(nickname)) {
            ToastUitl.showShort(this, "请输入昵称");
            return;
        }
        if (CheckUtil.isEmpty(age)) {
            ToastUitl.showShort(this, "请输入年龄");
            return;
        }
        if (CheckUtil.isEmpty(height)) {
            ToastUitl.showShort(this, "请输入身高");
            return;
        }
        if (CheckUtil.isEmpty(weight)) {
            ToastUitl.showShort(this, "请输入体重");
            return;
        }

        // Apart from gender, values are the raw strings: picker ids are list positions, and the
        // food ids keep their trailing comma, for example "3,7,".
        Map<String, Object> map = new HashMap<>();
        map.put("nickname", nickname);
        map.put("age", age);
        map.put("height", height);
        map.put("weight", weight);
        // Any sexType other than 1 is sent as 0.
        map.put("gender", sexType == 1 ? 1 : 0);
        map.put("level", sportsLevelId);
        map.put("goal", movingTargetId);
        map.put("disease", dictId);
        map.put("intolerance", bnsId);
        map.put("allergic", allergicId);
        map.put("user_id", userId);

        LogUtil.getInstance().e(map.toString());

        // The page closes only when addUploadSuccess is called.
        mPresenter.addUpload(map);
    }


    @Override
    protected NutritionalAssessmentTwoContract.Presenter initPresenter() {
        return new NutritionalAssessmentTwoPresenter(this);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_nutritional_assessment_two;
    }

    @Override
    public void selectFoodSuccess(SelectFoodModel model) {
        // Keeping the checked items first means the user's selection survives a search. For
        // example, checked [5] with results [4,5,6] gives [5,4,6].
        dismissLoadingDialog();
        // Checked items are kept ahead of the new results, so earlier selections survive a
        // keyword search that returns new items.
        List<NutritionalAssessmentReqModel.FoodBean> foods = new ArrayList<>();
        for (NutritionalAssessmentReqModel.FoodBean food : foodAdapter.getAllData()) {
            if (food.isCheck()) {
                foods.add(food);
            }
        }
        int checkedCount = foods.size();
        for (NutritionalAssessmentReqModel.FoodBean food : model.getList()) {
            boolean duplicate = false;
            // Only the first checkedCount entries are compared, so new results are matched against
            // the kept checked items, not against each other.
            for (int i = 0; i < checkedCount; i++) {
                // Ids are compared as text, so ids of different types still match when they print
                // the same.
                if (String.valueOf(foods.get(i).getId()).equals(String.valueOf(food.getId()))) {
                    duplicate = true;
                }
            }
            if (!duplicate) {
                foods.add(food);
            }
        }
        // The adapter is cleared and refilled, which drops any unchecked items from the previous
        // list.
        foodAdapter.clearData();
        foodAdapter.addAllData(foods);
    }

    @Override
    public void addUploadSuccess(BaseModel model) {
        dismissLoadingDialog();
        ToastUitl.showShort(this, "上传成功");
        // finish() leaves the form once the upload succeeds.
        finish();
    }

    //食物选择
    CommonAdapter<NutritionalAssessmentReqModel.FoodBean> foodAdapter;
    BaseDialog foodBaseDialog;

    /**
     * Built once in initWidget and reused by both food fields; foodAdapter is created here, so any
     * method that touches it needs this to have run first.
     */
    void initFoodDialog() {

        foodBaseDialog = new BaseDialog(this) {
            @Override
            public int getLayoutResId() {
                return R.layout.dialog_qualification_certificate;
            }
        };

        foodBaseDialog.findViewById(R.id.txt_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel leaves the checked flags as they are, but the next open calls checkFoods,
                // which resets them from the field's own ids.
                foodBaseDialog.dismiss();
            }
        });
        final EditText mContent = foodBaseDialog.findViewById(R.id.edit_content);

        mContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Any editor action on the search box starts a fetch; an empty keyword leaves the
                // key out, so the full list is requested.
                String keyword = mContent.getText().toString();
                Map<String, Object> map = new HashMap<>();
                if (CheckUtil.isNotEmpty(keyword)) {
                    map.put("keyword", keyword);
                }
                mPresenter.selectFood(map);
                // Returning false lets the default editor action still run.
                return false;
            }
        });
        foodAdapter = new CommonAdapter<NutritionalAssessmentReqModel.FoodBean>(this, R.layout.item_education) {
            @Override
            protected void convert(ViewHolder mHolder, final NutritionalAssessmentReqModel.FoodBean item, final int position) {

                TextView mName = mHolder.getView(R.id.txt_name);

                // Row look follows the checked flag, so any change to a flag needs a notify call
                // for the row to redraw.
                mName.setBackgroundResource(item.isCheck() ? R.drawable.sel_btn_bg_theme_8 : R.drawable.sel_btn_bg_white_8);

                mName.setTextColor(getResources().getColor(item.isCheck() ? R.color.white : R.color.font_color));
                mHolder.setText(R.id.txt_name, item.getCnName());

                mHolder.getView(R.id.txt_name).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each tap flips only this item, so several foods can be checked at once.
                        if (!item.isCheck()) {
                            for (NutritionalAssessmentReqModel.FoodBean checkEducationBean : foodAdapter.getAllData()) {
                                checkEducationBean.isCheck();
                            }
                            item.setCheck(true);
                            // Only this row is rebound.
                            foodAdapter.notifyItemChanged(position);
                        } else {
                            item.setCheck(false);
                            foodAdapter.notifyItemChanged(position);
                        }
                    }
                });
            }
        };
        //选择的数据
        RecyclerView mRecyclerView = foodBaseDialog.findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(foodAdapter);


        //确定
        foodBaseDialog.findViewById(R.id.txt_affirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Both strings keep a trailing comma, for example "苹果,香蕉," and "3,7,"; checkFoods
                // relies on that comma to match the last id.
                String names = "";
                String ids = "";
                for (NutritionalAssessmentReqModel.FoodBean fruit : foodAdapter.getAllData()) {
                    if (fruit.isCheck()) {
                        names += fruit.getCnName() + ",";
                        ids += fruit.getId() + ",";
                    }
                }
                // With nothing checked, the dialog stays open and neither field changes.
                if (CheckUtil.isEmpty(names)) {
                    ToastUitl.showShort(NutritionalAssessmentTwoActivity.this, "请选择食物");
                    return;
                }
                // Any bnsType other than 2 writes the allergic field.
                if (bnsType == 2) {
                    mBnsFood.setText(names);
                    bnsId = ids;

                } else {
                    mAllergicFood.setText(names);
                    allergicId = ids;
                }
                foodBaseDialog.dismiss();
            }
        });
        foodBaseDialog.setGravity(Gravity.BOTTOM);
    }


    /**
     * Replaced with a new dialog on each sexClick.
     */
    BaseDialog baseDialog;
    //性別(1/0 ： 男/女)：gender
    //性别：1男，2女
    int sexType = 1;



    /**
     * Records the pending choice and highlights only the button for it: 1 for the man button, 2
     * for the woman button.
     */
    void setSexTextColor(int type, TextView mMan, TextView mWoman) {
        this.type = type;
        mMan.setTextColor(getResources().getColor(type == 1 ? R.color.white : R.color.font_color));
        mMan.setBackgroundResource(type == 1 ? R.drawable.sel_btn_bg_theme_8 : R.drawable.sel_btn_bg_white_8);
        mWoman.setTextColor(getResources().getColor(type == 2 ? R.color.white : R.color.font_color));
        mWoman.setBackgroundResource(type == 2 ? R.drawable.sel_btn_bg_theme_8 : R.drawable.sel_btn_bg_white_8);
    }

    /**
     * Changed by the man/woman buttons, and only copied into sexType on confirm.
     */
    private int type = 1;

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
                // Cancel restores the pending choice to sexType and leaves the shown text as it
                // was.
                type = sexType;
            }
        });
        final TextView mMan = baseDialog.findViewById(R.id.txt_man);
        final TextView mWoMan = baseDialog.findViewById(R.id.txt_woman);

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

                // Confirm commits the pending choice and updates the shown label.
                baseDialog.dismiss();
                sexType = type;
                mSex.setText(sexType == 1 ? "男" : "女");
            }
        });

        baseDialog.setGravity(Gravity.BOTTOM);
        baseDialog.show();
    }

}
