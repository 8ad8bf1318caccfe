/*
 * Binds ExerciseTraceActivity's annotated view fields from a view tree, and wires the select-date
 * and history views to their click methods through debounced listeners. The constructor must run
 * before the activity reads those fields. unbind reverses this once, clearing the fields and
 * detaching the listeners it attached.
 */
package net.pelronix.unified.activity.member;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;

import net.pelronix.unified.R;
import net.qiujuer.italker.common.widget.PortraitView;

public class ExerciseTraceActivity_ViewBinding implements Unbinder {
  private ExerciseTraceActivity target;

  private View selectDateView;
  private View historyView;

  public ExerciseTraceActivity_ViewBinding(ExerciseTraceActivity target) {
    // The one-argument form uses the window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  public ExerciseTraceActivity_ViewBinding(final ExerciseTraceActivity target, View source) {
    this.target = target;

    target.mLineChart = Utils.findRequiredViewAsType(source, R.id.line_chart, "field 'mLineChart'", LineChart.class);
    View view;
    // The select-date view is both a field and a click target, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.txt_select_date, "field 'mSelectDate' and method 'onSelectDateClick'");
    target.mSelectDate = Utils.castView(view, R.id.txt_select_date, "field 'mSelectDate'", TextView.class);
    // Kept so unbind can detach its listener.
    selectDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectDateClick();
      }
    });
    target.mPortrait = Utils.findRequiredViewAsType(source, R.id.im_portrait, "field 'mPortrait'", PortraitView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'mName'", TextView.class);
    target.mSex = Utils.findRequiredViewAsType(source, R.id.txt_sex, "field 'mSex'", TextView.class);
    target.mRecy = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecy'", RecyclerView.class);
    target.mPhotoRecyclerView = Utils.findRequiredViewAsType(source, R.id.photoRecyclerView, "field 'mPhotoRecyclerView'", RecyclerView.class);
    // The history view has no field; it is looked up only to attach its click listener.
    view = Utils.findRequiredView(source, R.id.txt_history, "method 'onHistoryClick'");
    historyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHistoryClick();
      }
    });
  }

  @Override
  public void unbind() {
    ExerciseTraceActivity target = this.target;
    // target is nulled before the fields are cleared, so a second call throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLineChart = null;
    target.mSelectDate = null;
    target.mPortrait = null;
    target.mName = null;
    target.mSex = null;
    target.mRecy = null;
    target.mPhotoRecyclerView = null;

    selectDateView.setOnClickListener(null);
    selectDateView = null;
    historyView.setOnClickListener(null);
    historyView = null;
  }
}
