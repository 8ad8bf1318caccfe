/*
 * Collects a member's diet-assessment inputs and submits them as a diet-plan request. Setup builds
 * the food-row list with one empty row, builds the bottom food-search dialog, and asks the
 * presenter for the food list. Presenter callbacks fill the dialog list, build the cycle picker,
 * or close the screen after saving. Three pickers store their choice in selectNameId,
 * nutritionalAssessmentId and cycleId, and adapterPos records which food row the dialog's confirm
 * button writes into. onSaveClick checks every field and row, then joins the rows into
 * comma-separated strings for generateDietPlan.
 */
package net.pelronix.unified.activity.work;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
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
import net.qiujuer.italker.common.widget.adapter.TextWatcherAdapter;
import net.qiujuer.italker.factory.model.BaseModel;
import net.qiujuer.italker.factory.model.req.NutritionalAssessmentReqModel;
import net.qiujuer.italker.factory.model.work.CycleListModel;
import net.qiujuer.italker.factory.model.work.SelectFoodModel;
import net.qiujuer.italker.factory.presenter.work.NutritionalAssessmentContract;
import net.qiujuer.italker.factory.presenter.work.NutritionalAssessmentPresenter;
import net.qiujuer.italker.utils.CheckUtil;
import net.qiujuer.italker.utils.LogUtil;
import net.qiujuer.italker.utils.ToastUitl;

/**
 * 营养评估
 */
public class NutritionalAssessmentActivity extends PresenteActivity<NutritionalAssessmentContract.Presenter> implements NutritionalAssessmentContract.View {
    /**
     * Filled by the generated ViewBinding class; null before binding and after unbind.
     */
    @BindView(R.id.recycler_view)
    RecyclerView nRecycler;
    @BindView(R.id.edit_hour)
    EditText mHour;

    @BindView(R.id.txt_select_habit)
    TextView mSelectHabit;
    @BindView(R.id.txt_select_name)
    TextView mSelectName;
    @BindView(R.id.txt_nutritional_assessment)
    TextView mNutritionalAssessment;

    /**
     * mAdapter holds the food rows the user fills in. foodAdapter holds the food search results
     * shown in the bottom dialog. Both hold FoodBean, so a picked result's name and id can be
     * copied straight into a row.
     */
    CommonAdapter<NutritionalAssessmentReqModel.FoodBean> mAdapter;
    CommonAdapter<NutritionalAssessmentReqModel.FoodBean> foodAdapter;


    /**
     * Member id read from the "user_id" extra; if no bundle arrives it stays empty and onSaveClick
     * stops at its first check.
     */
    private String userId = "";
    /**
     * Index of the food row whose name was last tapped; the dialog's confirm button writes the
     * picked food into this row.
     */
    private int adapterPos = 0;

    /**
     * Starts this screen with the member id under "user_id", the key initArgs reads back.
     */
    public static void show(Context context, String id) {
        Intent intent = new Intent(context, NutritionalAssessmentActivity.class);
        intent.putExtra("user_id", id);
        context.startActivity(intent);
    }

