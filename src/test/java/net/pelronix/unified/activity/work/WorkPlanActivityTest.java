/*
 * Exercises the work plan screens for the current month against the stub server: the plan screen
 * opened from the Work tab, its edit screen, the member picker reached from a row, and the month's
 * plan read back through the network client. A plan is made with totals, a member row and a
 * development channel, saved, seen on the plan screen, then edited and saved again to check that
 * the save replaces the month's plan instead of adding a second. The row, put and pickMember
 * helpers are shared with the other work tests, which find list rows by the text they show.
 */
package net.pelronix.unified.activity.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.YearMonth;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.pelronix.unified.AppTest;
import net.pelronix.unified.MainActivity;
import net.pelronix.unified.R;
import net.pelronix.unified.Screens;
import net.pelronix.unified.activity.welcome.SelectMemberActivity;
import net.pelronix.unified.frags.main.MemberFragmentTest;
import net.qiujuer.italker.factory.model.work.WorkPlanModel;
import net.qiujuer.italker.factory.net.Network;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** View the month's work plan and make and edit it, from the Work tab. */
@RunWith(RobolectricTestRunner.class)
public class WorkPlanActivityTest extends AppTest {
    /**
     * YearMonth prints as the year and two-digit month joined by a hyphen, so the key is that
     * followed by -全月; the plan screen must show the same text and the server is asked by it.
     */
    static final String MONTH = YearMonth.now() + "-全月";

    /** The row of a list that shows this text, once laid out. */
    static View row(Activity screen, int list, String text) {
        // Only laid-out children are searched, so a row scrolled out of view is not found.
        RecyclerView rows = screen.findViewById(list);
        // A one-element array lets the lambda hand the found row out, as a lambda can only read
        // effectively final locals.
        View[] row = new View[1];
        Screens.waitFor(text + " listed", () -> {
            for (int i = 0; i < rows.getChildCount(); i++) {
                // a row that was replaced lingers until its animation ends, without a position
                row[0] = rows.getChildAt(i);
                // The first matching child in layout order wins when two rows show the same text.
                if (rows.getChildAdapterPosition(row[0]) >= 0 && Screens.texts(row[0]).contains(text)) return true;
            }
            return false;
        });
        return row[0];
    }

    /**
     * The id must name an EditText in that row; setText runs its text watchers as typing would.
     */
    static void put(View row, int id, String text) {
        ((EditText) row.findViewById(id)).setText(text);
    }

