/*
 * Connects the activity's search box, refresh layout, list and empty-state layout to their views
 * and routes clicks on the commit view to commitViewClick; unbind nulls those fields and detaches
 * the click listener. Each lookup is required, so a layout lacking any of these ids fails during
 * binding.
 */
package net.pelronix.unified.activity.work.dev2;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import net.pelronix.unified.R;

public class ChoiceMuitlFoodActivity_ViewBinding implements Unbinder {
  private ChoiceMuitlFoodActivity target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View view7f0900d5;

  public ChoiceMuitlFoodActivity_ViewBinding(ChoiceMuitlFoodActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChoiceMuitlFoodActivity_ViewBinding(final ChoiceMuitlFoodActivity target, View source) {
    this.target = target;

    View view;
    target.foodView = Utils.findRequiredViewAsType(source, R.id.foodView, "field 'foodView'", EditText.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mLayEmpty = Utils.findRequiredViewAsType(source, R.id.lay_empty, "field 'mLayEmpty'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.commitView, "method 'commitViewClick'");
    view7f0900d5 = view;
    // The debouncing listener drops a click that arrives right after another, guarding against a
    // double commit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commitViewClick();
      }
    });
  }

  @Override
  public void unbind() {
    ChoiceMuitlFoodActivity target = this.target;
    // Calling unbind twice throws, since the target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.foodView = null;
    target.refreshLayout = null;
    target.mRecyclerView = null;
    target.mLayEmpty = null;

    view7f0900d5.setOnClickListener(null);
    view7f0900d5 = null;
  }
}
