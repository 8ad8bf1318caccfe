/*
 * Connects an EditExercisePrescriptionActivity to its layout. The constructor looks up each view
 * by id under a source view, stores typed references in the activity's fields, and installs
 * debouncing click listeners that forward to the activity's handler methods. Each view that gets a
 * listener is also kept in a private field so that unbind can detach it later. The constructor
 * runs once, and unbind may run only once after it; a second call throws IllegalStateException.
 */
package net.pelronix.unified.activity.work;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.pelronix.unified.R;
import net.qiujuer.italker.common.widget.PortraitView;

public class EditExercisePrescriptionActivity_ViewBinding implements Unbinder {
    /**
     * Activity that receives the views; unbind sets it to null, and that is how a repeated unbind
     * is detected.
     */
    private EditExercisePrescriptionActivity target;

    /**
     * Views that carry click listeners, held only so unbind can remove those listeners; each is
     * non-null from the end of construction until unbind.
     */
    private View view7f0800c4;
    private View view7f0802c8;
    private View view7f08023d;
    private View view7f080043;
    private View view7f0800b8;
    private View view7f080139;
    private View view7f08028d;

    public EditExercisePrescriptionActivity_ViewBinding(EditExercisePrescriptionActivity target) {
        // Uses the window's decor view as the search root, so every id is resolved against the
        // activity's whole window content.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * findRequiredView throws if an id is absent, so a layout missing any of these ids makes
     * construction fail instead of leaving a field null; castView also checks the found view
     * against the field's declared class.
     */
    public EditExercisePrescriptionActivity_ViewBinding(final EditExercisePrescriptionActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.im_portrait, "field 'mPortrait' and method 'onPortraitClick'");
        target.mPortrait = Utils.castView(view, R.id.im_portrait, "field 'mPortrait'", PortraitView.class);
        view7f0802c8 = view;
        // DebouncingOnClickListener ignores clicks until it re-enables itself, so a quick double
        // tap reaches onPortraitClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPortraitClick();
            }
        });
        // mName is bound here as a plain field; its click listener is added separately further
        // down.
        target.mName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'mName'", TextView.class);
        target.mSex = Utils.findRequiredViewAsType(source, R.id.txt_sex, "field 'mSex'", TextView.class);
        view = Utils.findRequiredView(source, R.id.txt_time, "field 'mTime' and method 'onTimeClick'");
        target.mTime = Utils.castView(view, R.id.txt_time, "field 'mTime'", TextView.class);
        view7f08028d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTimeClick();
            }
        });
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecycler'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.txt_save, "field 'mFinish' and method 'onSaveClick'");
        target.mFinish = Utils.castView(view, R.id.txt_save, "field 'mFinish'", TextView.class);
        view7f080139 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSaveClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_select_demo, "field 'mSelectDemo' and method 'onSelectDemoClick'");
        target.mSelectDemo = Utils.castView(view, R.id.txt_select_demo, "field 'mSelectDemo'", TextView.class);
        view7f080043 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSelectDemoClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_add, "field 'mAdd' and method 'onAddClick'");
        target.mAdd = Utils.castView(view, R.id.txt_add, "field 'mAdd'", TextView.class);
        view7f0800b8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAddClick();
            }
        });
        // txt_name is looked up a second time, without a field, only to give it a listener, so
        // tapping the name calls the same onPortraitClick as tapping the portrait.
        view = Utils.findRequiredView(source, R.id.txt_name, "method 'onPortraitClick'");
        view7f0800c4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPortraitClick();
            }
        });
        // txt_test has a handler but no field, so its view is held only in view7f08023d.
        view = Utils.findRequiredView(source, R.id.txt_test, "method 'onTestClick'");
        view7f08023d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTestClick();
            }
        });
    }

    @Override
    public void unbind() {
        EditExercisePrescriptionActivity target = this.target;
        // Guards against a second unbind, which would otherwise call methods on view fields that
        // are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before anything else makes any later unbind fail at the check above.
        this.target = null;

        // Nulling the activity's fields drops its references to the views, so it cannot use them
        // after unbinding.
        target.mPortrait = null;
        target.mName = null;
        target.mSex = null;
        target.mTime = null;
        target.mRecycler = null;
        target.mFinish = null;
        target.mSelectDemo = null;
        target.mAdd = null;

        // Each listener is removed before its view reference is dropped, so the anonymous
        // listeners no longer keep the activity reachable from the views.
        view7f0802c8.setOnClickListener(null);
        view7f0802c8 = null;
        view7f08028d.setOnClickListener(null);
        view7f08028d = null;
        view7f080139.setOnClickListener(null);
        view7f080139 = null;
        view7f080043.setOnClickListener(null);
        view7f080043 = null;
        view7f0800b8.setOnClickListener(null);
        view7f0800b8 = null;
        view7f0800c4.setOnClickListener(null);
        view7f0800c4 = null;
        view7f08023d.setOnClickListener(null);
        view7f08023d = null;
    }
}
