/*
 * Connects FoodPartActivity's fields and commit button to views found under a root view. The
 * constructor looks up the total text view and the recycler view, requires the commit view to
 * exist, and routes its clicks to commitViewClick through a debouncing listener. unbind clears
 * those fields and the listener, and may run only once.
 */
package net.pelronix.unified.activity.work.dev2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.pelronix.unified.R;

public class FoodPartActivity_ViewBinding implements Unbinder {
  private FoodPartActivity target;

  private View view7f0900d5;

  @UiThread
  public FoodPartActivity_ViewBinding(FoodPartActivity target) {
    // The single-argument form searches from the activity window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FoodPartActivity_ViewBinding(final FoodPartActivity target, View source) {
    this.target = target;

    target.totalView = Utils.findRequiredViewAsType(source, R.id.totalView, "field 'totalView'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    View view;
    // The commit view is kept in a field only so that unbind can detach its click listener.
    view = Utils.findRequiredView(source, R.id.commitView, "method 'commitViewClick'");
    view7f0900d5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commitViewClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FoodPartActivity target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.totalView = null;
    target.recyclerView = null;

    view7f0900d5.setOnClickListener(null);
    view7f0900d5 = null;
  }
}
