/*
 * Opens the entry screen directly through HistoryDetailsActivity.show with a body test's id,
 * twice. The first time the entry exists and must load without any toast; the second time it has
 * been deleted on the server and the screen must report the missing record. Both times the member
 * list must still hold only 张三.
 */
package net.pelronix.unified.activity.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import net.pelronix.unified.AppTest;
import net.pelronix.unified.MainActivity;
import net.pelronix.unified.Screens;
import net.pelronix.unified.frags.main.MemberFragmentTest;
import net.qiujuer.italker.factory.net.Network;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One history entry, opened as its show(...) builds it (nothing in the app opens it): it reads
 * the entry and adds no member.
 */
@RunWith(RobolectricTestRunner.class)
public class HistoryDetailsActivityTest extends AppTest {

    private static void open(MainActivity main, int historyId) throws Exception {
        // Cleared so the null check below sees only toasts raised by this open.
        ShadowToast.reset();
        HistoryDetailsActivity.show(main, String.valueOf(historyId));
        next(HistoryDetailsActivity.class);
    }

    @Test
    public void readsTheEntryAndAddsNoMember() throws Exception {
        MainActivity main = signIn();
        MemberFragmentTest.addMember("张三", "13711112222", 30);
        int entry = ExerciseTraceActivityTest.bodyTest("张三", "70");
        open(main, entry);
        // The loading dialog closing is taken as the end of the read.
        Screens.waitFor("the entry read", () -> !ShadowDialog.getLatestDialog().isShowing());
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("张三"), MemberFragmentTest.listed());

        // Same deletion call as the trace test, keyed by the entry's id.
        MemberFragmentTest.call(Network.remote().delModelPic(new HashMap<>(Map.of("user_id", entry, "type", "1"))));
        open(main, entry);
        Screens.waitForToast("记录不存在");
        assertEquals(List.of("张三"), MemberFragmentTest.listed());
    }
}
