/*
 * Connects the views of EditInfoActivity to its annotated fields and routes clicks on sex, sports,
 * WeChat binding and save to the activity's handlers. All lookups run once in the constructor,
 * which must finish before the activity touches any bound field. The four clickable views are
 * remembered so unbind can strip their listeners. unbind clears every field and may be called only
 * once.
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
import net.qiujuer.italker.common.widget.PortraitView;

public class EditInfoActivity_ViewBinding implements Unbinder {
  private EditInfoActivity target;

  /**
   * Kept only so unbind can detach their listeners; views without a handler are not stored.
   */
  private View txtSexView;
  private View editSportsView;
  private View bindWeChatView;
  private View txtSaveView;

  public EditInfoActivity_ViewBinding(EditInfoActivity target) {
    // Searches from the decor view, which covers the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  public EditInfoActivity_ViewBinding(final EditInfoActivity target, View source) {
    this.target = target;

    target.mName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'mName'", EditText.class);
    View view;
    // One lookup serves both the field and the click handler. The cast throws, naming mSex, if the
    // view is not a TextView.
    view = Utils.findRequiredView(source, R.id.txt_sex, "field 'mSex' and method 'onSexClick'");
    target.mSex = Utils.castView(view, R.id.txt_sex, "field 'mSex'", TextView.class);
    txtSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSexClick();
      }
    });
    target.mAge = Utils.findRequiredViewAsType(source, R.id.edit_age, "field 'mAge'", EditText.class);
    target.mContactNumber = Utils.findRequiredViewAsType(source, R.id.edit_contact_number, "field 'mContactNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.edit_sports, "field 'mSports' and method 'onSportsClick'");
    // The sports id is cast to TextView to match the activity field type, even though the id names
    // an edit field.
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
    target.mPortrait = Utils.findRequiredViewAsType(source, R.id.im_portrait, "field 'mPortrait'", PortraitView.class);
    // Here the WeChat view gets both a field and a click handler, and the handler leads to
    // onBindWeChatClick, which opens the partner screen.
    view = Utils.findRequiredView(source, R.id.txt_bind_wechat, "field 'mBindWeChat' and method 'onBindWeChatClick'");
    target.mBindWeChat = Utils.castView(view, R.id.txt_bind_wechat, "field 'mBindWeChat'", TextView.class);
    bindWeChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindWeChatClick();
      }
    });
    target.mEditInfo = Utils.findRequiredViewAsType(source, R.id.edit_info, "field 'mEditInfo'", EditText.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecycler'", RecyclerView.class);
    // Save has no field, only a handler.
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
    EditInfoActivity target = this.target;
    // A second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mName = null;
    target.mSex = null;
    target.mAge = null;
    target.mContactNumber = null;
    target.mSports = null;
    target.mJjContactPerson = null;
    target.mJjContactNumber = null;
    target.mPortrait = null;
    target.mBindWeChat = null;
    target.mEditInfo = null;
    target.mRecycler = null;

    // Detaching the listeners drops the anonymous handlers, each of which captures the activity.
    txtSexView.setOnClickListener(null);
    txtSexView = null;
    editSportsView.setOnClickListener(null);
    editSportsView = null;
    bindWeChatView.setOnClickListener(null);
    bindWeChatView = null;
    txtSaveView.setOnClickListener(null);
    txtSaveView = null;
  }
}
