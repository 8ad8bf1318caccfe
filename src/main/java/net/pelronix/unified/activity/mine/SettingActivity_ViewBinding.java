/*
 * Connects SettingActivity's annotated fields and click handlers to the views in its layout. The
 * constructor looks up each required view by id and casts it into the matching field. For
 * clickable rows it installs a debouncing listener that forwards to the activity's handler method.
 * References to those clickable views are kept so that unbind can detach their listeners and clear
 * every field again, and a binding may be unbound only once.
 */
package net.pelronix.unified.activity.mine;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.pelronix.unified.R;
import net.qiujuer.italker.common.widget.EditTextListener;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private SettingActivity target;

  /**
   * Clickable views held only so unbind can remove their listeners. Each is assigned exactly once
   * in the constructor.
   */
  private View versionView;
  private View registerView;
  private View updateMobileView;
  private View feedbackView;
  private View zhuView;
  private View quitView;
  private View privacyView;
  private View aboutView;
  private View clearCacheView;
  private View disclaimersView;

  /**
   * Convenience form that binds against the whole window by using the decor view as the lookup
   * root, so the window must already hold the inflated layout.
   */
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredView throws an exception naming the field or method when an id is missing from the
   * layout. A layout change that drops a view therefore shows up here rather than later as a null.
   */
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // txt_version is both a field and a click target, so it is looked up once as a plain View,
    // then cast into mVersion and kept for unbind.
    view = Utils.findRequiredView(source, R.id.txt_version, "field 'mVersion' and method 'onVersionClick'");
    target.mVersion = Utils.castView(view, R.id.txt_version, "field 'mVersion'", TextView.class);
    versionView = view;
    // DebouncingOnClickListener ignores a repeat tap that arrives before its guard resets, so a
    // fast double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVersionClick();
      }
    });
    // Views that only feed fields use findRequiredViewAsType, which does the lookup and the type
    // check in one step. They need no unbind bookkeeping beyond nulling the field.
    target.mMessage = Utils.findRequiredViewAsType(source, R.id.switch_message, "field 'mMessage'", SwitchCompat.class);
    target.mIntegral = Utils.findRequiredViewAsType(source, R.id.switch_integral, "field 'mIntegral'", SwitchCompat.class);
    target.mMember = Utils.findRequiredViewAsType(source, R.id.switch_member, "field 'mMember'", SwitchCompat.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'mRadioGroup'", RadioGroup.class);
    target.mRb1 = Utils.findRequiredViewAsType(source, R.id.rb1, "field 'mRb1'", RadioButton.class);
    target.mRb2 = Utils.findRequiredViewAsType(source, R.id.rb2, "field 'mRb2'", RadioButton.class);
    target.mRb3 = Utils.findRequiredViewAsType(source, R.id.rb3, "field 'mRb3'", RadioButton.class);
    target.mComment = Utils.findRequiredViewAsType(source, R.id.switch_comment, "field 'mComment'", SwitchCompat.class);
    target.mDiscount = Utils.findRequiredViewAsType(source, R.id.txt_discount, "field 'mDiscount'", EditTextListener.class);
    target.mRoutineDiscount = Utils.findRequiredViewAsType(source, R.id.txt_routine_discount, "field 'mRoutineDiscount'", EditTextListener.class);
    target.mCharacteristicDiscount = Utils.findRequiredViewAsType(source, R.id.txt_characteristic_discount, "field 'mCharacteristicDiscount'", EditTextListener.class);
    target.mCustomDiscount = Utils.findRequiredViewAsType(source, R.id.txt_custom_discount, "field 'mCustomDiscount'", EditTextListener.class);
    target.mFreeDiscount = Utils.findRequiredViewAsType(source, R.id.txt_free_discount, "field 'mFreeDiscount'", EditTextListener.class);
    // Click-only views are never stored on the activity; the description string names just the
    // method for error messages.
    view = Utils.findRequiredView(source, R.id.txt_register_ag, "method 'onRegisterClick'");
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRegisterClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_update_mobile, "method 'onUpdateMobileClick'");
    updateMobileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUpdateMobileClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_feedback, "method 'onFeedbackClick'");
    feedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFeedbackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_zhu, "method 'onSelSuer'");
    zhuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelSuer();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_quit, "method 'onQuitClick'");
    quitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onQuitClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_privacy_ag, "method 'onPrivacyClick'");
    privacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPrivacyClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_about, "method 'onAboutClick'");
    aboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAboutClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_clear_cache, "method 'onClearCacheClick'");
    clearCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearCacheClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_disclaimers, "method 'onDisclaimersClick'");
    disclaimersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDisclaimersClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Read into a local before the field is cleared so the rest of the method can still reach the
    // activity.
    SettingActivity target = this.target;
    // Rejects a second call, because after the first unbind target is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the views of its layout.
    target.mVersion = null;
    target.mMessage = null;
    target.mIntegral = null;
    target.mMember = null;
    target.mRadioGroup = null;
    target.mRb1 = null;
    target.mRb2 = null;
    target.mRb3 = null;
    target.mComment = null;
    target.mDiscount = null;
    target.mRoutineDiscount = null;
    target.mCharacteristicDiscount = null;
    target.mCustomDiscount = null;
    target.mFreeDiscount = null;

    // Each listener is removed before the reference is dropped, so the views no longer point back
    // at the activity through their click handlers.
    versionView.setOnClickListener(null);
    versionView = null;
    registerView.setOnClickListener(null);
    registerView = null;
    updateMobileView.setOnClickListener(null);
    updateMobileView = null;
    feedbackView.setOnClickListener(null);
    feedbackView = null;
    zhuView.setOnClickListener(null);
    zhuView = null;
    quitView.setOnClickListener(null);
    quitView = null;
    privacyView.setOnClickListener(null);
    privacyView = null;
    aboutView.setOnClickListener(null);
    aboutView = null;
    clearCacheView.setOnClickListener(null);
    clearCacheView = null;
    disclaimersView.setOnClickListener(null);
    disclaimersView = null;
  }
}
