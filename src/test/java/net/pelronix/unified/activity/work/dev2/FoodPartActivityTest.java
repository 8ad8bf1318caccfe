/*
 * Drives the food-parts screen opened from a member's diet plan. Its commit view starts the
 * multi-food picker for a result; the test opens that picker from the recorded intent, searches
 * it, and picks two foods. The picker's result code and intent are then handed back to the parts
 * screen by hand. The parts screen is checked for the picked rows, their energies and their sum,
 * and for one row's nutrient detail.
 */
package net.pelronix.unified.activity.work.dev2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import net.pelronix.unified.AppTest;
import net.pelronix.unified.R;
import net.pelronix.unified.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

/** Foods searched and picked, listed with their portions and their summed energy. */
@RunWith(RobolectricTestRunner.class)
public class FoodPartActivityTest extends AppTest {

    @Test
    public void pickedFoodsAreSummed() throws Exception {
        DietPlanNewActivity plan = MnaActivityTest.planScreen(signIn(), "张三");
        tap(plan, R.id.llFoodPartView);
        FoodPartActivity parts = next(FoodPartActivity.class);
        tap(parts, R.id.commitView);
        // The recorded intent is used twice: to open the picker, and later as the request that the
        // delivered result answers.
        ShadowActivity.IntentForResult pick = shadowOf(parts).getNextStartedActivityForResult();
        ChoiceMuitlFoodActivity choice = (ChoiceMuitlFoodActivity) open(pick.intent);
        Screens.waitFor("the foods", () -> Screens.showing(choice).contains("燕麦"));
        // Searched by name: only the foods that hold it stay.
        type(choice, R.id.foodView, "鸡");
        // Waiting for oats to vanish, rather than for the chicken foods to appear, makes sure the
        // filtered list has replaced the full one before the assertions below.
        Screens.waitFor("the search", () -> !Screens.showing(choice).contains("燕麦"));
        assertTrue(Screens.showing(choice).containsAll(List.of("鸡蛋", "144(kcal)/100g", "鸡胸肉")));
        MnaActivityTest.tapRow(choice.findViewById(R.id.recycler_view), "鸡蛋");
        MnaActivityTest.tapRow(choice.findViewById(R.id.recycler_view), "鸡胸肉");
        tap(choice, R.id.commitView);
        assertTrue(choice.isFinishing());
        // Robolectric does not pass a finished activity's result back on its own, so it is
        // delivered here, matched to the request by its intent.
        shadowOf(parts).receiveResult(pick.intent, shadowOf(choice).getResultCode(), shadowOf(choice).getResultIntent());
        Screens.waitFor("the parts", () -> Screens.showing(parts).containsAll(List.of("鸡蛋", "144卡", "鸡胸肉", "133卡")));
        // 144 kcal for the egg plus 133 kcal for the chicken breast gives 277, shown as the
        // floating-point text 277.0.
        assertEquals("277.0", ((TextView) parts.findViewById(R.id.totalView)).getText().toString());
        assertFalse(Screens.showing(parts).contains("燕麦"));
        // the arrow opens a row's nutrients: an egg's 2.8 g of carbohydrate, not its 8.8 g of fat
        tap(((RecyclerView) parts.findViewById(R.id.recyclerView)).getChildAt(0), R.id.arrowView);
        Screens.waitFor("the nutrients", () -> Screens.showing(parts).contains("碳水化合物(克)：2.8"));
    }
}
