/*
 * Connects a SportsPerformanceRecordActivity to its layout. The constructor finds each required
 * view under a root view and stores it in the activity's fields. It also attaches debounced click
 * listeners that forward to the activity's handler methods, and unbind undoes both. The three view
 * fields keep the clickable views so their listeners can be removed later. unbind works once after
 * construction, and a second call throws.
 */
package net.pelronix.unified.activity.work;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.pelronix.unified.R;

public class SportsPerformanceRecordActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets it to null, which is how a repeated unbind
   * is detected.
   */
  private SportsPerformanceRecordActivity target;

  /**
   * This field and the two below hold the views that got click listeners, so unbind can detach
   * them; each is null after unbind.
   */
  private View view2131296698;

  private View view2131296821;

  private View view2131296804;

  public SportsPerformanceRecordActivity_ViewBinding(SportsPerformanceRecordActivity target) {
    // With no root given, lookup starts at the window's decor view, so the activity's content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SportsPerformanceRecordActivity_ViewBinding(final SportsPerformanceRecordActivity target,
      View source) {
    this.target = target;

    // The local view is reused for each clickable element: it is found once, cast into the typed
    // field, remembered in a view field, then given a listener.
    View view;
    // Each lookup throws an exception naming the field if the id is absent or holds another widget
    // type, so a layout change that drops a view breaks binding here rather than later.
    target.mSportName = Utils.findRequiredViewAsType(source, R.id.txt_sport_name, "field 'mSportName'", TextView.class);
    target.mToolName = Utils.findRequiredViewAsType(source, R.id.txt_tool_name, "field 'mToolName'", TextView.class);
    target.mNum = Utils.findRequiredViewAsType(source, R.id.edit_num, "field 'mNum'", EditText.class);
    target.mGroupNum = Utils.findRequiredViewAsType(source, R.id.edit_group_num, "field 'mGroupNum'", EditText.class);
    target.mKg = Utils.findRequiredViewAsType(source, R.id.edit_kg, "field 'mKg'", EditText.class);
    target.mClickTime = Utils.findRequiredViewAsType(source, R.id.edit_click_time, "field 'mClickTime'", EditText.class);
    target.mCm = Utils.findRequiredViewAsType(source, R.id.edit_cm, "field 'mCm'", EditText.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'mContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.edit_sports_feel, "field 'mSportFeel' and method 'onSportFeelClick'");
    target.mSportFeel = Utils.castView(view, R.id.edit_sports_feel, "field 'mSportFeel'", TextView.class);
    view2131296698 = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the previous one has been
    // handled, so a quick double tap calls onSportFeelClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSportFeelClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_save, "field 'mSave' and method 'onSaveClick'");
    target.mSave = Utils.castView(view, R.id.txt_save, "field 'mSave'", TextView.class);
    view2131296821 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClick();
      }
    });
    target.mPhotoRecyclerView = Utils.findRequiredViewAsType(source, R.id.photoRecyclerView, "field 'mPhotoRecyclerView'", RecyclerView.class);
    // edit_click_time was already bound to mClickTime above; it is looked up again here only to
    // attach onClickTime, so the same view is both a field and a click target.
    view = Utils.findRequiredView(source, R.id.edit_click_time, "method 'onClickTime'");
    view2131296804 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTime();
      }
    });
  }

  @Override
  public void unbind() {
    SportsPerformanceRecordActivity target = this.target;
    // Clearing this.target before anything else makes a second unbind throw instead of touching
    // view fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSportName = null;
    target.mToolName = null;
    target.mNum = null;
    target.mGroupNum = null;
    target.mKg = null;
    target.mClickTime = null;
    target.mCm = null;
    target.mContent = null;
    target.mSportFeel = null;
    target.mSave = null;
    target.mPhotoRecyclerView = null;

    // Removing the listeners drops the anonymous classes that capture target, so views that
    // outlive the binding no longer keep the activity reachable.
    view2131296698.setOnClickListener(null);
    view2131296698 = null;
    view2131296821.setOnClickListener(null);
    view2131296821 = null;
    view2131296804.setOnClickListener(null);
    view2131296804 = null;
  }
}
