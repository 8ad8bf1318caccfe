/*
 * Collects one user's answers for a diet plan (cycle, sex, birthday, height, weight, chronic
 * diseases, exercise target and level, foods to exclude) and submits them with
 * WorkHelper.addDietplan. initArgs reads user_id and an optional cycle_id, then getData loads any
 * saved answers for that user and cycle and fills the form; choosing another cycle runs getData
 * again. The cycle, chronic disease, exercise target and exercise level choosers fetch their
 * options on first tap and keep them in fields, while the picks land in shared fields that
 * commitViewClick checks in a fixed order before sending. Network callbacks post their UI work
 * through Run.onUiAsync and stop early once mIsDestroy is set.
 */
package net.pelronix.unified.activity.work.dev2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.pelronix.unified.R;
import net.pelronix.unified.adapter.choice.MxbChoiceAdapter;
import net.pelronix.unified.model.event.DiePlanEvent;
import net.pelronix.unified.util.FastClickUtil;
import net.qiujuer.genius.kit.handler.Run;
import net.qiujuer.genius.kit.handler.runable.Action;
import net.qiujuer.italker.adapter.CommonAdapter;
import net.qiujuer.italker.adapter.ViewHolder;
import net.qiujuer.italker.common.app.Activity;
import net.qiujuer.italker.common.widget.BaseDialog;
import net.qiujuer.italker.factory.data.DataSource;
import net.qiujuer.italker.factory.help.WorkHelper;
import net.qiujuer.italker.factory.model.BaseModel;
import net.qiujuer.italker.factory.model.entity.FoodItem;
import net.qiujuer.italker.factory.model.req.NutritionalAssessmentReqModel;
import net.qiujuer.italker.factory.model.work.ChronicdiseaseBean;
import net.qiujuer.italker.factory.model.work.CycleListModel;
import net.qiujuer.italker.factory.model.work.DietplanuserResp;
import net.qiujuer.italker.factory.model.work.MovingLevelBean;
import net.qiujuer.italker.factory.model.work.MovingtargetBean;
import net.qiujuer.italker.factory.persistence.Account;
import net.qiujuer.italker.utils.LogUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * Form screen whose state lives in the fields below; the labels double as storage for sex,
 * birthday, height and weight, which commitViewClick reads back as text.
 */
public class MnaActivity extends Activity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Holds a single blank FoodBean row that initRecycle adds; nothing else in this class adds
     * rows.
     */
    CommonAdapter<NutritionalAssessmentReqModel.FoodBean> mAdapter;

    @BindView(R.id.txtcycleView)
    TextView txtcycleView;

    @BindView(R.id.sexView)
    TextView sexView;

    @BindView(R.id.birthdayView)
    TextView birthdayView;

    @BindView(R.id.heightView)
    EditText heightView;

    @BindView(R.id.weightView)
    EditText weightView;

    @BindView(R.id.chronicdiseaseView)
    TextView chronicdiseaseView;

    @BindView(R.id.movingtargetView)
    TextView movingtargetView;

    @BindView(R.id.exerciselevelView)
    TextView exerciselevelView;


    @BindView(R.id.foodsView)
    TextView foodsView;


    /**
     * Cycle picker, built once after the first successful cycle list load; later taps reuse it and
     * do not reload the list, and it stays null after a failed load so the next tap retries.
     */
    OptionsPickerView pickerView;
    private String userId="";
    /**
     * Starts as "", may become null in initArgs when no cycle_id extra was passed, and is later
     * replaced by getData's response or the cycle picker; commitViewClick refuses to send while it
     * is empty or null.
     */
    private String cycleId = "";
    /**
     * Cached options for the disease dialog; the list is fetched again whenever it is null or
     * empty, so an empty server reply triggers a new request on the next tap.
     */
    List<ChronicdiseaseBean> chronicdiseaseBeanList;
    MxbChoiceAdapter mxbChoiceAdapter;
    /**
     * Comma-joined ids of the chosen diseases, e.g. "4,9"; the empty string means nothing is
     * chosen and commit stops with a toast.
     */
    String chronicDiseaseIds = "";
    /**
     * Produces strings such as "1990-05-01" for the birthday label, the same text commit sends as
     * birthday.
     */
    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
    ChronicdiseaseBean chronicdiseaseBean;
    BaseDialog baseDialog;
