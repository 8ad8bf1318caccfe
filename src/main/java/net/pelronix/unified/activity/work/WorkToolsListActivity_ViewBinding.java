/*
 * Looks up the required RecyclerView in the given root view and stores it in the activity's field,
 * then nulls that field on unbind. The one-argument constructor searches the window's decor view,
 * so the content view must already be set.
 */
package net.pelronix.unified.activity.work;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.pelronix.unified.R;

public class WorkToolsListActivity_ViewBinding implements Unbinder {
  private WorkToolsListActivity target;

  public WorkToolsListActivity_ViewBinding(WorkToolsListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WorkToolsListActivity_ViewBinding(WorkToolsListActivity target, View source) {
    this.target = target;

    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WorkToolsListActivity target = this.target;
    // A second unbind fails here because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
  }
}
