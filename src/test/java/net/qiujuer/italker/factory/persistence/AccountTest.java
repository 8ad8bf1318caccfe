/*
 * Simulates a process restart by clearing Account's static, non-final fields through reflection
 * and then calling Account.load, so any value that comes back must come from the shared
 * preferences. The test saves privacy consent and a token, restarts and checks that both return.
 * It then saves empty values and checks that the login is gone while consent stays.
 */
package net.qiujuer.italker.factory.persistence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The session outlives the process: what is saved comes back from the preferences alone.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /** A new process: the static copy is gone, only the preferences remain. */
    private static void restart(Context context) throws Exception {
        for (Field field : Account.class.getDeclaredFields()) {
            int mod = field.getModifiers();
            // Static final fields are skipped; reflection cannot reassign them, and they hold no
            // session state.
            if (Modifier.isStatic(mod) && !Modifier.isFinal(mod)) {
                field.setAccessible(true);
                // int fields go to 0 and all others to null; a static field of another primitive
                // type such as boolean would make set throw IllegalArgumentException.
                field.set(null, field.getType() == int.class ? (Object) 0 : null);
            }
        }
        Account.load(context);
    }

    @Test
    public void tokenAndConsentSurviveARestart() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Starts from whatever the preferences hold, which must not be a login.
        restart(context);
        assertFalse(Account.isLogin());
        assertEquals(0, Account.getPrivacy());

        Account.setPrivacy(context, 1);
        Account.saveToken(context, "t-13800000000", "王教练");
        restart(context);
        assertEquals(1, Account.getPrivacy());
        assertTrue(Account.isLogin());
        assertEquals("t-13800000000", Account.getToken());
        assertEquals("王教练", Account.getUserName());

        // logging out (SettingActivity) stores empty values
        Account.saveToken(context, "", "");
        restart(context);
        // An empty token counts as logged out.
        assertFalse(Account.isLogin());
        assertEquals(1, Account.getPrivacy());
    }
}
