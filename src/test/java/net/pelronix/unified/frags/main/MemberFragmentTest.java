/*
 * Works the member tab against the test server. Also holds server helpers used by other tests: a
 * call that fails the test on a refused reply, adding a member, listing members by name, and
 * looking up one member's id or details. The tab is checked through the names in its list rows,
 * waited for in order, as it is searched, sorted by age, filtered by price and by class level, and
 * as members are deleted. A member marked deleted through the edit call cannot be deleted again,
 * and comes back once marked with the other type.
 */
package net.pelronix.unified.frags.main;

import static net.pelronix.unified.activity.member.MemberStatisticsActivityTest.choose;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import net.pelronix.unified.AppTest;
import net.pelronix.unified.MainActivity;
import net.pelronix.unified.R;
import net.pelronix.unified.Screens;
import net.qiujuer.italker.factory.model.RspModel;
import net.qiujuer.italker.factory.model.member.UserInfoModel;
import net.qiujuer.italker.factory.model.member.UserListModel;
import net.qiujuer.italker.factory.net.Network;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

/** The member tab lists the coach's members, searches, orders and filters them, deletes one. */
@RunWith(RobolectricTestRunner.class)
public class MemberFragmentTest extends AppTest {

    /** Sends a call of the app's server for the logged-in coach; fails when it is refused. */
    public static <T> T call(Call<RspModel<T>> call) throws IOException {
        RspModel<T> reply = call.execute().body();
        // The reply's message becomes the failure text, so a refused call shows the server's
        // reason.
        assertTrue(reply.getMsg(), reply.success());
        return reply.getData();
    }

    /** Adds a member for the logged-in coach, as the add screen sends it. */
    public static void addMember(String name, String mobile, int age) throws IOException {
        // Gender, role and venue are fixed; only name, mobile and age vary between members.
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("real_name", name);
        map.put("age", age);
        map.put("gender", 1);
        map.put("role_id", "1");
        map.put("role_name", "私教会员");
        map.put("sports_ground", "万达广场健身房");
        call(Network.remote().addUser(map));
    }

    private static List<UserListModel.ListBean> members() throws IOException {
        // Only page 1 is read, so these helpers see just the members on that page.
        return call(Network.remote().getUserList(new HashMap<>(Map.of("page", 1)))).getList();
    }

    /** The coach's members as the server lists them, by name. */
    public static List<String> listed() throws IOException {
        List<String> names = new ArrayList<>();
        for (UserListModel.ListBean bean : members()) names.add(bean.getUser_name());
        return names;
    }

    /** The id of the member listed under this name. */
    public static String idOf(String name) throws IOException {
        // Names and beans come from two separate list calls matched by position; a name that is
        // not listed gives index -1, and get then throws.
        return members().get(listed().indexOf(name)).getId();
    }

    /** The member's details as the server gives them. */
    public static UserInfoModel info(String name) throws IOException {
        return call(Network.remote().getUserInfo(new HashMap<>(Map.of("user_id", idOf(name)))));
    }

    /** The member tab, tapped in the main screen's bottom navigation. */
    public static View memberTab(MainActivity main) {
        tap(main, R.id.action_group);
        // Returns the tab's root view, found through the fragment's class-name tag.
        return main.getSupportFragmentManager().findFragmentByTag(MemberFragment.class.getName()).getView();
    }

    /** The names of the rows the list shows, top down. */
    private static List<String> rows(View tab) {
        RecyclerView list = tab.findViewById(R.id.recycler_view);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Each row is read only by its name text, in the list's child order.
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.txt_name)).getText().toString());
        }
        return names;
    }

    private static void waitForRows(View tab, String... names) {
        // Waits for the exact list in order, so the check covers sorting and filtering as well as
        // which rows are shown.
        Screens.waitFor("rows " + List.of(names), () -> rows(tab).equals(List.of(names)));
    }

    /** The row of this member, once listed. */
    public static View row(View tab, String name) {
        Screens.waitFor(name + " listed", () -> rows(tab).contains(name));
        // The name's index among the rows is also the child's index, since both come from the same
        // child order.
        return ((RecyclerView) tab.findViewById(R.id.recycler_view)).getChildAt(rows(tab).indexOf(name));
    }

    private static void delete(View tab, String name) {
        tap(row(tab, name), R.id.txt_delete);
        tap(Screens.latestDialog(), R.id.txt_affirm);
    }

    @Test
    public void listsSearchesOrdersFiltersAndDeletesMembers() throws Exception {
        MainActivity main = signIn();
        addMember("张三", "13711112222", 30);
        addMember("李四", "13711113333", 20);
        View tab = memberTab(main);
        // With no sort picked, 李四, the member added later, is listed first.
        waitForRows(tab, "李四", "张三");
        assertTrue(Screens.texts(tab).contains("主教练会员2名，辅助教练会员0名。"));

        tap(tab, R.id.lay_name);
        choose("年龄从高到低");
        // Sorted by age from high to low, 张三 at 30 comes before 李四 at 20.
        waitForRows(tab, "张三", "李四");

        tap(tab, R.id.lay_price);
        choose("1000＜X≤3000");
        // Neither member's price falls in the 1000–3000 band, so the list is empty and the
        // empty-list text shows.
        Screens.waitFor("nobody paid that much", () -> Screens.texts(tab).contains("您还没有会员哦～"));
        tap(tab, R.id.lay_price);
        choose("X≤1000");
        waitForRows(tab, "张三", "李四");
        // no class this week yet: both are of level III
        assertTrue(Screens.texts(row(tab, "张三")).contains("Ⅲ类"));
        tap(tab, R.id.lay_member_type);
        choose("Ⅰ类：每7天上课≥2节");
        // Neither member matches level I, which needs at least two classes in seven days.
        Screens.waitFor("nobody of level I", () -> Screens.texts(tab).contains("您还没有会员哦～"));
        tap(tab, R.id.lay_member_type);
        choose("Ⅲ类：每7天上课<1节");
        waitForRows(tab, "张三", "李四");

        EditText search = tab.findViewById(R.id.edit_search);
        search.setText("李");
        // The search is submitted through the keyboard's search action; setting the text alone is
        // not relied on.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitForRows(tab, "李四");

        delete(tab, "李四");
        Screens.waitForToast("删除成功");
        // The deleted member is gone from both the screen's rows and the server's list.
        assertEquals(List.of(), rows(tab));
        assertEquals(List.of("张三"), listed());
    }

    @Test
    public void aDeletedMemberIsKeptUntilRestoredAndCannotBeDeletedTwice() throws Exception {
        MainActivity main = signIn();
        addMember("张三", "13711112222", 30);
        View tab = memberTab(main);
        waitForRows(tab, "张三");
        String id = idOf("张三");

        // Type 1 marks the member deleted on the server while the tab still shows the row, so
        // deleting from the tab is refused with a not-found toast.
        call(Network.remote().editUser(new HashMap<>(Map.of("user_id", id, "type", "1"))));
        delete(tab, "张三");
        Screens.waitForToast("会员不存在");
        assertEquals(List.of(), listed());

        // Type 2 brings the member back; a search with the still-empty field reloads the list.
        call(Network.remote().editUser(new HashMap<>(Map.of("user_id", id, "type", "2"))));
        ((EditText) tab.findViewById(R.id.edit_search)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitForRows(tab, "张三");
    }
}
