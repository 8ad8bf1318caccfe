package net.pelronix.unified.jpush;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import net.pelronix.unified.AppTest;
import net.pelronix.unified.MainActivity;
import net.pelronix.unified.R;
import net.qiujuer.italker.factory.persistence.Account;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Custom push messages, as the push service broadcasts them, raise the unread count the Mine tab shows. */
@RunWith(RobolectricTestRunner.class)
public class MyReceiverTest extends AppTest {

    private static void push(String message) {
        Intent intent = new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED").addCategory(app().getPackageName())
                .putExtra("cn.jpush.android.MESSAGE", message).putExtra("cn.jpush.android.EXTRA", "{}");
        app().sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void customMessagesRaiseTheUnreadCount() throws Exception {
        MainActivity main = signIn();
        push("新的留言");
        push("新的预约");
        assertEquals(2, Account.getNum());
        tap(main, R.id.action_contact);
        TextView count = main.findViewById(R.id.txt_num);
        assertEquals(View.VISIBLE, count.getVisibility());
        assertEquals("2", count.getText().toString());
        // A message that arrives while another tab is shown is counted when the Mine tab is shown again.
        tap(main, R.id.action_home);
        push("新的评论");
        tap(main, R.id.action_contact);
        assertEquals("3", count.getText().toString());
        // The SDK's own receiver and service, under the actions the push service sends and binds.
        Intent message = new Intent("cn.jpush.android.intent.RECEIVE_MESSAGE").addCategory(app().getPackageName()).setPackage(app().getPackageName());
        assertEquals(JpushReceiver.class.getName(), app().getPackageManager().queryBroadcastReceivers(message, 0).get(0).activityInfo.name);
        Intent service = new Intent("cn.jiguang.user.service.action").setPackage(app().getPackageName());
        assertEquals(JpushService.class.getName(), app().getPackageManager().resolveService(service, 0).serviceInfo.name);
    }
}
