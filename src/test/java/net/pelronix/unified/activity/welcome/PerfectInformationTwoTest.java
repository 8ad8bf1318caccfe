/*
 * Opens the profile edit screens of an already signed-in coach from the profile page, and checks
 * what they load and what they send. The first test seeds the coach's stored profile on the test
 * server, edits one field and submits through the certificate screen. The second adds a member
 * through the shared member-picker helper.
 */
package net.pelronix.unified.activity.welcome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.google.gson.JsonObject;

import net.pelronix.unified.AppTest;
import net.pelronix.unified.MainActivity;
import net.pelronix.unified.R;
import net.pelronix.unified.Screens;
import net.pelronix.unified.activity.mine.PersonDataActivity;
import net.pelronix.unified.frags.main.MemberFragmentTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** My profile, opened from my profile page, comes filled in; an edit is sent and kept. */
@RunWith(RobolectricTestRunner.class)
public class PerfectInformationTwoTest extends AppTest {

    @Test
    public void anEditedProfileIsSentAndKept() throws Exception {
        MainActivity main = signIn();
        JsonObject profile = new JsonObject();
        // These pairs become the coach's stored profile, which is read back when the profile page
        // and the edit form load.
        for (String[] field : new String[][]{{"user_name", "王教练"}, {"gender", "2"}, {"city", "广东省\u3000深圳市\u3000南山区"},
                {"start_work_time", "2018-03-01"}, {"company", "星光健身"}, {"address", "星光大厦"},
                {"occupation", "私人教练"}, {"skill", "减脂"}, {"user_head", "uploads/1_me.png"}}) {
            profile.addProperty(field[0], field[1]);
        }
        server.accounts.coach("13900139000").profile = profile;

        tap(main, R.id.action_contact);
        tap(main, R.id.lay_info);
        PersonDataActivity data = next(PersonDataActivity.class);
        Screens.waitFor("my profile", () -> Screens.showing(data).contains("星光健身"));
        tap(data, R.id.txt_right);
        PerfectInformationTwoActivity edit = next(PerfectInformationTwoActivity.class);
        TextView company = edit.findViewById(R.id.edit_work_company);
        // The form fills in after it opens, so the wait is on the company field taking the stored
        // value; gender "2" is then shown as 女.
        Screens.waitFor("the profile to edit", () -> company.getText().toString().equals("星光健身"));
        assertEquals("女", ((TextView) edit.findViewById(R.id.txt_sex)).getText().toString());

        // An empty company stops the form at Next with a toast, so no certificate screen opens.
        type(edit, R.id.edit_work_company, "");
        tap(edit, R.id.btn_next);
        Screens.waitForToast("请输入工作单位");
        type(edit, R.id.edit_work_company, "阳光健身");
        tap(edit, R.id.btn_next);
        QualificationCertificateTwoActivity certificates = next(QualificationCertificateTwoActivity.class);
        tap(certificates, R.id.txt_in_app);
        Screens.waitForToast("提交成功，等待平台审核");
        // Submitting finishes the certificate screen, the edit form and the profile page together.
        assertTrue(certificates.isFinishing() && edit.isFinishing() && data.isFinishing());
        JsonObject sent = server.accounts.coach("13900139000").profile;
        assertEquals("阳光健身", sent.get("company").getAsString());
        // Only the company was changed; the other fields are sent back as they were loaded.
        assertEquals("2", sent.get("gender").getAsString());
        // the avatar, not uploaded again, stays
        assertEquals("uploads/1_me.png", sent.get("user_head").getAsString());
    }

    @Test
    public void aMemberPickedIsAddedToThoseInCharge() throws Exception {
        MainActivity main = signIn();
        MemberFragmentTest.addMember("赵敏", "13711114444", 28);
        tap(main, R.id.action_contact);
        tap(main, R.id.lay_info);
        PersonDataActivity data = next(PersonDataActivity.class);
        Screens.waitFor("my profile", () -> Screens.showing(data).contains("王教练"));
        tap(data, R.id.txt_right);
        PerfectInformationTwoActivity edit = next(PerfectInformationTwoActivity.class);
        // The edit form's own add button, txt_add, opens the same member picker as the first
        // profile form does.
        PerfectInformationTest.addTheMember(edit, R.id.txt_add);
        Screens.waitForToast("添加成功");
        Screens.waitFor("the member in charge", () -> Screens.showing(edit).contains("赵敏"));
    }
}
