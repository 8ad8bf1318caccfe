/*
 * Drives the member edit screen through its real views: each test signs in, adds members, opens a
 * member's card, taps its edit button, changes the form and saves. Outcomes are checked on the
 * screen, by toast text and whether it is finishing, and again through MemberFragmentTest's list
 * and info lookups, so a save must reach the stored member and not only the form. open adds the
 * same two members every time, which fixes the names and phone numbers the tests rely on,
 * including the number reused to provoke a duplicate.
 */
package net.pelronix.unified.activity.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import net.pelronix.unified.AppTest;
import net.pelronix.unified.MainActivity;
import net.pelronix.unified.R;
import net.pelronix.unified.Screens;
import net.pelronix.unified.frags.main.MemberFragmentTest;
import net.qiujuer.italker.factory.model.member.UserInfoModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The card's edit button loads the member's details and saves the changes. */
@RunWith(RobolectricTestRunner.class)
public class EditInfoActivityTest extends AppTest {

    /** From the member's card, the edit screen with the details loaded. */
    private EditInfoActivity open(String name) throws Exception {
        MainActivity main = signIn();
        MemberFragmentTest.addMember("张三", "13711112222", 30);
        MemberFragmentTest.addMember("李四", "13711113333", 20);
        return edit(main, name);
    }

    /**
     * Shared by open and by tests that add their own members; role row 0 is fetched before the
     * screen is returned, so callers get the screen only once that row of the role list can be
     * reached.
     */
    private EditInfoActivity edit(MainActivity main, String name) throws Exception {
        tap(MemberInfoActivityTest.openCard(main, name), R.id.txt_edit);
        EditInfoActivity screen = next(EditInfoActivity.class);
        AddMemberActivityTest.role(screen, 0);
        return screen;
    }

    private static String text(EditInfoActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void savesTheEditedDetails() throws Exception {
        EditInfoActivity screen = open("张三");
        // The sports ground is not an argument of addMember, so this also checks the value that
        // helper stores.
        assertEquals(List.of("张三", "男", "30", "13711112222", "万达广场健身房"),
                List.of(text(screen, R.id.edit_name), text(screen, R.id.txt_sex), text(screen, R.id.edit_age),
                        text(screen, R.id.edit_contact_number), text(screen, R.id.edit_sports)));
        type(screen, R.id.edit_name, "张三丰");
        type(screen, R.id.edit_age, "31");
        AddMemberActivityTest.pickSportsGround(screen, "科技园体育馆");
        // Ticking role row 1's checkbox is what makes the saved role name read 体验会员 below.
        tap(AddMemberActivityTest.role(screen, 1), R.id.checkbox);
        tap(screen, R.id.txt_save);
        Screens.waitForToast("修改成功");
        assertTrue(screen.isFinishing());

        assertEquals(List.of("李四", "张三丰"), MemberFragmentTest.listed());
        UserInfoModel info = MemberFragmentTest.info("张三丰");
        assertEquals(List.of(31, "科技园体育馆", "体验会员"), List.of(info.getAge(), info.getSportsGround(), info.getRole_name()));
    }

    @Test
    public void aSexLeftAsLoadedIsSavedAsLoaded() throws Exception {
        MainActivity main = signIn();
        MemberFragmentTest.addMember("张三", "13711112222", 30);
        EditInfoActivity screen = edit(main, "张三");
        AddMemberActivityTest.chooseSex(screen, R.id.txt_woman);
        tap(screen, R.id.txt_save);
        Screens.waitFor("saved", screen::isFinishing);
        EditInfoActivity again = edit(main, "张三");
        // The second edit saves with the sex left untouched, yet gender must still be 2, so the
        // form has to send back the sex it loaded.
        assertEquals("女", text(again, R.id.txt_sex));
        tap(again, R.id.txt_save);
        Screens.waitFor("saved again", again::isFinishing);
        assertEquals(2, MemberFragmentTest.info("张三").getGender());
    }

    @Test
    public void refusalsShowTheirMessage() throws Exception {
        EditInfoActivity screen = open("张三");
        type(screen, R.id.edit_age, "");
        tap(screen, R.id.txt_save);
        assertEquals("请输入年龄", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.edit_age, "30");
        type(screen, R.id.edit_contact_number, "13711113333");
        tap(screen, R.id.txt_save);
        Screens.waitForToast("该手机号已是会员");
        assertFalse(screen.isFinishing());
        assertEquals(List.of("李四", "张三"), MemberFragmentTest.listed());
    }
}
