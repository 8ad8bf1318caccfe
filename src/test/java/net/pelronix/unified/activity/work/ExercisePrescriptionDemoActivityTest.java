/*
 * Opens another coach's prescription template from the work library and goes through its detail
 * screen. The test checks the title path and content, chooses a sports item, and likes the
 * template. An empty comment is refused and a real one is listed. Edit makes the signed-in coach's
 * own copy, private at first; its module is changed, the copy is opened to all and saved. The
 * other coach's list, read straight from the server, must then hold two templates with the copy
 * second, and the copy's detail must carry the new content and its author.
 */
package net.pelronix.unified.activity.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import net.pelronix.unified.AppTest;
import net.pelronix.unified.MainActivity;
import net.pelronix.unified.R;
import net.pelronix.unified.Screens;
import net.pelronix.unified.activity.mine.LearningCenterTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Another coach's exercise-prescription template: its sports list, like, comment, copy, edit and save. */
@RunWith(RobolectricTestRunner.class)
public class ExercisePrescriptionDemoActivityTest extends AppTest {

    @Test
    public void aTemplateIsDiscussedCopiedEditedAndSaved() throws Exception {
        MainActivity main = signIn();
        String other = LearningCenterTest.otherCoach(server, "李教练");
        String id = SportsLibraryActivityTest.addEntry(other, 62, "减脂处方", "0", "每周三次有氧");
        tap(main, R.id.lay_work_library);
        SportsLibraryActivity library = next(SportsLibraryActivity.class);
        tap(library, R.id.txt_motion_prescription);
        RecyclerView entries = library.findViewById(R.id.recycler_view_three);
        // The library holds only the other coach's template.
        Screens.waitFor("the template", () -> entries.getChildCount() == 1);
        tap(entries.getChildAt(0), R.id.txt_name);
        ExercisePrescriptionDemoActivity screen = next(ExercisePrescriptionDemoActivity.class);
        Screens.waitFor("the detail", () -> Screens.showing(screen).contains("运动处方·减脂·有氧·减脂处方"));
        assertTrue(Screens.showing(screen).contains("每周三次有氧"));

        tap(screen, R.id.txt_sport_name);
        Screens.choose("减脂处方");
        assertEquals("减脂处方", ((TextView) screen.findViewById(R.id.txt_sport_name)).getText().toString());

        tap(screen, R.id.txt_like);
        // The like is checked on the server, not on the screen.
        Screens.waitFor("the like stored", () -> server.articles.likeCount(id) == 1);
        tap(screen, R.id.txt_send);
        // An empty comment is refused with a toast.
        assertEquals("请输入自我推荐", ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.linear_send_message).findViewById(R.id.edit_content)).setText("适合新会员");
        tap(screen, R.id.txt_send);
        Screens.waitFor("the message listed", () -> Screens.showing(screen).contains("适合新会员"));

        // edit: my own copy opens, I change its module and open it to all
        tap(screen, R.id.txt_edit);
        Screens.waitForToast("修改成功");
        // The copy starts visible only to its owner.
        Screens.waitFor("my copy", () -> Screens.showing(screen).contains("仅自己"));
        RecyclerView modules = screen.findViewById(R.id.recycler_view);
        ((EditText) modules.getChildAt(0).findViewById(R.id.edit_content)).setText("慢跑30分钟");
        tap(screen, R.id.txt_open_to);
        Screens.choose("所有人");
        tap(screen, R.id.txt_save);
        Screens.waitForToast("保存成功");

        // the copy is another coach's template now, as he sees it
        com.google.gson.JsonArray templates = SportsLibraryActivityTest.post(other, "index/sportList", "", null)
                .getAsJsonObject("data").getAsJsonArray("list");
        // The original and the copy, with the copy second.
        assertEquals(2, templates.size());
        String copy = templates.get(1).getAsJsonObject().get("toolId").getAsString();
        String detail = SportsLibraryActivityTest.post(other, "index/getWorkWarehouseDetail", "work_warehouse_id=" + copy, null).toString();
        // The detail must contain both the edited module and the author's name; the whole response
        // serves as the failure message.
        assertTrue(detail, detail.contains("慢跑30分钟") && detail.contains("王教练"));
    }
}
