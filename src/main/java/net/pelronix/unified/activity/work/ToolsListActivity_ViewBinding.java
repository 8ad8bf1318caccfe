/*
 * Connects ToolsListActivity to its layout: the constructor looks up the search field and the five
 * category buttons and routes each button click to its handler through a debouncing listener. It
 * keeps each button in a field so that unbind can later detach the listeners and release the views
 * and the activity.
 */
package net.pelronix.unified.activity.work;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.pelronix.unified.R;
import net.qiujuer.italker.common.widget.EditTextListener;

public class ToolsListActivity_ViewBinding implements Unbinder {
  private ToolsListActivity target;

  private View view2131297268;

  private View view2131297406;

  private View view2131297276;

  private View view2131297400;

  private View view2131297397;

  /**
   * Binds against the window's decor view, so the content layout has to be set before this
   * constructor runs.
   */
  public ToolsListActivity_ViewBinding(ToolsListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ToolsListActivity_ViewBinding(final ToolsListActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails at bind time if the layout lacks the view, instead of leaving a null
    // field.
    target.mSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'mSearch'", EditTextListener.class);
    view = Utils.findRequiredView(source, R.id.txt_all, "method 'onAllClick'");
    view2131297268 = view;
    // The debouncing listener drops clicks that arrive too close together, so a quick double tap
    // does not trigger two reloads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_questionnaire, "method 'onQuestionnaireClick'");
    view2131297406 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onQuestionnaireClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_body_test, "method 'onBodyTestClick'");
    view2131297276 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBodyTestClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_physical_test, "method 'onPhysicalTestClick'");
    view2131297400 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPhysicalTestClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_other_test, "method 'onOtherClick'");
    view2131297397 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOtherClick();
      }
    });
  }

  @Override
  public void unbind() {
    ToolsListActivity target = this.target;
    // Clearing target first makes a second unbind call throw here, instead of working on views
    // already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearch = null;

    // Each listener is removed before its view reference is cleared, so the views no longer hold
    // handlers that call back into the activity.
    view2131297268.setOnClickListener(null);
    view2131297268 = null;
    view2131297406.setOnClickListener(null);
    view2131297406 = null;
    view2131297276.setOnClickListener(null);
    view2131297276 = null;
    view2131297400.setOnClickListener(null);
    view2131297400 = null;
    view2131297397.setOnClickListener(null);
    view2131297397 = null;
  }
}
