/*
 * Binds GroupNameActivity's member-count text and search field and connects five tappable views to
 * their click handlers. Each view is kept in a field so unbind can remove its listener. Every
 * lookup is a required one, so a layout that lacks any of these ids fails when binding rather than
 * on a later click.
 */
package net.pelronix.unified.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.pelronix.unified.R;
import net.qiujuer.italker.common.widget.EditTextListener;

public class GroupNameActivity_ViewBinding implements Unbinder {
  private GroupNameActivity target;

  private View txtMemberExplainView;

  private View txtNameView;

  private View txtSalePriceView;

  private View txtMemberTypeView;

  private View txtTimeView;

  public GroupNameActivity_ViewBinding(GroupNameActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public GroupNameActivity_ViewBinding(final GroupNameActivity target, View source) {
    this.target = target;

    target.mMemberCount = Utils.findRequiredViewAsType(source, R.id.txt_member_count, "field 'mMemberCount'", TextView.class);
    target.mSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'mSearch'", EditTextListener.class);
    View view;
    // onMemberExplainClick takes no argument; the other four handlers receive the tapped view.
    view = Utils.findRequiredView(source, R.id.txt_member_explain, "method 'onMemberExplainClick'");
    txtMemberExplainView = view;
    // Debounced listener, so repeat taps that land before the main thread runs again call the
    // handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMemberExplainClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_name, "method 'onNameClick'");
    txtNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNameClick(p0);
      }
    });
    // The txt_price view is stored in txtSalePriceView and routed to onPriceClick.
    view = Utils.findRequiredView(source, R.id.txt_price, "method 'onPriceClick'");
    txtSalePriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPriceClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_member_type, "method 'onMemberTypeClick'");
    txtMemberTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMemberTypeClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_time, "method 'onTimeClick'");
    txtTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTimeClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GroupNameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first so a second call fails the check above. The fields are then nulled
    // and the listeners removed so the activity and its views are no longer referenced from here.
    this.target = null;

    target.mMemberCount = null;
    target.mSearch = null;

    txtMemberExplainView.setOnClickListener(null);
    txtMemberExplainView = null;
    txtNameView.setOnClickListener(null);
    txtNameView = null;
    txtSalePriceView.setOnClickListener(null);
    txtSalePriceView = null;
    txtMemberTypeView.setOnClickListener(null);
    txtMemberTypeView = null;
    txtTimeView.setOnClickListener(null);
    txtTimeView = null;
  }
}
