/*
 * Binds an InClassActivity's views and click handlers to its layout using ButterKnife. The
 * constructor looks up each view by id under a root view, assigns the activity's fields, and hangs
 * a listener on ten views that forwards to the matching activity method, keeping each of those
 * views in a field of its own. unbind undoes both steps in one pass, clearing the activity's
 * fields and then the listeners. It can run only once per binding.
 */
package net.pelronix.unified.activity.work;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.pelronix.unified.R;

public class InClassActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is cleared by unbind and checked there to reject a second call.
   */
  private InClassActivity target;

  private View mDateView;

  private View mCycleView;

  private View mStartClassView;

  private View mClassLibraryView;

  private View mSelectMemberView;

  private View mAddActionTwoView;

  private View mAddActionView;

  private View mSportMedicalView;

  private View mAddView;

  private View mInClassInfoView;

  /**
   * Searches the window's decor view, so this constructor needs the activity's content view to be
   * set first.
   */
  public InClassActivity_ViewBinding(InClassActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InClassActivity_ViewBinding(final InClassActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw, naming the quoted field and method, if the id is missing; castView
    // also throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.txt_select_date, "field 'mDate' and method 'onDateClick'");
    target.mDate = Utils.castView(view, R.id.txt_select_date, "field 'mDate'", TextView.class);
    mDateView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending, so
    // fast repeated taps reach onDateClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDateClick();
      }
    });
    target.mSwitch = Utils.findRequiredViewAsType(source, R.id.switch_integral, "field 'mSwitch'", SwitchCompat.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecycler'", RecyclerView.class);
    target.mRecyclerTwo = Utils.findRequiredViewAsType(source, R.id.recycler_view_two, "field 'mRecyclerTwo'", RecyclerView.class);
    target.mLayAerobicExercise = Utils.findRequiredViewAsType(source, R.id.lay_aerobic_exercise, "field 'mLayAerobicExercise'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.txt_exercise_prescription_cycle, "field 'mCycle' and method 'onCycleClick'");
    target.mCycle = Utils.castView(view, R.id.txt_exercise_prescription_cycle, "field 'mCycle'", TextView.class);
    mCycleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCycleClick();
      }
    });
    target.mRecyclerHealthy = Utils.findRequiredViewAsType(source, R.id.recycler_view_healthy, "field 'mRecyclerHealthy'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.txt_start_class, "field 'mStartClass' and method 'onStartClassClick'");
    target.mStartClass = Utils.castView(view, R.id.txt_start_class, "field 'mStartClass'", TextView.class);
    mStartClassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStartClassClick();
      }
    });
    // The four radio buttons and their group are bound as separate fields, so the activity can
    // reach each button directly as well as through the group.
    target.mRb1 = Utils.findRequiredViewAsType(source, R.id.rb1, "field 'mRb1'", RadioButton.class);
    target.mRb2 = Utils.findRequiredViewAsType(source, R.id.rb2, "field 'mRb2'", RadioButton.class);
    target.mRb3 = Utils.findRequiredViewAsType(source, R.id.rb3, "field 'mRb3'", RadioButton.class);
    target.mRb4 = Utils.findRequiredViewAsType(source, R.id.rb4, "field 'mRb4'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.mLayHealthy = Utils.findRequiredViewAsType(source, R.id.lay_healthy, "field 'mLayHealthy'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.txt_class_library, "field 'mClassLibrary' and method 'onClassLibraryClick'");
    target.mClassLibrary = Utils.castView(view, R.id.txt_class_library, "field 'mClassLibrary'", TextView.class);
    mClassLibraryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClassLibraryClick();
      }
    });
    // txt_select_member is bound as a plain field with no listener; the handler in the next step
    // goes on im_portrait instead.
    target.mSelectMember = Utils.findRequiredViewAsType(source, R.id.txt_select_member, "field 'mSelectMember'", TextView.class);
    view = Utils.findRequiredView(source, R.id.im_portrait, "method 'onPortraitClick'");
    // mSelectMemberView holds the im_portrait view, so unbind detaches the portrait's listener
    // through this field.
    mSelectMemberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPortraitClick();
      }
    });
    // The five views from here on only forward clicks and have no activity fields, so these
    // binding fields are the only references unbind can use to detach them.
    view = Utils.findRequiredView(source, R.id.txt_add_action_two, "method 'onAddActionTwoClick'");
    mAddActionTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddActionTwoClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_add_action, "method 'onAddActionClick'");
    mAddActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddActionClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_sport_medical, "method 'onSportMedical'");
    mSportMedicalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSportMedical();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_add, "method 'onAddClick'");
    mAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_info, "method 'onInClassInfoClick'");
    mInClassInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInClassInfoClick();
      }
    });
  }

  @Override
  public void unbind() {
    InClassActivity target = this.target;
    // Copying target to a local and clearing the field before any other work makes a repeated
    // unbind throw here instead of acting on views already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDate = null;
    target.mSwitch = null;
    target.mRecycler = null;
    target.mRecyclerTwo = null;
    target.mLayAerobicExercise = null;
    target.mCycle = null;
    target.mRecyclerHealthy = null;
    target.mStartClass = null;
    target.mRb1 = null;
    target.mRb2 = null;
    target.mRb3 = null;
    target.mRb4 = null;
    target.radioGroup = null;
    target.mLayHealthy = null;
    target.mClassLibrary = null;
    target.mSelectMember = null;

    // Listeners are removed before the view references are dropped, because each anonymous
    // listener captures the activity and would otherwise keep it reachable from the views.
    mDateView.setOnClickListener(null);
    mDateView = null;
    mCycleView.setOnClickListener(null);
    mCycleView = null;
    mStartClassView.setOnClickListener(null);
    mStartClassView = null;
    mClassLibraryView.setOnClickListener(null);
    mClassLibraryView = null;
    mSelectMemberView.setOnClickListener(null);
    mSelectMemberView = null;
    mAddActionTwoView.setOnClickListener(null);
    mAddActionTwoView = null;
    mAddActionView.setOnClickListener(null);
    mAddActionView = null;
    mSportMedicalView.setOnClickListener(null);
    mSportMedicalView = null;
    mAddView.setOnClickListener(null);
    mAddView = null;
    mInClassInfoView.setOnClickListener(null);
    mInClassInfoView = null;
  }
}
