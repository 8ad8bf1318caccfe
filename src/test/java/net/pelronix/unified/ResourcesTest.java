/*
 * Checks that app and library resources resolve under Robolectric: the application is App, its
 * name string resolves, and AppTheme's AppCompat colorPrimary matches the app's own color
 * resource.
 */
package net.pelronix.unified;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.util.TypedValue;
import net.pelronix.unified.app.App;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    @Test
    public void appAndLibraryResourcesResolve() {
        Context context = RuntimeEnvironment.getApplication();
        assertTrue(context instanceof App);
        assertEquals("Unified", context.getString(R.string.app_name));
        // The theme is set first, so the lookup below resolves against AppTheme.
        context.setTheme(R.style.AppTheme);
        TypedValue value = new TypedValue();
        // Passing true resolves references, so value.data holds the color itself and can be
        // compared with getColor.
        assertTrue(context.getTheme().resolveAttribute(androidx.appcompat.R.attr.colorPrimary, value, true));
        assertEquals(context.getColor(R.color.colorPrimary), value.data);
    }
}
