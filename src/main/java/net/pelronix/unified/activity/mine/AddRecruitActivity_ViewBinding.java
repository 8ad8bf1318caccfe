/*
 * Fills AddRecruitActivity's eight view fields from ids under the root view and sets debounced
 * click listeners that call onNameClick, onTypeClick and onSaveClick. The three listener views are
 * also kept here, so unbind can null the activity's fields and then detach each listener. Because
 * every lookup is required, a layout missing any of these ids fails at construction.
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
 * Binds AddRecruitActivity's post fields; the post and type texts open their pickers, txt_save
 * publishes.
 */
public class AddRecruitActivity_ViewBinding implements Unbinder {
  private AddRecruitActivity target;

  /**
   * Views with click listeners; txt_save has no activity field, so txtSaveView is the only place
   * this binding holds it.
   */
  private View txtNameView;
  private View txtTypeView;
  private View txtSaveView;

  public AddRecruitActivity_ViewBinding(AddRecruitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddRecruitActivity_ViewBinding(final AddRecruitActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the mName field and the click hook; the description string names both
    // in any failure message.
    view = Utils.findRequiredView(source, R.id.txt_name, "field 'mName' and method 'onNameClick'");
    target.mName = Utils.castView(view, R.id.txt_name, "field 'mName'", TextView.class);
    txtNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNameClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_type, "field 'mType' and method 'onTypeClick'");
    target.mType = Utils.castView(view, R.id.txt_type, "field 'mType'", TextView.class);
    txtTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTypeClick();
      }
    });
    // Plain input fields: bound by typed lookup with no listener.
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.edit_price, "field 'mPrice'", EditText.class);
    target.mNum = Utils.findRequiredViewAsType(source, R.id.edit_num, "field 'mNum'", EditText.class);
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.edit_address, "field 'mAddress'", EditText.class);
    target.mContact = Utils.findRequiredViewAsType(source, R.id.edit_contact, "field 'mContact'", EditText.class);
    target.mRequirement = Utils.findRequiredViewAsType(source, R.id.edit_requirement, "field 'mRequirement'", EditText.class);
    target.mIntroduce = Utils.findRequiredViewAsType(source, R.id.edit_introduce, "field 'mIntroduce'", EditText.class);
    view = Utils.findRequiredView(source, R.id.txt_save, "method 'onSaveClick'");
    txtSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClick();
      }
    });
  }

  @Override
  public void unbind() {
    AddRecruitActivity target = this.target;
    // Throws on a second unbind because the first sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mName = null;
    target.mType = null;
    target.mPrice = null;
    target.mNum = null;
    target.mAddress = null;
    target.mContact = null;
    target.mRequirement = null;
    target.mIntroduce = null;

    // Clearing listeners stops taps from reaching the activity after unbind, since each anonymous
    // DebouncingOnClickListener holds a reference to it.
    txtNameView.setOnClickListener(null);
    txtNameView = null;
    txtTypeView.setOnClickListener(null);
    txtTypeView = null;
    txtSaveView.setOnClickListener(null);
    txtSaveView = null;
  }
}
