/*
 * Binds AddPartnerActivity's annotated view fields and the long-press handler on the scan image,
 * and clears them in unbind. The scan image is looked up once and serves both as the mScan field
 * and as the long-press source.
 */
package net.pelronix.unified.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.pelronix.unified.R;
import net.qiujuer.italker.common.widget.PortraitView;

public class AddPartnerActivity_ViewBinding implements Unbinder {
  private AddPartnerActivity target;

  private View view7f0901c1;

  public AddPartnerActivity_ViewBinding(AddPartnerActivity target) {
    // Lookups start from the window's decor view, so the activity's layout must already be in
    // place.
    this(target, target.getWindow().getDecorView());
  }

  public AddPartnerActivity_ViewBinding(final AddPartnerActivity target, View source) {
    this.target = target;

    target.mPortrait = Utils.findRequiredViewAsType(source, R.id.im_portrait, "field 'mPortrait'", PortraitView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.im_scan, "field 'mScan' and method 'onScanLongClick'");
    target.mScan = Utils.castView(view, R.id.im_scan, "field 'mScan'", ImageView.class);
    view7f0901c1 = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        target.onScanLongClick();
        // Returning true consumes the long press, so no ordinary click follows it.
        return true;
      }
    });
    target.mName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'mName'", TextView.class);
    target.mOccupation = Utils.findRequiredViewAsType(source, R.id.txt_occupation, "field 'mOccupation'", TextView.class);
    target.mSex = Utils.findRequiredViewAsType(source, R.id.txt_sex, "field 'mSex'", TextView.class);
    target.mInfo = Utils.findRequiredViewAsType(source, R.id.txt_info, "field 'mInfo'", TextView.class);
  }

  @Override
  public void unbind() {
    AddPartnerActivity target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPortrait = null;
    target.mScan = null;
    target.mName = null;
    target.mOccupation = null;
    target.mSex = null;
    target.mInfo = null;

    // Detaching the listener drops the view's reference to the activity held by the anonymous
    // class.
    view7f0901c1.setOnLongClickListener(null);
    view7f0901c1 = null;
  }
}
