/*
 * Drives the add-member screen as a user would, against StubServer. signIn logs a coach in, the
 * member tab's add button opens the screen, and helpers fill in its fields. One test saves a
 * member and reads it back through MemberFragmentTest. One checks the sex dialog's cancel. One
 * walks through the refusals in the order the screen reports them: no name, a short number, and a
 * number already taken.
 */
package net.pelronix.unified.activity.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import net.pelronix.unified.AppTest;
import net.pelronix.unified.R;
import net.pelronix.unified.Screens;
import net.pelronix.unified.activity.welcome.PerfectInformationTest;
import net.pelronix.unified.frags.main.MemberFragmentTest;
import net.qiujuer.italker.factory.model.member.UserInfoModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** A member added from the member tab's add button is stored with the role and the sports ground chosen. */
@RunWith(RobolectricTestRunner.class)
public class AddMemberActivityTest extends AppTest {

    /** From the main screen: the member tab, its add button, the roles loaded. */
    private AddMemberActivity open() throws Exception {
        tap(MemberFragmentTest.memberTab(signIn()), R.id.add);
        return next(AddMemberActivity.class);
    }

    /** Chooses the sex in the bottom dialog. */
    static void chooseSex(Activity screen, int option) {
        tap(screen, R.id.txt_sex);
        View dialog = Screens.latestDialog();
        tap(dialog, option);
        tap(dialog, R.id.txt_affirm);
    }

    /** Picks the sports ground on the map. */
    static void pickSportsGround(Activity screen, String place) throws Exception {
        tap(screen, R.id.edit_sports);
        PerfectInformationTest.pickOnMap(screen, place);
    }

    /** The role row at this position of the role list. */
    static View role(Activity screen, int position) {
        RecyclerView roles = screen.findViewById(R.id.recycler_view);
        // The roles come from the server, so this waits up to ten seconds until three rows are
        // laid out; position 2 is the last.
        Screens.waitFor("roles listed", () -> roles.getChildCount() == 3);
        return roles.getChildAt(position);
    }

    @Test
    public void addsAMemberWithTheChosenRole() throws Exception {
        AddMemberActivity screen = open();
        View other = role(screen, 2);
        // The third role row starts as 其他 in an editable name; renaming it checks that the saved
        // role name is the edited text.
        assertEquals("其他", ((EditText) other.findViewById(R.id.edit_name)).getText().toString());
        ((EditText) other.findViewById(R.id.edit_name)).setText("年卡会员");
        tap(other, R.id.checkbox);
        type(screen, R.id.edit_name, "赵敏");
        chooseSex(screen, R.id.txt_woman);
        type(screen, R.id.edit_age, "28");
        type(screen, R.id.edit_contact_number, "13711114444");
        pickSportsGround(screen, "南山体育中心");
        type(screen, R.id.edit_jj_contact_person, "赵父");
        type(screen, R.id.edit_jj_contact_number, "13711115555");
        type(screen, R.id.edit_info, "膝盖有旧伤");
        tap(screen, R.id.txt_save);
        // The save goes to the server, so the toast is waited for rather than read at once; on
        // success the screen finishes.
        Screens.waitForToast("添加成功");
        assertTrue(screen.isFinishing());

        assertEquals(List.of("赵敏"), MemberFragmentTest.listed());
        UserInfoModel info = MemberFragmentTest.info("赵敏");
        // The woman option is stored as gender 2, and the age as the integer 28.
        assertEquals(List.of("年卡会员", 2, 28, "13711114444", "南山体育中心", "赵父", "13711115555", "膝盖有旧伤"),
                List.of(info.getRole_name(), info.getGender(), info.getAge(), info.getMobile(), info.getSportsGround(),
                        info.getUrgentName(), info.getUrgentMobile(), info.getRemark()));
    }

    @Test
    public void aCancelledSexChoiceLeavesTheSexAsItWas() throws Exception {
        AddMemberActivity screen = open();
        tap(screen, R.id.txt_sex);
        // Reopening and affirming without tapping an option must still give 男 after the cancel.
        tap(Screens.latestDialog(), R.id.txt_cancel);
        tap(screen, R.id.txt_sex);
        tap(Screens.latestDialog(), R.id.txt_affirm);
        assertEquals("男", ((TextView) screen.findViewById(R.id.txt_sex)).getText().toString());
    }

    @Test
    public void refusalsShowTheirMessage() throws Exception {
        AddMemberActivity screen = open();
        // Called only to wait for the roles, so the first save is refused for the missing name and
        // nothing else.
        role(screen, 0);
        tap(screen, R.id.txt_save);
        // Read straight after the tap: tap resets toasts and idles the main looper, and there is
        // no reply to wait for.
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());

        // Seeds 张三 with the number typed below, so the second save meets a member who already has
        // it.
        MemberFragmentTest.addMember("张三", "13711112222", 30);
        type(screen, R.id.edit_name, "张三丰");
        chooseSex(screen, R.id.txt_man);
        type(screen, R.id.edit_age, "40");
        type(screen, R.id.edit_contact_number, "1371111");
        pickSportsGround(screen, "南山体育中心");
        tap(screen, R.id.txt_save);
        Screens.waitForToast("手机号不正确");
        type(screen, R.id.edit_contact_number, "13711112222");
        tap(screen, R.id.txt_save);
        // A valid but taken number gets its own refusal; the screen stays open, and the list still
        // holds only 张三.
        Screens.waitForToast("该手机号已是会员");
        assertFalse(screen.isFinishing());
        assertEquals(List.of("张三"), MemberFragmentTest.listed());
    }
}
