/*
 * Saves a sports plan for a chosen member and a two-level cycle. It then reopens the tool and
 * picks the same member to show that the answers and the cycle come back. A save before any cycle
 * is chosen must be refused.
 */
package net.pelronix.unified.activity.work;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import net.pelronix.unified.AppTest;
import net.pelronix.unified.MainActivity;
import net.pelronix.unified.R;
import net.pelronix.unified.Screens;
import net.pelronix.unified.frags.main.MemberFragmentTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Edit a member's sports plan for a cycle; reopened for the member it shows the plan. */
@RunWith(RobolectricTestRunner.class)
public class EditSportsPlanActivityTest extends AppTest {

    @Test
    public void aPlanSavedForAMemberAndCycleIsShownWhenReopened() throws Exception {
        MainActivity main = signIn();
        MemberFragmentTest.addMember("张三", "13711112222", 30);
        EditSportsPlanActivity plan = TestEvaluationActivityTest.openTool(main, EditSportsPlanActivity.class, "运动计划");
        // The content row must be present before the first save is tried.
        WorkPlanActivityTest.row(plan, R.id.recycler_view, "训练内容");
        tap(plan, R.id.txt_save);
        Screens.waitForToast("请选择运动周期");
        TestEvaluationActivityTest.pickMember(plan, R.id.im_portrait, "张三");
        tap(plan, R.id.txt_cycle);
        Screens.waitFor("the cycles", () -> Screens.showing(plan).contains("有氧训练"));
        // The cycle is chosen in two steps, category then item; the reopened label joins them with
        // a middle dot.
        Screens.choose("有氧训练");
        Screens.choose("跑步");
        settle();
        WorkPlanActivityTest.put(WorkPlanActivityTest.row(plan, R.id.recycler_view, "训练内容"), R.id.edit_content, "慢跑30分钟");
        WorkPlanActivityTest.put(WorkPlanActivityTest.row(plan, R.id.recycler_view, "训练频率"), R.id.edit_content, "每周3次");
        tap(plan, R.id.txt_save);
        Screens.waitForToast("保存成功");
        // Closed before the tool is opened again, so the second screen must load the plan itself.
        plan.finish();

        EditSportsPlanActivity again = TestEvaluationActivityTest.openTool(main, EditSportsPlanActivity.class, "运动计划");
        WorkPlanActivityTest.row(again, R.id.recycler_view, "训练内容");
        TestEvaluationActivityTest.pickMember(again, R.id.im_portrait, "张三");
        // The plan arrives only after the member is picked, so the answer is polled for.
        Screens.waitFor("the member's plan", () -> "慢跑30分钟".equals(TestEvaluationActivityTest.answer(again, "训练内容")));
        assertEquals("每周3次", TestEvaluationActivityTest.answer(again, "训练频率"));
        assertEquals("有氧训练·跑步", ((TextView) again.findViewById(R.id.txt_cycle)).getText().toString());
    }
}
