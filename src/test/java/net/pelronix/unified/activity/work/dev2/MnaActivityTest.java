/*
 * Fills in the nutrition assessment opened from a member's diet plan and checks the plan it makes.
 * Also holds helpers that the other diet-plan tests share: opening the plan screen for the first
 * listed member, waiting for the loading dialog to close, tapping a list row by its text, picking
 * a cycle and week, and spacing taps a second apart. The plan screen needs a cycle picked before
 * it opens the assessment. The assessment checks its answers on commit, and a toast names the
 * missing one.
 */
package net.pelronix.unified.activity.work.dev2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import net.pelronix.unified.AppTest;
import net.pelronix.unified.MainActivity;
import net.pelronix.unified.R;
import net.pelronix.unified.Screens;
import net.pelronix.unified.frags.main.MemberFragmentTest;
import net.qiujuer.italker.factory.model.member.UserListModel;
import net.qiujuer.italker.factory.net.Network;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.HashMap;
import java.util.Map;

/** The nutrition assessment, filled in from the diet plan screen, makes the member's plan. */
@RunWith(RobolectricTestRunner.class)
public class MnaActivityTest extends AppTest {

    /** The signed-in coach's (first) member, added under this name unless null, on the diet plan screen opened for it. */
    static DietPlanNewActivity planScreen(MainActivity main, String name) throws Exception {
        // With a null name no member is added, so one must already exist; in both cases the first
        // entry of page 1 is taken.
        if (name != null) MemberFragmentTest.addMember(name, "13711112222", 30);
        // The member is read from the server rather than from the screen, so its list bean can go
        // straight to the plan screen's show method.
        UserListModel.ListBean bean = MemberFragmentTest.call(Network.remote().getUserList(new HashMap<>(Map.of("page", 1)))).getList().get(0);
        DietPlanNewActivity.show(main, bean);
        DietPlanNewActivity screen = next(DietPlanNewActivity.class);
        // Returns only once the loading dialog is gone, so callers start from a loaded plan.
        Screens.waitFor("plan loaded", MnaActivityTest::loaded);
        return screen;
    }

    /** Waits for a toast with this text (the app's toasts show their text in a view of their own). */
    static void waitForToast(String text) {
        // The text is looked for among the texts of the latest toast's own view; while there is no
        // toast yet, the wait simply tries again.
        Screens.waitFor("toast " + text, () -> ShadowToast.getLatestToast() != null
                && Screens.texts(ShadowToast.getLatestToast().getView()).contains(text));
    }

    /** No reply is awaited: the loading dialog (the latest) is gone. */
    static boolean loaded() {
        // Also true when no dialog was ever shown, so a screen that loads without one does not
        // stall the wait.
        return ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing();
    }

