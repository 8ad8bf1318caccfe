/*
 * Shows one member's recharge and consumption screen: profile and balances, a list of existing
 * recharge records that can be edited or deleted, a two-line chart, and a form for a new recharge.
 * requestData sends two presenter requests keyed by the member id and the selected date. The
 * presenter answers through getUserConsumptionListSuccess, which fills the profile, balances and
 * records, and through userConsumptionSuccess, which fills the unit prices and the chart. Text
 * watchers set up in initCalculation keep the card total and the sales total in step as fields
 * change. onSaveClick checks the form, turns it into a request model and submits it; a successful
 * add closes the screen and a successful delete reloads both requests.
 */
package net.pelronix.unified.activity.member;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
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
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.pelronix.unified.R;
import net.pelronix.unified.activity.WebActivity;
import net.pelronix.unified.base.PresenteActivity;
import net.pelronix.unified.util.PickerViewUtil;
import net.pelronix.unified.weight.DetailsMarkerView;
import net.pelronix.unified.weight.chart.XAxisValueFormatter;
import net.pelronix.unified.weight.chart.YAxisValueFormatter;
import net.qiujuer.italker.adapter.CommonAdapter;
import net.qiujuer.italker.adapter.ViewHolder;
import net.qiujuer.italker.common.Constant;
import net.qiujuer.italker.common.widget.PortraitView;
import net.qiujuer.italker.common.widget.adapter.TextWatcherAdapter;
import net.qiujuer.italker.factory.model.BaseModel;
import net.qiujuer.italker.factory.model.member.UserConsumptionListModel;
import net.qiujuer.italker.factory.model.member.UserConsumptionModel;
import net.qiujuer.italker.factory.model.req.RechargeConsumptionReqModel;
import net.qiujuer.italker.factory.presenter.member.RechargeConsumptionContract;
import net.qiujuer.italker.factory.presenter.member.RechargeConsumptionPresenter;
import net.qiujuer.italker.utils.CheckUtil;
import net.qiujuer.italker.utils.DateUtil;
import net.qiujuer.italker.utils.LogUtil;
import net.qiujuer.italker.utils.ToastUitl;

/**
 * Acts as the presenter's view and as the chart's selection listener; the presenter comes from
 * initPresenter and is reached through mPresenter.
 */
