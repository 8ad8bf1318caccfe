/*
 * Drives the love-letter tool under Robolectric. It checks that a save is refused until a member
 * is picked. Once the member, the text and one photo are in, the letter saves. Opening the tool
 * again shows the saved text, the photo and a line beginning with "王教练于".
 */
package net.pelronix.unified.activity.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import net.pelronix.unified.AppTest;
import net.pelronix.unified.MainActivity;
import net.pelronix.unified.R;
import net.pelronix.unified.Screens;
import net.pelronix.unified.frags.main.MemberFragmentTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Write a love letter to a member, with a photo; reopened, the tool shows the letter. */
@RunWith(RobolectricTestRunner.class)
public class LoveLetterActivityTest extends AppTest {

    @Test
    public void aLetterWithAPhotoIsShownWhenReopened() throws Exception {
        MainActivity main = signIn();
        MemberFragmentTest.addMember("张三", "13711112222", 30);
        LoveLetterActivity letter = TestEvaluationActivityTest.openTool(main, LoveLetterActivity.class, "情书");
        // The lookup waits for the letter's field to load, so the save below is tested against a
        // filled form.
        WorkPlanActivityTest.row(letter, R.id.recycler_view, "写给会员的话");
        tap(letter, R.id.txt_save);
        Screens.waitForToast("请选择会员");
        TestEvaluationActivityTest.pickMember(letter, R.id.im_portrait, "张三");
        WorkPlanActivityTest.put(WorkPlanActivityTest.row(letter, R.id.recycler_view, "写给会员的话"), R.id.edit_content, "坚持就是胜利");
        // One photo is added to the screen's first photo list.
        TestEvaluationReportActivityTest.addPhoto(letter, 1);
        tap(letter, R.id.txt_save);
        Screens.waitForToast("保存成功");
        assertTrue(letter.isFinishing());

        LoveLetterActivity again = TestEvaluationActivityTest.openTool(main, LoveLetterActivity.class, "情书");
        Screens.waitFor("the letter", () -> "坚持就是胜利".equals(TestEvaluationActivityTest.answer(again, "写给会员的话")));
        // With the one photo added, the reopened photo list's adapter counts two items.
        assertEquals(2, TestEvaluationReportActivityTest.photos(again, 1).getAdapter().getItemCount());
        // The assertion message prints all texts showing, for when no line starts that way.
        assertTrue(Screens.showing(again).toString(), Screens.showing(again).stream().anyMatch(text -> text.startsWith("王教练于")));
    }
}
