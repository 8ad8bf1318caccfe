/*
 * Connects AddCollectionAccountActivity to its layout. It looks up each bound view by id in a root
 * view, stores it in the activity's field, and routes clicks on the scan image and the save button
 * to onScanClick and onSaveClick. unbind reverses this and may be called only once.
 */
package net.pelronix.unified.activity.member;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.pelronix.unified.R;
import net.qiujuer.genius.ui.widget.ImageView;

public class AddCollectionAccountActivity_ViewBinding implements Unbinder {
  private AddCollectionAccountActivity target;

  private View viewScan;

  private View viewSave;

  public AddCollectionAccountActivity_ViewBinding(AddCollectionAccountActivity target) {
    // Uses the window's decor view as root, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AddCollectionAccountActivity_ViewBinding(final AddCollectionAccountActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.mName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'mName'", EditText.class);
    target.mAccount = Utils.findRequiredViewAsType(source, R.id.edit_account, "field 'mAccount'", EditText.class);
    target.mBank = Utils.findRequiredViewAsType(source, R.id.edit_bank, "field 'mBank'", EditText.class);
    target.mOpenBank = Utils.findRequiredViewAsType(source, R.id.edit_open_bank, "field 'mOpenBank'", EditText.class);
    view = Utils.findRequiredView(source, R.id.im_scan, "field 'mScan' and method 'onScanClick'");
    target.mScan = Utils.castView(view, R.id.im_scan, "field 'mScan'", ImageView.class);
    viewScan = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a quick double
    // tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onScanClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_save, "method 'onSaveClick'");
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClick();
      }
    });
  }

  @Override
  public void unbind() {
    AddCollectionAccountActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mName = null;
    target.mAccount = null;
    target.mBank = null;
    target.mOpenBank = null;
    target.mScan = null;

    // Listeners are cleared so the views no longer call into the activity.
    viewScan.setOnClickListener(null);
    viewScan = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
  }
}
