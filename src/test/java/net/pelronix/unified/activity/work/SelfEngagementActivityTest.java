package net.pelronix.unified.activity.work;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** J29 the self-engagement tool from the Work tab's catalogue: the member's appointments show. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class SelfEngagementActivityTest extends AppTest {

    /** Picks the member on the picker that the tap opens: checked (a list) or tapped (one). */
    static void pickMember(Activity screen, int id, boolean checked) throws Exception {
        tap(screen, id);
        Intent pick = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        SelectMemberActivity picker = next(SelectMemberActivity.class);
        android.view.View row = WorkPlanActivityTest.row(picker, R.id.recycler_view, "张三");
        if (checked) {
            tap(row, R.id.checkbox);
            tap(picker, R.id.txt_right);
        } else {
            row.performClick();
        }
        shadowOf(screen).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsTheMembersAppointments() throws Exception {
        MainActivity main = signIn();
        MemberFragmentTest.addMember("张三", "13711112222", 30);
        tap(main, R.id.txt_add_word);
        AddWorkActivity add = next(AddWorkActivity.class);
        AddWorkActivityTest.pickTime(add, R.id.txt_start_time, 9, 30);
        AddWorkActivityTest.pickTime(add, R.id.txt_end_time, 10, 30);
        tap(add, R.id.txt_ohter);
        Screens.waitFor("the categories", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        Screens.choose("上课");
        Screens.choose("上课");
        pickMember(add, R.id.txt_member, true);
        tap(add, R.id.txt_save);
        Screens.waitForToast("添加成功");

        tap(main, R.id.lay_work_tool);
        WorkToolsListActivity tools = next(WorkToolsListActivity.class);
        WorkToolsListActivityTest.tapRow(tools, "自我约定");
        SelfEngagementActivity screen = next(SelfEngagementActivity.class);
        pickMember(screen, R.id.im_portrait, false);
        TextView appointments = screen.findViewById(R.id.txt_appointment);
        Screens.waitFor("the appointments", () -> (LocalDate.now() + " 09:30-10:30 上课").equals(appointments.getText().toString()));
    }
}
