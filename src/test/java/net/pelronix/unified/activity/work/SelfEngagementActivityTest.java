/*
 * A Robolectric test for the self-engagement tool. addWork first books a 9:30 to 10:30 上课 work
 * item for 张三 through the add-work screen and its member picker. The test then opens the tool and
 * checks that saving without a member is refused. It picks 张三 and expects that booking as the
 * appointment line. It fills in the 约定内容 answer and saves, then reopens the tool for the same
 * member and waits for the saved answer to reappear.
 */
package net.pelronix.unified.activity.work;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import java.time.LocalDate;

import net.pelronix.unified.AppTest;
import net.pelronix.unified.MainActivity;
import net.pelronix.unified.R;
import net.pelronix.unified.Screens;
import net.pelronix.unified.activity.welcome.SelectMemberActivity;
import net.pelronix.unified.frags.main.MemberFragmentTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The self-engagement tool: the member's appointments show; what is agreed is saved and shown again for the member. */
@RunWith(RobolectricTestRunner.class)
public class SelfEngagementActivityTest extends AppTest {

    /** A work item today from 9:30 to 10:30 for 张三, added from the Work tab. */
    private static void addWork(MainActivity main) throws Exception {
        tap(main, R.id.txt_add_word);
        AddWorkActivity add = next(AddWorkActivity.class);
        AddWorkActivityTest.pickTime(add, R.id.txt_start_time, 9, 30);
        AddWorkActivityTest.pickTime(add, R.id.txt_end_time, 10, 30);
        tap(add, R.id.txt_ohter);
        Screens.waitFor("the categories", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        // The label 上课 is chosen twice in a row. It becomes the 上课 that ends the appointment text
        // asserted in the test.
        Screens.choose("上课");
        Screens.choose("上课");
        tap(add, R.id.txt_member);
        // The picker's intent is only peeked, not taken, so next() can still open the picker. The
        // same intent is then passed back as the request in receiveResult.
        Intent pick = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        SelectMemberActivity picker = next(SelectMemberActivity.class);
        tap(WorkPlanActivityTest.row(picker, R.id.recycler_view, "张三"), R.id.checkbox);
        tap(picker, R.id.txt_right);
        // This hands the picker's result code and intent to the add-work screen, as if the picker
        // had returned to it.
        shadowOf(add).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // Idling the main looper runs any work the result posted before the save is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        tap(add, R.id.txt_save);
        Screens.waitForToast("添加成功");
    }

    @Test
    public void showsTheMembersAppointmentsAndKeepsWhatIsAgreed() throws Exception {
        MainActivity main = signIn();
        MemberFragmentTest.addMember("张三", "13711112222", 30);
        addWork(main);
        SelfEngagementActivity screen = TestEvaluationActivityTest.openTool(main, SelfEngagementActivity.class, "自我约定");
        WorkPlanActivityTest.row(screen, R.id.recycler_view, "约定内容");
        // No member is picked yet, so the save must be refused with 请选择会员.
        tap(screen, R.id.txt_save);
        Screens.waitForToast("请选择会员");
        TestEvaluationActivityTest.pickMember(screen, R.id.im_portrait, "张三");
        TextView appointments = screen.findViewById(R.id.txt_appointment);
        // LocalDate prints as yyyy-MM-dd. The expected text is today's date, then the 09:30-10:30
        // slot and the 上课 category from addWork.
        Screens.waitFor("the appointments", () -> (LocalDate.now() + " 09:30-10:30 上课").equals(appointments.getText().toString()));
        WorkPlanActivityTest.put(WorkPlanActivityTest.row(screen, R.id.recycler_view, "约定内容"), R.id.edit_content, "每周训练三次");
        tap(screen, R.id.txt_save);
        Screens.waitForToast("保存成功");

        // A fresh tool screen loads nothing until a member is picked. The wait passes only when
        // 张三's stored answer fills the 约定内容 row.
        SelfEngagementActivity again = TestEvaluationActivityTest.openTool(main, SelfEngagementActivity.class, "自我约定");
        TestEvaluationActivityTest.pickMember(again, R.id.im_portrait, "张三");
        Screens.waitFor("what was agreed", () -> "每周训练三次".equals(TestEvaluationActivityTest.answer(again, "约定内容")));
    }
}
