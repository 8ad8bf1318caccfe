package net.qiujuer.genius.kit.handler;

import android.os.Handler;
import android.os.Looper;

import net.qiujuer.genius.kit.handler.runable.Action;

/**
 * Stand-in for Genius-Android's kit-handler, written from the app's calls: onUiAsync posts the
 * action to the main looper.
 */
public final class Run {
    public static void onUiAsync(Action action) {
        new Handler(Looper.getMainLooper()).post(action::call);
    }
}
