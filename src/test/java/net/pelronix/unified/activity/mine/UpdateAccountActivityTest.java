/*
 * Covers the change-account screen reached from settings: changing the phone and resetting the
 * password, both gated by an SMS code that the test server records. submit asks for a code, reads
 * it back from the server by its event name and phone, and enters either that code or a different
 * one. The event is "changemobile" for a new phone and "resetpwd" for the password.
 */
package net.pelronix.unified.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import net.pelronix.unified.AppTest;
import net.pelronix.unified.R;
import net.pelronix.unified.Screens;
import net.qiujuer.italker.factory.persistence.Account;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Changing the phone or the password takes the SMS code sent to that phone. */
@RunWith(RobolectricTestRunner.class)
public class UpdateAccountActivityTest extends AppTest {
    /**
     * The phone of the coach that signIn signs in; after a successful phone change the server
     * holds no coach under it.
     */
    private static final String PHONE = "13900139000";
    private static final String NEW_PHONE = "13700137000";

    /** From the settings of a signed-in coach to the change-account screen. */
    private UpdateAccountActivity open() throws Exception {
        tap(SettingActivityTest.openSettings(signIn()), R.id.txt_update_mobile);
        return next(UpdateAccountActivity.class);
    }

    /** Asks for a code for the phone typed in and submits it (or a wrong one). */
    private void submit(UpdateAccountActivity screen, String phone, String event, boolean rightCode) {
        type(screen, R.id.edit_phone, phone);
        tap(screen, R.id.btn_code);
        Screens.waitForToast("验证码已发送到你手机了");
        String code = server.accounts.lastCode(event, phone);
        // A wrong code is derived from the right one; for example, code 1234 gives 8766.
        type(screen, R.id.edit_code, rightCode ? code : String.valueOf(10000 - Integer.parseInt(code)));
        tap(screen, R.id.btn_submit);
    }

    @Test
    public void changeMobileTakesTheCodeOfAFreePhone() throws Exception {
        UpdateAccountActivity screen = open();
        // A second coach takes this phone first, so changing to it is refused even with its right
        // code.
        server.accounts.register("13600136000", "other", "李教练");
        submit(screen, "13600136000", "changemobile", true);
        Screens.waitForToast("该手机号已注册");

        submit(screen, NEW_PHONE, "changemobile", false);
        Screens.waitForToast("验证码错误");
        submit(screen, NEW_PHONE, "changemobile", true);
        Screens.waitForToast("手机号修改成功");
        assertTrue(screen.isFinishing());
        assertNull(server.accounts.coach(PHONE));
        assertEquals("王教练", server.accounts.coach(NEW_PHONE).userName);
    }

    @Test
    public void newPasswordIsTheOneThatLogsIn() throws Exception {
        UpdateAccountActivity screen = open();
        // Switches the screen to the password form, whose code is then asked for under resetpwd
        // for the current phone.
        tap(screen, R.id.txt_update_password);
        type(screen, R.id.edit_password, "new-secret");
        submit(screen, PHONE, "resetpwd", true);
        Screens.waitForToast("密码修改成功");

        // Blanking the stored token and reloading the account signs the app out without the UI, so
        // that both the old and the new password can be tried at login.
        Account.saveToken(app(), "", "");
        Account.load(app());
        FragmentActivity login = login();
        type(login, R.id.edit_phone, PHONE);
        type(login, R.id.edit_password, "secret");
        tap(login, R.id.btn_submit);
        Screens.waitForToast("密码错误");
        type(login, R.id.edit_password, "new-secret");
        tap(login, R.id.btn_submit);
        Screens.waitFor("logged in", Account::isLogin);
    }
}
