/*
 * Checks the member card opened from the member tab, with openCard as the entry point the other
 * member screen tests use. One test waits for the card's loaded texts, then picks exercise
 * prescription cycles in two steps, first a cycle and then a week or the whole cycle, and reads
 * the label back. The other deletes the member on the server after its row is shown and expects
 * the card to refuse it.
 */
package net.pelronix.unified.activity.member;

import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import net.pelronix.unified.AppTest;
import net.pelronix.unified.MainActivity;
import net.pelronix.unified.R;
import net.pelronix.unified.Screens;
import net.pelronix.unified.frags.main.MemberFragmentTest;
import net.qiujuer.italker.factory.net.Network;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Tapping a member in the member tab opens the member's card. */
@RunWith(RobolectricTestRunner.class)
public class MemberInfoActivityTest extends AppTest {

    /** Taps the member's row in the member tab: the card that opens. */
    public static MemberInfoActivity openCard(MainActivity main, String name) throws Exception {
        tap(MemberFragmentTest.row(MemberFragmentTest.memberTab(main), name), R.id.lay_container);
        return next(MemberInfoActivity.class);
    }

    @Test
    public void showsTheMembersCard() throws Exception {
        MainActivity main = signIn();
        MemberFragmentTest.addMember("张三", "13711112222", 30);
        MemberInfoActivity card = openCard(main, "张三");
        // The whole window's texts are polled because the data loads after the screen opens; the
        // first line joins name, sex and age with four spaces.
        Screens.waitFor("the card", () -> Screens.texts(card.getWindow().getDecorView())
                .containsAll(List.of("张三    男    30周岁", "13711112222", "私教会员", "万达广场健身房")));
        // the card of a cycle picked
        tap(card, R.id.txt_exercise_prescription_cycle);
        // choose must act on the cycle dialog, so this waits until the latest dialog is an
        // AlertDialog.
        Screens.waitFor("the cycles", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        Screens.choose("第1周期");
        Screens.choose("第2周");
        TextView cycle = card.findViewById(R.id.txt_exercise_prescription_cycle);
        Screens.waitFor("the cycle's card", () -> cycle.getText().toString().equals("运动处方-第1周期-第2周"));
        tap(card, R.id.txt_exercise_prescription_cycle);
        Screens.choose("第1周期");
        Screens.choose("整个周期");
        Screens.waitFor("the whole cycle's card", () -> cycle.getText().toString().equals("运动处方-第1周期-整个周期"));
    }

    @Test
    public void aMemberDeletedMeanwhileIsRefused() throws Exception {
        MainActivity main = signIn();
        MemberFragmentTest.addMember("张三", "13711112222", 30);
        View row = MemberFragmentTest.row(MemberFragmentTest.memberTab(main), "张三");
        // type "1" deletes the member; the statistics test shows a member deleted this way among
        // the deleted ones.
        MemberFragmentTest.call(Network.remote().editUser(new HashMap<>(Map.of("user_id", MemberFragmentTest.idOf("张三"), "type", "1"))));
        tap(row, R.id.lay_container);
        MemberInfoActivity card = next(MemberInfoActivity.class);
        Screens.waitForToast("会员不存在");
        // No text contains 周岁, so the age line was never filled.
        assertTrue(Screens.texts(card.getWindow().getDecorView()).stream().noneMatch(t -> t.contains("周岁")));
    }
}
