package net.pelronix.unified;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import net.pelronix.unified.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start (README): with the server stand-in on loopback, launches the manifest's launcher
 * activity as a phone's launcher does, under Robolectric, and prints what the screen shows.
 * Run alone: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        StubServer server = StubServer.start(StubServer.PORT);
        try {
            Context context = RuntimeEnvironment.getApplication();
            Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            assertNotNull("no launcher activity in the manifest", launch);
            Class<? extends Activity> launcher =
                    Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
            Screens.waitFor("the screen", () -> true);
            System.out.println("=== " + launcher.getSimpleName() + " shows:");
            for (String text : Screens.showing(activity)) System.out.println(text);
        } finally {
            server.stop();
        }
    }
}
