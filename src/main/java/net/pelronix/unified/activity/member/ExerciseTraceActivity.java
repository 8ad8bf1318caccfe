/*
 * Shows a member's exercise trace: a line chart of six measured series, a table of recorded rows,
 * a list of photos, and the member's name, sex and portrait. initWidget builds both adapters and
 * the chart axes, then requestData asks the presenter for the trace by member id. The presenter
 * answers through getExerciseTraceSuccess, which fills the header fields, the table, the chart and
 * the photos. Tapping a table row past the header opens a confirm dialog that calls delPic;
 * delPicSuccess then removes the row remembered in delPos. The user fields saved on load gate and
 * feed the physical-test screen.
 */
package net.pelronix.unified.activity.member;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.google.gson.Gson;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.pelronix.unified.R;
import net.pelronix.unified.activity.welcome.ShowLargerTwoActivity;
import net.pelronix.unified.activity.work.PhysicalTestsActivity;
import net.pelronix.unified.base.PresenteActivity;
import net.pelronix.unified.util.WxShareUtils;
import net.pelronix.unified.weight.DetailsMarkerView;
import net.pelronix.unified.weight.chart.XAxisValueFormatter;
import net.pelronix.unified.weight.chart.YAxisValueFormatter;
import net.qiujuer.italker.adapter.CommonAdapter;
import net.qiujuer.italker.adapter.GridItemDecoration;
import net.qiujuer.italker.adapter.ViewHolder;
import net.qiujuer.italker.common.Constant;
import net.qiujuer.italker.common.util.ScreenUtil;
import net.qiujuer.italker.common.widget.BaseDialog;
import net.qiujuer.italker.common.widget.PortraitView;
import net.qiujuer.italker.common.widget.RoundImageView;
import net.qiujuer.italker.factory.model.BaseModel;
import net.qiujuer.italker.factory.model.member.ExerciseTraceModel;
import net.qiujuer.italker.factory.presenter.member.ExerciseTraceContract;
import net.qiujuer.italker.factory.presenter.member.ExerciseTracePresenter;
import net.qiujuer.italker.utils.CheckUtil;
import net.qiujuer.italker.utils.DisplayUtil;
import net.qiujuer.italker.utils.LogUtil;
import net.qiujuer.italker.utils.ToastUitl;

