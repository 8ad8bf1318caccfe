/*
 * Binds five view fields of EditSportsMedicineActivity from the layout. It also routes clicks on
 * txt_add_module and txt_add_action to onAddModuleClick and onAddActionClick through debouncing
 * listeners. The two clickable views are kept in private fields so that unbind can remove their
 * listeners. unbind also nulls the activity's view fields, and it may be called only once.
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

public class EditSportsMedicineActivity_ViewBinding implements Unbinder {
    private EditSportsMedicineActivity target;

    private View view7f08011a;
    private View view7f08011e;

    public EditSportsMedicineActivity_ViewBinding(EditSportsMedicineActivity target) {
        // Searches the decor view, so ids are resolved against the whole window.
        this(target, target.getWindow().getDecorView());
    }

    public EditSportsMedicineActivity_ViewBinding(final EditSportsMedicineActivity target, View source) {
        this.target = target;

        View view;
        // A missing id or a view of the wrong type throws here and fails the whole binding.
        target.mContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'mContent'", EditText.class);
        target.mQuestionnaireName = Utils.findRequiredViewAsType(source, R.id.txt_questionnaire_name, "field 'mQuestionnaireName'", TextView.class);
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecycler'", RecyclerView.class);
        target.mRecyclerTwo = Utils.findRequiredViewAsType(source, R.id.recycler_view_two, "field 'mRecyclerTwo'", RecyclerView.class);
        target.mMessage = Utils.findRequiredViewAsType(source, R.id.edit_message, "field 'mMessage'", EditText.class);
        // These two views have handlers but no activity field, so only this class holds them.
        view = Utils.findRequiredView(source, R.id.txt_add_module, "method 'onAddModuleClick'");
        view7f08011a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAddModuleClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_add_action, "method 'onAddActionClick'");
        view7f08011e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAddActionClick();
            }
        });
    }

    @Override
    public void unbind() {
        EditSportsMedicineActivity target = this.target;
        // A second unbind finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mContent = null;
        target.mQuestionnaireName = null;
        target.mRecycler = null;
        target.mRecyclerTwo = null;
        target.mMessage = null;

        // Listeners are cleared so these views no longer reference the activity.
        view7f08011a.setOnClickListener(null);
        view7f08011a = null;
        view7f08011e.setOnClickListener(null);
        view7f08011e = null;
    }
}
