/*
 * Builds notices on the server before opening the interaction list. The other coach comments on
 * this coach's recruitment post and replies to his comment on money-making item 1, while this
 * coach's own comments must produce no notice. Each notice names the kind of item it answers and
 * opens that item's screen. The second test fills two pages of notices and checks that sending
 * feedback reloads the list from its first page.
 */
package net.pelronix.unified.activity.mine;

import static net.pelronix.unified.activity.mine.LearningCenterTest.call;
import static net.pelronix.unified.activity.mine.LearningCenterTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import net.pelronix.unified.AppTest;
import net.pelronix.unified.MainActivity;
import net.pelronix.unified.R;
import net.pelronix.unified.Screens;
import net.qiujuer.italker.factory.persistence.Account;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Another coach's comment on the coach's post and reply to his comment reach the coach as
 * notices, which open the item; the coach's own messages make none.
 */
@RunWith(RobolectricTestRunner.class)
public class InteractiveListActivityTest extends AppTest {

    @Test
    public void othersMessagesAreListedAndOpenTheirItems() throws Exception {
        String other = LearningCenterTest.otherCoach(server, "李教练");
        MainActivity main = signIn();
        String mine = Account.getToken();
        call(mine, "coach/addRecruit", "name", "私人教练", "type", "1", "price", "8000", "num", "2",
                "address", "北京朝阳", "contact", "13900139000", "requirement", "", "introduce", "");
        // The first entry on page 1 is taken as the post just added; its recruit_id is the pid the
        // comments attach to.
        String post = call(mine, "coach/getRecruitList", "page", "1", "keyword", "")
                .getAsJsonObject("data").getAsJsonArray("list").get(0).getAsJsonObject().get("recruit_id").getAsString();
        // Status 1 calls add comments on an item, and status 2 calls also carry the reply_id of
        // the comment being answered. Type 1 goes with the recruitment post and type 6 with item
        // 1, matching the 招聘 and 赚外快 labels asserted below.
        call(other, "coach/addArticleMessage", "pid", post, "status", "1", "type", "1", "content", "我想应聘");
        call(mine, "coach/addArticleMessage", "pid", post, "status", "1", "type", "1", "content", "欢迎推荐");
        call(mine, "coach/addArticleMessage", "pid", "1", "status", "1", "type", "6", "content", "有样品吗");
        // The first comment on item 1, as the other coach sees it, is this coach's question, and
        // the reply points to its news_id.
        String comment = call(other, "coach/getMakeMoneyDetail", "make_money_id", "1").getAsJsonObject("data")
                .getAsJsonArray("info").get(0).getAsJsonObject().get("news_id").getAsString();
        call(other, "coach/addArticleMessage", "pid", "1", "status", "2", "reply_id", comment, "type", "6", "content", "有，包邮");

        LearningCenterTest.openMineRow(main, R.id.lay_interactive);
        InteractiveListActivity notices = next(InteractiveListActivity.class);
        assertTrue(Screens.texts(row(notices, R.id.recycler_view, "我想应聘")).contains("回复：招聘"));
        assertTrue(Screens.texts(row(notices, R.id.recycler_view, "有，包邮")).contains("回复：赚外快"));
        // This coach's own comment on his post makes no notice.
        assertFalse(Screens.showing(notices).contains("欢迎推荐"));

        row(notices, R.id.recycler_view, "我想应聘").performClick();
        RecruitDetailsActivity details = next(RecruitDetailsActivity.class);
        Screens.waitFor("the post", () -> Screens.showing(details).contains("我想应聘"));
        // The notice list is still reachable after the details screen opens, so its second row can
        // be tapped.
        row(notices, R.id.recycler_view, "有，包邮").performClick();
        ProductIntroductionActivity product = next(ProductIntroductionActivity.class);
        Screens.waitFor("the product", () -> Screens.showing(product).contains("回复王教练：有，包邮"));
    }

    @Test
    public void feedbackSentFromALaterPageReloadsTheFirstPage() throws Exception {
        String other = LearningCenterTest.otherCoach(server, "李教练");
        MainActivity main = signIn();
        String mine = Account.getToken();
        call(mine, "coach/addArticleMessage", "pid", "1", "status", "1", "type", "6", "content", "有样品吗");
        String question = call(other, "coach/getMakeMoneyDetail", "make_money_id", "1").getAsJsonObject("data")
                .getAsJsonArray("info").get(0).getAsJsonObject().get("news_id").getAsString();
        // Eleven replies make eleven notices: 10 on the first page and 1 on the second.
        for (int i = 1; i <= 11; i++) {
            call(other, "coach/addArticleMessage", "pid", "1", "status", "2", "reply_id", question, "type", "6", "content", "回复" + i);
        }
        LearningCenterTest.openMineRow(main, R.id.lay_interactive);
        InteractiveListActivity notices = next(InteractiveListActivity.class);
        RecyclerView list = notices.findViewById(R.id.recycler_view);
        Screens.waitFor("the first page", () -> list.getAdapter().getItemCount() == 10);
        ((SmartRefreshLayout) notices.findViewById(R.id.refreshLayout)).autoLoadMore();
        Screens.waitFor("the second page", () -> list.getAdapter().getItemCount() == 11);

        type(notices, R.id.edit_content, "希望多些样品");
        tap(notices, R.id.txt_send);
        Screens.waitForToast("留言成功");
        settle();
        // Sending adds no notice, since own messages make none. A count of 10 after settling
        // therefore shows the first page was reloaded, not the 11 kept.
        assertEquals(10, list.getAdapter().getItemCount());
    }
}
