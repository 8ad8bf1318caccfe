/*
 * Runs the account flows against the test server: logging in, registering with an SMS code and
 * resetting the password, each started from the login screen. The code the server sent is read
 * back from its account records by event and phone, and a wrong code is derived from it. Logging
 * out clears the saved token and reloads the account. A coach with no user name on the server
 * lands on the profile screen after login; once the name is set, login leads to the main screen.
 */
package net.pelronix.unified.frags.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import androidx.fragment.app.FragmentActivity;

import net.pelronix.unified.AppTest;
import net.pelronix.unified.MainActivity;
import net.pelronix.unified.R;
import net.pelronix.unified.Screens;
import net.pelronix.unified.activity.welcome.PerfectInformationActivity;
import net.qiujuer.italker.factory.persistence.Account;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Log in, register with an SMS code, reset the password, each from the start. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest extends AppTest {
    private static final String PHONE = "13800138000";

    /** On the register (or reset) screen: asks for a code, then sends it with the password. */
    private void submit(FragmentActivity screen, String password, boolean rightCode, String event) {
        type(screen, R.id.edit_phone, PHONE);
        // The phone is typed before the code is asked for, and the toast confirms that the server
        // recorded a code before it is read back.
        tap(screen, R.id.btn_code);
        Screens.waitForToast("验证码已发送到你手机了");
        String code = server.accounts.lastCode(event, PHONE);
        // A wrong code is derived from the right one, so 1234 becomes 8766.
        type(screen, R.id.edit_code, rightCode ? code : String.valueOf(10000 - Integer.parseInt(code)));
        type(screen, R.id.edit_password, password);
        tap(screen, R.id.radio);
        tap(screen, R.id.btn_submit);
    }

    /** Registers PHONE from the start; the app goes on to the profile screen. */
    private void register(String password) throws Exception {
        FragmentActivity screen = login();
        tap(screen, R.id.txt_register);
        submit(screen, password, true, "register");
        // Registering logs the account in, and with no user name yet the app goes on to the
        // profile screen.
        Screens.waitFor("registered", Account::isLogin);
        next(PerfectInformationActivity.class);
    }

    private static void logOut() {
        // Overwrites the saved token and reloads the account from storage, so isLogin reads the
        // cleared state.
        Account.saveToken(app(), "", "");
        Account.load(app());
    }

    private static FragmentActivity logIn(String password) throws Exception {
        FragmentActivity screen = login();
        type(screen, R.id.edit_phone, PHONE);
        type(screen, R.id.edit_password, password);
        tap(screen, R.id.btn_submit);
        return screen;
    }

    @Test
    public void registerNeedsTheRightCodeAndANewPhone() throws Exception {
        FragmentActivity screen = login();
        tap(screen, R.id.txt_register);
        submit(screen, "secret1", false, "register");
        Screens.waitForToast("验证码错误");
        assertFalse(Account.isLogin());

        register("secret1");
        logOut();
        screen = login();
        tap(screen, R.id.txt_register);
        submit(screen, "secret2", true, "register");
        Screens.waitForToast("该手机号已注册");
    }

    @Test
    public void loginChecksThePasswordAndGoesWhereTheProfileSays() throws Exception {
        FragmentActivity screen = login();
        tap(screen, R.id.btn_submit);
        // An empty form is refused at once, before any request, so the toast is read without
        // waiting.
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());

        register("secret1");
        logOut();
        logIn("wrong");
        Screens.waitForToast("密码错误");
        assertFalse(Account.isLogin());

        logIn("secret1");
        Screens.waitFor("logged in", Account::isLogin);
        next(PerfectInformationActivity.class);

        // Setting the coach's name on the server changes where the next login leads: the main
        // screen instead of the profile screen.
        server.accounts.coach(PHONE).userName = "王教练";
        logOut();
        logIn("secret1");
        Screens.waitFor("logged in", Account::isLogin);
        next(MainActivity.class);
        assertEquals("王教练", Account.getUserName());
    }

    @Test
    public void resetPasswordThenOnlyTheNewOneLogsIn() throws Exception {
        register("old-secret");
        logOut();

        FragmentActivity screen = login();
        tap(screen, R.id.txt_password);
        submit(screen, "new-secret", true, "resetpwd");
        // A successful reset also logs in and goes straight to the main screen.
        Screens.waitFor("reset", Account::isLogin);
        next(MainActivity.class);
        logOut();

        // The old password no longer works after the reset.
        logIn("old-secret");
        Screens.waitForToast("密码错误");
        logIn("new-secret");
        Screens.waitFor("logged in", Account::isLogin);
    }
}
