package net.pelronix.unified.activity.work.dev2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import net.pelronix.unified.AppTest;
import net.pelronix.unified.MainActivity;
import net.pelronix.unified.R;
import net.pelronix.unified.Screens;
import net.pelronix.unified.frags.main.MemberFragmentTest;
import net.qiujuer.italker.factory.net.Network;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** A member's diet plan, day by day, for the cycle it was made for. */
@RunWith(RobolectricTestRunner.class)
public class DietPlanNewActivityTest extends AppTest {

    /** Makes a plan for the member as the assessment sends it (60 kg, 160 cm woman, 保持体重, 几乎不运动). */
    public static void assess(String userId, String cycleId, String nofood) throws Exception {
        Map<String, Object> map = new HashMap<>(Map.of("user_id", userId, "cycle_id", cycleId, "gender", "2",
                "birthday", "1990-01-01", "userheight", 160, "userweight", 60, "chronicdisease", "3",
                "movingtarget", "2", "exerciselevel", "1"));
        map.put("nofood", nofood);
        MemberFragmentTest.call(Network.remote().addDietplan(map));
    }

    private static List<String> texts(DietPlanNewActivity screen) {
        return Screens.texts(screen.getWindow().getDecorView());
    }

    @Test
    public void theLastPlanShowsDayByDay() throws Exception {
        MainActivity main = signIn();
        MemberFragmentTest.addMember("李四", "13722223333", 36);
        String id = MemberFragmentTest.idOf("李四");
        assess(id, "1", "");
        assess(id, "23", "1,2");
        DietPlanNewActivity screen = MnaActivityTest.planScreen(main, null);
        // Opened without a cycle: the plan made last, with its cycle.
        Screens.waitFor("the plan", () -> texts(screen).contains("慢性病：糖尿病"));
        assertEquals("第2周期·第3周", ((TextView) screen.findViewById(R.id.txtcycleView)).getText().toString());
        // 10·60 + 6.25·160 − 5·age − 161, times 1.2; oats and eggs avoided, day 1 starts with rice
        long energy = Math.round((600 + 1000 - 5 * (java.time.LocalDate.now().getYear() - 1990) - 161) * 1.2);
        assertTrue(((TextView) screen.findViewById(R.id.energyTipView)).getText().toString().contains("全天摄入能量为" + energy + "kcal"));
        assertTrue(texts(screen).containsAll(List.of("米饭", "鸡胸肉")));
        assertFalse(texts(screen).contains("燕麦"));
        MnaActivityTest.tapRow(screen.findViewById(R.id.weekRecyclerView), "2");
        Screens.waitFor("day 2", () -> texts(screen).containsAll(List.of("三文鱼", "全麦面包")) && !texts(screen).contains("米饭"));

        // The first cycle's plan (nothing avoided), picked: still day 2.
        MnaActivityTest.pickCycle(screen, "第1周期", "整个周期");
        Screens.waitFor("cycle 1", () -> texts(screen).containsAll(List.of("鸡胸肉", "西兰花")));
        // A cycle without a plan shows none.
        MnaActivityTest.pickCycle(screen, "第3周期", "整个周期");
        Screens.waitFor("no plan", () -> screen.findViewById(R.id.llRemarkView).getVisibility() == View.GONE);
        assertEquals(View.GONE, screen.findViewById(R.id.energyTipView).getVisibility());
        assertFalse(texts(screen).contains("鸡胸肉"));
    }
}
