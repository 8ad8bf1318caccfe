/*
 * Looks up the required iv_welcome ImageView under the given root, which defaults to the window's
 * decor view, and stores it in WelcomeActivity.mWelcome. unbind clears that field and the target,
 * and a second call throws IllegalStateException.
 */
package net.pelronix.unified.activity.welcome;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.pelronix.unified.R;

public class WelcomeActivity_ViewBinding implements Unbinder {
  private WelcomeActivity target;

  public WelcomeActivity_ViewBinding(WelcomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WelcomeActivity_ViewBinding(WelcomeActivity target, View source) {
    this.target = target;

    target.mWelcome = Utils.findRequiredViewAsType(source, R.id.iv_welcome, "field 'mWelcome'", ImageView.class);
  }

  @Override
  public void unbind() {
    WelcomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWelcome = null;
  }
}
