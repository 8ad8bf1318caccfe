/*
 * Checks the profile screen in its two uses. In the signed-in coach's own profile, reached from
 * the Mine summary, members in charge are picked and removed. In a partner's profile, opened by
 * intent with coach_id and type 1, adding is hidden and the work record opens for that partner.
 * The own profile is set on the server account before anything loads, so the screen can be matched
 * field by field.
 */
package net.pelronix.unified.activity.mine;

import static net.pelronix.unified.frags.main.MemberFragmentTest.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;

import net.pelronix.unified.AppTest;
import net.pelronix.unified.MainActivity;
import net.pelronix.unified.R;
import net.pelronix.unified.Screens;
import net.pelronix.unified.activity.welcome.SelectMemberActivity;
import net.pelronix.unified.activity.work.WorkRecordActivity;
import net.pelronix.unified.frags.main.MemberFragmentTest;
import net.qiujuer.italker.factory.net.Network;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.HashMap;
import java.util.List;

/** My profile as I sent it, with the members I'm in charge of; a partner's profile only to read. */
@RunWith(RobolectricTestRunner.class)
public class PersonDataActivityTest extends AppTest {

    @Test
    public void myProfileListsTheMembersIAddAndRemove() throws Exception {
        MainActivity main = signIn();
        JsonObject profile = new JsonObject();
        profile.addProperty("user_name", "王教练");
        profile.addProperty("gender", "1");
        profile.addProperty("occupation", "私人教练");
        profile.addProperty("company", "星光健身");
        // The profile is replaced before the Mine tab opens, so both the summary and the profile
        // screen load it; the test expects gender "1" to show as 男.
        server.accounts.coach("13900139000").profile = profile;
        MemberFragmentTest.addMember("赵敏", "13711114444", 28);

        tap(main, R.id.action_contact);
        // Waiting on the occupation rather than the name shows that the replaced profile, not an
        // earlier one, has loaded.
        Screens.waitFor("the summary", () -> Screens.showing(main).contains("私人教练"));
        tap(main, R.id.lay_info);
        PersonDataActivity screen = next(PersonDataActivity.class);
        Screens.waitFor("the profile", () -> Screens.showing(screen).contains("星光健身"));
        assertTrue(Screens.showing(screen).containsAll(List.of("王教练", "男", "私人教练")));

        tap(screen, R.id.txt_add);
        // The member picker is started for a result, which is passed back by hand after a row is
        // clicked.
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        SelectMemberActivity picker = (SelectMemberActivity) open(pick.intent);
        Screens.waitFor("the members to pick", () -> Screens.showing(picker).contains("赵敏"));
        // A row click alone picks the member; no confirm button is tapped.
        MyPartnerActivityTest.row(picker, "赵敏").performClick();
        shadowOf(screen).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        Screens.waitForToast("添加成功");
        Screens.waitFor("the member in charge", () -> Screens.showing(screen).contains("赵敏"));

        View row = MyPartnerActivityTest.row(screen, "赵敏");
        assertEquals(View.VISIBLE, row.findViewById(R.id.txt_delete).getVisibility());
        tap(row, R.id.txt_delete);
        tap(Screens.latestDialog(), R.id.txt_affirm);
        Screens.waitForToast("删除成功");
        assertFalse(Screens.showing(screen).contains("赵敏"));
        // After the deletion, the server's coach info has an empty getReasonable() list.
        assertTrue(call(Network.remote().getCoachInfo(new HashMap<>())).getReasonable().isEmpty());
    }

    @Test
    public void aPartnersProfileIsOnlyReadAndOpensItsWorkRecord() throws Exception {
        signIn();
        String li = MyPartnerActivityTest.coach(server, "13700137000", "李教练", "康复师", "阳光健身");
        MyPartnerActivityTest.befriend(li);

        // type 1 with a coach_id opens that partner's profile instead of the signed-in coach's.
        PersonDataActivity screen = (PersonDataActivity) open(new Intent(app(), PersonDataActivity.class)
                .putExtra("coach_id", li).putExtra("type", 1));
        Screens.waitFor("the partner's profile", () -> Screens.showing(screen).contains("阳光健身"));
        assertTrue(Screens.showing(screen).containsAll(List.of("李教练", "康复师")));
        assertEquals(View.GONE, screen.findViewById(R.id.txt_add).getVisibility());

        tap(screen, R.id.txt_work_record);
        // The work record opens with the partner's id as USER_ID.
        assertEquals(li, next(WorkRecordActivity.class).getIntent().getStringExtra("USER_ID"));
    }
}
