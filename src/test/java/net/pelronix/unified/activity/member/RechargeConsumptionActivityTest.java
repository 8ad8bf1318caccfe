/*
 * Drives the recharge screen reached from a member's card. The coach enters class prices, a
 * stored-value card and routine classes with their end dates, then submits, and the reopened
 * screen must show the new balance and one record per purchase. Editing and deleting records then
 * changes the balance, and a past end date is refused with nothing stored. The static recharge and
 * buy helpers send the same request straight to the server, so other tests can give a member a
 * balance without the screen. Each open waits for the member's name and then settles, so reads see
 * the loaded data.
 */
package net.pelronix.unified.activity.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import net.pelronix.unified.AppTest;
import net.pelronix.unified.MainActivity;
import net.pelronix.unified.R;
import net.pelronix.unified.Screens;
import net.pelronix.unified.frags.main.MemberFragmentTest;
import net.qiujuer.italker.factory.model.req.RechargeConsumptionReqModel;
import net.qiujuer.italker.factory.net.Network;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/** From the member's card, recharge packages; the balance and the records follow them. */
@RunWith(RobolectricTestRunner.class)
public class RechargeConsumptionActivityTest extends AppTest {
    /**
     * Six months ahead keeps every end date in the future on the day the tests run; the refusal
     * test uses yesterday instead, which the screen rejects.
     */
    private static final LocalDate END = LocalDate.now().plusMonths(6);

    /** Records a stored-value card of this money (and 100 given) for the member, as the screen sends it. */
    public static void recharge(String name, int money) throws IOException {
        // For money 1000 the card carries num "1000", give "100" and discount_money "1100", the
        // same total the screen shows in edit_card_total for those inputs; the end date goes as
        // END in ISO form.
        RechargeConsumptionReqModel.DataBean card = new RechargeConsumptionReqModel.DataBean();
        card.setType(0);
        card.setNum(String.valueOf(money));
        card.setGive_num("100");
        card.setDiscount_money(String.valueOf(money + 100));
        card.setEnd_time(END.toString());
        buy(name, card);
    }

    /** Records this purchase for the member, at the classes' prices 200, 300 and 250, as the screen sends it. */
    public static void buy(String name, RechargeConsumptionReqModel.DataBean item) throws IOException {
        // The three class prices go along with every purchase, as the screen sends the prices
        // typed above its items. The user_id is looked up from the member's name, so the member
        // must already exist; the request holds this single item.
        RechargeConsumptionReqModel request = new RechargeConsumptionReqModel();
        request.setUser_id(MemberFragmentTest.idOf(name));
        request.setRoutine_price("200");
        request.setCharacteristic_price("300");
        request.setCustom_price("250");
        request.setData(List.of(item));
        MemberFragmentTest.call(Network.remote().addUserConsumption(request));
    }

