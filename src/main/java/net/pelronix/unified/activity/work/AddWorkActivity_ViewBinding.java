/*
 * Connects AddWorkActivity's annotated fields and click handlers to the inflated views. For each
 * view, the constructor finds it by id, requires that it exists, casts it to the field's type and
 * attaches a debouncing listener that calls the matching handler. Each clickable view is also kept
 * here so that unbind can detach its listener. unbind undoes all of this and may run only once per
 * binding.
 */
package net.pelronix.unified.activity.work;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.pelronix.unified.R;

public class AddWorkActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target marks the bindings as released.
   */
  private AddWorkActivity target;

  /**
   * Kept only so unbind can remove the listeners; the activity's own fields are cleared
   * separately.
   */
  private View dateClickView;
  private View startTimeClickView;
  private View endTimeClickView;
  private View curriculumClickView;
  private View memberClickView;
  private View friendClickView;
  private View otherClickView;
  private View saveClickView;

  /**
   * Looks views up under the window's decor view, so the content layout must already be set, or
   * every required lookup throws.
   */
  public AddWorkActivity_ViewBinding(AddWorkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddWorkActivity_ViewBinding(final AddWorkActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout. Its message names the field
    // and the method, so the failure points at the mismatch.
    view = Utils.findRequiredView(source, R.id.txt_date, "field 'mDate' and method 'onDateClick'");
    target.mDate = Utils.castView(view, R.id.txt_date, "field 'mDate'", TextView.class);
    dateClickView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling the handler, so one tap
    // opens one picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDateClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_start_time, "field 'mStartTime' and method 'onStartTimeClick'");
    target.mStartTime = Utils.castView(view, R.id.txt_start_time, "field 'mStartTime'", TextView.class);
    startTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStartTimeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_end_time, "field 'mEndTime' and method 'onEndClick'");
    target.mEndTime = Utils.castView(view, R.id.txt_end_time, "field 'mEndTime'", TextView.class);
    endTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEndClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_curriculum, "field 'mCurriculm' and method 'onCurriculumClick'");
    target.mCurriculm = Utils.castView(view, R.id.txt_curriculum, "field 'mCurriculm'", TextView.class);
    curriculumClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCurriculumClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_member, "field 'mMember' and method 'onMemberClick'");
    target.mMember = Utils.castView(view, R.id.txt_member, "field 'mMember'", TextView.class);
    memberClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMemberClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_friend, "field 'mFriend' and method 'onFriendClick'");
    target.mFriend = Utils.castView(view, R.id.txt_friend, "field 'mFriend'", TextView.class);
    friendClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFriendClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_ohter, "field 'mOhter' and method 'onOtherClick'");
    target.mOhter = Utils.castView(view, R.id.txt_ohter, "field 'mOhter'", TextView.class);
    otherClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOtherClick();
      }
    });
    // mEditContent has no click handler, so it is found and cast in one call and not stored here.
    target.mEditContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'mEditContent'", EditText.class);
    // txt_save has a handler but no field on the activity.
    view = Utils.findRequiredView(source, R.id.txt_save, "method 'onSaveClick'");
    saveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClick();
      }
    });
  }

  @Override
  public void unbind() {
    AddWorkActivity target = this.target;
    // A second unbind fails fast instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to these views.
    target.mDate = null;
    target.mStartTime = null;
    target.mEndTime = null;
    target.mCurriculm = null;
    target.mMember = null;
    target.mFriend = null;
    target.mOhter = null;
    target.mEditContent = null;

    // Removing the listeners breaks each view's link back to the activity, since each anonymous
    // listener holds target.
    dateClickView.setOnClickListener(null);
    dateClickView = null;
    startTimeClickView.setOnClickListener(null);
    startTimeClickView = null;
    endTimeClickView.setOnClickListener(null);
    endTimeClickView = null;
    curriculumClickView.setOnClickListener(null);
    curriculumClickView = null;
    memberClickView.setOnClickListener(null);
    memberClickView = null;
    friendClickView.setOnClickListener(null);
    friendClickView = null;
    otherClickView.setOnClickListener(null);
    otherClickView = null;
    saveClickView.setOnClickListener(null);
    saveClickView = null;
  }
}
