/*
 * Drives recruitment posts from the Mine tab. The other coach publishes a post straight to the
 * server, and the signed-in coach publishes one through AddRecruitActivity's pickers and fields.
 * The list is then reopened and searched, a post is read and commented, and deletion is tried on
 * both posts. A final query with the other coach's token confirms the coach's own post is gone and
 * the other's is kept.
 */
package net.pelronix.unified.activity.mine;

import static net.pelronix.unified.activity.mine.LearningCenterTest.call;
import static net.pelronix.unified.activity.mine.LearningCenterTest.row;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import net.pelronix.unified.AppTest;
import net.pelronix.unified.MainActivity;
import net.pelronix.unified.R;
import net.pelronix.unified.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Recruitment posts are published, listed, searched, commented and deleted by their poster only. */
@RunWith(RobolectricTestRunner.class)
public class RecruitTest extends AppTest {

    private static RecruitListActivity openList(MainActivity main) throws Exception {
        LearningCenterTest.openMineRow(main, R.id.txt_recruit);
        return next(RecruitListActivity.class);
    }

    @Test
    public void postsArePublishedSearchedCommentedAndDeletedByTheirPoster() throws Exception {
        String other = LearningCenterTest.otherCoach(server, "李教练");
        // The other coach's post exists before sign-in, so the first list already shows it.
        call(other, "coach/addRecruit", "name", "康复师", "type", "2", "price", "6000", "num", "1",
                "address", "上海徐汇", "contact", "13800138000", "requirement", "有证书", "introduce", "康复中心");
        MainActivity main = signIn();
        RecruitListActivity first = openList(main);
        // This first list stays open; after publishing, a second list is opened so that the new
        // post comes from a fresh load.
        row(first, R.id.recycler_view, "康复师");

        tap(first, R.id.txt_edit);
        AddRecruitActivity add = next(AddRecruitActivity.class);
        // Name and type are chosen from pickers, and the remaining fields are typed.
        tap(add, R.id.txt_name);
        Screens.choose("私人教练");
        tap(add, R.id.txt_type);
        Screens.choose("全职");
        type(add, R.id.edit_price, "8000");
        type(add, R.id.edit_num, "2");
        type(add, R.id.edit_address, "北京朝阳");
        type(add, R.id.edit_contact, "13900139000");
        type(add, R.id.edit_requirement, "三年经验");
        type(add, R.id.edit_introduce, "健身工作室");
        tap(add, R.id.txt_save);
        Screens.waitForToast("发布成功");
        // A successful publish finishes the add screen.
        assertTrue(add.isFinishing());

        RecruitListActivity list = openList(main);
        row(list, R.id.recycler_view, "私人教练");
        EditText search = list.findViewById(R.id.edit_search);
        // Searching 全职 leaves the other coach's post out of the list.
        search.setText("全职");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Screens.waitFor("the search", () -> !Screens.showing(list).contains("康复师"));
        tap(row(list, R.id.recycler_view, "私人教练"), R.id.lay_container);
        RecruitDetailsActivity details = next(RecruitDetailsActivity.class);
        Screens.waitFor("the post", () -> Screens.showing(details).contains("8000"));
        List<String> post = Screens.showing(details);
        assertTrue(post.toString(), post.containsAll(List.of("私人教练", "全职", "2", "北京朝阳", "三年经验", "健身工作室")));
        type(details, R.id.edit_content, "欢迎推荐");
        tap(details, R.id.txt_send);
        Screens.waitForToast("留言成功");
        LearningCenterTest.delete(row(details, R.id.recycler_view, "欢迎推荐"));
        Screens.waitFor("the comment gone", () -> !Screens.showing(details).contains("欢迎推荐"));

        // Only the poster deletes a post: the coach's own goes, the other coach's is refused.
        search.setText("");
        // The search is cleared through the IME action again so that both posts are listed for the
        // deletions.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        tap(row(list, R.id.recycler_view, "私人教练"), R.id.txt_delete);
        Screens.waitForToast("删除成功");
        // Deleting the other coach's post is refused with a toast, and the server still lists it.
        tap(row(list, R.id.recycler_view, "康复师"), R.id.txt_delete);
        Screens.waitForToast("只能删除自己发布的招聘");
        assertFalse(Screens.showing(list).contains("私人教练"));
        String names = call(other, "coach/getRecruitList", "page", "1", "keyword", "").get("data").toString();
        assertTrue(names, names.contains("康复师"));
        assertFalse(names, names.contains("私人教练"));
    }
}
