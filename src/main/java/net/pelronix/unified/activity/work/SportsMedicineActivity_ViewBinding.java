/*
 * Wires views from SportsMedicineActivity's layout into its fields and routes six button clicks to
 * its handler methods, using ButterKnife's Utils lookups and DebouncingOnClickListener. The
 * one-argument constructor passes the window's decor view to the two-argument one, which does all
 * the lookups. Each clickable view is also kept in a private field so that unbind can detach its
 * listener. unbind clears the activity's bound fields and those listeners, and a second call
 * throws.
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

/**
 * Binds SportsMedicineActivity's entry views, comment box and list, and its open-to, send, like,
 * add-module, save and edit buttons.
 */
public class SportsMedicineActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null as its already-unbound marker.
   */
  private SportsMedicineActivity target;

  /**
   * Clickable views are held here only so unbind can remove their listeners; these fields are
   * separate from the activity's own fields.
   */
  private View txtLikeView;
  private View txtSaveView;
  private View txtEditView;
  private View txtAddView;
  private View txtOpenToView;
  private View txtSendView;

  public SportsMedicineActivity_ViewBinding(SportsMedicineActivity target) {
    // The lookups search the whole window, so the activity's content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public SportsMedicineActivity_ViewBinding(final SportsMedicineActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view is of another class; the
    // quoted text names the field in that error.
    target.mLaySwitch = Utils.findRequiredViewAsType(source, R.id.lay_switch, "field 'mLaySwitch'", LinearLayout.class);
    target.mSwitch = Utils.findRequiredViewAsType(source, R.id.switch_compat, "field 'mSwitch'", SwitchCompat.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecycler'", RecyclerView.class);
    target.mQuestionnaireName = Utils.findRequiredViewAsType(source, R.id.txt_questionnaire_name, "field 'mQuestionnaireName'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'mTime'", TextView.class);
    // findRequiredView plus castView works like findRequiredViewAsType but keeps the plain View so
    // a click listener can be attached to it.
    view = Utils.findRequiredView(source, R.id.txt_like, "field 'mLike' and method 'onLikeClick'");
    target.mLike = Utils.castView(view, R.id.txt_like, "field 'mLike'", TextView.class);
    txtLikeView = view;
    // A debouncing listener drops a click that arrives before the main thread handles its next
    // posted task, so a quick double tap runs onLikeClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLikeClick();
      }
    });
    target.mContentInfo = Utils.findRequiredViewAsType(source, R.id.edit_content_info, "field 'mContentInfo'", EditText.class);
    target.mFeedback = Utils.findRequiredViewAsType(source, R.id.edit_feedback, "field 'mFeedback'", EditText.class);
    target.mRecy = Utils.findRequiredViewAsType(source, R.id.recycler_view_message, "field 'mRecy'", RecyclerView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'mContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.txt_save, "field 'mSave' and method 'onSaveClick'");
    target.mSave = Utils.castView(view, R.id.txt_save, "field 'mSave'", TextView.class);
    txtSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_edit, "field 'mEdit' and method 'onEditClick'");
    target.mEdit = Utils.castView(view, R.id.txt_edit, "field 'mEdit'", TextView.class);
    txtEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_add, "field 'mAdd' and method 'onAddClick'");
    target.mAdd = Utils.castView(view, R.id.txt_add, "field 'mAdd'", TextView.class);
    txtAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddClick();
      }
    });
    target.mLayMessage = Utils.findRequiredViewAsType(source, R.id.linear_send_message, "field 'mLayMessage'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.txt_open_to, "field 'mOpenTo' and method 'onOpenToClick'");
    target.mOpenTo = Utils.castView(view, R.id.txt_open_to, "field 'mOpenTo'", TextView.class);
    txtOpenToView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOpenToClick();
      }
    });
    // Only a click handler is bound here; the activity gets no field for the send button, so
    // unbind detaches it through txtSendView alone.
    view = Utils.findRequiredView(source, R.id.txt_send, "method 'onSendClick'");
    txtSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendClick();
      }
    });
  }

  @Override
  public void unbind() {
    SportsMedicineActivity target = this.target;
    // Calling unbind a second time fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to every bound view.
    target.mLaySwitch = null;
    target.mSwitch = null;
    target.mRecycler = null;
    target.mQuestionnaireName = null;
    target.mTime = null;
    target.mLike = null;
    target.mContentInfo = null;
    target.mFeedback = null;
    target.mRecy = null;
    target.mContent = null;
    target.mSave = null;
    target.mEdit = null;
    target.mAdd = null;
    target.mLayMessage = null;
    target.mOpenTo = null;

    // Each listener holds target, so the listeners are removed as well as the view references.
    txtLikeView.setOnClickListener(null);
    txtLikeView = null;
    txtSaveView.setOnClickListener(null);
    txtSaveView = null;
    txtEditView.setOnClickListener(null);
    txtEditView = null;
    txtAddView.setOnClickListener(null);
    txtAddView = null;
    txtOpenToView.setOnClickListener(null);
    txtOpenToView = null;
    txtSendView.setOnClickListener(null);
    txtSendView = null;
  }
}
