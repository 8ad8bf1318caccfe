/*
 * Binds the sports library screen's two RecyclerViews and routes clicks on txt_add to onAddClick;
 * unbind reverses both. Every lookup searches the source view, so the layout must already be
 * inflated.
 */
package net.pelronix.unified.activity.work;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.pelronix.unified.R;

public class AddSportsLibraryActivity_ViewBinding implements Unbinder {
  private AddSportsLibraryActivity target;

  /**
   * Held so unbind can detach the listener it set.
   */
  private View txtAddView;

  public AddSportsLibraryActivity_ViewBinding(AddSportsLibraryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddSportsLibraryActivity_ViewBinding(final AddSportsLibraryActivity target,
      View source) {
    this.target = target;

    target.mRecyclerTwo = Utils.findRequiredViewAsType(source, R.id.recycler_view_two, "field 'mRecyclerTwo'", RecyclerView.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecycler'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.txt_add, "method 'onAddClick'");
    txtAddView = view;
    // The debouncing listener drops rapid repeated taps, so a double tap calls onAddClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddClick();
      }
    });
  }

  @Override
  public void unbind() {
    AddSportsLibraryActivity target = this.target;
    // Throws if unbind runs a second time, because the first run set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerTwo = null;
    target.mRecycler = null;

    // The anonymous listener keeps a reference to the activity, so removing it stops the view from
    // holding on to that activity.
    txtAddView.setOnClickListener(null);
    txtAddView = null;
  }
}
