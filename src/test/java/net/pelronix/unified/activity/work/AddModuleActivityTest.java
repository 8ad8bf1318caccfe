/*
 * Exercises the module picker that adds questions to a tool. The shared addQuestion helper ticks
 * the question kind, types its title, confirms, and hands the picker's result back to the calling
 * screen; other tests reuse it. The first test edits a questionnaire into the coach's own copy,
 * checks the empty-text toast, adds a question and deletes one. It then confirms over the network
 * that the server copy keeps exactly the expected titles in order, and adds and deletes a module
 * on the posture test. The second test adds an assessment with two options. An option click must
 * append its text, and unticking after the text was cleared must leave the field empty.
 */
package net.pelronix.unified.activity.work;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.pelronix.unified.AppTest;
import net.pelronix.unified.MainActivity;
import net.pelronix.unified.R;
import net.pelronix.unified.Screens;
import net.pelronix.unified.frags.main.MemberFragmentTest;
import net.qiujuer.italker.factory.model.work.WorkWarehouseDetailModel;
import net.qiujuer.italker.factory.net.Network;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Add a question to the coach's own copy of a questionnaire, and to the catalogue's posture test; delete another. */
@RunWith(RobolectricTestRunner.class)
public class AddModuleActivityTest extends AppTest {

    /** Adds a question of this title in the module screen the add button opens, and hands it back to the screen. */
    static void addQuestion(Activity screen, int addButton, String title) throws Exception {
        tap(screen, addButton);
        // Peeked rather than taken, so the same intent can later be passed back as the request the
        // result answers.
        Intent add = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        AddModuleActivity modules = next(AddModuleActivity.class);
        View question = WorkPlanActivityTest.row(modules, R.id.recycler_view, "添加问题或说明框");
        ((CheckBox) question.findViewById(R.id.checkbox)).setChecked(true);
        WorkPlanActivityTest.put(question, R.id.edit_content, title);
        tap(modules, R.id.txt_right);
        Screens.waitForToast("添加成功");
        // Without this hand-back the calling screen never receives the new question.
        shadowOf(screen).receiveResult(add, shadowOf(modules).getResultCode(), shadowOf(modules).getResultIntent());
    }

    @Test
    public void aQuestionAddedShowsOnTheToolAndADeletedOneGoes() throws Exception {
        MainActivity main = signIn();
        TestEvaluationActivity form = TestEvaluationActivityTest.openTool(main, TestEvaluationActivity.class, "调查问卷", "健康问卷");
        WorkPlanActivityTest.row(form, R.id.recycler_view, "运动目的");
        tap(form, R.id.txt_edit);
        // The add button only shows once edit has produced the coach's own copy.
        Screens.waitFor("the coach's own copy", () -> form.findViewById(R.id.txt_add).getVisibility() == View.VISIBLE);

        tap(form, R.id.txt_add);
        Intent add = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        AddModuleActivity modules = next(AddModuleActivity.class);
        View question = WorkPlanActivityTest.row(modules, R.id.recycler_view, "添加问题或说明框");
        ((CheckBox) question.findViewById(R.id.checkbox)).setChecked(true);
        tap(modules, R.id.txt_right);
        // Ticking a question kind without any text must be refused with the enter-your-content
        // toast, and nothing is added.
        assertEquals("请输入你的内容", ShadowToast.getTextOfLatestToast());
        WorkPlanActivityTest.put(question, R.id.edit_content, "每晚睡几小时");
        tap(modules, R.id.txt_right);
        Screens.waitForToast("添加成功");
        shadowOf(form).receiveResult(add, shadowOf(modules).getResultCode(), shadowOf(modules).getResultIntent());
        WorkPlanActivityTest.row(form, R.id.recycler_view, "每晚睡几小时");

        // Deleting is done from the edit view with the row's minus icon.
        tap(WorkPlanActivityTest.row(form, R.id.recycler_view, "运动目的"), R.id.im_reduce);
        Screens.waitForToast("删除成功");
        Screens.waitFor("the question gone", () -> !Screens.showing(form).contains("运动目的"));
        // Map.of is immutable, so it is wrapped in a mutable HashMap; the test reads the first
        // tool this listing returns as the coach's copy.
        Map<String, Object> mine = new HashMap<>(Map.of("page", 1, "status", "3", "keyword", ""));
        String copy = MemberFragmentTest.call(Network.remote().getToolList(mine)).getList().get(0).getTool_id();
        List<String> kept = new ArrayList<>();
        for (WorkWarehouseDetailModel.ListBean module : MemberFragmentTest.call(Network.remote()
                .getTool(new HashMap<>(Map.of("tool_id", copy)))).getSub()) kept.add(module.getTitle());
        // The copy keeps the two untouched questions, drops the deleted one and ends with the new
        // one, in that order.
        assertEquals(List.of("是否有规律运动习惯", "每周运动几次", "每晚睡几小时"), kept);

        // the catalogue's posture test edited as it stands
        PhysicalTestActivity posture = TestEvaluationActivityTest.openTool(main, PhysicalTestActivity.class, "体态测试", "体态评估");
        WorkPlanActivityTest.row(posture, R.id.recycler_view, "头前引");
        tap(posture, R.id.txt_edit);
        // The edit must have taken effect before the add button is used.
        settle();
        addQuestion(posture, R.id.txt_add, "高低肩");
        tap(WorkPlanActivityTest.row(posture, R.id.recycler_view, "高低肩"), R.id.im_reduce);
        Screens.waitForToast("删除成功");
        Screens.waitFor("the module gone", () -> !Screens.showing(posture).contains("高低肩"));
    }

