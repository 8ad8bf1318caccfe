/*
 * A Robolectric test of the sports-medicine detail screen, using another coach's entry under tab
 * 61 that has a 康复要点 text module. The signed-in coach likes the entry, checked on the test server,
 * then posts a comment and deletes it after a confirmation. Tapping txt_edit makes a private copy.
 * The module text is then changed and saved. Over HTTP, the original must have no comments left,
 * and the copy, reached through the original's my_work_warehouse_id, must contain the new text.
 */
package net.pelronix.unified.activity.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.google.gson.JsonObject;

import net.pelronix.unified.AppTest;
import net.pelronix.unified.MainActivity;
import net.pelronix.unified.R;
import net.pelronix.unified.Screens;
import net.pelronix.unified.activity.mine.LearningCenterTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Another coach's sports-medicine item: like, comment and delete the comment, copy, edit and save. */
@RunWith(RobolectricTestRunner.class)
public class SportsMedicineActivityTest extends AppTest {

    @Test
    public void anItemIsDiscussedCopiedEditedAndSaved() throws Exception {
        MainActivity main = signIn();
        String other = LearningCenterTest.otherCoach(server, "李教练");
        // The id is the original entry's id. Likes and comments are checked against it, and it
        // also leads to the copy.
        String id = SportsLibraryActivityTest.addEntry(other, 61, "膝关节康复", "0", "康复要点");
        SportsLibraryActivityTest.openEntry(main, R.id.txt_sports_medicine, "膝关节康复");
        SportsMedicineActivity screen = next(SportsMedicineActivity.class);
        WorkPlanActivityTest.row(screen, R.id.recycler_view, "康复要点");

        tap(screen, R.id.txt_like);
        Screens.waitFor("the like stored", () -> server.articles.likeCount(id) == 1);
        ((EditText) screen.findViewById(R.id.linear_send_message).findViewById(R.id.edit_content)).setText("每天做两组");
        tap(screen, R.id.txt_send);
        tap(WorkPlanActivityTest.row(screen, R.id.recycler_view_message, "每天做两组"), R.id.txt_dele);
        tap(Screens.latestDialog(), R.id.txt_affirm);
        Screens.waitForToast("删除成功");
        Screens.waitFor("the comment gone", () -> !Screens.showing(screen).contains("每天做两组"));

        tap(screen, R.id.txt_edit);
        Screens.waitForToast("修改成功");
        Screens.waitFor("my copy", () -> Screens.showing(screen).contains("仅自己"));
        WorkPlanActivityTest.put(WorkPlanActivityTest.row(screen, R.id.recycler_view, "康复要点"), R.id.edit_content, "避免负重深蹲");
        tap(screen, R.id.txt_save);
        Screens.waitForToast("保存成功");

        // The original's news array must be empty, as its only comment was deleted.
        JsonObject data = SportsLibraryActivityTest.post("index/getWorkWarehouseDetail", "work_warehouse_id=" + id, null)
                .getAsJsonObject("data");
        assertEquals(0, data.getAsJsonArray("news").size());
        String copy = SportsLibraryActivityTest.post("index/getWorkWarehouseDetail", "work_warehouse_id="
                + data.getAsJsonObject("info").get("my_work_warehouse_id").getAsString(), null).toString();
        // The whole copy JSON is the failure message, so a missing text shows what was stored
        // instead.
        assertTrue(copy, copy.contains("避免负重深蹲"));
    }
}
