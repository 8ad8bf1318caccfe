/*
 * Fills HistoryDetailsActivity's two TextView fields from txt_time and txt_title under the root
 * view and nulls them again on unbind. Each lookup is required and typed, so a missing id or a
 * view that is not a TextView fails at construction.
 */
package net.pelronix.unified.activity.member;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.pelronix.unified.R;

/**
 * Binds HistoryDetailsActivity's time and title views.
 */
public class HistoryDetailsActivity_ViewBinding implements Unbinder {
  private HistoryDetailsActivity target;

  public HistoryDetailsActivity_ViewBinding(HistoryDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HistoryDetailsActivity_ViewBinding(final HistoryDetailsActivity target, View source) {
    this.target = target;

    target.mTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'mTime'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    HistoryDetailsActivity target = this.target;
    // Guards against a second unbind: target is null after the first, so this throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTime = null;
    target.mTitle = null;
  }
}
