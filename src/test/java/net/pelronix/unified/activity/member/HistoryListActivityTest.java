/*
 * Walks a member's history list: a questionnaire record and two body tests are stored through
 * Network.remote(), then the list is opened from the exercise trace. It starts on questionnaires,
 * switches to body tests through the type popup, and checks that tapping a row would start
 * PhysicalTestsActivity. Finally it picks last month, for which the list must be empty.
 */
package net.pelronix.unified.activity.member;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import net.pelronix.unified.AppTest;
import net.pelronix.unified.MainActivity;
import net.pelronix.unified.R;
import net.pelronix.unified.Screens;
import net.pelronix.unified.activity.work.PhysicalTestsActivity;
import net.pelronix.unified.frags.main.MemberFragmentTest;
import net.qiujuer.italker.factory.model.req.ConfigureMemberInformationReqModel;
import net.qiujuer.italker.factory.net.Network;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/** A member's history, from the exercise trace: by type and month; a row reopens its record. */
@RunWith(RobolectricTestRunner.class)
public class HistoryListActivityTest extends AppTest {

    /** The rows' record names, top down. */
    private static List<String> rows(HistoryListActivity screen) {
        // Only laid-out children are read, which covers the few rows these tests create.
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(((TextView) list.getChildAt(i).findViewById(R.id.txt_time)).getText().toString());
        }
        return rows;
    }

    @Test
    public void listsTheRecordsByTypeAndMonthAndReopensOne() throws Exception {
        MainActivity main = signIn();
        MemberFragmentTest.addMember("张三", "13711112222", 30);
        // A record under tool 1001 with no sub list set; it only has to exist to give the
        // questionnaire row.
        ConfigureMemberInformationReqModel questionnaire = new ConfigureMemberInformationReqModel();
        questionnaire.setTool_id("1001");
        questionnaire.setUser_id(MemberFragmentTest.idOf("张三"));
        MemberFragmentTest.call(Network.remote().setConfigureMemberInformation(questionnaire));
        ExerciseTraceActivityTest.bodyTest("张三", "70");
        ExerciseTraceActivityTest.bodyTest("张三", "68");

        tap(ExerciseTraceActivityTest.open(main), R.id.txt_history);
        HistoryListActivity screen = next(HistoryListActivity.class);
        Screens.waitFor("the questionnaires", () -> rows(screen).equals(List.of("健康问卷")));
        assertEquals("张三", ((TextView) screen.findViewById(R.id.txt_name)).getText().toString());

        tap(screen, R.id.txt_sale);
        MemberStatisticsActivityTest.choose("身体测试");
        // Each body test appears as its own row, both named 其他测试.
        Screens.waitFor("the body tests", () -> rows(screen).equals(List.of("其他测试", "其他测试")));
        tap(((RecyclerView) screen.findViewById(R.id.recycler_view)).getChildAt(0), R.id.lay_container);
        // Read from the shadow application's queue of started intents, so the reopened screen is
        // checked without being run.
        Intent reopened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PhysicalTestsActivity.class.getName(), reopened.getComponent().getClassName());
        // TYPE must be 2 and USER_ID the member's id; getIntExtra's default of 0 makes a missing
        // TYPE fail.
        assertEquals(List.of(2, MemberFragmentTest.idOf("张三")), List.of(reopened.getIntExtra("TYPE", 0),
                reopened.getStringExtra("USER_ID")));

        LocalDate lastMonth = LocalDate.now().minusMonths(1);
        tap(screen, R.id.txt_time);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from 0, hence getMonthValue() - 1; the day is set to the 1st.
        picker.updateDate(lastMonth.getYear(), lastMonth.getMonthValue() - 1, 1);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work posted by the confirm click before the list is polled.
        shadowOf(Looper.getMainLooper()).idle();
        Screens.waitFor("nothing last month", () -> rows(screen).isEmpty());
    }
}
