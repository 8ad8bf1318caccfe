/*
 * Stores the search box of RecruitListActivity in mSearch and routes debounced taps on txt_edit to
 * onEditClick. When given only the activity, it searches the window's decor view, so the content
 * view must already be set. unbind clears the field and detaches the listener, and a second call
 * throws IllegalStateException.
 */
package net.pelronix.unified.activity.mine;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.pelronix.unified.R;
import net.qiujuer.italker.common.widget.EditTextListener;

public class RecruitListActivity_ViewBinding implements Unbinder {
  private RecruitListActivity target;

  private View txtEditView;

  @UiThread
  public RecruitListActivity_ViewBinding(RecruitListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecruitListActivity_ViewBinding(final RecruitListActivity target, View source) {
    this.target = target;

    target.mSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'mSearch'", EditTextListener.class);
    View view;
    // The view is kept in txtEditView only so that unbind can remove its click listener later.
    view = Utils.findRequiredView(source, R.id.txt_edit, "method 'onEditClick'");
    txtEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditClick();
      }
    });
  }

  @Override
  public void unbind() {
    RecruitListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearch = null;

    txtEditView.setOnClickListener(null);
    txtEditView = null;
  }
}
