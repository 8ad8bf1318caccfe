/*
 * Sets LearningCenterDetailsActivity's time, title, tag and WebView fields, its comment input and
 * list, and the like and info texts from views under the root, and sends debounced taps on
 * txt_like and txt_send to onLikeClick and onSendClick. The like view is both a field and a click
 * source; the send view is only a click source. unbind nulls the eight fields, then removes both
 * listeners, and may run only once.
 */
package net.pelronix.unified.activity.mine;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.pelronix.unified.R;

/**
 * Binds LearningCenterDetailsActivity's article views, comment box and list, and the send and like
 * buttons.
 */
public class LearningCenterDetailsActivity_ViewBinding implements Unbinder {
  private LearningCenterDetailsActivity target;

  private View txtLikeView;
  private View txtSendView;

  public LearningCenterDetailsActivity_ViewBinding(LearningCenterDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LearningCenterDetailsActivity_ViewBinding(final LearningCenterDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.mTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'mTime'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTitle'", TextView.class);
    target.mTag = Utils.findRequiredViewAsType(source, R.id.txt_tag, "field 'mTag'", TextView.class);
    // mWebView is typed as a plain android WebView here, unlike the ProgressWebView that
    // WebActivity binds.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'mContent'", EditText.class);
    // The comment list uses the recycler_view_message id, not recycler_view.
    target.mRecy = Utils.findRequiredViewAsType(source, R.id.recycler_view_message, "field 'mRecy'", RecyclerView.class);
    // castView makes txt_like fail fast if it is not a TextView, while the raw View is kept for
    // the listener.
    view = Utils.findRequiredView(source, R.id.txt_like, "field 'mLike' and method 'onLikeClick'");
    target.mLike = Utils.castView(view, R.id.txt_like, "field 'mLike'", TextView.class);
    txtLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLikeClick();
      }
    });
    target.mInfo = Utils.findRequiredViewAsType(source, R.id.txt_info, "field 'mInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_send, "method 'onSendClick'");
    txtSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendClick();
      }
    });
  }

  @Override
  public void unbind() {
    LearningCenterDetailsActivity target = this.target;
    // Fails on a second call, since target is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTime = null;
    target.mTitle = null;
    target.mTag = null;
    target.mWebView = null;
    target.mContent = null;
    target.mRecy = null;
    target.mLike = null;
    target.mInfo = null;

    // Listener removal follows field clearing; both hooks reference the activity.
    txtLikeView.setOnClickListener(null);
    txtLikeView = null;
    txtSendView.setOnClickListener(null);
    txtSendView = null;
  }
}
