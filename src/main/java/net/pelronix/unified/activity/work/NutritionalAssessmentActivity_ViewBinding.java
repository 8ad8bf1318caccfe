/*
 * Wires NutritionalAssessmentActivity's fields and click handlers to views found by id under a
 * source view, and undoes that in unbind. Each field's view is cast to the field's type, and each
 * clickable view gets a ButterKnife DebouncingOnClickListener that forwards to the matching
 * activity method. Clickable views are also kept in fields here so unbind can remove their
 * listeners. The one-argument constructor uses the window's decor view as the source.
 */
package net.pelronix.unified.activity.work;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.pelronix.unified.R;

public class NutritionalAssessmentActivity_ViewBinding implements Unbinder {
    private NutritionalAssessmentActivity target;

    /**
     * Clickable views held only so unbind can detach their listeners.
     */
    private View view2131297440;
    private View view2131297443;
    private View view2131297389;
    private View view2131297406;
    private View view2131297256;
    private View view2131297432;

    public NutritionalAssessmentActivity_ViewBinding(NutritionalAssessmentActivity activity) {
        // Binds against the whole window, so every id must be found in the activity's content.
        this(activity, activity.getWindow().getDecorView());
    }

    public NutritionalAssessmentActivity_ViewBinding(final NutritionalAssessmentActivity activity, View source) {
        target = activity;

        // Required lookups fail with an error naming the field or method when the id is missing
        // from the layout, stopping the binding there.
        activity.nRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'nRecycler'", RecyclerView.class);
        activity.mHour = Utils.findRequiredViewAsType(source, R.id.edit_hour, "field 'mHour'", EditText.class);
        View view;
        // One lookup serves both the mSelectHabit field and its click handler; the next two views
        // follow the same pattern.
        view = Utils.findRequiredView(source, R.id.txt_select_habit, "field 'mSelectHabit' and method 'onSelectHabitClick'");
        activity.mSelectHabit = Utils.castView(view, R.id.txt_select_habit, "field 'mSelectHabit'", TextView.class);
        view2131297440 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onSelectHabitClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_select_name, "field 'mSelectName' and method 'onSelectNameClick'");
        activity.mSelectName = Utils.castView(view, R.id.txt_select_name, "field 'mSelectName'", TextView.class);
        view2131297443 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onSelectNameClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_nutritional_assessment, "field 'mNutritionalAssessment' and method 'onNutritionalAssessmentClick'");
        activity.mNutritionalAssessment = Utils.castView(view, R.id.txt_nutritional_assessment, "field 'mNutritionalAssessment'", TextView.class);
        view2131297389 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onNutritionalAssessmentClick();
            }
        });
        // These three views only get click handlers; the activity holds no field for them.
        view = Utils.findRequiredView(source, R.id.txt_questionnaire, "method 'onQuestionnaireClick'");
        view2131297406 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onQuestionnaireClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_add, "method 'onAddClick'");
        view2131297256 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onAddClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_save, "method 'onSaveClick'");
        view2131297432 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onSaveClick();
            }
        });
    }

    @Override
    public void unbind() {
        NutritionalAssessmentActivity activity = target;
        // target is nulled on the first call, so a second unbind throws instead of clearing twice.
        if (activity == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Clears the activity's view fields so it holds no views after unbinding.
        activity.nRecycler = null;
        activity.mHour = null;
        activity.mSelectHabit = null;
        activity.mSelectName = null;
        activity.mNutritionalAssessment = null;

        // Listeners are removed before the references are dropped so the views no longer call into
        // the activity.
        view2131297440.setOnClickListener(null);
        view2131297440 = null;
        view2131297443.setOnClickListener(null);
        view2131297443 = null;
        view2131297389.setOnClickListener(null);
        view2131297389 = null;
        view2131297406.setOnClickListener(null);
        view2131297406 = null;
        view2131297256.setOnClickListener(null);
        view2131297256 = null;
        view2131297432.setOnClickListener(null);
        view2131297432 = null;
    }
}
