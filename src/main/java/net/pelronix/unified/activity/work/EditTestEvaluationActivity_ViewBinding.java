/*
 * Connects an EditTestEvaluationActivity to its layout views, and later detaches it. The
 * constructor finds each required view by id and stores it in the matching activity field. It
 * wires debounced clicks on the date, open-to and save views to onSelectDateClick, onOpenToClick
 * and onSaveClick, and keeps those three views here so that unbind can clear their listeners.
 * unbind nulls the activity fields and listeners, and throws if it is called a second time.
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

public class EditTestEvaluationActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. unbind sets this to null, and a later unbind detects the null and
     * throws.
     */
    private EditTestEvaluationActivity target;

    private View view7f09049c;
    private View view7f090474;
    private View view7f090498;

    public EditTestEvaluationActivity_ViewBinding(EditTestEvaluationActivity target) {
        // Searches the window's decor view, so the activity's layout must already be set when this
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    public EditTestEvaluationActivity_ViewBinding(final EditTestEvaluationActivity target, View source) {
        this.target = target;

        View view;
        // A missing id makes findRequiredViewAsType throw IllegalStateException naming the field,
        // so the layout must contain every id bound here.
        target.mPortrait = Utils.findRequiredViewAsType(source, R.id.im_portrait, "field 'mPortrait'", PortraitView.class);
        target.mName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'mName'", TextView.class);
        target.mSex = Utils.findRequiredViewAsType(source, R.id.txt_sex, "field 'mSex'", TextView.class);
        view = Utils.findRequiredView(source, R.id.txt_select_date, "field 'mDate' and method 'onSelectDateClick'");
        target.mDate = Utils.castView(view, R.id.txt_select_date, "field 'mDate'", TextView.class);
        view7f09049c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSelectDateClick();
            }
        });
        target.mRealName = Utils.findRequiredViewAsType(source, R.id.txt_real_name, "field 'mRealName'", TextView.class);
        target.mBirthday = Utils.findRequiredViewAsType(source, R.id.txt_birthday, "field 'mBirthday'", TextView.class);
        target.mMobile = Utils.findRequiredViewAsType(source, R.id.txt_mobile, "field 'mMobile'", TextView.class);
        target.mType = Utils.findRequiredViewAsType(source, R.id.txt_type, "field 'mType'", TextView.class);
        target.mMySex = Utils.findRequiredViewAsType(source, R.id.txt_my_sex, "field 'mMySex'", TextView.class);
        target.mSportAddress = Utils.findRequiredViewAsType(source, R.id.txt_sport_address, "field 'mSportAddress'", TextView.class);
        // txt_open_to is both stored in mOpenTo and given a listener. It therefore goes through
        // findRequiredView plus castView instead of a single typed lookup.
        view = Utils.findRequiredView(source, R.id.txt_open_to, "field 'mOpenTo' and method 'onOpenToClick'");
        target.mOpenTo = Utils.castView(view, R.id.txt_open_to, "field 'mOpenTo'", TextView.class);
        view7f090474 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onOpenToClick();
            }
        });
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecycler'", RecyclerView.class);
        // txt_save gets a listener but no field, so it is only checked for presence and never
        // cast.
        view = Utils.findRequiredView(source, R.id.txt_save, "method 'onSaveClick'");
        view7f090498 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSaveClick();
            }
        });
    }

    @Override
    public void unbind() {
        EditTestEvaluationActivity target = this.target;
        // target is copied to a local first, so this.target can be cleared before the fields are
        // nulled through the local.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPortrait = null;
        target.mName = null;
        target.mSex = null;
        target.mDate = null;
        target.mRealName = null;
        target.mBirthday = null;
        target.mMobile = null;
        target.mType = null;
        target.mMySex = null;
        target.mSportAddress = null;
        target.mOpenTo = null;
        target.mRecycler = null;

        // Each listener captures the activity. Removing them stops clicks on these views from
        // reaching the activity after unbind.
        view7f09049c.setOnClickListener(null);
        view7f09049c = null;
        view7f090474.setOnClickListener(null);
        view7f090474 = null;
        view7f090498.setOnClickListener(null);
        view7f090498 = null;
    }
}
