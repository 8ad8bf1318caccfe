/*
 * Connects MemberInfoActivity to its layout. The constructor looks up each required view in the
 * given root, assigns the activity's view fields, and attaches click listeners that call the
 * activity's handler methods. Clickable views are kept in fields so unbind can detach their
 * listeners later. Construction must happen before the activity touches its view fields, and
 * unbind may run only once; a second call throws.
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

public class MemberInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets this to null, which also marks the binding as used up.
   */
  private MemberInfoActivity target;

  /**
   * Views that carry listeners, kept only so unbind can remove those listeners.
   */
  private View portraitClickView;
  private View cycleClickView;
  private View editClickView;
  private View inClassClickView;
  private View maintainClickView;
  private View saleClickView;
  private View rechargeClickView;
  private View exerciseTraceClickView;

  /**
   * Binds against the window's decor view, so lookups cover the activity's whole content.
   */
  public MemberInfoActivity_ViewBinding(MemberInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MemberInfoActivity_ViewBinding(final MemberInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field and method when the id is missing from
    // the layout. A layout change that drops a view therefore fails at bind time instead of
    // leaving a null field.
    view = Utils.findRequiredView(source, R.id.im_portrait, "field 'mPortrait' and method 'onPortraitClick'");
    // The portrait and cycle views are both a field and a click target, so one lookup is cast for
    // the field and also given a listener.
    target.mPortrait = Utils.castView(view, R.id.im_portrait, "field 'mPortrait'", PortraitView.class);
    portraitClickView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPortraitClick();
      }
    });
    // These views are bound as fields only and get no listener.
    target.mName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'mName'", TextView.class);
    target.mSex = Utils.findRequiredViewAsType(source, R.id.txt_sex, "field 'mSex'", TextView.class);
    target.mMobile = Utils.findRequiredViewAsType(source, R.id.txt_mobile, "field 'mMobile'", TextView.class);
    target.mType = Utils.findRequiredViewAsType(source, R.id.txt_type, "field 'mType'", TextView.class);
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'mAddress'", TextView.class);
    target.mStartInfo = Utils.findRequiredViewAsType(source, R.id.txt_start_info, "field 'mStartInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_exercise_prescription_cycle, "field 'mCycle' and method 'onCycleClick'");
    target.mCycle = Utils.castView(view, R.id.txt_exercise_prescription_cycle, "field 'mCycle'", TextView.class);
    cycleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCycleClick();
      }
    });
    target.mMemberInfoInfo = Utils.findRequiredViewAsType(source, R.id.txt_member_info_info, "field 'mMemberInfoInfo'", TextView.class);
    target.mBodySubRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_body_sub, "field 'mBodySubRecyclerView'", RecyclerView.class);
    target.mTagSubRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_tag_sub, "field 'mTagSubRecyclerView'", RecyclerView.class);
    // Action buttons are looked up only for their click; no activity field holds them.
    view = Utils.findRequiredView(source, R.id.txt_edit, "method 'onEditClick'");
    editClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_in_class, "method 'onInClassClick'");
    inClassClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInClassClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_maintain, "method 'onMaintainClick'");
    maintainClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMaintainClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_sale, "method 'onSaleClick'");
    saleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaleClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_recharge, "method 'onRechargeClick'");
    rechargeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRechargeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_exercise_trace, "method 'onExerciseTraceClick'");
    exerciseTraceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onExerciseTraceClick();
      }
    });
  }

  @Override
  public void unbind() {
    MemberInfoActivity target = this.target;
    // A null target means unbind already ran, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, code in the activity that still uses these fields gets a null reference instead
    // of a detached view.
    target.mPortrait = null;
    target.mName = null;
    target.mSex = null;
    target.mMobile = null;
    target.mType = null;
    target.mAddress = null;
    target.mStartInfo = null;
    target.mCycle = null;
    target.mMemberInfoInfo = null;
    target.mBodySubRecyclerView = null;
    target.mTagSubRecyclerView = null;

    // Removing each listener drops the anonymous listener's reference to the activity, so the
    // views no longer keep it reachable.
    portraitClickView.setOnClickListener(null);
    portraitClickView = null;
    cycleClickView.setOnClickListener(null);
    cycleClickView = null;
    editClickView.setOnClickListener(null);
    editClickView = null;
    inClassClickView.setOnClickListener(null);
    inClassClickView = null;
    maintainClickView.setOnClickListener(null);
    maintainClickView = null;
    saleClickView.setOnClickListener(null);
    saleClickView = null;
    rechargeClickView.setOnClickListener(null);
    rechargeClickView = null;
    exerciseTraceClickView.setOnClickListener(null);
    exerciseTraceClickView = null;
  }
}
