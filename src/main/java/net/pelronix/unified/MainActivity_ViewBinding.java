/*
 * Wires MainActivity's view fields to views found by id under a root view and hooks the mask's tap
 * to onMaskViewClick; unbind later undoes both. Each lookup is required, so a layout missing any
 * of these ids fails at construction, and unbind may be called only once.
 */
package net.pelronix.unified;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import net.pelronix.unified.weight.custom.YArcMenuView;

/**
 * Binds MainActivity's tab container, bottom bar, arc menu and mask; a tap on the mask closes the
 * arc menu.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View maskViewView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be in place.
   */
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.lay_container, "field 'mContainer'", FrameLayout.class);
    target.mNavigation = Utils.findRequiredViewAsType(source, R.id.navigation, "field 'mNavigation'", BottomNavigationView.class);
    target.mArcMenuView = Utils.findRequiredViewAsType(source, R.id.arc_menu, "field 'mArcMenuView'", YArcMenuView.class);
    view = Utils.findRequiredView(source, R.id.mask_view, "field 'maskView' and method 'onMaskViewClick'");
    target.maskView = view;
    maskViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMaskViewClick();
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws instead of passing silently, because target is cleared on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContainer = null;
    target.mNavigation = null;
    target.mArcMenuView = null;
    target.maskView = null;

    // Detaching the listener drops its reference to the activity.
    maskViewView.setOnClickListener(null);
    maskViewView = null;
  }
}
