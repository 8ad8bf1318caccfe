/*
 * Connects SelfEngagementActivity's fields and click handlers to its layout views in ButterKnife's
 * generated style. The constructor looks up each required view in the source view and stores it in
 * the activity's field. Where a handler exists, it attaches a DebouncingOnClickListener that
 * forwards to that handler and keeps the view here. unbind reverses this a single time: it nulls
 * the activity fields, removes every listener and drops the kept views, and a second call throws.
 */
package net.pelronix.unified.activity.work;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.pelronix.unified.R;
import net.qiujuer.italker.common.widget.PortraitView;

public class SelfEngagementActivity_ViewBinding implements Unbinder {
  private SelfEngagementActivity target;

  /**
   * These views are kept only so that unbind can detach the listeners set on them. lay_portrait
   * and txt_save have no activity field and are held only here.
   */
  private View portraitClickView;

  private View dateClickView;

  private View addActionClickView;

  private View editClickView;

  private View layPortraitClickView;

  private View saveClickView;

  public SelfEngagementActivity_ViewBinding(SelfEngagementActivity target) {
    // Without an explicit source, the window's decor view is searched, so any id in the activity's
    // content is found.
    this(target, target.getWindow().getDecorView());
  }

  public SelfEngagementActivity_ViewBinding(final SelfEngagementActivity target, View source) {
    this.target = target;

    // findRequiredView and findRequiredViewAsType throw when the id is missing from source, so a
    // layout without one of these views fails here rather than at first use.
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecycler'", RecyclerView.class);
    View view;
    // The view is looked up once and cast separately, so the same view serves both as mPortrait
    // and as the click target for onPortraitClick.
    view = Utils.findRequiredView(source, R.id.im_portrait, "field 'mPortrait' and method 'onPortraitClick'");
    target.mPortrait = Utils.castView(view, R.id.im_portrait, "field 'mPortrait'", PortraitView.class);
    portraitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPortraitClick();
      }
    });
    target.mName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'mName'", TextView.class);
    target.mSex = Utils.findRequiredViewAsType(source, R.id.txt_sex, "field 'mSex'", TextView.class);
    // mDate is also the click target for onDateClick.
    view = Utils.findRequiredView(source, R.id.txt_select_date, "field 'mDate' and method 'onDateClick'");
    target.mDate = Utils.castView(view, R.id.txt_select_date, "field 'mDate'", TextView.class);
    dateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDateClick();
      }
    });
    target.mLayCoach = Utils.findRequiredViewAsType(source, R.id.lay_coach, "field 'mLayCoach'", LinearLayout.class);
    target.mCoachTxt = Utils.findRequiredViewAsType(source, R.id.txt_coach_txt, "field 'mCoachTxt'", TextView.class);
    target.mPortraitCoach = Utils.findRequiredViewAsType(source, R.id.im_portrait_coach, "field 'mPortraitCoach'", PortraitView.class);
    view = Utils.findRequiredView(source, R.id.txt_add_action, "field 'mAdd' and method 'onAddActionClick'");
    target.mAdd = Utils.castView(view, R.id.txt_add_action, "field 'mAdd'", TextView.class);
    addActionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddActionClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_edit, "field 'mEdit' and method 'onEditClick'");
    target.mEdit = Utils.castView(view, R.id.txt_edit, "field 'mEdit'", TextView.class);
    editClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditClick();
      }
    });
    // lay_portrait and im_portrait both forward to onPortraitClick, so either one opens the member
    // picker.
    view = Utils.findRequiredView(source, R.id.lay_portrait, "method 'onPortraitClick'");
    layPortraitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPortraitClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_save, "method 'onSaveClick'");
    saveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClick();
      }
    });
  }

  @Override
  public void unbind() {
    SelfEngagementActivity target = this.target;
    // Bindings can be cleared only once; a repeated unbind throws instead of touching views that
    // are already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
    target.mPortrait = null;
    target.mName = null;
    target.mSex = null;
    target.mDate = null;
    target.mLayCoach = null;
    target.mCoachTxt = null;
    target.mPortraitCoach = null;
    target.mAdd = null;
    target.mEdit = null;

    // Removing the listeners stops these views from calling into the activity after unbind.
    portraitClickView.setOnClickListener(null);
    portraitClickView = null;
    dateClickView.setOnClickListener(null);
    dateClickView = null;
    addActionClickView.setOnClickListener(null);
    addActionClickView = null;
    editClickView.setOnClickListener(null);
    editClickView = null;
    layPortraitClickView.setOnClickListener(null);
    layPortraitClickView = null;
    saveClickView.setOnClickListener(null);
    saveClickView = null;
  }
}
