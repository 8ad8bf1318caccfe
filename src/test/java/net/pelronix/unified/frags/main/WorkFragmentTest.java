/*
 * Drives the Work tab through its calendar and the day's list, and seeds and checks work items by
 * posting forms straight to the local StubServer. A test adds items with addWork, picks a day with
 * pickDay through the calendar's accessibility provider, finds a row by its shown text with row,
 * and reads the server's state back with listed and item, which all go through post. Every test
 * starts with signIn and uses the token Account holds afterwards. pickDay returns only once the
 * loading dialog has closed or the activity is finishing, so assertions after it see the loaded
 * list or the finished screen.
 */
package net.pelronix.unified.frags.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import net.pelronix.unified.AppTest;
import net.pelronix.unified.MainActivity;
import net.pelronix.unified.R;
import net.pelronix.unified.Screens;
import net.pelronix.unified.activity.member.MemberMaintainActivity;
import net.pelronix.unified.activity.mine.WorkArrangeActivity;
import net.pelronix.unified.activity.welcome.AccountActivity;
import net.pelronix.unified.server.StubServer;
import net.qiujuer.italker.factory.persistence.Account;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The day's work on the Work tab: pick a day, reserve and delete an item; a partner's
 * work arrangement. On a phone tall enough to show the calendar and the day's list together.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkFragmentTest extends AppTest {
    /**
     * Taken from the JVM clock, which setClock also copies to the phone, so these dates and the
     * calendar's month agree.
     */
    private static final LocalDate TODAY = LocalDate.now();
    /**
     * Another day of the same month: the 1st, or the 2nd when today is the 1st. On the 15th it is
     * the 1st; on the 1st it is the 2nd. Either way pickDay finds it in the month that is shown.
     */
    private static final LocalDate OTHER_DAY = TODAY.withDayOfMonth(TODAY.getDayOfMonth() == 1 ? 2 : 1);

    /** The phone's clock: Robolectric's starts at 1970, which the calendar widget would show. */
    @Before
    public void setClock() {
        // Runs before each test and so before signIn builds the calendar.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
    }

    @Test
    public void theChosenDaysWorkIsListedReservedAndDeleted() throws Exception {
        // signIn leaves the token in Account, and each addWork below posts with it directly,
        // bypassing the app's screens.
        MainActivity main = signIn();
        String token = Account.getToken();
        // Today's 10:00 item is added before the 08:00 one, so the order check below cannot pass
        // on insertion order alone.
        addWork(token, TODAY, "10:00", "11:00", "上课", 74);
        addWork(token, TODAY, "08:00", "09:00", "会员维护", 744);
        addWork(token, OTHER_DAY, "14:00", "15:00", "销售事项", 726);

        // The other day's list must hold only its 14:00 item.
        pickDay(main, OTHER_DAY.getDayOfMonth());
        Screens.waitFor("the other day's work", () -> Screens.showing(main).contains("14:00-15:00"));
        // The waitFor above has already seen the reply, so this absence check does not race the
        // load.
        assertFalse(Screens.showing(main).contains("10:00-11:00"));
        pickDay(main, TODAY.getDayOfMonth());
        Screens.waitFor("today's work", () -> Screens.showing(main).contains("10:00-11:00"));
        List<String> shown = Screens.showing(main);
        // Checks that 08:00 is listed above 10:00, although it was added after it.
        assertTrue(shown.indexOf("08:00-09:00") < shown.indexOf("10:00-11:00"));
        assertFalse(shown.contains("14:00-15:00"));
        // a row shows its card and its 删除 whole; the bottom bar spans the screen
        assertTrue(whole(row(main, "10:00-11:00").findViewById(R.id.lay_container)));
        assertTrue(whole(row(main, "10:00-11:00").findViewById(R.id.txt_delete)));
        // The bottom navigation bar must be exactly as wide as the window.
        assertEquals(main.getWindow().getDecorView().getWidth(), main.findViewById(R.id.navigation).getWidth());

        // The 08:00 card is a 会员维护 item, and tapping it must start MemberMaintainActivity.
        tap(row(main, "08:00-09:00"), R.id.lay_container);
        next(MemberMaintainActivity.class);

        // The switch saves the reservation through the app, so the test polls the server until
        // that item reports is_reserve 1.
        tap(row(main, "10:00-11:00"), R.id.switch_compat);
        Screens.waitFor("reserved", () -> item(token, TODAY, "10:00").get("is_reserve").getAsInt() == 1);

        // Deleting must show the 删除成功 toast, drop the row, and leave only the 08:00 item on the
        // server for today.
        tap(row(main, "10:00-11:00"), R.id.txt_delete);
        Screens.waitForToast("删除成功");
        Screens.waitFor("deleted", () -> !Screens.showing(main).contains("10:00-11:00"));
        assertEquals(1, listed(token, TODAY).size());
    }

    @Test
    public void aSessionEndedElsewhereSendsTheCoachToLogIn() throws Exception {
        // A login from outside the app with the same number ends the session whose token the app
        // holds.
        MainActivity main = signIn();
        // the coach logs in on another phone, which ends this one's session
        post("user/login", "account", "13900139000", "password", "secret");
        // Picking a day sends a request with the old token, and that request is what sends the
        // coach to log in.
        pickDay(main, OTHER_DAY.getDayOfMonth());
        // pickDay already stops waiting once the activity is finishing, so this wait ends on the
        // same condition.
        Screens.waitFor("back to log in", main::isFinishing);
        next(AccountActivity.class);
    }

    @Test
    public void aPartnersArrangementShowsThatCoachsDay() throws Exception {
        // The signed-in coach's own 09:00 item, which must not appear on the partner's screen.
        MainActivity main = signIn();
        addWork(Account.getToken(), TODAY, "09:00", "10:00", "上课", 74);
        server.accounts.register("13700137000", "secret2", "李教练");
        // The partner's token is read from data.userinfo.token in the login reply.
        String partnerToken = post("user/login", "account", "13700137000", "password", "secret2")
                .getAsJsonObject("data").getAsJsonObject("userinfo").get("token").getAsString();
        addWork(partnerToken, TODAY, "16:00", "17:00", "销售事项", 726);

        // The partner is named by the server's numeric id, passed as text.
        WorkArrangeActivity.show(main, String.valueOf(server.accounts.coach("13700137000").id));
        WorkArrangeActivity arrange = next(WorkArrangeActivity.class);
        // The partner's 16:00 item shows, and the coach's own 09:00 item does not.
        Screens.waitFor("the partner's day", () -> Screens.showing(arrange).contains("16:00-17:00"));
        assertFalse(Screens.showing(arrange).contains("09:00-10:00"));
    }

    /** Taps a day of the month the calendar shows, as a screen reader does (each day is a virtual view). */
    public static void pickDay(Activity activity, int day) {
        // The calendar is searched from the window's root, so pickDay works on any activity that
        // shows one.
        View month = shownMonth(activity.getWindow().getDecorView());
        assertNotNull("no calendar shows", month);
        // The virtual view id is the day of the month itself, so day 15 clicks the 15th.
        month.getAccessibilityNodeProvider().performAction(day, AccessibilityNodeInfo.ACTION_CLICK, null);
        // the day's list is asked for behind a loading dialog: wait for its reply
        Screens.waitFor("the day's list", () -> !ShadowDialog.getLatestDialog().isShowing() || activity.isFinishing());
    }

    /**
     * Depth-first search for the month page the calendar's pager is showing: a SimpleMonthView
     * whose left edge equals its parent's horizontal scroll. For pages at left 0, 1080 and 2160
     * with the parent scrolled to 1080, the middle page is returned. The class is matched by name
     * because it is not public API.
     */
    private static View shownMonth(View view) {
        if (view.getClass().getName().equals("android.widget.SimpleMonthView")
                && view.getLeft() == ((View) view.getParent()).getScrollX()) return view;
        // Views that are not groups, or are not shown, end the search on that branch, so pages
        // inside hidden containers are skipped.
        if (!(view instanceof ViewGroup) || !view.isShown()) return null;
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            View month = shownMonth(((ViewGroup) view).getChildAt(i));
            // The first match found in child order is returned.
            if (month != null) return month;
        }
        return null;
    }

    /** The row of the day's list that shows this text. */
    private static View row(Activity activity, String text) {
        // Only rows the RecyclerView currently has laid out are its children, so a row scrolled
        // out of view is not found.
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Screens.texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        // Fails the test instead of returning null, so callers can chain findViewById directly.
        throw new AssertionError("no row shows " + text);
    }

    /**
     * Returns true only when the view is visible and its visible rectangle is its full size. For
     * example, a 1080×200 row with 50 pixels cut off at the bottom gives 1080×150, which returns
     * false.
     */
    private static boolean whole(View view) {
        Rect shown = new Rect();
        return view.getGlobalVisibleRect(shown) && shown.width() == view.getWidth() && shown.height() == view.getHeight();
    }

    /** Adds a work item for the coach with this token, with the fields the add-work screen sends. */
    static void addWork(String token, LocalDate day, String start, String end, String category, int cateId) throws IOException {
        // Each argument after the path is a key followed by its value, and the category id is sent
        // as text.
        JsonObject reply = post("index/addWorking", "token", token, "date", day.toString(),
                "start_time", start, "end_time", end, "cate_name", category, "cate_id", String.valueOf(cateId));
        // A code of 1 in the envelope means success; on failure the whole reply is printed.
        assertEquals(reply.toString(), 1, reply.get("code").getAsInt());
    }

    /** The work items of a day as the server lists them to the coach with this token. */
    public static JsonArray listed(String token, LocalDate day) throws IOException {
        // Only page 1 is asked for.
        return post("index/index", "token", token, "date", day.toString(), "page", "1")
                .getAsJsonObject("data").getAsJsonArray("list");
    }

    /**
     * Reloads the list from the server on every call, so a waitFor that polls it sees the latest
     * state. It returns the item whose start_time equals start exactly, so "10:00" will not match
     * "10:00:00".
     */
    private static JsonObject item(String token, LocalDate day, String start) {
        try {
            for (JsonElement item : listed(token, day)) {
                if (item.getAsJsonObject().get("start_time").getAsString().equals(start)) return item.getAsJsonObject();
            }
        } catch (IOException e) {
            // item declares no checked exception, so an IOException from listed is turned into an
            // AssertionError that fails the test.
            throw new AssertionError(e);
        }
        throw new AssertionError("no item at " + start);
    }

    /** Sends a form to the server stand-in as the app does; the reply's envelope. */
    static JsonObject post(String path, String... keysAndValues) throws IOException {
        // keysAndValues must hold pairs: an odd count throws ArrayIndexOutOfBoundsException when
        // reading the missing value. Keys are used as given, and values are URL-encoded as UTF-8,
        // so a space becomes "+". For example, ("token", "t", "page", "1") gives "token=t&page=1".
        List<String> pairs = new ArrayList<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            pairs.add(keysAndValues[i] + "=" + URLEncoder.encode(keysAndValues[i + 1], StandardCharsets.UTF_8));
        }
        // Connects over loopback to the StubServer port, the same server the app under test talks
        // to.
        HttpURLConnection http = (HttpURLConnection) new URL("http://127.0.0.1:" + StubServer.PORT + "/" + path).openConnection();
        // With output enabled, writing a body makes HttpURLConnection send a POST instead of a
        // GET.
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        // The body stream is closed before the reply is read; the request completes when the input
        // stream is opened.
        try (OutputStream out = http.getOutputStream()) {
            out.write(String.join("&", pairs).getBytes(StandardCharsets.UTF_8));
        }
        // getInputStream throws IOException for an HTTP error status. A body that is not a JSON
        // object makes getAsJsonObject throw.
        try (java.io.InputStream in = http.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }
}
