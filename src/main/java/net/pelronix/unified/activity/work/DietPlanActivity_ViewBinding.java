/*
 * Binds each layout view that DietPlanActivity marks with @BindView to its field and sets them all
 * back to null on unbind. A missing id or wrong view type fails at bind time through
 * findRequiredViewAsType rather than later at first use.
 */
package net.pelronix.unified.activity.work;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.pelronix.unified.R;

public class DietPlanActivity_ViewBinding implements Unbinder {
  private DietPlanActivity target;

  /**
   * Binds against the window's decor view, so every id must be present in the activity's inflated
   * content.
   */
  public DietPlanActivity_ViewBinding(DietPlanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DietPlanActivity_ViewBinding(DietPlanActivity target, View source) {
    this.target = target;

    target.mDate = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'mDate'", TextView.class);
    target.mHot = Utils.findRequiredViewAsType(source, R.id.txt_hot, "field 'mHot'", TextView.class);
    target.mNum = Utils.findRequiredViewAsType(source, R.id.txt_num, "field 'mNum'", TextView.class);
    target.mNum2 = Utils.findRequiredViewAsType(source, R.id.txt_num2, "field 'mNum2'", TextView.class);
    target.mNum3 = Utils.findRequiredViewAsType(source, R.id.txt_num3, "field 'mNum3'", TextView.class);
    target.mNum4 = Utils.findRequiredViewAsType(source, R.id.txt_num4, "field 'mNum4'", TextView.class);
    target.mRecycler1 = Utils.findRequiredViewAsType(source, R.id.recycler_view1, "field 'mRecycler1'", RecyclerView.class);
    target.mRecycler2 = Utils.findRequiredViewAsType(source, R.id.recycler_view2, "field 'mRecycler2'", RecyclerView.class);
    target.mRecycler3 = Utils.findRequiredViewAsType(source, R.id.recycler_view3, "field 'mRecycler3'", RecyclerView.class);
    target.mRecycler4 = Utils.findRequiredViewAsType(source, R.id.recycler_view4, "field 'mRecycler4'", RecyclerView.class);
    target.mLineView = Utils.findRequiredViewAsType(source, R.id.line_view, "field 'mLineView'", LinearLayout.class);
    target.mLineView2 = Utils.findRequiredViewAsType(source, R.id.line_view2, "field 'mLineView2'", LinearLayout.class);
    target.mLineView3 = Utils.findRequiredViewAsType(source, R.id.line_view3, "field 'mLineView3'", LinearLayout.class);
    target.mLineView4 = Utils.findRequiredViewAsType(source, R.id.line_view4, "field 'mLineView4'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DietPlanActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes the check above catch repeated calls before any field is
    // touched.
    this.target = null;

    target.mDate = null;
    target.mHot = null;
    target.mNum = null;
    target.mNum2 = null;
    target.mNum3 = null;
    target.mNum4 = null;
    target.mRecycler1 = null;
    target.mRecycler2 = null;
    target.mRecycler3 = null;
    target.mRecycler4 = null;
    target.mLineView = null;
    target.mLineView2 = null;
    target.mLineView3 = null;
    target.mLineView4 = null;
  }
}
