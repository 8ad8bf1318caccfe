/*
 * Shows one user's monthly work plan read-only: totals, per-member sale and class targets, and
 * development channels. initWidget builds two RecyclerView adapters whose rows disable every
 * input, sets the date label to the current month followed by "-全月", and asks the presenter for
 * the plan with a map holding date and user_id. The presenter answers through getWorkPlanSuccess,
 * which refills both lists from the first plan in the reply. Tapping the date label opens a
 * three-column year/month/day picker that stores the chosen date and sends the same request again.
 * Because onResume calls initWidget, every resume rebuilds the adapters and fetches the current
 * month again.
 */
package net.pelronix.unified.activity.work;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import net.pelronix.unified.R;
import net.pelronix.unified.base.PresenteActivity;
import net.pelronix.unified.util.WxShareUtils;
import net.qiujuer.italker.adapter.CommonAdapter;
import net.qiujuer.italker.adapter.ViewHolder;
import net.qiujuer.italker.common.Constant;
import net.qiujuer.italker.common.widget.PortraitView;
import net.qiujuer.italker.factory.model.work.WorkPlanModel;
import net.qiujuer.italker.factory.presenter.work.WorkPlanContract;
import net.qiujuer.italker.factory.presenter.work.WorkPlanPresenter;
import net.qiujuer.italker.utils.CheckUtil;
import net.qiujuer.italker.utils.DateUtil;
import net.qiujuer.italker.utils.LogUtil;

public class WorkPlanActivity extends PresenteActivity<WorkPlanContract.Presenter> implements WorkPlanContract.View {
    @BindView(R.id.edit_sale_price)
    TextView mSalePrice;
    @BindView(R.id.edit_target)
    TextView mTarget;
    @BindView(R.id.edit_sale_target)
    TextView mSaleTarget;
    @BindView(R.id.edit_class_target)
    TextView mClassTarget;
    @BindView(R.id.edit_development_sale)
    TextView mDevSale;
    @BindView(R.id.edit_development_class)
    TextView mDevClass;
    @BindView(R.id.txt_select_start_date)
    TextView mStartDate;
    @BindView(R.id.recycler_view)
    RecyclerView mRecycler;
    @BindView(R.id.recycler_view_two)
    RecyclerView mRecyclerTwo;
    @BindView(R.id.lay_one)
    LinearLayout mLayOne;
    @BindView(R.id.lay_two)
    LinearLayout mLayTwo;

    CommonAdapter<WorkPlanModel.WorkPlanUserBean> mAdapter;
    CommonAdapter<WorkPlanModel.WorkPlanDevelopBean> mDevAdapter;
    /**
     * Start value only; initWidget always overwrites it with the DateUtil month string, so
     * afterwards only the picker callback and the next initWidget change it.
     */
    private String dateTime = Constant.getYear(0) + "-" + Constant.getMonth() + "-全月";
    /**
     * Sent as user_id in every request; initArgs replaces the empty default with the USER_ID
     * value, and Bundle.getString returns null when that key is absent.
     */
    private String userId = "";
    /**
     * Intent extra key written by show(Context, String) and read by initArgs; both sides must use
     * this constant for the id to arrive.
     */
    private static final String USER_ID = "USER_ID";

    public static void show(Context context) {
        context.startActivity(new Intent(context, WorkPlanActivity.class));
    }

    /**
     * Opens the plan for a given user by putting the id under USER_ID, where initArgs reads it
     * back before initWidget sends the first request.
     */
    public static void show(Context context, String user_id) {
        Intent intent = new Intent(context, WorkPlanActivity.class);
        intent.putExtra(USER_ID, user_id);
        context.startActivity(intent);
    }

