/*
 * Connects MyPartnerActivity's annotated fields and click handlers to its views in the ButterKnife
 * style. The constructor looks up each id in the given root view, stores the views in the
 * activity's fields, and attaches click listeners that call the matching handlers. It keeps the
 * clickable views so that unbind can detach them. unbind clears the fields and listeners, and it
 * throws if the bindings are already cleared.
 */
package net.pelronix.unified.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.pelronix.unified.R;
import net.qiujuer.italker.common.widget.EditTextListener;

public class MyPartnerActivity_ViewBinding implements Unbinder {
  private MyPartnerActivity target;

  private View allFriendView;

  private View deleteGroupView;

  private View newGroupView;

  private View rightView;

  public MyPartnerActivity_ViewBinding(MyPartnerActivity target) {
    // With no explicit root, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MyPartnerActivity_ViewBinding(final MyPartnerActivity target, View source) {
    this.target = target;

    // A required lookup fails with the quoted description if the id is missing from the layout.
    target.mTotalCount = Utils.findRequiredViewAsType(source, R.id.txt_total_count, "field 'mTotalCount'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.txt_all_friend, "field 'mAllFriend' and method 'onAllFriendClick'");
    target.mAllFriend = Utils.castView(view, R.id.txt_all_friend, "field 'mAllFriend'", TextView.class);
    allFriendView = view;
    // ButterKnife's debouncing listener collapses rapid repeated taps into a single handler call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllFriendClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.deleteGroup, "field 'mDeleteGroup' and method 'onDeleteGroupClick'");
    target.mDeleteGroup = Utils.castView(view, R.id.deleteGroup, "field 'mDeleteGroup'", TextView.class);
    deleteGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteGroupClick();
      }
    });
    target.mSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'mSearch'", EditTextListener.class);
    view = Utils.findRequiredView(source, R.id.txt_new_group, "method 'onNewGroupClick'");
    newGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNewGroupClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_right, "method 'onAddClick'");
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddClick();
      }
    });
  }

  @Override
  public void unbind() {
    MyPartnerActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTotalCount = null;
    target.mAllFriend = null;
    target.mDeleteGroup = null;
    target.mSearch = null;

    allFriendView.setOnClickListener(null);
    allFriendView = null;
    deleteGroupView.setOnClickListener(null);
    deleteGroupView = null;
    newGroupView.setOnClickListener(null);
    newGroupView = null;
    rightView.setOnClickListener(null);
    rightView = null;
  }
}
