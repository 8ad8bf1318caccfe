/*
 * Connects the discussion screen's layout views to the activity's fields and tap handlers, and
 * later disconnects them. The constructor looks up each view by id under a root view, casts it to
 * the field's type and stores it on the activity. For tappable views it also keeps the view in a
 * field of its own and installs a debouncing listener that calls the matching activity method.
 * unbind reverses both steps and can run only once, since it clears target first and throws on a
 * second call.
 */
package net.pelronix.unified.activity.work;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.pelronix.unified.R;

public class SportsLibraryDiscussionActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value is how unbind knows the bindings
   * were already cleared.
   */
  private SportsLibraryDiscussionActivity target;

  /**
   * Kept only so unbind can remove the click listeners; the activity's own view fields are cleared
   * separately.
   */
  private View likeView;
  private View selectTagView;
  private View openToView;
  private View editView;
  private View addView;
  private View saveView;
  private View sendView;

  public SportsLibraryDiscussionActivity_ViewBinding(SportsLibraryDiscussionActivity target) {
    // Uses the window's decor view as the root, so any id in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  public SportsLibraryDiscussionActivity_ViewBinding(final SportsLibraryDiscussionActivity target,
      View source) {
    this.target = target;

    target.mQuestionnaireName = Utils.findRequiredViewAsType(source, R.id.txt_questionnaire_name, "field 'mQuestionnaireName'", TextView.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecycler'", RecyclerView.class);
    target.mRecy = Utils.findRequiredViewAsType(source, R.id.recycler_view_message, "field 'mRecy'", RecyclerView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'mTime'", TextView.class);
    // Reused for each tappable view: it is found once, cast into the activity field, saved in its
    // own field here and then given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.txt_like, "field 'mLike' and method 'onLikeClick'");
    target.mLike = Utils.castView(view, R.id.txt_like, "field 'mLike'", TextView.class);
    likeView = view;
    // The debouncing listener collapses rapid repeated taps instead of letting each one call
    // onLikeClick; the same holds for the handlers below.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLikeClick();
      }
    });
    target.mContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'mContent'", EditText.class);
    target.mSwitch = Utils.findRequiredViewAsType(source, R.id.switch_compat, "field 'mSwitch'", SwitchCompat.class);
    target.mLaySwitch = Utils.findRequiredViewAsType(source, R.id.lay_switch, "field 'mLaySwitch'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.txt_select_tag, "field 'mSelectTag' and method 'onSelectTagClick'");
    target.mSelectTag = Utils.castView(view, R.id.txt_select_tag, "field 'mSelectTag'", TextView.class);
    selectTagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectTagClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_open_to, "field 'mOpenTo' and method 'onOpenToClick'");
    target.mOpenTo = Utils.castView(view, R.id.txt_open_to, "field 'mOpenTo'", TextView.class);
    openToView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOpenToClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_edit, "field 'mEdit' and method 'onEditClick'");
    target.mEdit = Utils.castView(view, R.id.txt_edit, "field 'mEdit'", TextView.class);
    editView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_add, "field 'mAdd' and method 'onAddClick'");
    target.mAdd = Utils.castView(view, R.id.txt_add, "field 'mAdd'", TextView.class);
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_save, "field 'mSave' and method 'onSaveClick'");
    target.mSave = Utils.castView(view, R.id.txt_save, "field 'mSave'", TextView.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClick();
      }
    });
    // The send button has no activity field, only a handler, so sendView is the only reference
    // kept and unbind has no activity field to clear for it.
    view = Utils.findRequiredView(source, R.id.txt_send, "method 'onSendClick'");
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendClick();
      }
    });
  }

  @Override
  public void unbind() {
    SportsLibraryDiscussionActivity target = this.target;
    // A second call fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to the window's views.
    target.mQuestionnaireName = null;
    target.mRecycler = null;
    target.mRecy = null;
    target.mTime = null;
    target.mLike = null;
    target.mContent = null;
    target.mSwitch = null;
    target.mLaySwitch = null;
    target.mSelectTag = null;
    target.mOpenTo = null;
    target.mEdit = null;
    target.mAdd = null;
    target.mSave = null;

    // Removing each listener stops these views from calling back into the activity after unbind.
    likeView.setOnClickListener(null);
    likeView = null;
    selectTagView.setOnClickListener(null);
    selectTagView = null;
    openToView.setOnClickListener(null);
    openToView = null;
    editView.setOnClickListener(null);
    editView = null;
    addView.setOnClickListener(null);
    addView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    sendView.setOnClickListener(null);
    sendView = null;
  }
}
