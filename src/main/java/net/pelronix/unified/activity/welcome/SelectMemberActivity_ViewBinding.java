/*
 * Looks up the activity's search box in a view tree when constructed and clears that field again
 * on unbind. The one-argument constructor searches the window's decor view.
 */
package net.pelronix.unified.activity.welcome;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.pelronix.unified.R;

/**
 * Binds SelectMemberActivity's search box.
 */
public class SelectMemberActivity_ViewBinding implements Unbinder {
  private SelectMemberActivity target;

  public SelectMemberActivity_ViewBinding(SelectMemberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectMemberActivity_ViewBinding(final SelectMemberActivity target, View source) {
    this.target = target;

    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", EditText.class);
  }

  @Override
  public void unbind() {
    SelectMemberActivity target = this.target;
    // A second unbind fails, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchView = null;
  }
}
