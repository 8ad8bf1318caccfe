/*
 * Exercises the day's work record and the statistics screen that opens it, against the stub
 * server. The statistics screen is built by hand from the intent the Work tab starts and held in
 * an ActivityController, so a test can pause it while today's record is edited and restart it
 * afterwards to read the new figures. One test sets the month's targets on the server, records two
 * members and a development channel for today, and checks the statistics' totals, percentages,
 * chart and ordering, then that the record refills its form. The other checks that a record needs
 * a member, and that a member deleted after being picked is refused.
 */
package net.pelronix.unified.activity.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.pelronix.unified.AppTest;
import net.pelronix.unified.MainActivity;
import net.pelronix.unified.R;
import net.pelronix.unified.Screens;
import net.pelronix.unified.frags.main.MemberFragmentTest;
import net.qiujuer.italker.factory.model.req.WorkPlanReqModel;
import net.qiujuer.italker.factory.net.Network;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Record a day's sales and maintenance, and its statistics, from the Work tab. */
@RunWith(RobolectricTestRunner.class)
public class WorkRecordActivityTest extends AppTest {
    /**
     * ISO form of today, the text the record screen shows and the date key the server's record
     * list is asked by.
     */
    private static final String TODAY = LocalDate.now().toString();

    /** The statistics screen opened from the Work tab, kept to come back to. */
    public static ActivityController<WorkRecordActivity> statistics(MainActivity main) {
        tap(main, R.id.lay_work_record);
        // The started intent is taken here instead of left for next, and the activity is built
        // from it with setup, so the caller holds the controller and drives its lifecycle.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WorkRecordActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(WorkRecordActivity.class, intent).setup();
    }

