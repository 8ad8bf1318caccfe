/*
 * Wires an AddMemberActivity's views into its fields and attaches click handlers to the sex,
 * sports and save views, then undoes all of it in unbind. The constructor looks up every view by
 * id in one pass, so each field is set before the activity uses it. The three views that get
 * listeners are kept here so unbind can detach them. unbind may run only once, since a second call
 * throws.
 */
package net.pelronix.unified.activity.member;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.pelronix.unified.R;

public class AddMemberActivity_ViewBinding implements Unbinder {
  private AddMemberActivity target;

  /**
   * Held only so unbind can clear their listeners; views without a handler are not kept.
   */
  private View txtSexView;
  private View editSportsView;
  private View txtSaveView;

  public AddMemberActivity_ViewBinding(AddMemberActivity target) {
    // Uses the window's decor view as the search root, so each id is looked up across the whole
    // activity content.
    this(target, target.getWindow().getDecorView());
  }

  public AddMemberActivity_ViewBinding(final AddMemberActivity target, View source) {
    this.target = target;

    // A required lookup throws if the id is missing or the view is not the requested type, and
    // names the field in the message.
    target.mName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'mName'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.txt_sex, "field 'mSex' and method 'onSexClick'");
    target.mSex = Utils.castView(view, R.id.txt_sex, "field 'mSex'", TextView.class);
    txtSexView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a fast double tap
    // calls onSexClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSexClick();
      }
    });
    target.mAge = Utils.findRequiredViewAsType(source, R.id.edit_age, "field 'mAge'", EditText.class);
    target.mContactNumber = Utils.findRequiredViewAsType(source, R.id.edit_contact_number, "field 'mContactNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.edit_sports, "field 'mSports' and method 'onSportsClick'");
    target.mSports = Utils.castView(view, R.id.edit_sports, "field 'mSports'", TextView.class);
    editSportsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSportsClick();
      }
    });
    target.mJjContactPerson = Utils.findRequiredViewAsType(source, R.id.edit_jj_contact_person, "field 'mJjContactPerson'", EditText.class);
    target.mJjContactNumber = Utils.findRequiredViewAsType(source, R.id.edit_jj_contact_number, "field 'mJjContactNumber'", EditText.class);
    target.mEditInfo = Utils.findRequiredViewAsType(source, R.id.edit_info, "field 'mEditInfo'", EditText.class);
    target.mBindWeChat = Utils.findRequiredViewAsType(source, R.id.txt_bind_wechat, "field 'mBindWeChat'", TextView.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecycler'", RecyclerView.class);
    // The save view is bound only for its click handler; the activity gets no field for it.
    view = Utils.findRequiredView(source, R.id.txt_save, "method 'onSaveClick'");
    txtSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClick();
      }
    });
  }

  @Override
  public void unbind() {
    AddMemberActivity target = this.target;
    // Clearing target first makes a second unbind fail fast instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mName = null;
    target.mSex = null;
    target.mAge = null;
    target.mContactNumber = null;
    target.mSports = null;
    target.mJjContactPerson = null;
    target.mJjContactNumber = null;
    target.mEditInfo = null;
    target.mBindWeChat = null;
    target.mRecycler = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // callbacks into the activity.
    txtSexView.setOnClickListener(null);
    txtSexView = null;
    editSportsView.setOnClickListener(null);
    editSportsView = null;
    txtSaveView.setOnClickListener(null);
    txtSaveView = null;
  }
}
