/*
 * Links MnaActivity's fields and click handlers to views found under a root view. Ten views are
 * stored on the activity: text views, two edit texts and a recycler view. Eight clickable views
 * each get a debouncing listener that calls the matching activity method. Five of those clickable
 * views are also stored as activity fields, while llcycleView, foodSelectView and commitView are
 * held only here. unbind reverses both steps and may run once.
 */
package net.pelronix.unified.activity.work.dev2;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.pelronix.unified.R;

public class MnaActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which marks the bindings as cleared.
   */
  private MnaActivity target;

  /**
   * Each of the eight view fields holds one clickable view, so unbind can remove that view's
   * listener later.
   */
  private View view7f09034a;

  private View view7f090099;

  private View view7f0900c9;

  private View view7f090272;

  private View view7f090173;

  private View view7f090230;

  private View view7f090191;

  private View view7f0900d5;

  @UiThread
  public MnaActivity_ViewBinding(MnaActivity target) {
    // Uses the activity window's decor view as the search root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MnaActivity_ViewBinding(final MnaActivity target, View source) {
    this.target = target;

    target.txtcycleView = Utils.findRequiredViewAsType(source, R.id.txtcycleView, "field 'txtcycleView'", TextView.class);
    View view;
    // One lookup serves both the field and the click handler; the description names both, so a
    // missing view reports which binding failed.
    view = Utils.findRequiredView(source, R.id.sexView, "field 'sexView' and method 'sexViewClick'");
    // castView checks that the view found is a TextView and fails with the field description if it
    // is not.
    target.sexView = Utils.castView(view, R.id.sexView, "field 'sexView'", TextView.class);
    view7f09034a = view;
    // The debouncing listener ignores a click that arrives before the previous one is handled, so
    // a quick double tap calls sexViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sexViewClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.birthdayView, "field 'birthdayView' and method 'birthdayViewClick'");
    target.birthdayView = Utils.castView(view, R.id.birthdayView, "field 'birthdayView'", TextView.class);
    view7f090099 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.birthdayViewClick();
      }
    });
    // Height and weight are plain lookups with no click listener attached.
    target.heightView = Utils.findRequiredViewAsType(source, R.id.heightView, "field 'heightView'", EditText.class);
    target.weightView = Utils.findRequiredViewAsType(source, R.id.weightView, "field 'weightView'", EditText.class);
    view = Utils.findRequiredView(source, R.id.chronicdiseaseView, "field 'chronicdiseaseView' and method 'chronicdiseaseViewClick'");
    target.chronicdiseaseView = Utils.castView(view, R.id.chronicdiseaseView, "field 'chronicdiseaseView'", TextView.class);
    view7f0900c9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chronicdiseaseViewClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.movingtargetView, "field 'movingtargetView' and method 'movingtargetViewClick'");
    target.movingtargetView = Utils.castView(view, R.id.movingtargetView, "field 'movingtargetView'", TextView.class);
    view7f090272 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.movingtargetViewClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.exerciselevelView, "field 'exerciselevelView' and method 'exerciselevelViewClick'");
    target.exerciselevelView = Utils.castView(view, R.id.exerciselevelView, "field 'exerciselevelView'", TextView.class);
    view7f090173 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.exerciselevelViewClick();
      }
    });
    // The recycler view and foodsView are stored without listeners; row clicks, if any, are
    // handled elsewhere.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.foodsView = Utils.findRequiredViewAsType(source, R.id.foodsView, "field 'foodsView'", TextView.class);
    // The description names only the method, so no activity field receives this view.
    view = Utils.findRequiredView(source, R.id.llcycleView, "method 'llcycleViewClick'");
    view7f090230 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.llcycleViewClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.foodSelectView, "method 'foodSelectViewClick'");
    view7f090191 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.foodSelectViewClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.commitView, "method 'commitViewClick'");
    view7f0900d5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commitViewClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MnaActivity target = this.target;
    // Guards against a repeated unbind, since target is nulled below on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity fields drops the activity's references to views of the layout being
    // released.
    target.txtcycleView = null;
    target.sexView = null;
    target.birthdayView = null;
    target.heightView = null;
    target.weightView = null;
    target.chronicdiseaseView = null;
    target.movingtargetView = null;
    target.exerciselevelView = null;
    target.recyclerView = null;
    target.foodsView = null;

    // Removing each listener stops the view from holding the anonymous listener, which itself
    // refers to the activity.
    view7f09034a.setOnClickListener(null);
    view7f09034a = null;
    view7f090099.setOnClickListener(null);
    view7f090099 = null;
    view7f0900c9.setOnClickListener(null);
    view7f0900c9 = null;
    view7f090272.setOnClickListener(null);
    view7f090272 = null;
    view7f090173.setOnClickListener(null);
    view7f090173 = null;
    view7f090230.setOnClickListener(null);
    view7f090230 = null;
    view7f090191.setOnClickListener(null);
    view7f090191 = null;
    view7f0900d5.setOnClickListener(null);
    view7f0900d5 = null;
  }
}
