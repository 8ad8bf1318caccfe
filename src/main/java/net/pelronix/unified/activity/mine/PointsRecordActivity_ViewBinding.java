/*
 * Connects PointsRecordActivity's four view fields and its two tab click handlers to views found
 * under a root view, and clears them all again on unbind.
 */
package net.pelronix.unified.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.pelronix.unified.R;
import net.qiujuer.italker.common.widget.PortraitView;

public class PointsRecordActivity_ViewBinding implements Unbinder {
  private PointsRecordActivity target;

  private View txtGetView;
  private View txtSaleView;

  public PointsRecordActivity_ViewBinding(PointsRecordActivity target) {
    // Uses the window's decor view as the search root, so binding must run after the activity's
    // content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public PointsRecordActivity_ViewBinding(final PointsRecordActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view has another type; the quoted
    // description names the field in that error.
    target.mPortrait = Utils.findRequiredViewAsType(source, R.id.im_portrait, "field 'mPortrait'", PortraitView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'mName'", TextView.class);
    target.mSex = Utils.findRequiredViewAsType(source, R.id.txt_sex, "field 'mSex'", TextView.class);
    target.mIntegral = Utils.findRequiredViewAsType(source, R.id.txt_integral, "field 'mIntegral'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.txt_get, "method 'onGetClick'");
    txtGetView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so one tap triggers
    // one reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGetClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_sale, "method 'onSaleClick'");
    txtSaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaleClick();
      }
    });
  }

  @Override
  public void unbind() {
    PointsRecordActivity target = this.target;
    // A second unbind call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPortrait = null;
    target.mName = null;
    target.mSex = null;
    target.mIntegral = null;

    // Listeners are detached and the view references dropped so the tab views no longer reach the
    // activity.
    txtGetView.setOnClickListener(null);
    txtGetView = null;
    txtSaleView.setOnClickListener(null);
    txtSaleView = null;
  }
}
