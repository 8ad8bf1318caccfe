/*
 * Binds the exercise prescription screen's views to fields of the activity and makes a click on
 * the time label call onTimeClick. unbind undoes both steps. The constructor needs the activity's
 * layout to be inflated already, because every lookup searches the given source view. unbind may
 * be called only once.
 */
package net.pelronix.unified.activity.work;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.pelronix.unified.R;

public class AddModifyExercisePrescriptionActivity_ViewBinding implements Unbinder {
  private AddModifyExercisePrescriptionActivity target;

  /**
   * Kept so unbind can detach the click listener it attached; the other views only need their
   * fields cleared.
   */
  private View txtTimeView;

  public AddModifyExercisePrescriptionActivity_ViewBinding(
          AddModifyExercisePrescriptionActivity target) {
    // Searching from the window's decor view lets the lookups reach any view in the activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public AddModifyExercisePrescriptionActivity_ViewBinding(
          final AddModifyExercisePrescriptionActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the layout has no view with that id, and the message names
    // the field; the typed variant also casts the view to the given class.
    target.mContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'mContent'", EditText.class);
    target.mQuestionnaireName = Utils.findRequiredViewAsType(source, R.id.txt_questionnaire_name, "field 'mQuestionnaireName'", TextView.class);
    target.mQuestionnaireportrait = Utils.findRequiredViewAsType(source, R.id.im_questionnaire_portrait, "field 'mQuestionnaireportrait'", ImageView.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecycler'", RecyclerView.class);
    target.mSportName = Utils.findRequiredViewAsType(source, R.id.txt_sport_name, "field 'mSportName'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.txt_time, "method 'onTimeClick'");
    txtTimeView = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so a double tap runs
    // onTimeClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTimeClick();
      }
    });
  }

  @Override
  public void unbind() {
    AddModifyExercisePrescriptionActivity target = this.target;
    // A second unbind fails here, because the first unbind already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContent = null;
    target.mQuestionnaireName = null;
    target.mQuestionnaireportrait = null;
    target.mRecycler = null;
    target.mSportName = null;

    txtTimeView.setOnClickListener(null);
    txtTimeView = null;
  }
}
