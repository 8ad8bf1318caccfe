/*
 * Connects QualificationCertificateTwoActivity to its layout: it finds the recycler view into
 * mRecycler and wires debounced clicks on txt_in_app and txt_add to onInAppClick and onAddClick.
 * unbind detaches those listeners and clears the references.
 */
package net.pelronix.unified.activity.welcome;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.pelronix.unified.R;

public class QualificationCertificateTwoActivity_ViewBinding implements Unbinder {
  private QualificationCertificateTwoActivity target;

  private View view7f090445;

  private View view7f0903e8;

  public QualificationCertificateTwoActivity_ViewBinding(
      QualificationCertificateTwoActivity target) {
    // The window's decor view is used as the root, so the layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public QualificationCertificateTwoActivity_ViewBinding(
      final QualificationCertificateTwoActivity target, View source) {
    this.target = target;

    View view;
    // Butter Knife's required lookups throw if the id is missing from the layout.
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.txt_in_app, "method 'onInAppClick'");
    view7f090445 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInAppClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_add, "method 'onAddClick'");
    view7f0903e8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddClick();
      }
    });
  }

  @Override
  public void unbind() {
    QualificationCertificateTwoActivity target = this.target;
    // The first unbind nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;

    view7f090445.setOnClickListener(null);
    view7f090445 = null;
    view7f0903e8.setOnClickListener(null);
    view7f0903e8 = null;
  }
}
