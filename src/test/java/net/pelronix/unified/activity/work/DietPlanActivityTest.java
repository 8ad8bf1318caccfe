/*
 * Checks a diet plan built from a member's assessment and reopened from that member's history.
 * lastDietRecord walks the history to the newest diet record. meal recomputes each meal's energy,
 * so the test can compare the screen's total and lunch line against its own arithmetic. The first
 * day must show rice, chicken breast and broccoli, no oats, and a hidden fourth meal row.
 */
package net.pelronix.unified.activity.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import net.pelronix.unified.AppTest;
import net.pelronix.unified.MainActivity;
import net.pelronix.unified.R;
import net.pelronix.unified.Screens;
import net.pelronix.unified.activity.member.ExerciseTraceActivityTest;
import net.pelronix.unified.activity.member.HistoryListActivity;
import net.pelronix.unified.activity.member.MemberStatisticsActivityTest;
import net.pelronix.unified.activity.welcome.ShowLargerActivity;
import net.pelronix.unified.activity.work.dev2.DietPlanNewActivityTest;
import net.pelronix.unified.frags.main.MemberFragmentTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.util.List;

/** A diet plan saved for a member, reopened from the member's history. */
@RunWith(RobolectricTestRunner.class)
public class DietPlanActivityTest extends AppTest {

    /** 张三's history, its diet records, the newest one opened. */
    static DietPlanActivity lastDietRecord(MainActivity main) throws Exception {
        tap(ExerciseTraceActivityTest.open(main), R.id.txt_history);
        HistoryListActivity history = next(HistoryListActivity.class);
        tap(history, R.id.txt_sale);
        MemberStatisticsActivityTest.choose("饮食记录");
        RecyclerView rows = history.findViewById(R.id.recycler_view);
        // The list fills asynchronously; the first row is the record opened.
        Screens.waitFor("the diet records", () -> rows.getChildCount() > 0);
        tap(rows.getChildAt(0), R.id.lay_container);
        DietPlanActivity plan = next(DietPlanActivity.class);
        // The plan is ready once its energy total shows text.
        Screens.waitFor("the plan", () -> !Screens.texts(plan.findViewById(R.id.txt_hot)).isEmpty());
        return plan;
    }

    /** The energy of a food (kcal per 100 g) weighed to this share of the day's energy. */
    static long meal(long energy, double share, int kcal) {
        // The share of the day's energy is turned into portions of the food's kcal, rounded to
        // hundredths, then back to kcal and rounded. For example, energy 1500, share 0.3, kcal
        // 116: 450 / 116 = 3.879, or 388 hundredths, and 116 × 388 / 100.0 = 450.08, giving 450.
        // Lunch at 0.4 and 133 gives 451 hundredths and 599.83, so 600.
        return Math.round(kcal * Math.round(energy * share / kcal * 100) / 100.0);
    }

    /** The foods these meal rows show, in order. */
    static List<String> meals(DietPlanActivity plan, int... rows) {
        List<String> foods = new java.util.ArrayList<>();
        for (int row : rows) foods.addAll(Screens.texts(plan.findViewById(row)));
        return foods;
    }

    static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void aSavedPlanShowsItsMealsFromTheHistory() throws Exception {
        MainActivity main = signIn();
        MemberFragmentTest.addMember("张三", "13711112222", 30);
        // oats and eggs avoided: rice, chicken breast, broccoli on the first day
        DietPlanNewActivityTest.assess(MemberFragmentTest.idOf("张三"), "1", "1,2");
        DietPlanActivity plan = lastDietRecord(main);
        assertEquals(LocalDate.now().toString(), text(plan, R.id.txt_date));
        assertEquals(List.of("米饭", "鸡胸肉", "西兰花"), meals(plan, R.id.recycler_view1, R.id.recycler_view2, R.id.recycler_view3));
        // The day's energy the plan should use: fixed terms less five per year since 1990, times
        // 1.2, rounded.
        long energy = Math.round((600 + 1000 - 5 * (LocalDate.now().getYear() - 1990) - 161) * 1.2);
        long breakfast = meal(energy, 0.3, 116), lunch = meal(energy, 0.4, 133), dinner = meal(energy, 0.3, 36);
        // The total is the sum of the three rounded meals, not the rounded day's energy.
        assertEquals(String.valueOf(breakfast + lunch + dinner), text(plan, R.id.txt_hot));
        assertEquals("午餐摄入量预估值为" + lunch + "kcal", text(plan, R.id.txt_num2));
        // Only three meal rows are filled; the fourth must stay hidden.
        assertEquals(View.GONE, plan.findViewById(R.id.line_view4).getVisibility());
        assertFalse(Screens.showing(plan).contains("燕麦"));

        // The scan icon on the first food of the second meal list opens the enlarged picture.
        tap(((RecyclerView) plan.findViewById(R.id.recycler_view2)).getChildAt(0), R.id.im_scan);
        next(ShowLargerActivity.class);
    }
}
