/*
 * Connects DietPlanNewActivity to its layout. The constructor looks up each required view in a
 * source view, stores it in the activity's field, and attaches debouncing click listeners that
 * call the activity's click methods. The clicked views are also kept here so that unbind can
 * remove their listeners and clear every field. unbind works once; a second call throws.
 */
package net.pelronix.unified.activity.work.dev2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.pelronix.unified.R;
import net.qiujuer.italker.common.widget.PortraitView;

public class DietPlanNewActivity_ViewBinding implements Unbinder {
	/**
	 * Set to null by unbind; its null state marks the bindings as already cleared.
	 */
	private DietPlanNewActivity target;

	/**
	 * Views holding click listeners, kept only so unbind can remove those listeners.
	 */
	private View view7f09022d;
	private View view7f09037f;
	private View view7f090230;
	private View view7f090231;

	public DietPlanNewActivity_ViewBinding(DietPlanNewActivity target) {
		// Uses the window's decor view as the source, so the activity's content must already be
		// set when this runs.
		this(target, target.getWindow().getDecorView());
	}

	public DietPlanNewActivity_ViewBinding(final DietPlanNewActivity target, View source) {
		this.target = target;

		View view;
		// This view is both a field and a click target; the description text appears in the error
		// raised when the id is missing from the layout.
		target.llSelectMemView = Utils.castView(view = Utils.findRequiredView(source, R.id.llSelectMemView, "field 'llSelectMemView' and method 'llSelectMemViewClick'"), R.id.llSelectMemView, "field 'llSelectMemView'", LinearLayout.class);
		view7f09022d = view;
		// Rapid repeat taps are dropped before llSelectMemViewClick is called.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.llSelectMemViewClick();
			}
		});
		// These views are only fields; none gets a listener here.
		target.llMemberView = Utils.findRequiredViewAsType(source, R.id.llMemberView, "field 'llMemberView'", LinearLayout.class);
		target.mPortrait = Utils.findRequiredViewAsType(source, R.id.im_portrait, "field 'mPortrait'", PortraitView.class);
		target.memUsernameView = Utils.findRequiredViewAsType(source, R.id.memUsernameView, "field 'memUsernameView'", TextView.class);
		target.memDescView = Utils.findRequiredViewAsType(source, R.id.memDescView, "field 'memDescView'", TextView.class);
		target.txtcycleView = Utils.findRequiredViewAsType(source, R.id.txtcycleView, "field 'txtcycleView'", TextView.class);
		target.llRemarkView = Utils.findRequiredViewAsType(source, R.id.llRemarkView, "field 'llRemarkView'", LinearLayout.class);
		target.remarkTitleView = Utils.findRequiredViewAsType(source, R.id.remarkTitleView, "field 'remarkTitleView'", TextView.class);
		target.remarkContentView = Utils.findRequiredViewAsType(source, R.id.remarkContentView, "field 'remarkContentView'", TextView.class);
		target.energyTipView = Utils.findRequiredViewAsType(source, R.id.energyTipView, "field 'energyTipView'", TextView.class);
		target.weekRecyclerView = Utils.findRequiredViewAsType(source, R.id.weekRecyclerView, "field 'weekRecyclerView'", RecyclerView.class);
		target.foodRecyclerView = Utils.findRequiredViewAsType(source, R.id.foodRecyclerView, "field 'foodRecyclerView'", RecyclerView.class);
		// This view and the ones after it are only click targets and are not stored on the
		// activity.
		view = Utils.findRequiredView(source, R.id.switchMemberView, "method 'switchMemberViewClick'");
		view7f09037f = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.switchMemberViewClick();
			}
		});
		view = Utils.findRequiredView(source, R.id.llcycleView, "method 'llcycleViewClick'");
		view7f090230 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.llcycleViewClick();
			}
		});
		view = Utils.findRequiredView(source, R.id.llyinyangView, "method 'llyinyangViewClick'");
		view7f090231 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.llyinyangViewClick();
			}
		});
		view = Utils.findRequiredView(source, R.id.llFoodPartView, "method 'llFoodPartViewClick'");
		view7f09022a = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.llFoodPartViewClick();
			}
		});
	}

	/**
	 * Assigned in the constructor like the other listener views; declaring it here does not change
	 * that.
	 */
	private View view7f09022a;

	@Override
	public void unbind() {
		DietPlanNewActivity target = this.target;
		// A second call fails here, since the first call has already cleared target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Dropping the field references lets the views be released along with the layout.
		target.llSelectMemView = null;
		target.llMemberView = null;
		target.mPortrait = null;
		target.memUsernameView = null;
		target.memDescView = null;
		target.txtcycleView = null;
		target.llRemarkView = null;
		target.remarkTitleView = null;
		target.remarkContentView = null;
		target.energyTipView = null;
		target.weekRecyclerView = null;
		target.foodRecyclerView = null;

		// Listeners are removed so the views no longer call into the activity.
		view7f09022d.setOnClickListener(null);
		view7f09022d = null;
		view7f09037f.setOnClickListener(null);
		view7f09037f = null;
		view7f090230.setOnClickListener(null);
		view7f090230 = null;
		view7f090231.setOnClickListener(null);
		view7f090231 = null;
		view7f09022a.setOnClickListener(null);
		view7f09022a = null;
	}
}
