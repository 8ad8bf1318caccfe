/*
 * Connects RechargeActivity to its layout. The constructor looks up the four required views by id
 * and stores them in the activity's fields. It also attaches debounced click listeners that call
 * onBackClick and onRightClick. The one-argument constructor searches from the activity window's
 * decor view. unbind nulls the target, the fields and the listeners, and a second call throws
 * IllegalStateException because the target is already gone.
 */
package net.pelronix.unified.activity.mine;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.pelronix.unified.R;
import net.qiujuer.italker.common.widget.PortraitView;

public class RechargeActivity_ViewBinding implements Unbinder {
  private RechargeActivity target;

  /**
   * Kept so unbind can remove the listener from the same view it was set on.
   */
  private View imBackView;

  private View txtRightView;

  public RechargeActivity_ViewBinding(RechargeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
    this.target = target;

    View view;
    target.mRecy = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecy'", RecyclerView.class);
    target.mPortrait = Utils.findRequiredViewAsType(source, R.id.im_portrait, "field 'mPortrait'", PortraitView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'mName'", TextView.class);
    target.mSex = Utils.findRequiredViewAsType(source, R.id.txt_sex, "field 'mSex'", TextView.class);
    // findRequiredView is used for the click-only views because no field is assigned for them,
    // only a listener.
    view = Utils.findRequiredView(source, R.id.im_back, "method 'onBackClick'");
    imBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_right, "method 'onRightClick'");
    txtRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRightClick();
      }
    });
  }

  @Override
  public void unbind() {
    RechargeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later unbind call fails at the check above
    // instead of touching the views again.
    this.target = null;

    target.mRecy = null;
    target.mPortrait = null;
    target.mName = null;
    target.mSex = null;

    imBackView.setOnClickListener(null);
    imBackView = null;
    txtRightView.setOnClickListener(null);
    txtRightView = null;
  }
}
