/*
 * Binds the production-tools screen's views to fields on the activity and forwards taps on them to
 * its click handlers. The constructor looks up every view by id under a root view, stores the
 * typed ones in the activity's fields, and attaches debouncing click listeners that call back into
 * the activity. Views that only carry a listener are kept here so that unbind() can detach them
 * later. unbind() must follow the constructor exactly once; it clears the activity fields and the
 * listeners, and a second call throws.
 */
package net.pelronix.unified.activity.work;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.pelronix.unified.R;
import net.qiujuer.italker.common.widget.PortraitView;

public class ProductionToolsActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind(); a null value is what tells unbind() it
     * already ran.
     */
    private ProductionToolsActivity target;

    /**
     * Kept only so unbind() can remove the click listeners from these views.
     */
    private View questionnairePortrait;
    private View date;
    private View openTo;

    private View selectOne;
    private View selectList;
    private View add;
    private View save;

    public ProductionToolsActivity_ViewBinding(ProductionToolsActivity target) {
        // Searches from the window's decor view, so the lookups only succeed once the activity's
        // layout has been set into its window.
        this(target, target.getWindow().getDecorView());
    }

    public ProductionToolsActivity_ViewBinding(final ProductionToolsActivity target, View source) {
        this.target = target;

        // Each required lookup throws if the id is absent or the view has another type; the quoted
        // text names the field or method in that error.
        target.mSwitch = Utils.findRequiredViewAsType(source, R.id.switch_compat, "field 'mSwitch'", SwitchCompat.class);

        View view;
        target.mQuestionnairePortrait = Utils.findRequiredViewAsType(source, R.id.im_questionnaire_portrait, "field 'mQuestionnairePortrait'", PortraitView.class);
        // The clickable container has its own id, separate from the portrait view bound just
        // above, so the listener sits on the container.
        view = Utils.findRequiredView(source, R.id.questionnaire, "method 'onQuestionnaireClick'");
        questionnairePortrait = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onQuestionnaireClick();
            }
        });

        target.mQuestionnaireName = Utils.findRequiredViewAsType(source, R.id.txt_questionnaire_name, "field 'mQuestionnaireName'", TextView.class);

        // This view is both a field and a click target, so one lookup is cast into mDate and the
        // same view also gets the listener.
        view = Utils.findRequiredView(source, R.id.txt_select_date, "field 'mDate' and method 'onDateClick'");
        target.mDate = Utils.castView(view, R.id.txt_select_date, "field 'mDate'", TextView.class);
        date = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDateClick();
            }
        });

        target.mOpenTo = Utils.findRequiredViewAsType(source, R.id.txt_open_to, "field 'mOpenTo'", TextView.class);
        view = Utils.findRequiredView(source, R.id.open_to, "method 'onOpenToClick'");
        openTo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onOpenToClick();
            }
        });

        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecycler'", RecyclerView.class);

        target.mSwitchName = Utils.findRequiredViewAsType(source, R.id.txt_switch_name, "field 'mSwitchName'", TextView.class);

        target.mSelectOne = Utils.findRequiredViewAsType(source, R.id.txt_select_one, "field 'mSelectOne'", TextView.class);
        view = Utils.findRequiredView(source, R.id.select_one, "method 'onSelectOneClick'");
        selectOne = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSelectOneClick();
            }
        });

        // Bound as an editable field only; it gets no click listener.
        target.mSelectTwo = Utils.findRequiredViewAsType(source, R.id.txt_select_two, "field 'mSelectTwo'", EditText.class);

        // These views have no activity field, so the lookup result is stored straight into the
        // holder used by unbind().
        selectList = Utils.findRequiredView(source, R.id.txt_select_list, "method 'onSelectListClick'");
        selectList.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSelectListClick();
            }
        });

        add = Utils.findRequiredView(source, R.id.txt_add, "method 'onAddClick'");
        add.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAddClick();
            }
        });

        save = Utils.findRequiredView(source, R.id.save, "method 'onSaveClick'");
        save.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSaveClick();
            }
        });


    }


    @Override
    public void unbind() {
        // Read into a local and clear the field first, so a repeated call finds null and throws
        // instead of touching views again.
        ProductionToolsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the activity's references to the bound views.
        target.mSwitch = null;
        target.mQuestionnairePortrait = null;
        target.mQuestionnaireName = null;
        target.mDate = null;
        target.mOpenTo = null;
        target.mRecycler = null;

        target.mSwitchName = null;
        target.mSelectOne = null;
        target.mSelectTwo = null;
        //noinspection ConstantConditions
        questionnairePortrait.setOnClickListener(null);
        questionnairePortrait = null;
        //noinspection ConstantConditions
        date.setOnClickListener(null);
        date = null;
        //noinspection ConstantConditions
        openTo.setOnClickListener(null);
        openTo = null;

        //noinspection ConstantConditions
        selectOne.setOnClickListener(null);
        selectOne = null;
        //noinspection ConstantConditions
        selectList.setOnClickListener(null);
        selectList = null;

        //noinspection ConstantConditions
        add.setOnClickListener(null);
        add = null;
        //noinspection ConstantConditions
        save.setOnClickListener(null);
        save = null;

    }

}
