/*
 * Connects an EditSportsPlanActivity to the views in its layout, and later detaches it. The
 * constructor looks up each required view by id and stores it in the matching activity field.
 * Views that react to taps get a debounced listener that calls an activity method, and are also
 * kept in this object's own fields. unbind reverses this only once: it nulls the activity's fields
 * and removes each stored listener, and a second call throws. The one-argument constructor
 * searches the window's decor view, so the activity's content must already be set.
 */
package net.pelronix.unified.activity.work;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.pelronix.unified.R;
import net.qiujuer.italker.common.widget.PortraitView;

public class EditSportsPlanActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. unbind sets this to null, which is how a repeated unbind is detected.
     */
    private EditSportsPlanActivity target;

    /**
     * Each of these holds a view that received a click listener, so that unbind can remove it. The
     * assignments below show which view each field holds.
     */
    private View view7f0901bc;
    private View view7f09049c;
    private View view7f090498;
    private View view7f09042c;
    private View view7f09041c;
    private View view7f0903e8;
    private View view7f090201;

    public EditSportsPlanActivity_ViewBinding(EditSportsPlanActivity target) {
        // Uses the whole window's view tree as the search root, so every id bound below must exist
        // in the activity's current layout.
        this(target, target.getWindow().getDecorView());
    }

    public EditSportsPlanActivity_ViewBinding(final EditSportsPlanActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException quoting the description string when the id
        // is missing. castView likewise throws if the view is not a PortraitView.
        view = Utils.findRequiredView(source, R.id.im_portrait, "field 'mPortrait' and method 'onPortraitClick'");
        target.mPortrait = Utils.castView(view, R.id.im_portrait, "field 'mPortrait'", PortraitView.class);
        view7f0901bc = view;
        // DebouncingOnClickListener ignores a click that follows another too quickly, so a fast
        // double tap runs onPortraitClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPortraitClick();
            }
        });
        // Display-only views get no listener and no local reference, because unbind only needs to
        // null the activity field.
        target.mName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'mName'", TextView.class);
        target.mSex = Utils.findRequiredViewAsType(source, R.id.txt_sex, "field 'mSex'", TextView.class);
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecycler'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.txt_select_date, "field 'mDate' and method 'onSelectDateClick'");
        target.mDate = Utils.castView(view, R.id.txt_select_date, "field 'mDate'", TextView.class);
        view7f09049c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSelectDateClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_save, "field 'mFinish' and method 'onSaveClick'");
        target.mFinish = Utils.castView(view, R.id.txt_save, "field 'mFinish'", TextView.class);
        view7f090498 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSaveClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_edit, "field 'mEdit' and method 'onEditClick'");
        target.mEdit = Utils.castView(view, R.id.txt_edit, "field 'mEdit'", TextView.class);
        view7f09042c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onEditClick();
            }
        });
        target.mOpenTo = Utils.findRequiredViewAsType(source, R.id.txt_open_to, "field 'mOpenTo'", TextView.class);
        // The view with id lay_total_container is stored in mLaySwitch. The field name and the id
        // differ, so search by id when changing the layout.
        target.mLaySwitch = Utils.findRequiredViewAsType(source, R.id.lay_total_container, "field 'mLaySwitch'", LinearLayout.class);
        target.mSwitch = Utils.findRequiredViewAsType(source, R.id.switch_compat, "field 'mSwitch'", SwitchCompat.class);
        view = Utils.findRequiredView(source, R.id.txt_cycle, "field 'mCycle' and method 'onCycleClick'");
        target.mCycle = Utils.castView(view, R.id.txt_cycle, "field 'mCycle'", TextView.class);
        view7f09041c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCycleClick();
            }
        });
        // The coach views are bound without listeners. In this group, only mAdd reacts to taps.
        target.mLayCoach = Utils.findRequiredViewAsType(source, R.id.lay_coach, "field 'mLayCoach'", LinearLayout.class);
        target.mCoachTxt = Utils.findRequiredViewAsType(source, R.id.txt_coach_txt, "field 'mCoachTxt'", TextView.class);
        target.mPortraitCoach = Utils.findRequiredViewAsType(source, R.id.im_portrait_coach, "field 'mPortraitCoach'", PortraitView.class);
        view = Utils.findRequiredView(source, R.id.txt_add, "field 'mAdd' and method 'onAddClick'");
        target.mAdd = Utils.castView(view, R.id.txt_add, "field 'mAdd'", TextView.class);
        view7f0903e8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAddClick();
            }
        });
        // line_user has only a listener and no field. Tapping either it or im_portrait runs the
        // same onPortraitClick.
        view = Utils.findRequiredView(source, R.id.line_user, "method 'onPortraitClick'");
        view7f090201 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPortraitClick();
            }
        });
    }

    @Override
    public void unbind() {
        EditSportsPlanActivity target = this.target;
        // target is copied to a local first, so this.target can be cleared before the activity
        // fields are cleared through the local.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, the activity no longer holds these views, so any of its handlers that touch
        // them after unbind will see null.
        target.mPortrait = null;
        target.mName = null;
        target.mSex = null;
        target.mRecycler = null;
        target.mDate = null;
        target.mFinish = null;
        target.mEdit = null;
        target.mOpenTo = null;
        target.mLaySwitch = null;
        target.mSwitch = null;
        target.mCycle = null;
        target.mLayCoach = null;
        target.mCoachTxt = null;
        target.mPortraitCoach = null;
        target.mAdd = null;

        // Each listener holds the final target and would keep calling into the activity, so it is
        // removed before the reference is dropped.
        view7f0901bc.setOnClickListener(null);
        view7f0901bc = null;
        view7f09049c.setOnClickListener(null);
        view7f09049c = null;
        view7f090498.setOnClickListener(null);
        view7f090498 = null;
        view7f09042c.setOnClickListener(null);
        view7f09042c = null;
        view7f09041c.setOnClickListener(null);
        view7f09041c = null;
        view7f0903e8.setOnClickListener(null);
        view7f0903e8 = null;
        view7f090201.setOnClickListener(null);
        view7f090201 = null;
    }
}
