/*
 * Drives the launch screen under Robolectric through its privacy-consent dialog. The first test
 * accepts consent and checks four things: consent is stored as 1, the account screen follows, the
 * welcome screen finishes, and the push library reports itself initialised. It then relaunches to
 * show that stored consent suppresses the dialog. The second test declines; it expects consent to
 * stay 0 and no screen to start. The third opens each agreement link in turn and leaves consent
 * unset. Consent lives in Account, so each test's outcome rests on that stored value.
 */
package net.pelronix.unified.activity.welcome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import java.lang.reflect.Field;

import net.pelronix.unified.AppTest;
import net.pelronix.unified.R;
import net.pelronix.unified.Screens;
import net.pelronix.unified.activity.WebActivity;
import net.qiujuer.italker.factory.persistence.Account;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The start and its privacy consent; reading an agreement from it. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest extends AppTest {

    @Test
    public void consentThenLoginAndASecondLaunchSkipsTheDialog() throws Exception {
        Activity welcome = launch();
        assertTrue(welcome instanceof WelcomeActivity);
        String text = String.join("\n", Screens.showing(welcome));
        // The consent text must name all three agreements.
        assertTrue(text, text.contains("《注册协议》《隐私协议》《免责声明》"));

        tap(Screens.latestDialog(), R.id.btn_enter);
        assertEquals(1, Account.getPrivacy());
        wait(2);
        next(AccountActivity.class);
        assertTrue(welcome.isFinishing());
        assertTrue(pushInitialised());

        // Clears the recorded latest dialog so the null check below sees only what the second
        // launch shows, not the first launch's dialog.
        ShadowDialog.reset();
        launch();
        // With consent stored as 1, the relaunch must skip the dialog and go straight on after the
        // delay.
        assertNull(ShadowDialog.getLatestDialog());
        wait(2);
        next(AccountActivity.class);
    }

    @Test
    public void exitClosesTheApp() throws Exception {
        Activity welcome = launch();
        tap(Screens.latestDialog(), R.id.btn_exit);
        assertTrue(welcome.isFinishing());
        assertEquals(0, Account.getPrivacy());
        wait(2);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void theLinksOpenTheirAgreements() throws Exception {
        launch();
        TextView content = Screens.latestDialog().findViewById(R.id.tv_content);
        String[][] links = {{"《注册协议》", "注册协议："}, {"《隐私协议》", "隐私协议："}, {"《免责声明》", "免责声明："}};
        for (String[] link : links) {
            Screens.tapLink(content, link[0]);
            Activity web = next(WebActivity.class);
            WebView page = web.findViewById(R.id.webView);
            Screens.waitFor(link[0], () -> {
                // Before the page loads anything the shadow returns null, so it is read as empty
                // and polling continues.
                String html = shadowOf(page).getLastLoadDataWithBaseURL() == null ? ""
                        : shadowOf(page).getLastLoadDataWithBaseURL().data;
                return html.contains(link[1]);
            });
        }
        // Reading the agreements must not count as consent.
        assertFalse(Account.getPrivacy() == 1);
    }

    private static boolean pushInitialised() throws Exception {
        // The flag is a private static field, so it is read by reflection with a null receiver; if
        // the library renames it, this throws NoSuchFieldException.
        Field initialized = JPushInterface.class.getDeclaredField("initialized");
        initialized.setAccessible(true);
        return initialized.getBoolean(null);
    }
}
