package net.pelronix.unified.activity.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import java.util.HashMap;
import java.util.Map;

import net.pelronix.unified.AppTest;
import net.pelronix.unified.MainActivity;
import net.pelronix.unified.R;
import net.pelronix.unified.Screens;
import net.pelronix.unified.activity.member.ExerciseTraceActivityTest;
import net.pelronix.unified.activity.member.HistoryListActivity;
import net.pelronix.unified.activity.welcome.SelectMemberActivity;
import net.pelronix.unified.frags.main.MemberFragmentTest;
import net.qiujuer.italker.factory.net.Network;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Fill in a questionnaire for a member; it comes back from the member's history; a copy of it is the coach's own. */
@RunWith(RobolectricTestRunner.class)
public class TestEvaluationActivityTest extends AppTest {

    /** A tool of the Work tab's tools catalogue, opened by its name (under its category's, if given). */
    static <T extends Activity> T openTool(MainActivity main, Class<T> screen, String... names) throws Exception {
        tap(main, R.id.lay_work_tool);
        WorkToolsListActivity tools = next(WorkToolsListActivity.class);
        for (String name : names) WorkToolsListActivityTest.tapRow(tools, name);
        return next(screen);
    }

    /** Picks the member on the member picker that the view of this id opens. */
    static void pickMember(Activity screen, int id, String name) throws Exception {
        tap(screen, id);
        Intent pick = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        SelectMemberActivity picker = next(SelectMemberActivity.class);
        WorkPlanActivityTest.row(picker, R.id.recycler_view, name).performClick();
        shadowOf(screen).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The answer a module row of the screen shows. */
    static String answer(Activity screen, String question) {
        return answer(screen, question, R.id.edit_content);
    }

    /** The text of the row's field of this id (an added data row's is edit_kg). */
    static String answer(Activity screen, String question, int field) {
        return ((EditText) WorkPlanActivityTest.row(screen, R.id.recycler_view, question).findViewById(field)).getText().toString();
    }

    /** The member's history from the member's card, a row of it reopened. */
    static void reopen(MainActivity main, String row) throws Exception {
        tap(ExerciseTraceActivityTest.open(main), R.id.txt_history);
        HistoryListActivity history = next(HistoryListActivity.class);
        tap(WorkPlanActivityTest.row(history, R.id.recycler_view, row), R.id.lay_container);
    }

    @Test
    public void answersSavedForAMemberComeBackFromTheHistory() throws Exception {
        MainActivity main = signIn();
        MemberFragmentTest.addMember("张三", "13711112222", 30);
        TestEvaluationActivity form = openTool(main, TestEvaluationActivity.class, "调查问卷", "健康问卷");
        View times = WorkPlanActivityTest.row(form, R.id.recycler_view, "每周运动几次");
        tap(form, R.id.txt_finish);
        Screens.waitForToast("请选择会员");
        WorkPlanActivityTest.put(times, R.id.edit_content, "3");
        pickMember(form, R.id.im_portrait, "张三");
        tap(form, R.id.txt_finish);
        Screens.waitForToast("保存成功");
        assertTrue(form.isFinishing());

        reopen(main, "健康问卷");
        TestEvaluationActivity saved = next(TestEvaluationActivity.class);
        assertEquals("3", answer(saved, "每周运动几次"));
        assertTrue(Screens.showing(saved).contains("张三"));
        assertEquals(View.GONE, saved.findViewById(R.id.txt_finish).getVisibility());
    }

    @Test
    public void aCopyIsTheCoachsOwnTool() throws Exception {
        TestEvaluationActivity form = openTool(signIn(), TestEvaluationActivity.class, "调查问卷", "健康问卷");
        WorkPlanActivityTest.row(form, R.id.recycler_view, "每周运动几次");
        assertEquals(View.GONE, form.findViewById(R.id.txt_add).getVisibility());
        tap(form, R.id.txt_edit);
        Screens.waitForToast("修改成功");
        Screens.waitFor("the copy, the coach's own", () -> form.findViewById(R.id.txt_add).getVisibility() == View.VISIBLE);
        assertEquals("健康问卷", MemberFragmentTest.call(Network.remote().getToolList(new HashMap<>(Map.of("page", 1, "status", "3", "keyword", "")))).getList().get(0).getTool_name());
    }
}
