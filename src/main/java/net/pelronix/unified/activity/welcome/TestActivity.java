/*
 * Minimal screen that shows the activity_test layout; show starts it with a plain intent that
 * carries no extras.
 */
package net.pelronix.unified.activity.welcome;

import android.content.Context;
import android.content.Intent;

import net.pelronix.unified.R;
import net.qiujuer.italker.common.app.Activity;

public class TestActivity extends Activity {
    public static void show(Context context) {
        Intent intent = new Intent(context, TestActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_test;
    }
}
