/*
 * Connects a MineFragment to its inflated layout. The constructor looks up its seven summary views
 * into the fragment's fields and puts a click listener on nine menu views, each forwarding to one
 * handler with no arguments, and unbind reverses both. The fragment's views are usable only
 * between these two calls, and unbind may run only once.
 */
package net.pelronix.unified.frags.main;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.pelronix.unified.R;
import net.qiujuer.italker.common.widget.PortraitView;

/**
 * Binds MineFragment's summary views and routes the Mine menu's taps to its handlers.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings were already released,
   * and unbind checks for this.
   */
  private MineFragment target;

  /**
   * Kept only so unbind can find each tapped view again and take its listener off.
   */
  private View layInfoView;
  private View txtPartnerView;
  private View txtWageView;
  private View txtCollectionAccountView;
  private View txtRechargeView;
  private View txtLearningCenterView;
  private View txtRecruitView;
  private View layInteractiveView;
  private View txtSettingView;

  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException, naming the field, when the id is missing or the
    // view has another type, so a layout lacking one of these views fails as soon as it is bound.
    target.mPortrait = Utils.findRequiredViewAsType(source, R.id.im_portrait, "field 'mPortrait'", PortraitView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'mName'", TextView.class);
    target.mOccupation = Utils.findRequiredViewAsType(source, R.id.txt_occupation, "field 'mOccupation'", TextView.class);
    target.mType = Utils.findRequiredViewAsType(source, R.id.txt_type, "field 'mType'", TextView.class);
    target.mIntegral = Utils.findRequiredViewAsType(source, R.id.txt_integral, "field 'mIntegral'", TextView.class);
    target.mPartnerCount = Utils.findRequiredViewAsType(source, R.id.txt_partner_count, "field 'mPartnerCount'", TextView.class);
    // mNum is the unread badge, and MineFragment.onResume writes it, so binding has to be done
    // before the fragment resumes.
    target.mNum = Utils.findRequiredViewAsType(source, R.id.txt_num, "field 'mNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lay_info, "method 'onInfoClick'");
    layInfoView = view;
    // The debouncing listener shares one enabled flag with all other such listeners and re-enables
    // it on the next main-thread pass, so a second tap in the same frame on any bound view is
    // dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInfoClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_partner, "method 'onPartnerClick'");
    txtPartnerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPartnerClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_wage, "method 'onWageClick'");
    txtWageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWageClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_collection_account, "method 'onCollectionAccountClick'");
    txtCollectionAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCollectionAccountClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_recharge, "method 'onRechargeClick'");
    txtRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRechargeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_learning_center, "method 'onLearningCenterClick'");
    txtLearningCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLearningCenterClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_recruit, "method 'onRecruitClick'");
    txtRecruitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRecruitClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_interactive, "method 'onInteractiveClick'");
    layInteractiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInteractiveClick();
      }
    });
    // The settings tap reaches onSettingClick even before the summary has loaded; that handler,
    // not this listener, ignores it then.
    view = Utils.findRequiredView(source, R.id.txt_setting, "method 'onSettingClick'");
    txtSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSettingClick();
      }
    });
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // With the fields nulled, fragment code running after unbind sees null rather than views from
    // the destroyed layout.
    target.mPortrait = null;
    target.mName = null;
    target.mOccupation = null;
    target.mType = null;
    target.mIntegral = null;
    target.mPartnerCount = null;
    target.mNum = null;

    // The anonymous listeners capture the constructor's target rather than the field, so only
    // removing them frees the fragment from the views.
    layInfoView.setOnClickListener(null);
    layInfoView = null;
    txtPartnerView.setOnClickListener(null);
    txtPartnerView = null;
    txtWageView.setOnClickListener(null);
    txtWageView = null;
    txtCollectionAccountView.setOnClickListener(null);
    txtCollectionAccountView = null;
    txtRechargeView.setOnClickListener(null);
    txtRechargeView = null;
    txtLearningCenterView.setOnClickListener(null);
    txtLearningCenterView = null;
    txtRecruitView.setOnClickListener(null);
    txtRecruitView = null;
    layInteractiveView.setOnClickListener(null);
    layInteractiveView = null;
    txtSettingView.setOnClickListener(null);
    txtSettingView = null;
  }
}
