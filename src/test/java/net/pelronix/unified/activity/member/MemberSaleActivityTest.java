/*
 * Drives the sale consultation screen reached from the member card. open waits for the member's
 * name to load, pick answers the category dialog, and row waits for the adapter to hold the
 * expected count, scrolls, and returns the bound row view; MemberMaintainActivityTest reuses open,
 * row and pick. Each test saves, opens the screen again from the same card and compares what it
 * loads back. The tests cover one row, two rows, the pre-sale evaluation and a row saved without a
 * category.
 */
package net.pelronix.unified.activity.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import net.pelronix.unified.AppTest;
import net.pelronix.unified.MainActivity;
import net.pelronix.unified.R;
import net.pelronix.unified.Screens;
import net.pelronix.unified.activity.work.PreSalesEvaluationActivity;
import net.pelronix.unified.frags.main.MemberFragmentTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** From the member's card, record a sale consultation: the source and a categorised row. */
@RunWith(RobolectricTestRunner.class)
public class MemberSaleActivityTest extends AppTest {

    static MemberSaleActivity open(MemberInfoActivity card) throws Exception {
        tap(card, R.id.txt_sale);
        MemberSaleActivity screen = next(MemberSaleActivity.class);
        // The name is fixed to 张三, so open only works for that member; any other card makes this
        // wait fail.
        Screens.waitFor("the member", () -> "张三".equals(((TextView) screen.findViewById(R.id.txt_name)).getText().toString()));
        return screen;
    }

    static View row(MemberSaleActivity screen) {
        // The one-row case: waits until exactly one row exists.
        return row(screen, 0, 1);
    }

