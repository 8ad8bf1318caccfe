/*
 * Binds LearningCenterActivity's mSearch field to the edit_search view and sends debounced taps on
 * txt_back to onBackClick. Only the back view gets a listener, so it is the one view this binding
 * keeps; unbind nulls mSearch and then removes that listener.
 */
package net.pelronix.unified.activity.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.pelronix.unified.R;
import net.qiujuer.italker.common.widget.EditTextListener;

/**
 * Binds LearningCenterActivity's search box and back button.
 */
public class LearningCenterActivity_ViewBinding implements Unbinder {
  private LearningCenterActivity target;

  private View txtBackView;

  public LearningCenterActivity_ViewBinding(LearningCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LearningCenterActivity_ViewBinding(final LearningCenterActivity target, View source) {
    this.target = target;

    View view;
    target.mSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'mSearch'", EditTextListener.class);
    // txt_back has no activity field; only its click is bound.
    view = Utils.findRequiredView(source, R.id.txt_back, "method 'onBackClick'");
    txtBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  @Override
  public void unbind() {
    LearningCenterActivity target = this.target;
    // A repeat unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearch = null;

    txtBackView.setOnClickListener(null);
    txtBackView = null;
  }
}
