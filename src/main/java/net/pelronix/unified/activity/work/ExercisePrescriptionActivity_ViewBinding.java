/*
 * Binds ExercisePrescriptionActivity to its layout. The constructor looks up each required view by
 * id, stores the typed views in the activity's fields and attaches debouncing click listeners that
 * call the matching handler methods. Each clickable view is also kept in a view7f... field so that
 * unbind can later remove its listener. unbind clears the activity fields and these references,
 * and it may run only once per instance.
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

public class ExercisePrescriptionActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private ExercisePrescriptionActivity target;

  /**
   * References to the clickable views, held only so that unbind can remove their listeners.
   */
  private View view7f0901d4;

  private View view7f0905d1;

  private View view7f090242;

  private View view7f090551;

  private View view7f09053a;

  private View view7f09064a;

  private View view7f0905d5;

  private View view7f0904ef;

  private View view7f090513;

  public ExercisePrescriptionActivity_ViewBinding(ExercisePrescriptionActivity target) {
    // Uses the window's decor view as the lookup root, so every id in the content hierarchy is
    // reachable once the layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  public ExercisePrescriptionActivity_ViewBinding(final ExercisePrescriptionActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent; the description string names the field and
    // method in that failure message.
    view = Utils.findRequiredView(source, R.id.im_portrait, "field 'mPortrait' and method 'onPortraitClick'");
    target.mPortrait = Utils.castView(view, R.id.im_portrait, "field 'mPortrait'", PortraitView.class);
    view7f0901d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPortraitClick();
      }
    });
    // txt_name forwards to the same onPortraitClick as the portrait, so tapping either the picture
    // or the name opens member selection.
    view = Utils.findRequiredView(source, R.id.txt_name, "field 'mName' and method 'onPortraitClick'");
    target.mName = Utils.castView(view, R.id.txt_name, "field 'mName'", TextView.class);
    view7f0905d1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPortraitClick();
      }
    });
    // These four views are bound as fields only and get no click listener.
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecycler'", RecyclerView.class);
    target.mLayCoach = Utils.findRequiredViewAsType(source, R.id.lay_coach, "field 'mLayCoach'", LinearLayout.class);
    target.mCoachTxt = Utils.findRequiredViewAsType(source, R.id.txt_coach_txt, "field 'mCoachTxt'", TextView.class);
    target.mPortraitCoach = Utils.findRequiredViewAsType(source, R.id.im_portrait_coach, "field 'mPortraitCoach'", PortraitView.class);
    // Views bound only for clicks are not stored on the activity; they are kept here solely for
    // unbind.
    view = Utils.findRequiredView(source, R.id.txt_edit, "method 'onEditClick'");
    view7f090242 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_five_title, "method 'onFiveTitleClick'");
    view7f09053a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFiveTitleClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_exercise_prescription, "method 'onExercisePrescriptionClick'");
    view7f090551 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onExercisePrescriptionClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_one_title, "method 'onOneTitleClick'");
    view7f09064a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOneTitleClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_two_title, "method 'onTwoTitleClick'");
    view7f0905d5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTwoTitleClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_three_title, "method 'onThreeTitleClick'");
    view7f0904ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onThreeTitleClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_four_title, "method 'onFourTitleClick'");
    view7f090513 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFourTitleClick();
      }
    });
  }

  @Override
  public void unbind() {
    ExercisePrescriptionActivity target = this.target;
    // A cleared target means unbind already ran, so a second call fails here before touching any
    // view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a later call is rejected by the check above.
    this.target = null;

    // Dropping the field references lets the activity stop holding views after unbinding.
    target.mPortrait = null;
    target.mName = null;
    target.mRecycler = null;
    target.mLayCoach = null;
    target.mCoachTxt = null;
    target.mPortraitCoach = null;

    // Each listener is removed before its reference is dropped, so the views no longer call into
    // the activity.
    view7f0901d4.setOnClickListener(null);
    view7f0901d4 = null;
    view7f0905d1.setOnClickListener(null);
    view7f0905d1 = null;
    view7f090242.setOnClickListener(null);
    view7f090242 = null;
    view7f09053a.setOnClickListener(null);
    view7f09053a = null;
    view7f090551.setOnClickListener(null);
    view7f090551 = null;
    view7f09064a.setOnClickListener(null);
    view7f09064a = null;
    view7f0905d5.setOnClickListener(null);
    view7f0905d5 = null;
    view7f0904ef.setOnClickListener(null);
    view7f0904ef = null;
    view7f090513.setOnClickListener(null);
    view7f090513 = null;
  }
}
