/*
 * Signs in, gives the coach's account a profile on the test server, opens the Mine tab and checks
 * that the summary shows the name, the occupation and 待审核, then checks that tapping the partner
 * entry starts MyPartnerActivity.
 */
package net.pelronix.unified.frags.main;

import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;

import net.pelronix.unified.AppTest;
import net.pelronix.unified.MainActivity;
import net.pelronix.unified.R;
import net.pelronix.unified.Screens;
import net.pelronix.unified.activity.mine.MyPartnerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The Mine tab shows the coach's summary from the server, and its menu opens the screens. */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest extends AppTest {

    @Test
    public void mineTabShowsTheCoachAndOpensItsMenu() throws Exception {
        MainActivity main = signIn();
        JsonObject profile = new JsonObject();
        profile.addProperty("user_name", "王教练");
        profile.addProperty("occupation", "私人教练");
        // The profile is set before the tab is opened, so the summary the tab asks for carries
        // these two values.
        server.accounts.coach("13900139000").profile = profile;

        tap(main, R.id.action_contact);
        // The reply arrives later, so the test waits until the occupation shows before any
        // assertion reads the screen.
        Screens.waitFor("the summary", () -> Screens.showing(main).contains("私人教练"));
        List<String> shown = Screens.showing(main);
        assertTrue(shown.toString(), shown.contains("王教练"));
        // 待审核 is not among the fields set above.
        assertTrue(shown.toString(), shown.contains("待审核"));

        tap(main, R.id.txt_partner);
        next(MyPartnerActivity.class);
    }
}
