/*
 * Connects HistoryListActivity's fields and click handlers to its layout views, and undoes that in
 * unbind. The constructor looks up each view by id under the source view and casts it into the
 * activity's field. For clickable views, it also keeps the view and attaches a debouncing listener
 * that calls the activity's handler. unbind clears the fields and listeners and may run only once
 * per binding.
 */
package net.pelronix.unified.activity.member;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.pelronix.unified.R;
import net.qiujuer.italker.common.widget.PortraitView;

public class HistoryListActivity_ViewBinding implements Unbinder {
  private HistoryListActivity target;

  private View portraitView;

  private View  nameView;
  private View    timeView;
  private View    saleView;

  public HistoryListActivity_ViewBinding(final HistoryListActivity target) {
    // Uses the window's decor view as the search root, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public HistoryListActivity_ViewBinding(final HistoryListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description text names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.im_portrait, "field 'mPortrait' and method 'onPortraitClick'");
    target.mPortrait = Utils.castView(view, R.id.im_portrait, "field 'mPortrait'", PortraitView.class);
    portraitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPortraitClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_name, "field 'mName' and method 'onPortraitClick'");
    target.mName = Utils.castView(view, R.id.txt_name, "field 'mName'", TextView.class);
    nameView = view;
    // The name label opens the same member picker as the portrait.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPortraitClick();
      }
    });
    target.mSex = Utils.findRequiredViewAsType(source, R.id.txt_sex, "field 'mSex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_time, "field 'mTime' and method 'onGetClick'");
    target.mTime = Utils.castView(view, R.id.txt_time, "field 'mTime'", TextView.class);
    timeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGetClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_sale, "field 'mSale' and method 'onSaleClick'");
    target.mSale = Utils.castView(view, R.id.txt_sale, "field 'mSale'", TextView.class);
    saleView = view;
    // The clicked view is forwarded so that onSaleClick can anchor its popup to it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaleClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HistoryListActivity target = this.target;
    // A second call throws here instead of touching the already cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPortrait = null;
    target.mName = null;
    target.mSex = null;
    target.mTime = null;
    target.mSale = null;

    portraitView.setOnClickListener(null);
    portraitView = null;
    nameView.setOnClickListener(null);
    nameView = null;
    timeView.setOnClickListener(null);
    timeView = null;
    saleView.setOnClickListener(null);
    saleView = null;
  }
}