public class RechargeConsumptionActivity extends PresenteActivity<RechargeConsumptionContract.Presenter>
        implements RechargeConsumptionContract.View, OnChartValueSelectedListener {
    /**
     * Intent extra key shared by show, which writes the member id, and initArgs, which reads it
     * back.
     */
    private static final String ID = "ID";
    @BindView(R.id.im_portrait)
    PortraitView mPortrait;
    @BindView(R.id.txt_name)
    TextView mName;
    @BindView(R.id.txt_sex)
    TextView mSex;
    @BindView(R.id.txt_desc)
    TextView mDesc;
    @BindView(R.id.line_chart)
    LineChart mLineChart;
    @BindView(R.id.txt_select_date)
    TextView mDate;
    @BindView(R.id.edit_cgk)
    EditText mCgk;
    @BindView(R.id.edit_cgk_inclass)
    EditText mCgkClass;
    @BindView(R.id.txt_kc_content)
    TextView mKcContent;
    @BindView(R.id.edit_cgk_discount)
    EditText mCgkDiscount;
    @BindView(R.id.edit_cgk_give)
    EditText mCgkGive;
    @BindView(R.id.edit_tsk)
    EditText mTsk;
    @BindView(R.id.edit_tsk_inclass)
    EditText mTskClass;
    @BindView(R.id.edit_tsk_discount)
    EditText mTskDiscount;
    @BindView(R.id.edit_tsk_give)
    EditText mTskGive;
    @BindView(R.id.edit_zdy)
    EditText mZdy;
    @BindView(R.id.edit_zdy_inclass)
    EditText mZdyClass;
    @BindView(R.id.edit_zdy_discount)
    EditText mZdyDiscount;
    @BindView(R.id.edit_zdy_give)
    EditText mZdyGive;
    @BindView(R.id.edit_card_sale)
    EditText mCardSale;
    @BindView(R.id.edit_card_give)
    EditText mCardGive;
    @BindView(R.id.txt_czk_content)
    TextView mCzkContent;
    @BindView(R.id.edit_card_total)
    TextView mCardTotal;
    @BindView(R.id.txt_total_sale_price)
    TextView mTotalSalePrice;

    @BindView(R.id.edit_price_one)
    TextView mPriceOne;
    @BindView(R.id.edit_give_one)
    TextView mGiveOne;
    @BindView(R.id.edit_price_two)
    TextView mPriceTwo;
    @BindView(R.id.edit_give_two)
    TextView mGiveTwo;
    @BindView(R.id.edit_price_three)
    TextView mPriceThree;
    @BindView(R.id.edit_give_three)
    TextView mGiveThree;
    @BindView(R.id.edit_price_four)
    TextView mPriceFour;
    @BindView(R.id.edit_give_four)
    TextView mGiveFour;

    @BindView(R.id.recycler_view)
    RecyclerView mRecy;
    /**
     * Holds the member's existing recharge records; it is cleared and refilled on every list
     * response.
     */
    CommonAdapter<UserConsumptionListModel.ListBean> mAdapter;
    /**
     * Member id taken from the launching intent; it is sent as user_id with every request and with
     * the submitted model.
     */
    private String id;
    /**
     * Last computed subtotal for the routine lesson row; the sales total line always shows the sum
     * of this and the two fields below.
     */
    private int cgkTotal = 0;
    private int tskTotal = 0;
    private int zdykTotal = 0;
    /**
     * Default query date: the current four-digit year followed by a fixed suffix, giving the same
     * three dash-separated parts that the date picker builds.
     */
    private String dateTime = DateUtil.date2Strtime(new Date(), "yyyy") + "-全年-全月";
    /**
     * Expiry date for the stored-value card mode, set by the date picker; while it stays empty,
     * onSaveClick refuses a card recharge.
     */
    private String czkDateTime = "";
    /**
     * Expiry date shared by all three lesson modes; while it stays empty, onSaveClick refuses any
     * lesson recharge.
     */
    private String kcDateTime = "";

    /**
     * Entry point for other screens; the id travels as an extra under ID and is read back in
     * initArgs.
     */
    public static void show(Context context, String id) {
        Intent intent = new Intent(context, RechargeConsumptionActivity.class);
        intent.putExtra(ID, id);
        context.startActivity(intent);
    }

    @Override
    protected boolean initArgs(Bundle bundle) {
        if (bundle != null) {
            // The id is read from the activity's own intent, not from the bundle passed in.
            id = getIntent().getStringExtra(ID);
        }
        return super.initArgs(bundle);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        setTitleImage(R.mipmap.chongzhixiaofei);
        // The date selector starts hidden, so requests use the default dateTime until the selector
        // is made visible.
        mDate.setVisibility(View.GONE);
        // Each row shows one record and has its own delete and edit handlers, which capture that
        // row's item and position.
        mAdapter = new CommonAdapter<UserConsumptionListModel.ListBean>(this, R.layout.item_recharge_consumption) {
            @Override
            protected void convert(ViewHolder mHolder, UserConsumptionListModel.ListBean item, int position) {
                mHolder.setText(R.id.txt_type, item.getCoach_name());
                mHolder.setText(R.id.txt_time, "截止日期为" + item.getCreate_time());
                mHolder.setText(R.id.txt_price, item.getText());
                mHolder.getView(R.id.txt_dele).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Deletion sends both the record id and the member id; the list is only
                        // refreshed when delUserConsumptionSuccess calls requestData.
                        Map<String, Object> map = new HashMap<>();
                        map.put("id", item.getId());
                        map.put("user_id", id);
                        LogUtil.getInstance().e(String.valueOf(map));
                        mPresenter.delUserConsumption(map);
                    }
                });
                mHolder.getView(R.id.txt_edit).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Editing lets the user pick a new date, sends it as end_time and updates
                        // the row at once, without waiting for the server.
                        PickerViewUtil.initYearMonthDayPicker(RechargeConsumptionActivity.this, new OnTimeSelectListener() {
                            @Override
                            public void onTimeSelect(Date date, View v) {
                                String dateString = DateUtil.date2Strtime(date, "yyyy-MM-dd");

                                Map<String, Object> map = new HashMap<>();
                                map.put("id", item.getId());
                                map.put("end_time", dateString);
                                mPresenter.editUserConsumption(map);
                                // The local item is changed so the row shows the new date
                                // immediately; if the server rejects it, the row keeps the new
                                // date until the next reload.
                                item.setCreate_time(dateString);
                                mAdapter.notifyItemChanged(position);
                            }
                        }).show();
                    }
                });
            }
        };
        mRecy.setLayoutManager(new LinearLayoutManager(this));
        mRecy.setAdapter(mAdapter);
        // The chart is configured before any data arrives, and the watchers are attached before
        // the first request; prices filled later by userConsumptionSuccess will then trigger the
        // subtotal watchers.
        initLineChart();
        initCalculation();
        mDate.setText(dateTime);
        requestData();
    }

    /**
     * Attaches watchers so that any edit to a related field recomputes a derived value: the two
     * card fields feed mCardTotal, and each lesson row's price, count and discount feed its
     * subtotal and the sales total.
     */
    void initCalculation() {
        mCardSale.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                // Card total is sale plus gift, for example 100 and 20 give 120; if only one is
                // filled its value is shown, and if both are empty the total reads "0". Both
                // fields must hold whole-number text for parseInt.
                String otherText = mCardGive.getText().toString();
                if (!CheckUtil.isEmpty(otherText) && !CheckUtil.isEmpty(s.toString())) {
                    int leftValue = Integer.parseInt(otherText);
                    int rightValue = Integer.parseInt(s.toString());
                    mCardTotal.setText(String.valueOf(leftValue + rightValue));
                } else if (CheckUtil.isNotEmpty(s.toString())) {
                    mCardTotal.setText(s.toString());
                } else if (CheckUtil.isNotEmpty(otherText)) {
                    mCardTotal.setText(otherText);
                } else {
                    mCardTotal.setText("0");
                }
            }
        });
        mCardGive.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                // Mirror of the sale watcher with the two fields swapped; both reach the same
                // total because the single-value branches only run when one side is empty.
                String otherText = mCardSale.getText().toString();
                if (!CheckUtil.isEmpty(otherText) && !CheckUtil.isEmpty(s.toString())) {
                    int leftValue = Integer.parseInt(otherText);
                    int rightValue = Integer.parseInt(s.toString());
                    mCardTotal.setText(String.valueOf(leftValue + rightValue));
                } else if (CheckUtil.isNotEmpty(otherText)) {
                    mCardTotal.setText(otherText);
                } else if (CheckUtil.isNotEmpty(s.toString())) {
                    mCardTotal.setText(s.toString());
                } else {
                    mCardTotal.setText("0");
                }
            }
        });
        mCgk.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                // Each watcher passes the field that changed from its Editable and reads the other
                // two from their views, so all three inputs are always current.
                cgkCalculation(s.toString(), mCgkDiscount.getText().toString(), mCgkClass.getText().toString());
            }
        });
        mCgkClass.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                cgkCalculation(mCgk.getText().toString(), mCgkDiscount.getText().toString(), s.toString());
            }
        });
        mCgkDiscount.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                cgkCalculation(mCgk.getText().toString(), s.toString(), mCgkClass.getText().toString());
            }
        });
        mTsk.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                tskCalculation(s.toString(), mTskDiscount.getText().toString(), mTskClass.getText().toString());
            }
        });
        mTskClass.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                tskCalculation(mTsk.getText().toString(), mTskDiscount.getText().toString(), s.toString());
            }
        });
        mTskDiscount.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                tskCalculation(mTsk.getText().toString(), s.toString(), mTskClass.getText().toString());
            }
        });
        mZdy.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                zdykCalculation(s.toString(), mZdyDiscount.getText().toString(), mZdyClass.getText().toString());
            }
        });
        mZdyClass.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                zdykCalculation(mZdy.getText().toString(), mZdyDiscount.getText().toString(), s.toString());
            }
        });
        mZdyDiscount.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                zdykCalculation(mZdy.getText().toString(), s.toString(), mZdyClass.getText().toString());
            }
        });
    }

    /**
     * Computes the routine lesson subtotal. Without a discount it is count times unit price, for
     * example 10 lessons at 150 give 1500. With a discount the discount replaces the price, for
     * example discount 120 and 10 lessons give 1200 whatever the price is. An empty count always
     * gives 0.
     */
    void cgkCalculation(String price, String discount, String number) {
        if (CheckUtil.isEmpty(discount)) {
            if (CheckUtil.isEmpty(price)) {
                cgkTotal = 0;
            } else {
                if (CheckUtil.isEmpty(number)) {
                    cgkTotal = 0;
                } else {
                    cgkTotal = Integer.parseInt(number) * Integer.parseInt(price);
                }
            }
        } else {
            if (CheckUtil.isEmpty(number)) {
                cgkTotal = 0;
            } else {
                cgkTotal = Integer.parseInt(discount) * Integer.parseInt(number);
            }
        }
        // The total is rebuilt from all three stored subtotals, so changing one row keeps the
        // other rows' last values.
        mTotalSalePrice.setText(String.format("总计(即销售额)：%s元", cgkTotal + tskTotal + zdykTotal));
    }

    /**
     * Same rules as cgkCalculation, applied to the characteristic lesson row and stored in
     * tskTotal.
     */
    void tskCalculation(String price, String discount, String number) {
        if (CheckUtil.isEmpty(discount)) {
            if (CheckUtil.isEmpty(price)) {
                tskTotal = 0;
            } else {
                if (CheckUtil.isEmpty(number)) {
                    tskTotal = 0;
                } else {
                    tskTotal = Integer.parseInt(number) * Integer.parseInt(price);
                }
            }
        } else {
            if (CheckUtil.isEmpty(number)) {
                tskTotal = 0;
            } else {
                tskTotal = Integer.parseInt(discount) * Integer.parseInt(number);
            }
        }
        mTotalSalePrice.setText(String.format("总计(即销售额)：%s元", cgkTotal + tskTotal + zdykTotal));
    }

    /**
     * Same rules as cgkCalculation, applied to the custom lesson row and stored in zdykTotal.
     */
    void zdykCalculation(String price, String discount, String number) {
        if (CheckUtil.isEmpty(discount)) {
            if (CheckUtil.isEmpty(price)) {
                zdykTotal = 0;
            } else {
                if (CheckUtil.isEmpty(number)) {
                    zdykTotal = 0;
                } else {
                    zdykTotal = Integer.parseInt(number) * Integer.parseInt(price);
                }
            }
        } else {
            if (CheckUtil.isEmpty(number)) {
                zdykTotal = 0;
            } else {
                zdykTotal = Integer.parseInt(discount) * Integer.parseInt(number);
            }
        }
        mTotalSalePrice.setText(String.format("总计(即销售额)：%s元", cgkTotal + tskTotal + zdykTotal));
    }

    @Override
    protected void requestData() {
        super.requestData();
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", id);
        map.put("date", dateTime);
        // Its response arrives in getUserConsumptionListSuccess.
        mPresenter.getUserConsumptionList(map);
        Map<String, Object> map1 = new HashMap<>();
        map1.put("user_id", id);
        map1.put("date",dateTime);
        LogUtil.getInstance().e(map.toString());
        // Its response arrives in userConsumptionSuccess and fills the prices and the chart.
        mPresenter.userConsumption(map);
    }

    @OnClick(R.id.txt_select_date)
    void onSelectDateClick() {
        // The three wheels are filled from fixed arrays in Constant, so each selected index maps
        // straight back to a string in the same list.
        ArrayList<String> optionItem = new ArrayList<>();//年份
        ArrayList<String> optionItem2 = new ArrayList<>();//月份
        ArrayList<String> optionItem3 = new ArrayList<>();//日
        for (int i = 0; i < Constant.days.length; i++) {
            optionItem3.add(Constant.days[i]);
        }
        for (int i = 0; i < Constant.months.length; i++) {
            optionItem2.add(Constant.months[i]);
        }
        for (int i = 0; i < Constant.years.length; i++) {
            optionItem.add(Constant.years[i]);
        }
        OptionsPickerView pvCustomTime = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String year = optionItem.get(options1);
                String month = optionItem2.get(options2);
                String day = optionItem3.get(options3);
                // Builds year-month-day from the chosen strings, shows it, then reloads both
                // requests for the new date.
                dateTime = String.format("%s-%s-%s", year, month, day);
                mDate.setText(dateTime);
                requestData();
            }
        }).setSubmitColor(getResources().getColor(R.color.theme_color))
                .setCancelColor(getResources().getColor(R.color.theme_color))
                .setTitleBgColor(getResources().getColor(R.color.custom_text_bg_color))
                .setTextColorCenter(getResources().getColor(R.color.theme_color)).setTitleSize(18)
                .build();
        pvCustomTime.setNPicker(optionItem, optionItem2, optionItem3);
        pvCustomTime.show();
    }

    @OnClick(R.id.txt_desc)
    void onEditClick() {
        // Opens the web page with the fixed value 5.
        WebActivity.show(this,5);
    }

    @OnClick(R.id.txt_submit)
    void onSaveClick() {
        List<RechargeConsumptionReqModel.DataBean> list = new ArrayList<>();
        String cgk = mCgk.getText().toString();
        String tsk = mTsk.getText().toString();
        String zdy = mZdy.getText().toString();
        String cardSale = mCardSale.getText().toString();
        String cardGive = mCardGive.getText().toString();
        String cardTotal = mCardTotal.getText().toString();
        if (CheckUtil.isEmpty(cgk)) {
            ToastUitl.showShort(this, "请输入常规课单价");
            return;
        }
        if (CheckUtil.isEmpty(tsk)) {
            ToastUitl.showShort(this, "请输入特色课单价");
            return;
        }
        if (CheckUtil.isEmpty(zdy)) {
            ToastUitl.showShort(this, "请输入自定义课单价");
            return;
        }
        // Card mode uses its own expiry date and sends the computed card total as discount_money.
        if (CheckUtil.isNotEmpty(cardSale)) {
            RechargeConsumptionReqModel.DataBean dataBean = new RechargeConsumptionReqModel.DataBean();
            dataBean.setNum(cardSale);
            dataBean.setEnd_time(czkDateTime);
            dataBean.setType(0);
            if (CheckUtil.isEmpty(czkDateTime)) {
                ToastUitl.showShort(this, "请选择储值卡模式截止日期");
                return;
            }
            dataBean.setEnd_time(czkDateTime);
            if (CheckUtil.isEmpty(cardGive)) {
                ToastUitl.showShort(this, "请输入储值卡赠送金额");
                return;
            }
            dataBean.setGive_num(cardGive);
            if (CheckUtil.isEmpty(cardTotal)) {
                ToastUitl.showShort(this, "请输入储值卡总计金额");
                return;
            }
            dataBean.setDiscount_money(cardTotal);
            list.add(dataBean);
        }
        String cgkClass = mCgkClass.getText().toString();
        String cgkGive = mCgkGive.getText().toString();
        String cgkDiscount = mCgkDiscount.getText().toString();
        // Every lesson mode shares kcDateTime, and an empty discount is sent as "0".
        if (CheckUtil.isNotEmpty(cgkClass)) {
            RechargeConsumptionReqModel.DataBean dataBean = new RechargeConsumptionReqModel.DataBean();
            dataBean.setNum(cgkClass);
            dataBean.setEnd_time(kcDateTime);
            dataBean.setType(1);
            if (CheckUtil.isEmpty(kcDateTime)) {
                ToastUitl.showShort(this, "请选择课程模式截止日期");
                return;
            }
            dataBean.setEnd_time(kcDateTime);
            if (CheckUtil.isEmpty(cgkGive)) {
                ToastUitl.showShort(this, "请输入常规课赠送节数");
                return;
            }
            dataBean.setGive_num(cgkGive);
            dataBean.setDiscount_money(CheckUtil.isEmpty(cgkDiscount) ? "0" : cgkDiscount);
            list.add(dataBean);
        }
        String tskClass = mTskClass.getText().toString();
        String tskGive = mTskGive.getText().toString();
        String tskDiscount = mTskDiscount.getText().toString();
        if (CheckUtil.isNotEmpty(tskClass)) {
            RechargeConsumptionReqModel.DataBean dataBean = new RechargeConsumptionReqModel.DataBean();
            dataBean.setNum(tskClass);
            dataBean.setEnd_time(kcDateTime);
            dataBean.setType(2);
            if (CheckUtil.isEmpty(kcDateTime)) {
                ToastUitl.showShort(this, "请选择课程模式截止日期");
                return;
            }
            if (CheckUtil.isEmpty(tskGive)) {
                ToastUitl.showShort(this, "请输入特色课赠送节数");
                return;
            }
            dataBean.setGive_num(tskGive);
            dataBean.setDiscount_money(CheckUtil.isEmpty(tskDiscount) ? "0" : tskDiscount);
            list.add(dataBean);
        }
        String zdyClass = mZdyClass.getText().toString();
        String zdyGive = mZdyGive.getText().toString();
        String zdyDiscount = mZdyDiscount.getText().toString();
        if (CheckUtil.isNotEmpty(zdyClass)) {
            RechargeConsumptionReqModel.DataBean dataBean = new RechargeConsumptionReqModel.DataBean();
            dataBean.setNum(zdyClass);
            dataBean.setType(3);
            dataBean.setEnd_time(kcDateTime);
            if (CheckUtil.isEmpty(kcDateTime)) {
                ToastUitl.showShort(this, "请选择课程模式截止日期");
                return;
            }
            if (CheckUtil.isEmpty(zdyGive)) {
                ToastUitl.showShort(this, "请输入自定义课赠送节数");
                return;
            }
            dataBean.setGive_num(zdyGive);
            dataBean.setDiscount_money(CheckUtil.isEmpty(zdyDiscount) ? "0" : zdyDiscount);
            list.add(dataBean);
        }

        // Refuses a submission where only the unit prices are filled and no mode was chosen.
        if (list.size() == 0) {
            ToastUitl.showShort(this, "请选择模式充值");
            return;
        }
        LogUtil.getInstance().e(list.toString());
        RechargeConsumptionReqModel requestModel = new RechargeConsumptionReqModel();
        // Unit prices go on the outer model and every chosen mode goes in the data list, all in
        // one request.
        requestModel.setUser_id(id);
        requestModel.setRoutine_price(cgk);
        requestModel.setCharacteristic_price(tsk);
        requestModel.setCustom_price(zdy);
        requestModel.setData(list);
        mPresenter.addUserConsumption(requestModel);
    }

    @Override
    protected RechargeConsumptionContract.Presenter initPresenter() {
        return new RechargeConsumptionPresenter(this);
    }

    @Override
    public void addUserConsumptionSuccess(BaseModel model) {
        dismissLoadingDialog();
        ToastUitl.showShort(this, "充值成功");

        // The screen closes on success, so the form never has to be reset.
        finish();
    }

    @Override
    public void editUserConsumptionSuccess(BaseModel model) {
        // No reload follows an edit, because the row was already updated locally when the date was
        // picked.
        dismissLoadingDialog();
        ToastUitl.showShort(this, "修改成功");

    }

    @Override
    public void delUserConsumptionSuccess(BaseModel model) {
        ToastUitl.showShort(this, "删除成功");

        // Reloading both requests rebuilds the list without the deleted row and refreshes balances
        // and chart.
        requestData();
    }

    @Override
    public void userConsumptionSuccess(UserConsumptionModel model) {
        dismissLoadingDialog();
        if (model != null) {
            // Setting these texts fires the price watchers, so the three subtotals and the sales
            // total are recomputed from the loaded prices.
            mCgk.setText(model.getroutinePrice());
            mTsk.setText(model.getcharacteristicPrice());
            mZdy.setText(model.getcustomPrice());
            // The chart is only redrawn when both series have data; setLineChartData needs both
            // lists non-empty for its axis range.
            if (CheckUtil.isListNotEmpty(model.getAvgList()) && CheckUtil.isListNotEmpty(model.getCountList())) {
                setLineChartData(model.getAvgList(), model.getCountList());
            }
        }
    }

    @OnClick(R.id.txt_czk_content)
    void onCzkContentClick() {
        // Stores the chosen card expiry date as yyyy-MM-dd and shows it; onSaveClick reads it only
        // when a card amount is entered.
        PickerViewUtil.initYearMonthDayPicker(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                czkDateTime = DateUtil.date2Strtime(date, "yyyy-MM-dd");
                mCzkContent.setText(String.format("截止日期：%s", czkDateTime));
            }
        }).show();
    }

    @OnClick(R.id.txt_kc_content)
    void onKcContentClick() {
        // Stores the shared lesson expiry date as yyyy-MM-dd; all three lesson modes in
        // onSaveClick use this one value.
        PickerViewUtil.initYearMonthDayPicker(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                kcDateTime = DateUtil.date2Strtime(date, "yyyy-MM-dd");
                mKcContent.setText(String.format("截止日期：%s", kcDateTime));
            }
        }).show();
    }

    @Override
    public void getUserConsumptionListSuccess(UserConsumptionListModel model) {
        dismissLoadingDialog();
        // Reads every field through model.getInfo(), so the response is expected to always carry
        // an info object.
        mDesc.setText(model.getInfo().getDesc());
        mPriceOne.setText(model.getInfo().getMoney());
        mGiveOne.setText(model.getInfo().getGive_money());
        mPriceTwo.setText(model.getInfo().getRoutine_num());
        mGiveTwo.setText(model.getInfo().getGive_routine_num());
        mPriceThree.setText(model.getInfo().getCharacteristic_num());
        mGiveThree.setText(model.getInfo().getGive_characteristic_num());
        mPriceFour.setText(model.getInfo().getCustom_num());
        mGiveFour.setText(model.getInfo().getGive_custom_num());
        mName.setText(model.getInfo().getUser_name());
        mPortrait.setup(Glide.with(this), Constant.imgUrl(model.getInfo().getUser_head()));
        // Only the gender value "1" shows the first label; any other value, including null, shows
        // the second.
        mSex.setText("1".equals(model.getInfo().getGender()) ? "男" : "女");
        // Clearing first means an empty list response leaves no stale records behind.
        mAdapter.clearData();
        if (CheckUtil.isListNotEmpty(model.getList())) {
            mAdapter.addAllData(model.getList());
        }
    }

    /**
     * Sets the chart's base look; the x formatter and the left axis range set here are replaced by
     * setLineChartData once data arrives.
     */
    private void initLineChart() {
        mLineChart.setOnChartValueSelectedListener(this);

        // no description text
        mLineChart.getDescription().setEnabled(false);
        mLineChart.setBackgroundColor(Color.WHITE);

        XAxisValueFormatter xFormatter = new XAxisValueFormatter();
        XAxis xAxis = mLineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(1f);
        xAxis.setValueFormatter(xFormatter);

        YAxisValueFormatter yFormatter = new YAxisValueFormatter();

        YAxis leftAxis = mLineChart.getAxisLeft();
        leftAxis.setLabelCount(8, false);
        leftAxis.setValueFormatter(yFormatter);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setSpaceTop(15f);
        leftAxis.setAxisMinimum(0f);

        YAxis rightAxis = mLineChart.getAxisRight();
        // Only the left axis shows values, so both series share one scale.
        rightAxis.setEnabled(false);
    }


    /**
     * Plots two series against the same index x axis: the first list as the lesson series, the
     * second as the card and package series. Labels come only from the first list, so the two
     * lists are expected to line up point by point. All values from both lists are gathered to set
     * one shared y range.
     */
    private void setLineChartData(List<UserConsumptionModel.AvgListBean> avgListBeans,
                                  List<UserConsumptionModel.AvgListBean> countList) {
        List<Entry> yAxisValues = new ArrayList<>();
        List<Entry> yAxisValues2 = new ArrayList<>();
        List<Float> list = new ArrayList<>();
        for (int i = 0; i < avgListBeans.size(); i++) {
            list.add(avgListBeans.get(i).getTotalPrice());
            Entry value = new Entry(i, avgListBeans.get(i).getTotalPrice());
            yAxisValues.add(value);
        }
        for (int i = 0; i < countList.size(); i++) {
            list.add(countList.get(i).getTotalPrice());
            Entry value = new Entry(i, countList.get(i).getTotalPrice());
            yAxisValues2.add(value);
        }

        XAxis xAxis = mLineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Forces one label per point of the first series and limits the axis to 0 through size
        // minus one, for example 0 to 11 for twelve points.
        xAxis.setLabelCount(yAxisValues.size(), true);
        xAxis.setGranularity(1f);
        xAxis.setAxisMaximum(yAxisValues.size() - 1);
        xAxis.setAxisMinimum(0);
        xAxis.setGridColor(Color.TRANSPARENT);
        xAxis.setLabelRotationAngle(45);
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Any index outside the first list falls back to its first label instead of
                // failing.
                if (value >= 0 && value < avgListBeans.size()) {
                    return avgListBeans.get((int) value).getCreateTime();
                }
                return avgListBeans.get(0).getCreateTime();
            }
        });

        YAxis leftAxis = mLineChart.getAxisLeft();
        // Pads the range by 5 on both sides but never below 0: values 3 to 40 give 0 to 45, and
        // values 12 to 40 give 7 to 45.
        leftAxis.setAxisMaximum(Collections.max(list) + 5);
        leftAxis.setAxisMinimum(Collections.min(list) >= 5 ? Collections.min(list) - 5 : 0);
        leftAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Goes through the value's string form so the rounding works on the digits shown,
                // for example 12.345 becomes 12.35, and then hands the rounded value to the base
                // formatter.
                BigDecimal bigDecimal = new BigDecimal(String.valueOf(value));

                //保留小数位，并且四舍五入
                float pDouble = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                return super.getFormattedValue(pDouble);
            }
        });

        //y轴的数据集合
        LineDataSet lineDataSet = new LineDataSet(yAxisValues, "课程模式");
        lineDataSet.setColor(getResources().getColor(R.color.theme_color));
        lineDataSet.setDrawCircles(true);//是否绘制显示圆点 如果不设置每一个点的具体位置只是一条线
        lineDataSet.setCircleColor(getResources().getColor(R.color.theme_color));
        lineDataSet.setMode(LineDataSet.Mode.LINEAR);//设置线条的类型

        LineDataSet lineDataSet2 = new LineDataSet(yAxisValues2, "储值卡模式/包课模式");
        lineDataSet2.setColor(getResources().getColor(R.color.blue_500));
        lineDataSet2.setDrawCircles(true);//是否绘制显示圆点 如果不设置每一个点的具体位置只是一条线
        lineDataSet2.setCircleColor(getResources().getColor(R.color.blue_500));
        lineDataSet2.setMode(LineDataSet.Mode.LINEAR);//设置线条的类型

        List<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(lineDataSet);
        dataSets.add(lineDataSet2);

        LineData data = new LineData(dataSets);
        // Data is set before the marker is attached; invalidate redraws the chart with the new
        // axes and series.
        mLineChart.setData(data);
        mLineChart.invalidate();

        ValueFormatter marValueFormatter = new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return super.getFormattedValue(value);
            }
        };

        // The marker gets the x axis, whose label formatter was replaced above, together with a
        // formatter that uses the base output.
        DetailsMarkerView mv = new DetailsMarkerView(this, marValueFormatter, xAxis);
        mv.setChartView(mLineChart);
        mLineChart.setMarker(mv);
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    @Override
    public void onNothingSelected() {

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_recharge_consumption;
    }
}
