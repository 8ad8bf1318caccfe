/*
 * Attaches RechargeConsumptionActivity to its layout: a profile header, a date selector, a list, a
 * line chart, price and give inputs, several card settings, and submit controls. The constructor
 * resolves each id under one source view, writes the result into the activity's fields, and sets
 * debounced click listeners on five views. Each listener forwards to a no-argument handler on the
 * activity. Any view that carries a listener is also kept in this object, because unbind needs it
 * to detach that listener after it has nulled every field.
 */
package net.pelronix.unified.activity.member;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;

import net.pelronix.unified.R;
import net.qiujuer.italker.common.widget.PortraitView;

public class RechargeConsumptionActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value makes a repeated unbind throw.
   */
  private RechargeConsumptionActivity target;

  /**
   * Holds the date selector so unbind can detach its click listener.
   */
  private View view7f090264;

  private View view7f0901a7;

  private View view7f0901a4;

  private View view7f0902c3;

  private View view7f0902ed;

  public RechargeConsumptionActivity_ViewBinding(RechargeConsumptionActivity target) {
    // Without a source view, the lookups search the window's decor view, so every id below must be
    // in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public RechargeConsumptionActivity_ViewBinding(final RechargeConsumptionActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException, naming the quoted field, when the id is
    // missing or the view is not of the given class.
    target.mPortrait = Utils.findRequiredViewAsType(source, R.id.im_portrait, "field 'mPortrait'", PortraitView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'mName'", TextView.class);
    target.mSex = Utils.findRequiredViewAsType(source, R.id.txt_sex, "field 'mSex'", TextView.class);
    // The date view is found once and used twice: it is cast into mDate and also receives the
    // click listener.
    view = Utils.findRequiredView(source, R.id.txt_select_date, "field 'mDate' and method 'onSelectDateClick'");
    target.mDate = Utils.castView(view, R.id.txt_select_date, "field 'mDate'", TextView.class);
    view7f090264 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no argument, so the clicked view p0 is dropped.
        target.onSelectDateClick();
      }
    });
    target.mRecy = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecy'", RecyclerView.class);
    target.mLineChart = Utils.findRequiredViewAsType(source, R.id.line_chart, "field 'mLineChart'", LineChart.class);
    // These edit_ ids are bound as TextView, and EditText is a TextView, so the layout may place
    // either class at these ids.
    target.mPriceOne = Utils.findRequiredViewAsType(source, R.id.edit_price_one, "field 'mPriceOne'", TextView.class);
    target.mGiveOne = Utils.findRequiredViewAsType(source, R.id.edit_give_one, "field 'mGiveOne'", TextView.class);
    target.mPriceTwo = Utils.findRequiredViewAsType(source, R.id.edit_price_two, "field 'mPriceTwo'", TextView.class);
    target.mGiveTwo = Utils.findRequiredViewAsType(source, R.id.edit_give_two, "field 'mGiveTwo'", TextView.class);
    target.mPriceThree = Utils.findRequiredViewAsType(source, R.id.edit_price_three, "field 'mPriceThree'", TextView.class);
    target.mGiveThree = Utils.findRequiredViewAsType(source, R.id.edit_give_three, "field 'mGiveThree'", TextView.class);
    target.mPriceFour = Utils.findRequiredViewAsType(source, R.id.edit_price_four, "field 'mPriceFour'", TextView.class);
    target.mGiveFour = Utils.findRequiredViewAsType(source, R.id.edit_give_four, "field 'mGiveFour'", TextView.class);
    // These ids are bound as EditText, so a plain TextView at any of them makes binding throw.
    target.mCgk = Utils.findRequiredViewAsType(source, R.id.edit_cgk, "field 'mCgk'", EditText.class);
    target.mTsk = Utils.findRequiredViewAsType(source, R.id.edit_tsk, "field 'mTsk'", EditText.class);
    target.mZdy = Utils.findRequiredViewAsType(source, R.id.edit_zdy, "field 'mZdy'", EditText.class);
    target.mCardSale = Utils.findRequiredViewAsType(source, R.id.edit_card_sale, "field 'mCardSale'", EditText.class);
    target.mCardGive = Utils.findRequiredViewAsType(source, R.id.edit_card_give, "field 'mCardGive'", EditText.class);
    target.mCardTotal = Utils.findRequiredViewAsType(source, R.id.edit_card_total, "field 'mCardTotal'", TextView.class);
    target.mCgkClass = Utils.findRequiredViewAsType(source, R.id.edit_cgk_inclass, "field 'mCgkClass'", EditText.class);
    target.mCgkGive = Utils.findRequiredViewAsType(source, R.id.edit_cgk_give, "field 'mCgkGive'", EditText.class);
    target.mCgkDiscount = Utils.findRequiredViewAsType(source, R.id.edit_cgk_discount, "field 'mCgkDiscount'", EditText.class);
    target.mTskClass = Utils.findRequiredViewAsType(source, R.id.edit_tsk_inclass, "field 'mTskClass'", EditText.class);
    target.mTskGive = Utils.findRequiredViewAsType(source, R.id.edit_tsk_give, "field 'mTskGive'", EditText.class);
    target.mTskDiscount = Utils.findRequiredViewAsType(source, R.id.edit_tsk_discount, "field 'mTskDiscount'", EditText.class);
    target.mZdyClass = Utils.findRequiredViewAsType(source, R.id.edit_zdy_inclass, "field 'mZdyClass'", EditText.class);
    target.mZdyGive = Utils.findRequiredViewAsType(source, R.id.edit_zdy_give, "field 'mZdyGive'", EditText.class);
    target.mZdyDiscount = Utils.findRequiredViewAsType(source, R.id.edit_zdy_discount, "field 'mZdyDiscount'", EditText.class);
    // DebouncingOnClickListener drops a repeated click that arrives before it re-enables itself on
    // the main thread, so each handler runs once per burst of taps.
    view = Utils.findRequiredView(source, R.id.txt_czk_content, "field 'mCzkContent' and method 'onCzkContentClick'");
    target.mCzkContent = Utils.castView(view, R.id.txt_czk_content, "field 'mCzkContent'", TextView.class);
    view7f0901a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCzkContentClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_kc_content, "field 'mKcContent' and method 'onKcContentClick'");
    target.mKcContent = Utils.castView(view, R.id.txt_kc_content, "field 'mKcContent'", TextView.class);
    view7f0901a4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onKcContentClick();
      }
    });
    // txt_desc is resolved here for the field and again below for its listener; both lookups
    // return the same view.
    target.mDesc = Utils.findRequiredViewAsType(source, R.id.txt_desc, "field 'mDesc'", TextView.class);
    target.mTotalSalePrice = Utils.findRequiredViewAsType(source, R.id.txt_total_sale_price, "field 'mTotalSalePrice'", TextView.class);
    // The click handlers of txt_desc and txt_submit; the kept reference is unbind's only handle
    // on their listeners.
    view = Utils.findRequiredView(source, R.id.txt_desc, "method 'onEditClick'");
    view7f0902c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_submit, "method 'onSaveClick'");
    view7f0902ed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClick();
      }
    });
  }

  @Override
  public void unbind() {
    RechargeConsumptionActivity target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor sets is cleared here, so any field added there needs a matching
    // line here, or the activity keeps that view after unbind.
    target.mPortrait = null;
    target.mName = null;
    target.mSex = null;
    target.mDate = null;
    target.mRecy = null;
    target.mLineChart = null;
    target.mPriceOne = null;
    target.mGiveOne = null;
    target.mPriceTwo = null;
    target.mGiveTwo = null;
    target.mPriceThree = null;
    target.mGiveThree = null;
    target.mPriceFour = null;
    target.mGiveFour = null;
    target.mCgk = null;
    target.mTsk = null;
    target.mZdy = null;
    target.mCardSale = null;
    target.mCardGive = null;
    target.mCardTotal = null;
    target.mCgkClass = null;
    target.mCgkGive = null;
    target.mCgkDiscount = null;
    target.mTskClass = null;
    target.mTskGive = null;
    target.mTskDiscount = null;
    target.mZdyClass = null;
    target.mZdyGive = null;
    target.mZdyDiscount = null;
    target.mCzkContent = null;
    target.mKcContent = null;
    target.mDesc = null;
    target.mTotalSalePrice = null;

    // Detaching each listener releases the anonymous listener, which holds the final target;
    // clearing this.target alone would leave the activity reachable through the views.
    view7f090264.setOnClickListener(null);
    view7f090264 = null;
    view7f0901a7.setOnClickListener(null);
    view7f0901a7 = null;
    view7f0901a4.setOnClickListener(null);
    view7f0901a4 = null;
    view7f0902c3.setOnClickListener(null);
    view7f0902c3 = null;
    view7f0902ed.setOnClickListener(null);
    view7f0902ed = null;
  }
}
