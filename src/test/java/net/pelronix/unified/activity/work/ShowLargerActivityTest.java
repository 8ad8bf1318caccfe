/*
 * A Robolectric test of the two full-screen photo viewers. From a test report, two small PNG temp
 * files are returned from the gallery and uploaded. The test opens the first photo in
 * ShowLargerActivity, checks that swipe moves the counter from 1/2 to 2/2, and saves the report.
 * The member's exercise trace then shows both photos. Its ShowLargerTwoActivity viewer is swiped
 * the same way, and the second photo is deleted. Reopening the trace is expected to show a single
 * photo.
 */
package net.pelronix.unified.activity.work;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import net.pelronix.unified.AppTest;
import net.pelronix.unified.MainActivity;
import net.pelronix.unified.R;
import net.pelronix.unified.Screens;
import net.pelronix.unified.activity.member.ExerciseTraceActivity;
import net.pelronix.unified.activity.member.ExerciseTraceActivityTest;
import net.pelronix.unified.activity.member.TestEvaluationReportActivity;
import net.pelronix.unified.activity.welcome.ShowLargerActivity;
import net.pelronix.unified.activity.welcome.ShowLargerTwoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A report's two photos full screen: swiped through from the report; swiped through from the
 * member's exercise trace, where one is deleted.
 */
@RunWith(RobolectricTestRunner.class)
public class ShowLargerActivityTest extends AppTest {

    /** Swipes the viewer to its second picture; what its counter shows then. */
    private static String swipe(Activity viewer) {
        // The counter starts at "1/2", which asserts that the viewer holds exactly two pictures
        // and begins on the first.
        assertEquals("1/2", ((TextView) viewer.findViewById(R.id.act_show_larger_count)).getText().toString());
        ((ViewPager) viewer.findViewById(R.id.act_show_larger_vp)).setCurrentItem(1);
        return ((TextView) viewer.findViewById(R.id.act_show_larger_count)).getText().toString();
    }

    @Test
    public void photosAreSwipedAndOneIsDeleted() throws Exception {
        MainActivity main = signIn();
        TestEvaluationReportActivity report = TestEvaluationReportActivityTest.reportFor(main);
        tap(TestEvaluationReportActivityTest.photos(report).getChildAt(0), R.id.image);
        // Tapping the report's first photo slot opens a popup window. Its txt_image entry starts
        // the gallery.
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), R.id.txt_image);
        // The gallery intent is taken here so it can be passed back as the request when the fake
        // result is delivered.
        Intent gallery = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ArrayList<LocalMedia> pictures = new ArrayList<>();
        // Each temp file holds only the four leading bytes of a PNG header. Its path is set as the
        // LocalMedia real path.
        for (String name : new String[]{"front", "side"}) {
            File picture = File.createTempFile(name, ".png");
            Files.write(picture.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
            pictures.add(new LocalMedia());
            pictures.get(pictures.size() - 1).setRealPath(picture.getPath());
        }
        // PictureSelector.putIntentResult packs the two LocalMedia items into the result intent
        // the report screen reads.
        shadowOf(report).receiveResult(gallery, Activity.RESULT_OK, PictureSelector.putIntentResult(pictures));
        // Once both uploads are done, the report's photo adapter holds three items.
        Screens.waitFor("the photos uploaded", () -> TestEvaluationReportActivityTest.photos(report).getAdapter().getItemCount() == 3);
        tap(TestEvaluationReportActivityTest.photos(report).getChildAt(0), R.id.image);
        assertEquals("2/2", swipe(next(ShowLargerActivity.class)));
        tap(report, R.id.txt_save);
        Screens.waitForToast("保存成功");

        ExerciseTraceActivity trace = ExerciseTraceActivityTest.open(main);
        RecyclerView photos = trace.findViewById(R.id.photoRecyclerView);
        // After the save, the trace lists both photos as two child views.
        Screens.waitFor("the photos", () -> photos.getChildCount() == 2);
        tap(photos.getChildAt(0), R.id.image);
        ShowLargerTwoActivity viewer = next(ShowLargerTwoActivity.class);
        assertEquals("2/2", swipe(viewer));
        // The delete button is looked up inside the pager's second child view, after the swipe to
        // the second picture.
        tap(((ViewPager) viewer.findViewById(R.id.act_show_larger_vp)).getChildAt(1), R.id.txt_delete);
        Screens.waitForToast("删除成功");

        // The trace is opened again, and the wait passes once only one photo row remains.
        RecyclerView left = ExerciseTraceActivityTest.open(main).findViewById(R.id.photoRecyclerView);
        Screens.waitFor("one photo left", () -> left.getChildCount() == 1);
    }
}
