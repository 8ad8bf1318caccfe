/*
 * Looks up MemberSaleActivity's views under the root, stores them in its fields, and routes taps
 * on five views to handler methods: date selection, add, save, and the txt_sale and txt_pre
 * buttons. The views that carry a listener are also kept in this object's own fields, so unbind
 * can detach each listener after the activity's fields are nulled. No activity field holds
 * txt_sale or txt_pre; this binding reaches them only through its own fields.
 */
package net.pelronix.unified.activity.member;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.pelronix.unified.R;
import net.qiujuer.italker.common.widget.PortraitView;

/**
 * Binds MemberSaleActivity's member header, source picker, sale rows and buttons.
 */
public class MemberSaleActivity_ViewBinding implements Unbinder {
  private MemberSaleActivity target;

  /**
   * Listener-carrying views, held here so unbind can remove their click listeners; view7f090490
   * holds the txt_sale view.
   */
  private View txtSelectDateView;
  private View txtAddView;
  private View txtSaveView;
  private View view7f090490;
  private View txtPreView;

  /**
   * Uses the decor view as root, so the layout must be inflated first.
   */
  public MemberSaleActivity_ViewBinding(MemberSaleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MemberSaleActivity_ViewBinding(final MemberSaleActivity target, View source) {
    this.target = target;

    View view;
    target.mPortrait = Utils.findRequiredViewAsType(source, R.id.im_portrait, "field 'mPortrait'", PortraitView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'mName'", TextView.class);
    target.mInfo = Utils.findRequiredViewAsType(source, R.id.txt_info, "field 'mInfo'", TextView.class);
    target.mDesc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'mDesc'", TextView.class);
    target.mSex = Utils.findRequiredViewAsType(source, R.id.txt_sex, "field 'mSex'", TextView.class);
    // findRequiredView then castView both assigns mDate and keeps the raw View for the listener;
    // castView fails if txt_select_date is not a TextView.
    view = Utils.findRequiredView(source, R.id.txt_select_date, "field 'mDate' and method 'onSelectDateClick'");
    target.mDate = Utils.castView(view, R.id.txt_select_date, "field 'mDate'", TextView.class);
    txtSelectDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectDateClick();
      }
    });
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.txt_add, "field 'mAdd' and method 'onAddClick'");
    target.mAdd = Utils.castView(view, R.id.txt_add, "field 'mAdd'", TextView.class);
    txtAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_save, "field 'mSave' and method 'onSaveClick'");
    target.mSave = Utils.castView(view, R.id.txt_save, "field 'mSave'", TextView.class);
    txtSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClick();
      }
    });
    // Only a click handler is bound here; no field of the activity holds txt_sale.
    view = Utils.findRequiredView(source, R.id.txt_sale, "method 'onSaleAgreeClick'");
    view7f090490 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaleAgreeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_pre, "method 'onSalePreClick'");
    txtPreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSalePreClick();
      }
    });
  }

  @Override
  public void unbind() {
    MemberSaleActivity target = this.target;
    // Unbind may run once: target is nulled below, and a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPortrait = null;
    target.mName = null;
    target.mInfo = null;
    target.mDesc = null;
    target.mSex = null;
    target.mDate = null;
    target.mRecycler = null;
    target.mAdd = null;
    target.mSave = null;

    // Listeners are removed after the fields are cleared; without this the anonymous listeners
    // would keep the activity reachable from the views.
    txtSelectDateView.setOnClickListener(null);
    txtSelectDateView = null;
    txtAddView.setOnClickListener(null);
    txtAddView = null;
    txtSaveView.setOnClickListener(null);
    txtSaveView = null;
    view7f090490.setOnClickListener(null);
    view7f090490 = null;
    txtPreView.setOnClickListener(null);
    txtPreView = null;
  }
}
