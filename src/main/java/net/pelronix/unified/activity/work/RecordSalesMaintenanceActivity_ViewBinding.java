/*
 * Binds RecordSalesMaintenanceActivity's views and its four click handlers, and releases them in
 * unbind. The date, add-member, add-development and save views are each both a field and a click
 * target. Each one is found once, cast into its field and given a debouncing listener, and the
 * view is also kept here so unbind can detach it. Every lookup is required, so a missing id or a
 * wrong type fails at binding time.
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

/**
 * Binds RecordSalesMaintenanceActivity's date, member and development lists, remark and the add
 * and save buttons.
 */
public class RecordSalesMaintenanceActivity_ViewBinding implements Unbinder {
  private RecordSalesMaintenanceActivity target;

  private View txtSelectDateView;
  private View txtAddMemberView;
  private View txtAddDevView;
  private View txtSaveView;

  public RecordSalesMaintenanceActivity_ViewBinding(RecordSalesMaintenanceActivity target) {
    // Binding against the decor view searches the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  public RecordSalesMaintenanceActivity_ViewBinding(final RecordSalesMaintenanceActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.txt_select_date, "field 'mDate' and method 'onSelectDateClick'");
    // castView checks that the view found for the date is a TextView before assigning the field.
    target.mDate = Utils.castView(view, R.id.txt_select_date, "field 'mDate'", TextView.class);
    txtSelectDateView = view;
    // The debouncing listener ignores a click that arrives right after another one, so a double
    // tap opens one picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectDateClick();
      }
    });
    // The two lists and the remark are only fields; the activity attaches their adapters and input
    // handling itself.
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecycler'", RecyclerView.class);
    target.mRecyclerTwo = Utils.findRequiredViewAsType(source, R.id.recycler_view_two, "field 'mRecyclerTwo'", RecyclerView.class);
    target.mRemark = Utils.findRequiredViewAsType(source, R.id.edit_remark, "field 'mRemark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.txt_add_member, "field 'mAddMember' and method 'onAddMemberClick'");
    target.mAddMember = Utils.castView(view, R.id.txt_add_member, "field 'mAddMember'", TextView.class);
    txtAddMemberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddMemberClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_add_dev, "field 'mAddDev' and method 'onAddDevClick'");
    target.mAddDev = Utils.castView(view, R.id.txt_add_dev, "field 'mAddDev'", TextView.class);
    txtAddDevView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddDevClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_save, "field 'mSave' and method 'onSaveClick'");
    // initWidget also sets mSave's visibility, so hiding it in read-only mode hides this click
    // target too.
    target.mSave = Utils.castView(view, R.id.txt_save, "field 'mSave'", TextView.class);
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
    RecordSalesMaintenanceActivity target = this.target;
    // Stops a second unbind from clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDate = null;
    target.mRecycler = null;
    target.mRecyclerTwo = null;
    target.mRemark = null;
    target.mAddMember = null;
    target.mAddDev = null;
    target.mSave = null;

    // Listeners are removed so the detached views no longer call back into the activity after
    // unbinding.
    txtSelectDateView.setOnClickListener(null);
    txtSelectDateView = null;
    txtAddMemberView.setOnClickListener(null);
    txtAddMemberView = null;
    txtAddDevView.setOnClickListener(null);
    txtAddDevView = null;
    txtSaveView.setOnClickListener(null);
    txtSaveView = null;
  }
}
