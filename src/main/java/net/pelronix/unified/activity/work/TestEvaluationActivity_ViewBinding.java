/*
 * Connects a TestEvaluationActivity to its layout. The constructor resolves every required view
 * under a root, assigns it to the matching activity field, and gives fourteen views debounced
 * click listeners that call the activity's handler methods. Each view with a listener is kept in a
 * view field so unbind can later detach the listener. Some views are fields only, and lay_portrait
 * and im_questionnaire_portrait are click targets only. unbind nulls the activity's fields, clears
 * the listeners and works only once per binding.
 */
package net.pelronix.unified.activity.work;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.pelronix.unified.R;
import net.qiujuer.italker.common.widget.PortraitView;

public class TestEvaluationActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are assigned; it is null after unbind, which marks the binding as
   * spent.
   */
  private TestEvaluationActivity target;

  /**
   * Each of the fourteen view fields from here down keeps a view that received a click listener,
   * in the order the constructor attaches them, so unbind can detach every listener; none is read
   * anywhere else.
   */
  private View view2131296795;

  private View view2131296431;

  private View view2131296417;

  private View view2131296714;

  private View view2131296514;

  private View view2131296503;

  private View view2131296696;

  private View view2131296586;

  private View view2131296661;

  private View view2131296818;

  private View view2131296829;

  private View view2131296831;

  private View view2131296697;

  private View view2131296422;

  public TestEvaluationActivity_ViewBinding(TestEvaluationActivity target) {
    // The one-argument form searches from the window decor view, so it works only once the
    // activity's content view is in place.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * All lookups run against source, so any root passed in works as long as it contains every id
   * listed below; a missing id stops the constructor with an exception at that lookup.
   */
  public TestEvaluationActivity_ViewBinding(final TestEvaluationActivity target, View source) {
    this.target = target;

    // For views that are both fields and click targets, the steps are: find, cast into the typed
    // field, remember in its view field, then attach the listener. The shared local view carries
    // each one through those steps.
    View view;
    // The cast to PortraitView fails with an exception naming mPortrait if the layout puts another
    // widget type at im_portrait.
    view = Utils.findRequiredView(source, R.id.im_portrait, "field 'mPortrait' and method 'onPortraitClick'");
    target.mPortrait = Utils.castView(view, R.id.im_portrait, "field 'mPortrait'", PortraitView.class);
    view2131296795 = view;
    // Clicks are debounced, so a burst of taps reaches onPortraitClick once; the listener captures
    // target, which is why unbind must remove it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPortraitClick();
      }
    });
    target.mName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'mName'", TextView.class);
    target.mSex = Utils.findRequiredViewAsType(source, R.id.txt_sex, "field 'mSex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_select_date, "field 'mDate' and method 'onSelectDateClick'");
    target.mDate = Utils.castView(view, R.id.txt_select_date, "field 'mDate'", TextView.class);
    view2131296431 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectDateClick();
      }
    });
    // mRealName and mMobile are bound as EditText while the rows around them are TextView; a
    // layout that changes either widget type fails at its lookup.
    target.mRealName = Utils.findRequiredViewAsType(source, R.id.txt_real_name, "field 'mRealName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.txt_birthday, "field 'mBirthday' and method 'onBirthdayClick'");
    target.mBirthday = Utils.castView(view, R.id.txt_birthday, "field 'mBirthday'", TextView.class);
    view2131296417 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBirthdayClick();
      }
    });
    target.mMobile = Utils.findRequiredViewAsType(source, R.id.txt_mobile, "field 'mMobile'", EditText.class);
    view = Utils.findRequiredView(source, R.id.txt_type, "field 'mType' and method 'onTypeClick'");
    target.mType = Utils.castView(view, R.id.txt_type, "field 'mType'", TextView.class);
    view2131296714 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTypeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_my_sex, "field 'mMySex' and method 'onMySexClick'");
    target.mMySex = Utils.castView(view, R.id.txt_my_sex, "field 'mMySex'", TextView.class);
    view2131296514 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMySexClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_sport_address, "field 'mSportAddress' and method 'onSportAddressClick'");
    target.mSportAddress = Utils.castView(view, R.id.txt_sport_address, "field 'mSportAddress'", TextView.class);
    view2131296503 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSportAddressClick();
      }
    });
    // Plain fields such as mQuestionnaireName, mRecycler and the LinearLayout sections get no
    // listener, so unbind only nulls them.
    target.mQuestionnaireName = Utils.findRequiredViewAsType(source, R.id.txt_questionnaire_name, "field 'mQuestionnaireName'", TextView.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecycler'", RecyclerView.class);
    target.mLaySwitch = Utils.findRequiredViewAsType(source, R.id.lay_switch, "field 'mLaySwitch'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.txt_open_to, "field 'mOpenTo' and method 'onOpenToClick'");
    target.mOpenTo = Utils.castView(view, R.id.txt_open_to, "field 'mOpenTo'", TextView.class);
    view2131296696 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOpenToClick();
      }
    });
    target.mTypeInfo = Utils.findRequiredViewAsType(source, R.id.txt_type_info, "field 'mTypeInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_allergy_food, "field 'mAllergyFood' and method 'onAllergyFoodClick'");
    target.mAllergyFood = Utils.castView(view, R.id.txt_allergy_food, "field 'mAllergyFood'", TextView.class);
    view2131296586 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllergyFoodClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_intolerance_food, "field 'mIntoleranceFood' and method 'onIntoleranceFoodClick'");
    target.mIntoleranceFood = Utils.castView(view, R.id.txt_intolerance_food, "field 'mIntoleranceFood'", TextView.class);
    view2131296661 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIntoleranceFoodClick();
      }
    });
    target.mLayFood = Utils.findRequiredViewAsType(source, R.id.lay_food, "field 'mLayFood'", LinearLayout.class);
    // mSwitch is bound as a SwitchCompat but gets no listener here; any toggle handling must be
    // set up by the activity itself.
    target.mSwitch = Utils.findRequiredViewAsType(source, R.id.switch_compat, "field 'mSwitch'", SwitchCompat.class);
    view = Utils.findRequiredView(source, R.id.txt_finish, "field 'mFinish' and method 'onFinishClick'");
    target.mFinish = Utils.castView(view, R.id.txt_finish, "field 'mFinish'", TextView.class);
    view2131296818 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFinishClick();
      }
    });
    target.mLayCoach = Utils.findRequiredViewAsType(source, R.id.lay_coach, "field 'mLayCoach'", LinearLayout.class);
    target.mCoachTxt = Utils.findRequiredViewAsType(source, R.id.txt_coach_txt, "field 'mCoachTxt'", TextView.class);
    target.mPortraitCoach = Utils.findRequiredViewAsType(source, R.id.im_portrait_coach, "field 'mPortraitCoach'", PortraitView.class);
    view = Utils.findRequiredView(source, R.id.txt_add, "field 'mAdd' and method 'onAddClick'");
    target.mAdd = Utils.castView(view, R.id.txt_add, "field 'mAdd'", TextView.class);
    view2131296829 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_edit, "field 'mEdit' and method 'onEditClick'");
    target.mEdit = Utils.castView(view, R.id.txt_edit, "field 'mEdit'", TextView.class);
    view2131296831 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditClick();
      }
    });
    target.mLayTotalContainer = Utils.findRequiredViewAsType(source, R.id.lay_total_container, "field 'mLayTotalContainer'", LinearLayout.class);
    // lay_portrait is not stored in any activity field; it only gets a second listener calling
    // onPortraitClick, so tapping either im_portrait or lay_portrait runs the same handler.
    view = Utils.findRequiredView(source, R.id.lay_portrait, "method 'onPortraitClick'");
    view2131296697 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPortraitClick();
      }
    });
    // im_questionnaire_portrait likewise has no field and only forwards clicks to
    // onQuestionnairePortraitClick.
    view = Utils.findRequiredView(source, R.id.im_questionnaire_portrait, "method 'onQuestionnairePortraitClick'");
    view2131296422 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onQuestionnairePortraitClick();
      }
    });
  }

  @Override
  public void unbind() {
    TestEvaluationActivity target = this.target;
    // Reading and clearing this.target first turns a second unbind into an IllegalStateException
    // rather than a failure on the cleared view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to the views; activity code that
    // reads these fields after unbind gets null.
    target.mPortrait = null;
    target.mName = null;
    target.mSex = null;
    target.mDate = null;
    target.mRealName = null;
    target.mBirthday = null;
    target.mMobile = null;
    target.mType = null;
    target.mMySex = null;
    target.mSportAddress = null;
    target.mQuestionnaireName = null;
    target.mRecycler = null;
    target.mLaySwitch = null;
    target.mOpenTo = null;
    target.mTypeInfo = null;
    target.mAllergyFood = null;
    target.mIntoleranceFood = null;
    target.mLayFood = null;
    target.mSwitch = null;
    target.mFinish = null;
    target.mLayCoach = null;
    target.mCoachTxt = null;
    target.mPortraitCoach = null;
    target.mAdd = null;
    target.mEdit = null;
    target.mLayTotalContainer = null;

    // Listeners are removed from the remembered views, including lay_portrait and
    // im_questionnaire_portrait, which have no activity field. After that, the references
    // themselves are dropped.
    view2131296795.setOnClickListener(null);
    view2131296795 = null;
    view2131296431.setOnClickListener(null);
    view2131296431 = null;
    view2131296417.setOnClickListener(null);
    view2131296417 = null;
    view2131296714.setOnClickListener(null);
    view2131296714 = null;
    view2131296514.setOnClickListener(null);
    view2131296514 = null;
    view2131296503.setOnClickListener(null);
    view2131296503 = null;
    view2131296696.setOnClickListener(null);
    view2131296696 = null;
    view2131296586.setOnClickListener(null);
    view2131296586 = null;
    view2131296661.setOnClickListener(null);
    view2131296661 = null;
    view2131296818.setOnClickListener(null);
    view2131296818 = null;
    view2131296829.setOnClickListener(null);
    view2131296829 = null;
    view2131296831.setOnClickListener(null);
    view2131296831 = null;
    view2131296697.setOnClickListener(null);
    view2131296697 = null;
    view2131296422.setOnClickListener(null);
    view2131296422 = null;
  }
}
