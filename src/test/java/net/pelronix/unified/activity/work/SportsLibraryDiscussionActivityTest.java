/*
 * Two Robolectric tests of an entry's discussion screen in the work library. In the first, the
 * signed-in coach adds an entry over HTTP, opens it from the library, likes it and checks the like
 * on the test server. An empty message is refused, and a real one is then posted and listed beside
 * "1赞同". In the second, another coach's entry with a text module is copied, which shows 仅自己. The
 * copy is opened to all, tagged 力量 and saved. Both entries then list for either coach, and the
 * copy reopens with its settings and the signed-in coach as author.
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
import net.pelronix.unified.activity.mine.LearningCenterTest;
import net.qiujuer.italker.factory.persistence.Account;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * View a work-library entry, like it and leave a message on it; copy another coach's entry into
 * my library, tag it and open it to all.
 */
@RunWith(RobolectricTestRunner.class)
public class SportsLibraryDiscussionActivityTest extends AppTest {

    @Test
    public void anEntryIsLikedAndDiscussed() throws Exception {
        MainActivity main = signIn();
        // The entry is opened to all ("0"). Its server id is read back as the first item of the
        // select list, so the like can be checked on the server.
        SportsLibraryActivityTest.addEntry(Account.getToken(), "俯卧撑", "0");
        String id = SportsLibraryActivityTest.post("index/getWorkWarehouseSelect", "keyword=", null).getAsJsonObject("data")
                .getAsJsonArray("list").get(0).getAsJsonObject().get("work_warehouse_id").getAsString();
        tap(main, R.id.lay_work_library);
        SportsLibraryActivity library = next(SportsLibraryActivity.class);
        RecyclerView entries = library.findViewById(R.id.recycler_view_three);
        Screens.waitFor("the entry", () -> entries.getChildCount() == 1);
        tap(entries.getChildAt(0), R.id.txt_name);
        SportsLibraryDiscussionActivity screen = next(SportsLibraryDiscussionActivity.class);
        // addEntry filed the entry under tab 29's first second-level and third-level categories.
        // The detail joins the tab, both categories and the name with "·".
        Screens.waitFor("the detail", () -> Screens.showing(screen).contains("动作库·上肢·胸部·俯卧撑"));

        tap(screen, R.id.txt_like);
        // The like is checked on the test server's article store, not on the screen.
        Screens.waitFor("the like stored", () -> server.articles.likeCount(id) == 1);

        tap(screen, R.id.txt_send);
        // The empty-message refusal is read at once, without waiting. The toast is expected to
        // appear as soon as the tap is handled.
        assertEquals("请输入自我推荐", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.edit_content, "动作要领写得清楚");
        tap(screen, R.id.txt_send);
        Screens.waitForToast("留言成功");
        Screens.waitFor("the message listed", () -> Screens.showing(screen).contains("动作要领写得清楚"));
        assertEquals(true, Screens.showing(screen).contains("1赞同"));
    }

    @Test
    public void anotherCoachsEntryIsCopiedTaggedAndOpenedToAll() throws Exception {
        MainActivity main = signIn();
        // otherCoach gives back a token for a second coach, 李教练. It is used to add the entry that
        // is later copied.
        String other = LearningCenterTest.otherCoach(server, "李教练");
        SportsLibraryActivityTest.addEntry(other, 29, "深蹲", "0", "动作要领");
        SportsLibraryActivity library = SportsLibraryActivityTest.openEntry(main, R.id.txt_sports, "深蹲");
        SportsLibraryDiscussionActivity screen = next(SportsLibraryDiscussionActivity.class);
        // The test treats lay_switch becoming visible as the sign that another coach's entry has
        // loaded.
        Screens.waitFor("another's entry", () -> screen.findViewById(R.id.lay_switch).getVisibility() == View.VISIBLE);

        // Toggling the switch makes a copy for the signed-in coach. The copy first shows as 仅自己.
        tap(screen, R.id.switch_compat);
        Screens.waitForToast("修改成功");
        Screens.waitFor("my copy", () -> Screens.showing(screen).contains("仅自己"));
        tap(screen, R.id.txt_open_to);
        Screens.choose("所有人");
        tap(screen, R.id.txt_select_tag);
        ProductionLibraryActivityTest.choose("力量");
        tap(screen, R.id.txt_save);
        Screens.waitForToast("保存成功");

        // both list now, for the other coach too; mine reopens as saved
        tap(library, R.id.txt_sports);
        // Tapping the tab again in the still-open library reloads its entries. The original and
        // the copy make two rows.
        RecyclerView entries = library.findViewById(R.id.recycler_view_three);
        Screens.waitFor("my copy listed", () -> entries.getChildCount() == 2);
        // list3 from the other coach's own call also counts two. This is because the copy is now
        // open to all.
        assertEquals(2, SportsLibraryActivityTest.post(other, "index/getWorkWarehouseList", "pid=29&keyword=", null)
                .getAsJsonObject("data").getAsJsonArray("list3").size());
        // The second row is taken to be the copy.
        tap(entries.getChildAt(1), R.id.txt_name);
        SportsLibraryDiscussionActivity mine = next(SportsLibraryDiscussionActivity.class);
        Screens.waitFor("my copy", () -> Screens.showing(mine).contains("力量"));
        assertTrue(Screens.showing(mine).containsAll(java.util.List.of("所有人", "动作要领")));
        // The copy's txt_time starts with its author, 王教练, not the 李教练 who made the original.
        assertTrue(((android.widget.TextView) mine.findViewById(R.id.txt_time)).getText().toString().startsWith("作者:王教练"));
    }
}
