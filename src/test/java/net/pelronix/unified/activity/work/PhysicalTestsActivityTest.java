/*
 * Drives the other-tests tool (PhysicalTestsActivity) under Robolectric for 张三. The test adds two
 * data items to the test, removes a built-in one and fills in values. A save is refused until a
 * member is picked. The saved values then show on the member's exercise trace. From the history's
 * 身体测试 list, the saved test reopens with every value and the member's name.
 */
package net.pelronix.unified.activity.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import net.pelronix.unified.AppTest;
import net.pelronix.unified.MainActivity;
import net.pelronix.unified.R;
import net.pelronix.unified.Screens;
import net.pelronix.unified.activity.member.ExerciseTraceActivity;
import net.pelronix.unified.activity.member.ExerciseTraceActivityTest;
import net.pelronix.unified.activity.member.HistoryListActivity;
import net.pelronix.unified.activity.member.MemberSaleActivityTest;
import net.pelronix.unified.activity.member.MemberStatisticsActivityTest;
import net.pelronix.unified.activity.mine.LearningCenterTest;
import net.pelronix.unified.frags.main.MemberFragmentTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Run a body test for a member, with data added and removed: it feeds the member's exercise trace and comes back from the history. */
@RunWith(RobolectricTestRunner.class)
public class PhysicalTestsActivityTest extends AppTest {

    @Test
    public void aBodyTestSavedFeedsTheTraceAndComesBackFromTheHistory() throws Exception {
        MainActivity main = signIn();
        MemberFragmentTest.addMember("张三", "13711112222", 30);
        PhysicalTestsActivity test = TestEvaluationActivityTest.openTool(main, PhysicalTestsActivity.class, "其他测试");
        WorkPlanActivityTest.row(test, R.id.recycler_view, "体重"); // the test loaded: 添加数据 does nothing before
        // data added to the catalogue's test: the coach's alone; a row above them removed, then the added rows filled in
        for (String data : List.of("疲劳", "肌肉酸痛")) {
            // Each added item goes through the add button and a pick, and is confirmed by its own
            // toast before the next one.
            tap(test, R.id.txt_add);
            MemberSaleActivityTest.pick(data);
            Screens.waitForToast("添加成功");
        }
        String other = LearningCenterTest.otherCoach(server, "李教练");
        // The other coach's view of this test holds six data items, which the two additions must
        // not change.
        assertEquals(6, SportsLibraryActivityTest.post(other, "index/getTool", "pid=14", null).getAsJsonObject("data").getAsJsonArray("sub").size());
        // The removed row sits above the added ones, so the added rows must keep their own values
        // after the list shifts.
        tap(WorkPlanActivityTest.row(test, R.id.recycler_view, "空腹血糖"), R.id.im_reduce);
        Screens.waitForToast("删除成功");
        Screens.waitFor("the data gone", () -> !Screens.showing(test).contains("空腹血糖"));
        // Added items take their values in edit_kg, and built-in rows such as 体重 take theirs in
        // edit_content.
        WorkPlanActivityTest.put(WorkPlanActivityTest.row(test, R.id.recycler_view, "肌肉酸痛"), R.id.edit_kg, "5");
        WorkPlanActivityTest.put(WorkPlanActivityTest.row(test, R.id.recycler_view, "疲劳"), R.id.edit_kg, "重度");
        WorkPlanActivityTest.put(WorkPlanActivityTest.row(test, R.id.recycler_view, "体重"), R.id.edit_content, "70");
        WorkPlanActivityTest.put(WorkPlanActivityTest.row(test, R.id.recycler_view, "BMI"), R.id.edit_content, "22.9");
        tap(test, R.id.txt_save);
        // Data are filled but no member is picked, so the save is refused.
        Screens.waitForToast("请选择会员");
        TestEvaluationActivityTest.pickMember(test, R.id.im_portrait, "张三");
        tap(test, R.id.txt_save);
        Screens.waitForToast("保存成功");
        assertTrue(test.isFinishing());

        ExerciseTraceActivity trace = ExerciseTraceActivityTest.open(main);
        // The trace lists the saved 体重 and BMI values.
        Screens.waitFor("the test in the trace", () -> Screens.showing(trace).containsAll(List.of("70", "22.9")));
        tap(trace, R.id.txt_history);
        HistoryListActivity history = next(HistoryListActivity.class);
        tap(history, R.id.txt_sale);
        MemberStatisticsActivityTest.choose("身体测试");
        tap(WorkPlanActivityTest.row(history, R.id.recycler_view, "其他测试"), R.id.lay_container);
        PhysicalTestsActivity saved = next(PhysicalTestsActivity.class);
        assertEquals("70", TestEvaluationActivityTest.answer(saved, "体重"));
        assertEquals("22.9", TestEvaluationActivityTest.answer(saved, "BMI"));
        // Added items are read back from edit_kg, the field they were typed into.
        assertEquals("重度", TestEvaluationActivityTest.answer(saved, "疲劳", R.id.edit_kg));
        assertEquals("5", TestEvaluationActivityTest.answer(saved, "肌肉酸痛", R.id.edit_kg));
        assertEquals("张三", ((android.widget.TextView) saved.findViewById(R.id.txt_name)).getText().toString());
    }
}
