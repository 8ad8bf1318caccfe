/*
 * A Robolectric test of the per-member performance record opened from a running class. A member is
 * set up with bought classes and a 深蹲 class, and the class is started. The same start-class dialog
 * then opens the record screen several times. open waits for the stored best to load, shown reads
 * sets, reps and kg, and record saves 3 sets of 10 reps at a given weight and checks that the
 * screen closes. The recorded weights of 20, 25 and 22 kg must leave 25 as the best shown.
 */
package net.pelronix.unified.activity.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import net.pelronix.unified.AppTest;
import net.pelronix.unified.MainActivity;
import net.pelronix.unified.R;
import net.pelronix.unified.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Record a member's sports performance for an action of the class; the best recorded shows next time. */
@RunWith(RobolectricTestRunner.class)
public class SportsPerformanceRecordActivityTest extends AppTest {

    /** The record screen for the class's action, with the best so far loaded. */
    private static SportsPerformanceRecordActivity open(View classDialog) throws Exception {
        tap(classDialog, R.id.txt_record_member);
        SportsPerformanceRecordActivity screen = next(SportsPerformanceRecordActivity.class);
        // settle gives the best-so-far values time to load before the fields are read.
        settle();
        return screen;
    }

    /** Sets, reps and weight as the screen shows them. */
    private static List<String> shown(SportsPerformanceRecordActivity screen) {
        // The values are read in a fixed order: sets, reps, weight.
        return List.of(InClassActivityTest.text(screen, R.id.edit_group_num), InClassActivityTest.text(screen, R.id.edit_num),
                InClassActivityTest.text(screen, R.id.edit_kg));
    }

    private static void record(SportsPerformanceRecordActivity screen, String kg) {
        type(screen, R.id.edit_group_num, "3");
        type(screen, R.id.edit_num, "10");
        type(screen, R.id.edit_kg, kg);
        tap(screen, R.id.txt_save);
        Screens.waitForToast("记录成功");
        // A successful save closes the record screen, so each record needs a new open().
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aBetterResultRaisesTheBest() throws Exception {
        MainActivity main = signIn();
        InClassActivityTest.memberAndLibrary(server);
        InClassActivityTest.buyClasses("张三");
        InClassActivity inClass = InClassActivityTest.classWith(main, "张三", "深蹲");
        tap(inClass, R.id.txt_start_class);
        // The dialog from starting the class is kept and reused to open the record screen each
        // time.
        View dialog = Screens.latestDialog();

        SportsPerformanceRecordActivity screen = open(dialog);
        assertEquals(List.of("深蹲", "深蹲"), List.of(InClassActivityTest.text(screen, R.id.txt_tool_name),
                InClassActivityTest.text(screen, R.id.txt_sport_name)));
        // With nothing recorded yet, all three fields are empty.
        assertEquals(List.of("", "", ""), shown(screen));
        tap(screen, R.id.edit_sports_feel);
        RecyclerView feelings = Screens.latestDialog().findViewById(R.id.recycler_view);
        // The feelings dialog lists six rows. The third row, at index 2, is tapped and confirmed.
        Screens.waitFor("the feelings", () -> feelings.getChildCount() == 6);
        tap(feelings.getChildAt(2), R.id.txt_name);
        tap(Screens.latestDialog(), R.id.txt_affirm);
        record(screen, "20");

        SportsPerformanceRecordActivity again = open(dialog);
        assertEquals(List.of("3", "10", "20"), shown(again));
        // The feeling picked at index 2 comes back as 轻度吃了，微喘.
        assertEquals("轻度吃了，微喘", InClassActivityTest.text(again, R.id.edit_sports_feel));
        record(again, "25");
        record(open(dialog), "22");
        // 25 kg replaced the 20 kg best, and the later 22 kg is below 25, so the best stays at 3,
        // 10 and 25.
        assertEquals(List.of("3", "10", "25"), shown(open(dialog)));
    }
}
