/*
 * Opens the recharge screen from the Mine tab, picks the second package and confirms payment. With
 * no WeChat client in the test environment, the app only toasts, and the points record then shows
 * zero points and no entries.
 */
package net.pelronix.unified.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import net.pelronix.unified.AppTest;
import net.pelronix.unified.MainActivity;
import net.pelronix.unified.R;
import net.pelronix.unified.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A points package goes to WeChat Pay, which is not here: the points stay as they were. */
@RunWith(RobolectricTestRunner.class)
public class RechargeActivityTest extends AppTest {

    @Test
    public void unpaidPurchaseLeavesThePointsRecordEmpty() throws Exception {
        MainActivity main = signIn();
        tap(main, R.id.action_contact);
        Screens.waitFor("the summary", () -> Screens.showing(main).contains("王教练"));
        tap(main, R.id.txt_recharge);
        RechargeActivity screen = next(RechargeActivity.class);
        Screens.waitFor("the packages", () -> Screens.showing(screen).contains("500积分"));
        assertTrue(Screens.showing(screen).contains("积分0分  总累计0分"));

        RecyclerView packages = screen.findViewById(R.id.recycler_view);
        // getChildAt(1) is the second laid-out row, checked to be the 500积分 package before it is
        // tapped.
        View second = packages.getChildAt(1);
        assertEquals("500积分", ((TextView) second.findViewById(R.id.txt_integral)).getText().toString());
        tap(second, R.id.lay_container);
        // Tapping the package shows a confirmation whose text is checked here before txt_affirm
        // confirms it.
        assertTrue(Screens.showing(screen).contains("50"));
        tap(Screens.latestDialog(), R.id.txt_affirm);
        Screens.waitForToast("请先安装微信客户端");

        tap(screen, R.id.txt_right);
        PointsRecordActivity record = next(PointsRecordActivity.class);
        // The record screen has no toast to wait for, so the test waits for its loading dialog to
        // close.
        Screens.waitFor("the record", () -> !ShadowDialog.getLatestDialog().isShowing());
        assertTrue(Screens.showing(record).contains("剩余积分0分，累计获得积分0分"));
        assertEquals(0, ((RecyclerView) record.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }
}
