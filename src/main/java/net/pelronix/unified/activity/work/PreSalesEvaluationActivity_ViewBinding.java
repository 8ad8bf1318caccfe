/*
 * Wires PreSalesEvaluationActivity's five views and its save click when constructed, and undoes
 * both in unbind. Every lookup is required, so a layout without one of these ids throws during
 * binding instead of leaving a null field. The save view is kept in a field only so unbind can
 * detach its listener.
 */
package net.pelronix.unified.activity.work;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.pelronix.unified.R;
import net.qiujuer.italker.common.widget.PortraitView;

/**
 * Binds PreSalesEvaluationActivity's member header, evaluation and plan fields, and the save
 * button.
 */
public class PreSalesEvaluationActivity_ViewBinding implements Unbinder {
  private PreSalesEvaluationActivity target;

  private View txtSaveView;

  public PreSalesEvaluationActivity_ViewBinding(PreSalesEvaluationActivity target) {
    // Binding against the decor view searches the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  public PreSalesEvaluationActivity_ViewBinding(final PreSalesEvaluationActivity target, View source) {
    this.target = target;

    View view;
    target.mPortrait = Utils.findRequiredViewAsType(source, R.id.im_portrait, "field 'mPortrait'", PortraitView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'mName'", TextView.class);
    target.mSex = Utils.findRequiredViewAsType(source, R.id.txt_sex, "field 'mSex'", TextView.class);
    target.mEvaluation = Utils.findRequiredViewAsType(source, R.id.edit_evaluation, "field 'mEvaluation'", EditText.class);
    target.mPlan = Utils.findRequiredViewAsType(source, R.id.edit_plan, "field 'mPlan'", EditText.class);
    view = Utils.findRequiredView(source, R.id.txt_save, "method 'onSaveClick'");
    txtSaveView = view;
    // The debouncing listener ignores a click that arrives right after another one, so a rapid
    // double tap calls onSaveClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClick();
      }
    });
  }

  @Override
  public void unbind() {
    PreSalesEvaluationActivity target = this.target;
    // Stops a second unbind from clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPortrait = null;
    target.mName = null;
    target.mSex = null;
    target.mEvaluation = null;
    target.mPlan = null;

    // Removing the listener stops the detached view from calling back into the activity.
    txtSaveView.setOnClickListener(null);
    txtSaveView = null;
  }
}
