/*
 * Connects a MemberMaintainActivity's layout views to its fields and hooks seven clickable views
 * to its handler methods. The constructor looks up each id under a root view and writes the result
 * into the matching activity field. For each clickable id it also keeps the View in a private
 * field and sets a listener that calls the matching on...Click method. unbind reverses this: it
 * clears the activity's fields and every listener, and may run only once, since a second call
 * throws IllegalStateException.
 */
package net.pelronix.unified.activity.member;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.pelronix.unified.R;
import net.qiujuer.italker.common.widget.PortraitView;

public class MemberMaintainActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until unbind, and its null value is what marks the bindings
   * as already cleared.
   */
  private MemberMaintainActivity target;

  /**
   * Each of these View fields keeps a clickable view only so unbind can remove its listener later;
   * mCycleView has no matching field on the activity.
   */
  private View mDateView;

  private View mCycleView;

  private View mSjkView;

  private View mZydlView;

  private View mYsjhView;

  private View mSygjView;

  private View mLsjlView;

  /**
   * Uses the window's decor view as the root, so the activity's content must already be set, or
   * the required lookups below throw.
   */
  public MemberMaintainActivity_ViewBinding(MemberMaintainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MemberMaintainActivity_ViewBinding(final MemberMaintainActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class; the quoted
    // text names the field in that error.
    target.mSaleOne = Utils.findRequiredViewAsType(source, R.id.edit_sale_value_one, "field 'mSaleOne'", TextView.class);
    target.mSaleTwo = Utils.findRequiredViewAsType(source, R.id.edit_sale_value_two, "field 'mSaleTwo'", TextView.class);
    target.mInClassOne = Utils.findRequiredViewAsType(source, R.id.edit_in_class_value_one, "field 'mInClassOne'", TextView.class);
    target.mInClassTwo = Utils.findRequiredViewAsType(source, R.id.edit_in_class_value_two, "field 'mInClassTwo'", TextView.class);
    target.mEditContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'mEditContent'", EditText.class);
    target.mPortrait = Utils.findRequiredViewAsType(source, R.id.im_portrait, "field 'mPortrait'", PortraitView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'mName'", TextView.class);
    target.mSex = Utils.findRequiredViewAsType(source, R.id.txt_sex, "field 'mSex'", TextView.class);
    // Reused for every clickable id, so each listener block must store the view in its own field
    // before the next lookup overwrites it.
    View view;
    // One lookup serves both roles: castView types the view for mDate, while the untyped reference
    // gets the click listener.
    view = Utils.findRequiredView(source, R.id.txt_select_date, "field 'mDate' and method 'onSelectDateClick'");
    target.mDate = Utils.castView(view, R.id.txt_select_date, "field 'mDate'", TextView.class);
    mDateView = view;
    // The anonymous listener holds the activity through the final parameter, so it must be
    // detached in unbind.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectDateClick();
      }
    });
    target.mCycle = Utils.findRequiredViewAsType(source, R.id.txt_exercise_prescription_cycle, "field 'mCycle'", TextView.class);
    // Only a listener is bound here: mCycle above comes from a different id than the view that
    // triggers onCycleClick.
    view = Utils.findRequiredView(source, R.id.txt_cycle_date, "method 'onCycleClick'");
    mCycleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCycleClick();
      }
    });
    target.mStartTime = Utils.findRequiredViewAsType(source, R.id.txt_start_time, "field 'mStartTime'", TextView.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.txt_sjk, "field 'mSjk' and method 'onSjkClick'");
    target.mSjk = Utils.castView(view, R.id.txt_sjk, "field 'mSjk'", TextView.class);
    mSjkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSjkClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_zydl, "field 'mZydl' and method 'onZydlClick'");
    target.mZydl = Utils.castView(view, R.id.txt_zydl, "field 'mZydl'", TextView.class);
    mZydlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onZydlClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_ysjh, "field 'mYsjh' and method 'onYsjhClick'");
    target.mYsjh = Utils.castView(view, R.id.txt_ysjh, "field 'mYsjh'", TextView.class);
    mYsjhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onYsjhClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_sygj, "field 'mSygj' and method 'onSygjClick'");
    target.mSygj = Utils.castView(view, R.id.txt_sygj, "field 'mSygj'", TextView.class);
    mSygjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSygjClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_lsjl, "field 'mLsjl' and method 'onLsjlClick'");
    target.mLsjl = Utils.castView(view, R.id.txt_lsjl, "field 'mLsjl'", TextView.class);
    mLsjlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLsjlClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local before the field is nulled, so the activity's fields can still be cleared
    // through it.
    MemberMaintainActivity target = this.target;
    // A second unbind, or one on an already cleared binding, fails here instead of dereferencing
    // null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSaleOne = null;
    target.mSaleTwo = null;
    target.mInClassOne = null;
    target.mInClassTwo = null;
    target.mEditContent = null;
    target.mPortrait = null;
    target.mName = null;
    target.mSex = null;
    target.mDate = null;
    target.mCycle = null;
    target.mStartTime = null;
    target.mRecycler = null;
    target.mSjk = null;
    target.mZydl = null;
    target.mYsjh = null;
    target.mSygj = null;
    target.mLsjl = null;

    // Removing each listener drops the view's reference to the anonymous class and through it to
    // the activity; the saved views must still be non-null here.
    mDateView.setOnClickListener(null);
    mDateView = null;
    mCycleView.setOnClickListener(null);
    mCycleView = null;
    mSjkView.setOnClickListener(null);
    mSjkView = null;
    mZydlView.setOnClickListener(null);
    mZydlView = null;
    mYsjhView.setOnClickListener(null);
    mYsjhView = null;
    mSygjView.setOnClickListener(null);
    mSygjView = null;
    mLsjlView.setOnClickListener(null);
    mLsjlView = null;
  }
}