    @Test
    public void anAssessmentOptionUntickedAfterItsTextWasEditedAway() throws Exception {
        PhysicalTestActivity posture = TestEvaluationActivityTest.openTool(signIn(), PhysicalTestActivity.class, "体态测试", "体态评估");
        WorkPlanActivityTest.row(posture, R.id.recycler_view, "头前引");
        tap(posture, R.id.txt_edit);
        settle();
        tap(posture, R.id.txt_add);
        Intent add = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        AddModuleActivity modules = next(AddModuleActivity.class);
        // scrolled down to the assessment module, the 13th kind listed
        ((RecyclerView) modules.findViewById(R.id.recycler_view)).scrollToPosition(12);
        // The assessment kind is found by its label once scrolled into view.
        View assessment = WorkPlanActivityTest.row(modules, R.id.recycler_view, "添加带有评估框选项（此框内容会在运动测试评估页面显示）");
        ((CheckBox) assessment.findViewById(R.id.checkbox)).setChecked(true);
        RecyclerView questions = assessment.findViewById(R.id.recycler_view);
        WorkPlanActivityTest.put(questions.getChildAt(0), R.id.edit_name, "柔韧性");
        // A count of 2 makes the question render two option rows, which the wait below requires.
        WorkPlanActivityTest.put(questions.getChildAt(0), R.id.edit_num, "2");
        RecyclerView options = questions.getChildAt(0).findViewById(R.id.recycler_view);
        Screens.waitFor("the options", () -> options.getChildCount() == 2);
        WorkPlanActivityTest.put(options.getChildAt(0), R.id.edit_name, "差");
        WorkPlanActivityTest.put(options.getChildAt(1), R.id.edit_name, "好");
        tap(modules, R.id.txt_right);
        Screens.waitForToast("添加成功");
        shadowOf(posture).receiveResult(add, shadowOf(modules).getResultCode(), shadowOf(modules).getResultIntent());

        View row = WorkPlanActivityTest.row(posture, R.id.recycler_view, "柔韧性");
        // The row's own list holds the option checkboxes; the first is the option just named.
        CheckBox poor = (CheckBox) ((RecyclerView) row.findViewById(R.id.recycler_view)).getChildAt(0);
        EditText text = row.findViewById(R.id.edit_content);
        poor.performClick();
        // Ticking an option appends its text and a newline to the row's content.
        assertEquals("差\n", text.getText().toString());
        text.setText("");
        // Clicking again unticks it; with its text already removed from the field, the content
        // must stay empty.
        poor.performClick();
        assertEquals("", text.getText().toString());
    }
}