    /** Row at of the count rows the screen lists, scrolled into view. */
    private static View row(MemberSaleActivity screen, int at, int count) {
        RecyclerView rows = screen.findViewById(R.id.recycler_view);
        // The adapter count includes rows not yet laid out; after scrolling, the view holder stays
        // null until the row is bound, hence the second wait.
        Screens.waitFor("the rows", () -> rows.getAdapter().getItemCount() == count);
        rows.scrollToPosition(at);
        Screens.waitFor("row " + at, () -> rows.findViewHolderForAdapterPosition(at) != null);
        return rows.findViewHolderForAdapterPosition(at).itemView;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Picks the category with this name in the picker that opens, and confirms. */
    public static void pick(String name) {
        Screens.waitFor("the picker", () -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            // Only the picker has an affirm button, which tells it apart from other dialogs that
            // may be showing.
            return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.txt_affirm) != null;
        });
        View dialog = Screens.latestDialog();
        RecyclerView cells = dialog.findViewById(R.id.recycler_view);
        Screens.waitFor("the categories", () -> cells.getChildCount() > 0);
        // Every cell with a matching name is tapped; with no match nothing is tapped and the
        // dialog is still confirmed.
        for (int i = 0; i < cells.getChildCount(); i++) {
            if (text(cells.getChildAt(i), R.id.txt_name).equals(name)) tap(cells.getChildAt(i), R.id.txt_name);
        }
        tap(dialog, R.id.txt_affirm);
    }

    /** Signed in, a member 张三 added, his card opened from the member list. */
    private MemberInfoActivity card() throws Exception {
        MainActivity main = signIn();
        MemberFragmentTest.addMember("张三", "13711112222", 30);
        return MemberInfoActivityTest.openCard(main, "张三");
    }

    @Test
    public void recordsASaleConsultation() throws Exception {
        MemberInfoActivity card = card();
        MemberSaleActivity screen = open(card);
        // This button opens the source picker; the source is read back from the same view below.
        tap(screen, R.id.txt_select_date);
        pick("转介");
        tap(row(screen), R.id.txt_type);
        pick("意向客户");
        View row = row(screen);
        ((EditText) row.findViewById(R.id.txt_transaction_reasons)).setText("想减脂");
        ((EditText) row.findViewById(R.id.txt_solution_path)).setText("每周三次私教");
        tap(screen, R.id.txt_save);
        Screens.waitForToast("添加成功");
        assertTrue(screen.isFinishing());

        MemberSaleActivity again = open(card);
        Screens.waitFor("the consultation", () -> "意向客户".equals(text(row(again), R.id.txt_type)));
        View saved = row(again);
        // The first cell holds the signed-in salesperson followed by four spaces before the rest;
        // the full text is the failure message.
        assertTrue(text(saved, R.id.txt_name), text(saved, R.id.txt_name).startsWith("销售人员：王教练    "));
        assertEquals(List.of("转介", "想减脂", "每周三次私教"), List.of(text(again.getWindow().getDecorView(), R.id.txt_select_date),
                text(saved, R.id.txt_transaction_reasons), text(saved, R.id.txt_solution_path)));
    }

    /** Each consultation row keeps its own text after another row's category was picked. */
    @Test
    public void twoRowsKeepTheirOwnText() throws Exception {
        MemberInfoActivity card = card();
        MemberSaleActivity screen = open(card);
        tap(screen, R.id.txt_select_date);
        pick("转介");
        // Adds a second row, and each row gets a different category. The texts are typed only
        // after both picks, so a pick that redraws the list must not wipe or swap any row's text.
        tap(screen, R.id.txt_add);
        tap(row(screen, 0, 2), R.id.txt_type);
        pick("意向客户");
        tap(row(screen, 1, 2), R.id.txt_type);
        pick("成交客户");
        // Each row is looked up again for every field, since scrolling can rebind its view.
        for (int at = 0; at < 2; at++) {
            ((EditText) row(screen, at, 2).findViewById(R.id.txt_transaction_reasons)).setText("原因" + at);
            ((EditText) row(screen, at, 2).findViewById(R.id.txt_solution_path)).setText("方案" + at);
        }
        tap(screen, R.id.txt_save);
        Screens.waitForToast("添加成功");

        MemberSaleActivity again = open(card);
        for (int at = 0; at < 2; at++) {
            // Saved rows come back in the order written: row 0 with 原因0 and 方案0, row 1 with 原因1
            // and 方案1.
            View saved = row(again, at, 2);
            assertEquals(List.of("原因" + at, "方案" + at), List.of(text(saved, R.id.txt_transaction_reasons), text(saved, R.id.txt_solution_path)));
        }
    }

    /** The pre-sale evaluation, written from the sale screen, shows there when it is opened again. */
    @Test
    public void writesAPreSaleEvaluation() throws Exception {
        MemberInfoActivity card = card();
        tap(open(card), R.id.txt_pre);
        PreSalesEvaluationActivity evaluation = next(PreSalesEvaluationActivity.class);
        type(evaluation, R.id.edit_evaluation, "体脂偏高");
        type(evaluation, R.id.edit_plan, "三个月减脂课");
        tap(evaluation, R.id.txt_save);
        Screens.waitForToast("保存成功");
        assertTrue(evaluation.isFinishing());
        MemberSaleActivity again = open(card);
        // The two fields come back as one text, each after its label, joined by a newline.
        Screens.waitFor("the evaluation", () -> "评估结果：体脂偏高\n方案：三个月减脂课".equals(text(again.getWindow().getDecorView(), R.id.txt_info)));
    }

    @Test
    public void aRowWithoutCategoryIsRefused() throws Exception {
        MemberInfoActivity card = card();
        MemberSaleActivity screen = open(card);
        tap(screen, R.id.txt_select_date);
        pick("转介");
        // Waits for the single empty row so the save is attempted with that row present.
        row(screen);
        tap(screen, R.id.txt_save);
        Screens.waitForToast("请选择客户类别");
        assertFalse(screen.isFinishing());
        // The reopened row still shows the 客户类别 placeholder, so nothing was stored.
        assertEquals("客户类别", text(row(open(card)), R.id.txt_type));
    }
}
