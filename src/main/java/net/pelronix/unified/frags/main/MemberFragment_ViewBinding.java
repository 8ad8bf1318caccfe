/*
 * Connects a MemberFragment to its inflated layout: the constructor looks up two views into the
 * fragment's fields and puts a click listener on nine others, each forwarding to one handler on
 * the fragment, and unbind undoes both. The four filter rows pass the tapped view on to their
 * handlers, and the other taps call handlers with no arguments. The fragment's bound views are
 * usable only between these two calls, and unbind may run only once.
 */
package net.pelronix.unified.frags.main;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.pelronix.unified.R;
import net.qiujuer.italker.common.widget.EditTextListener;

/**
 * Binds MemberFragment's search box and member count, and routes the scan, add, statistics,
 * explanation and four filter taps to its handlers; the filter handlers get the tapped view as
 * their popup anchor.
 */
public class MemberFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null here marks bindings already released,
   * which is how unbind detects a second call.
   */
  private MemberFragment target;

  /**
   * Each tapped view is kept so unbind can remove its listener; the listeners capture the fragment
   * directly, so removing them is what lets it go.
   */
  private View scanView;
  private View addView;
  private View txtMaleNumView;
  private View txtMemberTypeView;
  private View layMemberExplainView;
  private View layNameView;
  private View layPriceView;
  private View layMemberTypeView;
  private View layTimeView;

  public MemberFragment_ViewBinding(final MemberFragment target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming the field if the layout lacks the id or the view is not
    // an EditTextListener, so a layout change fails at bind time.
    target.mSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'mSearch'", EditTextListener.class);
    target.mMemberCount = Utils.findRequiredViewAsType(source, R.id.txt_member_count, "field 'mMemberCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.scan, "method 'onScanClick'");
    scanView = view;
    // ButterKnife's debouncing listener shares one enabled flag with every other such listener and
    // re-enables it on the next main-thread pass, so a second tap in the same frame on any bound
    // view is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onScanClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.add, "method 'onAddClick'");
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_male_num, "method 'onAddClick'");
    txtMaleNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_member_type, "method 'onMemberClick'");
    txtMemberTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMemberClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_member_explain, "method 'onMemberExplainClick'");
    layMemberExplainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMemberExplainClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_name, "method 'onNameClick'");
    layNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the lay_name row itself, passed on so the handler can anchor its popup to the row
        // that was tapped.
        target.onNameClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_price, "method 'onPriceClick'");
    layPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPriceClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_member_type, "method 'onMemberTypeClick'");
    layMemberTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMemberTypeClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_time, "method 'onTimeClick'");
    layTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTimeClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MemberFragment target = this.target;
    // A second unbind fails here, before any view field is touched, because those fields are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearch = null;
    target.mMemberCount = null;

    // Removing the listener drops the view's reference to the fragment held by the anonymous
    // class, and nulling the field then releases the view.
    scanView.setOnClickListener(null);
    scanView = null;
    addView.setOnClickListener(null);
    addView = null;
    txtMaleNumView.setOnClickListener(null);
    txtMaleNumView = null;
    txtMemberTypeView.setOnClickListener(null);
    txtMemberTypeView = null;
    layMemberExplainView.setOnClickListener(null);
    layMemberExplainView = null;
    layNameView.setOnClickListener(null);
    layNameView = null;
    layPriceView.setOnClickListener(null);
    layPriceView = null;
    layMemberTypeView.setOnClickListener(null);
    layMemberTypeView = null;
    layTimeView.setOnClickListener(null);
    layTimeView = null;
  }
}
