/*
 * Assigns WebActivity.mWebView from the webView id under the given root and clears it in unbind;
 * with no click hooks, unbind only nulls that one field.
 */
package net.pelronix.unified.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.pelronix.unified.R;
import net.qiujuer.italker.factory.utils.ProgressWebView;

/**
 * Binds WebActivity's web view.
 */
public class WebActivity_ViewBinding implements Unbinder {
  private WebActivity target;

  public WebActivity_ViewBinding(WebActivity target) {
    // Looks up under the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public WebActivity_ViewBinding(final WebActivity target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", ProgressWebView.class);
  }

  @Override
  public void unbind() {
    WebActivity target = this.target;
    // Calling unbind twice throws, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
  }
}
