/*
 * Shows one member's diet plan for a chosen cycle, one weekday at a time. The member comes from
 * the launch intent or from the SelectMemberActivity result. The cycle comes from a two-level
 * picker that is loaded on first use. Each change calls requetData, which fetches plans through
 * WorkHelper.getDietplans and stores the reply in currdietplansResponse. refreshRemark and
 * refreshFoods then redraw from that reply. The week grid's selected position picks which content
 * entry is listed. EventBus subscriptions, registered in initWidget and removed in onDestroy,
 * refetch when a plan-refresh or food-replacement event arrives.
 */
package net.pelronix.unified.activity.work.dev2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.pelronix.unified.R;
import net.pelronix.unified.activity.welcome.SelectMemberActivity;
import net.pelronix.unified.adapter.FoodAdapter;
import net.pelronix.unified.adapter.choice.WeekChoiceAdapter;
import net.pelronix.unified.model.event.DiePlanEvent;
import net.pelronix.unified.model.event.ReplaceFoodEvent;
import net.qiujuer.genius.kit.handler.Run;
import net.qiujuer.genius.kit.handler.runable.Action;
import net.qiujuer.italker.common.Constant;
import net.qiujuer.italker.common.app.Activity;
import net.qiujuer.italker.common.widget.PortraitView;
import net.qiujuer.italker.factory.data.DataSource;
import net.qiujuer.italker.factory.help.WorkHelper;
import net.qiujuer.italker.factory.model.DietplansResponse;
import net.qiujuer.italker.factory.model.entity.FoodItem;
import net.qiujuer.italker.factory.model.member.UserListModel;
import net.qiujuer.italker.factory.model.work.CycleListModel;
import net.qiujuer.italker.utils.CheckUtil;
import net.qiujuer.italker.utils.LogUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 膳食计划
 */
public class DietPlanNewActivity extends Activity {
    /**
     * Views below are filled by DietPlanNewActivity_ViewBinding and set back to null by its
     * unbind.
     */
    @BindView(R.id.llSelectMemView)
    LinearLayout llSelectMemView;
    @BindView(R.id.llMemberView)
    LinearLayout llMemberView;
    @BindView(R.id.im_portrait)
    PortraitView mPortrait; // 会员头像
    @BindView(R.id.memUsernameView)
    TextView memUsernameView; // 会员名字
    @BindView(R.id.memDescView)
    TextView memDescView; // 会员介绍
    @BindView(R.id.txtcycleView)
    TextView txtcycleView;
    @BindView(R.id.llRemarkView)
    LinearLayout llRemarkView;
    @BindView(R.id.remarkTitleView)
    TextView remarkTitleView;
    @BindView(R.id.remarkContentView)
    TextView remarkContentView;
    @BindView(R.id.energyTipView)
    TextView energyTipView;
    @BindView(R.id.weekRecyclerView)
    RecyclerView weekRecyclerView;
    @BindView(R.id.foodRecyclerView)
    RecyclerView foodRecyclerView;

    /**
     * Its selected position, 0 to 6, is used directly as the index into the plan's content list in
     * refreshFoods.
     */
    WeekChoiceAdapter weekChoiceAdapter;
    FoodAdapter foodAdapter;
    /**
     * Currently shown member; while null, refreshMemView shows the selection prompt and requetData
     * returns without a request.
     */
    UserListModel.ListBean memberBean;
    // 当前的饮食计划
    DietplansResponse currdietplansResponse;

    /**
     * Intent extra key for the member id string passed by the id overload of show.
     */
    private static final String ID = "ID";
    private static final String TOOL_ID = "TOOL_ID";
    private String id;

    /**
     * Puts only the id extra; initWidget copies a non-empty id into userId.
     */
    public static void show(Context context, String id) {
        Intent intent = new Intent(context, DietPlanNewActivity.class);
        intent.putExtra(ID, id);
        context.startActivity(intent);
    }

    /**
     * Passes the member as a Parcelable under "memberBean", read back in initArgs.
     */
    public static void show(Context context, UserListModel.ListBean bean) {
        Intent intent = new Intent(context, DietPlanNewActivity.class);
        intent.putExtra("memberBean", bean);
        context.startActivity(intent);
    }

    @Override
    protected boolean initArgs(Bundle bundle) {
        // The bundle is only null-checked; both values are read from getIntent(), and an empty id
        // string leaves id null.
        if (bundle != null) {
            if(CheckUtil.isNotEmpty(getIntent().getStringExtra(ID))){
                  this.id = getIntent().getStringExtra(ID);
            }
           memberBean = getIntent().getParcelableExtra("memberBean");
        }
        return super.initArgs(bundle);
    }