    /** Picks the member on the member picker that the row's name opens. */
    static void pickMember(Activity screen, View row, String name) throws Exception {
        // The picker's intent is only peeked, not taken, before next opens it; after the pick, the
        // picker's result code and intent are handed back to the screen, and the main looper is
        // idled so the screen applies them before the caller reads the row.
        tap(row, R.id.txt_select_member);
        Intent pick = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        SelectMemberActivity picker = next(SelectMemberActivity.class);
        row(picker, R.id.recycler_view, name).performClick();
        shadowOf(screen).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The plan screen opened from the Work tab, the month's plan read. */
    private static WorkPlanActivity plan(MainActivity main) throws Exception {
        tap(main, R.id.lay_work_plan);
        WorkPlanActivity plan = next(WorkPlanActivity.class);
        // The screen must show MONTH, the month it reads.
        assertTrue(Screens.showing(plan).contains(MONTH));
        return plan;
    }

    private static AddWorkPlanActivity edit(WorkPlanActivity plan) throws Exception {
        tap(plan, R.id.txt_edit);
        return next(AddWorkPlanActivity.class);
    }

    /** The edit screen, once the month's plan, none yet, has emptied its rows. */
    private static AddWorkPlanActivity newPlan(MainActivity main) throws Exception {
        // Rows added before the empty plan is read could be cleared by it, so the wait is for the
        // count to reach zero.
        AddWorkPlanActivity edit = edit(plan(main));
        RecyclerView members = edit.findViewById(R.id.recycler_view);
        Screens.waitFor("the month's plan", () -> members.getAdapter().getItemCount() == 0);
        return edit;
    }

    private static WorkPlanModel saved() throws Exception {
        // Reads the month's plan straight from the server by its date key, past the screens.
        return MemberFragmentTest.call(Network.remote().getWorkPlan(new HashMap<>(Map.of("date", MONTH))));
    }

    @Test
    public void aPlanMadeFromTheWorkTabIsShownAndEditedAgain() throws Exception {
        MainActivity main = signIn();
        MemberFragmentTest.addMember("张三", "13711110000", 30);
        AddWorkPlanActivity edit = newPlan(main);
        type(edit, R.id.edit_sale_price, "5000");
        type(edit, R.id.edit_target, "40");
        tap(edit, R.id.txt_new_plan);
        pickMember(edit, row(edit, R.id.recycler_view, "选择会员"), "张三");
        View member = row(edit, R.id.recycler_view, "张三");
        // With 5000 as the total sales target, this member's 3000 leaves 5000 - 3000 = 2000, which
        // the development sales field must show.
        put(member, R.id.edit_sale_target, "3000");
        put(member, R.id.edit_class_target, "30");
        put(member, R.id.edit_content, "续课");
        // what the members don't take is left to development
        assertEquals("2000", ((TextView) edit.findViewById(R.id.edit_development_sale)).getText().toString());

        tap(edit, R.id.txt_devel);
        View channel = row(edit, R.id.recycler_view_two, "选择来源方式");
        // The ways fill the screen's occupationAdapter; the channel's picker is tapped only once
        // it has entries, so the dialog has choices.
        Screens.waitFor("the ways", () -> edit.occupationAdapter.getItemCount() > 0);
        tap(channel, R.id.txt_select_way);
        View ways = Screens.latestDialog();
        RecyclerView choices = ways.findViewById(R.id.recycler_view);
        Screens.waitFor("the ways laid out", () -> Screens.texts(choices).contains("转介"));
        // Each laid-out choice showing 转介 is tapped, then the dialog affirmed, after which the
        // channel row shows 转介 in place of its prompt.
        for (int i = 0; i < choices.getChildCount(); i++) {
            if (Screens.texts(choices.getChildAt(i)).contains("转介")) tap(choices.getChildAt(i), R.id.txt_name);
        }
        tap(ways, R.id.txt_affirm);
        channel = row(edit, R.id.recycler_view_two, "转介");
        put(channel, R.id.edit_dev_sale, "2000");
        put(channel, R.id.edit_dev_num, "3");
        put(channel, R.id.edit_dev_inclass, "10");
        tap(edit, R.id.txt_save);
        Screens.waitForToast("添加成功");
        assertTrue(edit.isFinishing());

        // The month's plan as the plan screen shows it
        WorkPlanActivity plan = plan(main);
        row(plan, R.id.recycler_view, "张三");
        // Each figure typed on the edit screen, for the totals, the member row and the channel,
        // must show on the plan screen.
        assertTrue(Screens.showing(plan).containsAll(List.of("5000", "40", "3000", "30", "续课", "转介", "2000", "3", "10")));

        // The plan fills the form again; saving it replaces the month's plan
        AddWorkPlanActivity again = edit(plan);
        row(again, R.id.recycler_view, "张三");
        // Only the total sales changes; the member row comes back from the loaded plan.
        type(again, R.id.edit_sale_price, "6000");
        tap(again, R.id.txt_save);
        Screens.waitForToast("添加成功");
        // The server must hold one plan for the month with the new total 6000, a single member row
        // and that row's sales still 3000.
        WorkPlanModel saved = saved();
        assertEquals("6000", saved.getTotal_sale());
        assertEquals(1, saved.getList().size());
        assertEquals("3000", saved.getList().get(0).getWork_plan_user_sale());
    }

    @Test
    public void aPlanNeedsItsTotalsAndAMemberForEachRow() throws Exception {
        MainActivity main = signIn();
        AddWorkPlanActivity edit = newPlan(main);
        // An empty form is refused for its sales target first.
        tap(edit, R.id.txt_save);
        Screens.waitForToast("请输入销售目标额");
        type(edit, R.id.edit_sale_price, "5000");
        type(edit, R.id.edit_target, "40");
        // A blank member row with the totals filled is refused for having no member.
        tap(edit, R.id.txt_new_plan);
        tap(edit, R.id.txt_save);
        Screens.waitForToast("请选择会员");
        assertFalse(edit.isFinishing());
        // Neither refused save reached the server, so the month's plan has no member rows.
        assertTrue(saved().getList().isEmpty());
    }
}
