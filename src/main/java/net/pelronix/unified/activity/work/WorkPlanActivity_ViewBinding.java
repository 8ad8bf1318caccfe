/*
 * Connects WorkPlanActivity's bound fields and click methods to its layout and later releases
 * them. The constructor looks up each required view by id, casts it to the field's type, and
 * attaches click listeners that call onSelectDateClick and onEditClick. unbind clears every bound
 * field and detaches both listeners. A binding can be unbound only once, since a second call
 * throws.
 */
package net.pelronix.unified.activity.work;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.pelronix.unified.R;

public class WorkPlanActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a second unbind is detected.
   */
  private WorkPlanActivity target;

  /**
   * Each clickable view is kept in its own field so unbind can remove the listener attached to it.
   */
  private View view2131297445;

  private View view2131297324;

  public WorkPlanActivity_ViewBinding(WorkPlanActivity target) {
    // Searches from the window's decor view, so the activity's content layout must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public WorkPlanActivity_ViewBinding(final WorkPlanActivity target, View source) {
    this.target = target;

    View view;
    target.mSalePrice = Utils.findRequiredViewAsType(source, R.id.edit_sale_price, "field 'mSalePrice'", TextView.class);
    target.mTarget = Utils.findRequiredViewAsType(source, R.id.edit_target, "field 'mTarget'", TextView.class);
    target.mSaleTarget = Utils.findRequiredViewAsType(source, R.id.edit_sale_target, "field 'mSaleTarget'", TextView.class);
    target.mClassTarget = Utils.findRequiredViewAsType(source, R.id.edit_class_target, "field 'mClassTarget'", TextView.class);
    target.mDevSale = Utils.findRequiredViewAsType(source, R.id.edit_development_sale, "field 'mDevSale'", TextView.class);
    target.mDevClass = Utils.findRequiredViewAsType(source, R.id.edit_development_class, "field 'mDevClass'", TextView.class);
    // One lookup serves both the mStartDate field and the date click handler; a missing view or
    // wrong type fails here instead of later.
    view = Utils.findRequiredView(source, R.id.txt_select_start_date, "field 'mStartDate' and method 'onSelectDateClick'");
    target.mStartDate = Utils.castView(view, R.id.txt_select_start_date, "field 'mStartDate'", TextView.class);
    view2131297445 = view;
    // DebouncingOnClickListener collapses rapid repeated taps into a single call of the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectDateClick();
      }
    });
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecycler'", RecyclerView.class);
    target.mRecyclerTwo = Utils.findRequiredViewAsType(source, R.id.recycler_view_two, "field 'mRecyclerTwo'", RecyclerView.class);
    target.mLayOne = Utils.findRequiredViewAsType(source, R.id.lay_one, "field 'mLayOne'", LinearLayout.class);
    target.mLayTwo = Utils.findRequiredViewAsType(source, R.id.lay_two, "field 'mLayTwo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.txt_edit, "method 'onEditClick'");
    view2131297324 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditClick();
      }
    });
  }

  @Override
  public void unbind() {
    WorkPlanActivity target = this.target;
    // Guards against double unbinding, which would otherwise dereference the nulled fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSalePrice = null;
    target.mTarget = null;
    target.mSaleTarget = null;
    target.mClassTarget = null;
    target.mDevSale = null;
    target.mDevClass = null;
    target.mStartDate = null;
    target.mRecycler = null;
    target.mRecyclerTwo = null;
    target.mLayOne = null;
    target.mLayTwo = null;

    // Listeners are removed before the references are dropped so the views stop calling into the
    // activity.
    view2131297445.setOnClickListener(null);
    view2131297445 = null;
    view2131297324.setOnClickListener(null);
    view2131297324 = null;
  }
}
