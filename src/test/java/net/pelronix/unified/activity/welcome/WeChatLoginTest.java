/*
 * Plays a WeChat login through the app's WXEntryActivity and checks how a WeChat account is bound
 * to a coach's phone. weChatGrants builds the authorisation response that the WeChat SDK delivers
 * and sends it to the app, which then opens the WeChat login screen. That screen's submit leads to
 * the bind screen when the WeChat account is bound to no coach. Binding needs a registered phone
 * and the code the server sent for the bind event.
 */
package net.pelronix.unified.activity.welcome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import net.pelronix.unified.AppTest;
import net.pelronix.unified.MainActivity;
import net.pelronix.unified.R;
import net.pelronix.unified.Screens;
import net.pelronix.unified.wxapi.WXEntryActivity;
import net.qiujuer.italker.factory.persistence.Account;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Log in with WeChat, bind a WeChat login to a phone number. */
@RunWith(RobolectricTestRunner.class)
public class WeChatLoginTest extends AppTest {
    private static final String PHONE = "13700137000";

    /**
     * The user grants the login in WeChat, which hands the app its code as WeChat's SDK delivers
     * it; the app asks for the openid and opens the WeChat login screen.
     */
    private static WeLoginActivity weChatGrants(String code) throws Exception {
        SendAuth.Resp resp = new SendAuth.Resp();
        // An ERR_OK response carrying the given code; the first test grants the same code again to
        // come back as the user it bound.
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = code;
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app().getPackageName();
        args.bundle = new Bundle();
        resp.toBundle(args.bundle);
        // The bundle gets the response fields plus a token key entry; MMessageActV2.send then
        // starts the app's entry activity with it.
        args.bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.send(app(), args);
        next(WXEntryActivity.class);
        // The entry activity starts the next screen only after its request returns, hence the wait
        // before the screen is taken.
        waitForNextScreen();
        return next(WeLoginActivity.class);
    }

    private static void waitForNextScreen() {
        // Polls the application's started-activity queue without removing the entry, so next can
        // still take it.
        Screens.waitFor("the next screen", () ->
                shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
    }

    /** The bind screen the WeChat login offers to a WeChat user bound to no coach. */
    private static WeChatBindActivity bindScreen(String code) throws Exception {
        tap(weChatGrants(code), R.id.btn_submit);
        waitForNextScreen();
        return next(WeChatBindActivity.class);
    }

    /** Asks for a code for the phone and types the phone; the code that reached it. */
    private String sendCode(WeChatBindActivity screen, String phone) {
        type(screen, R.id.edit_phone, phone);
        tap(screen, R.id.btn_code);
        Screens.waitForToast("验证码已发送到你手机了");
        // The code is read from the server's record of the last code sent to this phone for the
        // bind event.
        return server.accounts.lastCode("bind", phone);
    }

    private static void submit(WeChatBindActivity screen, String code) {
        type(screen, R.id.edit_code, code);
        tap(screen, R.id.btn_submit);
    }

    @Test
    public void aNewWeChatUserBindsAPhoneThenLogsInWithWeChatAlone() throws Exception {
        server.accounts.register(PHONE, "secret", "王教练");
        WeChatBindActivity screen = bindScreen("code-1");
        // Reaching the bind screen does not sign the coach in.
        assertFalse(Account.isLogin());
        submit(screen, sendCode(screen, PHONE));
        Screens.waitForToast("绑定成功");
        next(MainActivity.class);
        assertEquals("王教练", Account.getUserName());

        // Signs out and grants the same code again. This WeChat user is now bound, so the login
        // screen's submit signs in without going through the bind screen.
        Account.saveToken(app(), "", "");
        Account.load(app());
        tap(weChatGrants("code-1"), R.id.btn_submit);
        Screens.waitFor("logged in", Account::isLogin);
        next(MainActivity.class);
        assertEquals("王教练", Account.getUserName());
    }

    @Test
    public void bindingNeedsARegisteredPhoneAndItsCode() throws Exception {
        server.accounts.register(PHONE, "secret", "");
        WeChatBindActivity screen = bindScreen("code-2");
        type(screen, R.id.edit_phone, "13600136000");
        // 1234 is submitted without asking for a code; the unregistered phone is refused first.
        submit(screen, "1234");
        Screens.waitForToast("该手机号未注册");

        String code = sendCode(screen, PHONE);
        // A wrong code derived from the sent one; for example, 1234 gives 8766.
        submit(screen, String.valueOf(10000 - Integer.parseInt(code)));
        Screens.waitForToast("验证码错误");
        assertFalse(Account.isLogin());

        submit(screen, code);
        Screens.waitFor("logged in", Account::isLogin);
        // As with a first password login for this registration, the login opens the profile form
        // rather than the main screen.
        next(PerfectInformationActivity.class);
    }
}
