/*
 * Base click listener that passes a click on to safeClick only when at least a second has gone by
 * since the last click it passed on.
 */
package net.pelronix.unified.util;

import android.view.View;

/**
 * 点击监听，忽略一秒内的重复点击
 */
public abstract class SafeClickListener implements View.OnClickListener {
    private static final int MIN_DELAY_TIME = 1000;
    /**
     * Kept per listener, so separate listeners time separately. It starts at 0, so the first click
     * always passes.
     */
    private long lastClickTime;

    @Override
    public void onClick(View v) {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime >= MIN_DELAY_TIME) {
            lastClickTime = currentTime;
            safeClick(v);
        }
    }

    public abstract void safeClick(View view);
}
