/*
 * Opens the member picker directly with a TYPE extra after adding members through the server, then
 * checks what it hands back. With TYPE 1, tapping a row closes the picker with result_type 2 and
 * that member as "bean". With TYPE 2, rows are checked and the right-hand button returns
 * result_type 1 with a "list". The first test also covers paging in tens and the search box
 * narrowing the list.
 */
package net.pelronix.unified.activity.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import net.pelronix.unified.AppTest;
import net.pelronix.unified.R;
import net.pelronix.unified.Screens;
import net.pelronix.unified.activity.welcome.SelectMemberActivity;
import net.pelronix.unified.frags.main.MemberFragmentTest;
import net.qiujuer.italker.factory.model.member.UserListModel;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The member picker shows a page of members (the next on pulling up), searches them and hands the chosen ones back. */
@RunWith(RobolectricTestRunner.class)
public class SelectMemberActivityTest extends AppTest {

    /** Signed in with these members, the picker opened as its callers open it. */
    private SelectMemberActivity open(int type, String... names) throws Exception {
        signIn();
        // Each member gets a distinct phone number, 13711110000 plus its index, so member 0 has
        // 13711110000 and member 11 has 13711110011.
        for (int i = 0; i < names.length; i++) {
            MemberFragmentTest.addMember(names[i], String.valueOf(13711110000L + i), 30);
        }
        return (SelectMemberActivity) open(new Intent(app(), SelectMemberActivity.class).putExtra("TYPE", type));
    }

    private static RecyclerView list(Activity screen) {
        return screen.findViewById(R.id.recycler_view);
    }

    private static void waitForCount(Activity screen, int count) {
        // This counts the adapter's items, not laid-out rows, so members scrolled out of view
        // still count.
        Screens.waitFor(count + " members", () -> list(screen).getAdapter().getItemCount() == count);
    }

    private static String name(Activity screen, int row) {
        return ((TextView) list(screen).getChildAt(row).findViewById(R.id.txt_name)).getText().toString();
    }

    @Test
    public void showsAPageSearchesAndHandsBackTheTappedMember() throws Exception {
        String[] names = new String[12];
        // Names run from 会员A to 会员L; twelve members fill a first page of 10 and leave 2 for the
        // second.
        for (int i = 0; i < names.length; i++) names[i] = "会员" + (char) ('A' + i);
        SelectMemberActivity screen = open(1, names);
        waitForCount(screen, 10);
        // pulling up loads the next page
        ((SmartRefreshLayout) screen.findViewById(R.id.refreshLayout)).autoLoadMore();
        waitForCount(screen, 12);

        // Typing 会员C leaves one match, which becomes row 0.
        type(screen, R.id.searchView, "会员C");
        waitForCount(screen, 1);
        list(screen).getChildAt(0).performClick();
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        Intent result = shadowOf(screen).getResultIntent();
        assertEquals(2, result.getIntExtra("result_type", 0));
        assertEquals("会员C", result.<UserListModel.ListBean>getParcelableExtra("bean").getUser_name());
    }

    @Test
    public void handsBackTheCheckedMembers() throws Exception {
        SelectMemberActivity screen = open(2, "张三", "李四", "王五");
        waitForCount(screen, 3);
        // With nothing checked, the button only shows a toast and the picker stays open.
        tap(screen, R.id.txt_right);
        assertEquals("你还没有选择课程", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());

        List<String> chosen = new ArrayList<>();
        // Rows 0 and 2 hold 王五 and 张三, the reverse of the order they were added, and the handed
        // list keeps that row order.
        for (int row : new int[]{0, 2}) {
            tap(list(screen).getChildAt(row), R.id.checkbox);
            chosen.add(name(screen, row));
        }
        tap(screen, R.id.txt_right);
        assertTrue(screen.isFinishing());
        Intent result = shadowOf(screen).getResultIntent();
        assertEquals(1, result.getIntExtra("result_type", 0));
        List<String> handed = new ArrayList<>();
        for (UserListModel.ListBean bean : result.<UserListModel.ListBean>getParcelableArrayListExtra("list")) {
            handed.add(bean.getUser_name());
        }
        assertEquals(chosen, handed);
        assertEquals(List.of("王五", "张三"), handed);
    }
}
