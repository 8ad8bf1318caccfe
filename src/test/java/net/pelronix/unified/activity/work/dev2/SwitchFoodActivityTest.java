/*
 * Replaces one food of a member's diet plan. A plan is made through the server and the plan screen
 * is opened; the switch view of the oats row opens the replacement list, which leaves out the food
 * being replaced. A name search narrows that list. The sweet potato row's switch is confirmed in
 * the dialog it opens. After the success toast the replacement screen finishes, and the plan shows
 * the new food where oats were.
 */
package net.pelronix.unified.activity.work.dev2;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import net.pelronix.unified.AppTest;
import net.pelronix.unified.MainActivity;
import net.pelronix.unified.R;
import net.pelronix.unified.Screens;
import net.pelronix.unified.frags.main.MemberFragmentTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** One food of a diet plan replaced by another. */
@RunWith(RobolectricTestRunner.class)
public class SwitchFoodActivityTest extends AppTest {

    /** The row of a list that shows this text. */
    private static View row(ViewGroup list, String text) {
        // Unlike the row helpers elsewhere, this looks once and fails at once, so callers wait for
        // the text first.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Screens.texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        throw new AssertionError("no row " + text);
    }

    @Test
    public void aReplacedFoodShowsInThePlan() throws Exception {
        MainActivity main = signIn();
        MemberFragmentTest.addMember("张三", "13711112222", 30);
        DietPlanNewActivityTest.assess(MemberFragmentTest.idOf("张三"), "1", "");
        DietPlanNewActivity plan = MnaActivityTest.planScreen(main, null);
        Screens.waitFor("the plan", () -> Screens.showing(plan).contains("燕麦"));
        // The switch view inside the row is tapped, not the row itself.
        tap(row(plan.findViewById(R.id.foodRecyclerView), "燕麦"), R.id.switchView);
        SwitchFoodActivity screen = next(SwitchFoodActivity.class);
        Screens.waitFor("the other foods", () -> Screens.showing(screen).contains("鸡蛋"));
        assertFalse(Screens.showing(screen).contains("燕麦"));
        type(screen, R.id.foodView, "红薯");
        // Both conditions are needed: the egg being gone shows the list was refiltered, and the
        // sweet potato being present shows it is not just empty.
        Screens.waitFor("the search", () -> !Screens.showing(screen).contains("鸡蛋") && Screens.showing(screen).contains("红薯"));
        tap(row(screen.findViewById(R.id.recycler_view), "红薯"), R.id.switchView);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        MnaActivityTest.waitForToast("替换成功");
        assertTrue(screen.isFinishing());
        Screens.waitFor("the plan changed", () -> Screens.showing(plan).contains("红薯") && !Screens.showing(plan).contains("燕麦"));
    }
}
