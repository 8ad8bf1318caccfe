/*
 * Calls View.postOnAnimation, which queues the runnable for the next animation frame.
 */
package net.pelronix.unified.util;

import android.view.View;

/**
 * SDK4.1(16) 起提供的 View 方法的调用封装
 */
public class SDK16 {
    public static void postOnAnimation(View view, Runnable runnable) {
        view.postOnAnimation(runnable);
    }

}
