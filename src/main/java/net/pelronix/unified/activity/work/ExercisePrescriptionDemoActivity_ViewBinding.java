/*
 * Wires an ExercisePrescriptionDemoActivity to its layout through ButterKnife's Unbinder contract.
 * The constructor finds each view by id under a root view, stores it in the activity's fields, and
 * gives clickable views a listener that forwards the click to a handler method on the activity. It
 * keeps its own reference to every clickable view so that unbind can later clear the activity's
 * fields and detach those listeners. A binding can be unbound once; a second call fails.
 */
package net.pelronix.unified.activity.work;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.pelronix.unified.R;

public class ExercisePrescriptionDemoActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is null once unbind has run, which is how a repeated unbind is
   * detected.
   */
  private ExercisePrescriptionDemoActivity target;

  /**
   * Clickable views are held here, apart from the activity's fields, so unbind can detach their
   * listeners even from views that have no activity field, such as the send view.
   */
  private View mLikeView;

  private View mOpenToView;

  private View mSaveView;

  private View mSelectDemoView;

  private View mEditView;

  private View mAddView;

  private View mSendView;

  /**
   * Binds against the activity's window decor view, so every id below is searched for in the whole
   * window; the content view must already be set, or the required lookups fail.
   */
  public ExercisePrescriptionDemoActivity_ViewBinding(ExercisePrescriptionDemoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExercisePrescriptionDemoActivity_ViewBinding(final ExercisePrescriptionDemoActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent under source or the view is not of the
    // stated class; the quoted text names the field in that error message.
    target.mContentInfo = Utils.findRequiredViewAsType(source, R.id.edit_content_info, "field 'mContentInfo'", EditText.class);
    target.mQuestionnaireName = Utils.findRequiredViewAsType(source, R.id.txt_questionnaire_name, "field 'mQuestionnaireName'", TextView.class);
    target.mQuestionnaireportrait = Utils.findRequiredViewAsType(source, R.id.im_questionnaire_portrait, "field 'mQuestionnaireportrait'", ImageView.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecycler'", RecyclerView.class);
    target.mRecy = Utils.findRequiredViewAsType(source, R.id.recycler_view_message, "field 'mRecy'", RecyclerView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'mTime'", TextView.class);
    // For a clickable view the raw view is found once, then cast into the activity field and kept
    // in the matching View field, so the field and the listener refer to the same instance.
    view = Utils.findRequiredView(source, R.id.txt_like, "field 'mLike' and method 'onLikeClick'");
    target.mLike = Utils.castView(view, R.id.txt_like, "field 'mLike'", TextView.class);
    mLikeView = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still pending,
    // so a quick double tap calls onLikeClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLikeClick();
      }
    });
    target.mContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'mContent'", EditText.class);
    target.mSwitch = Utils.findRequiredViewAsType(source, R.id.switch_compat, "field 'mSwitch'", SwitchCompat.class);
    target.mLaySwitch = Utils.findRequiredViewAsType(source, R.id.lay_switch, "field 'mLaySwitch'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.txt_open_to, "field 'mOpenTo' and method 'onOpenToClick'");
    target.mOpenTo = Utils.castView(view, R.id.txt_open_to, "field 'mOpenTo'", TextView.class);
    mOpenToView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOpenToClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_save, "field 'mSave' and method 'onSaveClick'");
    target.mSave = Utils.castView(view, R.id.txt_save, "field 'mSave'", TextView.class);
    mSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_sport_name, "field 'mSelectDemo' and method 'onSelectDemoClick'");
    target.mSelectDemo = Utils.castView(view, R.id.txt_sport_name, "field 'mSelectDemo'", TextView.class);
    mSelectDemoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectDemoClick();
      }
    });
    target.mLayMessage = Utils.findRequiredViewAsType(source, R.id.linear_send_message, "field 'mLayMessage'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.txt_edit, "field 'mEdit' and method 'onEditClick'");
    target.mEdit = Utils.castView(view, R.id.txt_edit, "field 'mEdit'", TextView.class);
    mEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_add, "field 'mAdd' and method 'onAddClick'");
    target.mAdd = Utils.castView(view, R.id.txt_add, "field 'mAdd'", TextView.class);
    mAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddClick();
      }
    });
    // txt_send gets no activity field, so only this listener and the binding's own reference tie
    // it to the activity.
    view = Utils.findRequiredView(source, R.id.txt_send, "method 'onSendClick'");
    mSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendClick();
      }
    });
  }

  @Override
  public void unbind() {
    ExercisePrescriptionDemoActivity target = this.target;
    // Copying to a local and nulling this.target first makes a repeated call fail here rather than
    // touch views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentInfo = null;
    target.mQuestionnaireName = null;
    target.mQuestionnaireportrait = null;
    target.mRecycler = null;
    target.mRecy = null;
    target.mTime = null;
    target.mLike = null;
    target.mContent = null;
    target.mSwitch = null;
    target.mLaySwitch = null;
    target.mOpenTo = null;
    target.mSave = null;
    target.mSelectDemo = null;
    target.mLayMessage = null;
    target.mEdit = null;
    target.mAdd = null;

    // Detaching each listener releases the anonymous listener, which captures target, so the views
    // no longer keep the activity reachable; the view reference is then dropped.
    mLikeView.setOnClickListener(null);
    mLikeView = null;
    mOpenToView.setOnClickListener(null);
    mOpenToView = null;
    mSaveView.setOnClickListener(null);
    mSaveView = null;
    mSelectDemoView.setOnClickListener(null);
    mSelectDemoView = null;
    mEditView.setOnClickListener(null);
    mEditView = null;
    mAddView.setOnClickListener(null);
    mAddView = null;
    mSendView.setOnClickListener(null);
    mSendView = null;
  }
}
