/*
 * Binds AddWorkPlanActivity's views in the same way. Required views are looked up by id and cast
 * into fields: edit texts, text views, a start-date text and two RecyclerViews. Four views get
 * debouncing click listeners that call the activity's handlers. Those clickable views are stored
 * here only so unbind can detach them. unbind clears the activity's fields and those listeners and
 * may run only once.
 */
package net.pelronix.unified.activity.work;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.pelronix.unified.R;

public class AddWorkPlanActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as released.
   */
  private AddWorkPlanActivity target;

  /**
   * Click views kept for unbind; none of them is an activity field.
   */
  private View startDateClickView;
  private View saveClickView;
  private View saleClickView;
  private View developmentClickView;

  /**
   * Looks views up under the window's decor view, so the layout must be set first.
   */
  public AddWorkPlanActivity_ViewBinding(AddWorkPlanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddWorkPlanActivity_ViewBinding(final AddWorkPlanActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is absent from the layout or if the view is not of the field's
    // type.
    target.mSalePrice = Utils.findRequiredViewAsType(source, R.id.edit_sale_price, "field 'mSalePrice'", EditText.class);
    target.mTarget = Utils.findRequiredViewAsType(source, R.id.edit_target, "field 'mTarget'", EditText.class);
    // These four fields are typed TextView, so the views at these ids may be any TextView, an
    // EditText included, or the cast throws.
    target.mSaleTarget = Utils.findRequiredViewAsType(source, R.id.edit_sale_target, "field 'mSaleTarget'", TextView.class);
    target.mClassTarget = Utils.findRequiredViewAsType(source, R.id.edit_class_target, "field 'mClassTarget'", TextView.class);
    target.mDevSale = Utils.findRequiredViewAsType(source, R.id.edit_development_sale, "field 'mDevSale'", TextView.class);
    target.mDevClass = Utils.findRequiredViewAsType(source, R.id.edit_development_class, "field 'mDevClass'", TextView.class);
    // The date text is a field; the row around it, text_start_layout, opens the picker.
    target.mStartDate = Utils.findRequiredViewAsType(source, R.id.txt_select_start_date, "field 'mStartDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_start_layout, "method 'onSelectDateClick'");
    startDateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectDateClick();
      }
    });
    // Both recyclers are bound only as fields and get no listener here.
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecycler'", RecyclerView.class);
    target.mRecyclerTwo = Utils.findRequiredViewAsType(source, R.id.recycler_view_two, "field 'mRecyclerTwo'", RecyclerView.class);
    // txt_save, txt_new_plan and txt_devel have only click handlers, with no fields on the
    // activity.
    view = Utils.findRequiredView(source, R.id.txt_save, "method 'onSaveClick'");
    saveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_new_plan, "method 'onSaleClick'");
    saleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaleClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_devel, "method 'onDevClick'");
    developmentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDevClick();
      }
    });
  }

  @Override
  public void unbind() {
    AddWorkPlanActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the views.
    target.mSalePrice = null;
    target.mTarget = null;
    target.mSaleTarget = null;
    target.mClassTarget = null;
    target.mDevSale = null;
    target.mDevClass = null;
    target.mStartDate = null;
    target.mRecycler = null;
    target.mRecyclerTwo = null;

    // startDateClickView is the surrounding row, not mStartDate, so clearing mStartDate above does
    // not detach the date listener.
    startDateClickView.setOnClickListener(null);
    startDateClickView = null;
    saveClickView.setOnClickListener(null);
    saveClickView = null;
    saleClickView.setOnClickListener(null);
    saleClickView = null;
    developmentClickView.setOnClickListener(null);
    developmentClickView = null;
  }
}
