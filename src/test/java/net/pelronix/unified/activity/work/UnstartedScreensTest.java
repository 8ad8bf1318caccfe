/*
 * Opens, by explicit intent, screens the app never starts itself, and checks that each comes up
 * and does what its code does: most need only to stay open or show a fixed heading or category
 * path. The test evaluation editor is given the id of a sports library entry added on the server,
 * must load it without a toast, and must take a choice from its open-to picker.
 */
package net.pelronix.unified.activity.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import net.pelronix.unified.AppTest;
import net.pelronix.unified.R;
import net.pelronix.unified.Screens;
import net.pelronix.unified.activity.welcome.TestActivity;
import net.qiujuer.italker.factory.persistence.Account;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The screens nothing in the app starts, each opened by its class with the extras it reads. */
@RunWith(RobolectricTestRunner.class)
public class UnstartedScreensTest extends AppTest {

    /**
     * A plain intent with no extras, for the screens that read none.
     */
    private static Activity start(Class<? extends Activity> screen) throws Exception {
        return open(new Intent(app(), screen));
    }

    @Test
    public void eachOpensAndDoesWhatItsCodeDoes() throws Exception {
        signIn();
        assertFalse(start(AddSportsLibraryActivity.class).isFinishing());
        assertTrue(Screens.showing(start(EditSportsMedicineActivity.class)).contains("力量·胸部·俯卧撑"));
        assertTrue(Screens.showing(start(AddModifyExercisePrescriptionActivity.class)).contains("常规课·减脂·胸部"));
        assertTrue(Screens.showing(start(CalculationFormulaActivity.class)).contains("计算公式"));
        assertFalse(start(TestActivity.class).isFinishing());

        // The test evaluation loads its library entry, then offers the open-to range.
        String entry = SportsLibraryActivityTest.addEntry(Account.getToken(), "俯卧撑", "1");
        // PID is the extra the editor loads its library entry by.
        Activity edit = open(new Intent(app(), EditTestEvaluationActivity.class).putExtra("PID", entry));
        settle();
        // No toast after settling means the load showed no error or message.
        assertNull(ShadowToast.getLatestToast());
        tap(edit, R.id.txt_open_to);
        settle();
        Screens.choose("所有人");
        assertEquals("所有人", DietPlanActivityTest.text(edit, R.id.txt_open_to));
    }
}
