/*
 * Follows another coach's course through its detail screen. The course is liked and commented on,
 * then copied into the signed-in coach's own library with the edit button. The copy gets an action
 * picked from the library and a question module, and is saved. The library then lists two courses;
 * the second opens as the copy with all three rows and starts a class whose work id differs from
 * the original entry. The pick helper carries out the activity-result round trip between the
 * course screen and the picker screen it opens.
 */
package net.pelronix.unified.activity.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import net.pelronix.unified.AppTest;
import net.pelronix.unified.MainActivity;
import net.pelronix.unified.R;
import net.pelronix.unified.Screens;
import net.pelronix.unified.activity.mine.LearningCenterTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Another coach's course: like and comment, copy it into my library, add an action from the
 * library and a module, save; my course reopens so and starts a class.
 */
@RunWith(RobolectricTestRunner.class)
public class AddCourseLibraryActivityTest extends AppTest {

    /** Taps the view of this id, then hands the screen the result of the screen that tap opened, done by act. */
    private static <T extends Activity> T pick(Activity screen, int id, Class<T> type, Picking<T> act) throws Exception {
        tap(screen, id);
        // Peeked, not taken, so the intent stays queued for next and is still at hand as the
        // request to answer.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        T picker = next(type);
        act.on(picker);
        // Delivers the picker's result code and data to the calling screen as the answer to that
        // request, the step the system would make when the picker finishes.
        shadowOf(screen).receiveResult(intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        return picker;
    }

    private interface Picking<T> {
        void on(T picker) throws Exception;
    }

    @Test
    public void aCourseIsCopiedExtendedSavedAndGiven() throws Exception {
        MainActivity main = signIn();
        String other = LearningCenterTest.otherCoach(server, "李教练");
        String id = SportsLibraryActivityTest.addEntry(other, 60, "燃脂课", "0", "热身5分钟");
        SportsLibraryActivityTest.addEntry(other, "开合跳", "0");
        SportsLibraryActivity library = SportsLibraryActivityTest.openEntry(main, R.id.txt_course_library, "燃脂课");
        AddCourseLibraryActivity screen = next(AddCourseLibraryActivity.class);
        WorkPlanActivityTest.row(screen, R.id.recycler_view, "热身5分钟");

        tap(screen, R.id.txt_like);
        Screens.waitFor("the like stored", () -> server.articles.likeCount(id) == 1);
        ((EditText) screen.findViewById(R.id.linear_send_message).findViewById(R.id.edit_content)).setText("节奏很好");
        tap(screen, R.id.linear_send);
        WorkPlanActivityTest.row(screen, R.id.recycler_view_message, "节奏很好");

        tap(screen, R.id.txt_edit);
        Screens.waitForToast("修改成功");
        // The save button appears only once the screen holds the coach's own copy.
        Screens.waitFor("my copy", () -> screen.findViewById(R.id.txt_save).getVisibility() == View.VISIBLE);
        pick(screen, R.id.txt_add, SportsLibraryActivity.class, actions -> {
            tap(WorkPlanActivityTest.row(actions, R.id.recycler_view_three, "开合跳"), R.id.checkbox);
            tap(actions, R.id.txt_right);
        });
        WorkPlanActivityTest.row(screen, R.id.recycler_view, "开合跳");
        AddModuleActivityTest.addQuestion(screen, R.id.txt_add_module, "注意呼吸");
        WorkPlanActivityTest.row(screen, R.id.recycler_view, "注意呼吸");
        tap(screen, R.id.txt_save);
        Screens.waitForToast("保存成功");

        tap(library, R.id.txt_course_library);
        RecyclerView courses = library.findViewById(R.id.recycler_view_three);
        // Two entries: the original course and the saved copy, which is expected as the second
        // row.
        Screens.waitFor("my copy listed", () -> courses.getChildCount() == 2);
        tap(courses.getChildAt(1), R.id.txt_name);
        AddCourseLibraryActivity mine = next(AddCourseLibraryActivity.class);
        WorkPlanActivityTest.row(mine, R.id.recycler_view, "注意呼吸");
        assertTrue(Screens.showing(mine).containsAll(List.of("热身5分钟", "开合跳")));
        tap(mine, R.id.txt_in_class);
        InClassActivity inClass = next(InClassActivity.class);
        assertTrue(Screens.showing(inClass).contains("燃脂课"));
        // The class must run on the copy, so its WORK_ID must not be the original entry's id.
        assertEquals(false, id.equals(inClass.getIntent().getStringExtra("WORK_ID")));
    }
}
