/*
 * Binds the five annotated view fields of WorkArrangeActivity to views found by id under a root
 * view, which by default is the window's decor view, and clears them again in unbind. Each lookup
 * is required and typed, so a missing id or the wrong view class fails during construction, with
 * the field name in the message. unbind may run only once, because the second call finds target
 * already null and throws.
 */
package net.pelronix.unified.activity.mine;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;

import net.pelronix.unified.R;

public class WorkArrangeActivity_ViewBinding implements Unbinder {
  private WorkArrangeActivity target;

  public WorkArrangeActivity_ViewBinding(WorkArrangeActivity target) {
    // Searches the whole decor view of the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public WorkArrangeActivity_ViewBinding(WorkArrangeActivity target, View source) {
    this.target = target;

    target.mCalendarLayout = Utils.findRequiredViewAsType(source, R.id.calendarLayout, "field 'mCalendarLayout'", CalendarLayout.class);
    target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'mCalendarView'", CalendarView.class);
    target.mMonth = Utils.findRequiredViewAsType(source, R.id.txt_month, "field 'mMonth'", TextView.class);
    target.mTextYear = Utils.findRequiredViewAsType(source, R.id.txt_year, "field 'mTextYear'", TextView.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WorkArrangeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCalendarLayout = null;
    target.mCalendarView = null;
    target.mMonth = null;
    target.mTextYear = null;
    target.mRecycler = null;
  }
}
