/*
 * Drives the nutrition tool under Robolectric for a member passed as the user_id extra. The
 * questionnaire screen is filled in and uploaded first. Then the first screen's meal pattern,
 * standard, hours, cycle and food rows are filled, and a diet plan is generated. The test reads
 * the plan as the member's latest diet record and checks its meals and its total energy against a
 * value worked out here. pickFoods and food are shared by both screens' food dialogs.
 */
package net.pelronix.unified.activity.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import net.pelronix.unified.AppTest;
import net.pelronix.unified.MainActivity;
import net.pelronix.unified.R;
import net.pelronix.unified.Screens;
import net.pelronix.unified.frags.main.MemberFragmentTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** The nutrition questionnaire, then a plan from the foods chosen, read back as the member's diet record. */
@RunWith(RobolectricTestRunner.class)
public class NutritionalAssessmentActivityTest extends AppTest {

    /** Ticks these foods in the food dialog showing and confirms. */
    private static void pickFoods(String... foods) {
        // The list is taken from the dialog showing now; the wait covers its rows loading after it
        // opens.
        RecyclerView list = Screens.latestDialog().findViewById(R.id.recycler_view);
        Screens.waitFor("the foods", () -> list.getChildCount() > 0);
        for (String food : foods) {
            for (int i = 0; i < list.getChildCount(); i++) {
                // Every row whose texts contain the food is tapped, so a name that is part of
                // another food's name would tick both.
                if (Screens.texts(list.getChildAt(i)).contains(food)) tap(list.getChildAt(i), R.id.txt_name);
            }
        }
        // Confirming hands the ticked foods back to the field or row that opened the dialog.
        tap(Screens.latestDialog(), R.id.txt_affirm);
    }

    private static void choose(Activity screen, int id, String option) {
        tap(screen, id);
        Screens.choose(option);
    }

    /** Fills the food row at this place: its weight, then its food. */
    private static void food(RecyclerView rows, int row, String food, String grams) {
        ((EditText) rows.getChildAt(row).findViewById(R.id.edit_num)).setText(grams);
        // The weight is typed before the food is picked, into the same row.
        tap(rows.getChildAt(row), R.id.txt_select_food);
        pickFoods(food);
        Screens.waitFor("the row", () -> Screens.texts(rows.getChildAt(row)).contains(food));
    }

    @Test
    public void theAnswersAndTheChosenFoodsMakeADietRecord() throws Exception {
        MainActivity main = signIn();
        MemberFragmentTest.addMember("张三", "13711112222", 30);
        // The member's id is passed in as the user_id extra rather than through a member picker.
        Activity first = open(new Intent(app(), NutritionalAssessmentActivity.class).putExtra("user_id", MemberFragmentTest.idOf("张三")));
        settle();
        tap(first, R.id.txt_questionnaire);
        NutritionalAssessmentTwoActivity two = next(NutritionalAssessmentTwoActivity.class);
        settle();
        tap(two, R.id.txt_sex);
        // The sex dialog takes its choice, then needs its own confirm.
        tap(Screens.latestDialog(), R.id.txt_woman);
        tap(Screens.latestDialog(), R.id.txt_affirm);
        choose(two, R.id.txt_diet, "高血压管理");
        choose(two, R.id.txt_moving_target, "减脂");
        choose(two, R.id.txt_previous_sports_level, "活跃，每天30-60分钟中等强度运动");
        tap(two, R.id.txt_allergic_food);
        pickFoods("燕麦");
        tap(two, R.id.txt_bns_food);
        pickFoods("鸡蛋");
        // each field keeps its own picks
        assertEquals("燕麦,", ((TextView) two.findViewById(R.id.txt_allergic_food)).getText().toString());
        assertEquals("鸡蛋,", ((TextView) two.findViewById(R.id.txt_bns_food)).getText().toString());
        type(two, R.id.edit_username, "小张");
        type(two, R.id.edit_age, "30");
        type(two, R.id.edit_cm, "165");
        type(two, R.id.edit_kg, "55");
        tap(two, R.id.txt_save);
        Screens.waitForToast("上传成功");
        // A successful upload closes the questionnaire and leaves the first screen open.
        assertTrue(two.isFinishing());

        choose(first, R.id.txt_select_name, "一日四餐");
        choose(first, R.id.txt_nutritional_assessment, "中国居民膳食");
        type(first, R.id.edit_hour, "5");
        tap(first, R.id.txt_select_habit);
        // The cycle choice opens as an AlertDialog; the first choice picks the cycle and the
        // second its span.
        Screens.waitFor("the cycles", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        Screens.choose("第1周期");
        Screens.choose("整个周期");
        RecyclerView rows = first.findViewById(R.id.recycler_view);
        food(rows, 0, "燕麦", "50");
        // txt_add appends a second food row, which food then fills at index 1.
        tap(first, R.id.txt_add);
        food(rows, 1, "米饭", "150");
        tap(first, R.id.txt_save);
        Screens.waitForToast("生成饮食计划成功");
        assertTrue(first.isFinishing());

        // Four meals of rice (oats avoided): (10·55 + 6.25·165 − 5·30 − 161)·1.55 − 400, shared 30:35:25:10.
        DietPlanActivity plan = DietPlanActivityTest.lastDietRecord(main);
        // Oats were picked in the first row, yet all four meals read rice.
        assertEquals(List.of("米饭", "米饭", "米饭", "米饭"), DietPlanActivityTest.meals(plan, R.id.recycler_view1, R.id.recycler_view2, R.id.recycler_view3, R.id.recycler_view4));
        // Traced: 550 + 1031.25 − 150 − 161 = 1270.25; × 1.55 = 1968.8875; − 400 = 1568.8875,
        // rounded to 1569.
        long energy = Math.round((550 + 6.25 * 165 - 150 - 161) * 1.55 - 400);
        long total = 0;
        // Each meal is worked out on its own and the results are summed, so any rounding happens
        // per meal. The four shares add to 1.
        for (double share : new double[]{0.3, 0.35, 0.25, 0.1}) total += DietPlanActivityTest.meal(energy, share, 116);
        assertEquals(String.valueOf(total), DietPlanActivityTest.text(plan, R.id.txt_hot));
    }
}
