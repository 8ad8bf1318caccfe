/*
 * Walks a coach registered by the test from login through the profile form and the certificate
 * form to the main screen, then checks what the test server stored. The helpers drive dialogs, the
 * gallery and the member picker: they capture the intents a screen starts and feed results back
 * with receiveResult. The map helpers open the work-address screen, grant location, read its place
 * list, drag the map and search it. pickOnMap and addTheMember are also called from other tests.
 */
package net.pelronix.unified.activity.welcome;

import static net.pelronix.unified.frags.main.MemberFragmentTest.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.Manifest;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import net.pelronix.unified.AppTest;
import net.pelronix.unified.MainActivity;
import net.pelronix.unified.R;
import net.pelronix.unified.Screens;
import net.pelronix.unified.frags.main.MemberFragmentTest;
import net.pelronix.unified.util.PickerViewUtil;
import net.qiujuer.italker.factory.net.Network;
import net.qiujuer.italker.factory.persistence.Account;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Complete the profile after the first login, add certificates and submit it, pick
 * the work address on the map (the location and place search stand-ins: the fix of this machine,
 * the places of stubs' place list).
 */
@RunWith(RobolectricTestRunner.class)
public class PerfectInformationTest extends AppTest {
    /**
     * Each test registers this phone first. Before the profile is submitted its login leads to the
     * profile form; afterwards it leads to the main screen.
     */
    private static final String PHONE = "13500135000";

    /** The coach logs in from the start: the screen the login goes to. */
    private static <T extends Activity> T logIn(Class<T> screen) throws Exception {
        FragmentActivity login = login();
        type(login, R.id.edit_phone, PHONE);
        type(login, R.id.edit_password, "secret");
        tap(login, R.id.btn_submit);
        // Waits on the account state rather than on a toast, then takes the screen the login
        // started, which must be of the given class.
        Screens.waitFor("logged in", Account::isLogin);
        return next(screen);
    }

    /** The user picks a picture in the gallery the screen opened, as PictureSelector returns it. */
    private static void pickPicture(Activity screen) throws Exception {
        // The screens started before it were opened already: the gallery is the one asked for with 188.
        ShadowActivity.IntentForResult gallery;
        // Pulls the started-for-result intents in order and drops each whose request code is not
        // 188, until the gallery's is found or none is left; the assert then fails with a message
        // instead of a null pointer.
        do gallery = shadowOf(screen).getNextStartedActivityForResult(); while (gallery != null && gallery.requestCode != 188);
        assertNotNull("no gallery was opened", gallery);
        // A small temporary file serves as the picked picture; its path goes back as the media's
        // real path.
        File picture = File.createTempFile("photo", ".png");
        Files.write(picture.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        LocalMedia media = new LocalMedia();
        media.setRealPath(picture.getPath());
        // The result is built with PictureSelector.putIntentResult, the form the library's gallery
        // returns, and is delivered to the screen under the gallery's own intent.
        shadowOf(screen).receiveResult(gallery.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(List.of(media))));
    }

    /** Taps the add button and picks the coach's only member in the picker it opens, which hands it back. */
    static void addTheMember(Activity screen, int add) throws Exception {
        tap(screen, add);
        // The add button starts the member picker for a result, so the next started-for-result
        // intent is the picker's.
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        SelectMemberActivity picker = (SelectMemberActivity) open(pick.intent);
        RecyclerView list = picker.findViewById(R.id.recycler_view);
        // The coach has exactly one member at this point, so a single row means the list has
        // loaded; clicking the row makes the picker set its result.
        Screens.waitFor("the member to pick", () -> list.getChildCount() == 1);
        list.getChildAt(0).performClick();
        // Copies the picker's result code and intent back to the screen, as the system would when
        // the picker finishes.
        shadowOf(screen).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** The view showing this text in the dialog on top, once the server's list has filled it. */
    private static View item(String text) {
        // A one-slot array lets the polling lambda keep the view it found, since a lambda cannot
        // assign a local variable.
        View[] found = new View[1];
        // Each poll searches the dialog on top afresh, so the item is still found in a list that
        // fills in after the dialog opens.
        Screens.waitFor(text + " listed", () -> (found[0] = find(Screens.latestDialog(), text)) != null);
        return found[0];
    }

    /**
     * Depth-first search that checks the view itself before its children and returns the first
     * TextView whose whole text equals the given text. It returns null when nothing in the tree
     * matches.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps these items of the dialog on top, then its confirm button. */
    private static void choose(String... items) {
        // Each item is waited for before it is clicked; the confirm button then closes the dialog
        // with all the items selected.
        for (String text : items) item(text).performClick();
        tap(Screens.latestDialog(), R.id.txt_affirm);
    }

    private static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The map screen the app opened, the location allowed in the system's prompt. */
    private static SelectWorkAddressActivity openMap() throws Exception {
        SelectWorkAddressActivity map = next(SelectWorkAddressActivity.class);
        // Grants the permission in the shadow application, then calls the screen's own permission
        // callback with request code 10000 and a granted result, as the system would after the
        // prompt. The grant also lets later permission checks pass.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        map.onRequestPermissionsResult(10000, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},
                new int[]{PackageManager.PERMISSION_GRANTED});
        return map;
    }

    /** The names the map screen's place list shows. */
    private static List<String> places(SelectWorkAddressActivity map) {
        // Only the rows the ListView has laid out as children are read.
        ListView list = map.findViewById(R.id.ll);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) names.add(text(list.getChildAt(i), R.id.txt_name));
        return names;
    }

    /** The coach drags the map by this many pixels. */
    private static void drag(SelectWorkAddressActivity map, float dx, float dy) {
        View view = map.findViewById(R.id.map);
        // All four events share one down time, starting at (350, 300), with a halfway move at 50
        // ms and the end at 100 ms. For dx -128 and dy -245 the finger moves to (286, 177.5), then
        // to (222, 55), where it lifts.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 350, 300, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 350 + dx / 2, 300 + dy / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 350 + dx, 300 + dy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 350 + dx, 300 + dy, 0));
    }

    private static void search(SelectWorkAddressActivity map, String keyword) {
        type(map, R.id.act_baidu_edit, keyword);
        tap(map, R.id.act_baidu_search);
    }

    /** Taps the listed place of this name, confirms, and the caller gets the map screen's result. */
    private static void confirm(Activity caller, SelectWorkAddressActivity map, String place) {
        ListView list = map.findViewById(R.id.ll);
        // The same index serves as the child to click and as the position and id passed to the
        // list's item listener.
        int at = places(map).indexOf(place);
        list.performItemClick(list.getChildAt(at), at, at);
        tap(map, R.id.success_tv);
        // Confirming with a place chosen finishes the map screen; its result is then handed to the
        // caller under the map's own start intent.
        assertTrue(map.isFinishing());
        shadowOf(caller).receiveResult(map.getIntent(), shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
    }

    /** On the map the caller opened: once the places near the fix are listed, finds this place by name and picks it. */
    public static void pickOnMap(Activity caller, String place) throws Exception {
        SelectWorkAddressActivity map = openMap();
        // Waits for the first list near the fix before searching, then for the searched name to
        // appear among the results.
        Screens.waitFor("the places near the fix", () -> !places(map).isEmpty());
        search(map, place);
        Screens.waitFor(place + " found", () -> places(map).contains(place));
        confirm(caller, map, place);
    }

    @Test
    public void theProfileAndACertificateAreSubmittedAndLoginsThenGoToTheMainScreen() throws Exception {
        server.accounts.register(PHONE, "secret", "");
        PerfectInformationActivity profile = logIn(PerfectInformationActivity.class);

        // The portrait opens a dialog whose album option starts the gallery that pickPicture
        // answers.
        tap(profile, R.id.im_portrait);
        tap(Screens.latestDialog(), R.id.txt_album);
        pickPicture(profile);
        Screens.waitForToast("上传成功");
        type(profile, R.id.edit_real_name, "李教练");
        tap(profile, R.id.txt_sex);
        // The woman option picked here is later sent as gender "2".
        tap(Screens.latestDialog(), R.id.txt_woman);
        tap(Screens.latestDialog(), R.id.txt_affirm);
        // The city picker needs its data loaded before it is tapped.
        Screens.waitFor("the cities loaded", PickerViewUtil::isIsLoaded);
        tap(profile, R.id.txt_city);
        // Each pick opens the next level as a new list dialog (province, then city, then
        // district), and each is picked by the index of its name among that dialog's items.
        for (String place : new String[]{"广东省", "深圳市", "南山区"}) {
            AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
            shadowOf(picker).clickOnItem(List.of(shadowOf(picker).getItems()).indexOf(place));
        }
        tap(profile, R.id.txt_start_time);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so month 2 is March and the field shows 2018-03-01.
        date.updateDate(2018, 2, 1);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        type(profile, R.id.edit_work_company, "星光健身工作室");
        tap(profile, R.id.txt_work_address);
        pickOnMap(profile, "星光大厦");
        tap(profile, R.id.txt_occupation);
        choose("私人教练", "康复师");
        tap(profile, R.id.txt_skill);
        choose("增肌", "减脂");
        // The picked levels are joined with the ideographic space U+3000, and the occupations with
        // a comma in the order they were tapped.
        assertEquals("广东省\u3000深圳市\u3000南山区", text(profile, R.id.txt_city));
        assertEquals("2018-03-01", text(profile, R.id.txt_start_time));
        assertEquals("私人教练,康复师", text(profile, R.id.txt_occupation));

        tap(profile, R.id.txt_next);
        QualificationCertificateActivity certificates = next(QualificationCertificateActivity.class);
        tap(certificates, R.id.txt_name);
        choose("急救员证书");
        forgetTaps(); // the user takes longer than 800 ms between two picks, which the picker's debounce wants
        tap(certificates, R.id.im_photo);
        pickPicture(certificates);
        // Waits until the first certificate in the adapter has its pictures set, which happens
        // after the upload answers.
        Screens.waitFor("the certificate uploaded",
                () -> certificates.mAdapter.getDataByPosition(0).getPics() != null);
        tap(certificates, R.id.txt_in_app);
        Screens.waitForToast("提交成功，等待平台审核");
        next(MainActivity.class);
        assertEquals("李教练", Account.getUserName());

        // The server keeps the whole submitted profile, so these checks read what the app sent;
        // the picture paths are the ones the server's uploads returned.
        JsonObject sent = server.accounts.coach(PHONE).profile;
        assertEquals("2", sent.get("gender").getAsString());
        assertEquals("星光大厦", sent.get("address").getAsString());
        assertEquals("增肌,减脂", sent.get("skill").getAsString());
        assertTrue(sent.get("user_head").getAsString().startsWith("uploads/"));
        JsonObject certificate = sent.getAsJsonArray("qualifications").get(0).getAsJsonObject();
        assertEquals("急救员证书", certificate.get("name").getAsString());
        assertTrue(certificate.get("pics").getAsString().startsWith("uploads/"));

        // Blanking the token and reloading signs the app out. With the profile now submitted, the
        // same phone and password lead to the main screen.
        Account.saveToken(app(), "", "");
        Account.load(app());
        logIn(MainActivity.class);
    }

    @Test
    public void nextAsksForTheRealNameAndTheSkillSearchListsOnlyMatches() throws Exception {
        server.accounts.register(PHONE, "secret", "");
        PerfectInformationActivity profile = logIn(PerfectInformationActivity.class);
        tap(profile, R.id.txt_next);
        Screens.waitForToast("请输入真实姓名");

        tap(profile, R.id.txt_skill);
        // Waiting for one skill shows that the server's list is in before the search narrows it.
        item("瑜伽");
        EditText search = Screens.latestDialog().findViewById(R.id.edit_content);
        search.setText("减");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The search for 减 keeps only matching skills: the wait ends once 瑜伽 is gone from the
        // dialog, and 减脂 must still be listed.
        Screens.waitFor("only 减脂 listed", () -> find(Screens.latestDialog(), "瑜伽") == null);
        item("减脂");
    }

    @Test
    public void aMemberPickedOnTheProfileIsPutInTheCoachsCharge() throws Exception {
        server.accounts.register(PHONE, "secret", "");
        PerfectInformationActivity profile = logIn(PerfectInformationActivity.class);
        MemberFragmentTest.addMember("赵敏", "13711114444", 28);
        // With exactly one member added, the picker opened by the profile's add row offers that
        // member.
        addTheMember(profile, R.id.txt_add_member);
        settle();
        // settle lets the request finish; the coach info fetched straight from the server then has
        // the picked member first in its getReasonable list.
        assertEquals("赵敏", call(Network.remote().getCoachInfo(new HashMap<>())).getReasonable().get(0).getUser_name());
    }

    @Test
    public void theWorkAddressChosenOnTheMapGoesBackToTheProfile() throws Exception {
        server.accounts.register(PHONE, "secret", "");
        PerfectInformationActivity profile = logIn(PerfectInformationActivity.class);
        tap(profile, R.id.txt_work_address);
        SelectWorkAddressActivity map = openMap();
        // Confirming with no place chosen only shows a toast and leaves the map open.
        tap(map, R.id.success_tv);
        assertEquals("请选择一个地址", ShadowToast.getTextOfLatestToast());
        // the buildings within 1 km of the fix, nearest first
        Screens.waitFor("the places near the fix", () -> places(map).equals(List.of("星光写字楼", "科技园大楼")));
        // dragged up and to the left twice, the map's centre is some 1.2 km south-east, within 1 km of 海湾写字楼 only
        drag(map, -128, -245);
        // The second drag moves the centre on from where the first drag left it.
        drag(map, -128, -245);
        Screens.waitFor("the places near the new centre", () -> places(map).equals(List.of("海湾写字楼")));

        search(map, "游泳馆");
        // A search with no match empties the list.
        Screens.waitFor("no place found", () -> places(map).isEmpty());
        search(map, "体育");
        // those of the fix's city only
        Screens.waitFor("the places found", () -> places(map).equals(List.of("科技园体育馆", "南山体育中心")));
        confirm(profile, map, "南山体育中心");
        assertEquals("南山体育中心", text(profile, R.id.txt_work_address));
    }
}
