/*
 * Stores the search box of SelectMyPartnerActivity in mSearch. When given only the activity, it
 * looks the box up in the window's decor view, and it attaches no click handlers. unbind clears
 * mSearch and can run once; a second call throws IllegalStateException because target is already
 * null.
 */
package net.pelronix.unified.activity.mine;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.pelronix.unified.R;
import net.qiujuer.italker.common.widget.EditTextListener;

public class SelectMyPartnerActivity_ViewBinding implements Unbinder {
  private SelectMyPartnerActivity target;

  @UiThread
  public SelectMyPartnerActivity_ViewBinding(SelectMyPartnerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectMyPartnerActivity_ViewBinding(SelectMyPartnerActivity target, View source) {
    this.target = target;

    target.mSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'mSearch'", EditTextListener.class);
  }

  @Override
  public void unbind() {
    SelectMyPartnerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearch = null;
  }
}
