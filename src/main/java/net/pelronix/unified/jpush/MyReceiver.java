/*
 * Receives JPush broadcast intents and branches on the action string, logging what each one
 * carries. Registration, notification, open, rich-push and connection actions are only logged. A
 * custom message is also passed to processCustomMessage, which raises a counter stored through
 * Account and then reloads the account. printBundle is a separate static helper that turns a
 * bundle into readable text. It reads typed values for known keys and expands the JSON extra into
 * one line per field.
 */
package net.pelronix.unified.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.Iterator;

import net.qiujuer.italker.factory.persistence.Account;
import net.qiujuer.italker.utils.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class MyReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        // Each branch calls equals on the constant string, so an intent with a null action cannot
        // throw here; it reaches the final else.
        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
            LogUtil.getInstance().e( "[MyReceiver] 接收Registration Id : " + regId);

        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            LogUtil.getInstance().e( "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));
            // This is the only branch that does more than log: it changes the stored count through
            // processCustomMessage.
            processCustomMessage(context, bundle);

        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            LogUtil.getInstance().e( "[MyReceiver] 接收到推送下来的通知");
            // Bundle.getInt returns 0 when the key is absent, so a missing id is logged as 0.
            int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
            LogUtil.getInstance().e( "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);

        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            LogUtil.getInstance().e( "[MyReceiver] 用户点击打开了通知");

        } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
            LogUtil.getInstance().e( "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

        } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
            // If the extra is missing, false is used, so the log reports a change to disconnected.
            boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
            LogUtil.getInstance().e( "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
        } else {
            // Any action not matched above is logged and otherwise ignored.
            LogUtil.getInstance().e( "[MyReceiver] Unhandled intent - " + intent.getAction());
        }
    }


    /**
     * Builds one line per bundle key, each starting with a newline, in the form "key:K, value:V".
     * Keys with a known type are read with the matching getter, and every other key is read as a
     * string.
     */
    private static String printBundle(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                // An empty extra string adds no line for this key, and the loop moves on to the
                // next key.
                if (bundle.getString("cn.jpush.android.EXTRA").isEmpty()) {
                    LogUtil.getInstance().e("This message has no Extra data");
                    continue;
                }
                try {
                    // Each top-level JSON field becomes its own line. For example, an extra of
                    // {"a":"1","b":"2"} gives "key:cn.jpush.android.EXTRA, value: [a - 1]" and
                    // then the same with [b - 2].
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it = json.keys();
                    while (it.hasNext()) {
                        String myKey = it.next().toString();
                        sb.append("\nkey:" + key + ", value: [" + myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    // A parse failure is logged, and this key adds no lines. The remaining keys
                    // are still processed.
                    LogUtil.getInstance().e("Get message extra JSON error!");
                }

            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        return sb.toString();
    }

    /**
     * Logs the message and extras joined by "--". It then writes getNum()+1 back through
     * Account.setNum, so a count of 3 becomes 4. Account.load with the same context is called only
     * after that write.
     */
    private void processCustomMessage(Context context, Bundle bundle) {
        String message = bundle.getString("cn.jpush.android.MESSAGE");
        String extras = bundle.getString("cn.jpush.android.EXTRA");
        LogUtil.getInstance().e(message+"--"+extras);
        Account.setNum(context, Account.getNum()+1);
        Account.load(context);
    }
}
