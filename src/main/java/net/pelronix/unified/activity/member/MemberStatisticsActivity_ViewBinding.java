/*
 * Looks up MemberStatisticsActivity's views by id, stores them in its fields, and sends two clicks
 * to its handlers; unbind later undoes both. The constructor searches every id under one source
 * view and fails at once if any is missing. The two clickable views are also kept in this object
 * so that unbind can detach their listeners after it nulls the activity's fields.
 */
package net.pelronix.unified.activity.member;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.pelronix.unified.R;

public class MemberStatisticsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null as proof that it already ran.
   */
  private MemberStatisticsActivity target;

  /**
   * Holds the date selector only so unbind can remove its click listener.
   */
  private View view7f090264;

  private View view7f0902a6;

  public MemberStatisticsActivity_ViewBinding(MemberStatisticsActivity target) {
    // Without a source view, the lookups search the window's decor view, so every id must already
    // be in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public MemberStatisticsActivity_ViewBinding(final MemberStatisticsActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException, with the quoted field text in its
    // message, when the id is absent or of another class; a layout change therefore fails here
    // instead of leaving a null field.
    target.mMemberTatal = Utils.findRequiredViewAsType(source, R.id.txt_member_total, "field 'mMemberTatal'", TextView.class);
    target.mMemberCount = Utils.findRequiredViewAsType(source, R.id.txt_member_count, "field 'mMemberCount'", TextView.class);
    target.mRecy = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecy'", RecyclerView.class);
    target.mRecyTwo = Utils.findRequiredViewAsType(source, R.id.recycler_view_two, "field 'mRecyTwo'", RecyclerView.class);
    target.mRecyThree = Utils.findRequiredViewAsType(source, R.id.recycler_view_three, "field 'mRecyThree'", RecyclerView.class);
    target.mLineLayout = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'mLineLayout'", LinearLayout.class);
    // One lookup feeds both the mSelect field and the click listener, so both use the same view
    // object.
    view = Utils.findRequiredView(source, R.id.txt_select_date, "field 'mSelect' and method 'onSelectDate'");
    target.mSelect = Utils.castView(view, R.id.txt_select_date, "field 'mSelect'", TextView.class);
    view7f090264 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener captures the final target parameter, not this.target, so it still reaches
        // the activity until unbind removes it.
        target.onSelectDate(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_download, "method 'onDownload'");
    view7f0902a6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDownload();
      }
    });
  }

  @Override
  public void unbind() {
    MemberStatisticsActivity target = this.target;
    // A second unbind call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMemberTatal = null;
    target.mMemberCount = null;
    target.mRecy = null;
    target.mRecyTwo = null;
    target.mRecyThree = null;
    target.mLineLayout = null;
    target.mSelect = null;

    // Removing the listeners frees the activity from the anonymous listeners that hold it; nulling
    // the fields alone would not.
    view7f090264.setOnClickListener(null);
    view7f090264 = null;
    view7f0902a6.setOnClickListener(null);
    view7f0902a6 = null;
  }
}
