/*
 * Connects LoveLetterActivity's annotated fields to views in its layout and attaches debounced
 * click listeners that call its handlers. The constructor looks up each required view by id, casts
 * it and stores it on the target; views that have handlers are also kept here so that unbind can
 * detach their listeners.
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

/**
 * Holds the activity until unbind; the five View fields keep the clickable views so their
 * listeners can be cleared.
 */
public class LoveLetterActivity_ViewBinding implements Unbinder {
  private LoveLetterActivity target;

  private View imPortraitView;
  private View txtSelectDateView;
  private View txtAddView;
  private View layPortraitView;
  private View txtSaveView;

  /**
   * Uses the window's decor view as the root for every lookup.
   */
  public LoveLetterActivity_ViewBinding(LoveLetterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoveLetterActivity_ViewBinding(final LoveLetterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing from the layout, and the message names the
    // field and method for that error. Both im_portrait and lay_portrait call onPortraitClick.
    view = Utils.findRequiredView(source, R.id.im_portrait, "field 'mPortrait' and method 'onPortraitClick'");
    target.mPortrait = Utils.castView(view, R.id.im_portrait, "field 'mPortrait'", PortraitView.class);
    imPortraitView = view;
    // DebouncingOnClickListener drops rapid repeat taps before calling the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPortraitClick();
      }
    });
    target.mName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'mName'", TextView.class);
    target.mSex = Utils.findRequiredViewAsType(source, R.id.txt_sex, "field 'mSex'", TextView.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.txt_select_date, "field 'mDate' and method 'onSelectDateClick'");
    target.mDate = Utils.castView(view, R.id.txt_select_date, "field 'mDate'", TextView.class);
    txtSelectDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectDateClick();
      }
    });
    target.mLayCoach = Utils.findRequiredViewAsType(source, R.id.lay_coach, "field 'mLayCoach'", LinearLayout.class);
    target.mCoachTxt = Utils.findRequiredViewAsType(source, R.id.txt_coach_txt, "field 'mCoachTxt'", TextView.class);
    target.mPortraitCoach = Utils.findRequiredViewAsType(source, R.id.im_portrait_coach, "field 'mPortraitCoach'", PortraitView.class);
    view = Utils.findRequiredView(source, R.id.txt_add, "field 'mAdd' and method 'onAddClick'");
    target.mAdd = Utils.castView(view, R.id.txt_add, "field 'mAdd'", TextView.class);
    txtAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddClick();
      }
    });
    target.mEdit = Utils.findRequiredViewAsType(source, R.id.txt_edit, "field 'mEdit'", TextView.class);
    // lay_portrait and txt_save have no field, only a click handler, so only the view reference is
    // kept for unbinding.
    view = Utils.findRequiredView(source, R.id.lay_portrait, "method 'onPortraitClick'");
    layPortraitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPortraitClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_save, "method 'onSaveClick'");
    txtSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClick();
      }
    });
  }

  @Override
  public void unbind() {
    LoveLetterActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Sets every bound field to null so the activity no longer references its views.
    target.mPortrait = null;
    target.mName = null;
    target.mSex = null;
    target.mRecycler = null;
    target.mDate = null;
    target.mLayCoach = null;
    target.mCoachTxt = null;
    target.mPortraitCoach = null;
    target.mAdd = null;
    target.mEdit = null;

    // Removing the listeners stops click callbacks into the released activity.
    imPortraitView.setOnClickListener(null);
    imPortraitView = null;
    txtSelectDateView.setOnClickListener(null);
    txtSelectDateView = null;
    txtAddView.setOnClickListener(null);
    txtAddView = null;
    layPortraitView.setOnClickListener(null);
    layPortraitView = null;
    txtSaveView.setOnClickListener(null);
    txtSaveView = null;
  }
}
