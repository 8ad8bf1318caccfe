/*
 * Binds FeedbackActivity's text box and list fields to views in its layout and connects the send
 * button to onSendClick. It keeps a reference to the button so unbind can remove the listener and
 * clear the fields, which lets the activity's views be released.
 */
package net.pelronix.unified.activity.mine;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.pelronix.unified.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  private View txtSendView;

  /**
   * Uses the window's decor view as the root for every view lookup.
   */
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    target.mContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'mContent'", EditText.class);
    target.mRecy = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecy'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.txt_send, "method 'onSendClick'");
    txtSendView = view;
    // Debounced listener, so repeat taps that land before the main thread runs again trigger
    // onSendClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendClick();
      }
    });
  }

  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    // target is cleared before the fields, so calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContent = null;
    target.mRecy = null;

    txtSendView.setOnClickListener(null);
    txtSendView = null;
  }
}
