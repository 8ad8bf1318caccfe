/*
 * Shows a diet plan as four horizontal picture rows for breakfast, lunch, dinner and snacks, with
 * the plan's date and energy estimates. One of three show overloads starts it with extras that
 * initArgs copies into fields. initWidget builds one adapter per row and then calls requestData,
 * which sends user_id and id to the presenter. The presenter answers through getDietPlanSuccess,
 * which fills the rows, hides empty sections and calls totalNum to write the per-meal and total
 * kcal texts. A matching activity result or a cycle picker choice calls requestData again.
 */
package net.pelronix.unified.activity.work;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.pelronix.unified.R;
import net.pelronix.unified.activity.welcome.ShowLargerActivity;
import net.pelronix.unified.base.PresenteActivity;
import net.qiujuer.italker.adapter.CommonAdapter;
import net.qiujuer.italker.adapter.ListItemDecoration;
import net.qiujuer.italker.adapter.ViewHolder;
import net.qiujuer.italker.common.Constant;
import net.qiujuer.italker.factory.model.member.UserListModel;
import net.qiujuer.italker.factory.model.work.CycleListModel;
import net.qiujuer.italker.factory.model.work.DietPlanModel;
import net.qiujuer.italker.factory.model.work.GetToolModel;
import net.qiujuer.italker.factory.model.work.WorkWarehouseDetailModel;
import net.qiujuer.italker.factory.presenter.work.DietPlanContract;
import net.qiujuer.italker.factory.presenter.work.DietPlanPresenter;
import net.qiujuer.italker.utils.CheckUtil;
import net.qiujuer.italker.utils.LogUtil;

public class DietPlanActivity extends PresenteActivity<DietPlanContract.Presenter> implements DietPlanContract.View {

    @BindView(R.id.txt_date)
    TextView mDate;
    @BindView(R.id.txt_hot)
    TextView mHot;
    @BindView(R.id.txt_num)
    TextView mNum;
    @BindView(R.id.txt_num2)
    TextView mNum2;
    @BindView(R.id.txt_num3)
    TextView mNum3;
    @BindView(R.id.txt_num4)
    TextView mNum4;
    @BindView(R.id.recycler_view1)
    RecyclerView mRecycler1;
    @BindView(R.id.recycler_view2)
    RecyclerView mRecycler2;
    @BindView(R.id.recycler_view3)
    RecyclerView mRecycler3;
    @BindView(R.id.recycler_view4)
    RecyclerView mRecycler4;
    @BindView(R.id.line_view)
    LinearLayout mLineView;
    @BindView(R.id.line_view2)
    LinearLayout mLineView2;
    @BindView(R.id.line_view3)
    LinearLayout mLineView3;
    @BindView(R.id.line_view4)
    LinearLayout mLineView4;

    /**
     * Intent extra keys shared by the show overloads and initArgs; the writer and the reader must
     * use the same constant.
     */
    private static final String USER_ID = "USER_ID";
    private static final String ID = "ID";
    private static final String TOOL_ID = "TOOL_ID";
    private String id = "";
    private String user_id = "";
    CommonAdapter<DietPlanModel.ListBean> mAdapter;
    CommonAdapter<DietPlanModel.ListBean> mAdapter2;
    CommonAdapter<DietPlanModel.ListBean> mAdapter3;
    CommonAdapter<DietPlanModel.ListBean> mAdapter4;
    private WorkWarehouseDetailModel.ListBean.ValueBean valueBean;
    private WorkWarehouseDetailModel.ListBean.ValueBean valueBean2;
    private WorkWarehouseDetailModel.ListBean.ValueBean valueBean3;
    private WorkWarehouseDetailModel.ListBean.ValueBean valueBean4;
    /**
     * Shared scratch list used by all four rows' image click handlers; it is filled just before
     * launching the larger-image screen and emptied right after.
     */
    private ArrayList<WorkWarehouseDetailModel.ListBean.ValueBean> newList = new ArrayList<>();
    /**
     * Multiplier applied to every item's energy in totalNum; no shown code changes it from 1, so
     * each energy value is added as-is.
     */
    private int times = 1;
    /**
     * Per-meal kcal totals summed by totalNum; they are int, so fractional energies are cut off as
     * they accumulate.
     */
    private int breakfastEnergy = 0;
    private int lunchEnergy = 0;
    private int dinnerEnergy = 0;
    private int snackEnergy = 0;
    private String toolId = "";
    private int type = 1;

