/*
 * Connects the search screen's layout views to the activity's fields and its five filter-tab
 * handlers, then disconnects them in unbind. The constructor finds each view by id under a root
 * view and casts it to the field type. Each tab also gets a debouncing listener that passes the
 * tapped view to the activity method, and the tab is kept here so unbind can remove that listener.
 * unbind can run only once, because it clears target first and throws on a second call.
 */
package net.pelronix.unified.activity.work;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.pelronix.unified.R;
import net.qiujuer.italker.common.widget.EditTextListener;

public class SportsLibrarySearchActivity_ViewBinding implements Unbinder {
  private SportsLibrarySearchActivity target;

  /**
   * Tab views kept only so unbind can detach their listeners.
   */
  private View allView;
  private View questionnaireView;
  private View bodyTestView;
  private View physicalTestView;
  private View otherView;

  public SportsLibrarySearchActivity_ViewBinding(SportsLibrarySearchActivity target) {
    // The root is the window's decor view, which covers every id in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public SportsLibrarySearchActivity_ViewBinding(final SportsLibrarySearchActivity target,
      View source) {
    this.target = target;

    // The view at edit_search must be the custom EditTextListener class, since the cast targets
    // that type.
    target.mSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'mSearch'", EditTextListener.class);
    View view;
    view = Utils.findRequiredView(source, R.id.txt_all, "field 'mAll' and method 'onAllClick'");
    target.mAll = Utils.castView(view, R.id.txt_all, "field 'mAll'", TextView.class);
    allView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed on, matching the handler's View parameter.
        target.onAllClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_questionnaire, "field 'mQuestionnaire' and method 'onQuestionnaireClick'");
    target.mQuestionnaire = Utils.castView(view, R.id.txt_questionnaire, "field 'mQuestionnaire'", TextView.class);
    questionnaireView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onQuestionnaireClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_body_test, "field 'mBodyTest' and method 'onBodyTestClick'");
    target.mBodyTest = Utils.castView(view, R.id.txt_body_test, "field 'mBodyTest'", TextView.class);
    bodyTestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBodyTestClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_physical_test, "field 'mPhysicalTest' and method 'onPhysicalTestClick'");
    target.mPhysicalTest = Utils.castView(view, R.id.txt_physical_test, "field 'mPhysicalTest'", TextView.class);
    physicalTestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPhysicalTestClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_other_test, "field 'mOther' and method 'onOtherClick'");
    target.mOther = Utils.castView(view, R.id.txt_other_test, "field 'mOther'", TextView.class);
    otherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOtherClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SportsLibrarySearchActivity target = this.target;
    // A second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's view fields first, then detaches and drops each tab listener below.
    target.mSearch = null;
    target.mAll = null;
    target.mQuestionnaire = null;
    target.mBodyTest = null;
    target.mPhysicalTest = null;
    target.mOther = null;

    // Without a listener the tabs no longer call the activity after unbind.
    allView.setOnClickListener(null);
    allView = null;
    questionnaireView.setOnClickListener(null);
    questionnaireView = null;
    bodyTestView.setOnClickListener(null);
    bodyTestView = null;
    physicalTestView.setOnClickListener(null);
    physicalTestView = null;
    otherView.setOnClickListener(null);
    otherView = null;
  }
}
