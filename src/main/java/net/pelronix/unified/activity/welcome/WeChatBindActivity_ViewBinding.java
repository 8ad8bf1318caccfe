/*
 * Connects WeChatBindActivity's views and click handlers to a view tree, and undoes that on
 * unbind. The one-argument constructor uses the window's decor view as the source. The
 * two-argument one fills mPhone, mEditCode and mCode by id and forwards clicks on the code, cancel
 * and submit views to onCodeClick, onCancelClick and onSubmitClick. The clickable views are kept
 * in fields so unbind can detach their listeners.
 */
package net.pelronix.unified.activity.welcome;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.pelronix.unified.R;

@SuppressWarnings("ALL")
public class WeChatBindActivity_ViewBinding implements Unbinder {
  private WeChatBindActivity target;

  private View codeView;
  private View cancelView;
  private View submitView;

  public WeChatBindActivity_ViewBinding(WeChatBindActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WeChatBindActivity_ViewBinding(final WeChatBindActivity target, View source) {
    this.target = target;

    target.mPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'mPhone'", EditText.class);
    target.mEditCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'mEditCode'", EditText.class);
    // btn_code is both the mCode field and the onCodeClick target, so one required lookup serves
    // both.
    View view = Utils.findRequiredView(source, R.id.btn_code, "field 'mCode' and method 'onCodeClick'");
    target.mCode = Utils.castView(view, R.id.btn_code, "field 'mCode'", TextView.class);
    codeView = view;
    // The debouncing listener filters rapid repeat taps, so a double tap does not fire two SMS
    // requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCodeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_cancel, "method 'onCancelClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onSubmitClick'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClick();
      }
    });
  }

  @Override
  public void unbind() {
    WeChatBindActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhone = null;
    target.mEditCode = null;
    target.mCode = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity.
    codeView.setOnClickListener(null);
    codeView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
