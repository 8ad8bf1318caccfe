/*
 * Wires TestEvaluationReportActivity's annotated fields and click handlers to views under a root
 * view. Each required view is found by id and cast to its field's type, and the clickable ones get
 * a debouncing listener that calls the matching activity method. unbind clears those fields and
 * listeners, and it throws if it is called a second time.
 */
package net.pelronix.unified.activity.member;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.pelronix.unified.R;
import net.qiujuer.italker.common.widget.PortraitView;

public class TestEvaluationReportActivity_ViewBinding implements Unbinder {
  private TestEvaluationReportActivity target;

  /**
   * The click-bound views are kept so that unbind can detach their listeners.
   */
  private View viewPortrait;

  private View viewAdd;

  private View viewLayPortrait;

  private View viewSelectDate;

  private View viewHistory;

  private View viewSave;

  public TestEvaluationReportActivity_ViewBinding(TestEvaluationReportActivity target) {
    // Searches the window's decor view, so the activity's content view has to be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public TestEvaluationReportActivity_ViewBinding(final TestEvaluationReportActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id makes findRequiredView throw, with the quoted field and method named in the
    // message. im_portrait is both a field and a click source.
    view = Utils.findRequiredView(source, R.id.im_portrait, "field 'mPortrait' and method 'onPortraitClick'");
    target.mPortrait = Utils.castView(view, R.id.im_portrait, "field 'mPortrait'", PortraitView.class);
    viewPortrait = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPortraitClick();
      }
    });
    target.mName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'mName'", TextView.class);
    target.mSex = Utils.findRequiredViewAsType(source, R.id.txt_sex, "field 'mSex'", TextView.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecycler'", RecyclerView.class);
    // txt_select_date is both the date label field and the trigger for the date picker.
    view = Utils.findRequiredView(source, R.id.txt_select_date, "field 'mDate' and method 'onSelectDateClick'");
    target.mDate = Utils.castView(view, R.id.txt_select_date, "field 'mDate'", TextView.class);
    viewSelectDate = view;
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
    viewAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddClick();
      }
    });
    // lay_portrait has no field; its tap calls the same onPortraitClick as im_portrait, so either
    // one opens member selection.
    view = Utils.findRequiredView(source, R.id.lay_portrait, "method 'onPortraitClick'");
    viewLayPortrait = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPortraitClick();
      }
    });
    // txt_history and txt_save are bound only to handlers, with no fields.
    view = Utils.findRequiredView(source, R.id.txt_history, "method 'onHistoryClick'");
    viewHistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHistoryClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_save, "method 'onSaveClick'");
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClick();
      }
    });
  }

  @Override
  public void unbind() {
    TestEvaluationReportActivity target = this.target;
    // target doubles as the bound flag: it is null after the first unbind, so a second call fails
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPortrait = null;
    target.mName = null;
    target.mSex = null;
    target.mRecycler = null;
    target.mDate = null;
    target.mLayCoach = null;
    target.mCoachTxt = null;
    target.mPortraitCoach = null;
    target.mAdd = null;

    // Removing the listeners stops the views from holding references to the activity through their
    // click handlers.
    viewPortrait.setOnClickListener(null);
    viewPortrait = null;
    viewSelectDate.setOnClickListener(null);
    viewSelectDate = null;
    viewAdd.setOnClickListener(null);
    viewAdd = null;
    viewLayPortrait.setOnClickListener(null);
    viewLayPortrait = null;
    viewHistory.setOnClickListener(null);
    viewHistory = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
  }
}
