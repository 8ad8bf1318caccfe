/*
 * Exercises the tool list screen against the stub server: each test opens a list from the Work
 * tab's tools catalogue, then adds tools in two ways, through the app's own network client for the
 * signed-in coach or through raw HTTP calls made under a second coach's login. It then checks what
 * the list shows through its filter tabs, search and delete. The all tab is tapped after the tools
 * are added, so what is checked is the list as read after them. The second account is registered
 * straight on the stub server, so its tools carry a different session token from the signed-in
 * coach's.
 */
package net.pelronix.unified.activity.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import net.pelronix.unified.AppTest;
import net.pelronix.unified.R;
import net.pelronix.unified.Screens;
import net.pelronix.unified.frags.main.MemberFragmentTest;
import net.pelronix.unified.server.StubServer;
import net.qiujuer.italker.factory.model.req.ProductionToolsReqModel;
import net.qiujuer.italker.factory.net.Network;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Browse, search and delete the tools of the tool list: the coach's own, and other coaches'. */
@RunWith(RobolectricTestRunner.class)
public class ToolsListActivityTest extends AppTest {

    /** A tool of the logged-in coach, made as the tool designer sends it. */
    private static void addTool(String pid, String name) throws Exception {
        // Sent through the app's own client, so the tool is the signed-in coach's, unlike the raw
        // requests of addOthersTool.
        MemberFragmentTest.call(Network.remote().addTool(tool(pid, name)));
    }

    /**
     * Builds the request body that both add paths share; open_id and open_name are the same
     * open-to choice, 所有人, that the open-to picker offers, and the questionnaire tab below lists a
     * pid 10 tool but not a pid 19 one.
     */
    private static ProductionToolsReqModel tool(String pid, String name) {
        ProductionToolsReqModel model = new ProductionToolsReqModel();
        model.setPid(pid);
        model.setOpen_id("1");
        model.setOpen_name("所有人");
        model.setTool_name(name);
        return model;
    }

    /** A tool of another coach, made from that coach's own session. */
    private void addOthersTool(String pid, String name) throws Exception {
        // The account is registered on the stub server, then logged in over HTTP as a form post to
        // get its own token.
        server.accounts.register("13900139001", "secret", "李教练");
        JsonObject session = send("user/login", "application/x-www-form-urlencoded", null,
                "account=13900139001&password=secret");
        // The token sits at data.userinfo.token in the login reply; a reply without that path
        // throws here, before any add is sent.
        String token = session.getAsJsonObject("data").getAsJsonObject("userinfo").get("token").getAsString();
        // The add goes out as JSON under the second coach's token header, so the tool is that
        // coach's; code 1 is the success the assertion expects, and the whole reply becomes the
        // failure message.
        JsonObject added = send("index/addTool", "application/json", token, new com.google.gson.Gson().toJson(tool(pid, name)));
        assertEquals(added.toString(), 1, added.get("code").getAsInt());
    }

    /**
     * Posts the body to a path of the stub server on localhost and parses the reply as a JSON
     * object; the token header is sent only when a token is given, since the login request has
     * none.
     */
    private static JsonObject send(String path, String type, String token, String body) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL("http://127.0.0.1:" + StubServer.PORT + "/" + path).openConnection();
        // Enabling output makes the connection send its body as a POST.
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", type);
        if (token != null) http.setRequestProperty("token", token);
        try (OutputStream out = http.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        // An error status makes getInputStream throw, so a failed request fails the test instead
        // of being parsed.
        try (InputStream in = http.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /** The tool list opened from the Work tab's tools catalogue, by the entry with this name. */
    private ToolsListActivity open(String entry) throws Exception {
        tap(signIn(), R.id.lay_work_tool);
        WorkToolsListActivity tools = next(WorkToolsListActivity.class);
        // The entry's name picks the list: 我的工具 for the coach's own tools, 工具列表 for the one the
        // second test checks.
        WorkToolsListActivityTest.tapRow(tools, entry);
        return next(ToolsListActivity.class);
    }

    @Test
    public void myToolsAreListedFilteredAndSearched() throws Exception {
        ToolsListActivity list = open("我的工具");
        addTool("19", "耐力评估");
        addTool("10", "满意度调查");
        addOthersTool("10", "别人的问卷");
        // The other coach's tool has the same pid as 满意度调查, so only its owner keeps it out of the
        // coach's own list.
        tap(list, R.id.txt_all);
        WorkToolsListActivityTest.row(list, "耐力评估");
        WorkToolsListActivityTest.row(list, "满意度调查");
        assertFalse(Screens.showing(list).contains("别人的问卷"));

        // The questionnaire tab keeps the pid 10 tool and drops the pid 19 one.
        tap(list, R.id.txt_questionnaire);
        Screens.waitFor("questionnaires only", () -> !Screens.showing(list).contains("耐力评估"));
        assertTrue(Screens.showing(list).contains("满意度调查"));

        tap(list, R.id.txt_all);
        WorkToolsListActivityTest.row(list, "耐力评估");
        EditText search = list.findViewById(R.id.edit_search);
        search.setText("耐力");
        // The search is fired through the editor's search action once the text is set.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Screens.waitFor("the search's tools", () -> !Screens.showing(list).contains("满意度调查"));

        WorkToolsListActivityTest.row(list, "耐力评估").findViewById(R.id.txt_delete).performClick();
        // Delete asks for confirmation in a dialog, and the row goes only after it is affirmed.
        tap(Screens.latestDialog(), R.id.txt_affirm);
        Screens.waitFor("deleted", () -> !Screens.showing(list).contains("耐力评估"));
    }

    @Test
    public void othersToolsAreListedButNotDeleted() throws Exception {
        ToolsListActivity list = open("工具列表");
        addOthersTool("15", "别人的体测");
        addTool("10", "我的问卷");
        tap(list, R.id.txt_all);
        // Delete is offered on another coach's row too, but it is refused with a toast.
        WorkToolsListActivityTest.row(list, "别人的体测").findViewById(R.id.txt_delete).performClick();
        Screens.waitForToast("不能删除该工作工具");
        // This list leaves out the coach's own questionnaire, added the same way as on 我的工具.
        assertFalse(Screens.showing(list).contains("我的问卷"));
    }
}