    /** The member's card, then its recharge screen with the member loaded. */
    private static RechargeConsumptionActivity open(MemberInfoActivity card) throws Exception {
        // The wait checks for 张三, the member both tests add, so this helper fits only that name;
        // settle() follows so the balance and record requests have finished before callers read
        // them.
        tap(card, R.id.txt_recharge);
        RechargeConsumptionActivity screen = next(RechargeConsumptionActivity.class);
        Screens.waitFor("the member", () -> "张三".equals(text(screen, R.id.txt_name)));
        settle();
        return screen;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(RechargeConsumptionActivity screen, int id) {
        // Searching from the decor view finds any view in the window by its id.
        return text(screen.getWindow().getDecorView(), id);
    }

    /** Picks a day in the date picker that opens. */
    private static void pickDay(LocalDate day) {
        // The picker is taken as the latest dialog shown, so this must run right after the tap
        // that opens it.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog counts months from 0, so June (6) is passed as 5.
        picker.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the callbacks queued by the OK click, so the chosen day is
        // on screen when pickDay returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The balance as the screen shows it: card money and given, then classes and given per kind. */
    private static List<String> balance(RechargeConsumptionActivity screen) {
        // The order is fixed because the tests compare six-element lists, e.g. 1000, 100, 10, 2,
        // 0, 0 after a 1000 card with 100 given and ten routine classes with two given.
        List<String> balance = new ArrayList<>();
        for (int id : new int[]{R.id.edit_price_one, R.id.edit_give_one, R.id.edit_price_two, R.id.edit_give_two,
                R.id.edit_price_three, R.id.edit_give_three}) {
            balance.add(text(screen, id));
        }
        return balance;
    }

    private static List<String> records(RechargeConsumptionActivity screen) {
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        List<String> records = new ArrayList<>();
        // Only rows laid out as children are read, so callers wait for the expected count instead
        // of reading straight after opening.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            records.add(text(row, R.id.txt_time) + " " + text(row, R.id.txt_price));
        }
        return records;
    }

    /** Prices, a stored-value card and routine classes, as the coach enters them. */
    private static void fill(RechargeConsumptionActivity screen, LocalDate end) {
        // Both end dates use the same day. With a 1000 card plus 100 given and 10 routine classes
        // at 200, the screen shows a card total of 1100 and a sale total of 1000 + 10 × 200 =
        // 2000.
        type(screen, R.id.edit_cgk, "200");
        type(screen, R.id.edit_tsk, "300");
        type(screen, R.id.edit_zdy, "250");
        type(screen, R.id.edit_card_sale, "1000");
        type(screen, R.id.edit_card_give, "100");
        tap(screen, R.id.txt_czk_content);
        pickDay(end);
        type(screen, R.id.edit_cgk_inclass, "10");
        type(screen, R.id.edit_cgk_give, "2");
        tap(screen, R.id.txt_kc_content);
        pickDay(end);
    }

    @Test
    public void rechargesChangeTheBalanceUntilDeleted() throws Exception {
        MainActivity main = signIn();
        MemberFragmentTest.addMember("张三", "13711112222", 30);
        MemberInfoActivity card = MemberInfoActivityTest.openCard(main, "张三");
        RechargeConsumptionActivity screen = open(card);
        // A new member starts with every balance field at 0.
        assertEquals(List.of("0", "0", "0", "0", "0", "0"), balance(screen));
        fill(screen, END);
        assertEquals("1100", text(screen, R.id.edit_card_total));
        assertEquals("总计(即销售额)：2000元", text(screen, R.id.txt_total_sale_price));
        // A successful submit shows a toast and closes the screen, so the result is checked on a
        // fresh open.
        tap(screen, R.id.txt_submit);
        Screens.waitForToast("充值成功");
        assertTrue(screen.isFinishing());

        RechargeConsumptionActivity again = open(card);
        Screens.waitFor("the records", () -> records(again).size() == 2);
        // Given classes count in the balance but not in what was paid: 10 classes plus 2 given
        // cost 10 × 200 = 2000.
        assertEquals(List.of("1000", "100", "10", "2", "0", "0"), balance(again));
        assertEquals(List.of("截止日期为" + END + " 储值卡1000元，赠送100元，实付1000元",
                "截止日期为" + END + " 常规课10节，赠送2节，实付2000元"), records(again));
        assertEquals("200", text(again, R.id.edit_cgk));

        // Row 0 is the card and row 1 the routine classes, matching the record order asserted
        // above. Editing row 1 moves its end date a month on; deleting row 0 removes the card, so
        // its money and given drop to 0 while the classes stay.
        RecyclerView list = again.findViewById(R.id.recycler_view);
        tap(list.getChildAt(1), R.id.txt_edit);
        pickDay(END.plusMonths(1));
        Screens.waitForToast("修改成功");
        tap(list.getChildAt(0), R.id.txt_dele);
        Screens.waitForToast("删除成功");
        Screens.waitFor("the card deleted", () -> balance(again).equals(List.of("0", "0", "10", "2", "0", "0")));
        assertEquals(List.of("截止日期为" + END.plusMonths(1) + " 常规课10节，赠送2节，实付2000元"), records(again));
    }

    @Test
    public void aRechargeRefusedRecordsNothing() throws Exception {
        MainActivity main = signIn();
        MemberFragmentTest.addMember("张三", "13711112222", 30);
        MemberInfoActivity card = MemberInfoActivityTest.openCard(main, "张三");
        RechargeConsumptionActivity screen = open(card);
        // With yesterday as the end date the submit is refused with a toast and the screen stays
        // open. A fresh open still shows all zeros, so nothing was stored.
        fill(screen, LocalDate.now().minusDays(1));
        tap(screen, R.id.txt_submit);
        Screens.waitForToast("截止日期不正确");
        assertFalse(screen.isFinishing());
        assertEquals(List.of("0", "0", "0", "0", "0", "0"), balance(open(card)));
    }
}
