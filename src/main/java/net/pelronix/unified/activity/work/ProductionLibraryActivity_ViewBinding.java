/*
 * Connects a ProductionLibraryActivity to its layout using ButterKnife helpers and later
 * disconnects it. The constructor looks up each required view by id in a source view tree and
 * stores it in the activity's fields. Clickable views also get a debouncing click listener that
 * calls the matching activity method, and the binding keeps its own reference to each of those
 * views. unbind uses those references to remove the listeners and null every field it set. It
 * works once per instance: a second call throws.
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
import net.qiujuer.italker.common.widget.PortraitView;

public class ProductionLibraryActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, or null once unbind has run; unbind checks it to refuse a repeated call.
   */
  private ProductionLibraryActivity target;

  /**
   * These hold every view that received a click listener so unbind can detach them. Three of them
   * (list, add, save) have no matching activity field and exist only here.
   */
  private View mDateView;
  private View mOpenToView;
  private View mSelectTagView;
  private View mAddActionView;
  private View mSelectOneView;
  private View mSelectTwoView;
  private View mSelectThreeView;
  private View mSelectListView;
  private View mAddView;
  private View mSaveView;

  public ProductionLibraryActivity_ViewBinding(ProductionLibraryActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public ProductionLibraryActivity_ViewBinding(final ProductionLibraryActivity target, View source) {
    this.target = target;

    target.mQuestionnairePortrait = Utils.findRequiredViewAsType(source, R.id.im_questionnaire_portrait, "field 'mQuestionnairePortrait'", PortraitView.class);
    target.mQuestionnaireName = Utils.findRequiredViewAsType(source, R.id.txt_questionnaire_name, "field 'mQuestionnaireName'", TextView.class);
    View view;
    // The description string only feeds the error message thrown when R.id.txt_select_date is
    // absent; castView then checks the same view is a TextView before assigning it.
    view = Utils.findRequiredView(source, R.id.txt_select_date, "field 'mDate' and method 'onDateClick'");
    target.mDate = Utils.castView(view, R.id.txt_select_date, "field 'mDate'", TextView.class);
    mDateView = view;
    // The debouncing listener suppresses rapid repeat taps, so onDateClick is not invoked again
    // for a burst of clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDateClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_open_to, "field 'mOpenTo' and method 'onOpenToClick'");
    target.mOpenTo = Utils.castView(view, R.id.txt_open_to, "field 'mOpenTo'", TextView.class);
    mOpenToView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOpenToClick();
      }
    });
    // The recycler is bound as a field only; no click handling is attached to it.
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.txt_select_tag, "field 'mSelectTag' and method 'onSelectTagClick'");
    target.mSelectTag = Utils.castView(view, R.id.txt_select_tag, "field 'mSelectTag'", TextView.class);
    mSelectTagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectTagClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_add_action, "field 'mAddAction' and method 'onActionClick'");
    target.mAddAction = Utils.castView(view, R.id.txt_add_action, "field 'mAddAction'", TextView.class);
    mAddActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onActionClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_select_one, "field 'mSelectOne' and method 'onSelectOneClick'");
    target.mSelectOne = Utils.castView(view, R.id.txt_select_one, "field 'mSelectOne'", TextView.class);
    mSelectOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectOneClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_select_two, "field 'mSelectTwo' and method 'onSelectTwoClick'");
    target.mSelectTwo = Utils.castView(view, R.id.txt_select_two, "field 'mSelectTwo'", TextView.class);
    mSelectTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectTwoClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_select_three, "field 'mSelectThree' and method 'onSelectThreeClick'");
    target.mSelectThree = Utils.castView(view, R.id.txt_select_three, "field 'mSelectThree'", TextView.class);
    mSelectThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectThreeClick();
      }
    });
    // Unlike the other three select fields, this one is an EditText and gets no click listener, so
    // the activity only reads or writes it.
    target.mSelectFour = Utils.findRequiredViewAsType(source, R.id.txt_select_four, "field 'mSelectFour'", EditText.class);
    // This view is required and clickable but is not stored on the activity; losing the id from
    // the layout still fails here.
    view = Utils.findRequiredView(source, R.id.txt_select_list, "method 'onSelectListClick'");
    mSelectListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectListClick();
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
    view = Utils.findRequiredView(source, R.id.txt_save, "method 'onSaveClick'");
    mSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClick();
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy keeps the activity reachable for clearing its fields after this.target is
    // nulled.
    ProductionLibraryActivity target = this.target;
    // Guards against double unbind: the first call sets target to null, so the next one throws
    // here instead of touching already-cleared references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields stops it from holding views from the unbound tree.
    target.mQuestionnairePortrait = null;
    target.mQuestionnaireName = null;
    target.mDate = null;
    target.mOpenTo = null;
    target.mRecycler = null;
    target.mSelectTag = null;
    target.mAddAction = null;
    target.mSelectOne = null;
    target.mSelectTwo = null;
    target.mSelectThree = null;
    target.mSelectFour = null;

    // Each listener captures target, so removing it ensures a later click on a still-attached view
    // cannot call back into the activity after unbind.
    mDateView.setOnClickListener(null);
    mDateView = null;
    mOpenToView.setOnClickListener(null);
    mOpenToView = null;
    mSelectTagView.setOnClickListener(null);
    mSelectTagView = null;
    mAddActionView.setOnClickListener(null);
    mAddActionView = null;
    mSelectOneView.setOnClickListener(null);
    mSelectOneView = null;
    mSelectTwoView.setOnClickListener(null);
    mSelectTwoView = null;
    mSelectThreeView.setOnClickListener(null);
    mSelectThreeView = null;
    mSelectListView.setOnClickListener(null);
    mSelectListView = null;
    mAddView.setOnClickListener(null);
    mAddView = null;
    mSaveView.setOnClickListener(null);
    mSaveView = null;
  }
}
