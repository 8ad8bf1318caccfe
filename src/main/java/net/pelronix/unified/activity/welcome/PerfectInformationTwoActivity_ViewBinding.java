/*
 * Binds PerfectInformationTwoActivity's layout the same way the first information screen does:
 * typed lookups fill the activity's fields, and debounced listeners call its click methods. It
 * differs in four places: the RecyclerView field is named mRecyclerV, and the back, add and next
 * handlers use the ids iv_back, txt_add and btn_next. The constructor keeps each clickable view
 * privately, and unbind later detaches each listener, resets each field and marks the binding
 * cleared.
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

public class PerfectInformationTwoActivity_ViewBinding
implements Unbinder {
    /**
     * Bound activity. A null value after construction means unbind has already run.
     */
    private PerfectInformationTwoActivity target;
    /**
     * These eleven View fields exist only to give unbind the views whose listeners it must remove.
     * Seven of them are also cast into activity fields; back, portrait, add and next are
     * listener-only here.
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
     * Uses the decor view as the search root. setContentView must therefore have run first, or
     * every required lookup throws.
     */
    public PerfectInformationTwoActivity_ViewBinding(PerfectInformationTwoActivity perfectInformationTwoActivity) {
        this(perfectInformationTwoActivity, perfectInformationTwoActivity.getWindow().getDecorView());
    }

    /**
     * Each required lookup throws an IllegalStateException naming the field or method when its id
     * is absent or of another class. Construction either binds everything or fails.
     */
    public PerfectInformationTwoActivity_ViewBinding(final PerfectInformationTwoActivity perfectInformationTwoActivity, View view) {
        this.target = perfectInformationTwoActivity;
        perfectInformationTwoActivity.mPortrait = Utils.findRequiredViewAsType(view, R.id.im_portrait, "field 'mPortrait'", PortraitView.class);
        perfectInformationTwoActivity.mName = Utils.findRequiredViewAsType(view, R.id.txt_name, "field 'mName'", TextView.class);
        perfectInformationTwoActivity.mRealName = Utils.findRequiredViewAsType(view, R.id.edit_real_name, "field 'mRealName'", EditText.class);
        // Fetches the view once untyped, then casts it for mSex and reuses it for the listener.
        // Field and click target are thus one instance.
        View view2 = Utils.findRequiredView(view, R.id.txt_sex, "field 'mSex' and method 'onSexClick'");
        perfectInformationTwoActivity.mSex = Utils.castView(view2, R.id.txt_sex, "field 'mSex'", TextView.class);
        this.mSexView = view2;
        // Debounced listener: after a click, further clicks on debounced views are ignored until a
        // main-thread post re-enables them, so repeated taps call onSexClick once.
        view2.setOnClickListener(new DebouncingOnClickListener(){

            @Override
            public void doClick(View view) {
                perfectInformationTwoActivity.onSexClick();
            }
        });
        view2 = Utils.findRequiredView(view, R.id.txt_city, "field 'mCity' and method 'onCityClick'");
        perfectInformationTwoActivity.mCity = Utils.castView(view2, R.id.txt_city, "field 'mCity'", TextView.class);
        this.mCityView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener(){

            @Override
            public void doClick(View view) {
                perfectInformationTwoActivity.onCityClick();
            }
        });
        view2 = Utils.findRequiredView(view, R.id.txt_start_time, "field 'mStartTime' and method 'onStartTimeClick'");
        perfectInformationTwoActivity.mStartTime = Utils.castView(view2, R.id.txt_start_time, "field 'mStartTime'", TextView.class);
        this.mStartTimeView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener(){

            @Override
            public void doClick(View view) {
                perfectInformationTwoActivity.onStartTimeClick();
            }
        });
        // Plain edit field without a handler, so there is no stored View and nothing for unbind to
        // detach.
        perfectInformationTwoActivity.mWorkCompany = Utils.findRequiredViewAsType(view, R.id.edit_work_company, "field 'mWorkCompany'", EditText.class);
        view2 = Utils.findRequiredView(view, R.id.txt_work_address, "field 'mWorkAddress' and method 'onWorkAddressClick'");
        perfectInformationTwoActivity.mWorkAddress = Utils.castView(view2, R.id.txt_work_address, "field 'mWorkAddress'", TextView.class);
        this.mWorkAddressView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener(){

            @Override
            public void doClick(View view) {
                perfectInformationTwoActivity.onWorkAddressClick();
            }
        });
        view2 = Utils.findRequiredView(view, R.id.txt_education, "field 'mEducation' and method 'onEducationClick'");
        perfectInformationTwoActivity.mEducation = Utils.castView(view2, R.id.txt_education, "field 'mEducation'", TextView.class);
        this.mEducationView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener(){

            @Override
            public void doClick(View view) {
                perfectInformationTwoActivity.onEducationClick();
            }
        });
        view2 = Utils.findRequiredView(view, R.id.txt_occupation, "field 'mOccupation' and method 'onOccupationClick'");
        perfectInformationTwoActivity.mOccupation = Utils.castView(view2, R.id.txt_occupation, "field 'mOccupation'", TextView.class);
        this.mOccupationView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener(){

            @Override
            public void doClick(View view) {
                perfectInformationTwoActivity.onOccupationClick();
            }
        });
        view2 = Utils.findRequiredView(view, R.id.txt_skill, "field 'mSkill' and method 'onSkillClick'");
        perfectInformationTwoActivity.mSkill = Utils.castView(view2, R.id.txt_skill, "field 'mSkill'", TextView.class);
        this.mSkillView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener(){

            @Override
            public void doClick(View view) {
                perfectInformationTwoActivity.onSkillClick();
            }
        });
        perfectInformationTwoActivity.mIntroduce = Utils.findRequiredViewAsType(view, R.id.edit_introduce, "field 'mIntroduce'", EditText.class);
        // This id is the same as on the first screen, but the field name differs. unbind must
        // reset mRecyclerV, not mRecyclerView.
        perfectInformationTwoActivity.mRecyclerV = Utils.findRequiredViewAsType(view, R.id.recycler_view, "field 'mRecyclerV'", RecyclerView.class);
        // The back button here is iv_back rather than img_back. If this layout renames it,
        // construction fails with the onBackClick description.
        this.mBackView = view2 = Utils.findRequiredView(view, R.id.iv_back, "method 'onBackClick'");
        view2.setOnClickListener(new DebouncingOnClickListener(){

            @Override
            public void doClick(View view) {
                perfectInformationTwoActivity.onBackClick();
            }
        });
        // im_portrait was already bound as mPortrait above. This step only adds the listener that
        // calls onPortraitClick.
        this.mPortraitLayoutView = view2 = Utils.findRequiredView(view, R.id.im_portrait, "method 'onPortraitClick'");
        view2.setOnClickListener(new DebouncingOnClickListener(){

            @Override
            public void doClick(View view) {
                perfectInformationTwoActivity.onPortraitClick();
            }
        });
        // txt_add and btn_next feed the same onAddMemberClick and onNextClick handlers as the
        // first screen's txt_add_member and txt_next.
        this.mAddMemberView = view2 = Utils.findRequiredView(view, R.id.txt_add, "method 'onAddMemberClick'");
        view2.setOnClickListener(new DebouncingOnClickListener(){

            @Override
            public void doClick(View view) {
                perfectInformationTwoActivity.onAddMemberClick();
            }
        });
        this.mNextView = view2 = Utils.findRequiredView(view, R.id.btn_next, "method 'onNextClick'");
        view2.setOnClickListener(new DebouncingOnClickListener(){

            @Override
            public void doClick(View view) {
                perfectInformationTwoActivity.onNextClick();
            }
        });
    }

    /**
     * Undoes the constructor in two phases: it resets the activity fields, then removes listeners
     * and drops the stored views.
     */
    @Override
    public void unbind() {
        PerfectInformationTwoActivity perfectInformationTwoActivity = this.target;
        // Throws on a repeat call, so unbind must run at most once per binding.
        if (perfectInformationTwoActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the activity fields, so the null check above catches any later
        // call.
        this.target = null;
        // The thirteen resets mirror the typed lookups in the constructor, including mRecyclerV.
        perfectInformationTwoActivity.mPortrait = null;
        perfectInformationTwoActivity.mName = null;
        perfectInformationTwoActivity.mRealName = null;
        perfectInformationTwoActivity.mSex = null;
        perfectInformationTwoActivity.mCity = null;
        perfectInformationTwoActivity.mStartTime = null;
        perfectInformationTwoActivity.mWorkCompany = null;
        perfectInformationTwoActivity.mWorkAddress = null;
        perfectInformationTwoActivity.mEducation = null;
        perfectInformationTwoActivity.mOccupation = null;
        perfectInformationTwoActivity.mSkill = null;
        perfectInformationTwoActivity.mIntroduce = null;
        perfectInformationTwoActivity.mRecyclerV = null;
        // Removing each listener before nulling its view drops the anonymous listener that
        // captured the activity.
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
        // mPortraitLayoutView is the same view as mPortrait, so this clears the portrait's click
        // routing.
        this.mPortraitLayoutView.setOnClickListener(null);
        this.mPortraitLayoutView = null;
        this.mAddMemberView.setOnClickListener(null);
        this.mAddMemberView = null;
        this.mNextView.setOnClickListener(null);
        this.mNextView = null;
    }
}
