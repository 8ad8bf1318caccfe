/*
 * Drives the learning-center screens under Robolectric against the test server, and holds helpers
 * that other tests in this package import statically. The test goes from a Mine-tab row to the
 * article list, runs a search, then opens an article and later reopens it from the same list. A
 * second coach's token, got through the form-post helper, posts a comment as if from another
 * phone. The signed-in coach can then see that comment and reply to it, but cannot delete it.
 * Every wait goes through Screens.waitFor, so asynchronous loads settle before assertions read the
 * screen.
 */
package net.pelronix.unified.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.pelronix.unified.AppTest;
import net.pelronix.unified.MainActivity;
import net.pelronix.unified.R;
import net.pelronix.unified.Screens;
import net.pelronix.unified.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/** The learning center's articles are searched and read, liked once, commented, replied to. */
@RunWith(RobolectricTestRunner.class)
public class LearningCenterTest extends AppTest {

    /** From the main screen: the Mine tab, then one of its rows. */
    static void openMineRow(MainActivity main, int row) {
        tap(main, R.id.action_contact);
        // The row is tapped only once the summary shows the signed-in coach's name, so the tap
        // lands on a Mine tab that has finished loading.
        Screens.waitFor("the summary", () -> Screens.showing(main).contains("王教练"));
        tap(main, row);
    }

    /** The row of a list that shows this text, once it does. */
    static View row(Activity screen, int list, String text) {
        RecyclerView view = screen.findViewById(list);
        // Rows are bound after the list's request returns, so this polls; once the wait passes,
        // find runs again to hand back the row.
        Screens.waitFor(text + " listed", () -> find(view, text) != null);
        return find(view, text);
    }

    /**
     * Scans only the children the RecyclerView has laid out, so a row scrolled out of view is not
     * found. A row matches when any text inside it, as Screens.texts collects it, equals the given
     * text.
     */
    private static View find(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Screens.texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        return null;
    }

    /** Replies in the popup a row's reply opens. */
    static void reply(View row, String text) {
        tap(row, R.id.txt_reply);
        // The reply box is a PopupWindow rather than a Dialog, so it is reached through
        // Robolectric's record of the application's latest popup.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) popup.findViewById(R.id.edit_content)).setText(text);
        tap(popup, R.id.txt_send);
    }

    /** Deletes a row's message, confirming in the dialog. */
    static void delete(View row) {
        tap(row, R.id.txt_dele);
        // The confirmation is the latest dialog. Blocking until the success toast lets callers
        // check the list right after this returns.
        tap(Screens.latestDialog(), R.id.txt_affirm);
        Screens.waitForToast("删除成功");
    }

    /** Another coach, logged in on his own phone: his token. */
    public static String otherCoach(StubServer server, String name) throws Exception {
        server.accounts.register("13800138000", "secret", name);
        // The login form goes out with an empty token. The session token is read from
        // data.userinfo.token of the reply envelope.
        return call(null, "user/login", "account", "13800138000", "password", "secret")
                .getAsJsonObject("data").getAsJsonObject("userinfo").get("token").getAsString();
    }

    /** A form post to the server stand-in as a coach's app sends it; the reply's envelope. */
    static JsonObject call(String token, String path, String... fields) throws Exception {
        // The token field always comes first and is empty for null. Fields are name-value pairs,
        // with only the value URL-encoded as UTF-8; for example, call(t, "p", "page", "1") sends
        // token=t&page=1.
        StringBuilder form = new StringBuilder("token=" + (token == null ? "" : token));
        for (int i = 0; i < fields.length; i += 2) {
            form.append('&').append(fields[i]).append('=').append(URLEncoder.encode(fields[i + 1], "UTF-8"));
        }
        // The base is the app's server_url resource with the path appended, so these posts reach
        // the same server the app's screens use.
        HttpURLConnection http = (HttpURLConnection) new URL(app().getString(R.string.server_url) + path).openConnection();
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = http.getOutputStream()) {
            out.write(form.toString().getBytes(StandardCharsets.UTF_8));
        }
        // HttpURLConnection.getInputStream throws on an error status, so a failing route fails the
        // test instead of yielding an envelope.
        return JsonParser.parseString(new String(http.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** The loading dialog of the last request is gone: its reply is in. */
    static boolean settled() {
        // Null means no dialog has been shown yet in this test.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null || !dialog.isShowing();
    }

    /**
     * The list activity stays open beneath the article, which lets the test reopen an article from
     * it after finishing the first one.
     */
    private static LearningCenterDetailsActivity open(LearningCenterActivity list, String title) throws Exception {
        row(list, R.id.recycler_view, title).performClick();
        LearningCenterDetailsActivity article = next(LearningCenterDetailsActivity.class);
        Screens.waitFor("the article", () -> Screens.showing(article).contains(title));
        return article;
    }

    @Test
    public void articlesAreSearchedReadLikedOnceAndCommented() throws Exception {
        String other = otherCoach(server, "李教练");
        openMineRow(signIn(), R.id.txt_learning_center);
        LearningCenterActivity list = next(LearningCenterActivity.class);
        // The test waits for the unfiltered list first, so the search below provably narrows it.
        row(list, R.id.recycler_view, "热身的重要性");
        EditText search = list.findViewById(R.id.edit_search);
        search.setText("饮食");
        // The search runs on the IME search action, not on text change. The wait passes once the
        // non-matching article has dropped out.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Screens.waitFor("the search", () -> !Screens.showing(list).contains("热身的重要性"));

        LearningCenterDetailsActivity article = open(list, "增肌期的饮食");
        assertTrue(Screens.showing(article).contains("0赞同"));
        // The article's id arrives as the "ID" extra and becomes the pid of the other coach's
        // comment. That comment is posted after the article opened, so row(...) below has to wait
        // for it.
        String id = article.getIntent().getStringExtra("ID");
        call(other, "coach/addArticleMessage", "pid", id, "status", "1", "type", "4", "content", "写得好");
        tap(article, R.id.txt_like);
        // No toast marks a successful like, so the test waits for the request's loading dialog to
        // close.
        Screens.waitFor("the like", LearningCenterTest::settled);
        type(article, R.id.edit_content, "很有用");
        tap(article, R.id.txt_send);
        Screens.waitForToast("留言成功");
        // Only the coach's own comment shows the delete control; the other coach's has it GONE.
        assertEquals(View.VISIBLE, row(article, R.id.recycler_view_message, "很有用").findViewById(R.id.txt_dele).getVisibility());
        View others = row(article, R.id.recycler_view_message, "写得好");
        assertEquals(View.GONE, others.findViewById(R.id.txt_dele).getVisibility());

        // The reply adds a new row prefixed with the name of the coach replied to.
        reply(others, "谢谢");
        Screens.waitForToast("留言成功");
        row(article, R.id.recycler_view_message, "回复李教练：谢谢");
        delete(row(article, R.id.recycler_view_message, "很有用"));
        Screens.waitFor("the comment gone", () -> !Screens.showing(article).contains("很有用"));

        // Read again: the like and the comments are the server's; a second like is refused.
        article.finish();
        // A new activity opened from the still-running list loads everything afresh. Here 1赞同
        // proves the single like was counted on the server.
        LearningCenterDetailsActivity again = open(list, "增肌期的饮食");
        Screens.waitFor("the comments", () -> Screens.showing(again).contains("写得好"));
        assertTrue(Screens.showing(again).contains("1赞同"));
        assertFalse(Screens.showing(again).contains("很有用"));
        tap(again, R.id.txt_like);
        Screens.waitForToast("你已经赞同过了");
    }
}