    /** Taps the row of a list showing this text. */
    static void tapRow(ViewGroup list, String text) {
        Screens.waitFor("row " + text, () -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                // Every text in a child counts, so the wanted text may sit anywhere inside the
                // row.
                if (Screens.texts(list.getChildAt(i)).contains(text)) {
                    list.getChildAt(i).performClick();
                    // The main looper is idled after the click, so whatever the row's click posted
                    // has run before the wait returns.
                    shadowOf(Looper.getMainLooper()).idle();
                    return true;
                }
            }
            // Not found yet, because the list may still be loading or binding, so the wait polls
            // again.
            return false;
        });
    }

    /** The screen refuses taps closer than a second apart: the user takes a moment. */
    static void pause() {
        long then = System.currentTimeMillis();
        // 1100 ms, just over the one-second gap the screen enforces, so the next tap is not
        // dropped for coming too soon.
        Screens.waitFor("a moment", () -> System.currentTimeMillis() > then + 1100);
    }

    /**
     * The cycle view opens two choice lists in turn, first the cycle and then the week; the plan
     * for that choice must load before the caller goes on.
     */
    static void pickCycle(DietPlanNewActivity screen, String cycle, String week) {
        tap(screen, R.id.llcycleView);
        Screens.choose(cycle);
        Screens.choose(week);
        Screens.waitFor("plan loaded", MnaActivityTest::loaded);
    }

    @Test
    public void theAnswersMakeThePlan() throws Exception {
        DietPlanNewActivity plan = planScreen(signIn(), "张三");
        pickCycle(plan, "第1周期", "第2周");
        tap(plan, R.id.llyinyangView);
        MnaActivity mna = next(MnaActivity.class);
        Screens.waitFor("answers loaded", MnaActivityTest::loaded);

        tap(mna, R.id.sexView);
        tap(Screens.latestDialog(), R.id.txt_man);
        tap(Screens.latestDialog(), R.id.txt_affirm);
        tap(mna, R.id.birthdayView);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so 4 is May, which is why the answer later reads
        // 1990-05-03.
        date.updateDate(1990, 4, 3);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        type(mna, R.id.heightView, "175");
        type(mna, R.id.weightView, "70");
        tap(mna, R.id.chronicdiseaseView);
        // The disease dialog fills its list after showing, so the wait checks that it is showing
        // and that the list exists before tapping a row.
        Screens.waitFor("diseases", () -> ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view) != null);
        tapRow(Screens.latestDialog().findViewById(R.id.recycler_view), "高血压");
        tap(Screens.latestDialog(), R.id.txt_affirm);
        // Each selector tap that follows a dialog is spaced by a pause, as taps within a second of
        // each other are refused.
        pause();
        tap(mna, R.id.movingtargetView);
        Screens.choose("减脂");
        pause();
        tap(mna, R.id.exerciselevelView);
        Screens.choose("偶尔运动");
        pause();
        tap(mna, R.id.commitView);
        waitForToast("饮食计划生产成功");
        assertTrue(mna.isFinishing());

        // 10 kg·70 + 6.25·175 − 5·age + 5, times 1.375 for 偶尔运动, less 400 for 减脂
        int age = LocalDate.now().getYear() - 1990;
        long energy = Math.round((700 + 6.25 * 175 - 5 * age + 5) * 1.375 - 400);
        // breakfast, 30% of it: oats (367 kcal/100 g) weighed to that share
        long grams = Math.round(energy * 0.3 / 367 * 100);
        // At age 35 the energy works out as (700 + 1093.75 − 175 + 5) × 1.375 − 400 = 1833 kcal.
        // Breakfast's 30% is 549.9 kcal, which is 150 g of oats, shown as 367·150/100 = 550.5,
        // rounded to 551 kcal.
        Screens.waitFor("the plan", () -> Screens.texts(plan.getWindow().getDecorView()).containsAll(java.util.List.of(
                "慢性病：高血压", "燕麦", Math.round(367 * grams / 100.0) + "(kcal)/" + grams + "g")));
        assertTrue(((TextView) plan.findViewById(R.id.energyTipView)).getText().toString().contains("全天摄入能量为" + energy + "kcal"));
        // The cycle and week picked before the assessment still show on the plan screen after it
        // closes.
        assertEquals("第1周期·第2周", ((TextView) plan.findViewById(R.id.txtcycleView)).getText().toString());

        // Opened again, the assessment shows the answers given.
        tap(plan, R.id.llyinyangView);
        MnaActivity again = next(MnaActivity.class);
        // Each saved answer is shown again in its view, the birthday as 1990-05-03 from the
        // zero-based month picked earlier.
        Screens.waitFor("answers", () -> Screens.texts(again.getWindow().getDecorView())
                .containsAll(java.util.List.of("男", "1990-05-03", "175", "70", "高血压", "减脂", "偶尔运动")));
    }

    @Test
    public void aMissingAnswerIsAskedFor() throws Exception {
        DietPlanNewActivity plan = planScreen(signIn(), "张三");
        tap(plan, R.id.llyinyangView);
        // With no cycle picked, the plan screen refuses to open the assessment and asks for one.
        waitForToast("请选择周期");
        pickCycle(plan, "第1周期", "整个周期");
        tap(plan, R.id.llyinyangView);
        MnaActivity mna = next(MnaActivity.class);
        Screens.waitFor("answers loaded", MnaActivityTest::loaded);
        tap(mna, R.id.sexView);
        // The sex dialog is confirmed as it opens and no birthday is given, so the commit stops at
        // the birthday.
        tap(Screens.latestDialog(), R.id.txt_affirm);
        pause();
        tap(mna, R.id.commitView);
        waitForToast("请选择生日");
    }
}
