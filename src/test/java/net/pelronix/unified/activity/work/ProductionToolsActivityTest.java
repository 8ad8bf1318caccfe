/*
 * Robolectric tests drive the custom-tool designer that opens from the Work tab's tools list. The
 * first test sets the open range, category and name, and saves. It adds a question and saves
 * again, which closes the designer. It then reopens the tool from "我的工具" to check that the
 * question and the range are kept. The second test checks that saving without a category is
 * refused, then saves under a category and reads the new tool back through the network list call.
 * pickCategory is shared by both tests: it opens the picker, taps the matching row, confirms, and
 * asserts the label.
 */
package net.pelronix.unified.activity.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;

import android.view.View;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

import net.pelronix.unified.AppTest;
import net.pelronix.unified.MainActivity;
import net.pelronix.unified.R;
import net.pelronix.unified.Screens;
import net.pelronix.unified.frags.main.MemberFragmentTest;
import net.qiujuer.italker.factory.model.work.ToolsListModel;
import net.qiujuer.italker.factory.net.Network;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Make a custom tool from the Work tab's tools catalogue. */
@RunWith(RobolectricTestRunner.class)
public class ProductionToolsActivityTest extends AppTest {

    /** Picks the tool's category on the designer. */
    private static void pickCategory(ProductionToolsActivity make, String name) {
        tap(make, R.id.select_one);
        // The wait makes sure the category rows are shown before the dialog's touchables are
        // scanned. This is why the click below can rely on a match having been found.
        Screens.waitFor("the categories", () -> Screens.showing(make).contains(name));
        View category = null;
        // Every touchable of the latest dialog is checked, so if two TextViews carry the name, the
        // last one is clicked.
        for (View row : Screens.latestDialog().getTouchables()) {
            if (row instanceof TextView && name.contentEquals(((TextView) row).getText())) category = row;
        }
        category.performClick();
        // Confirming the choice is what leads to the chosen name showing in txt_select_one, which
        // the next line asserts.
        tap(Screens.latestDialog(), R.id.txt_affirm);
        assertEquals(name, ((TextView) make.findViewById(R.id.txt_select_one)).getText().toString());
    }

    @Test
    public void aDesignedQuestionnaireOpensWithItsQuestionsAndRange() throws Exception {
        MainActivity main = signIn();
        tap(main, R.id.lay_work_tool);
        WorkToolsListActivity tools = next(WorkToolsListActivity.class);
        WorkToolsListActivityTest.tapRow(tools, "添加工具");
        ProductionToolsActivity make = next(ProductionToolsActivity.class);
        tap(make, R.id.questionnaire);
        // settle lets the questionnaire categories load. A null latest toast means no error
        // message was shown for that load.
        settle();
        assertNull("the questionnaire categories are served", ShadowToast.getTextOfLatestToast());
        tap(make, R.id.open_to);
        // The range picker is an AlertDialog. The wait stops choose from running before that
        // dialog exists.
        Screens.waitFor("the open range", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        Screens.choose("仅自己");
        pickCategory(make, "调查问卷");
        type(make, R.id.txt_select_two, "睡眠问卷");
        // This first save is answered with 保存成功 and leaves the designer open, so the question
        // below is added on the same screen.
        tap(make, R.id.save);
        Screens.waitForToast("保存成功");

        AddModuleActivityTest.addQuestion(make, R.id.txt_add, "每晚睡几小时");
        WorkPlanActivityTest.row(make, R.id.recycler_view, "每晚睡几小时");
        tap(make, R.id.save);
        Screens.waitForToast("保存成功");
        // The second save finishes the designer.
        assertTrue(make.isFinishing());

        // The tools list from the start of the test is still held, so its "我的工具" row can be tapped
        // once the designer has closed.
        WorkToolsListActivityTest.tapRow(tools, "我的工具");
        ToolsListActivity mine = next(ToolsListActivity.class);
        // The click goes to the row's lay_container, not to the row view itself.
        WorkToolsListActivityTest.row(mine, "睡眠问卷").findViewById(R.id.lay_container).performClick();
        TestEvaluationActivity form = next(TestEvaluationActivity.class);
        WorkPlanActivityTest.row(form, R.id.recycler_view, "每晚睡几小时");
        assertEquals("仅自己", ((TextView) form.findViewById(R.id.txt_open_to)).getText().toString());
    }

    @Test
    public void aToolMadeUnderACategoryIsTheCoachsOwn() throws Exception {
        tap(signIn(), R.id.lay_work_tool);
        WorkToolsListActivity tools = next(WorkToolsListActivity.class);
        WorkToolsListActivityTest.tapRow(tools, "添加工具");
        ProductionToolsActivity make = next(ProductionToolsActivity.class);

        // Nothing has been picked yet, so the save is refused with 请选择一级菜单.
        tap(make, R.id.save);
        Screens.waitForToast("请选择一级菜单");

        pickCategory(make, "体能测试");
        type(make, R.id.txt_select_two, "折返跑");
        tap(make, R.id.save);
        Screens.waitForToast("保存成功");

        // Page 1, status "3" and an empty keyword are sent straight to the remote list call,
        // bypassing the screens. The first item returned is taken to be the tool just made.
        Map<String, Object> map = new HashMap<>();
        map.put("page", 1);
        map.put("status", "3");
        map.put("keyword", "");
        ToolsListModel.ListBean made = MemberFragmentTest.call(Network.remote().getToolList(map)).getList().get(0);
        assertEquals("折返跑", made.getTool_name());
        // The test expects the 体能测试 category chosen above to be stored on the tool as cate_id
        // "19".
        assertEquals("19", made.getCate_id());
    }
}
