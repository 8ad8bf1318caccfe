package net.pelronix.unified.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;

import net.pelronix.unified.AppTest;
import net.pelronix.unified.MainActivity;
import net.pelronix.unified.R;
import net.pelronix.unified.Screens;
import net.pelronix.unified.activity.work.InClassActivityTest;
import net.pelronix.unified.frags.main.MemberFragmentTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The month's wage is saved and comes back; the chart shows its total. */
@RunWith(RobolectricTestRunner.class)
public class WageIncomeActivityTest extends AppTest {

    /** From the Mine tab, the wage row, once this month's wage and its chart are in. */
    private static WageIncomeActivity openWage(MainActivity main) throws Exception {
        tap(main, R.id.action_contact);
        Screens.waitFor("the summary", () -> Screens.showing(main).contains("王教练"));
        tap(main, R.id.txt_wage);
        WageIncomeActivity screen = next(WageIncomeActivity.class);
        LineChart chart = screen.findViewById(R.id.line_chart);
        Screens.waitFor("the wage", () -> chart.getAxisLeft().isAxisMaxCustom()
                && Screens.showing(screen).stream().anyMatch(text -> text.startsWith("总收入")));
        return screen;
    }

    private static View sale(WageIncomeActivity screen) {
        return ((RecyclerView) screen.findViewById(R.id.recycler_view_sale)).getChildAt(0);
    }

    /** The member's class-hour row. */
    private static View classes(WageIncomeActivity screen, String member) {
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        for (int i = 0; ; i++) if (Screens.texts(list.getChildAt(i)).contains(member)) return list.getChildAt(i);
    }

    private static String text(WageIncomeActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void savedWageComesBackWithItsTotalInTheChart() throws Exception {
        MainActivity main = signIn();
        InClassActivityTest.memberAndLibrary(server);
        MemberFragmentTest.addMember("李四", "13711113333", 20);
        for (String member : List.of("张三", "张三", "张三", "李四")) InClassActivityTest.buyClasses(member);
        InClassActivityTest.give(InClassActivityTest.classWith(main, "张三", "深蹲"));
        InClassActivityTest.give(InClassActivityTest.classWith(main, "李四", "深蹲"));
        // the sale rate, 10%, set in the settings
        EditText rate = SettingActivityTest.openSettings(main).findViewById(R.id.txt_discount);
        rate.setText("10");
        rate.onEditorAction(EditorInfo.IME_ACTION_DONE);
        Screens.waitForToast("修改成功");
        WageIncomeActivity screen = openWage(main);
        assertEquals("", text(screen, R.id.edit_price));
        // the month's 4 sales, each a member's ten classes at 200, 3 of them drawn: all 4 at 10%
        assertTrue(Screens.texts(sale(screen)).contains("2000"));
        assertEquals("800.00", text(screen, R.id.edit_sales_commission));
        // the first sale's commission, 50%
        ((TextView) sale(screen).findViewById(R.id.txt_commission)).setText("50");
        // the month's class hours: each member's routine class, at 200; their commissions, 10% and 50%
        assertEquals(List.of("张三", "总课时", "1", "常规课课时", "1", "常规课单价", "200.0"), Screens.texts(classes(screen, "张三")).subList(0, 7));
        EditText routine = classes(screen, "李四").findViewById(R.id.txt_cgk_commission);
        routine.setText("10");
        routine.onEditorAction(EditorInfo.IME_ACTION_DONE);
        routine = classes(screen, "张三").findViewById(R.id.txt_cgk_commission);
        routine.setText("50");
        routine.onEditorAction(EditorInfo.IME_ACTION_DONE);
        settle();
        // the class commission, the sum of the rows: 20 + 100
        assertEquals("120.00", text(screen, R.id.edit_class_commission));
        type(screen, R.id.edit_price, "3000");
        type(screen, R.id.edit_sales_commission, "1600");
        tap(screen, R.id.save);
        Screens.waitForToast("保存成功");
        assertTrue(screen.isFinishing());

        screen = openWage(main);
        assertEquals("3000", text(screen, R.id.edit_price));
        assertEquals("50", ((TextView) sale(screen).findViewById(R.id.txt_commission)).getText().toString());
        // the commissions, summed from the rows: 50% of 2000 and 3 × 10% of 2000, 50% and 10% of 1 × 200
        assertEquals("1600.00", text(screen, R.id.edit_sales_commission));
        assertEquals("50.0", ((TextView) classes(screen, "张三").findViewById(R.id.txt_cgk_commission)).getText().toString());
        assertEquals("120.00", text(screen, R.id.edit_class_commission));
        // This month's total, 3000 + 1600 + 120, tops the chart (its axis ends 5 above).
        LineChart chart = screen.findViewById(R.id.line_chart);
        assertEquals(4725f, chart.getAxisLeft().getAxisMaximum(), 0.01f);
        // a commission that is no number counts as none, and the wage still opens
        ((TextView) sale(screen).findViewById(R.id.txt_commission)).setText(".");
        settle();
        tap(screen, R.id.save);
        Screens.waitFor("saved", screen::isFinishing);
        screen = openWage(main);
        assertEquals("600.00", text(screen, R.id.edit_sales_commission));
    }

    @Test
    public void wageWithoutFiguresIsNotSaved() throws Exception {
        MainActivity main = signIn();
        WageIncomeActivity screen = openWage(main);
        tap(screen, R.id.save);
        Screens.waitForToast("请输入基本工资");
        type(screen, R.id.edit_price, "3000");
        type(screen, R.id.edit_sales_commission, ".");
        type(screen, R.id.edit_class_commission, "800");
        tap(screen, R.id.save);
        Screens.waitForToast("金额不正确");
        screen.finish();

        screen = openWage(main);
        assertEquals("", text(screen, R.id.edit_price));
    }
}
