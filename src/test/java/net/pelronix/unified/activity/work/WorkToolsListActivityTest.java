package net.pelronix.unified.activity.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import net.pelronix.unified.AppTest;
import net.pelronix.unified.R;
import net.pelronix.unified.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Browse the work-tools catalogue from the Work tab and open a tool. */
@RunWith(RobolectricTestRunner.class)
public class WorkToolsListActivityTest extends AppTest {

    /** The row of the screen's list that shows this text, once shown: scrolled to a screen further each turn, back to the top at the end. */
    static View row(Activity screen, String text) {
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        Screens.waitFor("a row " + text, () -> {
            if (find(list, text) != null) return true;
            if (list.canScrollVertically(1)) list.scrollBy(0, list.getHeight()); else list.scrollToPosition(0);
            return false;
        });
        View row = find(list, text);
        while (row.getParent() != list) row = (View) row.getParent();
        return row;
    }

    /** Taps the row of the list that shows this text, as a finger on it would. */
    static void tapRow(Activity screen, String text) {
        row(screen, text).performClick();
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The screen the app started last, not opened: its class and extras. */
    private static Intent started(Class<?> expected) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no screen was started", intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void theCatalogueFromTheWorkTabOpensEachToolItsScreen() throws Exception {
        tap(signIn(), R.id.lay_work_tool);
        WorkToolsListActivity tools = next(WorkToolsListActivity.class);
        Screens.waitFor("the catalogue", () -> Screens.showing(tools).contains("运动计划"));
        for (String entry : java.util.List.of("推荐工具", "调查问卷", "体能测试", "情书", "自制工具", "添加工具", "我的工具", "他人工具", "工具列表")) {
            row(tools, entry);
        }

        // Each entry opens the screen its id (or its group's) names; a category opens to its tools.
        String[][] opens = {{"运动计划", "EditSportsPlanActivity"}, {"情书", "LoveLetterActivity"},
                {"调查问卷", null}, {"健康问卷", "TestEvaluationActivity"},
                {"体能测试", null}, {"心肺耐力", "PhysicalTestActivity"}, {"添加工具", "ProductionToolsActivity"}};
        for (String[] open : opens) {
            tapRow(tools, open[0]);
            if (open[1] == null) continue;
            started(Class.forName("net.pelronix.unified.activity.work." + open[1]));
        }
        tapRow(tools, "我的工具");
        assertEquals("3", started(ToolsListActivity.class).getStringExtra("ID"));
        tapRow(tools, "工具列表");
        assertEquals("2", started(ToolsListActivity.class).getStringExtra("ID"));
    }
}
