package net.pelronix.unified.activity.work;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import net.pelronix.unified.AppTest;
import net.pelronix.unified.MainActivity;
import net.pelronix.unified.R;
import net.pelronix.unified.Screens;
import net.qiujuer.italker.factory.persistence.Account;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** J39 view a work-library entry, like it and leave a message on it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class SportsLibraryDiscussionActivityTest extends AppTest {

    @Test
    public void anEntryIsLikedAndDiscussed() throws Exception {
        MainActivity main = signIn();
        SportsLibraryActivityTest.addEntry(Account.getToken(), "俯卧撑", "0");
        String id = SportsLibraryActivityTest.post("index/getWorkWarehouseSelect", "keyword=", null).getAsJsonObject("data")
                .getAsJsonArray("list").get(0).getAsJsonObject().get("work_warehouse_id").getAsString();
        tap(main, R.id.lay_work_library);
        SportsLibraryActivity library = next(SportsLibraryActivity.class);
        RecyclerView entries = library.findViewById(R.id.recycler_view_three);
        Screens.waitFor("the entry", () -> entries.getChildCount() == 1);
        tap(entries.getChildAt(0), R.id.txt_name);
        SportsLibraryDiscussionActivity screen = next(SportsLibraryDiscussionActivity.class);
        Screens.waitFor("the detail", () -> Screens.showing(screen).contains("动作库·上肢·胸部·俯卧撑"));

        tap(screen, R.id.txt_like);
        Screens.waitFor("the like stored", () -> server.articles.likeCount(id) == 1);

        tap(screen, R.id.txt_send);
        assertEquals("请输入自我推荐", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.edit_content, "动作要领写得清楚");
        tap(screen, R.id.txt_send);
        Screens.waitForToast("留言成功");
        Screens.waitFor("the message listed", () -> Screens.showing(screen).contains("动作要领写得清楚"));
        assertEquals(true, Screens.showing(screen).contains("1赞同"));
    }
}
