/*
 * Wires WeLoginActivity's submit and cancel views to onSubmitClick and onCancelClick, using the
 * window's decor view as the source when none is given. unbind detaches both listeners and clears
 * the kept references. Calling unbind a second time throws IllegalStateException, because target
 * is nulled on the first call.
 */
package net.pelronix.unified.activity.welcome;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.pelronix.unified.R;

@SuppressWarnings("ALL")
public class WeLoginActivity_ViewBinding implements Unbinder {
  private WeLoginActivity target;

  private View submitView;
  private View cancelView;

  public WeLoginActivity_ViewBinding(WeLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WeLoginActivity_ViewBinding(final WeLoginActivity target, View source) {
    this.target = target;

    View view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onSubmitClick'");
    submitView = view;
    // The debouncing listener filters rapid repeat taps, which limits duplicate wxLogin requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClick();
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
  }

  @Override
  public void unbind() {
    WeLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Detaching before nulling keeps the views from calling into the released activity.
    submitView.setOnClickListener(null);
    submitView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
