/*
 * Connects a FreeExerciseActivity to its layout with ButterKnife. The constructor fills the
 * activity's view fields by id, attaches a click listener to six views that forwards to the
 * activity's handler methods, and remembers each of those six views. unbind clears the same fields
 * and detaches the same listeners, so the two methods must stay in step when a view is added or
 * removed; the binding cannot be reused once unbound.
 */
package net.pelronix.unified.activity.work;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.pelronix.unified.R;

public class FreeExerciseActivity_ViewBinding implements Unbinder {
  private FreeExerciseActivity target;

  private View mDateView;

  private View mSelectMemberView;

  private View mCycleView;

  private View mSelectClassView;

  private View mSaveView;

  private View mAddActionView;

  public FreeExerciseActivity_ViewBinding(FreeExerciseActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be attached to
    // the window when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public FreeExerciseActivity_ViewBinding(final FreeExerciseActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws an exception that names the quoted field when the id is missing or
    // the view is of another type.
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.txt_select_date, "field 'mDate' and method 'onSelectDateClick'");
    target.mDate = Utils.castView(view, R.id.txt_select_date, "field 'mDate'", TextView.class);
    mDateView = view;
    // The debouncing listener skips a click that comes in while an earlier one is still pending,
    // so a double tap on the date view calls onSelectDateClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectDateClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_select_member, "field 'mSelectMember' and method 'onSelectMemberClick'");
    target.mSelectMember = Utils.castView(view, R.id.txt_select_member, "field 'mSelectMember'", TextView.class);
    mSelectMemberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectMemberClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_cycle, "field 'mCycle' and method 'onCycleClick'");
    target.mCycle = Utils.castView(view, R.id.txt_cycle, "field 'mCycle'", TextView.class);
    mCycleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCycleClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_select_class, "field 'mSelectClass' and method 'onSelectClassClick'");
    target.mSelectClass = Utils.castView(view, R.id.txt_select_class, "field 'mSelectClass'", TextView.class);
    mSelectClassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectClassClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_save, "field 'mSave' and method 'onSaveClick'");
    target.mSave = Utils.castView(view, R.id.txt_save, "field 'mSave'", TextView.class);
    mSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClick();
      }
    });
    // iv_add only gets a click handler and no activity field, so this binding's reference is the
    // only way unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.iv_add, "method 'onAddActionClick'");
    mAddActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddActionClick();
      }
    });
  }

  @Override
  public void unbind() {
    FreeExerciseActivity target = this.target;
    // A second unbind finds target null and throws, because the local copy is taken and the field
    // cleared before any other work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
    target.mDate = null;
    target.mSelectMember = null;
    target.mCycle = null;
    target.mSelectClass = null;
    target.mSave = null;

    // Each listener is removed before its view reference is dropped, since the listener objects
    // capture the activity.
    mDateView.setOnClickListener(null);
    mDateView = null;
    mSelectMemberView.setOnClickListener(null);
    mSelectMemberView = null;
    mCycleView.setOnClickListener(null);
    mCycleView = null;
    mSelectClassView.setOnClickListener(null);
    mSelectClassView = null;
    mSaveView.setOnClickListener(null);
    mSaveView = null;
    mAddActionView.setOnClickListener(null);
    mAddActionView = null;
  }
}
