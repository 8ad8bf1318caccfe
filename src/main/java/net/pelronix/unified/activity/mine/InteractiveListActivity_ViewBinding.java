/*
 * Binds InteractiveListActivity's feedback text box and connects its send button to onSendClick.
 * It keeps the button so unbind can remove the listener and null the field, releasing the
 * activity's views.
 */
package net.pelronix.unified.activity.mine;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.pelronix.unified.R;

public class InteractiveListActivity_ViewBinding implements Unbinder {
  private InteractiveListActivity target;

  private View txtSendView;

  public InteractiveListActivity_ViewBinding(InteractiveListActivity target) {
    // Uses the window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  public InteractiveListActivity_ViewBinding(final InteractiveListActivity target, View source) {
    this.target = target;

    target.mContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'mContent'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.txt_send, "method 'onSendClick'");
    txtSendView = view;
    // Debounced listener, so repeat taps that land before the main thread runs again send only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendClick();
      }
    });
  }

  @Override
  public void unbind() {
    InteractiveListActivity target = this.target;
    // target is cleared before the fields are released, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContent = null;

    txtSendView.setOnClickListener(null);
    txtSendView = null;
  }
}
