/*
 * Connects WorkRecordActivity's view fields and click handlers to its layout: six summary
 * TextViews, a LineChart, several LinearLayouts, a description TextView and three clickable
 * TextViews for date, type and edit. Each clickable view is assigned to its activity field and
 * also kept in a private field of this binding so unbind can remove its listener. unbind nulls all
 * sixteen bound fields, detaches the three listeners and throws if the binding was already
 * cleared.
 */
package net.pelronix.unified.activity.work;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;

import net.pelronix.unified.R;

public class WorkRecordActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here marks the binding as already released.
   */
  private WorkRecordActivity target;

  private View view2131297436;

  private View view2131297494;

  private View view2131297324;

  public WorkRecordActivity_ViewBinding(WorkRecordActivity target) {
    // Uses the window's decor view as the lookup root, so the content layout must be set before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public WorkRecordActivity_ViewBinding(final WorkRecordActivity target, View source) {
    this.target = target;

    View view;
    target.mSaleTargetTotalCount = Utils.findRequiredViewAsType(source, R.id.txt_sale_target_total_count, "field 'mSaleTargetTotalCount'", TextView.class);
    target.mSaleTotalCount = Utils.findRequiredViewAsType(source, R.id.txt_sale_total_count, "field 'mSaleTotalCount'", TextView.class);
    target.mClassTargetTotalCount = Utils.findRequiredViewAsType(source, R.id.txt_in_class_target_total_count, "field 'mClassTargetTotalCount'", TextView.class);
    target.mClassTotalCount = Utils.findRequiredViewAsType(source, R.id.txt_in_class_total_count, "field 'mClassTotalCount'", TextView.class);
    target.mSalePricePercentage = Utils.findRequiredViewAsType(source, R.id.txt_sale_price_percentage, "field 'mSalePricePercentage'", TextView.class);
    target.mClassPercentage = Utils.findRequiredViewAsType(source, R.id.txt_class_percentage, "field 'mClassPercentage'", TextView.class);
    // The date view is looked up once and used both for the mDate field and for the
    // onSelectDateClick listener.
    view = Utils.findRequiredView(source, R.id.txt_select_date, "field 'mDate' and method 'onSelectDateClick'");
    target.mDate = Utils.castView(view, R.id.txt_select_date, "field 'mDate'", TextView.class);
    view2131297436 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectDateClick();
      }
    });
    // Unlike the date and edit handlers, onTypeClick receives the tapped view as its argument.
    view = Utils.findRequiredView(source, R.id.txt_type, "field 'mType' and method 'onTypeClick'");
    target.mType = Utils.castView(view, R.id.txt_type, "field 'mType'", TextView.class);
    view2131297494 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTypeClick(p0);
      }
    });
    // findRequiredViewAsType fails immediately when an id is missing from the layout or the view
    // has another type.
    target.mLineChart = Utils.findRequiredViewAsType(source, R.id.line_chart, "field 'mLineChart'", LineChart.class);
    // Both recycler_view ids are bound as LinearLayout, so the layout must declare LinearLayouts
    // under these ids or the cast fails.
    target.mRecyOne = Utils.findRequiredViewAsType(source, R.id.recycler_view_one, "field 'mRecyOne'", LinearLayout.class);
    target.mRecyTwo = Utils.findRequiredViewAsType(source, R.id.recycler_view_two, "field 'mRecyTwo'", LinearLayout.class);
    // The edit view is both stored in mtxtEdit and wired to onEditClick, so the activity can
    // change it as well as react to taps.
    view = Utils.findRequiredView(source, R.id.txt_edit, "field 'mtxtEdit' and method 'onEditClick'");
    target.mtxtEdit = Utils.castView(view, R.id.txt_edit, "field 'mtxtEdit'", TextView.class);
    view2131297324 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditClick();
      }
    });
    target.mInfo = Utils.findRequiredViewAsType(source, R.id.info, "field 'mInfo'", LinearLayout.class);
    target.mDesc = Utils.findRequiredViewAsType(source, R.id.txt_desc, "field 'mDesc'", TextView.class);
    target.mLayTwo = Utils.findRequiredViewAsType(source, R.id.lay_two, "field 'mLayTwo'", LinearLayout.class);
    target.mLayOne = Utils.findRequiredViewAsType(source, R.id.lay_one, "field 'mLayOne'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WorkRecordActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSaleTargetTotalCount = null;
    target.mSaleTotalCount = null;
    target.mClassTargetTotalCount = null;
    target.mClassTotalCount = null;
    target.mSalePricePercentage = null;
    target.mClassPercentage = null;
    target.mDate = null;
    target.mType = null;
    target.mLineChart = null;
    target.mRecyOne = null;
    target.mRecyTwo = null;
    target.mtxtEdit = null;
    target.mInfo = null;
    target.mDesc = null;
    target.mLayTwo = null;
    target.mLayOne = null;

    // Each stored clickable view loses its listener before the reference is dropped, so no handler
    // can reach the released activity.
    view2131297436.setOnClickListener(null);
    view2131297436 = null;
    view2131297494.setOnClickListener(null);
    view2131297494 = null;
    view2131297324.setOnClickListener(null);
    view2131297324 = null;
  }
}
