/*
 * Checks the member statistics screen opened from the member tab. Three members are added, 张三 is
 * recharged with 1000 and 王五 is deleted on the server. The counts, the table, a switch of
 * statistic type, the restore of 王五 and the exported sheet are then checked in turn, each step
 * building on the state left by the one before. choose is shared with the history list test.
 */
package net.pelronix.unified.activity.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.ViewGroup;
import android.widget.TextView;

import net.pelronix.unified.AppTest;
import net.pelronix.unified.MainActivity;
import net.pelronix.unified.R;
import net.pelronix.unified.Screens;
import net.pelronix.unified.frags.main.MemberFragmentTest;
import net.qiujuer.italker.factory.net.Network;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The member tab's statistics: counts, the members' table, restoring a deleted member, the export. */
@RunWith(RobolectricTestRunner.class)
public class MemberStatisticsActivityTest extends AppTest {

    /** Taps the entry with this text in the popup showing now. */
    public static void choose(String text) {
        // Works on the shadow application's latest popup, so it must be called while the popup is
        // open.
        ViewGroup list = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.recycler_view);
        Screens.waitFor("popup laid out", () -> list.getChildCount() > 0);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (((TextView) list.getChildAt(i).findViewById(R.id.txt_time)).getText().toString().equals(text)) {
                tap(list.getChildAt(i), R.id.txt_time);
                return;
            }
        }
        // A missing entry fails the test here rather than leaving a later wait to time out.
        throw new AssertionError("no entry " + text);
    }

    /** The rows of an exported sheet, each as its cells. */
    private static List<List<String>> sheet(String xml) {
        List<List<String>> rows = new ArrayList<>();
        // Splitting on <Row> leaves the text before the first row as a piece without </Row>, which
        // is skipped; only cells typed String are captured, so a cell of another type would be
        // left out of its row.
        for (String row : xml.split("<Row>")) {
            if (!row.contains("</Row>")) continue;
            List<String> cells = new ArrayList<>();
            Matcher cell = Pattern.compile("<Data ss:Type=\"String\">([^<]*)</Data>").matcher(row);
            while (cell.find()) cells.add(cell.group(1));
            rows.add(cells);
        }
        return rows;
    }

    @Test
    public void countsRestoresAndExportsTheMembers() throws Exception {
        MainActivity main = signIn();
        MemberFragmentTest.addMember("张三", "13711112222", 30);
        MemberFragmentTest.addMember("李四", "13711113333", 20);
        MemberFragmentTest.addMember("王五", "13711114444", 40);
        RechargeConsumptionActivityTest.recharge("张三", 1000);
        // type "1" deletes 王五, who then shows with today's date and 删除 and drops out of the total.
        MemberFragmentTest.call(Network.remote().editUser(new HashMap<>(Map.of("user_id", MemberFragmentTest.idOf("王五"), "type", "1"))));

        tap(MemberFragmentTest.memberTab(main), R.id.txt_member_type);
        MemberStatisticsActivity screen = next(MemberStatisticsActivity.class);
        Screens.waitFor("the statistics", () -> Screens.showing(screen).containsAll(
                List.of("会员总数：2人", "私教会员：2人", "王五", LocalDate.now() + "删除")));
        List<String> table = Screens.texts(screen.findViewById(R.id.contentView));
        // 1100 is the balance: 1000 stored plus 100 given, as the export row below shows.
        assertTrue(table.toString(), table.containsAll(List.of("张三", "李四", "1000", "1100")));

        tap(screen, R.id.txt_select_date);
        choose("成交会员分类统计");
        // Only the recharged 张三 counts under this type, so the count falls from 2 to 1.
        Screens.waitFor("the buyers counted", () -> Screens.showing(screen).contains("私教会员：1人"));

        // The first txt_add inside the list is 王五's restore button, since he is the only deleted
        // member.
        tap(screen.findViewById(R.id.recycler_view), R.id.txt_add);
        Screens.waitForToast("恢复成功");
        Screens.waitFor("the member back", () -> Screens.showing(screen).contains("会员总数：3人"));
        // The restored member comes back at the top of the member list.
        assertEquals(List.of("王五", "李四", "张三"), MemberFragmentTest.listed());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(screen, R.id.txt_download);
        String toast = ShadowToast.getTextOfLatestToast();
        assertTrue(toast, toast.startsWith("导出成功："));
        // substring(5) drops the prefix 导出成功：, four characters and a full-width colon, leaving the
        // file path.
        List<List<String>> rows = sheet(Files.readString(Path.of(toast.substring(5)), StandardCharsets.UTF_8));
        // A header row plus one row for each of the three members.
        assertEquals(4, rows.size());
        assertEquals(List.of("姓名", "性别", "年龄", "客户分类", "来源方式", "上课频率", "上课时间", "消费总额", "常规课价",
                "特色课价", "自定义课价", "储值金额", "赠送金额", "常规课", "特色课", "自定义课", "赠课", "余额"), rows.get(0));
        assertEquals(List.of("张三", "男", "30", "无", "空", "0", LocalDate.now().toString(), "1000", "200", "300", "250",
                "1000", "100", "0", "0", "0", "0", "1100"), rows.get(1));
        assertEquals(List.of("李四", "王五"), List.of(rows.get(2).get(0), rows.get(3).get(0)));
    }
}
