/*
 * Looks up four views of SwitchFoodActivity's layout (a pull-to-refresh layout, an empty-state
 * container, a list and a text input) and stores them in its fields, then nulls them again on
 * unbind. No click handlers are bound.
 */
package net.pelronix.unified.activity.work.dev2;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import net.pelronix.unified.R;

/**
 * Binds SwitchFoodActivity's refresh layout, empty view, food list and search box.
 */
public class SwitchFoodActivity_ViewBinding implements Unbinder {
  private SwitchFoodActivity target;

  public SwitchFoodActivity_ViewBinding(SwitchFoodActivity target) {
    // The lookups search the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SwitchFoodActivity_ViewBinding(final SwitchFoodActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has another type.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mLayEmpty = Utils.findRequiredViewAsType(source, R.id.lay_empty, "field 'mLayEmpty'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.foodView = Utils.findRequiredViewAsType(source, R.id.foodView, "field 'foodView'", EditText.class);
  }

  @Override
  public void unbind() {
    SwitchFoodActivity target = this.target;
    // A second unbind throws rather than clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.mLayEmpty = null;
    target.mRecyclerView = null;
    target.foodView = null;
  }
}
