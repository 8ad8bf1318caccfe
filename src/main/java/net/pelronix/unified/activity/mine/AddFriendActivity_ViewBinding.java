/*
 * Wires AddFriendActivity's annotated fields and its confirm click to views in a layout, and
 * undoes that wiring in unbind. The constructor looks up each required view by id and casts it to
 * the field's declared type. It also routes clicks on the confirm view to onAffirmClick. unbind
 * may run at most once per binding.
 */
package net.pelronix.unified.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.pelronix.unified.R;
import net.qiujuer.italker.common.widget.PortraitView;

public class AddFriendActivity_ViewBinding implements Unbinder {
  private AddFriendActivity target;

  private View view7f0903f1;

  public AddFriendActivity_ViewBinding(AddFriendActivity target) {
    // With only the activity given, lookups search the window's decor view, so the activity's
    // content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AddFriendActivity_ViewBinding(final AddFriendActivity target, View source) {
    this.target = target;

    target.mOne = Utils.findRequiredViewAsType(source, R.id.txt_one, "field 'mOne'", TextView.class);
    target.mTwo = Utils.findRequiredViewAsType(source, R.id.txt_two, "field 'mTwo'", TextView.class);
    target.mThree = Utils.findRequiredViewAsType(source, R.id.txt_three, "field 'mThree'", TextView.class);
    target.mPortrait = Utils.findRequiredViewAsType(source, R.id.im_portrait, "field 'mPortrait'", PortraitView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'mName'", TextView.class);
    target.mSkill = Utils.findRequiredViewAsType(source, R.id.txt_skill, "field 'mSkill'", TextView.class);
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'mAddress'", TextView.class);
    view7f0903f1 = Utils.findRequiredView(source, R.id.txt_affirm, "method 'onAffirmClick'");
    // The debouncing listener ignores further clicks until the main thread re-enables them, so a
    // rapid double tap triggers onAffirmClick once.
    view7f0903f1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAffirmClick();
      }
    });
  }

  @Override
  public void unbind() {
    AddFriendActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOne = null;
    target.mTwo = null;
    target.mThree = null;
    target.mPortrait = null;
    target.mName = null;
    target.mSkill = null;
    target.mAddress = null;

    // Detaching the listener stops the view from holding the activity through the anonymous class.
    view7f0903f1.setOnClickListener(null);
    view7f0903f1 = null;
  }
}
