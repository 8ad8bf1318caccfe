/*
 * Fills ProductIntroductionActivity's price, two introduction texts, contact and time fields, the
 * portrait and name views, the comment input and the comment list from views under the root. Only
 * txt_send gets a click hook, forwarding debounced taps to onSendClick; that view is kept here so
 * unbind can remove the hook after nulling the nine fields.
 */
package net.pelronix.unified.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.pelronix.unified.R;
import net.qiujuer.italker.common.widget.PortraitView;

/**
 * Binds ProductIntroductionActivity's product and poster views, comment box and list, and the send
 * button.
 */
public class ProductIntroductionActivity_ViewBinding implements Unbinder {
  private ProductIntroductionActivity target;

  /**
   * Held only to clear its click listener in unbind.
   */
  private View txtSendView;

  public ProductIntroductionActivity_ViewBinding(ProductIntroductionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProductIntroductionActivity_ViewBinding(final ProductIntroductionActivity target, View source) {
    this.target = target;

    View view;
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'mPrice'", TextView.class);
    target.mProductIntroduce = Utils.findRequiredViewAsType(source, R.id.txt_product_introduce, "field 'mProductIntroduce'", TextView.class);
    target.mUnitIntroduce = Utils.findRequiredViewAsType(source, R.id.txt_unit_introduce, "field 'mUnitIntroduce'", TextView.class);
    target.mContact = Utils.findRequiredViewAsType(source, R.id.txt_contact, "field 'mContact'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'mTime'", TextView.class);
    // mPortrait must be a PortraitView; the typed lookup fails if the layout puts another view
    // type at im_portrait.
    target.mPortrait = Utils.findRequiredViewAsType(source, R.id.im_portrait, "field 'mPortrait'", PortraitView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'mName'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'mContent'", EditText.class);
    // Here the comment list sits at recycler_view.
    target.mRecy = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecy'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.txt_send, "method 'onSendClick'");
    txtSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendClick();
      }
    });
  }

  @Override
  public void unbind() {
    ProductIntroductionActivity target = this.target;
    // unbind is one-shot: target is nulled, and a repeat call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPrice = null;
    target.mProductIntroduce = null;
    target.mUnitIntroduce = null;
    target.mContact = null;
    target.mTime = null;
    target.mPortrait = null;
    target.mName = null;
    target.mContent = null;
    target.mRecy = null;

    // Detaching the listener after nulling the fields means no later tap can call onSendClick on
    // the unbound activity.
    txtSendView.setOnClickListener(null);
    txtSendView = null;
  }
}
