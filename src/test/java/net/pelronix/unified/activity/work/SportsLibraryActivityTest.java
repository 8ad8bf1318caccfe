package net.pelronix.unified.activity.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import net.pelronix.unified.AppTest;
import net.pelronix.unified.MainActivity;
import net.pelronix.unified.R;
import net.pelronix.unified.Screens;
import net.pelronix.unified.server.StubServer;
import net.qiujuer.italker.factory.persistence.Account;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Browse the work library by category; rename and delete an entry. */
@RunWith(RobolectricTestRunner.class)
public class SportsLibraryActivityTest extends AppTest {

    /** The signed-in coach's reply to a library path (a JSON body when json is given). */
    static JsonObject post(String path, String form, JsonObject json) throws IOException {
        return post(Account.getToken(), path, form, json);
    }

    /** The reply to a path, for the coach of this token. */
    static JsonObject post(String token, String path, String form, JsonObject json) throws IOException {
        HttpURLConnection http = (HttpURLConnection) new URL("http://127.0.0.1:" + StubServer.PORT + "/" + path).openConnection();
        http.setDoOutput(true);
        http.setRequestProperty("token", token);
        http.setRequestProperty("Content-Type", json == null ? "application/x-www-form-urlencoded" : "application/json");
        try (OutputStream out = http.getOutputStream()) {
            out.write((json == null ? form : json.toString()).getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = http.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /** Adds an entry of this name under the first categories of 动作库, as ProductionLibraryActivity sends it; its id. */
    static String addEntry(String token, String name, String openId) throws IOException {
        return addEntry(token, 29, name, openId, null);
    }

    /**
     * Adds an entry of this name under the first categories of a tab, with a text module of this
     * title (unless null) as AddModuleActivity sends it; its id.
     */
    static String addEntry(String token, int tab, String name, String openId, String module) throws IOException {
        JsonObject data = post(token, "index/getWorkWarehouseList", "pid=" + tab, null).getAsJsonObject("data");
        JsonObject entry = new JsonObject();
        entry.addProperty("first_id", String.valueOf(tab));
        entry.addProperty("two_id", data.getAsJsonArray("list").get(0).getAsJsonObject().get("id").getAsString());
        entry.addProperty("three_id", data.getAsJsonArray("list2").get(0).getAsJsonObject().get("id").getAsString());
        entry.addProperty("four_name", name);
        entry.addProperty("open_id", openId);
        entry.addProperty("open_name", "0".equals(openId) ? "所有人" : "仅自己");
        JsonObject reply = post(token, "index/addWorkwarehouse", null, entry);
        assertEquals(1, reply.get("code").getAsInt());
        String id = reply.getAsJsonObject("data").get("workWarehouseId").getAsString();
        if (module != null) {
            JsonObject modules = JsonParser.parseString("{is_type: '2', sub: [{type: 'text', title: '" + module + "'}]}").getAsJsonObject();
            modules.addProperty("tool_id", id);
            assertEquals(1, post(token, "index/addModeData", null, modules).get("code").getAsInt());
        }
        return id;
    }

    /** From the Work tab, the library on this tab, and the entry of this name tapped open; the library. */
    static SportsLibraryActivity openEntry(MainActivity main, int tab, String name) throws Exception {
        tap(main, R.id.lay_work_library);
        SportsLibraryActivity library = next(SportsLibraryActivity.class);
        tap(library, tab);
        tap(WorkPlanActivityTest.row(library, R.id.recycler_view_three, name), R.id.txt_name);
        return library;
    }

    /** The entry row that shows this name. */
    private static View row(SportsLibraryActivity screen, String name) {
        RecyclerView list = screen.findViewById(R.id.recycler_view_three);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Screens.texts(list.getChildAt(i)).contains(name)) return list.getChildAt(i);
        }
        throw new AssertionError("no row " + name);
    }

    private static void waitForRows(SportsLibraryActivity screen, int count) {
        RecyclerView list = screen.findViewById(R.id.recycler_view_three);
        Screens.waitFor(count + " entries", () -> list.getChildCount() == count);
    }

    @Test
    public void entriesAreListedRenamedAndDeleted() throws Exception {
        MainActivity main = signIn();
        addEntry(Account.getToken(), "俯卧撑", "0");
        tap(main, R.id.lay_work_library);
        SportsLibraryActivity screen = next(SportsLibraryActivity.class);
        waitForRows(screen, 1);
        assertTrue(Screens.showing(screen).containsAll(java.util.Arrays.asList("上肢", "下肢", "胸部", "背部", "俯卧撑")));

        // rename: a blank name is refused on the phone, a new one is saved and listed
        tap(row(screen, "俯卧撑"), R.id.txt_edit);
        View dialog = Screens.latestDialog();
        ((EditText) dialog.findViewById(R.id.edit_content)).setText("");
        tap(dialog, R.id.txt_affirm);
        assertEquals("请输入动作名称", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.edit_content)).setText("宽距俯卧撑");
        tap(dialog, R.id.txt_affirm);
        Screens.waitFor("the new name", () -> Screens.showing(screen).contains("宽距俯卧撑"));

        // delete: gone from the library and from the server
        tap(row(screen, "宽距俯卧撑"), R.id.txt_delete);
        tap(Screens.latestDialog(), R.id.txt_affirm);
        waitForRows(screen, 0);
        assertFalse(post("index/getWorkWarehouseSelect", "keyword=", null).toString().contains("俯卧撑"));
    }

    @Test
    public void deletingACategoryRemovesItFromTheLibrary() throws Exception {
        MainActivity main = signIn();
        tap(main, R.id.lay_work_library);
        SportsLibraryActivity screen = next(SportsLibraryActivity.class);
        Screens.waitFor("the categories", () -> Screens.showing(screen).contains("背部"));
        RecyclerView two = screen.findViewById(R.id.recycler_view_two);
        tap(two.getChildAt(1), R.id.im_reduce);
        tap(Screens.latestDialog(), R.id.txt_affirm);
        Screens.waitFor("the category gone", () -> !Screens.showing(screen).contains("背部"));
        assertTrue(Screens.showing(screen).contains("胸部"));
    }
}