public class ExerciseTraceActivity extends PresenteActivity<ExerciseTraceContract.Presenter>
        implements ExerciseTraceContract.View, OnChartValueSelectedListener {

    /**
     * Intent extra key for the member id, written by show and read back in initArgs.
     */
    private static final String ID = "ID";
    private String id;

    /**
     * These three are filled only by getExerciseTraceSuccess; an empty userName means the trace
     * has not loaded, and onSelectDateClick refuses to continue in that case.
     */
    private String userName = "";
    private String userSex = "";
    private String userHead = "";

    @BindView(R.id.line_chart)
    LineChart mLineChart;
    @BindView(R.id.txt_select_date)
    TextView mSelectDate;
    @BindView(R.id.im_portrait)
    PortraitView mPortrait;
    @BindView(R.id.txt_name)
    TextView mName;
    @BindView(R.id.txt_sex)
    TextView mSex;
    @BindView(R.id.recycler_view)
    RecyclerView mRecy;
    @BindView(R.id.photoRecyclerView)
    RecyclerView mPhotoRecyclerView;


    /**
     * Row adapter: each item is a list of cell strings, and position 0 is always the header row.
     */
    CommonAdapter<List<String>> mAdapter;
    CommonAdapter<ExerciseTraceModel.WeightListBean> mPhotoAdapter;


    /**
     * The id string is the member id; it is later sent as user_id when loading the trace.
     */
    public static void show(Context context, String id) {
        Intent intent = new Intent(context, ExerciseTraceActivity.class);
        intent.putExtra(ExerciseTraceActivity.ID, id);
        context.startActivity(intent);
    }

    @Override
    protected boolean initArgs(Bundle bundle) {
        // The id comes from the launching intent, not from the bundle; the bundle check only
        // decides whether it is read.
        if (bundle != null) {
            id = getIntent().getStringExtra(ID);
        }
        return super.initArgs(bundle);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        setTitleImage(R.mipmap.duanlianhengji);
        // The right title image acts as a share button.
        mRightImg.setVisibility(View.VISIBLE);
        mRightImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WxShareUtils.shareWeb(ExerciseTraceActivity.this,
                        "https://www.baidu.com/",
                        "示例应用",
                        "这是一个测试内容");
            }
        });
        mSelectDate.setText("进行身体体测");
        // The chart starts with an empty data object and shows the no-data text until the trace
        // arrives.
        mLineChart.setData(new LineData());
        mLineChart.setNoDataText("你还没有记录哦～");

        mAdapter = new CommonAdapter<List<String>>(this, R.layout.item_exercise_trace) {
            @Override
            protected void convert(ViewHolder mHolder, List<String> item, final int position) {
                LinearLayout rowView = (LinearLayout)mHolder.getView(R.id.lay_container);
                // Row views are recycled, so cells from a previous bind are removed before
                // rebuilding; otherwise cells would pile up.
                rowView.removeAllViews();
                // the last element of a data row is its id, not a displayed cell
                String ids = item.get(item.size() - 1);
                // The header at position 0 is shown whole, while data rows drop their trailing id:
                // a five-element row shows four cells. The copy leaves the adapter's stored list
                // unchanged, because subList alone is only a view of it.
                if(position > 0)
                {
                    item = new ArrayList<>(item.subList(0, item.size() - 1));
                }
                LogUtil.getInstance().e(new Gson().toJson(item));
                for (int i = 0; i < item.size(); i++) {
                    TextView cell = new TextView(ExerciseTraceActivity.this);
                    cell.setText(item.get(i));
                    cell.setTextColor(getResources().getColor(R.color.white));
                    cell.setTextSize(12);
                    cell.setGravity(Gravity.CENTER);
                    cell.setPadding(0, DisplayUtil.dip2px(ExerciseTraceActivity.this,10),
                            0,DisplayUtil.dip2px(ExerciseTraceActivity.this,10));
                    // Every cell is a fixed 100dp wide, so a row grows wider with each extra cell.
                    ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(DisplayUtil.dip2px(ExerciseTraceActivity.this,100), ViewGroup.LayoutParams.WRAP_CONTENT);
                    cell.setLayoutParams(params);
                    rowView.addView(cell,params);

                }

                rowView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The header row cannot be deleted. delPos is recorded before the dialog
                        // opens so that delPicSuccess knows which row to drop.
                        if(position > 0)
                        {
                            LogUtil.getInstance().e("ids"+ids);
                            delPos = position;
                            showDelete(ids);
                        }
                    }
                });
            }
        };


        mRecy.addItemDecoration(new GridItemDecoration(this, R.color.grey_300));
        mRecy.setLayoutManager(new GridLayoutManager(this, 1));
        mRecy.setAdapter(mAdapter);


        mPhotoAdapter = new CommonAdapter<ExerciseTraceModel.WeightListBean>(this,
                R.layout.item_exercise_trace_image) {
            @Override
            protected void convert(ViewHolder mHolder, ExerciseTraceModel.WeightListBean item, final int position) {
                RoundImageView view = (RoundImageView) mHolder.getView(R.id.image);
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                // The width is the screen width minus 32dp and the height is set equal to it, so
                // each photo shows as a square.
                layoutParams.width = ScreenUtil.getScreenWidth() - DisplayUtil.dip2px(ExerciseTraceActivity.this, 32);
                layoutParams.height = layoutParams.width;
                view.setLayoutParams(layoutParams);
                Glide.with(ExerciseTraceActivity.this)
                        .load(Constant.uploadUrl(item.getValue()))
                        .error(R.mipmap.zhaopianship)
                        .into(view);

                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes a copy of all loaded photos, the tapped index and the member id
                        // to the enlarged view.
                        ShowLargerTwoActivity.show(ExerciseTraceActivity.this,
                                new ArrayList<>(mPhotoAdapter.getAllData()),
                                position, id);
                    }
                });

            }
        };
        // A vertical list, with one square photo per row.
        mPhotoRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mPhotoRecyclerView.setAdapter(mPhotoAdapter);
        //折线图
        initLineChart();

        // The request goes out only after the adapters and chart exist, because the success
        // callback writes into all of them.
        requestData();

    }

    /**
     * The id here is the row's trailing id, not the member id field; it is sent as user_id
     * together with type "1".
     */
    void showDelete(final String id)
    {
        final BaseDialog baseDialog = new BaseDialog(this) {
            @Override
            public int getLayoutResId() {
                return R.layout.dialog_delete;
            }
        };
        baseDialog.findViewById(R.id.txt_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baseDialog.dismiss();
            }
        });
        baseDialog.findViewById(R.id.txt_affirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes at once, but the row stays until the presenter reports success
                // through delPicSuccess.
                baseDialog.dismiss();
                Map<String, Object> map = new HashMap<>();
                map.put("user_id", id);
                map.put("type", "1");

                LogUtil.getInstance().e(map.toString());

                mPresenter.delPic(map);

            }
        });
        baseDialog.show();
    }

    @Override
    protected void requestData() {
        Map<String, Object> map = new ArrayMap<>();
        map.put("user_id", id);

        LogUtil.getInstance().e(map.toString());

        mPresenter.getExerciseTrace(map);
    }

    /**
     * Sets the chart defaults. setLineChartData later replaces the Y formatter every time, and
     * replaces the X formatter only when the first series has points; otherwise
     * XAxisValueFormatter stays. The Y minimum of 0 is overridden once any value exists.
     */
    private void initLineChart() {
        mLineChart.setOnChartValueSelectedListener(this);
        mLineChart.getDescription().setEnabled(false);
        mLineChart.setBackgroundColor(Color.WHITE);
        XAxisValueFormatter xAxisFormatter = new XAxisValueFormatter();
        XAxis xAxis = mLineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(1);
        xAxis.setValueFormatter(xAxisFormatter);

        YAxisValueFormatter yAxisFormatter = new YAxisValueFormatter();
        YAxis axisLeft = mLineChart.getAxisLeft();
        axisLeft.setLabelCount(8, false);
        axisLeft.setValueFormatter(yAxisFormatter);
        axisLeft.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        axisLeft.setSpaceTop(15f);
        axisLeft.setAxisMinimum(0);

        mLineChart.getAxisRight().setEnabled(false);
    }

    /**
     * Each point's x is its index in its own series, and its y is parsed from the value string, so
     * a non-numeric value throws NumberFormatException. Every value from all six series also goes
     * into totalMax, so one Y range fits them all.
     */
    private void setLineChartData(final ExerciseTraceModel model) {
        List<Entry> values1 = new ArrayList<>();
        List<Entry> values2 = new ArrayList<>();
        List<Entry> values3 = new ArrayList<>();
        List<Entry> values4 = new ArrayList<>();
        List<Entry> values5 = new ArrayList<>();
        List<Entry> values6 = new ArrayList<>();
        //最大值最小值
        List<Float> totalMax = new ArrayList<>();
        if (CheckUtil.isListNotEmpty(model.getLineChart1())) {
            for (int i = 0; i < model.getLineChart1().size(); i++) {
                totalMax.add(Float.valueOf(model.getLineChart1().get(i).getValue()));
                values1.add(new Entry(i, Float.parseFloat(model.getLineChart1().get(i).getValue())));
            }
        }

        if (CheckUtil.isListNotEmpty(model.getLineChart2())) {
            for (int i = 0; i < model.getLineChart2().size(); i++) {
                totalMax.add(Float.valueOf(model.getLineChart2().get(i).getValue()));
                values2.add(new Entry(i, Float.parseFloat(model.getLineChart2().get(i).getValue())));
            }
        }

        if (CheckUtil.isListNotEmpty(model.getLineChart3())) {
            for (int i = 0; i < model.getLineChart3().size(); i++) {
                totalMax.add(Float.valueOf(model.getLineChart3().get(i).getValue()));
                values3.add(new Entry(i, Float.parseFloat(model.getLineChart3().get(i).getValue())));
            }
        }
        if (CheckUtil.isListNotEmpty(model.getLineChart4())) {
            for (int i = 0; i < model.getLineChart4().size(); i++) {
                totalMax.add(Float.valueOf(model.getLineChart4().get(i).getValue()));
                values4.add(new Entry(i, Float.parseFloat(model.getLineChart4().get(i).getValue())));
            }
        }
        if (CheckUtil.isListNotEmpty(model.getLineChart5())) {
            for (int i = 0; i < model.getLineChart5().size(); i++) {
                totalMax.add(Float.valueOf(model.getLineChart5().get(i).getValue()));
                values5.add(new Entry(i, Float.parseFloat(model.getLineChart5().get(i).getValue())));
            }
        }
        if (CheckUtil.isListNotEmpty(model.getLineChart6())) {
            for (int i = 0; i < model.getLineChart6().size(); i++) {
                totalMax.add(Float.valueOf(model.getLineChart6().get(i).getValue()));
                values6.add(new Entry(i, Float.parseFloat(model.getLineChart6().get(i).getValue())));
            }
        }
        XAxis xAxis = mLineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // The X axis spans 0 to size-1 of the first series, with one forced label per point; four
        // weight readings give labels at 0, 1, 2 and 3.
        xAxis.setLabelCount(values1.size(), true);
        xAxis.setGranularity(1f);
        xAxis.setAxisMaximum(values1.size() - 1);
        xAxis.setAxisMinimum(0);
        xAxis.setGridColor(Color.TRANSPARENT);
        if (CheckUtil.isListNotEmpty(model.getLineChart1()))
            xAxis.setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    // Maps an index to the first series' create time; any index outside that
                    // series falls back to its first date.
                    if (value >= 0 && value < model.getLineChart1().size())
                        return model.getLineChart1().get((int) value).getCreateTime();
                    else
                        return model.getLineChart1().get(0).getCreateTime();
                }
            });
        //Y轴
        YAxis axisLeft = mLineChart.getAxisLeft();
        if (CheckUtil.isListNotEmpty(totalMax)) {
            // Pads the range by 5 on each side but never drops below 0. For values from 62.5 to 70
            // the axis runs from 57.5 to 75; if the smallest value is 3, the axis starts at 0.
            axisLeft.setAxisMaximum(Collections.max(totalMax) + 5);
            axisLeft.setAxisMinimum(Collections.min(totalMax) >= 5 ? Collections.min(totalMax) - 5 : 0);
        }
        axisLeft.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Going through String.valueOf keeps the float's short decimal form, then rounds
                // half-up to two places: 57.456 becomes 57.46.
                BigDecimal bigDecimal = new BigDecimal(String.valueOf(value));
                bigDecimal = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP);
                return super.getFormattedValue(bigDecimal.floatValue());
            }
        });
        LineDataSet set1 = new LineDataSet(values1, "体重");
        set1.setColor(getResources().getColor(R.color.theme_color));
        set1.setDrawCircles(false);
        set1.setMode(LineDataSet.Mode.LINEAR);

        LineDataSet set2 = new LineDataSet(values2, "BMI");
        set2.setDrawCircles(true);
        set2.setColor(getResources().getColor(R.color.green_300));
        set2.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);

        LineDataSet set3 = new LineDataSet(values3, "收缩压高压");
        set3.setDrawCircles(true);
        set3.setColor(getResources().getColor(R.color.yellow_300));
        set3.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);

        LineDataSet set4 = new LineDataSet(values4, "空腹血糖");
        set4.setDrawCircles(true);
        set4.setColor(getResources().getColor(R.color.orange_300));
        set4.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);

        LineDataSet set5 = new LineDataSet(values5, "餐后2小时血糖");
        set5.setDrawCircles(true);
        set5.setColor(getResources().getColor(R.color.cyan_300));
        set5.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);

        LineDataSet set6 = new LineDataSet(values6, "舒张压/低压");
        set6.setDrawCircles(true);
        set6.setColor(getResources().getColor(R.color.purple_300));
        set6.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);

        List<ILineDataSet> dataSets = new ArrayList<>();

        // The order in which sets are added fixes the legend order and pairs each label with its
        // color.
        dataSets.add(set1);
        dataSets.add(set2);
        dataSets.add(set3);
        dataSets.add(set4);
        dataSets.add(set5);
        dataSets.add(set6);

        LineData data = new LineData(dataSets);
        mLineChart.setData(data);

        mLineChart.invalidate();
        //点击显示的值
        DetailsMarkerView markerView = new DetailsMarkerView(this, new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return super.getFormattedValue(value);
            }
        }, xAxis);
        // Touch and double-tap zoom are turned off, so the chart stays static.
        mLineChart.setTouchEnabled(false);
        mLineChart.setDoubleTapToZoomEnabled(false);
        markerView.setChartView(mLineChart);
        mLineChart.setMarker(markerView);
    }

    @OnClick(R.id.txt_history)
    void onHistoryClick() {
        HistoryListActivity.show(this, id);
    }

    @OnClick(R.id.txt_select_date)
    void onSelectDateClick() {
        // The user name exists only after a successful load, so this blocks opening the test
        // screen before then.
        if (CheckUtil.isEmpty(userName)) {
            ToastUitl.showShort(this, "没有用户名");
            return;
        }
        PhysicalTestsActivity.show(this, "14", "身体测试", userName, userSex, userHead, id);
    }

    @Override
    protected ExerciseTraceContract.Presenter initPresenter() {
        return new ExerciseTracePresenter(this);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_exercise_trace;
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    @Override
    public void onNothingSelected() {

    }

    @Override
    public void getExerciseTraceSuccess(ExerciseTraceModel model) {
        dismissLoadingDialog();
        // The saved info feeds onSelectDateClick. A sex of "1" shows 男, and any other value,
        // including null, shows 女.
        if (model.getInfo() != null) {
            userName = model.getInfo().getUserName();
            userSex = model.getInfo().getSex();
            userHead = model.getInfo().getUserHead();
            mName.setText(model.getInfo().getUserName());
            mSex.setText("1".equals(model.getInfo().getSex()) ? "男" : "女");
            mPortrait.setup(Glide.with(this), Constant.imgUrl(model.getInfo().getUserHead()));
        }
        // The table is filled only when both the header and the rows are present. The header goes
        // first so it sits at position 0, which the row adapter treats as the header that cannot
        // be deleted.
        if (CheckUtil.isListNotEmpty(model.getHeader()) && CheckUtil.isListNotEmpty(model.getTableList())) {
            List<List<String>> tableList = new ArrayList<>();
            tableList.add(model.getHeader());
            tableList.addAll(model.getTableList());
            LogUtil.getInstance().e("tableList"+new Gson().toJson(tableList));
            mAdapter.addAllData(tableList);
        }


        // The old chart data is cleared before the new series are built.
        mLineChart.clear();
        setLineChartData(model);

        // Photos are cleared first, so an empty or missing pic list leaves the list empty instead
        // of stale.
        mPhotoAdapter.clearData();
        if (CheckUtil.isListNotEmpty(model.getPicList()))
            mPhotoAdapter.addAllData(model.getPicList());
    }

    /**
     * Adapter position of the row waiting to be deleted, set by a row click before the dialog
     * opens.
     */
    int delPos = 0;

    @Override
    public void delPicSuccess(BaseModel model) {
        dismissLoadingDialog();
        // Removes the row by the position saved at click time; the header at 0 is never chosen.
        mAdapter.removeData(delPos);
    }
}
