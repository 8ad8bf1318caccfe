/*
 * Binds the views of PerfectInformationActivity's layout into the activity's fields and routes
 * clicks to its handler methods through ButterKnife helpers, then undoes both in unbind. The
 * constructor searches a root view for each id, casts the result where the activity holds a typed
 * field, and, for each clickable view, keeps the View in a private field. Those private fields
 * exist so that unbind can later detach each listener. A binding serves one activity and supports
 * a single unbind, after which the activity's bound fields are null again.
 */
package net.pelronix.unified.activity.welcome;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.pelronix.unified.R;
import net.qiujuer.italker.common.widget.PortraitView;

public class PerfectInformationActivity_ViewBinding
implements Unbinder {
    /**
     * Activity that receives the bound fields. The constructor sets it and unbind clears it; a
     * null value means unbind has already run.
     */
    private PerfectInformationActivity target;
    /**
     * This field and the ten View fields below hold the clickable views only so that unbind can
     * detach their listeners. The activity never reads them.
     */
    private View mSexView;
    private View mCityView;
    private View mStartTimeView;
    private View mWorkAddressView;
    private View mEducationView;
    private View mOccupationView;
    private View mSkillView;
    private View mBackView;
    private View mPortraitLayoutView;
    private View mAddMemberView;
    private View mNextView;

    /**
     * Searches from the window's decor view, so the activity's content view must be set before
     * this runs. Otherwise the required lookups fail with an exception that names the missing
     * field or method.
     */
    public PerfectInformationActivity_ViewBinding(PerfectInformationActivity perfectInformationActivity) {
        this(perfectInformationActivity, perfectInformationActivity.getWindow().getDecorView());
    }

    /**
     * Every lookup is required. A missing id, or a view of the wrong class, throws an
     * IllegalStateException that carries the description string. So a layout edit that drops or
     * retypes one of these ids makes construction fail rather than leaving a field null.
     */
    public PerfectInformationActivity_ViewBinding(final PerfectInformationActivity perfectInformationActivity, View view) {
        this.target = perfectInformationActivity;
        perfectInformationActivity.mPortrait = Utils.findRequiredViewAsType(view, R.id.im_portrait, "field 'mPortrait'", PortraitView.class);
        perfectInformationActivity.mName = Utils.findRequiredViewAsType(view, R.id.txt_name, "field 'mName'", TextView.class);
        perfectInformationActivity.mRealName = Utils.findRequiredViewAsType(view, R.id.edit_real_name, "field 'mRealName'", EditText.class);
        // A view that is both a field and a click target is fetched once as a plain View. It is
        // then cast for the field and reused for the listener, so both refer to the same instance.
        View view2 = Utils.findRequiredView(view, R.id.txt_sex, "field 'mSex' and method 'onSexClick'");
        perfectInformationActivity.mSex = Utils.castView(view2, R.id.txt_sex, "field 'mSex'", TextView.class);
        this.mSexView = view2;
        // ButterKnife's debouncing listener ignores clicks on debounced views until a re-enable
        // posted to the main thread runs. A fast double tap on the sex view therefore calls
        // onSexClick once.
        view2.setOnClickListener(new DebouncingOnClickListener(){

            @Override
            public void doClick(View view) {
                perfectInformationActivity.onSexClick();
            }
        });
        view2 = Utils.findRequiredView(view, R.id.txt_city, "field 'mCity' and method 'onCityClick'");
        perfectInformationActivity.mCity = Utils.castView(view2, R.id.txt_city, "field 'mCity'", TextView.class);
        this.mCityView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener(){

            @Override
            public void doClick(View view) {
                perfectInformationActivity.onCityClick();
            }
        });
        view2 = Utils.findRequiredView(view, R.id.txt_start_time, "field 'mStartTime' and method 'onStartTimeClick'");
        perfectInformationActivity.mStartTime = Utils.castView(view2, R.id.txt_start_time, "field 'mStartTime'", TextView.class);
        this.mStartTimeView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener(){

            @Override
            public void doClick(View view) {
                perfectInformationActivity.onStartTimeClick();
            }
        });
        // mWorkCompany is an edit field with no click handler. It needs only the typed lookup and
        // gets no stored View.
        perfectInformationActivity.mWorkCompany = Utils.findRequiredViewAsType(view, R.id.edit_work_company, "field 'mWorkCompany'", EditText.class);
        view2 = Utils.findRequiredView(view, R.id.txt_work_address, "field 'mWorkAddress' and method 'onWorkAddressClick'");
        perfectInformationActivity.mWorkAddress = Utils.castView(view2, R.id.txt_work_address, "field 'mWorkAddress'", TextView.class);
        this.mWorkAddressView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener(){

            @Override
            public void doClick(View view) {
                perfectInformationActivity.onWorkAddressClick();
            }
        });
        view2 = Utils.findRequiredView(view, R.id.txt_education, "field 'mEducation' and method 'onEducationClick'");
        perfectInformationActivity.mEducation = Utils.castView(view2, R.id.txt_education, "field 'mEducation'", TextView.class);
        this.mEducationView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener(){

            @Override
            public void doClick(View view) {
                perfectInformationActivity.onEducationClick();
            }
        });
        view2 = Utils.findRequiredView(view, R.id.txt_occupation, "field 'mOccupation' and method 'onOccupationClick'");
        perfectInformationActivity.mOccupation = Utils.castView(view2, R.id.txt_occupation, "field 'mOccupation'", TextView.class);
        this.mOccupationView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener(){

            @Override
            public void doClick(View view) {
                perfectInformationActivity.onOccupationClick();
            }
        });
        view2 = Utils.findRequiredView(view, R.id.txt_skill, "field 'mSkill' and method 'onSkillClick'");
        perfectInformationActivity.mSkill = Utils.castView(view2, R.id.txt_skill, "field 'mSkill'", TextView.class);
        this.mSkillView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener(){

            @Override
            public void doClick(View view) {
                perfectInformationActivity.onSkillClick();
            }
        });
        perfectInformationActivity.mIntroduce = Utils.findRequiredViewAsType(view, R.id.edit_introduce, "field 'mIntroduce'", EditText.class);
        // The activity reads this as mRecyclerView. The second information screen binds the same
        // id to a field named mRecyclerV.
        perfectInformationActivity.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        // Only click handlers are bound here (im_portrait's field was bound above), and the view
        // is stored just so unbind() can remove the listener.
        this.mBackView = view2 = Utils.findRequiredView(view, R.id.img_back, "method 'onBackClick'");
        view2.setOnClickListener(new DebouncingOnClickListener(){

            @Override
            public void doClick(View view) {
                perfectInformationActivity.onBackClick();
            }
        });
        // Looking up im_portrait again returns the view already held in mPortrait. This step only
        // attaches the listener that sends portrait taps to onPortraitClick.
        this.mPortraitLayoutView = view2 = Utils.findRequiredView(view, R.id.im_portrait, "method 'onPortraitClick'");
        view2.setOnClickListener(new DebouncingOnClickListener(){

            @Override
            public void doClick(View view) {
                perfectInformationActivity.onPortraitClick();
            }
        });
        // img_back, txt_add_member and txt_next have no activity field, so only their listeners
        // are bound. The second screen uses the ids iv_back, txt_add and btn_next for the same
        // handlers, so these ids must stay in this layout.
        this.mAddMemberView = view2 = Utils.findRequiredView(view, R.id.txt_add_member, "method 'onAddMemberClick'");
        view2.setOnClickListener(new DebouncingOnClickListener(){

            @Override
            public void doClick(View view) {
                perfectInformationActivity.onAddMemberClick();
            }
        });
        this.mNextView = view2 = Utils.findRequiredView(view, R.id.txt_next, "method 'onNextClick'");
        view2.setOnClickListener(new DebouncingOnClickListener(){

            @Override
            public void doClick(View view) {
                perfectInformationActivity.onNextClick();
            }
        });
    }

    /**
     * Clears the activity's fields first, then removes each listener and drops the stored view.
     * Afterwards neither side references the other through this binding.
     */
    @Override
    public void unbind() {
        PerfectInformationActivity perfectInformationActivity = this.target;
        // A second call finds target null and throws. The owner must therefore unbind exactly
        // once, when its views are being torn down.
        if (perfectInformationActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Only the thirteen fields set in the constructor are reset. The back, add-member and next
        // views never had activity fields.
        perfectInformationActivity.mPortrait = null;
        perfectInformationActivity.mName = null;
        perfectInformationActivity.mRealName = null;
        perfectInformationActivity.mSex = null;
        perfectInformationActivity.mCity = null;
        perfectInformationActivity.mStartTime = null;
        perfectInformationActivity.mWorkCompany = null;
        perfectInformationActivity.mWorkAddress = null;
        perfectInformationActivity.mEducation = null;
        perfectInformationActivity.mOccupation = null;
        perfectInformationActivity.mSkill = null;
        perfectInformationActivity.mIntroduce = null;
        perfectInformationActivity.mRecyclerView = null;
        // Each stored view has its listener removed before its reference is dropped. Removing the
        // listener releases the anonymous class that captured the activity.
        this.mSexView.setOnClickListener(null);
        this.mSexView = null;
        this.mCityView.setOnClickListener(null);
        this.mCityView = null;
        this.mStartTimeView.setOnClickListener(null);
        this.mStartTimeView = null;
        this.mWorkAddressView.setOnClickListener(null);
        this.mWorkAddressView = null;
        this.mEducationView.setOnClickListener(null);
        this.mEducationView = null;
        this.mOccupationView.setOnClickListener(null);
        this.mOccupationView = null;
        this.mSkillView.setOnClickListener(null);
        this.mSkillView = null;
        this.mBackView.setOnClickListener(null);
        this.mBackView = null;
        // mPortraitLayoutView is the same view as mPortrait, so after this step the portrait has
        // neither a field nor a listener.
        this.mPortraitLayoutView.setOnClickListener(null);
        this.mPortraitLayoutView = null;
        this.mAddMemberView.setOnClickListener(null);
        this.mAddMemberView = null;
        this.mNextView.setOnClickListener(null);
        this.mNextView = null;
    }
}
