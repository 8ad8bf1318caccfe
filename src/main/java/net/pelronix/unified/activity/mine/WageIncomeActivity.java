/*
 * Loads one month's wage record through the presenter, lets the user edit per-row class-hour and
 * sales discounts, recomputes the commission totals, and posts the edited record back. A second
 * request fills a two-series line chart. The load callback first writes the page-wide discount
 * fields. Their text watchers rebind the lists and schedule the 100 ms sums in the two handlers.
 * The callback then replaces both adapters' data, and a 200 ms runnable adds the resulting totals
 * to the base pay. Saving first pushes a pending class-hour edit through, checks three required
 * fields, and copies each row's stored discounts into the request.
 */
package net.pelronix.unified.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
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
import net.pelronix.unified.base.PresenteActivity;
import net.pelronix.unified.util.PickerViewUtil;
import net.pelronix.unified.util.StringUtil;
import net.pelronix.unified.weight.DetailsMarkerView;
import net.pelronix.unified.weight.chart.XAxisValueFormatter;
import net.pelronix.unified.weight.chart.YAxisValueFormatter;
import net.qiujuer.italker.adapter.CommonAdapter;
import net.qiujuer.italker.adapter.ListItemDecoration;
import net.qiujuer.italker.adapter.ViewHolder;
import net.qiujuer.italker.common.widget.adapter.TextWatcherAdapter;
import net.qiujuer.italker.factory.model.BaseModel;
import net.qiujuer.italker.factory.model.mine.MonthListModel;
import net.qiujuer.italker.factory.model.mine.WageModel;
import net.qiujuer.italker.factory.model.req.WageIncomeReqModel;
import net.qiujuer.italker.factory.presenter.mine.WageIncomeContract;
import net.qiujuer.italker.factory.presenter.mine.WageIncomePresenter;
import net.qiujuer.italker.utils.CheckUtil;
import net.qiujuer.italker.utils.DateUtil;
import net.qiujuer.italker.utils.LogUtil;
import net.qiujuer.italker.utils.ToastUitl;

/**
 * Screen for viewing and editing one month's wage: base pay, per-student class-hour commission,
 * sales commission, and a chart of monthly figures. Totals shown here come from the rows held in
 * the two adapters.
 */
public class WageIncomeActivity extends PresenteActivity<WageIncomeContract.Presenter> implements WageIncomeContract.View, OnChartValueSelectedListener {
    @BindView(R.id.line_chart)
    LineChart mLineChart;
    @BindView(R.id.recycler_view)
    RecyclerView mRecycler;
    @BindView(R.id.recycler_view_sale)
    RecyclerView mRecyclerSale;
    @BindView(R.id.txt_year)
    TextView mYear;
    @BindView(R.id.txt_month)
    TextView mMonth;
    @BindView(R.id.edit_price)
    EditText mPrice;
    @BindView(R.id.edit_sales_commission)
    TextView mSaleCommission;
    /**
     * Shows the class-hour commission, either as loaded or as summed by classCommissionHandler,
     * and is read back as class_day_money on save.
     */
    @BindView(R.id.edit_class_commission)
    TextView mClassCommission;
    /**
     * Page-wide class-hour discount fields. A change only rebinds the rows and re-sums them; each
     * row's price comes from that row's own discount strings.
     */
    @BindView(R.id.edit_cgk)
    TextView mEditCgk;
    @BindView(R.id.edit_tsk)
    TextView mEditTsk;
    @BindView(R.id.edit_zk)
    TextView mEditZk;
    @BindView(R.id.edit_zdy)
    TextView mEditZdy;
    @BindView(R.id.txt_total_count)
    TextView mTotalCount;
    @BindView(R.id.txt_total_price)
    TextView mTotalPrice;
    /**
     * Page-wide sales discount. getSalePrice falls back to it for any sales row whose own discount
     * is an empty string.
     */
    @BindView(R.id.txt_sale_price_discount)
    TextView mSalePriceDiscount;
    CommonAdapter<WageModel.WagesClassDayBean> mAdapter;
    CommonAdapter<WageModel.WagesSaleBean> mSaleAdapter;
    /**
     * Sent as wages_id on save; it keeps this initial value until a load replaces it with the
     * record's id.
     */
    private String wagesId = "1";
    //销售提成总金额
    private double saleCommissionTotal;
    //课时提成总金额
    private double classCommissionTotal;
    //总额
    private double total;

