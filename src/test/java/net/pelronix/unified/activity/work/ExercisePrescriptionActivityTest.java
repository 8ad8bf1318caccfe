/*
 * Walks the prescription tool for a member. The test views the tool, jumps to the sports plan, and
 * then edits with a required template chosen from another coach's library; the member's test
 * report is opened on the way. After saving, reopening the tool for the member shows the new
 * content and a line naming the coach who wrote it.
 */
package net.pelronix.unified.activity.work;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import net.pelronix.unified.AppTest;
import net.pelronix.unified.MainActivity;
import net.pelronix.unified.R;
import net.pelronix.unified.Screens;
import net.pelronix.unified.activity.member.TestEvaluationReportActivity;
import net.pelronix.unified.activity.mine.LearningCenterTest;
import net.pelronix.unified.frags.main.MemberFragmentTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** View a member's exercise prescription, edit it from there: template, member, test data, save. */
@RunWith(RobolectricTestRunner.class)
public class ExercisePrescriptionActivityTest extends AppTest {

    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void aPrescriptionEditedFromATemplateIsShownForTheMember() throws Exception {
        MainActivity main = signIn();
        MemberFragmentTest.addMember("张三", "13711112222", 30);
        // The template another coach adds here is the only entry the template picker lists later.
        SportsLibraryActivityTest.addEntry(LearningCenterTest.otherCoach(server, "李教练"), 62, "减脂处方", "0", null);
        ExercisePrescriptionActivity view = TestEvaluationActivityTest.openTool(main, ExercisePrescriptionActivity.class, "运动处方");
        WorkPlanActivityTest.row(view, R.id.recycler_view, "处方内容");
        TestEvaluationActivityTest.pickMember(view, R.id.im_portrait, "张三");
        settle();
        tap(view, R.id.txt_five_title);
        // getNextStartedActivity removes this intent from the started queue, so the edit screen is
        // the next one found.
        assertEquals(EditSportsPlanActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        tap(view, R.id.txt_edit);
        EditExercisePrescriptionActivity edit = next(EditExercisePrescriptionActivity.class);
        // The member picked on the view carries over to the edit screen.
        Screens.waitFor("the member", () -> "张三".equals(text(edit, R.id.txt_name)));
        tap(edit, R.id.txt_save);
        // Saving without a template is refused.
        Screens.waitForToast("请选择运动处方");
        tap(edit, R.id.txt_test);
        // The test-data screen opens for that member while the edit screen stays in use below.
        TestEvaluationReportActivity test = next(TestEvaluationReportActivity.class);
        Screens.waitFor("the member's test data", () -> Screens.showing(test).contains("张三"));
        tap(edit, R.id.txt_select_demo);
        SportsLibraryActivity templates = next(SportsLibraryActivity.class);
        RecyclerView entries = templates.findViewById(R.id.recycler_view_three);
        Screens.waitFor("the template", () -> entries.getChildCount() == 1);
        tap(entries.getChildAt(0), R.id.checkbox);
        settle();
        // Confirming the template starts a new edit screen, which is the one filled and saved.
        tap(templates, R.id.txt_right);
        EditExercisePrescriptionActivity chosen = next(EditExercisePrescriptionActivity.class);
        Screens.waitFor("the template chosen", () -> "减脂处方".equals(text(chosen, R.id.txt_select_demo)));
        WorkPlanActivityTest.put(WorkPlanActivityTest.row(chosen, R.id.recycler_view, "处方内容"), R.id.edit_content, "慢跑30分钟");
        tap(chosen, R.id.txt_save);
        Screens.waitForToast("保存成功");

        ExercisePrescriptionActivity again = TestEvaluationActivityTest.openTool(main, ExercisePrescriptionActivity.class, "运动处方");
        TestEvaluationActivityTest.pickMember(again, R.id.im_portrait, "张三");
        Screens.waitFor("the prescription", () -> "慢跑30分钟".equals(TestEvaluationActivityTest.answer(again, "处方内容")));
        // The authorship line appears once the prescription has loaded; only its start is checked.
        Screens.waitFor("its coach", () -> Screens.showing(again).stream().anyMatch(line -> line.startsWith("王教练于")));
    }
}
