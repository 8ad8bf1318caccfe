/*
 * Binds the module picker's RecyclerView to the activity field and clears it again in unbind,
 * which may run only once.
 */
package net.pelronix.unified.activity.work;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.pelronix.unified.R;

public class AddModuleActivity_ViewBinding implements Unbinder {
  private AddModuleActivity target;

  public AddModuleActivity_ViewBinding(AddModuleActivity target) {
    // Searching from the decor view lets the lookup cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public AddModuleActivity_ViewBinding(AddModuleActivity target, View source) {
    this.target = target;

    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AddModuleActivity target = this.target;
    // Throws if unbind runs a second time, because the first run set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
  }
}