    @Override
    protected boolean initArgs(Bundle bundle) {
        if (bundle != null) {
            userId = bundle.getString(USER_ID);
        }
        return super.initArgs(bundle);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        setTitleImage(R.mipmap.gongzuojihua);
        // mRightImg comes from the base activity; here it is made visible and wired to pass a
        // fixed page, title and text to WxShareUtils.shareWeb.
        mRightImg.setVisibility(View.VISIBLE);
        mRightImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WxShareUtils.shareWeb(WorkPlanActivity.this, "https://www.baidu.com/", "木梯管家", "这是一个测试内容");
            }
        });

        // Member rows show name, portrait loaded through Glide, remark, sale and class targets and
        // their consult values; every field is disabled and the remove icon hidden, so nothing can
        // be edited on this screen.
        mAdapter = new CommonAdapter<WorkPlanModel.WorkPlanUserBean>(this, R.layout.item_work_plan) {
            @Override
            protected void convert(ViewHolder mHolder, WorkPlanModel.WorkPlanUserBean bean, int position) {
                mHolder.setText(R.id.txt_select_member, bean.getUser_name());
                PortraitView portraitView = mHolder.getView(R.id.im_portrait);
                portraitView.setup(Glide.with(WorkPlanActivity.this), Constant.imgUrl(bean.getUser_head()));

                EditText editText = mHolder.getView(R.id.edit_content);
                EditText editSaleTarget = mHolder.getView(R.id.edit_sale_target);
                TextView editSaleValue = mHolder.getView(R.id.edit_sale_value);
                EditText editClassTarget = mHolder.getView(R.id.edit_class_target);
                TextView editClassValue = mHolder.getView(R.id.edit_class_value);
                mHolder.setVisible(R.id.im_reduce, false);
                editSaleTarget.setEnabled(false);
                editSaleValue.setEnabled(false);
                editClassTarget.setEnabled(false);
                editClassValue.setEnabled(false);
                editText.setEnabled(false);
                editText.setText(bean.getRemark());
                editSaleTarget.setText(bean.getSale());
                editSaleValue.setText(bean.getSale_consult());
                editClassTarget.setText(bean.getAttend_class());
                editClassValue.setText(bean.getAttend_class_consult());
            }
        };
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.setAdapter(mAdapter);

        // Development rows follow the same pattern: way, sale, count, class and remark are filled
        // in but their inputs are disabled and the remove icon hidden.
        mDevAdapter = new CommonAdapter<WorkPlanModel.WorkPlanDevelopBean>(this, R.layout.item_work_plan_dev) {
            @Override
            protected void convert(ViewHolder mHolder, WorkPlanModel.WorkPlanDevelopBean workPlanBean, int position) {
                mHolder.setText(R.id.txt_select_way, workPlanBean.getWay());
                EditText editDevSale = mHolder.getView(R.id.edit_dev_sale);
                EditText editDevNum = mHolder.getView(R.id.edit_dev_num);
                EditText editDevInclass = mHolder.getView(R.id.edit_dev_inclass);
                EditText editText = mHolder.getView(R.id.edit_content);
                mHolder.setVisible(R.id.im_reduce, false);
                editDevSale.setEnabled(false);
                editDevNum.setEnabled(false);
                editDevInclass.setEnabled(false);
                editText.setEnabled(false);

                editDevSale.setText(workPlanBean.getSale());
                editDevNum.setText(workPlanBean.getNum());
                editDevInclass.setText(workPlanBean.getAttend_class());
                editText.setText(workPlanBean.getRemark());
            }
        };
        mRecyclerTwo.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerTwo.setAdapter(mDevAdapter);

        // Replaces the field's initial value with the current month formatted as yyyy-MM followed
        // by "-全月", which is also what onResume falls back to each time.
        dateTime = String.format("%s-全月", DateUtil.getDateOnMonth("yyyy-MM"));

        mStartDate.setText(dateTime);
        // Both keys, date and user_id, are always present; the picker callback builds a map of the
        // same shape so the presenter sees one request format.
        Map<String, Object> map = new HashMap<>();
        map.put("date", dateTime);
        map.put("user_id", userId);
        LogUtil.getInstance().e(map.toString());
        // The presenter reports back through getWorkPlanSuccess, which clears and refills both
        // adapters.
        mPresenter.getWorkPlan(map);
    }


    @OnClick(R.id.txt_select_start_date)
    void onSelectDateClick() {
        ArrayList<String> optionItem1Items = new ArrayList<>();
        ArrayList<String> optionItem2Items = new ArrayList<>();
        ArrayList<String> optionItem3Items = new ArrayList<>();

        for (int i = 0; i < Constant.days.length; i++) {
            optionItem3Items.add(Constant.days[i]);
        }
        for (int i = 0; i < Constant.months.length; i++) {
            optionItem2Items.add(Constant.months[i]);
        }
        for (int i = 0; i < Constant.years.length; i++) {
            optionItem1Items.add(Constant.years[i]);
        }


        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String year = optionItem1Items.get(options1);
                String month = optionItem2Items.get(option2);
                String day = optionItem3Items.get(options3);
                // The three option values are indexes into the lists built above; the joined
                // "year-month-day" string replaces dateTime and the label before the new request
                // is sent.
                dateTime = String.format("%s-%s-%s", year, month, day);
                mStartDate.setText(dateTime);
                Map<String, Object> map = new HashMap<>();
                map.put("date", dateTime);
                map.put("user_id", userId);
                LogUtil.getInstance().e(map.toString());
                mPresenter.getWorkPlan(map);
            }
        })
                .setSubmitColor(getResources().getColor(R.color.theme_color))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.theme_color))//取消按钮文字颜色
                .setTitleBgColor(getResources().getColor(R.color.custom_text_bg_color))//标题背景颜色
                .setTextColorCenter(getResources().getColor(R.color.theme_color)) //设置选中项文字颜色
                .setTitleSize(18)
                .build();

        // Both columns stay on their first entry when the current year or month is not found in
        // the lists.
        int option1 = 0;
        int option2 = 0;

        for (int i = 0; i < optionItem1Items.size(); i++) {
            if (optionItem1Items.get(i).equals(Constant.getYear(0))) {
                option1 = i;
            }
        }
        for (int i = 0; i < optionItem2Items.size(); i++) {
            // The current month is zero-padded to two digits before comparing, so 3 becomes "03"
            // and 11 stays "11"; only two-digit list entries can match.
            String strMonth = Constant.getMonth() >= 10 ? Constant.getMonth() + "" : "0" + Constant.getMonth();

            if (optionItem2Items.get(i).equals(strMonth)) {
                option2 = i;
            }

        }
        // The day column always starts at index 0.
        pvOptions.setSelectOptions(option1, option2, 0);

        pvOptions.setNPicker(optionItem1Items, optionItem2Items, optionItem3Items);
        pvOptions.show();

    }

    @OnClick(R.id.txt_edit)
    void onEditClick() {
        // Coming back from AddWorkPlanActivity triggers onResume, which reloads the current
        // month's plan.
        AddWorkPlanActivity.show(this);
    }

    @Override
    protected WorkPlanContract.Presenter initPresenter() {
        return new WorkPlanPresenter(this);
    }

    @Override
    public void getWorkPlanSuccess(WorkPlanModel model) {
        dismissLoadingDialog();
        mSalePrice.setText(model.getTotal_sale());
        mTarget.setText(model.getTotal_attend_class());
        mAdapter.clearData();
        mDevAdapter.clearData();
        if (CheckUtil.isListNotEmpty(model.getList())) {
            mLayOne.setVisibility(View.VISIBLE);
            mLayTwo.setVisibility(View.VISIBLE);
            mSaleTarget.setText(model.getList().get(0).getWork_plan_user_sale());
            mClassTarget.setText(model.getList().get(0).getWork_plan_user_attend_class());
            mDevSale.setText(model.getList().get(0).getWork_plan_develop_sale());
            mDevClass.setText(model.getList().get(0).getWork_plan_develop_attend_class());
            mAdapter.addAllData(model.getList().get(0).getWork_plan_user());
            // The development adapter is filled only when that list has entries; otherwise it
            // stays empty after the clear above.
            if (CheckUtil.isListNotEmpty(model.getList().get(0).getWork_plan_develop())) {
                mDevAdapter.addAllData(model.getList().get(0).getWork_plan_develop());
            }
        } else {
            mLayOne.setVisibility(View.GONE);
            mLayTwo.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume rebuilds both adapters, sets the share listener again, resets dateTime to
        // the current month and sends a new request, so a date picked earlier is replaced by the
        // current month.
        initWidget();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_work_plan;
    }

}
