/*
 * Drives the settings screen of a signed-in coach through the UI and checks both the screen and
 * the test server afterwards. openSettings walks from the main screen to the settings screen and
 * is also reused by other tests; each test here starts from signIn. One test changes three
 * settings and restarts the app to see them read back, one logs out, and one deletes the account
 * and then finds its phone refused at login.
 */
package net.pelronix.unified.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import net.pelronix.unified.AppTest;
import net.pelronix.unified.MainActivity;
import net.pelronix.unified.R;
import net.pelronix.unified.Screens;
import net.pelronix.unified.activity.welcome.AccountActivity;
import net.qiujuer.italker.factory.persistence.Account;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Settings are stored and come back; logging out and deleting the account end the session. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest extends AppTest {

    /** From the main screen: the Mine tab, once its summary is in, then its settings row. */
    static SettingActivity openSettings(MainActivity main) throws Exception {
        tap(main, R.id.action_contact);
        // The wait on the coach's name holds back the tap on the settings row until the Mine
        // summary has been shown.
        Screens.waitFor("the summary", () -> Screens.showing(main).contains("王教练"));
        tap(main, R.id.txt_setting);
        return next(SettingActivity.class);
    }

    private static boolean checked(SettingActivity screen, int id) {
        return ((CompoundButton) screen.findViewById(id)).isChecked();
    }

    @Test
    public void settingsAreStoredAndShownOnTheNextStart() throws Exception {
        SettingActivity screen = openSettings(signIn());
        // The starting state, which the checks after the restart are compared against: the message
        // switch on and rb1 chosen.
        assertTrue(checked(screen, R.id.switch_message));
        assertTrue(checked(screen, R.id.rb1));

        tap(screen, R.id.switch_message);
        Screens.waitForToast("修改成功");
        tap(screen, R.id.rb2);
        Screens.waitForToast("修改成功");
        EditText discount = screen.findViewById(R.id.txt_discount);
        discount.setText("15");
        // Clears the toasts already recorded, because they carry the same text as the one awaited
        // next.
        ShadowToast.reset();
        discount.onEditorAction(EditorInfo.IME_ACTION_DONE);
        Screens.waitForToast("修改成功");

        // Relaunching and waiting two seconds brings the app back to the main screen, so the
        // settings must be read again from storage: the message switch now off, rb2 chosen and the
        // discount kept as 15.
        launch();
        wait(2);
        screen = openSettings(next(MainActivity.class));
        assertFalse(checked(screen, R.id.switch_message));
        assertTrue(checked(screen, R.id.switch_comment));
        assertTrue(checked(screen, R.id.rb2));
        assertEquals("15", ((EditText) screen.findViewById(R.id.txt_discount)).getText().toString());
    }

    @Test
    public void logOutGoesBackToLogin() throws Exception {
        SettingActivity screen = openSettings(signIn());
        tap(screen, R.id.txt_quit);
        // Logging out clears the login state at once, finishes the settings screen and opens the
        // account screen.
        assertFalse(Account.isLogin());
        assertTrue(screen.isFinishing());
        next(AccountActivity.class);
    }

    @Test
    public void deletedAccountLogsInNoMore() throws Exception {
        SettingActivity screen = openSettings(signIn());
        tap(screen, R.id.txt_zhu);
        // The delete row only asks for confirmation in a dialog; the dialog's confirm button is
        // what sends the request.
        tap(Screens.latestDialog(), R.id.txt_affirm);
        Screens.waitForToast("注销成功");
        assertFalse(Account.isLogin());
        // After the delete the server holds no coach under this phone, so the same phone and
        // password at login get the "该手机号未注册" toast.
        assertNull(server.accounts.coach("13900139000"));

        FragmentActivity login = next(AccountActivity.class);
        type(login, R.id.edit_phone, "13900139000");
        type(login, R.id.edit_password, "secret");
        tap(login, R.id.btn_submit);
        Screens.waitForToast("该手机号未注册");
    }
}
