package net.pelronix.unified.activity.member;

import android.app.AlertDialog;
import android.widget.TextView;

import net.pelronix.unified.AppTest;
import net.pelronix.unified.MainActivity;
import net.pelronix.unified.R;
import net.pelronix.unified.Screens;
import net.pelronix.unified.frags.main.MemberFragmentTest;
import net.qiujuer.italker.factory.model.req.RecordSalesMaintenanceReqModel;
import net.qiujuer.italker.factory.net.Network;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** J51: the member's maintenance overview, from the member's card: what was sold and the classes; its history. */
@RunWith(RobolectricTestRunner.class)
public class MemberMaintainActivityTest extends AppTest {

    private static List<String> overview(MemberMaintainActivity screen) {
        List<String> values = new ArrayList<>();
        for (int id : new int[]{R.id.edit_sale_value_one, R.id.edit_sale_value_two, R.id.edit_in_class_value_one, R.id.edit_in_class_value_two}) {
            values.add(((TextView) screen.findViewById(id)).getText().toString());
        }
        return values;
    }

    @Test
    public void showsTheSalesAndClassesOfTheMember() throws Exception {
        MainActivity main = signIn();
        MemberFragmentTest.addMember("张三", "13711112222", 30);
        String id = MemberFragmentTest.idOf("张三");
        RechargeConsumptionActivityTest.recharge("张三", 1000);
        MemberFragmentTest.call(Network.remote().userSale(new HashMap<>(Map.of("id", id, "source", "转介",
                "user_sale_sub", "[{\"user_cate_id\":0,\"user_cate_name\":\"意向客户\",\"explain\":\"想减脂\"}]"))));
        server.members.record(id, "12", 0, "私教课", "王教练");
        // three classes put down for the member in today's work record
        RecordSalesMaintenanceReqModel.WorkPlanUserBean classes = new RecordSalesMaintenanceReqModel.WorkPlanUserBean();
        classes.setUser_id(id);
        classes.setAttend_class("3");
        RecordSalesMaintenanceReqModel record = new RecordSalesMaintenanceReqModel();
        record.setDate(LocalDate.now().toString());
        record.setWork_plan_user(List.of(classes));
        MemberFragmentTest.call(Network.remote().addWorkRecord(record));

        tap(MemberInfoActivityTest.openCard(main, "张三"), R.id.txt_maintain);
        MemberMaintainActivity screen = next(MemberMaintainActivity.class);
        Screens.waitFor("the overview", () -> overview(screen).equals(List.of("1000", "1", "1", "3")));
        tap(screen, R.id.txt_cycle_date);
        Screens.waitFor("the cycles", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        Screens.choose("第2周期");
        Screens.choose("第3周");
        TextView cycle = screen.findViewById(R.id.txt_exercise_prescription_cycle);
        Screens.waitFor("the cycle's overview", () -> cycle.getText().toString().equals("运动处方-第2周期-第3周"));

        tap(screen, R.id.txt_lsjl);
        HistoryListActivity history = next(HistoryListActivity.class);
        Screens.waitFor("the member's history", () -> "张三".equals(((TextView) history.findViewById(R.id.txt_name)).getText().toString()));
    }
}
