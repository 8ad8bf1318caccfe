/*
 * Covers the work-item form opened from the Work tab: time pickers, category choice, content and
 * save. A saved item must appear on today's list after the tab reloads it. Missing or reversed
 * times must be refused with a toast; the form stays open and today's server list stays empty.
 * setClock runs before each test so the form's default date matches TODAY.
 */
package net.pelronix.unified.activity.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.SystemClock;

import java.time.LocalDate;

import net.pelronix.unified.AppTest;
import net.pelronix.unified.MainActivity;
import net.pelronix.unified.R;
import net.pelronix.unified.Screens;
import net.pelronix.unified.frags.main.WorkFragmentTest;
import net.qiujuer.italker.factory.persistence.Account;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Add a work item from the Work tab; it is then listed on its day. */
@RunWith(RobolectricTestRunner.class)
public class AddWorkActivityTest extends AppTest {
    private static final LocalDate TODAY = LocalDate.now();

    /** The phone's clock: Robolectric's starts at 1970, which the calendar widget would show. */
    @Before
    public void setClock() {
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
    }

    /**
     * Sets a time through the picker dialog that the tapped field opens, confirming with the
     * positive button.
     */
    static void pickTime(AddWorkActivity screen, int id, int hour, int minute) {
        tap(screen, id);
        TimePickerDialog dialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateTime(hour, minute);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Drains the main looper so any work queued by the confirm has run before the caller
        // continues.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static AddWorkActivity open(MainActivity main) throws Exception {
        tap(main, R.id.txt_add_word);
        AddWorkActivity screen = next(AddWorkActivity.class);
        assertTrue(Screens.showing(screen).contains(TODAY.toString()));
        return screen;
    }

    @Test
    public void anAddedItemIsListedOnItsDay() throws Exception {
        MainActivity main = signIn();
        AddWorkActivity screen = open(main);
        pickTime(screen, R.id.txt_start_time, 9, 30);
        pickTime(screen, R.id.txt_end_time, 10, 30);
        tap(screen, R.id.txt_ohter);
        Screens.waitFor("the categories", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        Screens.choose("上课");
        Screens.choose("上课");
        type(screen, R.id.edit_content, "带会员热身");
        tap(screen, R.id.txt_save);
        Screens.waitForToast("添加成功");
        assertTrue(screen.isFinishing());

        // back on the Work tab: the day's list read again, as picking the day does
        LocalDate other = TODAY.withDayOfMonth(TODAY.getDayOfMonth() == 1 ? 2 : 1);
        // On the 1st the other day is the 2nd, otherwise the 1st. For example, on the 15th the tab
        // moves to the 1st and back to the 15th, so the return is a change of day that reads the
        // list again.
        WorkFragmentTest.pickDay(main, other.getDayOfMonth());
        WorkFragmentTest.pickDay(main, TODAY.getDayOfMonth());
        // The time range shown is the pair picked above, joined by a dash.
        Screens.waitFor("the added item", () -> Screens.showing(main).contains("09:30-10:30"));
        assertTrue(Screens.showing(main).contains("上课"));
    }

    @Test
    public void timesAreNeededAndMustEndAfterTheyStart() throws Exception {
        MainActivity main = signIn();
        AddWorkActivity screen = open(main);
        tap(screen, R.id.txt_save);
        // With no times chosen, save stops at the start-time check.
        Screens.waitForToast("请选择开始时间");
        pickTime(screen, R.id.txt_start_time, 11, 0);
        pickTime(screen, R.id.txt_end_time, 10, 0);
        tap(screen, R.id.txt_save);
        // 11:00 to 10:00 ends before it starts, so save is refused.
        Screens.waitForToast("结束时间要晚于开始时间");
        assertFalse(screen.isFinishing());
        // Nothing reached the server for today after either refusal.
        assertEquals(0, WorkFragmentTest.listed(Account.getToken(), TODAY).size());
    }
}
