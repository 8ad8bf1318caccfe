/*
 * Fills WageIncomeActivity's chart, two lists, year and month texts, wage input and the commission
 * and total text fields from views under the root. Taps on txt_year, txt_month and img_query go to
 * the same handler, and save calls onSaveClick. The four listener views are kept here so unbind
 * can detach them after nulling the fifteen fields. Every lookup is required, so each of these ids
 * must be in the layout.
 */
package net.pelronix.unified.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;

import net.pelronix.unified.R;

/**
 * Binds WageIncomeActivity's chart, lists and wage fields. The year, month and query views all open
 * the date picker.
 */
public class WageIncomeActivity_ViewBinding implements Unbinder {
  private WageIncomeActivity target;

  /**
   * One view per listener; three of them share the same target method, each with its own listener
   * instance.
   */
  private View txtYearView;
  private View txtMonthView;
  private View imgQueryView;
  private View saveView;

  public WageIncomeActivity_ViewBinding(WageIncomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WageIncomeActivity_ViewBinding(final WageIncomeActivity target, View source) {
    this.target = target;

    View view;
    target.mLineChart = Utils.findRequiredViewAsType(source, R.id.line_chart, "field 'mLineChart'", LineChart.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecycler'", RecyclerView.class);
    target.mRecyclerSale = Utils.findRequiredViewAsType(source, R.id.recycler_view_sale, "field 'mRecyclerSale'", RecyclerView.class);
    // txt_year and txt_month are both fields and click sources; img_query is only a click source
    // for the same handler.
    view = Utils.findRequiredView(source, R.id.txt_year, "field 'mYear' and method 'onSelectDateClick'");
    target.mYear = Utils.castView(view, R.id.txt_year, "field 'mYear'", TextView.class);
    txtYearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectDateClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_month, "field 'mMonth' and method 'onSelectDateClick'");
    target.mMonth = Utils.castView(view, R.id.txt_month, "field 'mMonth'", TextView.class);
    txtMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectDateClick();
      }
    });
    // mPrice is an EditText, while the other edit_ ids below are typed as TextView; an EditText
    // would still pass a TextView lookup, since EditText extends TextView.
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.edit_price, "field 'mPrice'", EditText.class);
    target.mSaleCommission = Utils.findRequiredViewAsType(source, R.id.edit_sales_commission, "field 'mSaleCommission'", TextView.class);
    target.mClassCommission = Utils.findRequiredViewAsType(source, R.id.edit_class_commission, "field 'mClassCommission'", TextView.class);
    target.mEditCgk = Utils.findRequiredViewAsType(source, R.id.edit_cgk, "field 'mEditCgk'", TextView.class);
    target.mEditTsk = Utils.findRequiredViewAsType(source, R.id.edit_tsk, "field 'mEditTsk'", TextView.class);
    target.mEditZk = Utils.findRequiredViewAsType(source, R.id.edit_zk, "field 'mEditZk'", TextView.class);
    target.mEditZdy = Utils.findRequiredViewAsType(source, R.id.edit_zdy, "field 'mEditZdy'", TextView.class);
    target.mTotalCount = Utils.findRequiredViewAsType(source, R.id.txt_total_count, "field 'mTotalCount'", TextView.class);
    target.mTotalPrice = Utils.findRequiredViewAsType(source, R.id.txt_total_price, "field 'mTotalPrice'", TextView.class);
    target.mSalePriceDiscount = Utils.findRequiredViewAsType(source, R.id.txt_sale_price_discount, "field 'mSalePriceDiscount'", TextView.class);
    // img_query has no activity field, so the binding holds it only for its listener.
    view = Utils.findRequiredView(source, R.id.img_query, "method 'onSelectDateClick'");
    imgQueryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectDateClick();
      }
    });
    // The save id has no field either; its taps go to onSaveClick.
    view = Utils.findRequiredView(source, R.id.save, "method 'onSaveClick'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClick();
      }
    });
  }

  @Override
  public void unbind() {
    WageIncomeActivity target = this.target;
    // A repeat unbind throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLineChart = null;
    target.mRecycler = null;
    target.mRecyclerSale = null;
    target.mYear = null;
    target.mMonth = null;
    target.mPrice = null;
    target.mSaleCommission = null;
    target.mClassCommission = null;
    target.mEditCgk = null;
    target.mEditTsk = null;
    target.mEditZk = null;
    target.mEditZdy = null;
    target.mTotalCount = null;
    target.mTotalPrice = null;
    target.mSalePriceDiscount = null;

    // Each listener is removed and its view reference dropped, after all fifteen fields have been
    // cleared.
    txtYearView.setOnClickListener(null);
    txtYearView = null;
    txtMonthView.setOnClickListener(null);
    txtMonthView = null;
    imgQueryView.setOnClickListener(null);
    imgQueryView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
