package net.pelronix.unified.activity.work;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

import net.pelronix.unified.AppTest;
import net.pelronix.unified.R;
import net.pelronix.unified.Screens;
import net.pelronix.unified.frags.main.MemberFragmentTest;
import net.qiujuer.italker.factory.model.work.ToolsListModel;
import net.qiujuer.italker.factory.net.Network;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** J20 make a custom tool from the Work tab's tools catalogue. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class ProductionToolsActivityTest extends AppTest {

    @Test
    public void aToolMadeUnderACategoryIsTheCoachsOwn() throws Exception {
        tap(signIn(), R.id.lay_work_tool);
        WorkToolsListActivity tools = next(WorkToolsListActivity.class);
        WorkToolsListActivityTest.tapRow(tools, "添加工具");
        ProductionToolsActivity make = next(ProductionToolsActivity.class);

        tap(make, R.id.save);
        Screens.waitForToast("请选择一级菜单");

        tap(make, R.id.select_one);
        Screens.waitFor("the categories", () -> Screens.showing(make).contains("体能测试"));
        View category = null;
        for (View row : Screens.latestDialog().getTouchables()) {
            if (row instanceof TextView && "体能测试".contentEquals(((TextView) row).getText())) category = row;
        }
        category.performClick();
        tap(Screens.latestDialog(), R.id.txt_affirm);
        assertEquals("体能测试", ((TextView) make.findViewById(R.id.txt_select_one)).getText().toString());
        type(make, R.id.txt_select_two, "折返跑");
        tap(make, R.id.save);
        Screens.waitForToast("保存成功");

        Map<String, Object> map = new HashMap<>();
        map.put("page", 1);
        map.put("status", "3");
        map.put("keyword", "");
        ToolsListModel.ListBean made = MemberFragmentTest.call(Network.remote().getToolList(map)).getList().get(0);
        assertEquals("折返跑", made.getTool_name());
        assertEquals("19", made.getCate_id());
    }
}
