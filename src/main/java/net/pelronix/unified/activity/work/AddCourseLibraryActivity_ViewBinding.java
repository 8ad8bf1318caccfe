/*
 * Connects AddCourseLibraryActivity to its layout: each required view is looked up under the root,
 * cast to its field type and stored in the activity, and eight of them also get click listeners
 * that call the matching click method. Views that carry a listener are also kept in this object's
 * view fields, so that unbind can detach those listeners after nulling every bound activity field.
 * A missing view or a wrong type stops construction with an exception that names the field or
 * method.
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

public class AddCourseLibraryActivity_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind, so it also marks whether the bindings are still live.
   */
  private AddCourseLibraryActivity target;

  /**
   * Holders for clickable views, kept separately because unbind nulls the activity fields before
   * it detaches the listeners.
   */
  private View viewOpenTo;

  private View viewLike;

  private View viewEdit;

  private View viewAdd;

  private View viewAddModule;

  private View viewSave;

  private View viewInClass;

  private View viewSend;

  public AddCourseLibraryActivity_ViewBinding(AddCourseLibraryActivity target) {
    // Uses the window's decor view as the search root, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AddCourseLibraryActivity_ViewBinding(final AddCourseLibraryActivity target, View source) {
    this.target = target;

    View view;
    target.mQuestionnaireName = Utils.findRequiredViewAsType(source, R.id.txt_questionnaire_name, "field 'mQuestionnaireName'", TextView.class);
    target.mExplin = Utils.findRequiredViewAsType(source, R.id.txt_course_explain, "field 'mExplin'", TextView.class);
    // findRequiredView throws if txt_open_to is absent; castView then checks that it is a
    // TextView.
    view = Utils.findRequiredView(source, R.id.txt_open_to, "field 'mOpenTo' and method 'onOpenToClick'");
    target.mOpenTo = Utils.castView(view, R.id.txt_open_to, "field 'mOpenTo'", TextView.class);
    viewOpenTo = view;
    // DebouncingOnClickListener drops further clicks until its reset runs on the main thread, so a
    // fast double tap calls onOpenToClick only once; the flag is shared by these listeners, so
    // taps on two bound views in the same frame also yield a single call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOpenToClick();
      }
    });
    // mRecy holds recycler_view_message, while mRecycler, bound further down, holds recycler_view.
    target.mRecy = Utils.findRequiredViewAsType(source, R.id.recycler_view_message, "field 'mRecy'", RecyclerView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'mTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_like, "field 'mLike' and method 'onLikeClick'");
    target.mLike = Utils.castView(view, R.id.txt_like, "field 'mLike'", TextView.class);
    viewLike = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLikeClick();
      }
    });
    // Views without a click method use findRequiredViewAsType, which does the lookup and the type
    // check in one call.
    target.mContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'mContent'", EditText.class);
    target.mSwitch = Utils.findRequiredViewAsType(source, R.id.switch_compat, "field 'mSwitch'", SwitchCompat.class);
    target.mLaySwitch = Utils.findRequiredViewAsType(source, R.id.lay_switch, "field 'mLaySwitch'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.txt_edit, "field 'mEdit' and method 'onEditClick'");
    target.mEdit = Utils.castView(view, R.id.txt_edit, "field 'mEdit'", TextView.class);
    viewEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_add, "field 'mAdd' and method 'onAddClick'");
    target.mAdd = Utils.castView(view, R.id.txt_add, "field 'mAdd'", TextView.class);
    viewAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddClick();
      }
    });
    target.mLayMessage = Utils.findRequiredViewAsType(source, R.id.linear_send_message, "field 'mLayMessage'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.txt_add_module, "field 'mTxtAddModule' and method 'onAddModuleClick'");
    target.mTxtAddModule = Utils.castView(view, R.id.txt_add_module, "field 'mTxtAddModule'", TextView.class);
    viewAddModule = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddModuleClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_save, "field 'mtxtSave' and method 'onSaveClick'");
    target.mtxtSave = Utils.castView(view, R.id.txt_save, "field 'mtxtSave'", TextView.class);
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_in_class, "field 'mtxtInClass' and method 'onInClassClick'");
    target.mtxtInClass = Utils.castView(view, R.id.txt_in_class, "field 'mtxtInClass'", TextView.class);
    viewInClass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInClassClick();
      }
    });
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecycler'", RecyclerView.class);
    // linear_send is bound only for its click method. No field is assigned, so it has no field to
    // clear in unbind.
    view = Utils.findRequiredView(source, R.id.linear_send, "method 'onSendClick'");
    viewSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendClick();
      }
    });
  }

  @Override
  public void unbind() {
    AddCourseLibraryActivity target = this.target;
    // A second unbind finds target null and throws instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled, so the activity no longer refers to these
    // views after unbind.
    target.mQuestionnaireName = null;
    target.mExplin = null;
    target.mOpenTo = null;
    target.mRecy = null;
    target.mTime = null;
    target.mLike = null;
    target.mContent = null;
    target.mSwitch = null;
    target.mLaySwitch = null;
    target.mEdit = null;
    target.mAdd = null;
    target.mLayMessage = null;
    target.mTxtAddModule = null;
    target.mtxtSave = null;
    target.mtxtInClass = null;
    target.mRecycler = null;

    // Setting each listener to null stops the views from calling back into the activity; the view
    // holders are then dropped as well.
    viewOpenTo.setOnClickListener(null);
    viewOpenTo = null;
    viewLike.setOnClickListener(null);
    viewLike = null;
    viewEdit.setOnClickListener(null);
    viewEdit = null;
    viewAdd.setOnClickListener(null);
    viewAdd = null;
    viewAddModule.setOnClickListener(null);
    viewAddModule = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
    viewInClass.setOnClickListener(null);
    viewInClass = null;
    viewSend.setOnClickListener(null);
    viewSend = null;
  }
}
