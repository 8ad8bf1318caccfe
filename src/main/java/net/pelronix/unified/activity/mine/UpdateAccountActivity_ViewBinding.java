/*
 * Assigns UpdateAccountActivity's two mode texts and three input fields from views under the root,
 * and routes debounced taps on the mode texts, btn_code and btn_submit to their handlers. The four
 * listener views are kept here; unbind nulls the five activity fields, then removes each listener,
 * and throws if called again. Each lookup is required, so a missing id stops construction with an
 * IllegalStateException.
 */
package net.pelronix.unified.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.pelronix.unified.R;

/**
 * Binds UpdateAccountActivity's mode switch, phone, code and password fields, and its code and
 * submit buttons.
 */
public class UpdateAccountActivity_ViewBinding implements Unbinder {
  private UpdateAccountActivity target;

  /**
   * Listener views: the two mode texts are also activity fields, the two buttons are not.
   */
  private View txtUpdateMobileView;
  private View txtUpdatePasswordView;
  private View btnCodeView;
  private View btnSubmitView;

  public UpdateAccountActivity_ViewBinding(UpdateAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UpdateAccountActivity_ViewBinding(final UpdateAccountActivity target, View source) {
    this.target = target;

    View view;
    // Each mode text is looked up once and used both for its field and for its click hook.
    view = Utils.findRequiredView(source, R.id.txt_update_mobile, "field 'mUpdateMobile' and method 'onUpdateMobileClick'");
    target.mUpdateMobile = Utils.castView(view, R.id.txt_update_mobile, "field 'mUpdateMobile'", TextView.class);
    txtUpdateMobileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUpdateMobileClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_update_password, "field 'mUpdatePassword' and method 'onUpdatePasswordClick'");
    target.mUpdatePassword = Utils.castView(view, R.id.txt_update_password, "field 'mUpdatePassword'", TextView.class);
    txtUpdatePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUpdatePasswordClick();
      }
    });
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'mPhone'", EditText.class);
    target.mCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'mCode'", EditText.class);
    // edit_password is bound even though the activity may hide it; a view set to GONE is still
    // found by id.
    target.mPassword = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'mPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_code, "method 'onCodeClick'");
    btnCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCodeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onSubmitClick'");
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClick();
      }
    });
  }

  @Override
  public void unbind() {
    UpdateAccountActivity target = this.target;
    // A second unbind throws, since target is cleared here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUpdateMobile = null;
    target.mUpdatePassword = null;
    target.mPhone = null;
    target.mCode = null;
    target.mPassword = null;

    // Removing listeners keeps a late tap on these views from calling into the unbound activity.
    txtUpdateMobileView.setOnClickListener(null);
    txtUpdateMobileView = null;
    txtUpdatePasswordView.setOnClickListener(null);
    txtUpdatePasswordView = null;
    btnCodeView.setOnClickListener(null);
    btnCodeView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