    /**
     * Sums every sales row's commission (getSalePrice, whether its column is drawn or not) into
     * saleCommissionTotal and the sales commission field. Posts come from the sale-discount
     * watcher, 100 ms later. On an empty list, saleCommissionTotal and the field keep their
     * previous values.
     */
    Handler saleCommissionHandler = new Handler() {
        // dispatchMessage is overridden, not handleMessage, so the sum runs both for queued
        // messages and when onSaveClick calls it directly to sum at once.
        @Override
        public void dispatchMessage(@NonNull Message msg) {
            // A local sum, separate from the total field that getWageIncomeSuccess fills.
            double total = 0;
            if (CheckUtil.isListNotEmpty(mSaleAdapter.getAllData())) {
                for (WageModel.WagesSaleBean data : mSaleAdapter.getAllData()) {
                    total += getSalePrice(data);
                }
                saleCommissionTotal = total;
                mSaleCommission.setText(StringUtil.DoubleToString(total));
            }
        }
    };

    /**
     * Sums the class-hour rows' prices into classCommissionTotal and the class commission field.
     * These rows' prices are set by the load and the editor listeners, not by convert.
     */
    Handler classCommissionHandler = new Handler() {
        // Also overrides dispatchMessage, so onSaveClick can run this sum at once rather than
        // waiting for the queue.
        @Override
        public void dispatchMessage(@NonNull Message msg) {
            double total = 0;
            if (CheckUtil.isListNotEmpty(mAdapter.getAllData())) {
                for (WageModel.WagesClassDayBean data : mAdapter.getAllData()) {
                    total += data.getPrice();
                }
                classCommissionTotal = total;
                mClassCommission.setText(StringUtil.DoubleToString(total));
            }
        }
    };


    /**
     * The chosen month as yyyy-MM-dd, taken from today or from the picker. It is sent as "date" to
     * both loads and to the save.
     */
    String dateTime = "";

    public static void show(Context context) {
        context.startActivity(new Intent(context, WageIncomeActivity.class));
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_wage_income;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        setTitleImage(R.mipmap.gongzishouru);

        // The chart's axes are set up before any month data can arrive, because setLineChartData
        // adjusts those same axis objects.
        initLineChart();

        //课时提成
        mAdapter = new CommonAdapter<WageModel.WagesClassDayBean>(this, R.layout.item_wage_income) {
            // Binds one teacher's class-hour row. A discount string that does not parse as a
            // number counts as 0.
            @Override
            protected void convert(final ViewHolder mHolder, final WageModel.WagesClassDayBean item, final int position) {

                // These four strings are both shown in the editors and kept on the item. The
                // numbers only fill the editors, while the income shown comes from item.getPrice.
                String scgkStr = item.getRoutineDiscount();
                String stskStr = item.getCharacteristicDiscount();
                String szkStr = item.getFreeLessonsDiscount();
                String szdyStr = item.getCustomDiscount();
                double cgkCommissions = parseDiscount(scgkStr);
                double tskCommissions = parseDiscount(stskStr);
                double zkCommissions = parseDiscount(szkStr);
                double zdyCommissions = parseDiscount(szdyStr);
                EditText cgkCommission = mHolder.getView(R.id.txt_cgk_commission);
                EditText tskCommission = mHolder.getView(R.id.txt_tsk_commission);
                EditText zkCommission = mHolder.getView(R.id.txt_zk_commission);
                EditText zdyCommission = mHolder.getView(R.id.txt_zdy_commission);
                TextView income = mHolder.getView(R.id.txt_income);
                mHolder.setText(R.id.txt_name, item.getUserName());

                LogUtil.getInstance().e("income:" + item.getPrice());

                // Only displays the stored price; convert never recomputes it, so the price
                // changes only on load or in the editor listeners below.
                income.setText(StringUtil.DoubleToString(item.getPrice()));

                mHolder.setText(R.id.txt_total_class_hours, (item.getTotalClassDay()));

                mHolder.setText(R.id.txt_cgk_class_count, String.valueOf(item.getRoutineAttendClass()));
                cgkCommission.setText(String.valueOf(cgkCommissions));
                mHolder.setText(R.id.txt_cgk_course_price, String.valueOf(item.getRoutineClassDayPrice()));

                mHolder.setText(R.id.txt_tsk_class_count, String.valueOf(item.getCharacteristicAttendClass()));
                tskCommission.setText(String.valueOf(tskCommissions));
                mHolder.setText(R.id.txt_tsk_course_price, String.valueOf(item.getCharacteristicClassDayPrice()));

                mHolder.setText(R.id.txt_zk_class_count, String.valueOf(item.getFreeLessonsAttendClass()));
                zkCommission.setText(String.valueOf(zkCommissions));
                mHolder.setText(R.id.txt_zk_course_price, String.valueOf(item.getFreeLessonsClassDayPrice()));

                mHolder.setText(R.id.txt_zdy_class_count, String.valueOf(item.getCustomAttendClass()));
                zdyCommission.setText(String.valueOf(zdyCommissions));
                mHolder.setText(R.id.txt_zdy_course_price, String.valueOf(item.getCustomClassDayPrice()));

                // setOnEditorActionListener replaces any earlier listener, so a recycled row view
                // acts only on the item bound last. An empty field is stored as "0". For example,
                // 10 routine classes at 40 with "50" typed give 10 * 50 * 40 / 100 = 200.
                cgkCommission.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                        if (CheckUtil.isNotEmpty(v.getText().toString())) {
                            item.setRoutineDiscount(v.getText().toString());
                        } else {
                            item.setRoutineDiscount("0");
                        }
                        double totalPrice = getTotalPrice(item);
                        item.setPrice(totalPrice);
                        // Rebinds just this row so its income text shows the new price; position
                        // is the one captured when the row was bound.
                        mAdapter.notifyItemChanged(position);
                        // The class commission field gets the sum of all rows, from
                        // classCommissionHandler.
                        classCommissionHandler.sendMessage(new Message());
                        // Returning false leaves the keyboard action's default handling to run as
                        // well.
                        return false;
                    }
                });

