/*
 * Exercises the partner screens. Other coaches are registered straight on the test server with a
 * profile and befriended through the app's own Network client. The partner list, groups, the
 * partner picker and the group member screen are then driven by taps. Server-side checks use
 * MemberFragmentTest.call to turn a Network call into its data model, so what a screen shows can
 * be matched against what the server returns. Each test starts from signIn, because befriend,
 * groups and partnersOf(null) send the logged-in coach's session.
 */
package net.pelronix.unified.activity.mine;

import static net.pelronix.unified.frags.main.MemberFragmentTest.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import net.pelronix.unified.AppTest;
import net.pelronix.unified.MainActivity;
import net.pelronix.unified.R;
import net.pelronix.unified.Screens;
import net.pelronix.unified.frags.main.MemberFragmentTest;
import net.pelronix.unified.model.PopupModel;
import net.pelronix.unified.server.AccountRoutes;
import net.pelronix.unified.server.StubServer;
import net.qiujuer.italker.factory.model.mine.GroupListModel;
import net.qiujuer.italker.factory.model.mine.PartnerListModel;
import net.qiujuer.italker.factory.net.Network;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The coach's partners and partner groups, picking partners for a group, a group's
 * member list. Partners are other registered coaches.
 */
@RunWith(RobolectricTestRunner.class)
public class MyPartnerActivityTest extends AppTest {

    /** Registers another coach with a profile; its id. */
    static String coach(StubServer server, String mobile, String name, String occupation, String company) {
        // The profile JSON set on the returned account record is what the partner list later
        // shows, as the first test's containsAll checks. The numeric id is returned as text
        // because the request maps carry it as friends_id.
        AccountRoutes.Coach coach = server.accounts.register(mobile, "secret", name);
        JsonObject profile = new JsonObject();
        profile.addProperty("user_name", name);
        profile.addProperty("occupation", occupation);
        profile.addProperty("company", company);
        profile.addProperty("skill", "减脂");
        profile.addProperty("address", "深圳市南山区");
        profile.addProperty("start_work_time", "2018-03-01");
        coach.profile = profile;
        return String.valueOf(coach.id);
    }

    /** The logged-in coach sends a friend request, as the add-friend screen does. */
    static void befriend(String id) throws IOException {
        // Map.of is immutable; copying it gives the request a mutable HashMap.
        call(Network.remote().addPartner(new HashMap<>(Map.of("friends_id", id))));
    }

    /** The session of another coach, logged in on its own phone (registered with "secret"). */
    static String tokenOf(String mobile) throws IOException {
        // The token comes from the login reply's userinfo. The password must be the "secret" that
        // coach registers every account with.
        return call(Network.remote().accountLogin(new HashMap<>(Map.of("account", mobile, "password", "secret"))))
                .getUserinfo().getToken();
    }

    /** The partners' names the server lists to the coach with this token (the logged-in one for null). */
    static List<String> partnersOf(String token) throws IOException {
        // Only page 1 with an empty keyword is read, so the result is the first page of the
        // unfiltered list.
        Map<String, Object> map = new HashMap<>(Map.of("page", 1, "keyword", ""));
        // the form's token stands for the header's, as from the other coach's phone
        if (token != null) map.put("token", token);
        List<String> names = new ArrayList<>();
        for (PartnerListModel.ListBean bean : call(Network.remote().getPartnerList(map)).getList()) {
            names.add(bean.getUser_name());
        }
        return names;
    }

    /**
     * Reads the logged-in coach's groups with an empty request map. Callers read index 0 because
     * each test creates at most one group.
     */
    private static List<GroupListModel.ListBean> groups() throws IOException {
        return call(Network.remote().getGroupList(new HashMap<>())).getList();
    }

    /** From the main screen: the Mine tab, 我的伙伴. */
    private static MyPartnerActivity open(MainActivity main) throws Exception {
        // Unlike LearningCenterTest.openMineRow, this does not wait for the summary before tapping
        // the partner row.
        tap(main, R.id.action_contact);
        tap(main, R.id.txt_partner);
        return next(MyPartnerActivity.class);
    }