    /**
     * Starts the screen with both a user id and a plan id, the two values requestData sends.
     */
    public static void show(Context context, String user_id, String id) {
        final Intent intent = new Intent(context, DietPlanActivity.class);
        intent.putExtra(USER_ID, user_id);
        intent.putExtra(ID, id);
        context.startActivity(intent);
    }

    OptionsPickerView pickerView;

    /**
     * Starts the screen with only a plan id, so user_id keeps its empty default and is sent as "".
     */
    public static void show(Context context, String id) {
        final Intent intent = new Intent(context, DietPlanActivity.class);
        intent.putExtra(ID, id);
        context.startActivity(intent);
    }

    /**
     * Starts the screen with only a tool id; id and user_id stay empty, and requestData does not
     * send toolId.
     */
    public static void show(String toolId, Context context) {
        final Intent intent = new Intent(context, DietPlanActivity.class);
        intent.putExtra(TOOL_ID, toolId);
        context.startActivity(intent);
    }

    private List<DietPlanModel.ListBean> mList = new ArrayList<>();

    @Override
    protected boolean initArgs(Bundle bundle) {    //用于接受intent传递的数据
        if (bundle != null) {

            if (CheckUtil.isNotEmpty(getIntent().getStringExtra(USER_ID))) {
                user_id = getIntent().getStringExtra(USER_ID);
            }
            if (CheckUtil.isNotEmpty(getIntent().getStringExtra(ID))) {
                id = getIntent().getStringExtra(ID);
            }
            if (CheckUtil.isNotEmpty(getIntent().getStringExtra(TOOL_ID))) {
                toolId = getIntent().getStringExtra(TOOL_ID);
            }

        }
        return super.initArgs(bundle);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // The four adapters below share one item layout and differ only in which adapter their
        // click handler reads, so a change to the item binding must be made in all four.
        setTitleImage(R.mipmap.yinshijihua);
        //早餐
        mAdapter = new CommonAdapter<DietPlanModel.ListBean>(this, R.layout.item_diet_plan) {
            @Override
            protected void convert(ViewHolder mHolder, DietPlanModel.ListBean item, int position) {
                ImageView imageView = mHolder.getView(R.id.im_scan);
                TextView name = mHolder.getView(R.id.name);
                Glide.with(DietPlanActivity.this).load(Constant.imgUrl(item.getPic())).error(R.mipmap.shangchuanzhengshu).placeholder(R.mipmap.shangchuanzhengshu).into(imageView);
                name.setText(item.getName());

                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Builds one ValueBean per item in this row, in adapter order, so position
                        // indexes the tapped picture: with three breakfast items, tapping the
                        // second sends a three-picture list and position 1.
                        for (DietPlanModel.ListBean bean : mAdapter.getAllData()) {
                            valueBean = new WorkWarehouseDetailModel.ListBean.ValueBean(bean.getPic(), "", "", "","","");
                            newList.add(valueBean);
                        }
                        // newList is cleared straight after this call, so the next tap on any row
                        // starts from an empty list instead of appending to this one.
                        ShowLargerActivity.show(DietPlanActivity.this, newList, position, "99");
                        newList.clear();

                    }
                });
            }
        };
        // Each RecyclerView needs its own LayoutManager instance; the horizontal orientation lays
        // each meal's pictures out in a single row.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecycler1.addItemDecoration(new ListItemDecoration(this));
        mRecycler1.setLayoutManager(manager);
        mRecycler1.setAdapter(mAdapter);

        //午餐
        mAdapter2 = new CommonAdapter<DietPlanModel.ListBean>(this, R.layout.item_diet_plan) {
            @Override
            protected void convert(ViewHolder mHolder, DietPlanModel.ListBean item, int position) {
                ImageView imageView = mHolder.getView(R.id.im_scan);
                TextView name = mHolder.getView(R.id.name);
                Glide.with(DietPlanActivity.this).load(Constant.imgUrl(item.getPic())).error(R.mipmap.shangchuanzhengshu).placeholder(R.mipmap.shangchuanzhengshu).into(imageView);
                name.setText(item.getName());

                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        for (DietPlanModel.ListBean bean : mAdapter2.getAllData()) {
                            valueBean2 = new WorkWarehouseDetailModel.ListBean.ValueBean(bean.getPic(), "", "", "","","");
                            newList.add(valueBean2);
                        }
                        ShowLargerActivity.show(DietPlanActivity.this, newList, position, "99");
                        newList.clear();

                    }
                });
            }
        };
        LinearLayoutManager manager2 = new LinearLayoutManager(this);
        manager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecycler2.addItemDecoration(new ListItemDecoration(this));
        mRecycler2.setLayoutManager(manager2);
        mRecycler2.setAdapter(mAdapter2);

        //晚餐
        mAdapter3 = new CommonAdapter<DietPlanModel.ListBean>(this, R.layout.item_diet_plan) {
            @Override
            protected void convert(ViewHolder mHolder, DietPlanModel.ListBean item, int position) {
                ImageView imageView = mHolder.getView(R.id.im_scan);
                TextView name = mHolder.getView(R.id.name);
                Glide.with(DietPlanActivity.this).load(Constant.imgUrl(item.getPic())).error(R.mipmap.shangchuanzhengshu).placeholder(R.mipmap.shangchuanzhengshu).into(imageView);
                name.setText(item.getName());

                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        for (DietPlanModel.ListBean bean : mAdapter3.getAllData()) {
                            valueBean3 = new WorkWarehouseDetailModel.ListBean.ValueBean(bean.getPic(), "", "", "","","");
                            newList.add(valueBean3);
                        }
                        ShowLargerActivity.show(DietPlanActivity.this, newList, position, "99");
                        newList.clear();

                    }
                });
            }
        };
        LinearLayoutManager manager3 = new LinearLayoutManager(this);
        manager3.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecycler3.addItemDecoration(new ListItemDecoration(this));
        mRecycler3.setLayoutManager(manager3);
        mRecycler3.setAdapter(mAdapter3);

        //加餐
        mAdapter4 = new CommonAdapter<DietPlanModel.ListBean>(this, R.layout.item_diet_plan) {
            @Override
            protected void convert(ViewHolder mHolder, DietPlanModel.ListBean item, int position) {
                ImageView imageView = mHolder.getView(R.id.im_scan);
                TextView name = mHolder.getView(R.id.name);
                Glide.with(DietPlanActivity.this).load(Constant.imgUrl(item.getPic())).error(R.mipmap.shangchuanzhengshu).placeholder(R.mipmap.shangchuanzhengshu).into(imageView);
                name.setText(item.getName());

                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        for (DietPlanModel.ListBean bean : mAdapter4.getAllData()) {
                            valueBean4 = new WorkWarehouseDetailModel.ListBean.ValueBean(bean.getPic(), "", "", "","","");
                            newList.add(valueBean4);
                        }
                        ShowLargerActivity.show(DietPlanActivity.this, newList, position, "99");
                        newList.clear();

                    }
                });
            }
        };
        LinearLayoutManager manager4 = new LinearLayoutManager(this);
        manager4.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecycler4.addItemDecoration(new ListItemDecoration(this));
        mRecycler4.setLayoutManager(manager4);
        mRecycler4.setAdapter(mAdapter4);

        // Runs after all four adapters exist, because getDietPlanSuccess adds data to every one of
        // them.
        requestData();

    }

    @Override
    protected void requestData() {
        super.requestData();
        LogUtil.getInstance().e("id" + id + user_id);
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", user_id);
        map.put("id", id);
        mPresenter.getDietPlan(map);

    }

    @Override
    protected DietPlanContract.Presenter initPresenter() {
        return new DietPlanPresenter(this);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_diet_plan;
    }

    @Override
    public void getDietPlanSuccess(DietPlanModel model) {
        dismissLoadingDialog();
        LogUtil.getInstance().e(new Gson().toJson(model));
        mDate.setText(model.getDate());
        if (CheckUtil.isListNotEmpty(model.getBreakfast())) {
            mLineView.setVisibility(View.VISIBLE);
            mAdapter.addAllData(model.getBreakfast());
        } else {
            mLineView.setVisibility(View.GONE);
        }
        if (CheckUtil.isListNotEmpty(model.getLunch())) {
            mLineView2.setVisibility(View.VISIBLE);
            mAdapter2.addAllData(model.getLunch());
        } else {
            mLineView2.setVisibility(View.GONE);
        }
        if (CheckUtil.isListNotEmpty(model.getDinner())) {
            mLineView3.setVisibility(View.VISIBLE);
            mAdapter3.addAllData(model.getDinner());
        } else {
            mLineView3.setVisibility(View.GONE);
        }
        if (CheckUtil.isListNotEmpty(model.getSnack())) {
            mLineView4.setVisibility(View.VISIBLE);
            mAdapter4.addAllData(model.getSnack());
        } else {
            mLineView4.setVisibility(View.GONE);
        }
        // Energy is computed after the rows are filled and reads the same model lists, not the
        // adapters.
        totalNum(model);
    }

    //计算所有可摄入的能量
    private void totalNum(DietPlanModel model) {
        if (CheckUtil.isListNotEmpty(model.getBreakfast())) {
            for (int i = 0; i < model.getBreakfast().size(); i++) {
                if (CheckUtil.isNotEmpty(model.getBreakfast().get(i).getEnergy())) {
                    breakfastEnergy += times * Double.parseDouble(model.getBreakfast().get(i).getEnergy());
                }
            }
        }

        if (CheckUtil.isListNotEmpty(model.getLunch())) {
            for (int i = 0; i < model.getLunch().size(); i++) {
                if (CheckUtil.isNotEmpty(model.getLunch().get(i).getEnergy())) {
                    lunchEnergy += times * Double.parseDouble(model.getLunch().get(i).getEnergy());
                }
            }
        }

        if (CheckUtil.isListNotEmpty(model.getDinner())) {
            for (int i = 0; i < model.getDinner().size(); i++) {
                if (CheckUtil.isNotEmpty(model.getDinner().get(i).getEnergy())) {
                    dinnerEnergy += times * Double.parseDouble(model.getDinner().get(i).getEnergy());
                }
            }
        }

        if (CheckUtil.isListNotEmpty(model.getSnack())) {
            for (int i = 0; i < model.getSnack().size(); i++) {
                if (CheckUtil.isNotEmpty(model.getSnack().get(i).getEnergy())) {
                    snackEnergy += times * Double.parseDouble(model.getSnack().get(i).getEnergy());
                }
            }
        }
        // The headline figure is the sum of the four meal totals, for example 200+350+300+50
        // giving "900".
        mHot.setText(String.valueOf(breakfastEnergy + lunchEnergy + dinnerEnergy + snackEnergy));
        mNum.setText("早餐摄入量预估值为" + breakfastEnergy + "kcal");
        mNum2.setText("午餐摄入量预估值为" + lunchEnergy + "kcal");
        mNum3.setText("晚餐摄入量预估值为" + dinnerEnergy + "kcal");
        mNum4.setText("加餐摄入量预估值为" + snackEnergy + "kcal");
    }

    @Override
    public void getToolSuccess(GetToolModel model) {
        dismissLoadingDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only for request code 10000 with RESULT_OK and a result_type extra of 2; a
        // missing result_type reads as 0 and is ignored.
        if (resultCode == RESULT_OK && 10000 == requestCode) {
            if (data != null) {
                int result_type = data.getIntExtra("result_type", 0);
                if (result_type == 2) {
                    UserListModel.ListBean listBean = data.getParcelableExtra("bean");
                    requestData();
                }
            }
        }
    }

    @Override
    public void getCycleListSuccess(CycleListModel model) {
        dismissLoadingDialog();
        final ArrayList<List<CycleListModel.ListBean.SubBean>> optionItem2 = new ArrayList<>();
        final ArrayList<CycleListModel.ListBean> optionItem = new ArrayList<>();
        optionItem.addAll(model.getList());
        for (CycleListModel.ListBean bean : model.getList()) {
            optionItem2.add(bean.getSub());
        }

        pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                final String item = optionItem.get(options1).getPickerViewText();
                final String item2 = optionItem2.get(options1).get(options2).getPickerViewText();
                requestData();
            }
        })
                .setSubmitColor(getResources().getColor(R.color.theme_color))
                .setCancelColor(getResources().getColor(R.color.theme_color))
                .setTitleBgColor(getResources().getColor(R.color.custom_text_bg_color))
                .setTextColorCenter(getResources().getColor(R.color.theme_color))
                .setTitleSize(18)
                .build();
        // setPicker receives the first column and the per-cycle second columns, which stay
        // index-aligned because both were built from one pass over model.getList().
        pickerView.setPicker(optionItem, optionItem2);
        pickerView.show();
    }
}