    @Override
    protected int getContentLayoutId() {

        return R.layout.activity_diet_plan_new;
    }

    /**
     * Built once by getCycleListSuccess and reused, so after one successful load the cycle list is
     * not fetched again; a failed load leaves it null and the next tap retries.
     */
    OptionsPickerView pickerView;

    @Override
    protected void initWidget() {
        super.initWidget();
        setTitleImage(R.mipmap.yinshijihua);
        // Must stay paired with the unregister in onDestroy so the bus drops its reference to this
        // activity.
        EventBus.getDefault().register(this); // 添加刷新页面的监听

        findViewById(R.id.im_title).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // 刷新会员信息
        refreshMemView();
        // Seven day cells, values 1 to 7, laid out as a single seven-column row.
        weekChoiceAdapter = new WeekChoiceAdapter(getList());
        weekRecyclerView.setLayoutManager(new GridLayoutManager(this,7));
        weekRecyclerView.setNestedScrollingEnabled(false);
        weekRecyclerView.setAdapter(weekChoiceAdapter);

        weekChoiceAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Tapping the already selected day does nothing, so the food list is not rebuilt
                // needlessly.
                if(weekChoiceAdapter.getSelected()==position){
                    return; //当前已是选中的，不需要更改
                }
                weekChoiceAdapter.setSelection(position);
                refreshFoods();
            }
        });
        // Starts on the first day, so refreshFoods shows content entry 0 once a plan arrives.
        weekChoiceAdapter.setSelection(0);

        foodAdapter = new FoodAdapter(new ArrayList<>());
        foodRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        foodRecyclerView.setNestedScrollingEnabled(false);
        foodRecyclerView.setAdapter(foodAdapter);
        foodAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Only the switchView child reacts; it opens SwitchFoodActivity with the tapped
                // food and the id of the plan currently held.
                if(view.getId()==R.id.switchView){ // 点击标签的时候
                   FoodItem item=foodAdapter.getItem(position);
                    // 替换当前的值
                    SwitchFoodActivity.show(DietPlanNewActivity.this,item,currdietplansResponse.getId());
                }
            }
        });
        // Both branches can run; if the intent carried a member and an id, userId ends as the id
        // and requetData is called twice.
        if(memberBean!=null){
            userId = memberBean.getId();
            refreshMemView();
            requetData(); // 拉取数据
        }
        if(CheckUtil.isNotEmpty(id)){
            LogUtil.getInstance().e("id"+id);
            userId=id; // 根据会员ID 来
            refreshMemView();
            requetData(); // 拉取数据
        }
    }

    /**
     * Request code 10000 with TYPE 1; the picked member is applied in onActivityResult.
     */
    @OnClick(R.id.llSelectMemView)
    public void llSelectMemViewClick() {
        Intent intent = new Intent(this, SelectMemberActivity.class);
        intent.putExtra("TYPE", 1);
        startActivityForResult(intent, 10000);
    }

    /**
     * Same request as the select prompt, used to change an already shown member.
     */
    @OnClick(R.id.switchMemberView)
    public void switchMemberViewClick() {
        Intent intent = new Intent(this, SelectMemberActivity.class);
        intent.putExtra("TYPE", 1);
        startActivityForResult(intent, 10000);
    }

    /**
     * userId is set by the member and id paths; requetData itself sends memberBean's id.
     */
    private String userId = "";
    /**
     * Empty until a cycle is picked or a plan reply carries one; while empty, requetData sends no
     * cycle_id.
     */
    private String cycleId = "";

    @OnClick(R.id.llcycleView)
    public void llcycleViewClick() {
       if (pickerView != null) {
            pickerView.show();
        } else {
            showLoadingDialog();
            WorkHelper.getCycleList(new HashMap<>(), new DataSource.Callback<CycleListModel>() {
                @Override
                public void onDataNotAvailable(final String strRes) {
                    // Callbacks are ignored after destruction, and UI work is posted to the main
                    // thread via Run.onUiAsync.
                    if (mIsDestroy) {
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
                    if (mIsDestroy) {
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

    @OnClick(R.id.llyinyangView)
    public void llyinyangViewClick() {
        // MNA needs both a member and a cycle; each missing one stops here with a toast.
        if (memberBean == null) {
            ToastUtils.showShort("请选择会员");
            return;
        }
        if (cycleId.equals("")) {
            ToastUtils.showShort("请选择周期");
            return;
        }
        MnaActivity.show(this, userId, cycleId);
    }

    @OnClick(R.id.llFoodPartView)
    public void llFoodPartViewClick() {
        FoodPartActivity.show(this);
    }

    // 一周七天
    List<Integer> getList() {
        // Returns [1, 2, 3, 4, 5, 6, 7], one value per day cell.
        List<Integer> list = new ArrayList<>();
        for (int i = 1; i <= 7; i++) {
            list.add(i);
        }
        return list;
    }

    // 占位的食物列表
    List<FoodItem> getFoods() {
        List<FoodItem> list = new ArrayList<>();
        list.add(new FoodItem());
        list.add(new FoodItem());
        list.add(new FoodItem());
        list.add(new FoodItem());
        list.add(new FoodItem());
        return list;
    }

    // 刷新会员展示数据
    protected void refreshMemView() {
        // Switches between the member card and the select prompt; an empty description is set to
        // "" so text from a previous member does not remain.
        if (memberBean != null) {
            llSelectMemView.setVisibility(View.GONE);
            llMemberView.setVisibility(View.VISIBLE);
            mPortrait.setup(Glide.with(this), Constant.imgUrl(memberBean.getUser_head()));
            memUsernameView.setText(memberBean.getUser_name());
            if (!TextUtils.isEmpty(memberBean.getDesc())) {
                memDescView.setText(memberBean.getDesc());
            } else {
                memDescView.setText("");
            }
        } else {
            llSelectMemView.setVisibility(View.VISIBLE);
            llMemberView.setVisibility(View.GONE);
        }
    }

    protected void refreshRemark() {
        // The remark panel shows only when a plan with a remarks object is held; a null or empty
        // title or body is shown as blank.
        if(currdietplansResponse!=null&&currdietplansResponse.getRemarks()!=null){
            llRemarkView.setVisibility(View.VISIBLE);
            DietplansResponse.Remark remark=currdietplansResponse.getRemarks();
            String remarkTitle=remark.getTitle();
            if(TextUtils.isEmpty(remarkTitle)){
                remarkTitle="";
            }
            String remarkContent=remark.getRemark();
            if(TextUtils.isEmpty(remarkContent)){
                remarkContent="";
            }
            remarkTitleView.setText(remarkTitle);
            remarkContentView.setText(remarkContent);

        }else{
            llRemarkView.setVisibility(View.GONE);
        }
    }
     protected void refreshFoods() {// 刷新菜单
         // With no plan held, the list is emptied and the energy tip hidden.
         if (currdietplansResponse == null) {
             foodAdapter.setNewInstance(new ArrayList<>());
             energyTipView.setVisibility(View.GONE);
         }else{
             List<DietplansResponse.ContentData> IcontentData=currdietplansResponse.getContent();
             if(IcontentData==null||IcontentData.isEmpty()){
                 energyTipView.setVisibility(View.GONE);
                 foodAdapter.setNewInstance(new ArrayList<>());
             }else{
                 // The day index chooses the content entry. Example: with 5 entries and the
                 // seventh day selected, pos 6 is not below 5, so the list is emptied and the tip
                 // hidden.
                 int pos=weekChoiceAdapter.getSelected();
                 if(pos<IcontentData.size()){
                     energyTipView.setVisibility(View.VISIBLE);
                     DietplansResponse.ContentData dt=IcontentData.get(pos);
                     List<FoodItem> mlist=dt.getData();
                     // A day with a null food list is shown as an empty list.
                     if(mlist==null){
                         mlist=new ArrayList<>();
                     }
                     foodAdapter.setNewInstance(mlist);
                     // The tip combines that day's energy value with the plan's creation time.
                     energyTipView.setText("成年人饮水1500-1700毫升/天，摄入糖不超过50克/天，最好控制在25克/天以下。全天摄入能量为"+dt.getEnergy()+"kcal,以下饮食计划与"+currdietplansResponse.getCreate_time()+"生成。");
                 }else{
                     energyTipView.setVisibility(View.GONE);
                     foodAdapter.setNewInstance(new ArrayList<>());
                 }

             }
         }
     }

    public void getCycleListSuccess(CycleListModel model) {
        // Holds each cycle's sub list, index-aligned with optionsItems, which gives the picker its
        // second column.
        ArrayList<List<CycleListModel.ListBean.SubBean>> optionsItems2 = new ArrayList<>();
        List<CycleListModel.ListBean> optionsItems = new ArrayList<>();

        optionsItems.addAll(model.getList());

        for (CycleListModel.ListBean cycleListModel : model.getList()) {
            optionsItems2.add(cycleListModel.getSub());
        }

        // Maps the picked pair to cycleId, shows "parent·sub" in txtcycleView, and refetches.
        pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String tx1 = optionsItems.get(options1).getPickerViewText();
                String tx2 = optionsItems2.get(options1).get(options2).getPickerViewText();
                // A sub entry with id 0 stands for the parent cycle. Example: options1 = 2 with a
                // sub id of 0 gives cycleId = the id of list entry 2; otherwise the sub entry's id
                // is used.
                if (optionsItems2.get(options1).get(options2).getId() == 0) {
                    cycleId = String.valueOf(model.getList().get(options1).getId());
                } else {
                    cycleId = String.valueOf(model.getList().get(options1).getSub().get(options2).getId());
                }
                txtcycleView.setText(String.format("%s·%s", tx1, tx2));
                requetData(); // 拉取数据
            }
        })
            .setSubmitColor(getResources().getColor(R.color.theme_color))
            .setCancelColor(getResources().getColor(R.color.theme_color))
            .setTitleBgColor(getResources().getColor(R.color.custom_text_bg_color))
            .setTextColorCenter(getResources().getColor(R.color.theme_color))
            .setTitleSize(18)
            .build();

        // Both lists are indexed by the first column, so the second column follows the chosen
        // cycle.
        pickerView.setPicker(optionsItems, optionsItems2);
        pickerView.show();
    }

    // 拉取饮食
    protected void requetData(){
        Map<String, Object> map = new HashMap<>();
        // No request is made without a member; user_id comes from memberBean, not from the userId
        // field.
        if (memberBean == null) {
            return;
        }
        map.put("user_id", memberBean.getId());
        if (!TextUtils.isEmpty(cycleId)) {
            map.put("cycle_id", cycleId);
        }
        LogUtil.getInstance().e("map" + map.toString());
        // Both callbacks dismiss this dialog, but only while the activity is not destroyed.
        showLoadingDialog();
        WorkHelper.getDietplans(map, new DataSource.Callback<DietplansResponse>() {
            @Override
            public void onDataNotAvailable(final String strRes) {
                Run.onUiAsync(() -> {
                if (mIsDestroy) {
                    return;
                }
                dismissLoadingDialog();
                 // On failure the held plan is dropped so the remark and foods from an earlier
                 // reply are cleared.
                 currdietplansResponse=null;
                 refreshRemark();
                 refreshFoods();
                });
            }

            @Override
            public void onDataLoaded(final DietplansResponse dietplansResponse) {
                Run.onUiAsync(() -> {
                if (mIsDestroy) {
                    return;
                }
                    dismissLoadingDialog();
                    LogUtil.getInstance().e(new Gson().toJson(dietplansResponse));
                    currdietplansResponse=dietplansResponse;
                    // A cycle in the reply replaces the picker text and cycleId, so later fetches
                    // ask for that same cycle.
                    if(currdietplansResponse.getCycle_id()!=null){
                        txtcycleView.setText(currdietplansResponse.getCycle_title());
                        cycleId=String.valueOf(currdietplansResponse.getCycle_id());
                    }
                    refreshRemark();
                    refreshFoods();
                });
            }
        });
    }

    // 选择会员回调
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a member picked through request 10000 with result_type 2 is applied; other results
        // are ignored.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 10000) {
                if (data != null) {
                    int type = data.getIntExtra("result_type", 0);
                    if (type == 2) {
                        UserListModel.ListBean selModelBean = data.getParcelableExtra("bean");
                        LogUtil.getInstance().e(new Gson().toJson(selModelBean));
                        memberBean = selModelBean;
                        userId = selModelBean.getId();
                        refreshMemView();
                        requetData(); // 拉取数据
                    }
                }
            }
        }
    }

    // 饮食计划的刷新
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void  onDiePlanEvent (DiePlanEvent event){// 刷新的数据
           // Runs on the main thread via ThreadMode.MAIN and refetches with the current member and
           // cycle.
           requetData(); // 拉取数据
    }
    // 食材替换的刷新
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void  onReplaceFoodEvent (ReplaceFoodEvent event){// 刷新的数据
        // Also refetches, so the list reflects a replaced food after this event.
        requetData(); // 拉取数据
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy so no event is delivered into a destroyed activity.
        EventBus.getDefault().unregister(this);

        super.onDestroy();
    }
}
