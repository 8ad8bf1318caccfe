/*
 * A Robolectric test of the work-library search. One other coach adds an open entry 深蹲 and a
 * private entry 硬拉, and the signed-in coach adds an open entry 俯卧撑. The search list must show both
 * open entries and hide the private one. A partial keyword narrows the list, and an empty keyword
 * restores it. Deleting another coach's entry is refused with a toast. Deleting one's own needs a
 * confirmation and removes the entry from the screen and from the server.
 */
package net.pelronix.unified.activity.work;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import net.pelronix.unified.AppTest;
import net.pelronix.unified.MainActivity;
import net.pelronix.unified.R;
import net.pelronix.unified.Screens;
import net.qiujuer.italker.factory.persistence.Account;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Search the work library: open entries of every coach, one's own deletable. */
@RunWith(RobolectricTestRunner.class)
public class SportsLibrarySearchActivityTest extends AppTest {

    /**
     * Only child views that are laid out are searched. A name scrolled out of view is not found
     * and raises an AssertionError.
     */
    private static View row(SportsLibrarySearchActivity screen, String name) {
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Screens.texts(list.getChildAt(i)).contains(name)) return list.getChildAt(i);
        }
        throw new AssertionError("no row " + name);
    }

    private static void search(SportsLibrarySearchActivity screen, String keyword) {
        EditText edit = screen.findViewById(R.id.edit_search);
        edit.setText(keyword);
        // onEditorAction with IME_ACTION_SEARCH fires the field's editor action handling, as the
        // keyboard's search key would.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void searchesAndDeletesOnlyOwnEntries() throws Exception {
        MainActivity main = signIn();
        server.accounts.register("13800138000", "other", "李教练");
        // An empty token is sent with the login call. The new coach's token is read from
        // data.userinfo.token.
        String other = SportsLibraryActivityTest.post("", "user/login", "account=13800138000&password=other", null)
                .getAsJsonObject("data").getAsJsonObject("userinfo").get("token").getAsString();
        SportsLibraryActivityTest.addEntry(other, "深蹲", "0");
        // With open id "1", addEntry sets open_name to 仅自己. This makes 硬拉 the other coach's
        // private entry.
        SportsLibraryActivityTest.addEntry(other, "硬拉", "1");
        SportsLibraryActivityTest.addEntry(Account.getToken(), "俯卧撑", "0");

        tap(main, R.id.lay_work_library);
        tap(next(SportsLibraryActivity.class), R.id.tv_add_pro);
        SportsLibrarySearchActivity screen = next(SportsLibrarySearchActivity.class);
        Screens.waitFor("the entries", () -> Screens.showing(screen).containsAll(java.util.Arrays.asList("深蹲", "俯卧撑")));
        assertFalse("another coach's private entry", Screens.showing(screen).contains("硬拉"));

        search(screen, "俯卧");
        // Searching "俯卧" must drop 深蹲 and keep 俯卧撑, so the keyword matches part of a name.
        Screens.waitFor("the found entry", () -> !Screens.showing(screen).contains("深蹲"));
        assertTrue(Screens.showing(screen).contains("俯卧撑"));

        search(screen, "");
        Screens.waitFor("all entries", () -> Screens.showing(screen).contains("深蹲"));
        tap(row(screen, "深蹲"), R.id.txt_delete);
        // For another coach's entry, the delete is refused with a toast, and no confirm dialog is
        // tapped.
        Screens.waitForToast("不能删除该工作库");

        tap(row(screen, "俯卧撑"), R.id.txt_delete);
        tap(Screens.latestDialog(), R.id.txt_affirm);
        Screens.waitForToast("删除成功");
        assertFalse(Screens.showing(screen).contains("俯卧撑"));
        // The server's select list for an empty keyword must no longer mention 俯卧撑.
        assertFalse(SportsLibraryActivityTest.post("index/getWorkWarehouseSelect", "keyword=", null).toString().contains("俯卧撑"));
    }
}