                // Same steps for the characteristic-class discount: store the text or "0",
                // recompute the row price, refresh the row, then re-sum.
                tskCommission.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                        if (CheckUtil.isNotEmpty(v.getText().toString())) {
                            item.setCharacteristicDiscount(v.getText().toString());
                        } else {
                            item.setCharacteristicDiscount("0");
                        }
                        double totalPrice = getTotalPrice(item);
                        item.setPrice(totalPrice);
                        mAdapter.notifyItemChanged(position);

                        classCommissionHandler.sendMessage(new Message());
                        return false;
                    }
                });

                // Same steps for the free-lessons discount.
                zkCommission.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                        if (CheckUtil.isNotEmpty(v.getText().toString())) {
                            item.setFreeLessonsDiscount(v.getText().toString());
                        } else {
                            item.setFreeLessonsDiscount("0");
                        }
                        double totalPrice = getTotalPrice(item);
                        item.setPrice(totalPrice);
                        mAdapter.notifyItemChanged(position);
                        classCommissionHandler.sendMessage(new Message());
                        return false;
                    }
                });

                // Same steps for the custom discount.
                zdyCommission.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                        if (CheckUtil.isNotEmpty(v.getText().toString())) {
                            item.setCustomDiscount(v.getText().toString());
                        } else {
                            item.setCustomDiscount("0");
                        }
                        double totalPrice = getTotalPrice(item);
                        item.setPrice(totalPrice);
                        mAdapter.notifyItemChanged(position);
                        classCommissionHandler.sendMessage(new Message());
                        return false;
                    }
                });

            }
        };
        // Returning 0 while the list is settling consumes none of an animated scroll, so flings
        // and smooth scrolls do not move this list; drag scrolling passes through.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this) {
            @Override
            public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
                if (mRecycler.getScrollState() == RecyclerView.SCROLL_STATE_SETTLING) {
                    return 0;
                }
                return super.scrollHorizontallyBy(dx, recycler, state);
            }
        };
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecycler.addItemDecoration(new ListItemDecoration(this));
        mRecycler.setLayoutManager(linearLayoutManager);
        mRecycler.setAdapter(mAdapter);

        //销售提成
        mSaleAdapter = new CommonAdapter<WageModel.WagesSaleBean>(this, R.layout.item_wage_income_sale) {
            @Override
            protected void convert(ViewHolder mHolder, WageModel.WagesSaleBean item, int position) {
                TextView name = mHolder.getView(R.id.txt_name);
                EditText commission = mHolder.getView(R.id.txt_commission);

                name.setText(item.getUserName());
                item.setPrice(getSalePrice(item));

                // Keeps this holder out of the recycle pool. The watcher added below captures this
                // item, so the row view is never handed to another item while carrying that
                // watcher.
                mHolder.setIsRecyclable(false);
                mHolder.setText(R.id.txt_sale, item.getMoney());
                // Shows the row's own discount, which may be empty even when the income uses the
                // page-wide fallback.
                mHolder.setText(R.id.txt_commission, item.getDiscount());
                mHolder.setText(R.id.txt_income, String.valueOf(item.getPrice()));
                mHolder.setText(R.id.txt_info, item.getRemark());

                name.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Shows a short toast for type 1 or 2; any other type shows nothing.
                        if(item.getType() == 1){
                            ToastUitl.showShort(WageIncomeActivity.this,"增加");
                        }else if(item.getType() == 2){
                            ToastUitl.showShort(WageIncomeActivity.this,"减少");
                        }
                    }
                });

                // Only stores the typed text on the item. The row income and the sales commission
                // field change on the next rebind and the next saleCommissionHandler run, and the
                // save sends this stored value.
                commission.addTextChangedListener(new TextWatcherAdapter() {
                    @Override
                    public void afterTextChanged(Editable s) {
                        super.afterTextChanged(s);
                        String discount = String.valueOf(s);
                        item.setDiscount(discount);
                    }
                });

            }
        };
        // Same settling rule as the class-hour list, checked against the sales list's own scroll
        // state.
        LinearLayoutManager saleLinearLayoutManager = new LinearLayoutManager(this) {
            @Override
            public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
                if (mRecyclerSale.getScrollState() == RecyclerView.SCROLL_STATE_SETTLING) {
                    return 0;
                }
                return super.scrollHorizontallyBy(dx, recycler, state);
            }
        };
        saleLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerSale.addItemDecoration(new ListItemDecoration(this));
        mRecyclerSale.setLayoutManager(saleLinearLayoutManager);
        mRecyclerSale.setAdapter(mSaleAdapter);

        //销售折扣监听
        mSalePriceDiscount.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                //发送一个定时器 去计算总金额
                mSaleAdapter.notifyDataSetChanged();
                // The 100 ms delay lets a load replace the sale list (later in the same call)
                // before saleCommissionHandler sums it.
                saleCommissionHandler.sendMessageDelayed(new Message(), 100);
            }
        });
        //常规课折扣监听
        mEditCgk.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                
                // convert does not set prices, so this rebind only refreshes the views; the
                // delayed sum then reads the prices already stored on the rows.
                mAdapter.notifyDataSetChanged();
                classCommissionHandler.sendMessageDelayed(new Message(), 100);
            }
        });
        //特色课折扣监听
        mEditTsk.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                mAdapter.notifyDataSetChanged();
                classCommissionHandler.sendMessageDelayed(new Message(), 100);
            }
        });
        //折扣课折扣监听
        mEditZk.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                mAdapter.notifyDataSetChanged();
                classCommissionHandler.sendMessageDelayed(new Message(), 100);
            }
        });
        //自定义折扣监听
        mEditZdy.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                mAdapter.notifyDataSetChanged();
                classCommissionHandler.sendMessageDelayed(new Message(), 100);
            }
        });


        // The first load uses today's date, and both requests run here: the wage record and the
        // month list for the chart.
        Date date = new Date();
        dateTime = DateUtil.date2Strtime(date, "yyyy-MM-dd");
        mYear.setText(DateUtil.timeStampYear(date));
        mMonth.setText(DateUtil.timeStampMonth(date));
        Map<String, Object> params = new HashMap<>();
        params.put("date", dateTime);
        mPresenter.getWageIncome(params);


        Map<String, Object> monthParams = new HashMap<>();
        monthParams.put("date", dateTime);
        LogUtil.getInstance().e(monthParams.toString());
        mPresenter.monthList(monthParams);

    }


    /**
     * The year text, the month text and the query icon all open the same year-month picker.
     */
    @OnClick({R.id.txt_year, R.id.txt_month, R.id.img_query})
    void onSelectDateClick() {
        PickerViewUtil.initYearMonthPicker(WageIncomeActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                dateTime = DateUtil.date2Strtime(date, "yyyy-MM-dd");
                mYear.setText(DateUtil.timeStampYear(date));
                mMonth.setText(DateUtil.timeStampMonth(date));
                Map<String, Object> params = new HashMap<>();
                params.put("date", dateTime);
                LogUtil.getInstance().e(params.toString());
                // Only the wage record is reloaded for the picked month; the chart keeps the month
                // list loaded at start.
                mPresenter.getWageIncome(params);

            }
        }).show();
    }

    @OnClick(R.id.save)
    void onSaveClick() {
        // The editor action runs the row's listener, which stores the typed discount and posts a
        // sum. Calling dispatchMessage right after does that sum now, so mClassCommission is
        // current when it is read below.
        View focused = getCurrentFocus();
        if (focused instanceof EditText && mRecycler.findContainingItemView(focused) != null) {
            ((EditText) focused).onEditorAction(EditorInfo.IME_ACTION_DONE);
            classCommissionHandler.dispatchMessage(new Message());
        }
        String basePay = mPrice.getText().toString();//基本工资
        String sale_money = mSaleCommission.getText().toString();//销售提成
        String class_day_money = mClassCommission.getText().toString();//课时提成

        // Checks run in this order, and the first empty field shows its toast and stops the save.
        if (CheckUtil.isEmpty(basePay)) {
            ToastUitl.showShort(this, "请输入基本工资");
            return;
        }
        if (CheckUtil.isEmpty(sale_money)) {
            ToastUitl.showShort(this, "请输入销售提成");
            return;
        }
        if (CheckUtil.isEmpty(class_day_money)) {
            ToastUitl.showShort(this, "请输入课时提成");
            return;
        }
        
        String cgkDiscount = mEditCgk.getText().toString();
        String tskDiscount = mEditTsk.getText().toString();
        String zkDiscount = mEditZk.getText().toString();
        String zdyDiscount = mEditZdy.getText().toString();
        
        String discount = mSalePriceDiscount.getText().toString();
        
        // Amounts come from the three text fields as shown, not from the double totals.
        WageIncomeReqModel wageIncomeReqModel = new WageIncomeReqModel();
        wageIncomeReqModel.setWages_id(wagesId);
        wageIncomeReqModel.setDate(dateTime);
        wageIncomeReqModel.setBase_pay(basePay);
        wageIncomeReqModel.setSale_money(sale_money);
        wageIncomeReqModel.setClass_day_money(class_day_money);
        
        List<WageIncomeReqModel.WagesSaleBean> wagesSaleBeanList = new ArrayList<>();
        List<WageIncomeReqModel.WagesClassDayBean> wagesClassDayBeans = new ArrayList<>();
        
        // Rows send the discounts stored on each item. A focused class-hour field's keyboard action
        // runs first, so a class-hour discount still being typed is included.
        if (CheckUtil.isListNotEmpty(mAdapter.getAllData())) {
            for (WageModel.WagesClassDayBean wagesClassDayBean : mAdapter.getAllData()) {
                WageIncomeReqModel.WagesClassDayBean wageOrderBean = new WageIncomeReqModel.WagesClassDayBean();
                wageOrderBean.setCharacteristic_discount(wagesClassDayBean.getCharacteristicDiscount());
                wageOrderBean.setCustom_discount(wagesClassDayBean.getCustomDiscount());
                wageOrderBean.setFree_lessons_discount(wagesClassDayBean.getFreeLessonsDiscount());
                wageOrderBean.setWages_class_day_id(wagesClassDayBean.getWagesClassDayId());
                wageOrderBean.setRoutine_discount(wagesClassDayBean.getRoutineDiscount());
                wagesClassDayBeans.add(wageOrderBean);
            }
        }
        if (CheckUtil.isListNotEmpty(mSaleAdapter.getAllData())) {
            for (WageModel.WagesSaleBean wagesSaleBean : mSaleAdapter.getAllData()) {
                WageIncomeReqModel.WagesSaleBean wagesSaleBean1 = new WageIncomeReqModel.WagesSaleBean();
                wagesSaleBean1.setDiscount(wagesSaleBean.getDiscount());
                wagesSaleBean1.setRemark(wagesSaleBean.getRemark());
                // The sale id is sent as a string.
                wagesSaleBean1.setWages_sale_id(String.valueOf(wagesSaleBean.getWagesSaleId()));
                wagesSaleBeanList.add(wagesSaleBean1);
            }
        }
        wageIncomeReqModel.setWages_class_day(wagesClassDayBeans);
        wageIncomeReqModel.setWages_sale(wagesSaleBeanList);
        mPresenter.addWages(wageIncomeReqModel);

    }


    @Override
    protected WageIncomeContract.Presenter initPresenter() {
        return new WageIncomePresenter(this);
    }

    @Override
    public void getWageIncomeSuccess(WageModel data) {
        dismissLoadingDialog();
        // A missing base pay counts as 0 in the total.
        double basePay = 0;
        if (CheckUtil.isNotEmpty(data.getBasePay())) {
            basePay = Double.parseDouble(data.getBasePay());
        }
        final double finalPay = basePay;
        // Created on the thread running this callback, so the runnable below runs on that thread's
        // looper.
        final Handler handler = new Handler();

        // Runs 200 ms later, after the 100 ms sums triggered by the setText calls below have
        // updated saleCommissionTotal and classCommissionTotal. Those sums read the lists replaced
        // further down in this same call. For example, saleCommissionTotal 100 +
        // classCommissionTotal 250 + base 3000 gives a total of 3350.
        handler.postDelayed(new Runnable() {
            public void run() {
                //求出总收入
                total = saleCommissionTotal + classCommissionTotal + finalPay;
                // The double is concatenated as is, so 3350 shows as "3350.0" inside the label.
                mTotalPrice.setText("总收入：" + total + "元");
            }
        }, 200);

        wagesId = String.valueOf(data.getWagesId());
        // Reset because the handlers leave the totals unchanged when a list is empty; an empty
        // list therefore adds 0 to the total.
        saleCommissionTotal = 0;
        classCommissionTotal = 0;
        //销售折扣
        mSalePriceDiscount.setText(data.getDiscount());
        //课时折扣
        mEditCgk.setText(data.getRoutineDiscount());
        mEditTsk.setText(data.getCharacteristicDiscount());
        mEditZk.setText(data.getFreeLessonsDiscount());
        mEditZdy.setText(data.getCustomDiscount());
        
        mPrice.setText(data.getBasePay());
        // These two loaded values stay visible only when the matching list is empty; otherwise the
        // delayed sums overwrite them. The 200 ms total uses the summed values, not these.
        mSaleCommission.setText(data.getSaleMoney());
        mClassCommission.setText(data.getClassDayMoney());

        mAdapter.clearData();
        if (CheckUtil.isListNotEmpty(data.getWagesClassDay())) {

            // Prices are computed here because convert only displays item.getPrice.
            for (int i = 0; i < data.getWagesClassDay().size(); i++) {
                double price = totalPriceData(data.getWagesClassDay().get(i));
                WageModel.WagesClassDayBean wagesClassDayBean = data.getWagesClassDay().get(i);
                wagesClassDayBean.setPrice(price);
            }
            mAdapter.addAllData(data.getWagesClassDay());
        }
        // A load with an empty list clears the previous rows, for both sales and class
        // hours.
        mSaleAdapter.clearData();
        if (CheckUtil.isListNotEmpty(data.getWagesSale())) {
            mSaleAdapter.addAllData(data.getWagesSale());
        }

    }

    /**
     * Same formula as getTotalPrice, with only the factors in a different order. A discount
     * string that does not parse as a number counts as 0.
     */
    private double totalPriceData(WageModel.WagesClassDayBean data) {
        String scgkStr = data.getRoutineDiscount();
        String stskStr = data.getCharacteristicDiscount();
        String szkStr = data.getFreeLessonsDiscount();
        String szdyStr = data.getCustomDiscount();
        double cgkCommissions = parseDiscount(scgkStr);
        double tskCommissions = parseDiscount(stskStr);
        double zkCommissions = parseDiscount(szkStr);
        double zdyCommissions = parseDiscount(szdyStr);
        //课时总金额
        return cgkCommissions * data.getRoutineAttendClass() * data.getRoutineClassDayPrice() / 100 +
                tskCommissions * data.getCharacteristicAttendClass() * data.getCharacteristicClassDayPrice() / 100 +
                zkCommissions * data.getFreeLessonsAttendClass() * data.getFreeLessonsClassDayPrice() / 100 +
                zdyCommissions * data.getCustomAttendClass() * data.getCustomClassDayPrice() / 100;
    }

    @Override
    public void addWagesSuccess(BaseModel data) {
        dismissLoadingDialog();
        ToastUitl.showShort(this, "保存成功");
        finish();
    }

    @Override
    public void monthListSuccess(MonthListModel data) {
        dismissLoadingDialog();
        if (data == null) {
            return;
        }
        if (CheckUtil.isListNotEmpty(data.getAvgList()) && CheckUtil.isListNotEmpty(data.getCountList())) {
            setLineChartData(data.getAvgList(), data.getCountList());
        }
    }

    /**
     * Base chart setup. setLineChartData later replaces the x and y formatters set here and
     * overrides the left axis minimum.
     */
    private void initLineChart() {
        mLineChart.setOnChartValueSelectedListener(this);
        mLineChart.getDescription().setEnabled(false);
        mLineChart.setBackgroundColor(Color.WHITE);

        XAxisValueFormatter xAxisValueFormatter = new XAxisValueFormatter();
        XAxis xAxis = mLineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(1f);
        xAxis.setValueFormatter(xAxisValueFormatter);

        YAxisValueFormatter yAxisValueFormatter = new YAxisValueFormatter();
        YAxis leftAxis = mLineChart.getAxisLeft();
        leftAxis.setLabelCount(8, false);
        leftAxis.setValueFormatter(yAxisValueFormatter);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setSpaceTop(15f);
        // The left axis starts at 0 until data arrives.
        leftAxis.setAxisMinimum(0f);

        YAxis rightAxis = mLineChart.getAxisRight();
        rightAxis.setEnabled(false);
    }

    /**
     * Plots both lists against their index, 0, 1, 2 and so on, as two lines. The x range and
     * labels follow the average list, while the y range spans the values of both lists.
     */
    private void setLineChartData(final List<MonthListModel.AvgListBean> avgListBeans, final List<MonthListModel.AvgListBean> countList) {


        List<Entry> avgEntries = new ArrayList<>();
        List<Entry> countEntries = new ArrayList<>();
        // Holds the values of both series together, so the y range below covers both lines.
        List<Float> floatList = new ArrayList<>();


        for (int i = 0; i < avgListBeans.size(); i++) {
            floatList.add(avgListBeans.get(i).getTotalPrice());
            avgEntries.add(new Entry(i, avgListBeans.get(i).getTotalPrice()));
        }
        for (int i = 0; i < countList.size(); i++) {
            floatList.add(countList.get(i).getTotalPrice());
            countEntries.add(new Entry(i, countList.get(i).getTotalPrice()));
        }

        XAxis xAxis = mLineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Forces exactly one label per average entry; for example, 12 entries give labels at 0
        // through 11.
        xAxis.setLabelCount(avgEntries.size(), true);
        xAxis.setGranularity(1f);
        xAxis.setAxisMaximum(avgEntries.size() - 1);
        xAxis.setAxisMinimum(0f);
        xAxis.setGridColor(Color.TRANSPARENT);
        xAxis.setLabelRotationAngle(45f);
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // An index outside the average list falls back to the first entry's time instead
                // of throwing.
                if (value < 0 || value >= avgListBeans.size()) {
                    return avgListBeans.get(0).getCreateTime();
                }
                return avgListBeans.get((int) value).getCreateTime();
            }
        });

        YAxis yAxis = mLineChart.getAxisLeft();
        // Pads the range by 5 on each side and never lets it fall below 0. For example, values
        // from 12 to 80 give an axis of 7 to 85, while a minimum of 3 gives a floor of 0.
        yAxis.setAxisMaximum(Collections.max(floatList) + 5f);
        yAxis.setAxisMinimum(Collections.min(floatList) >= 5 ? Collections.min(floatList) - 5f : 0f);
        yAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Going through the float's string form and rounding half-up to two places turns,
                // for example, 12.345 into 12.35 before the default formatting.
                BigDecimal b = new BigDecimal(String.valueOf(value));
                float f1 = b.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();//保留两位小数
                return super.getFormattedValue(f1);
            }
        });

        //折线
        LineDataSet avgSet = new LineDataSet(avgEntries, "");
        avgSet.setColor(getResources().getColor(R.color.theme_color));
        avgSet.setDrawCircles(true);
        avgSet.setCircleColor(getResources().getColor(R.color.theme_color));
        avgSet.setMode(LineDataSet.Mode.LINEAR);

        //折线
        LineDataSet countSet = new LineDataSet(countEntries, "");
        countSet.setColor(getResources().getColor(R.color.blue_500));
        countSet.setDrawCircles(true);
        countSet.setCircleColor(getResources().getColor(R.color.blue_500));
        countSet.setMode(LineDataSet.Mode.LINEAR);


        List<ILineDataSet> sets = new ArrayList<>();
        sets.add(avgSet);
        sets.add(countSet);

        LineData lineData = new LineData(sets);
        mLineChart.setData(lineData);

        mLineChart.invalidate();
        // The marker receives this chart's x axis, whose formatter is the date-label one set
        // above.
        DetailsMarkerView mv = new DetailsMarkerView(this, new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {


                return super.getFormattedValue(value);
            }
        }, xAxis);
        mv.setChartView(mLineChart);
        mLineChart.setMarker(mv);
    }

    /**
     * Selection needs no handling here.
     */
    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    @Override
    public void onNothingSelected() {

    }

    //课时提成
    public double getTotalPrice(WageModel.WagesClassDayBean wagesOrderBean) {
        //常规课课时学生课时
        double routineAttendClass = wagesOrderBean.getRoutineAttendClass();
        //常规课单课时价格
        double routineAttendClassPrice = wagesOrderBean.getRoutineClassDayPrice();
        //特色课课时学生课时
        double characteristicAttendClass = wagesOrderBean.getCharacteristicAttendClass();
        //特色课单课时价格
        double characteristicAttendClassPrice = wagesOrderBean.getCharacteristicClassDayPrice();
        //折扣课课时学生课时
        double discountAttendClass = wagesOrderBean.getFreeLessonsAttendClass();
        //折扣课单课时价格
        double discountAttendClassPrice = wagesOrderBean.getFreeLessonsClassDayPrice();
        //自定义课课时学生课时
        double customAttendClass = wagesOrderBean.getCustomAttendClass();
        //自定义课单课时价格
        double customAttendClassPrice = wagesOrderBean.getCustomClassDayPrice();
        //常规课提成折扣
        double routineDiscount = parseDiscount(wagesOrderBean.getRoutineDiscount());
        //特色课提成折扣
        double characteristicDiscount = parseDiscount(wagesOrderBean.getCharacteristicDiscount());
        //折扣课提成折扣
        double freeLessonsDiscount = parseDiscount(wagesOrderBean.getFreeLessonsDiscount());
        //自定义课提成折扣
        double customDiscount = parseDiscount(wagesOrderBean.getCustomDiscount());
        //计算课时提成
        return (routineAttendClass * routineDiscount * routineAttendClassPrice) / 100 +
                (characteristicAttendClass * characteristicDiscount * characteristicAttendClassPrice) / 100 +
                (discountAttendClass * freeLessonsDiscount * discountAttendClassPrice) / 100 +
                (customAttendClass * customDiscount * customAttendClassPrice) / 100;
    }

    // A class-hour discount that does not parse as a number, such as ".", counts as 0.
    private static double parseDiscount(String discount) {
        // Accepts any string Double.parseDouble accepts; for example, "7.5" gives 7.5.
        try {
            return Double.parseDouble(discount);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    //销售提成
    public double getSalePrice(WageModel.WagesSaleBean item) {
        // A row discount that is an empty string falls back to the page-wide sales discount, and
        // an empty fallback gives 0.
        String discount;
        if (item.getDiscount().equals("")) {
            discount = mSalePriceDiscount.getText().toString();
        } else {
            discount = item.getDiscount();
        }
        if (CheckUtil.isEmpty(discount)) {
            return 0;
        }
        double rate;
        try {
            rate = Double.parseDouble(discount);
        } catch (NumberFormatException e) {
            return 0;
        }
        // Commission is a percentage of the sale money; for example, money "2000" with discount
        // "5" gives 5 * 2000 / 100 = 100.
        return rate * Double.parseDouble(item.getMoney()) / 100;
    }

}
