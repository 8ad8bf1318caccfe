/*
 * Exercises the signed-in main screen. Its bottom navigation switches between the work, member and
 * mine tabs, showing one at a time. Its arc menu opens a mask, hides the navigation and starts one
 * of three add screens. A tab counts as shown when the fragment tagged with its class name is
 * visible. Leaving takes two back presses; the first only shows a toast.
 */
package net.pelronix.unified.frags.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import net.pelronix.unified.AppTest;
import net.pelronix.unified.MainActivity;
import net.pelronix.unified.R;
import net.pelronix.unified.Screens;
import net.pelronix.unified.activity.mine.AddPartnerActivity;
import net.pelronix.unified.activity.work.AddWorkActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The main screen: its three tabs and the arc menu's quick adds. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest extends AppTest {

    private static boolean shows(FragmentActivity activity, Class<? extends Fragment> tab) {
        // Fragments are tagged with their class name, so a tab that was never opened has no
        // fragment and counts as not shown.
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(tab.getName());
        return fragment != null && fragment.isVisible();
    }

    private static void click(View view) {
        // Only a visible view may be clicked, so a hidden arc item fails the test here instead of
        // being clicked anyway.
        assertEquals(View.VISIBLE, view.getVisibility());
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the arc menu and taps its item at this place (0 add work, 1 add member, 2 add partner). */
    private static void quickAdd(MainActivity main, int item) {
        ViewGroup arc = main.findViewById(R.id.arc_menu);
        // The arc menu's first child is the button that opens it; the items follow it, which is
        // why an item sits at index item + 1.
        click(arc.getChildAt(0));
        assertEquals(View.VISIBLE, main.findViewById(R.id.mask_view).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.navigation).getVisibility());
        click(arc.getChildAt(1 + item));
        // Tapping an item closes the menu, and the navigation shows again.
        assertEquals(View.VISIBLE, main.findViewById(R.id.navigation).getVisibility());
    }

    @Test
    public void tabsSwitchAndTheArcMenuOpensTheQuickAdds() throws Exception {
        MainActivity main = signIn();
        assertTrue(shows(main, WorkFragment.class));
        tap(main, R.id.action_group);
        assertTrue(shows(main, MemberFragment.class));
        assertFalse(shows(main, WorkFragment.class));
        tap(main, R.id.action_contact);
        assertTrue(shows(main, MineFragment.class));
        tap(main, R.id.action_home);
        assertTrue(shows(main, WorkFragment.class));
        assertFalse(shows(main, MineFragment.class));

        quickAdd(main, 0);
        next(AddWorkActivity.class);
        quickAdd(main, 1);
        // Items 1 and 2 open the same add screen; only the member add shows the member prompt
        // text.
        assertTrue(Screens.showing(next(AddPartnerActivity.class)).contains("让会员用微信扫描二维码即可添加，自动关注示例健身小程序"));
        quickAdd(main, 2);
        assertFalse(Screens.showing(next(AddPartnerActivity.class)).contains("让会员用微信扫描二维码即可添加，自动关注示例健身小程序"));
    }

    @Test
    public void onlyASecondBackWithinTwoSecondsLeaves() throws Exception {
        MainActivity main = signIn();
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // The second press comes straight after the first, well within two seconds, so it finishes
        // the screen.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }
}
