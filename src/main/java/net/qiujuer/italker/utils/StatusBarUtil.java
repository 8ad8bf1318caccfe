/*
 * Resolves a color resource id to its color and sets it as the activity window's status bar color.
 */
package net.qiujuer.italker.utils;

import android.app.Activity;

import androidx.core.content.ContextCompat;

/**
 * 状态栏工具
 */
public class StatusBarUtil {

    public static void setStatusBarColor(Activity activity, int colorId) {
        activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, colorId));
    }
}
