/*
 * Opens a product page by id through ProductIntroductionActivity.show and reads its details. It
 * then comments and replies through the helpers LearningCenterTest shares. The other coach's news
 * list, read with his token, confirms that the reply reaches the coach replied to, and an unknown
 * id only toasts.
 */
package net.pelronix.unified.activity.mine;

import static net.pelronix.unified.activity.mine.LearningCenterTest.call;
import static net.pelronix.unified.activity.mine.LearningCenterTest.row;
import static org.junit.Assert.assertTrue;


import android.app.Activity;

import net.pelronix.unified.AppTest;
import net.pelronix.unified.MainActivity;
import net.pelronix.unified.R;
import net.pelronix.unified.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** A product introduction is read and commented; a reply tells the coach replied to. */
@RunWith(RobolectricTestRunner.class)
public class ProductIntroductionActivityTest extends AppTest {

    /** The product screen as its show(...) starts it (the product list screen is not in the app). */
    private static ProductIntroductionActivity open(Activity from, String id) throws Exception {
        ProductIntroductionActivity.show(from, id);
        // show starts the product screen from the given activity; next takes the started activity
        // so the test can read it.
        return next(ProductIntroductionActivity.class);
    }

    @Test
    public void productIsReadAndCommented() throws Exception {
        String other = LearningCenterTest.otherCoach(server, "李教练");
        MainActivity main = signIn();
        // The other coach's comment is on the server before the page opens, with pid matching the
        // id opened below.
        call(other, "coach/addArticleMessage", "pid", "1", "status", "1", "type", "6", "content", "有样品吗");
        ProductIntroductionActivity product = open(main, "1");
        Screens.waitFor("the product", () -> Screens.showing(product).contains("筋膜枪"));
        List<String> shown = Screens.showing(product);
        assertTrue(shown.toString(), shown.containsAll(List.of("销售额的10%", "便携筋膜枪，三档力度。", "400-000-0001")));

        type(product, R.id.edit_content, "能开发票吗");
        tap(product, R.id.txt_send);
        Screens.waitForToast("留言成功");
        row(product, R.id.recycler_view, "能开发票吗");
        LearningCenterTest.reply(row(product, R.id.recycler_view, "有样品吗"), "有，包邮");
        Screens.waitForToast("留言成功");
        row(product, R.id.recycler_view, "回复李教练：有，包邮");
        // The news list is read as raw JSON text with the other coach's token and searched for the
        // reply.
        String news = call(other, "coach/getNewsList", "page", "1").get("data").toString();
        assertTrue(news, news.contains("有，包邮"));

        LearningCenterTest.delete(row(product, R.id.recycler_view, "回复李教练：有，包邮"));
        Screens.waitFor("the reply gone", () -> !Screens.showing(product).contains("回复李教练：有，包邮"));
    }

    @Test
    public void unknownProductIsRefused() throws Exception {
        // The server has no product with id 99.
        open(signIn(), "99");
        Screens.waitForToast("产品不存在");
    }
}
