/*
 * Binds PersonDataActivity's views and click handlers from a root view, and clears them again on
 * unbind. The constructor finds each required view by id, casts it to the field's type, and stores
 * it in the activity. For five views it also installs a debouncing click listener that calls the
 * matching activity method, and it keeps those five views so unbind can detach their listeners.
 * unbind nulls the target first, so calling it a second time throws.
 */
package net.pelronix.unified.activity.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.pelronix.unified.R;
import net.qiujuer.italker.common.widget.PortraitView;

public class PersonDataActivity_ViewBinding implements Unbinder {
  /**
   * Non-null means the bindings are live; unbind sets it to null.
   */
  private PersonDataActivity target;

  /**
   * The five click views are kept only so unbind can remove their listeners.
   */
  private View portraitClickView;

  private View addClickView;

  private View workRecordClickView;

  private View workPlanClickView;

  private View todayWorkClickView;

  public PersonDataActivity_ViewBinding(PersonDataActivity target) {
    // Uses the window's decor view as the root, so ids anywhere in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public PersonDataActivity_ViewBinding(final PersonDataActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description names the field and method for
    // that error message.
    view = Utils.findRequiredView(source, R.id.im_portrait, "field 'mPortrait' and method 'onPortraitClick'");
    target.mPortrait = Utils.castView(view, R.id.im_portrait, "field 'mPortrait'", PortraitView.class);
    portraitClickView = view;
    // The debouncing listener collapses rapid repeated taps into one call to onPortraitClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPortraitClick();
      }
    });
    // Views with no click handler are found and cast in one step.
    target.mName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'mName'", TextView.class);
    target.mSex = Utils.findRequiredViewAsType(source, R.id.txt_sex, "field 'mSex'", TextView.class);
    target.mCity = Utils.findRequiredViewAsType(source, R.id.txt_city, "field 'mCity'", TextView.class);
    target.mStartTime = Utils.findRequiredViewAsType(source, R.id.txt_start_time, "field 'mStartTime'", TextView.class);
    target.mUnit = Utils.findRequiredViewAsType(source, R.id.txt_work_unit, "field 'mUnit'", TextView.class);
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'mAddress'", TextView.class);
    target.mEducation = Utils.findRequiredViewAsType(source, R.id.txt_education, "field 'mEducation'", TextView.class);
    target.mIntroduce = Utils.findRequiredViewAsType(source, R.id.txt_introduce, "field 'mIntroduce'", TextView.class);
    target.mOccupation = Utils.findRequiredViewAsType(source, R.id.txt_occupation, "field 'mOccupation'", TextView.class);
    target.mSkill = Utils.findRequiredViewAsType(source, R.id.txt_skill, "field 'mSkill'", TextView.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecycler'", RecyclerView.class);
    target.mRecyclerImage = Utils.findRequiredViewAsType(source, R.id.recycler_view_image, "field 'mRecyclerImage'", RecyclerView.class);
    target.mNav = Utils.findRequiredViewAsType(source, R.id.nav, "field 'mNav'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.txt_add, "field 'mAdd' and method 'onAddClick'");
    target.mAdd = Utils.castView(view, R.id.txt_add, "field 'mAdd'", TextView.class);
    addClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddClick();
      }
    });
    // This view and the next two get no field; they are bound only for their click handlers.
    view = Utils.findRequiredView(source, R.id.txt_work_record, "method 'onWorkRecordClick'");
    workRecordClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWorkRecordClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_work_plan, "method 'onWorkPlanClick'");
    workPlanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWorkPlanClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_today_work, "method 'onTodayWorkClick'");
    todayWorkClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTodayWorkClick();
      }
    });
  }

  @Override
  public void unbind() {
    PersonDataActivity target = this.target;
    // A second unbind finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPortrait = null;
    target.mName = null;
    target.mSex = null;
    target.mCity = null;
    target.mStartTime = null;
    target.mUnit = null;
    target.mAddress = null;
    target.mEducation = null;
    target.mIntroduce = null;
    target.mOccupation = null;
    target.mSkill = null;
    target.mRecycler = null;
    target.mRecyclerImage = null;
    target.mNav = null;
    target.mAdd = null;

    // Listeners are removed so the views no longer hold the activity through the click callbacks.
    portraitClickView.setOnClickListener(null);
    portraitClickView = null;
    addClickView.setOnClickListener(null);
    addClickView = null;
    workRecordClickView.setOnClickListener(null);
    workRecordClickView = null;
    workPlanClickView.setOnClickListener(null);
    workPlanClickView = null;
    todayWorkClickView.setOnClickListener(null);
    todayWorkClickView = null;
  }
}