//    1男2女
    int sexType = 1;
    private int type = 1;
    /**
     * Request code sent to the food chooser and matched again in onActivityResult.
     */
    private static final int FOOD_SELECT = 10; // 食物选择

    /**
     * Saved diseases from the last getData response, used only to rebuild the label and
     * chronicDiseaseIds.
     */
    List<DietplanuserResp.ChronicdiseaseItem> chronicdiseaseItems;

    MovingtargetBean movingtargetBean;
    List<MovingtargetBean> movingtargetBeanList;

    MovingLevelBean movingLevelBean;
    List<MovingLevelBean> movingLevelBeanList;

    /**
     * Foods the user marked to exclude; set by getData and by the food chooser result, and sent as
     * nofood only when it is not empty.
     */
    List<FoodItem> foodItemList;

    /**
     * Starts the screen without a cycle, so initArgs stores a null cycleId and getData asks the
     * server without cycle_id.
     */
    public static void show(Context context,String userId) {
        Intent intent = new Intent(context, MnaActivity.class);
        intent.putExtra("user_id",userId);
        context.startActivity(intent);
    }

    /**
     * Starts the screen for a known cycle, which getData passes on as cycle_id.
     */
    public static void show(Context context,String userId, String cycleId) {
        Intent intent = new Intent(context, MnaActivity.class);
        intent.putExtra("user_id",userId);
        intent.putExtra("cycle_id", cycleId);
        context.startActivity(intent);
    }



    @Override
    protected boolean initArgs(Bundle bundle) {
        if(bundle!=null){
            userId = bundle.getString("user_id");
            cycleId = bundle.getString("cycle_id");

        }
        return super.initArgs(bundle);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        setTitleImage(R.mipmap.yingyangpinggu);
        initRecycle();
        getData();
    }


    @OnClick(R.id.llcycleView)
    public void llcycleViewClick() {
        if(pickerView!=null){
            pickerView.show();
        }else {
            showLoadingDialog();
            WorkHelper.getCycleList(new HashMap<>(), new DataSource.Callback<CycleListModel>() {
                @Override
                public void onDataNotAvailable(final String strRes) {
                    if(mIsDestroy){
                        return;
                    }
                    Run.onUiAsync(new Action() {
                        @Override
                        public void call() {
                            ToastUtils.showShort(strRes);
                            dismissLoadingDialog();
                        }
                    });
                }

                @Override
                public void onDataLoaded(final CycleListModel cycleListModel) {
                    if(mIsDestroy){
                        return;
                    }
                    Run.onUiAsync(new Action() {
                        @Override
                        public void call() {
                            getCycleListSuccess(cycleListModel);
                            dismissLoadingDialog();
                        }
                    });
                }
            });
        }
    }

    @OnClick(R.id.sexView)
    public void sexViewClick() {
        sexClick();
    }

    @OnClick(R.id.birthdayView)
    public void birthdayViewClick() {
        new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                String time = formatter.format(date);
                birthdayView.setText(time);
            }
        })
                //年月日时分秒 的显示与否，不设置则默认全部显示
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setSubmitColor(getResources().getColor(R.color.theme_color))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.theme_color))//取消按钮文字颜色
                .setTitleBgColor(getResources().getColor(R.color.custom_text_bg_color))//标题背景颜色 Night mode
                .setTextColorCenter(getResources().getColor(R.color.theme_color))
                .setTitleSize(18)
                .build()
                .show();
    }

    @OnClick(R.id.chronicdiseaseView)
    public void chronicdiseaseViewClick() {

        if (FastClickUtil.isFastClick()) {
            ToastUtils.showShort("操作频繁");
            return;
        }
        if (chronicdiseaseBeanList == null || chronicdiseaseBeanList.isEmpty()) {
            showLoadingDialog();
            WorkHelper.getchronicdisease(new HashMap<>(), new DataSource.Callback<List<ChronicdiseaseBean>>() {
                @Override
                public void onDataNotAvailable(String strRes) {
                    Run.onUiAsync(() -> {
                    if (mIsDestroy) {
                        return;
                    }
                    dismissLoadingDialog();
                    });
                }

                @Override
                public void onDataLoaded(List<ChronicdiseaseBean> chronicdiseaseBeans) {
                    // A null reply is turned into an empty list so initChroDialog and the adapter
                    // never receive null.
                    Run.onUiAsync(() -> {
                    if (mIsDestroy) {
                        return;
                    }
                    dismissLoadingDialog();
                    chronicdiseaseBeanList = chronicdiseaseBeans;
                    if (chronicdiseaseBeanList == null) {
                        chronicdiseaseBeanList = new ArrayList<>();
                    }
                    initChroDialog();
                    });
                }
            });
        } else {
            initChroDialog();
        }
    }

    /**
     * Bottom dialog with a multi-choice list built from chronicdiseaseBeanList; its confirm button
     * is the only place in this class that sets chronicDiseaseIds from user choice.
     */
    protected void initChroDialog() {

        // A new dialog and adapter are built on every open, so earlier ticks are not shown again.
        // chronicDiseaseIds keeps the last confirmed ids until confirm is pressed again.
        BaseDialog baseDialog = new BaseDialog(this) {
            @Override
            public int getLayoutResId() {
                return R.layout.dialog_slect_;
            }
        };
        baseDialog.setGravity(Gravity.BOTTOM);
        RecyclerView recyclerView = baseDialog.findViewById(R.id.recycler_view);
        mxbChoiceAdapter = new MxbChoiceAdapter(chronicdiseaseBeanList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mxbChoiceAdapter);
        mxbChoiceAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The adapter's selection map is keyed by row position: the first tap on a row
                // stores true, later taps flip the value, so tapping row 2 three times gives true,
                // false, true.
                if (!mxbChoiceAdapter.getIsSelected().containsKey(position)) {
                    mxbChoiceAdapter.getIsSelected().put(position, true);
                    mxbChoiceAdapter.notifyDataSetChanged();
                } else {
                    if (mxbChoiceAdapter.getIsSelected().get(position)) {
                        mxbChoiceAdapter.getIsSelected().put(position, false);
                    } else {
                        mxbChoiceAdapter.getIsSelected().put(position, true);

                    }
                    mxbChoiceAdapter.notifyDataSetChanged();
                }

            }
        });
        baseDialog.findViewById(R.id.txt_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baseDialog.dismiss();
            }
        });
        baseDialog.findViewById(R.id.txt_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baseDialog.dismiss();
            }
        });
        // Confirm needs at least one selected row; otherwise the dialog stays open with a toast.
        baseDialog.findViewById(R.id.txt_affirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mxbChoiceAdapter.getSelectedList().isEmpty()) {
                    ToastUtils.showShort("请选择慢性病");
                    return;
                }
                List<ChronicdiseaseBean> chrList = mxbChoiceAdapter.getSelectedList();

                // The label shows only the first selected name even when several are chosen.
                chronicdiseaseView.setText(chrList.get(0).getName());
                // The result reaches commit only through the assignment to
                // MnaActivity.this.chronicDiseaseIds below.
                String ids = "";
                // Joins ids with a comma between items and none after the last, e.g. ids 4 and 9
                // become "4,9".
                for (int i = 0; i < chrList.size(); i++) {
                    if (i != chrList.size() - 1) {
                        ids = ids + chrList.get(i).getId() + ",";
                    } else {
                        ids = ids + chrList.get(i).getId();
                    }
                }
                MnaActivity.this.chronicDiseaseIds = ids;
                baseDialog.dismiss();

            }
        });
        baseDialog.show();
    }

    @OnClick(R.id.movingtargetView)
    public void movingtargetViewClick() {
        if (FastClickUtil.isFastClick()) {
            ToastUtils.showShort("操作频繁");
            return;
        }
        if (movingtargetBeanList == null || movingtargetBeanList.isEmpty()) {
            showLoadingDialog();
            Log.d("adfadfafaf", "movingtargetViewClick: ");
            WorkHelper.getmovingtarget(new HashMap<>(), new DataSource.Callback<List<MovingtargetBean>>() {
                @Override
                public void onDataNotAvailable(String strRes) {
                    Run.onUiAsync(() -> {
                    if (mIsDestroy) {
                        return;
                    }
                    dismissLoadingDialog();
                    });
                }

                @Override
                public void onDataLoaded(List<MovingtargetBean> movingtargetBeans) {
                    Run.onUiAsync(() -> {
                    if (mIsDestroy) {
                        return;
                    }
                    dismissLoadingDialog();
                    // A null reply becomes an empty list before the picker is shown.
                    movingtargetBeanList = movingtargetBeans;
                    if (movingtargetBeanList == null) {
                        movingtargetBeanList = new ArrayList<>();
                    }
                    showMovingtarget(movingtargetBeanList);
                    });
                }
            });
        } else {
            showMovingtarget(movingtargetBeanList);
        }


    }

    @OnClick(R.id.exerciselevelView)
    public void exerciselevelViewClick() {
        if (FastClickUtil.isFastClick()) {
            ToastUtils.showShort("操作频繁");
            return;
        }
        if (movingLevelBeanList == null || movingLevelBeanList.isEmpty()) {
            showLoadingDialog();
            WorkHelper.getexerciselevel(new HashMap<>(), new DataSource.Callback<List<MovingLevelBean>>() {
                @Override
                public void onDataNotAvailable(String strRes) {
                    Run.onUiAsync(() -> {
                    if (mIsDestroy) {
                        return;
                    }
                    dismissLoadingDialog();
                    });
                }

                @Override
                public void onDataLoaded(List<MovingLevelBean> movingLevelBeans) {
                    Run.onUiAsync(() -> {
                    if (mIsDestroy) {
                        return;
                    }
                    dismissLoadingDialog();
                    movingLevelBeanList = movingLevelBeans;
                    if (movingLevelBeanList == null) {
                        movingLevelBeanList = new ArrayList<>();
                    }
                    showMovingLevelBean(movingLevelBeanList);
                    });
                }
            });
        } else {
            showMovingLevelBean(movingLevelBeanList);
        }


    }

    @OnClick(R.id.foodSelectView)
    public void foodSelectViewClick() {
      ChoiceMuitlFoodActivity.show(this, FOOD_SELECT);
    }

    @OnClick(R.id.commitView)
    public void commitViewClick() {
        if (FastClickUtil.isFastClick()) {
            ToastUtils.showShort("操作频繁");
            return;
        }

        Map<String, Object> map = new HashMap<String, Object>();
        // The login token and user id are sent with every plan request.
        map.put("token", Account.getToken());
        map.put("user_id", userId);

       LogUtil.getInstance().e(cycleId);

        if (TextUtils.isEmpty(cycleId)) {
            ToastUtils.showShort("请选择周期");
            return;
        }
        map.put("cycle_id", cycleId);

        String sexStr = sexView.getText().toString().trim();
        if (TextUtils.isEmpty(sexStr)) {
            ToastUtils.showShort("请选择性别");
            return;
        }
        // Any non-empty label other than 男 is sent as gender "2"; 男 is sent as "1".
        if ("男".equals(sexStr)) {
            map.put("gender", "1");
        } else {
            map.put("gender", "2");
        }

        String birthdayStr = birthdayView.getText().toString().trim();
        if (TextUtils.isEmpty(birthdayStr)) {
            ToastUtils.showShort("请选择生日");
            return;
        }
        String[] strs = birthdayStr.split("-");
        String year = strs[0];
        LogUtil.getInstance().e(year);
        // The birthday is sent as the label text, in the yyyy-MM-dd form the date picker writes.
        map.put("birthday", birthdayStr);

        String heightStr = heightView.getText().toString().trim();
        if (TextUtils.isEmpty(heightStr)) {
            ToastUtils.showShort("请输入身高");
            return;
        }

        // A value that does not parse as an int, such as "170.5" or "abc", leaves height at 0 and
        // is rejected by the check below, as is any zero or negative number.
        int height = 0;
        try {
            height = Integer.parseInt(heightStr);
        } catch (Exception e) {
        }
        if (height <= 0) {
            ToastUtils.showShort("身高格式不对");
            return;
        }
        map.put("userheight", height);


        String weightStr = weightView.getText().toString().trim();
        if (TextUtils.isEmpty(weightStr)) {
            ToastUtils.showShort("请输入体重");
            return;
        }
        // Parsed the same way as height: non-integers and values up to 0 are rejected.
        int weight = 0;

        try {
            weight = Integer.parseInt(weightStr);
        } catch (Exception e) {
        }
        if (weight <= 0) {
            ToastUtils.showShort("体重格式不对");
            return;
        }
        map.put("userweight", weight);
        if (TextUtils.isEmpty(chronicDiseaseIds)) {
            ToastUtils.showShort("请选择慢性病");
            return;
        }
        map.put("chronicdisease", chronicDiseaseIds);

        if (movingtargetBean == null) {
            ToastUtils.showShort("请选择运动目标");
            return;
        }
        // Target and level ids are sent as strings; these beans come either from a picker or from
        // getData's rebuilt beans.
        map.put("movingtarget", movingtargetBean.getId() + "");
        if (movingLevelBean == null) {
            ToastUtils.showShort("请选择以往运动水平");
            return;
        }

        map.put("exerciselevel", movingLevelBean.getId() + "");


        // The excluded foods are optional; with foods of id 12 and 30 this sends nofood as
        // "12,30", and an empty or null list leaves the key out.
        if (foodItemList != null && !foodItemList.isEmpty()) {
            String foodStr = "";
            for (int i = 0; i < foodItemList.size(); i++) {
                if (i != foodItemList.size() - 1) {
                    foodStr = foodStr + foodItemList.get(i).getId() + ",";
                } else {
                    foodStr = foodStr + foodItemList.get(i).getId();
                }
            }
            map.put("nofood", foodStr);

        }

        LogUtil.getInstance().e(String.valueOf(map));
        showLoadingDialog();
        // On failure a fixed message is shown in place of strRes and the form stays open; on
        // success a DiePlanEvent is posted to EventBus subscribers and the screen finishes.
        WorkHelper.addDietplan(map, new DataSource.Callback<BaseModel>() {
            @Override
            public void onDataNotAvailable(String strRes) {
                Run.onUiAsync(() -> {
                if (mIsDestroy) {
                    return;
                }
                ToastUtils.showShort("饮食计划正在努力生成中，耐心等待");
                dismissLoadingDialog();
                });
            }

            @Override
            public void onDataLoaded(BaseModel o) {
                Run.onUiAsync(() -> {
                if (mIsDestroy) {
                    return;
                }

                LogUtil.getInstance().e(new Gson().toJson(o));
                // Posted before finish so that listeners elsewhere learn that a plan was created.
                EventBus.getDefault().post(new DiePlanEvent());
                ToastUtils.showShort("饮食计划生产成功");
                dismissLoadingDialog();
                finish();

                });
            }
        });

    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_mna;
    }


    /**
     * Loads saved answers for userId and, when known, cycleId; runs at start and again after each
     * cycle pick, overwriting what the form shows.
     */
    protected void getData() {


        Map<String, Object> map = new HashMap<>();
        map.put("token", Account.getToken());
        map.put("user_id", userId);
        // Without cycle_id the server's reply decides the cycle, which is then copied into cycleId
        // below.
        if (!TextUtils.isEmpty(cycleId)) {
            map.put("cycle_id", cycleId);
        }
        LogUtil.getInstance().e(new Gson().toJson(map));
        showLoadingDialog();
        WorkHelper.getDietplanuser(map, new DataSource.Callback<DietplanuserResp>() {
            @Override
            public void onDataNotAvailable(String strRes) {
                Run.onUiAsync(() -> {
                if(mIsDestroy){
                    return;
                }
                // On failure every answer except the cycle is cleared; cycleId, txtcycleView and
                // sexType keep their values.
                dismissLoadingDialog();
                sexView.setText("");
                birthdayView.setText("");
                heightView.setText("");
                weightView.setText("");
                chronicDiseaseIds = "";
                chronicdiseaseView.setText("");
                movingtargetBean = null;
                movingtargetView.setText("");

                movingLevelBean = null;
                exerciselevelView.setText("");
                foodItemList = new ArrayList<>();

                foodsView.setText("");


                });
            }


            @Override
            public void onDataLoaded(DietplanuserResp model) {
                Run.onUiAsync(() -> {
                if(mIsDestroy){
                    return;
                }
                dismissLoadingDialog();


                // The cycle from the response replaces cycleId, so a later commit sends the
                // server's cycle.
                DietplanuserResp.CycleItem cycle = model.getCycle();
                if (cycle != null) {
                    cycleId = cycle.getId() + "";
                    txtcycleView.setText(cycle.getTitle());
                }

                // sexType follows the saved label, so the sex dialog opens with the saved choice
                // highlighted.
                if(!TextUtils.isEmpty(model.getGender())){
                    if("男".equals(model.getGender())){
                        sexType = 1;
                    }else {
                        sexType = 2;
                    }
                    sexView.setText(String.valueOf(model.getGender()));
                }

                // Birthday, height and weight keep their current text when the response lacks
                // them, unlike the diseases, target, level and foods, which are reset.
                if(!TextUtils.isEmpty(model.getBirthday())){
                    birthdayView.setText(String.valueOf(model.getBirthday()));
                }
                if(!TextUtils.isEmpty(model.getUserheight())){
                    heightView.setText(String.valueOf(model.getUserheight()));
                }
                if(!TextUtils.isEmpty(model.getUserweight())){
                    weightView.setText(String.valueOf(model.getUserweight()));
                }

                //慢性病

                chronicdiseaseItems = model.getChronicdisease();

                // As with dialog selection, the label shows the first title, and chronicDiseaseIds
                // holds all ids joined with commas.
                if (chronicdiseaseItems == null || chronicdiseaseItems.isEmpty()) {
                    chronicdiseaseItems = new ArrayList<>();
                    chronicDiseaseIds = "";
                    chronicdiseaseView.setText("");
                } else {
                    chronicdiseaseView.setText(chronicdiseaseItems.get(0).getTitle());
                    String ids = "";
                    for (int i = 0; i < chronicdiseaseItems.size(); i++) {
                        if (i != chronicdiseaseItems.size() - 1) {
                            ids = ids + chronicdiseaseItems.get(i).getId() + ",";
                        } else {
                            ids = ids + chronicdiseaseItems.get(i).getId();
                        }
                    }
                    MnaActivity.this.chronicDiseaseIds = ids;
                }

                // The bean is rebuilt with only id and title, which is all commit and the label
                // read from it.
                DietplanuserResp.MovingtargetItem movingtargetItem = model.getMovingtarget();
                if (movingtargetItem != null) {
                    movingtargetBean = new MovingtargetBean();
                    movingtargetBean.setId(movingtargetItem.getId());
                    movingtargetBean.setTitle(movingtargetItem.getTitle());
                    movingtargetView.setText(movingtargetBean.getTitle());
                } else {
                    movingtargetBean = null;
                    movingtargetView.setText("");
                }

                // Built like the target bean; a missing level clears both the bean and its label.
                DietplanuserResp.ExerciselevelItem exerciselevelItem = model.getExerciselevel();
                if (exerciselevelItem != null) {
                    movingLevelBean = new MovingLevelBean();
                    movingLevelBean.setId(exerciselevelItem.getId());
                    movingLevelBean.setTitle(exerciselevelItem.getTitle());
                    exerciselevelView.setText(movingLevelBean.getTitle());
                } else {
                    movingLevelBean = null;
                    exerciselevelView.setText("");
                }

                // Saved foods are turned into FoodItem objects so commit can send them like
                // chooser results; Integer.parseInt throws NumberFormatException for a non-numeric
                // food id.
                List<DietplanuserResp.Food> nofood = model.getNofood();
                if (nofood != null) {
                    LogUtil.getInstance().e("model" + new Gson().toJson(nofood));

                    foodItemList = new ArrayList<>();
                    for (int i = 0; i < nofood.size(); i++) {
                        DietplanuserResp.Food food = nofood.get(i);
                        FoodItem foodItem = new FoodItem();
                        foodItem.setId(Integer.parseInt(food.getId()));
                        foodItem.setFood_name(food.getTitle());
                        foodItemList.add(foodItem);
                    }
                    if(foodItemList.isEmpty()){
                        foodsView.setText("");
                    }else {
                        //有选中的食物
                        String foodStr = "";
                        // The label joins food names, while commit joins ids, e.g. two foods give
                        // "name1,name2" here and "id1,id2" in the request.
                        for (int i = 0; i < foodItemList.size(); i++) {
                            if (i != foodItemList.size() - 1) {
                                foodStr = foodStr + foodItemList.get(i).getFood_name() + ",";
                            } else {
                                foodStr = foodStr + foodItemList.get(i).getFood_name();
                            }
                        }
                        foodsView.setText(foodStr);
                    }


                } else {
                    foodItemList = new ArrayList<>();
                    foodsView.setText("");

                }
                });
            }
        });


    }

    /**
     * Builds a new bottom dialog on each call and stores it in baseDialog; the buttons change only
     * the pending type until confirm copies it into sexType.
     */
    void sexClick() {
        baseDialog = new BaseDialog(this) {
            @Override
            public int getLayoutResId() {
                return R.layout.dialog_sex;
            }
        };
        // Cancel closes without touching sexType; the pending type goes back to 1, and the next
        // open overwrites it anyway.
        baseDialog.findViewById(R.id.txt_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baseDialog.dismiss();
                type = 1;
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
                // Only here does the pending choice become the confirmed sex and the label.
                sexType = type;
                sexView.setText(sexType == 1 ? "男" : "女");
                baseDialog.dismiss();
            }
        });

        baseDialog.setGravity(Gravity.BOTTOM);
        baseDialog.show();

        // Runs after show so the current sexType is highlighted; it also sets type to sexType, so
        // confirming without a tap keeps the current sex.
        setSexTextColor(sexType, mMan, mWoMan);

    }


    /**
     * Builds the two-level cycle picker: optionItem holds the top level and optionItem2 holds each
     * top item's sub list at the same index, the pairing setPicker needs.
     */
    public void getCycleListSuccess(final CycleListModel model) {

                //选项1
        final ArrayList<CycleListModel.ListBean> optionItem = new ArrayList<>();
        //选项2
        final ArrayList<ArrayList<CycleListModel.ListBean.SubBean>> optionItem2 = new ArrayList<>();
        optionItem.addAll(model.getList());
        for (CycleListModel.ListBean listBean : model.getList()) {
            optionItem2.add(listBean.getSub());
        }

        pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int option1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String cycleText = optionItem.get(option1).getPickerViewText();
                String subCycleText = optionItem2.get(option1)
                        .get(option2).getPickerViewText();

                // A sub id of 0 means the parent cycle is used: with parent id 5 and sub id 0
                // cycleId becomes "5", with sub id 8 it becomes "8".
                if (model.getList()
                        .get(option1).getSub().get(option2).getId() == 0) {

                    cycleId = String.valueOf(model.getList()
                            .get(option1).getId());
                } else {

                    cycleId = String.valueOf(model.getList()
                            .get(option1).getSub().get(option2).getId());
                }

                // The label joins both levels with a middle dot, and getData then reloads the form
                // for the new cycle.
                txtcycleView.setText(String.format("%s·%s", cycleText, subCycleText));
                getData();

            }
        })
                .setSubmitColor(getResources().getColor(R.color.theme_color))
                .setCancelColor(getResources().getColor(R.color.theme_color))
                .setTitleBgColor(getResources().getColor(R.color.custom_text_bg_color))
                .setTextColorCenter(getResources().getColor(R.color.theme_color))
                .setTitleSize(18)
                .build();
        // Shows the picker at once because this runs after the first tap's load finished.
        pickerView.setPicker(optionItem, optionItem2);
        //点击弹出选项选择器

        pickerView.show();


    }

    /**
     * Sets up the food list with a vertical layout and one blank row; the row's edit view gets a
     * click listener that does nothing.
     */
    protected void initRecycle() {

        mAdapter = new CommonAdapter<NutritionalAssessmentReqModel.FoodBean>(this, R.layout.item_mna_food) {
            @Override
            protected void convert(ViewHolder holder, NutritionalAssessmentReqModel.FoodBean item, final int position) {


                holder.getView(R.id.editView).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });

            }
        };


        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
        mAdapter.addData(new NutritionalAssessmentReqModel.FoodBean());

    }

    /**
     * Stores the pending choice and highlights it: the chosen button gets white text on the theme
     * background, the other gets the font color on white; a value other than 1 or 2 highlights
     * neither.
     */
    void setSexTextColor(int type, TextView mMan, TextView mWoman) {
        this.type = type;

        mMan.setTextColor(getResources().getColor(type == 1 ? R.color.white : R.color.font_color));
        mMan.setBackgroundResource(type == 1 ? R.drawable.sel_btn_bg_theme_8 : R.drawable.sel_btn_bg_white_8);

        mWoman.setTextColor(getResources().getColor(type == 2 ? R.color.white : R.color.font_color));
        mWoman.setBackgroundResource(type == 2 ? R.drawable.sel_btn_bg_theme_8 : R.drawable.sel_btn_bg_white_8);


    }


    /**
     * This single pick sets chronicdiseaseBean and the label only. chronicDiseaseIds, which commit
     * checks and sends, is not changed here.
     */
    protected void showChronicdisease(final List<ChronicdiseaseBean> list) {

        OptionsPickerView pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int option1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                chronicdiseaseBean = list.get(option1);
                chronicdiseaseView.setText(chronicdiseaseBean.getName());

            }
        })
                .setSubmitColor(getResources().getColor(R.color.theme_color))
                .setCancelColor(getResources().getColor(R.color.theme_color))
                .setTitleBgColor(getResources().getColor(R.color.custom_text_bg_color))
                .setTextColorCenter(getResources().getColor(R.color.theme_color))
                .setTitleSize(18)
                .build();
        pickerView.setPicker(list);
        //点击弹出选项选择器

        pickerView.show();

    }

    /**
     * Single-column picker over list; the pick is kept in movingtargetBean, which commit reads for
     * movingtarget.
     */
    protected void showMovingtarget(final List<MovingtargetBean> list) {

        OptionsPickerView pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int option1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                movingtargetBean = list.get(option1);
                movingtargetView.setText(movingtargetBean.getTitle());

            }
        })
                .setSubmitColor(getResources().getColor(R.color.theme_color))
                .setCancelColor(getResources().getColor(R.color.theme_color))
                .setTitleBgColor(getResources().getColor(R.color.custom_text_bg_color))
                .setTextColorCenter(getResources().getColor(R.color.theme_color))
                .setTitleSize(18)
                .build();
        pickerView.setPicker(list);
        //点击弹出选项选择器

        pickerView.show();

    }


    /**
     * Same picker for exercise levels; the pick is kept in movingLevelBean, which commit reads for
     * exerciselevel.
     */
    protected void showMovingLevelBean(final List<MovingLevelBean> list) {

        OptionsPickerView pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int option1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                movingLevelBean = list.get(option1);
                exerciselevelView.setText(movingLevelBean.getTitle());

            }
        })
                .setSubmitColor(getResources().getColor(R.color.theme_color))
                .setCancelColor(getResources().getColor(R.color.theme_color))
                .setTitleBgColor(getResources().getColor(R.color.custom_text_bg_color))
                .setTextColorCenter(getResources().getColor(R.color.theme_color))
                .setTitleSize(18)
                .build();
        pickerView.setPicker(list);
        //点击弹出选项选择器

        pickerView.show();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == FOOD_SELECT && resultCode == RESULT_OK) {
            // Replaces the whole list rather than merging, and a missing extra is turned into an
            // empty list so the label is cleared.
            foodItemList = (List<FoodItem>) data.getSerializableExtra("foodItemList");

            if (foodItemList == null) {
                foodItemList = new ArrayList<>();
            }
            if (foodItemList.isEmpty()) {
                foodsView.setText("");

            } else {
                String foodsViewStr = "";
                // Builds the label from food names joined with commas, e.g. two foods give
                // "name1,name2".
                for (int i = 0; i < foodItemList.size(); i++) {
                    if (i != foodItemList.size() - 1) {
                        foodsViewStr = foodsViewStr + foodItemList.get(i).getFood_name() + ",";
                    } else {
                        foodsViewStr = foodsViewStr + foodItemList.get(i).getFood_name();
                    }
                }
                foodsView.setText(foodsViewStr);
            }

        }

    }
}
