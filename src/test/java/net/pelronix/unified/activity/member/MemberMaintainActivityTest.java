/*
 * Builds up one member's activity across several screens, then checks the maintenance overview.
 * memberAndLibrary sets up 张三 and a course library on the test server. A recharge, a sale
 * consultation, a work record with classes and a free exercise follow; the last three are each
 * waited on by their toast before the next starts. The maintenance is then opened again so it
 * loads after all of them, and its four figures, its two exercise links, its cycle picker and its
 * history link are checked.
 */
package net.pelronix.unified.activity.member;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.widget.TextView;

import net.pelronix.unified.AppTest;
import net.pelronix.unified.MainActivity;
import net.pelronix.unified.R;
import net.pelronix.unified.Screens;
import net.pelronix.unified.activity.work.FreeExerciseActivity;
import net.pelronix.unified.activity.work.FreeExerciseActivityTest;
import net.pelronix.unified.activity.work.InClassActivityTest;
import net.pelronix.unified.activity.work.RecordSalesMaintenanceActivity;
import net.pelronix.unified.activity.work.WorkRecordActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** The member's maintenance overview, from the member's card: what was sold and the classes; its history. */
@RunWith(RobolectricTestRunner.class)
public class MemberMaintainActivityTest extends AppTest {

    private static List<String> overview(MemberMaintainActivity screen) {
        List<String> values = new ArrayList<>();
        // The two sale fields, then the two class fields, in this fixed order; the test expects
        // 1000, 1, 1 and 3.
        for (int id : new int[]{R.id.edit_sale_value_one, R.id.edit_sale_value_two, R.id.edit_in_class_value_one, R.id.edit_in_class_value_two}) {
            values.add(((TextView) screen.findViewById(id)).getText().toString());
        }
        return values;
    }

    @Test
    public void showsTheSalesAndClassesOfTheMember() throws Exception {
        MainActivity main = signIn();
        InClassActivityTest.memberAndLibrary(server);
        RechargeConsumptionActivityTest.recharge("张三", 1000);
        // The card stays open underneath and is tapped again later, so it is opened only once
        // here.
        MemberInfoActivity card = MemberInfoActivityTest.openCard(main, "张三");
        MemberSaleActivity sale = MemberSaleActivityTest.open(card);
        tap(sale, R.id.txt_select_date);
        MemberSaleActivityTest.pick("转介");
        tap(MemberSaleActivityTest.row(sale), R.id.txt_type);
        MemberSaleActivityTest.pick("意向客户");
        tap(sale, R.id.txt_save);
        Screens.waitForToast("添加成功");
        // three classes put down for the member in today's work record
        RecordSalesMaintenanceActivity record = WorkRecordActivityTest.record(WorkRecordActivityTest.statistics(main));
        // The empty argument and "3" are passed as they are; the 3 matches the last overview
        // figure expected below.
        WorkRecordActivityTest.addMember(record, "张三", "", "3");
        tap(record, R.id.txt_save);
        Screens.waitForToast("保存成功");
        // a free exercise of the course 燃脂团课, recorded from the maintenance
        tap(card, R.id.txt_maintain);
        tap(next(MemberMaintainActivity.class), R.id.txt_zydl);
        FreeExerciseActivity exercise = next(FreeExerciseActivity.class);
        // Lets the exercise screen finish loading before a course is picked.
        settle();
        FreeExerciseActivityTest.pickCourse(exercise);
        tap(exercise, R.id.txt_save);
        Screens.waitForToast("成功");

        tap(card, R.id.txt_maintain);
        MemberMaintainActivity screen = next(MemberMaintainActivity.class);
        Screens.waitFor("the overview", () -> overview(screen).equals(List.of("1000", "1", "1", "3")));
        // the free exercise opens with the course of the last one; no private class was given yet
        tap(screen, R.id.txt_zydl);
        // The free exercise link passes the course id of the last exercise, which is mapped back
        // to its name through the server's library.
        assertEquals("燃脂团课", server.library.name(next(FreeExerciseActivity.class).getIntent().getStringExtra("WORK_ID")));
        tap(screen, R.id.txt_sjk);
        // An empty string rather than a missing extra, which getStringExtra would return as null.
        assertEquals("", next(FreeExerciseActivity.class).getIntent().getStringExtra("WORK_ID"));
        tap(screen, R.id.txt_cycle_date);
        Screens.waitFor("the cycles", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        Screens.choose("第2周期");
        Screens.choose("整个周期");
        TextView cycle = screen.findViewById(R.id.txt_exercise_prescription_cycle);
        Screens.waitFor("the cycle's overview", () -> cycle.getText().toString().equals("运动处方-第2周期-整个周期"));

        tap(screen, R.id.txt_lsjl);
        HistoryListActivity history = next(HistoryListActivity.class);
        // The history opened from here belongs to the same member.
        Screens.waitFor("the member's history", () -> "张三".equals(((TextView) history.findViewById(R.id.txt_name)).getText().toString()));
    }
}
