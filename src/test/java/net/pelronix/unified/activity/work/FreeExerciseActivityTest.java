/*
 * Drives the free-exercise screen under Robolectric along two routes into it. In the first, it
 * comes from a member's maintenance screen with the member already set. In the second, it comes
 * from a new work item, where a member must be picked before saving. pickCourse serves both
 * routes: it answers the course field's picker request with 燃脂团课 through
 * InClassActivityTest.pickFor. The first test follows two saves into the member's history under
 * "自由锻练" and reopens one of them. The second checks that a save without a member is refused before
 * anything reaches the server, and that the picked course comes back to the work item.
 */
package net.pelronix.unified.activity.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.recyclerview.widget.RecyclerView;

import net.pelronix.unified.AppTest;
import net.pelronix.unified.MainActivity;
import net.pelronix.unified.R;
import net.pelronix.unified.Screens;
import net.pelronix.unified.activity.member.HistoryListActivity;
import net.pelronix.unified.activity.member.MemberInfoActivityTest;
import net.pelronix.unified.activity.member.MemberMaintainActivity;
import net.pelronix.unified.activity.member.MemberStatisticsActivityTest;
import net.pelronix.unified.activity.welcome.SelectMemberActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Record a free exercise or a private class for a member: course, actions, notes, saved into the member's history. */
@RunWith(RobolectricTestRunner.class)
public class FreeExerciseActivityTest extends AppTest {

    /** The course 燃脂团课 picked in the course library. */
    public static void pickCourse(FreeExerciseActivity screen) throws Exception {
        // The tap has to come first: it starts the picker for a result, and pickFor then takes
        // that pending request.
        tap(screen, R.id.txt_select_class);
        InClassActivityTest.pickFor(screen, "燃脂团课");
        // The field shows the course name only once the picker's result has been received by the
        // screen.
        assertEquals("燃脂团课", InClassActivityTest.text(screen, R.id.txt_select_class));
    }

    @Test
    public void aFreeExerciseIsKeptInTheMembersHistory() throws Exception {
        MainActivity main = signIn();
        // The member card and the course library both read from the server, so they are set up
        // before any card is opened.
        InClassActivityTest.memberAndLibrary(server);
        tap(MemberInfoActivityTest.openCard(main, "张三"), R.id.txt_maintain);
        MemberMaintainActivity maintain = next(MemberMaintainActivity.class);
        settle();
        tap(maintain, R.id.txt_zydl);
        FreeExerciseActivity screen = next(FreeExerciseActivity.class);
        settle();
        // Opened from the maintenance screen, the session already carries the member whose card it
        // came from.
        assertEquals("张三", InClassActivityTest.text(screen, R.id.txt_select_member));
        pickCourse(screen);
        tap(screen, R.id.iv_add);
        InClassActivityTest.pickFor(screen, "俯卧撑");
        // the course's note is listed too, to be written in for this session
        assertEquals(List.of("深蹲", "要点", "俯卧撑"), InClassActivityTest.actions(screen));
        // This text is the one read back from the reopened session at the end of the test.
        WorkPlanActivityTest.put(WorkPlanActivityTest.row(screen, R.id.recycler_view, "要点"), R.id.edit_content, "膝盖对准脚尖");
        tap(screen, R.id.txt_save);
        Screens.waitForToast("成功");
        // A successful save also closes the screen.
        assertTrue(screen.isFinishing());
        // a private class of the course too, recorded from the maintenance: listed under 自由锻练 as well
        tap(maintain, R.id.txt_sjk);
        FreeExerciseActivity lesson = next(FreeExerciseActivity.class);
        pickCourse(lesson);
        tap(lesson, R.id.txt_save);
        // This waits on the screen finishing rather than on a toast.
        Screens.waitFor("the private class saved", lesson::isFinishing);

        tap(maintain, R.id.txt_lsjl);
        HistoryListActivity history = next(HistoryListActivity.class);
        tap(history, R.id.txt_sale);
        MemberStatisticsActivityTest.choose("自由锻练");
        RecyclerView rows = history.findViewById(R.id.recycler_view);
        // Both saves must be listed, and the course name must be drawn in them, before a row is
        // opened.
        Screens.waitFor("the private class and the free exercise", () -> rows.getChildCount() == 2 && Screens.texts(rows).contains("燃脂团课"));
        // The second row reopens with the note text typed in the first save, so it holds the free
        // exercise, shown in InClassActivity.
        tap(rows.getChildAt(1), R.id.lay_container);
        InClassActivity reopened = next(InClassActivity.class);
        Screens.waitFor("the saved session", () -> InClassActivityTest.actions(reopened).equals(List.of("深蹲", "要点", "俯卧撑")));
        assertEquals("膝盖对准脚尖", TestEvaluationActivityTest.answer(reopened, "要点"));
    }

    @Test
    public void aPrivateClassFromANewWorkItemNeedsAMemberAndFillsInTheCourse() throws Exception {
        MainActivity main = signIn();
        InClassActivityTest.memberAndLibrary(server);
        tap(main, R.id.txt_add_word);
        AddWorkActivity work = next(AddWorkActivity.class);
        tap(work, R.id.txt_curriculum);
        FreeExerciseActivity screen = next(FreeExerciseActivity.class);
        pickCourse(screen);
        tap(screen, R.id.txt_save);
        // The toast is read at once and the session list is still empty, so the refusal happens
        // before any request is sent.
        assertEquals("请选择会员", ShadowToast.getTextOfLatestToast());
        assertTrue(server.classes.sessions.isEmpty());

        tap(screen, R.id.txt_select_member);
        // Tapping the member field starts SelectMemberActivity for a result; that request is taken
        // here and opened by hand.
        ShadowActivity.IntentForResult asked = shadowOf(screen).getNextStartedActivityForResult();
        SelectMemberActivity members = (SelectMemberActivity) open(asked.intent);
        RecyclerView list = members.findViewById(R.id.recycler_view);
        // 张三 is the only member, so the picker lists exactly one row.
        Screens.waitFor("the members", () -> list.getChildCount() == 1);
        list.getChildAt(0).performClick();
        // The picker's result code and intent are handed back to the screen as a finished
        // activity's result would be.
        shadowOf(screen).receiveResult(asked.intent, shadowOf(members).getResultCode(), shadowOf(members).getResultIntent());
        settle();
        tap(screen, R.id.txt_save);
        Screens.waitForToast("成功");
        backTo(work);
        assertEquals("燃脂团课", InClassActivityTest.text(work, R.id.txt_curriculum));
        // A session saved from a new work item's course field is stored with kind "1".
        assertEquals("1", server.classes.sessions.get(0).kind);
    }
}