    @Override
    protected boolean initArgs(Bundle bundle) {
        // A null bundle leaves userId empty; the return value is whatever the base class gives.
        if (bundle != null) {
            userId = bundle.getString("user_id");
        }
        return super.initArgs(bundle);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        setTitleImage(R.mipmap.yingyangpinggu);
        // Each row shows a food name opened through the dialog and an editable weight written
        // straight into its FoodBean.
        mAdapter = new CommonAdapter<NutritionalAssessmentReqModel.FoodBean>(this, R.layout.item_select_food) {
            @Override
            protected void convert(ViewHolder mHolder, NutritionalAssessmentReqModel.FoodBean item, final int position) {
                TextView txtSelectFood = mHolder.getView(R.id.txt_select_food);

                TextView editNum = mHolder.getView(R.id.edit_num);
                // Row views are reused, so the watcher from the previous bind is removed first;
                // otherwise setText below would fire it and write this row's number into the
                // earlier row's item.
                Object oldWatcher = editNum.getTag(R.id.edit_num);
                if (oldWatcher instanceof TextWatcher) {
                    editNum.removeTextChangedListener((TextWatcher) oldWatcher);
                }
                editNum.setText(item.getNumber());
                TextWatcher numWatcher = new TextWatcherAdapter() {
                    @Override
                    public void afterTextChanged(Editable s) {
                        item.setNumber(s.toString());

                    }
                };
                editNum.addTextChangedListener(numWatcher);
                // Keeps the watcher on the view under its own id so the next bind of this view can
                // find and remove it.
                editNum.setTag(R.id.edit_num, numWatcher);
                txtSelectFood.setText(item.getCnName());
                txtSelectFood.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // position is captured when the row is bound; the dialog's confirm button
                        // will update this row.
                        adapterPos = position;
                        // With loaded results the dialog opens at once; with none this tap only
                        // requests the list with an empty keyword, and selectFoodSuccess fills
                        // foodAdapter for a later tap.
                        if(foodAdapter.getDatas().size() > 0){
                            foodBaseDialog.show();
                        }else{
                            Map<String, Object> map = new HashMap<>();
                            map.put("keyword", "");
                            mPresenter.selectFood(map);
                        }

                    }
                });

            }
        };

        nRecycler.setLayoutManager(new LinearLayoutManager(this));
        nRecycler.setAdapter(mAdapter);

        // The form opens with one empty row to fill.
        mAdapter.addData(new NutritionalAssessmentReqModel.FoodBean());


        // The dialog and foodAdapter must exist before the food request below can answer, since
        // selectFoodSuccess calls foodAdapter.clearData.
        initFoodDialog();

        // Initial food load with an empty keyword, so results are usually ready by the first row
        // tap.
        Map<String, Object> map = new HashMap<>();
        map.put("keyword", "");
        mPresenter.selectFood(map);
    }

    @OnClick(R.id.txt_questionnaire)
    void onQuestionnaireClick() {
        // Opens the questionnaire screen for the same member.
        NutritionalAssessmentTwoActivity.show(this, userId);
    }

    @OnClick(R.id.txt_select_name)
    void onSelectNameClick() {

        List<String> mList = new ArrayList<>();
        mList.add("一日两餐");
        mList.add("一日三餐");
        mList.add("一日四餐");

        OptionsPickerView pvNoLinkOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String str = mList.get(options1);
                // Stores the 1-based position, e.g. picking the second entry gives "2".
                selectNameId = String.valueOf(options1 + 1);
                mSelectName.setText(str);
            }
        })
                .setSubmitColor(getResources().getColor(R.color.theme_color))
                .setCancelColor(getResources().getColor(R.color.theme_color))
                .setTitleBgColor(getResources().getColor(R.color.custom_text_bg_color))
                .setTextColorCenter(getResources().getColor(R.color.theme_color))
                .setTitleSize(18)
                .build();
        pvNoLinkOptions.setPicker(mList);
        pvNoLinkOptions.show();
    }

    @OnClick(R.id.txt_nutritional_assessment)
    void onNutritionalAssessmentClick() {

        List<String> mList = new ArrayList<>();
        mList.add("DASH膳食");
        mList.add("中国居民膳食");
        mList.add("地中海膳食");
        mList.add("科学平衡膳食");

        OptionsPickerView pvNoLinkOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String str = mList.get(options1);

                mNutritionalAssessment.setText(str);
                // Stores the 1-based position, e.g. picking the third entry gives "3".
                nutritionalAssessmentId = String.valueOf(options1 + 1);
            }
        })
                .setSubmitColor(getResources().getColor(R.color.theme_color))
                .setCancelColor(getResources().getColor(R.color.theme_color))
                .setTitleBgColor(getResources().getColor(R.color.custom_text_bg_color))
                .setTextColorCenter(getResources().getColor(R.color.theme_color))
                .setTitleSize(18)
                .build();
        pvNoLinkOptions.setPicker(mList);
        pvNoLinkOptions.show();
    }

    /**
     * Cycle picker built once from the first getCycleList answer; while it is null a tap fetches
     * the list instead of showing a picker.
     */
    OptionsPickerView pickerView;

    @OnClick(R.id.txt_select_habit)
    void onSelectHabitClick() {
        if (pickerView != null) {
            pickerView.show();
        } else {
            HashMap<String, Object> map = new HashMap<>();
            mPresenter.getCycleList(map);
        }
    }

    @OnClick(R.id.txt_add)
    void onAddClick() {
        // Adds an empty row; it must get a food and a weight before saving succeeds.
        mAdapter.addData(new NutritionalAssessmentReqModel.FoodBean());
    }

    @OnClick(R.id.txt_save)
    void onSaveClick() {
        // Checks run in order: member, habit text, diet text, hours, cycle, then each row; the
        // first gap shows a toast and ends the save.
        String selectNameString = mSelectName.getText().toString();
        String nutritionAlassessmentString = mNutritionalAssessment.getText().toString();
        String hourString = mHour.getText().toString();

        if (CheckUtil.isEmpty(userId)) {
            ToastUitl.showShort(this, "请选择会员");
            return;
        }

        if (CheckUtil.isEmpty(selectNameString)) {
            ToastUitl.showShort(this, "请选择进场习惯");
            return;
        }

        if (CheckUtil.isEmpty(nutritionAlassessmentString)) {
            ToastUitl.showShort(this, "请选择膳食结构");
            return;
        }

        if (CheckUtil.isEmpty(hourString)) {
            ToastUitl.showShort(this, "请输入上周运动时长");
            return;
        }

        if (CheckUtil.isEmpty(cycleId)) {
            ToastUitl.showShort(this, "请选择周期");
            return;
        }

        // Each row needs a food name, set only through the dialog, and a weight, kept by the row's
        // watcher.
        for (NutritionalAssessmentReqModel.FoodBean model : mAdapter.getDatas()) {
            if (CheckUtil.isEmpty(model.getCnName())) {
                ToastUitl.showShort(this, "请选择食物");
                return;
            }

            if (CheckUtil.isEmpty(model.getNumber())) {
                ToastUitl.showShort(this, "请输入重量");
                return;
            }
        }


        String id = "";

        String cnNames = "";

        // Joins rows in list order with a trailing comma: names "A","B" and ids "3","7" give
        // "A,B," and "3,7,", and the substrings below drop the last comma.
        for (NutritionalAssessmentReqModel.FoodBean model : mAdapter.getDatas()) {
            cnNames += model.getCnName() + ",";
            id += model.getId() + ",";
        }

        Map<String, Object> map = new HashMap<>();
        map.put("value", cnNames.substring(0, cnNames.length() - 1));
        map.put("foodId", id.substring(0, id.length() - 1));
        // dietPlan and dietModel carry the 1-based picker positions, not the shown texts.
        map.put("dietPlan", nutritionalAssessmentId);
        map.put("sportsTime", hourString);
        map.put("dietModel", selectNameId);
        map.put("cycle_id", cycleId);
        map.put("user_id", userId);

        LogUtil.getInstance().e(map.toString());

        mPresenter.generateDietPlan(map);
    }


    @Override
    protected NutritionalAssessmentContract.Presenter initPresenter() {
        return new NutritionalAssessmentPresenter(this);
    }

    /**
     * Set by the two fixed pickers; empty until a choice is made.
     */
    private String selectNameId = "";
    private String nutritionalAssessmentId = "";

    /**
     * Set by the cycle picker; empty means no cycle chosen yet, which blocks saving.
     */
    private String cycleId = "";

    @Override
    public void getCycleListSuccess(CycleListModel model) {
        dismissLoadingDialog();
        // optionItems.get(i) holds the sub list of the i-th top item, so both picker levels share
        // the same index.
        ArrayList<ArrayList<CycleListModel.ListBean.SubBean>> optionItems = new ArrayList<>();

        final ArrayList<CycleListModel.ListBean> optionItem = new ArrayList<>();
        optionItem.addAll(model.getList());


        for (CycleListModel.ListBean listBean : model.getList()) {

            optionItems.add(listBean.getSub());
        }

        pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置

                String tx = optionItem.get(options1).getPickerViewText();
                String ta = optionItems.get(options1).get(options2).getPickerViewText();

                // A sub id of 0 falls back to the parent: parent 5 with sub 0 gives cycleId "5",
                // while sub id 12 gives "12".
                if (model.getList().get(options1).getSub().get(options2).getId() == 0) {
                    cycleId = String.valueOf(model.getList().get(options1).getId());
                } else {
                    cycleId = String.valueOf(model.getList().get(options1).getSub().get(options2).getId());
                }

                // The label joins both levels, shown as "parent·sub".
                mSelectHabit.setText(String.format("%s·%s", tx, ta));

            }
        })
                .setSubmitColor(getResources().getColor(R.color.theme_color))
                .setCancelColor(getResources().getColor(R.color.theme_color))
                .setTitleBgColor(getResources().getColor(R.color.custom_text_bg_color))
                .setTextColorCenter(getResources().getColor(R.color.theme_color))
                .setTitleSize(18)
                .build();
        // Kept in pickerView so later taps reuse it without asking the presenter again.
        pickerView.setPicker(optionItem, optionItems);
        pickerView.show();
    }

    @Override
    public void selectFoodSuccess(SelectFoodModel model) {
        dismissLoadingDialog();
        // Replaces the results; both the initial load and dialog searches land here.
        foodAdapter.clearData();
        foodAdapter.addAllData(model.getList());
    }

    @Override
    public void generateDietPlanSuccess(BaseModel model) {
        dismissLoadingDialog();
        ToastUitl.showShort(this, "生成饮食计划成功");
        // Closes the screen once the plan is generated.
        finish();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_nutritional_assessment;
    }


    /**
     * Builds the food dialog and foodAdapter; it must run before any selectFoodSuccess or row tap
     * uses foodAdapter.
     */
    void initFoodDialog() {
        foodBaseDialog = new BaseDialog(this) {
            @Override
            public int getLayoutResId() {
                return R.layout.dialog_qualification_certificate;
            }
        };

        View txtCancel = foodBaseDialog.findViewById(R.id.txt_cancel);
        txtCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                foodBaseDialog.dismiss();
            }
        });

        EditText mContent = foodBaseDialog.findViewById(R.id.edit_content);
        mContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                String content = mContent.getText().toString();
                Map<String, Object> map = new HashMap<>();
                // An empty search box sends no keyword key at all, unlike the initial load which
                // sends an empty keyword.
                if (CheckUtil.isNotEmpty(content)) {
                    map.put("keyword", content);
                }
                mPresenter.selectFood(map);

                // Returning false leaves the action unconsumed, so the keyboard's default handling
                // still runs.
                return false;
            }
        });

        foodAdapter = new CommonAdapter<NutritionalAssessmentReqModel.FoodBean>(this, R.layout.item_education) {
            @Override
            protected void convert(ViewHolder mHolder, NutritionalAssessmentReqModel.FoodBean item, int position) {
                TextView txtName = mHolder.getView(R.id.txt_name);
                // A checked item uses the theme background with white text, others a white
                // background with the normal font colour.
                txtName.setBackgroundResource(item.isCheck() ? R.drawable.sel_btn_bg_theme_8 : R.drawable.sel_btn_bg_white_8);
                txtName.setTextColor(getResources().getColor(item.isCheck() ? R.color.white : R.color.font_color));
                mHolder.setText(R.id.txt_name, item.getCnName());

                mHolder.getView(R.id.txt_name).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Single choice: tapping an unchecked item clears every other check and
                        // redraws; tapping the checked item changes nothing.
                        if (!item.isCheck()) {
                            for (NutritionalAssessmentReqModel.FoodBean foodBean : foodAdapter.getAllData()) {
                                foodBean.setCheck(false);
                            }
                            item.setCheck(true);
                            foodAdapter.notifyDataSetChanged();
                        }
                    }
                });
            }
        };

        RecyclerView foodRecyclerView = foodBaseDialog.findViewById(R.id.recycler_view);
        foodRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        foodRecyclerView.setAdapter(foodAdapter);
        View txtAffirm = foodBaseDialog.findViewById(R.id.txt_affirm);
        txtAffirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String mName = "";
                String id = "";
                // Takes the checked item; if several were checked the last one in the list wins.
                for (NutritionalAssessmentReqModel.FoodBean foodBean : foodAdapter.getAllData()) {
                    if (foodBean.isCheck()) {
                        mName = foodBean.getCnName();
                        id = foodBean.getId();
                    }
                }
                // Nothing checked shows a toast and leaves the dialog open.
                if (CheckUtil.isEmpty(mName)) {
                    ToastUitl.showShort(NutritionalAssessmentActivity.this, "请选择食物");
                    return;
                }

                // Only name and id change, so the weight already typed in that row is kept;
                // notifyItemChanged redraws just that row.
                mAdapter.getDataByPosition(adapterPos).setCnName(mName);

                mAdapter.getDataByPosition(adapterPos).setId(id);

                mAdapter.notifyItemChanged(adapterPos);
                foodBaseDialog.dismiss();
            }
        });
        // Anchors the dialog to the bottom of the screen.
        foodBaseDialog.setGravity(Gravity.BOTTOM);
    }

    BaseDialog foodBaseDialog;
}
