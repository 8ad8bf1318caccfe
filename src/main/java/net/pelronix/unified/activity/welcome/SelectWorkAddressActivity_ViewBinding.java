/*
 * Connects SelectWorkAddressActivity to its layout. The constructor looks up each required view by
 * id, casts it to the field's type and writes it into the activity. It also attaches debouncing
 * click listeners that forward to onViewClicked or onBackClick. unbind undoes this once: it clears
 * the fields and detaches the listeners, and a second call throws IllegalStateException.
 */
package net.pelronix.unified.activity.welcome;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.pelronix.unified.R;

public class SelectWorkAddressActivity_ViewBinding implements Unbinder {
  private SelectWorkAddressActivity target;

  /**
   * These view references are kept so that unbind can detach their listeners.
   */
  private View mSearchTvView;

  private View mAMapBackLocationView;

  private View mSuccessTvView;

  private View imBackView;

  public SelectWorkAddressActivity_ViewBinding(SelectWorkAddressActivity target) {
    // The default source is the window's decor view, so ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public SelectWorkAddressActivity_ViewBinding(final SelectWorkAddressActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view has another type. The description string names the
    // field in that error.
    target.mEdit = Utils.findRequiredViewAsType(source, R.id.act_baidu_edit, "field 'mEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.act_baidu_search, "field 'mSearchTv' and method 'onViewClicked'");
    target.mSearchTv = Utils.castView(view, R.id.act_baidu_search, "field 'mSearchTv'", Button.class);
    mSearchTvView = view;
    // The debouncing listener filters rapid repeat clicks before forwarding them to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEditLayout = Utils.findRequiredViewAsType(source, R.id.act_baidu_edit_layout, "field 'mEditLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.act_aMap_back_location, "field 'mAMapBackLocation' and method 'onViewClicked'");
    target.mAMapBackLocation = Utils.castView(view, R.id.act_aMap_back_location, "field 'mAMapBackLocation'", ImageButton.class);
    mAMapBackLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mMListView2 = Utils.findRequiredViewAsType(source, R.id.mListView2, "field 'mMListView2'", ListView.class);
    view = Utils.findRequiredView(source, R.id.success_tv, "field 'mSuccessTv' and method 'onViewClicked'");
    target.mSuccessTv = Utils.castView(view, R.id.success_tv, "field 'mSuccessTv'", TextView.class);
    mSuccessTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // im_back has no field in the activity, so only its view is stored, for detaching later.
    view = Utils.findRequiredView(source, R.id.im_back, "method 'onBackClick'");
    imBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  @Override
  public void unbind() {
    SelectWorkAddressActivity target = this.target;
    // A second unbind call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fields this class set are cleared. title, mMapView and the other fields set by the
    // activity itself are untouched.
    target.mEdit = null;
    target.mSearchTv = null;
    target.mEditLayout = null;
    target.mAMapBackLocation = null;
    target.mMListView2 = null;
    target.mSuccessTv = null;

    mSearchTvView.setOnClickListener(null);
    mSearchTvView = null;
    mAMapBackLocationView.setOnClickListener(null);
    mAMapBackLocationView = null;
    mSuccessTvView.setOnClickListener(null);
    mSuccessTvView = null;
    imBackView.setOnClickListener(null);
    imBackView = null;
  }
}
