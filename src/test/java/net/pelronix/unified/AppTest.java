package net.pelronix.unified;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.test.platform.app.InstrumentationRegistry;

import com.luck.picture.lib.tools.DoubleUtils;

import butterknife.internal.DebouncingOnClickListener;

import net.pelronix.unified.server.StubServer;
import net.pelronix.unified.util.FastClickUtil;
import net.qiujuer.italker.factory.net.Network;
import net.qiujuer.italker.factory.persistence.Account;

import okhttp3.Dispatcher;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

/**
 * The base of the screen tests: the server stand-in on the app's port, and what a user does from the
 * start: launch the app, move on to the screen that opens, type, tap.
 */
public abstract class AppTest {
    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(StubServer.PORT);
    }

    /**
     * Each test is a new start of the app: the tap debounces (the app's and ButterKnife's, whose
     * re-enabling post a closed screen can leave unrun) forget the last test's taps. Requests
     * go out one at a time, so that replies arrive in the order the screens asked.
     */
    @Before
    public void freshStart() throws Exception {
        forgetTaps();
        Field tapsOn = DebouncingOnClickListener.class.getDeclaredField("enabled");
        tapsOn.setAccessible(true);
        tapsOn.setBoolean(null, true);
        Network.getClient().dispatcher().setMaxRequests(1);
    }

    /**
     * The app's debounce and PictureSelector's forget the last tap: both are static and read the
     * wall clock, on which a test's taps come far closer together than a user's.
     */
    protected static void forgetTaps() throws Exception {
        for (Class<?> debounce : new Class<?>[]{FastClickUtil.class, DoubleUtils.class}) {
            Field lastClick = debounce.getDeclaredField("lastClickTime");
            lastClick.setAccessible(true);
            lastClick.setLong(null, Long.MIN_VALUE / 2);
        }
    }

    /** The replies still on their way reach this test's screens, not the next test's. */
    @After
    public void stopServer() {
        settle();
        server.stop();
    }

    protected static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Launches the app as a phone's launcher does. */
    protected static Activity launch() throws Exception {
        Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        return open(launch);
    }

    /** Builds and shows the activity an intent names, as the system would. */
    protected static Activity open(Intent intent) throws Exception {
        Class<? extends Activity> type =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The next screen the app started, opened; fails when it started none or another. */
    protected static <T extends Activity> T next(Class<T> expected) throws Exception {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no screen was started", intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return expected.cast(open(intent));
    }

    /**
     * The next screen the app started is this one, open below the others (a singleTask screen of the
     * manifest): it gets the intent, as the system hands it on.
     */
    protected static void backTo(Activity screen) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no screen was started", intent);
        assertEquals(screen.getClass().getName(), intent.getComponent().getClassName());
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(screen, intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until every request the app sent is answered and its reply has reached the screen. */
    protected static void settle() {
        Dispatcher calls = Network.getClient().dispatcher();
        Screens.waitFor("the replies", () -> calls.runningCallsCount() + calls.queuedCallsCount() == 0);
        Screens.waitFor("the screen", () -> true);
    }

    /** Lets the clock run, as when the user waits. */
    protected static void wait(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** From the first launch, through the privacy consent, to the login screen. */
    protected static FragmentActivity login() throws Exception {
        launch();
        if (Account.getPrivacy() == 0) tap(Screens.latestDialog(), R.id.btn_enter);
        wait(2);
        return next(net.pelronix.unified.activity.welcome.AccountActivity.class);
    }

    /** A coach with a complete profile, logged in from the start: the main screen. */
    protected MainActivity signIn() throws Exception {
        server.accounts.register("13900139000", "secret", "王教练");
        FragmentActivity login = login();
        type(login, R.id.edit_phone, "13900139000");
        type(login, R.id.edit_password, "secret");
        tap(login, R.id.btn_submit);
        Screens.waitFor("logged in", Account::isLogin);
        return next(MainActivity.class);
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static void tap(Activity activity, int id) {
        tap(activity.getWindow().getDecorView(), id);
    }

    protected static void tap(View root, int id) {
        View view = root.findViewById(id);
        assertNotNull("no view " + app().getResources().getResourceEntryName(id), view);
        ShadowToast.reset();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
