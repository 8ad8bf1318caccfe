/*
 * Connects the activity's annotated fields and click handlers to views in its layout. The
 * constructor looks up each id in the source view, stores the cast view into the matching field,
 * and gives each clickable view a listener that calls the activity's handler. The clickable views
 * are kept in fields so that unbind can detach their listeners; unbind also nulls the activity's
 * fields and may run only once.
 */
package net.pelronix.unified.activity.work;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.pelronix.unified.R;

public class NutritionalAssessmentTwoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private NutritionalAssessmentTwoActivity target;

  private View sexView;
  private View dietView;
  private View movingTargetView;
  private View sportsLevelView;
  private View allergicFoodView;
  private View bnsFoodView;
  private View saveView;

  public NutritionalAssessmentTwoActivity_ViewBinding(NutritionalAssessmentTwoActivity target) {
    // With no source view given, the activity window's decor view is searched, which covers the
    // whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  public NutritionalAssessmentTwoActivity_ViewBinding(final NutritionalAssessmentTwoActivity target,
      View source) {
    this.target = target;

    // ButterKnife's required lookups throw if the id is absent or the view has another type, so
    // layout changes fail at bind time rather than later.
    target.mEditCm = Utils.findRequiredViewAsType(source, R.id.edit_cm, "field 'mEditCm'", EditText.class);
    target.mEditKg = Utils.findRequiredViewAsType(source, R.id.edit_kg, "field 'mEditKg'", EditText.class);
    target.mEditUserName = Utils.findRequiredViewAsType(source, R.id.edit_username, "field 'mEditUserName'", EditText.class);
    target.mEditAge = Utils.findRequiredViewAsType(source, R.id.edit_age, "field 'mEditAge'", EditText.class);
    // One lookup serves both the field and the click handler; the view is kept so unbind can
    // remove its listener.
    View view = Utils.findRequiredView(source, R.id.txt_sex, "field 'mSex' and method 'onSexClick'");
    target.mSex = Utils.castView(view, R.id.txt_sex, "field 'mSex'", TextView.class);
    sexView = view;
    // ButterKnife's debouncing listener ignores a click that comes right after another, so a
    // double tap does not open two pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSexClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_diet, "field 'mDiet' and method 'onDietClick'");
    target.mDiet = Utils.castView(view, R.id.txt_diet, "field 'mDiet'", TextView.class);
    dietView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDietClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_moving_target, "field 'mMovingTarget' and method 'onMovingTargetClick'");
    target.mMovingTarget = Utils.castView(view, R.id.txt_moving_target, "field 'mMovingTarget'", TextView.class);
    movingTargetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMovingTargetClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_previous_sports_level, "field 'mLevel' and method 'onSportsLevelClick'");
    target.mLevel = Utils.castView(view, R.id.txt_previous_sports_level, "field 'mLevel'", TextView.class);
    sportsLevelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSportsLevelClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_allergic_food, "field 'mAllergicFood' and method 'onAllergicFoodClick'");
    target.mAllergicFood = Utils.castView(view, R.id.txt_allergic_food, "field 'mAllergicFood'", TextView.class);
    allergicFoodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllergicFoodClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_bns_food, "field 'mBnsFood' and method 'onBnsFoodClick'");
    target.mBnsFood = Utils.castView(view, R.id.txt_bns_food, "field 'mBnsFood'", TextView.class);
    bnsFoodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBnsFoodClick();
      }
    });
    // The save button has a handler but no field in the activity, so only the view for the
    // listener is kept.
    view = Utils.findRequiredView(source, R.id.txt_save, "method 'onSaveClick'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClick();
      }
    });
  }

  @Override
  public void unbind() {
    NutritionalAssessmentTwoActivity target = this.target;
    // A second unbind throws instead of nulling fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first marks the bindings as released before the fields are reset.
    this.target = null;

    target.mEditCm = null;
    target.mEditKg = null;
    target.mEditUserName = null;
    target.mEditAge = null;
    target.mSex = null;
    target.mDiet = null;
    target.mMovingTarget = null;
    target.mLevel = null;
    target.mAllergicFood = null;
    target.mBnsFood = null;

    // Listeners are removed before the views are dropped, so the views no longer call into the
    // activity.
    sexView.setOnClickListener(null);
    sexView = null;
    dietView.setOnClickListener(null);
    dietView = null;
    movingTargetView.setOnClickListener(null);
    movingTargetView = null;
    sportsLevelView.setOnClickListener(null);
    sportsLevelView = null;
    allergicFoodView.setOnClickListener(null);
    allergicFoodView = null;
    bnsFoodView.setOnClickListener(null);
    bnsFoodView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
