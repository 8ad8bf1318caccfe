/*
 * Drives the class screen (InClassActivity) under Robolectric and supplies shared steps that other
 * screen tests reuse. memberAndLibrary and buyClasses set up server data: a member, a course
 * library published by another coach, and classes on the member's balance. pick and pickFor drive
 * the library picker. classWith builds a routine class from a member's card, and give starts and
 * ends it. row, actions and text read what is laid out on the screen. The tests cover three cases:
 * deleting rows after reordering, charging and reopening a saved class, and refusing a class type
 * without a member or without classes left.
 */
package net.pelronix.unified.activity.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.pelronix.unified.AppTest;
import net.pelronix.unified.MainActivity;
import net.pelronix.unified.R;
import net.pelronix.unified.Screens;
import net.pelronix.unified.activity.member.HistoryListActivity;
import net.pelronix.unified.activity.member.MemberInfoActivityTest;
import net.pelronix.unified.activity.member.MemberMaintainActivity;
import net.pelronix.unified.activity.member.MemberStatisticsActivityTest;
import net.pelronix.unified.activity.member.RechargeConsumptionActivity;
import net.pelronix.unified.activity.member.RechargeConsumptionActivityTest;
import net.pelronix.unified.activity.mine.LearningCenterTest;
import net.pelronix.unified.frags.main.MemberFragmentTest;
import net.pelronix.unified.server.StubServer;
import net.qiujuer.italker.factory.model.req.RechargeConsumptionReqModel;
import net.qiujuer.italker.utils.CustomItemTouchCallback;
import net.qiujuer.italker.utils.ItemTouchStatus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/** Give a class from a member's card: course, actions, health check; charged to the member, reopened from the history. */
@RunWith(RobolectricTestRunner.class)
public class InClassActivityTest extends AppTest {

    /** 张三, and another coach's library open to all: the actions 深蹲 and 俯卧撑, the course 燃脂团课 of 深蹲 and a note (as AddCourseLibraryActivity adds them). */
    public static void memberAndLibrary(StubServer server) throws Exception {
        // The member is added first, and the entries below are created under the other coach's
        // account.
        MemberFragmentTest.addMember("张三", "13711112222", 30);
        String other = LearningCenterTest.otherCoach(server, "李教练");
        String squat = SportsLibraryActivityTest.addEntry(other, "深蹲", "0");
        SportsLibraryActivityTest.addEntry(other, "俯卧撑", "0");
        // Gson parses this leniently, so unquoted keys and single quotes are accepted. The course
        // template holds an add_action step pointing at 深蹲's id and a text note 要点. The note is
        // why session action lists read 深蹲, 要点.
        JsonObject action = JsonParser.parseString("{is_type: '2', sub: [{type: 'add_action', title: '深蹲', value: [{value: '" + squat + "'}]}, {type: 'text', title: '要点', value: [{value: '收紧核心'}]}]}").getAsJsonObject();
        // tool_id ties the template to the course entry 燃脂团课, which is created here.
        action.addProperty("tool_id", SportsLibraryActivityTest.addEntry(other, 60, "燃脂团课", "0", null));
        // The server answers code 1 when the template is stored; any other value fails setup here
        // rather than later in a screen.
        assertEquals(1, SportsLibraryActivityTest.post(other, "index/addModeData", null, action).get("code").getAsInt());
    }

    /** Ten routine classes bought for the member, as the recharge screen sends them. */
    public static void buyClasses(String member) throws IOException {
        RechargeConsumptionReqModel.DataBean classes = new RechargeConsumptionReqModel.DataBean();
        // Type 1 is the kind the recharge screen later reports as 常规课.
        classes.setType(1);
        classes.setNum("10");
        classes.setGive_num("0");
        // The end date is six months after today, so the bought classes are unexpired on any run
        // date.
        classes.setEnd_time(LocalDate.now().plusMonths(6).toString());
        RechargeConsumptionActivityTest.buy(member, classes);
    }

    /** Checks these entries in the library that opened as a picker, and confirms. */
    static void pick(SportsLibraryActivity library, String... names) {
        RecyclerView list = library.findViewById(R.id.recycler_view_three);
        for (String name : names) {
            // The row may not be drawn yet, so this waits until row finds it; row returns null
            // until then.
            Screens.waitFor(name, () -> row(list, name) != null);
            tap(row(list, name), R.id.checkbox);
            // The condition is always true; by its label, the pass lets the list redraw after the
            // check before the next name is searched.
            Screens.waitFor("the list redrawn", () -> true);
        }
        // The confirm button hands the checked entries back and closes the picker.
        tap(library, R.id.txt_right);
        assertTrue(library.isFinishing());
    }