    /** The row of the screen's list that shows this text. */
    static View row(Activity screen, String text) {
        // Unlike LearningCenterTest.row, this does not poll. Callers use it after a wait or toast,
        // and a missing row fails at once with an AssertionError naming the text.
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Screens.texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        throw new AssertionError("no row shows " + text);
    }

    /** Opens the group picker (全部伙伴) and picks the group, then what to do with it. */
    private static void pickGroup(MyPartnerActivity screen, String group, String action) {
        tap(screen, R.id.txt_all_friend);
        // The picker is ready only once pvOptions is built and its dialog is showing. The first
        // choose then picks the group and the second picks the action to take with it.
        Screens.waitFor("the groups", () -> screen.pvOptions != null && ShadowDialog.getLatestDialog().isShowing());
        Screens.choose(group);
        Screens.choose(action);
    }

    @Test
    public void partnersAreListedSearchedAndDeletedOnBothSides() throws Exception {
        MainActivity main = signIn();
        // Both partners are befriended before the screen opens, so its first load counts both, and
        // the main screen's summary shows the same count.
        befriend(coach(server, "13700137000", "李教练", "私人教练", "星光健身"));
        befriend(coach(server, "13700137001", "张教练", "康复师", "阳光健身"));
        MyPartnerActivity screen = open(main);
        Screens.waitFor("the partners", () -> Screens.showing(screen).contains("共计2位伙伴"));
        Screens.waitFor("the partner count", () -> Screens.showing(main).contains("伙伴：2"));
        List<String> shown = Screens.showing(screen);
        assertTrue(shown.toString(), shown.containsAll(List.of("李教练", "私人教练", "星光健身", "张教练", "阳光健身")));

        // Typing filters the list live, without the IME action; clearing the field brings every
        // partner back.
        type(screen, R.id.edit_search, "李");
        Screens.waitFor("the search", () -> Screens.showing(screen).contains("共计1位伙伴"));
        assertFalse(Screens.showing(screen).contains("张教练"));
        type(screen, R.id.edit_search, "");
        Screens.waitFor("all again", () -> Screens.showing(screen).contains("张教练"));

        // Deleting a partner ends the friendship on both sides. The signed-in coach keeps only the
        // other partner, and the deleted coach, asked with his own token, lists nobody.
        tap(row(screen, "张教练"), R.id.txt_delete);
        Screens.waitForToast("删除成功");
        assertFalse(Screens.showing(screen).contains("张教练"));
        assertEquals(List.of("李教练"), partnersOf(null));
        assertEquals(List.of(), partnersOf(tokenOf("13700137001")));
    }

