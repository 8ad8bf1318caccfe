/*
 * Connects WorkFragment to its layout. The constructor looks up five views and stores them in the
 * fragment's fields. It then gives nine views a debouncing click listener that calls the matching
 * @OnClick method. Each of those nine views is kept in its own field so that unbind can detach
 * every listener and release every reference. unbind may run only once per binding.
 */
package net.pelronix.unified.frags.main;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;

import net.pelronix.unified.R;

public class WorkFragment_ViewBinding implements Unbinder {
  private WorkFragment target;

  private View view7f08010d;

  private View view7f08010f;

  private View view7f080112;

  private View view7f080111;

  private View view7f080113;

  private View view7f080110;

  private View view7f08030e;

  private View view7f080252;

  private View view7f0803bf;

  /**
   * findRequiredViewAsType and findRequiredView throw when the id is missing or the view has the
   * wrong type. The description string names the field or method in that error.
   */
  public WorkFragment_ViewBinding(final WorkFragment target, View source) {
    this.target = target;

    // One local variable is reused for each lookup; each found view is also copied into its field
    // so unbind can still reach it.
    View view;
    target.mCalendarLayout = Utils.findRequiredViewAsType(source, R.id.calendarLayout, "field 'mCalendarLayout'", CalendarLayout.class);
    target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'mCalendarView'", CalendarView.class);
    target.mMonth = Utils.findRequiredViewAsType(source, R.id.txt_month, "field 'mMonth'", TextView.class);
    target.mTextYear = Utils.findRequiredViewAsType(source, R.id.txt_year, "field 'mTextYear'", TextView.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.im_scan, "method 'onScanClick'");
    view7f08010d = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap opens the scanner only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onScanClick();
      }
    });
    // Share button, which calls onShareClick.
    view = Utils.findRequiredView(source, R.id.im_share, "method 'onShareClick'");
    view7f08010f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_work_plan, "method 'onWorkPlanClick'");
    view7f080112 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWorkPlanClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_work_record, "method 'onWorkRecordClick'");
    view7f080111 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWorkRecordClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_work_tool, "method 'onWorkToolClick'");
    view7f080113 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWorkToolClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_work_library, "method 'onWorkLibraryClick'");
    view7f080110 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWorkLibraryClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_in_class, "method 'onInClassClick'");
    view7f08030e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInClassClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_add_word, "method 'onAddWordClick'");
    view7f080252 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddWordClick();
      }
    });
    // Year label tap, which calls onClickYearClick to expand the calendar or open the year picker.
    view = Utils.findRequiredView(source, R.id.txt_click_year, "method 'onClickYearClick'");
    view7f0803bf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickYearClick();
      }
    });
  }

  @Override
  public void unbind() {
    WorkFragment target = this.target;
    // Clearing target right after this check makes a second unbind throw instead of calling
    // setOnClickListener on the null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCalendarLayout = null;
    target.mCalendarView = null;
    target.mMonth = null;
    target.mTextYear = null;
    target.mRecycler = null;

    // Detaching each listener stops a late click from calling into a fragment whose views are
    // gone.
    view7f08010d.setOnClickListener(null);
    view7f08010d = null;
    view7f08010f.setOnClickListener(null);
    view7f08010f = null;
    view7f080112.setOnClickListener(null);
    view7f080112 = null;
    view7f080111.setOnClickListener(null);
    view7f080111 = null;
    view7f080113.setOnClickListener(null);
    view7f080113 = null;
    view7f080110.setOnClickListener(null);
    view7f080110 = null;
    view7f08030e.setOnClickListener(null);
    view7f08030e = null;
    view7f080252.setOnClickListener(null);
    view7f080252 = null;
    view7f0803bf.setOnClickListener(null);
    view7f0803bf = null;
  }
}
