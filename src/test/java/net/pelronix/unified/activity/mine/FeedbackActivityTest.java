/*
 * Checks feedback end to end. This coach sends feedback from the interaction list and from the
 * settings feedback screen, a reply to it is listed, and deleting it removes it. Another coach's
 * feedback, added straight to the server before sign-in, must not appear on this coach's screen.
 * That coach's own query must keep his feedback and not show this coach's. Rows are found by their
 * text with LearningCenterTest.row.
 */
package net.pelronix.unified.activity.mine;

import static net.pelronix.unified.activity.mine.LearningCenterTest.call;
import static net.pelronix.unified.activity.mine.LearningCenterTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import net.pelronix.unified.AppTest;
import net.pelronix.unified.MainActivity;
import net.pelronix.unified.R;
import net.pelronix.unified.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Feedback is sent (from the interaction list too), listed to its sender only, and deleted. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest extends AppTest {

    @Test
    public void feedbackIsSentListedToItsSenderAndDeleted() throws Exception {
        String other = LearningCenterTest.otherCoach(server, "李教练");
        // A type 7 message with pid 0 is what the other coach's getFeedback query below lists as
        // feedback.
        call(other, "coach/addArticleMessage", "pid", "0", "status", "1", "type", "7", "content", "别人的反馈");
        MainActivity main = signIn();
        LearningCenterTest.openMineRow(main, R.id.lay_interactive);
        InteractiveListActivity notices = next(InteractiveListActivity.class);
        type(notices, R.id.edit_content, "希望增加课程表");
        tap(notices, R.id.txt_send);
        Screens.waitForToast("留言成功");

        tap(SettingActivityTest.openSettings(main), R.id.txt_feedback);
        FeedbackActivity feedback = next(FeedbackActivity.class);
        View sent = row(feedback, R.id.recycler_view, "希望增加课程表");
        // The sender's own row shows its delete button.
        assertEquals(View.VISIBLE, sent.findViewById(R.id.txt_dele).getVisibility());
        assertFalse(Screens.showing(feedback).contains("别人的反馈"));
        type(feedback, R.id.edit_content, "搜索不好用");
        tap(feedback, R.id.txt_send);
        Screens.waitForToast("留言成功");
        // A reply to the feedback must show up as a row of its own.
        LearningCenterTest.reply(row(feedback, R.id.recycler_view, "搜索不好用"), "补充：关键词搜不到");
        Screens.waitForToast("留言成功");
        row(feedback, R.id.recycler_view, "补充：关键词搜不到");

        LearningCenterTest.delete(row(feedback, R.id.recycler_view, "搜索不好用"));
        Screens.waitFor("the feedback gone", () -> !Screens.showing(feedback).contains("搜索不好用"));
        // Queried as the other coach: his feedback is still there and none of this coach's is
        // mixed in.
        String others = call(other, "coach/getFeedback", "status", "1").get("data").toString();
        assertTrue(others, others.contains("别人的反馈"));
        assertFalse(others, others.contains("希望增加课程表"));
    }
}