    @Test
    public void aGroupGetsPickedPartnersWhoMaySeeMembersAndIsDeleted() throws Exception {
        MainActivity main = signIn();
        befriend(coach(server, "13700137000", "李教练", "私人教练", "星光健身"));
        befriend(coach(server, "13700137001", "张教练", "康复师", "阳光健身"));
        MyPartnerActivity screen = open(main);
        tap(screen, R.id.txt_new_group);
        ((EditText) Screens.latestDialog().findViewById(R.id.edit_name)).setText("减脂小组");
        tap(Screens.latestDialog(), R.id.txt_affirm);
        Screens.waitForToast("新建成功");
        assertEquals("减脂小组", groups().get(0).getGroup_name());

        // Choosing the group's partner list shows an empty group, with the group name on screen.
        pickGroup(screen, "减脂小组", "伙伴列表");
        Screens.waitFor("the empty group", () -> Screens.showing(screen).contains("共计0位伙伴"));
        assertTrue(Screens.showing(screen).contains("减脂小组"));

        // The partners to add are picked on the shared picker, searched, ticked
        tap(screen, R.id.txt_right);
        // txt_right starts the picker for a result. Robolectric records that intent, which is
        // opened here as a real activity so the picker can be driven.
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        SelectMyPartnerActivity picker = (SelectMyPartnerActivity) open(pick.intent);
        Screens.waitFor("the partners to pick", () -> Screens.showing(picker).contains("李教练"));
        tap(picker, R.id.txt_right);
        // Confirming with nothing ticked only toasts; the picker stays open.
        assertEquals("你还没有选择伙伴", ShadowToast.getTextOfLatestToast());
        type(picker, R.id.edit_search, "张");
        ((EditText) picker.findViewById(R.id.edit_search)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Screens.waitFor("the search", () -> !Screens.showing(picker).contains("李教练"));
        tap(row(picker, "张教练"), R.id.checkbox);
        tap(picker, R.id.txt_right);
        assertTrue(picker.isFinishing());
        // Robolectric does not deliver the picker's result, so it is handed back by hand; the
        // partner screen then adds the ticked partner to the group.
        shadowOf(screen).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        Screens.waitForToast("添加成功");
        Screens.waitFor("the group's partner", () -> Screens.showing(screen).contains("共计1位伙伴"));
        assertTrue(Screens.showing(screen).containsAll(List.of("张教练", "可看会员")));

        // Toggling the member's switch makes the server report type "1" for him in the group's
        // member list.
        tap(row(screen, "张教练"), R.id.switch_compat);
        Screens.waitForToast("设置成功");
        Map<String, Object> group = new HashMap<>(Map.of("group_id", groups().get(0).getGroup_id()));
        assertEquals("1", call(Network.remote().getGroupMemberList(group)).getList().get(0).getType());

        // Removing him from the group leaves the server's member count for it at 0.
        tap(row(screen, "张教练"), R.id.txt_delete);
        Screens.waitForToast("删除成功");
        assertFalse(Screens.showing(screen).contains("张教练"));
        assertEquals(0, call(Network.remote().getGroupMemberList(group)).getCount());

        // Deleting the group, with confirmation, empties the group list, yet both coaches remain
        // partners.
        tap(screen, R.id.deleteGroup);
        tap(Screens.latestDialog(), R.id.txt_affirm);
        Screens.waitForToast("删除成功");
        assertEquals(List.of(), groups());
        assertEquals(List.of("李教练", "张教练"), partnersOf(null));
    }

    @Test
    public void withoutAGroupNothingIsAddedOrDeleted() throws Exception {
        MyPartnerActivity screen = open(signIn());
        tap(screen, R.id.txt_new_group);
        // An empty name only toasts and leaves the dialog open. It is dismissed by hand because
        // otherwise the assertFalse below would see this dialog still showing.
        tap(Screens.latestDialog(), R.id.txt_affirm);
        assertEquals("请输入小组名称", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();

        // With no group picked, deleting the group and adding partners only toast. No confirmation
        // dialog opens, so the latest dialog is still the dismissed one.
        tap(screen, R.id.deleteGroup);
        assertEquals("请选择小组", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        tap(screen, R.id.txt_right);
        assertEquals("请选择小组", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aGroupsMemberListNamesItsPartnersAndDeletesAMember() throws Exception {
        MainActivity main = signIn();
        // The member, the group and the group membership are set up by direct server calls, so
        // only the member screen is driven through the UI.
        String li = coach(server, "13700137000", "李教练", "私人教练", "星光健身");
        befriend(li);
        MemberFragmentTest.addMember("赵敏", "13711114444", 28);
        call(Network.remote().addGroup(new HashMap<>(Map.of("group_name", "减脂小组"))));
        call(Network.remote().addGroupMember(new HashMap<>(Map.of("group_id", groups().get(0).getGroup_id(), "friends_id", li))));

        // Choosing 会员列表 starts GroupNameActivity instead of changing the partner screen.
        pickGroup(open(main), "减脂小组", "会员列表");
        GroupNameActivity members = next(GroupNameActivity.class);
        // The wait covers two loads: the member rows, and the name popup's data, which holds 全部
        // followed by one entry for each partner in the group.
        Screens.waitFor("the group's members and partners", () -> Screens.showing(members).contains("赵敏")
                && members.namePopupAdapter.getDatas().size() == 2);
        List<String> coaches = new ArrayList<>();
        for (PopupModel coach : members.namePopupAdapter.getDatas()) coaches.add(coach.getName());
        assertEquals(List.of("全部", "李教练"), coaches);

        // Deleting the member here removes it from the coach's members altogether, as the empty
        // result of MemberFragmentTest.listed shows.
        tap(row(members, "赵敏"), R.id.txt_delete);
        tap(Screens.latestDialog(), R.id.txt_affirm);
        Screens.waitForToast("删除成功");
        assertFalse(Screens.showing(members).contains("赵敏"));
        assertEquals(List.of(), MemberFragmentTest.listed());
    }
}