    /** The picker the screen opened for a result: these entries checked there and handed back. */
    static void pickFor(Activity screen, String... names) throws Exception {
        // This takes the latest request the screen started for a result, so the caller must have
        // just tapped the field that opens the picker.
        ShadowActivity.IntentForResult asked = shadowOf(screen).getNextStartedActivityForResult();
        SportsLibraryActivity library = (SportsLibraryActivity) open(asked.intent);
        pick(library, names);
        // The picker's result is delivered to the screen, and the screen is settled before its
        // fields are read.
        shadowOf(screen).receiveResult(asked.intent, shadowOf(library).getResultCode(), shadowOf(library).getResultIntent());
        settle();
    }

    /**
     * Only the children that are laid out are searched, not every adapter item. The first row
     * whose texts contain the string wins, so 深蹲 would also match a row holding "深蹲 " with its
     * description.
     */
    private static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Screens.texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        return null;
    }

    /** The actions the class lists, top down. */
    static List<String> actions(Activity screen) {
        // Like row, this reads only the laid-out rows, in child order from the top.
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Each row must hold a txt_name TextView, or the cast or lookup fails.
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.txt_name)).getText().toString());
        }
        return names;
    }

    /**
     * Throws if the id is missing on the screen or is not a TextView.
     */
    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** From the member's card: a routine class of the course 燃脂团课 with these actions. */
    public static InClassActivity classWith(MainActivity main, String member, String... actions) throws Exception {
        // The card's class button opens the screen with the member already chosen.
        tap(MemberInfoActivityTest.openCard(main, member), R.id.txt_in_class);
        InClassActivity screen = next(InClassActivity.class);
        settle();
        tap(screen, R.id.txt_class_library);
        // The course library is reached as an ordinary next activity here, not through pickFor.
        // The test then returns to the class screen.
        pick(next(SportsLibraryActivity.class), "燃脂团课");
        backTo(screen);
        settle();
        // rb1 selects the routine class type, which needs classes on the balance. The tests later
        // check it stays checked and saves as classType 1.
        tap(screen, R.id.rb1);
        settle();
        // The add-action button starts the picker for a result, which pickFor answers with the
        // given actions.
        tap(screen, R.id.txt_add_action_two);
        pickFor(screen, actions);
        return screen;
    }

    /** The class started, on to the last action, ended: saved; the end confirmed. The action the class showed last. */
    public static String give(InClassActivity screen) {
        // Starting opens a dialog. Its affirm button starts the class, next moves on to the
        // following action, and a second affirm ends the class.
        tap(screen, R.id.txt_start_class);
        View dialog = Screens.latestDialog();
        tap(dialog, R.id.txt_affirm);
        tap(dialog, R.id.txt_next);
        tap(dialog, R.id.txt_affirm);
        settle();
        // Ending brings up a new dialog that confirms the end; it must be fetched again, because
        // the first dialog reference is stale for it.
        tap(Screens.latestDialog(), R.id.txt_affirm);
        // The name is read from the first dialog after the moves. For the course's 深蹲 this is "深蹲
        // ": the name and description, with an empty description.
        return ((TextView) dialog.findViewById(R.id.txt_sport_name)).getText().toString();
    }

    /** The screen's touch callback, called as ItemTouchHelper calls it when a row is dragged or swiped. */
    private static ItemTouchHelper.Callback touch(RecyclerView list) {
        // The adapter must implement ItemTouchStatus, or the cast fails. The callback is called
        // directly, with no ItemTouchHelper attached.
        return new CustomItemTouchCallback((ItemTouchStatus) list.getAdapter());
    }

    @Test
    public void eachRowDeletesItsOwnActionAfterADragASwipeOrAnotherDelete() throws Exception {
        MainActivity main = signIn();
        memberAndLibrary(server);
        InClassActivity screen = classWith(main, "张三", "俯卧撑");
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // 俯卧撑 dragged above 深蹲, then deleted
        touch(list).onMove(list, list.findViewHolderForAdapterPosition(1), list.findViewHolderForAdapterPosition(0));
        wait(1);
        assertEquals(List.of("俯卧撑", "深蹲"), actions(screen));
        // After the reorder, the delete button on 俯卧撑's row must remove 俯卧撑 and not the action
        // that first held that position.
        tap(row(list, "俯卧撑"), R.id.im_reduce);
        Screens.waitForToast("删除成功");
        Screens.waitFor("the other action", () -> actions(screen).equals(List.of("深蹲")));

        tap(screen, R.id.txt_add_action_two);
        pickFor(screen, "俯卧撑");
        // 深蹲 swiped away, then 俯卧撑 deleted
        touch(list).onSwiped(list.findViewHolderForAdapterPosition(0), ItemTouchHelper.END);
        wait(1);
        assertEquals(List.of("俯卧撑"), actions(screen));
        tap(row(list, "俯卧撑"), R.id.im_reduce);
        Screens.waitForToast("删除成功");
        Screens.waitFor("no action", () -> actions(screen).isEmpty());

        // two deletes tapped before the first reply
        tap(screen, R.id.txt_add_action_two);
        pickFor(screen, "深蹲", "俯卧撑");
        // Both clicks are made before settle, so the second delete is sent before the first reply
        // arrives. Each row must still remove its own action.
        row(list, "深蹲").findViewById(R.id.im_reduce).performClick();
        row(list, "俯卧撑").findViewById(R.id.im_reduce).performClick();
        settle();
        Screens.waitFor("no action", () -> actions(screen).isEmpty());
    }

    @Test
    public void aClassIsChargedToTheMemberAndReopensFromTheHistory() throws Exception {
        MainActivity main = signIn();
        memberAndLibrary(server);
        buyClasses("张三");
        InClassActivity screen = classWith(main, "张三", "俯卧撑");
        // With classes bought, the cycle label starts at the first cycle and its first session.
        assertEquals(List.of("燃脂团课", "第1周期·第1次"), List.of(text(screen, R.id.txt_class_library),
                text(screen, R.id.txt_exercise_prescription_cycle)));
        assertTrue(((RadioButton) screen.findViewById(R.id.rb1)).isChecked());
        // Removing the added action leaves only the action that comes from the course's template.
        tap(row(screen.findViewById(R.id.recycler_view), "俯卧撑"), R.id.im_reduce);
        Screens.waitForToast("删除成功");
        Screens.waitFor("the course's action", () -> actions(screen).equals(List.of("深蹲")));

        // the health check: an item picked from the list, and its value
        RecyclerView health = screen.findViewById(R.id.recycler_view_healthy);
        // The first health row's data field opens a dialog listing health items.
        tap(health.getChildAt(0), R.id.txt_healthy_data);
        // The dialog may show before its list is filled, so both the list and the 疲劳 row are
        // waited for.
        Screens.waitFor("the health items", () -> Screens.latestDialog().findViewById(R.id.recycler_view) != null
                && row(Screens.latestDialog().findViewById(R.id.recycler_view), "疲劳") != null);
        tap(row(Screens.latestDialog().findViewById(R.id.recycler_view), "疲劳"), R.id.txt_name);
        tap(Screens.latestDialog(), R.id.txt_affirm);
        Screens.waitFor("the health item", () -> row(health, "疲劳") != null);
        ((EditText) row(health, "疲劳").findViewById(R.id.edit_healthy_data)).setText("睡眠不足");

        // started, on to the last action (the course's, by its name and description; its note is no step), ended: saved
        assertEquals("深蹲 ", give(screen));
        assertEquals(1, server.classes.sessions.size());
        // classType 1 matches the routine type chosen with rb1.
        assertEquals(1, server.classes.sessions.get(0).classType);
        tap(screen, R.id.im_back);

        // the class taken off the member's balance
        tap(MemberInfoActivityTest.openCard(main, "张三"), R.id.txt_recharge);
        RechargeConsumptionActivity balance = next(RechargeConsumptionActivity.class);
        // One class was charged: ten bought, so nine are left in the balance field.
        Screens.waitFor("the class charged", () -> Screens.showing(balance).contains("上课消耗常规课1节"));
        assertEquals("9", text(balance, R.id.edit_price_two));

        tap(MemberInfoActivityTest.openCard(main, "张三"), R.id.txt_maintain);
        tap(next(MemberMaintainActivity.class), R.id.txt_lsjl);
        HistoryListActivity history = next(HistoryListActivity.class);
        tap(history, R.id.txt_sale);
        MemberStatisticsActivityTest.choose("上课/康复服务");
        Screens.waitFor("the class in the history", () -> row(history.findViewById(R.id.recycler_view), "燃脂团课") != null);
        tap(row(history.findViewById(R.id.recycler_view), "燃脂团课"), R.id.lay_container);
        InClassActivity reopened = next(InClassActivity.class);
        Screens.waitFor("the saved class", () -> actions(reopened).equals(List.of("深蹲")));
        assertEquals("燃脂团课", text(reopened, R.id.txt_class_library));
        assertTrue(((RadioButton) reopened.findViewById(R.id.rb1)).isChecked());
        // A reopened saved class shows its content but hides the start button.
        assertFalse(reopened.findViewById(R.id.txt_start_class).isShown());
    }

    @Test
    public void aClassTypeNeedsAMemberWithClassesLeft() throws Exception {
        MainActivity main = signIn();
        memberAndLibrary(server);
        tap(main, R.id.txt_in_class);
        InClassActivity screen = next(InClassActivity.class);
        settle();
        tap(screen, R.id.rb2);
        // Without a member, the type change is refused at once with a toast, no server call being
        // awaited.
        assertEquals("请先选择会员", ShadowToast.getTextOfLatestToast());
        tap(screen, R.id.im_back);

        tap(MemberInfoActivityTest.openCard(main, "张三"), R.id.txt_in_class);
        InClassActivity forMember = next(InClassActivity.class);
        settle();
        tap(forMember, R.id.rb2);
        // 张三 bought no classes in this test, so the balance check refuses the type and rb2 stays
        // unchecked.
        Screens.waitForToast("余额不足,请充值");
        assertFalse(((RadioButton) forMember.findViewById(R.id.rb2)).isChecked());
    }
}