    /** Today's record, opened from the statistics, once read. */
    public static RecordSalesMaintenanceActivity record(ActivityController<WorkRecordActivity> statistics) throws Exception {
        tap(statistics.get(), R.id.txt_edit);
        // A controller-built activity is not moved through its lifecycle by the screen started
        // over it, so the statistics are paused and stopped by hand.
        statistics.pause().stop();
        RecordSalesMaintenanceActivity record = next(RecordSalesMaintenanceActivity.class);
        // The record screen shows a dialog while it reads today's record; once that dialog is
        // closed, the form holds what the server has.
        Screens.waitFor("today's record", () -> !ShadowDialog.getLatestDialog().isShowing());
        assertTrue(Screens.showing(record).contains(TODAY));
        return record;
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    public static void addMember(RecordSalesMaintenanceActivity record, String name, String sale, String classes) throws Exception {
        tap(record, R.id.txt_add_member);
        // The new row shows the 选择会员 prompt until a member is picked; after that it is found by
        // the member's name.
        WorkPlanActivityTest.pickMember(record, WorkPlanActivityTest.row(record, R.id.recycler_view, "选择会员"), name);
        View row = WorkPlanActivityTest.row(record, R.id.recycler_view, name);
        WorkPlanActivityTest.put(row, R.id.edit_sale, sale);
        WorkPlanActivityTest.put(row, R.id.edit_attend_class, classes);
    }

    /** Where the row of this name stands in the screen's table; -1 when it shows none. */
    private static int at(WorkRecordActivity screen, String name) {
        // Texts are taken in view order, so comparing two results tells which row stands higher.
        return Screens.texts(screen.findViewById(R.id.recycler_view_one)).indexOf(name);
    }

    @Test
    public void aDaysRecordIsCountedInTheStatistics() throws Exception {
        MainActivity main = signIn();
        MemberFragmentTest.addMember("张三", "13711110000", 30);
        MemberFragmentTest.addMember("李四", "13711110001", 28);
        WorkPlanReqModel plan = new WorkPlanReqModel();
        plan.setDate(WorkPlanActivityTest.MONTH);
        // The month's targets, 4000 sales and 18 classes with no member rows, are set before the
        // statistics open, so the screen reads them on its first load.
        plan.setTotal_sale("4000");
        plan.setTotal_attend_class("18");
        plan.setWork_plan_user(new ArrayList<>());
        MemberFragmentTest.call(Network.remote().addWorkPlan(plan));

        ActivityController<WorkRecordActivity> statistics = statistics(main);
        WorkRecordActivity screen = statistics.get();
        Screens.waitFor("the month's targets", () -> text(screen, R.id.txt_in_class_target_total_count).equals("4000"));
        RecordSalesMaintenanceActivity record = record(statistics);
        addMember(record, "张三", "1200", "3");
        addMember(record, "李四", "300", "5");
        tap(record, R.id.txt_add_dev);
        tap(WorkPlanActivityTest.row(record, R.id.recycler_view_two, "选择来源方式"), R.id.txt_select_way);
        Screens.waitFor("the ways", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        Screens.choose("转介");
        View channel = WorkPlanActivityTest.row(record, R.id.recycler_view_two, "转介");
        WorkPlanActivityTest.put(channel, R.id.edit_dev_num, "1");
        WorkPlanActivityTest.put(channel, R.id.edit_dev_sale, "500");
        WorkPlanActivityTest.put(channel, R.id.edit_dev_inclass, "1");
        type(record, R.id.edit_remark, "新会员一位");
        tap(record, R.id.txt_save);
        Screens.waitForToast("保存成功");
        assertTrue(record.isFinishing());

        // Back on the statistics, the month's figures and each member's row, by sales
        statistics.restart().start().resume();
        // The wait ends once 李四's row is listed; by the default order, sales, 张三 with 1200 stands
        // above 李四 with 300.
        Screens.waitFor("the day's members", () -> at(screen, "李四") > 0);
        assertTrue(at(screen, "张三") < at(screen, "李四"));
        // Classes are 3 + 5 from the members and 1 from the channel, 9 of the 18 targeted, 50%;
        // sales are 1200 + 300 + 500, 2000 of the 4000 targeted, 50%; each figure is read from the
        // id listed in the same place.
        assertEquals(List.of("18", "9", "50%", "4000", "2000", "50%"), List.of(
                text(screen, R.id.txt_sale_target_total_count), text(screen, R.id.txt_sale_total_count),
                text(screen, R.id.txt_sale_price_percentage), text(screen, R.id.txt_in_class_target_total_count),
                text(screen, R.id.txt_in_class_total_count), text(screen, R.id.txt_class_percentage)));
        // the trend: a point for the day, classes and sales
        assertEquals(TODAY, screen.mLineChart.getXAxis().getValueFormatter().getFormattedValue(0));
        // The x value 0 formats as today, the day's single point; the left axis maximum is
        // compared exactly, with no tolerance.
        assertEquals(2005f, screen.mLineChart.getAxisLeft().getAxisMaximum(), 0);

        // ordered by the type chosen
        tap(screen, R.id.txt_type);
        ViewGroup types = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.recycler_view);
        Screens.waitFor("the types laid out", () -> Screens.texts(types).contains("上课量总计"));
        // Choosing 上课量总计 reorders the rows by classes, where 李四's 5 beats 张三's 3.
        tap(types.getChildAt(Screens.texts(types).indexOf("上课量总计")), R.id.txt_time);
        Screens.waitFor("the order by classes", () -> Screens.showing(screen).contains("按上课量总计从高到低"));
        assertTrue(at(screen, "李四") < at(screen, "张三"));

        // The day's record fills the form again
        RecordSalesMaintenanceActivity again = record(statistics);
        WorkPlanActivityTest.row(again, R.id.recycler_view, "李四");
        assertTrue(Screens.showing(again).containsAll(List.of("张三", "1200", "转介", "500", "新会员一位")));
    }

    @Test
    public void aRecordNamesTheCoachsMembers() throws Exception {
        MainActivity main = signIn();
        MemberFragmentTest.addMember("张三", "13711110000", 30);
        RecordSalesMaintenanceActivity record = record(statistics(main));
        tap(record, R.id.txt_add_member);
        tap(record, R.id.txt_save);
        // A member row left on its prompt is refused on save.
        Screens.waitForToast("请选择会员");
        WorkPlanActivityTest.pickMember(record, WorkPlanActivityTest.row(record, R.id.recycler_view, "选择会员"), "张三");
        // the member is deleted meanwhile
        Map<String, Object> delete = new HashMap<>(Map.of("user_id", MemberFragmentTest.idOf("张三"), "type", 1));
        // The delete goes through editUser with the member's id and type 1, while the record
        // screen still holds the member picked before.
        MemberFragmentTest.call(Network.remote().editUser(delete));
        tap(record, R.id.txt_save);
        Screens.waitForToast("会员不存在");
        assertFalse(record.isFinishing());
        Map<String, Object> today = new HashMap<>(Map.of("date", TODAY));
        // An empty work_record_id for today means neither refused save left a record on the
        // server.
        assertEquals("", MemberFragmentTest.call(Network.remote().getWorkRecordList(today)).getWork_record_id());
    }
}
