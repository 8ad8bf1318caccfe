/*
 * Checks the tab helper on a bare AppCompatActivity with two stub fragments and a container built
 * in code, so no app layout or sign-in is involved. Tabs are added under menu ids 1 and 2. After
 * each click the main looper is idled, because committed fragment transactions run there, and only
 * then are the fragments inspected. The listener records each change as old and new tab extras,
 * including the first change, which has no old tab.
 */
package net.pelronix.unified.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * MainActivity's tab switching: a tab's fragment is shown in the container and the previous one
 * hidden, and coming back to a tab shows the same fragment again.
 */
@RunWith(RobolectricTestRunner.class)
public class NavHelperTest {

    /**
     * A fragment with a plain empty view, which is enough for the helper to add, show and hide it.
     */
    public static class WorkTab extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return new View(inflater.getContext());
        }
    }

    /**
     * A subclass only so that its class name, which the fragments are found by as a tag, differs
     * from the work tab's.
     */
    public static class MemberTab extends WorkTab {
    }

    @Test
    public void switchingTabsShowsOneFragmentAndReusesIt() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        // The container needs an id, because the helper is given that id and the fragment manager
        // places fragments by it.
        container.setId(0x7f0f0001);
        activity.setContentView(container);
        FragmentManager fm = activity.getSupportFragmentManager();
        final List<String> changes = new ArrayList<>();
        NavHelper<String> nav = new NavHelper<>(activity, container.getId(), fm,
                new NavHelper.OnTabChangedListener<String>() {
                    @Override
                    public void onTabChanged(NavHelper.Tab<String> newTab, NavHelper.Tab<String> oldTab) {
                        // The first change has no old tab and is recorded as a dash.
                        changes.add((oldTab == null ? "-" : oldTab.extra) + ">" + newTab.extra);
                    }
                });
        nav.add(1, new NavHelper.Tab<>(WorkTab.class, "work"))
                .add(2, new NavHelper.Tab<>(MemberTab.class, "member"));

        assertTrue(nav.performClickMenu(1));
        shadowOf(Looper.getMainLooper()).idle();
        Fragment work = fm.findFragmentById(container.getId());
        assertTrue(work instanceof WorkTab);
        assertTrue(work.isVisible());

        assertTrue(nav.performClickMenu(2));
        shadowOf(Looper.getMainLooper()).idle();
        Fragment member = fm.findFragmentByTag(MemberTab.class.getName());
        assertTrue(member.isVisible());
        assertTrue(work.isHidden());
        // The member fragment's view was placed in the same container as the work fragment.
        assertSame(container, member.getView().getParent());

        assertTrue(nav.performClickMenu(1));
        shadowOf(Looper.getMainLooper()).idle();
        // Coming back finds the very same work fragment by tag, not a new instance, and the
        // manager still holds only two fragments.
        assertSame(work, fm.findFragmentByTag(WorkTab.class.getName()));
        assertTrue(work.isVisible());
        assertTrue(member.isHidden());
        assertEquals(2, fm.getFragments().size());

        // An id with no tab returns false and is not reported to the listener, so the record keeps
        // exactly three changes.
        assertFalse(nav.performClickMenu(3));
        assertEquals("[->work, work>member, member>work]", changes.toString());
    }
}
