/*
 * Checks the exercise trace table built from a member's body tests. bodyTest stores a test
 * straight through Network.remote(), without any screen, and returns the id from the trace row it
 * creates; the history tests reuse it the same way. table reads only the RecyclerView children
 * that are laid out, so row 0 is the head and every count includes it. The tests poll with waitFor
 * because the table fills in asynchronously.
 */
package net.pelronix.unified.activity.member;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import net.pelronix.unified.AppTest;
import net.pelronix.unified.MainActivity;
import net.pelronix.unified.R;
import net.pelronix.unified.Screens;
import net.pelronix.unified.frags.main.MemberFragmentTest;
import net.qiujuer.italker.factory.model.req.ConfigureMemberInformationReqModel;
import net.qiujuer.italker.factory.model.work.WorkWarehouseDetailModel;
import net.qiujuer.italker.factory.net.Network;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The member's body tests over time, from the member's card; deleting one. */
@RunWith(RobolectricTestRunner.class)
public class ExerciseTraceActivityTest extends AppTest {
    /**
     * Rows saved during the test are expected to carry today's date in LocalDate's yyyy-MM-dd
     * form.
     */
    private static final String TODAY = LocalDate.now().toString();

    /**
     * A body test of the member, saved as the body test screen sends it: tool 14's modules filled
     * in order (weight, BMI, pressure high, sugar fasting and after, pressure low). The id of the
     * trace's row it makes.
     */
    static int bodyTest(String name, String... values) throws IOException {
        // The module list comes from the server and is filled in place: only the first
        // values.length modules get a value, so bodyTest(name, "70") sets the weight alone and
        // leaves the rest as sent.
        List<WorkWarehouseDetailModel.ListBean> sub = MemberFragmentTest.call(Network.remote()
                .getTool(new HashMap<>(Map.of("pid", "14")))).getSub();
        for (int i = 0; i < values.length; i++) {
            // values[i] goes to module i as a one-element mutable list, so the argument order must
            // follow the module order.
            sub.get(i).setValue(new ArrayList<>(List.of(new WorkWarehouseDetailModel.ListBean.ValueBean(values[i]))));
        }
        ConfigureMemberInformationReqModel test = new ConfigureMemberInformationReqModel();
        test.setTool_id("14");
        test.setUser_id(MemberFragmentTest.idOf(name));
        test.setSub(sub);
        MemberFragmentTest.call(Network.remote().setConfigureMemberInformation(test));
        // The newest test is taken to be the last row; its last cell is the id, which the screen's
        // table does not show, since its rows end at the low pressure.
        List<List<String>> rows = MemberFragmentTest.call(Network.remote().getExerciseTrace(
                new HashMap<>(Map.of("user_id", MemberFragmentTest.idOf(name))))).getTableList();
        List<String> last = rows.get(rows.size() - 1);
        return Integer.parseInt(last.get(last.size() - 1));
    }

    /** The member's card, then the exercise trace it opens. */
    public static ExerciseTraceActivity open(MainActivity main) throws Exception {
        tap(MemberInfoActivityTest.openCard(main, "张三"), R.id.txt_exercise_trace);
        return next(ExerciseTraceActivity.class);
    }

    /** The table's rows as shown, the head first. */
    private static List<List<String>> table(ExerciseTraceActivity screen) {
        RecyclerView table = screen.findViewById(R.id.recycler_view);
        List<List<String>> rows = new ArrayList<>();
        for (int i = 0; i < table.getChildCount(); i++) rows.add(Screens.texts(table.getChildAt(i)));
        return rows;
    }

    private static void delete(ExerciseTraceActivity screen, int row) {
        // Row 0 is the head, so row 1 is the first test; tapping its container opens a confirm
        // dialog whose affirm button deletes.
        tap(((RecyclerView) screen.findViewById(R.id.recycler_view)).getChildAt(row), R.id.lay_container);
        tap(Screens.latestDialog(), R.id.txt_affirm);
    }

    @Test
    public void showsTheBodyTestsAndDeletesOne() throws Exception {
        MainActivity main = signIn();
        MemberFragmentTest.addMember("张三", "13711112222", 30);
        bodyTest("张三", "70", "22.9", "120", "5.1", "6.8", "80");
        bodyTest("张三", "68", "22.2", "118", "5.0", "6.5", "78");
        ExerciseTraceActivity screen = open(main);
        List<String> head = List.of("日期", "体重", "BMI", "收缩压高压", "空腹血糖", "餐后2小时血糖", "舒张压/低压");
        // Three rows: the head plus the two tests.
        Screens.waitFor("the table", () -> table(screen).size() == 3);
        assertEquals(List.of(head, List.of(TODAY, "70", "22.9", "120", "5.1", "6.8", "80"),
                List.of(TODAY, "68", "22.2", "118", "5.0", "6.5", "78")), table(screen));

        delete(screen, 1);
        Screens.waitFor("the test deleted", () -> table(screen).size() == 2);
        assertEquals(List.of(head, List.of(TODAY, "68", "22.2", "118", "5.0", "6.5", "78")), table(screen));
        // The server must agree: one row is left, and its cell 1, the weight, is 68, so the first
        // test was the one removed.
        List<List<String>> left = MemberFragmentTest.call(Network.remote().getExerciseTrace(
                new HashMap<>(Map.of("user_id", MemberFragmentTest.idOf("张三"))))).getTableList();
        assertEquals(1, left.size());
        assertEquals("68", left.get(0).get(1));
    }

    @Test
    public void aTestDeletedMeanwhileIsRefused() throws Exception {
        MainActivity main = signIn();
        MemberFragmentTest.addMember("张三", "13711112222", 30);
        int test = bodyTest("张三", "70", "22.9", "120", "5.1", "6.8", "80");
        ExerciseTraceActivity screen = open(main);
        Screens.waitFor("the table", () -> table(screen).size() == 2);
        // Removes the test behind the screen's back, with the test's id under the user_id key and
        // type "1"; the screen's own delete is then refused and both of its rows remain.
        MemberFragmentTest.call(Network.remote().delModelPic(new HashMap<>(Map.of("user_id", test, "type", "1"))));
        delete(screen, 1);
        Screens.waitForToast("记录不存在");
        assertEquals(2, table(screen).size());
    }
}
