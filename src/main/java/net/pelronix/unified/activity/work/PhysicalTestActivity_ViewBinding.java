/*
 * Binds the views of an inflated layout to fields of PhysicalTestActivity and routes taps on seven
 * of them to its handler methods; unbind undoes both. The constructor resolves every id under one
 * root view, writes each result into the target's field, and for each clickable id also keeps the
 * view in a private field. Unbind later uses those private fields to detach the listeners. A
 * binding is made once, after the layout exists, and unbound once: a second unbind throws instead
 * of silently doing nothing.
 */
package net.pelronix.unified.activity.work;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.pelronix.unified.R;
import net.qiujuer.italker.common.widget.PortraitView;

public class PhysicalTestActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null here as proof it already ran.
   */
  private PhysicalTestActivity target;

  /**
   * These seven private views exist only so unbind can remove the click listeners set on them, one
   * per listener attached in the constructor.
   */
  private View view7f0903e8;

  private View view7f09049c;

  private View view7f0901bc;

  private View view7f090474;

  private View view7f090498;

  private View view7f09042c;

  private View view7f090201;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set;
   * otherwise the required lookups below find nothing and throw.
   */
  public PhysicalTestActivity_ViewBinding(PhysicalTestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws, naming the field or method from its description string, when the
   * id is absent under source. castView also throws when the view has another type, so a layout
   * missing any of these ids cannot be bound at all.
   */
  public PhysicalTestActivity_ViewBinding(final PhysicalTestActivity target, View source) {
    this.target = target;

    target.mQuestionnaireName = Utils.findRequiredViewAsType(source, R.id.txt_questionnaire_name, "field 'mQuestionnaireName'", TextView.class);
    // Reused for every id that needs a listener, whether or not it also fills a target field.
    View view;
    view = Utils.findRequiredView(source, R.id.txt_select_date, "field 'mDate' and method 'onSelectDateClick'");
    target.mDate = Utils.castView(view, R.id.txt_select_date, "field 'mDate'", TextView.class);
    view7f09049c = view;
    // The debouncing listener ignores further taps until a re-enable posted to the view has run,
    // so a double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectDateClick();
      }
    });
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.im_portrait, "field 'mPortrait' and method 'onPortraitClick'");
    target.mPortrait = Utils.castView(view, R.id.im_portrait, "field 'mPortrait'", PortraitView.class);
    view7f0901bc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPortraitClick();
      }
    });
    target.mName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'mName'", TextView.class);
    target.mSex = Utils.findRequiredViewAsType(source, R.id.txt_sex, "field 'mSex'", TextView.class);
    target.mRecyclerViewImage = Utils.findRequiredViewAsType(source, R.id.recycler_view_image, "field 'mRecyclerViewImage'", RecyclerView.class);
    target.mOpenTo = Utils.findRequiredViewAsType(source, R.id.txt_open_to, "field 'mOpenTo'", TextView.class);
    // This id gets a listener but no field, while mOpenTo comes from txt_open_to. Taps are
    // therefore taken on lay_open_to, not on the text view itself.
    view = Utils.findRequiredView(source, R.id.lay_open_to, "method 'onOpenToClick'");
    view7f090474 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOpenToClick();
      }
    });
    target.mLaySwitch = Utils.findRequiredViewAsType(source, R.id.lay_total_container, "field 'mLaySwitch'", LinearLayout.class);
    target.mMumber = Utils.findRequiredViewAsType(source, R.id.mumber, "field 'mMumber'", LinearLayout.class);
    target.mSwitch = Utils.findRequiredViewAsType(source, R.id.switch_compat, "field 'mSwitch'", SwitchCompat.class);
    view = Utils.findRequiredView(source, R.id.txt_save, "field 'mFinish' and method 'onSaveClick'");
    target.mFinish = Utils.castView(view, R.id.txt_save, "field 'mFinish'", TextView.class);
    view7f090498 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClick();
      }
    });
    target.mLayCoach = Utils.findRequiredViewAsType(source, R.id.lay_coach, "field 'mLayCoach'", LinearLayout.class);
    target.mCoachTxt = Utils.findRequiredViewAsType(source, R.id.txt_coach_txt, "field 'mCoachTxt'", TextView.class);
    target.mPortraitCoach = Utils.findRequiredViewAsType(source, R.id.im_portrait_coach, "field 'mPortraitCoach'", PortraitView.class);
    view = Utils.findRequiredView(source, R.id.txt_add, "field 'mAdd' and method 'onAddClick'");
    target.mAdd = Utils.castView(view, R.id.txt_add, "field 'mAdd'", TextView.class);
    view7f0903e8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_edit, "field 'mEdit' and method 'onEditClick'");
    target.mEdit = Utils.castView(view, R.id.txt_edit, "field 'mEdit'", TextView.class);
    view7f09042c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditClick();
      }
    });
    // A second tap target for onPortraitClick besides im_portrait. Having no target field, it can
    // be reached in unbind only through view7f090201.
    view = Utils.findRequiredView(source, R.id.lay_portrait, "method 'onPortraitClick'");
    view7f090201 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPortraitClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Copying to a local lets this.target be cleared at once while the target's fields are still
    // reset below.
    PhysicalTestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields read null, so any code touching them after unbind must
    // check first.
    target.mQuestionnaireName = null;
    target.mDate = null;
    target.mRecycler = null;
    target.mPortrait = null;
    target.mName = null;
    target.mSex = null;
    target.mRecyclerViewImage = null;
    target.mOpenTo = null;
    target.mLaySwitch = null;
    target.mMumber = null;
    target.mSwitch = null;
    target.mFinish = null;
    target.mLayCoach = null;
    target.mCoachTxt = null;
    target.mPortraitCoach = null;
    target.mAdd = null;
    target.mEdit = null;

    // Each listener is removed and its private reference dropped. This assumes the constructor set
    // all seven, which it either did or threw before returning.
    view7f09049c.setOnClickListener(null);
    view7f09049c = null;
    view7f0901bc.setOnClickListener(null);
    view7f0901bc = null;
    view7f090474.setOnClickListener(null);
    view7f090474 = null;
    view7f090498.setOnClickListener(null);
    view7f090498 = null;
    view7f0903e8.setOnClickListener(null);
    view7f0903e8 = null;
    view7f09042c.setOnClickListener(null);
    view7f09042c = null;
    view7f090201.setOnClickListener(null);
    view7f090201 = null;
  }
}
