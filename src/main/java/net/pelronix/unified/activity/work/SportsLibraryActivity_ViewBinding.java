/*
 * Binds SportsLibraryActivity's three RecyclerViews, four TextView fields and six click handlers
 * to its layout in ButterKnife's generated style. The constructor finds each required view in the
 * source, stores it in the activity and, for clickable views, attaches a DebouncingOnClickListener
 * that forwards to the named handler. Each clickable view is also kept here so that unbind can
 * detach its listener. unbind works a single time: it nulls the activity fields, clears every
 * listener, and throws if called again.
 */
package net.pelronix.unified.activity.work;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.pelronix.unified.R;

public class SportsLibraryActivity_ViewBinding implements Unbinder {
  private SportsLibraryActivity target;

  /**
   * Views kept only for unbind to remove their listeners. tv_add_pro_sup and tv_add_pro have no
   * activity field and are held only here.
   */
  private View sportsClickView;

  private View courseLibraryClickView;

  private View sportsMedicineClickView;

  private View motionPrescriptionClickView;

  private View addWorkClickView;

  private View searchClickView;

  public SportsLibraryActivity_ViewBinding(SportsLibraryActivity target) {
    // Without an explicit source, the window's decor view is searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  public SportsLibraryActivity_ViewBinding(final SportsLibraryActivity target, View source) {
    this.target = target;

    // Each required lookup throws when its id is absent from source, so a layout missing one of
    // these views fails at binding time.
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecycler'", RecyclerView.class);
    target.mRecyclerTwo = Utils.findRequiredViewAsType(source, R.id.recycler_view_two, "field 'mRecyclerTwo'", RecyclerView.class);
    target.mRecyclerThree = Utils.findRequiredViewAsType(source, R.id.recycler_view_three, "field 'mRecyclerThree'", RecyclerView.class);
    View view;
    // Each of the four TextViews is both an activity field and the click target of its own
    // handler.
    view = Utils.findRequiredView(source, R.id.txt_sports, "field 'mSports' and method 'onSportsClick'");
    target.mSports = Utils.castView(view, R.id.txt_sports, "field 'mSports'", TextView.class);
    sportsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSportsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_course_library, "field 'mCourseLibrary' and method 'onCourseLibraryClick'");
    target.mCourseLibrary = Utils.castView(view, R.id.txt_course_library, "field 'mCourseLibrary'", TextView.class);
    courseLibraryClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCourseLibraryClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_sports_medicine, "field 'mSportsMedicine' and method 'onSportsMedicineClick'");
    target.mSportsMedicine = Utils.castView(view, R.id.txt_sports_medicine, "field 'mSportsMedicine'", TextView.class);
    sportsMedicineClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSportsMedicineClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_motion_prescription, "field 'mMotionPrescription' and method 'onMotionPrescriptionClick'");
    target.mMotionPrescription = Utils.castView(view, R.id.txt_motion_prescription, "field 'mMotionPrescription'", TextView.class);
    motionPrescriptionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMotionPrescriptionClick();
      }
    });
    // tv_add_pro_sup has no field and only forwards clicks to onAddWorkClick.
    view = Utils.findRequiredView(source, R.id.tv_add_pro_sup, "method 'onAddWorkClick'");
    addWorkClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddWorkClick();
      }
    });
    // tv_add_pro has no field and only forwards clicks to onSearchClick.
    view = Utils.findRequiredView(source, R.id.tv_add_pro, "method 'onSearchClick'");
    searchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchClick();
      }
    });
  }

  @Override
  public void unbind() {
    SportsLibraryActivity target = this.target;
    // Clearing works only once; a second unbind throws instead of reaching views that are already
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
    target.mRecyclerTwo = null;
    target.mRecyclerThree = null;
    target.mSports = null;
    target.mCourseLibrary = null;
    target.mSportsMedicine = null;
    target.mMotionPrescription = null;

    // Clearing each listener stops these views from calling into the activity after unbind.
    sportsClickView.setOnClickListener(null);
    sportsClickView = null;
    courseLibraryClickView.setOnClickListener(null);
    courseLibraryClickView = null;
    sportsMedicineClickView.setOnClickListener(null);
    sportsMedicineClickView = null;
    motionPrescriptionClickView.setOnClickListener(null);
    motionPrescriptionClickView = null;
    addWorkClickView.setOnClickListener(null);
    addWorkClickView = null;
    searchClickView.setOnClickListener(null);
    searchClickView = null;
  }
}
