/*
 * One shared instance writes error-level messages under one fixed tag; String.valueOf logs a null
 * message as "null".
 */
package net.qiujuer.italker.utils;

import android.util.Log;

/**
 * 日志工具
 */
public class LogUtil {
    private static final String TAG = "Unified";
    private static final LogUtil INSTANCE = new LogUtil();

    public static LogUtil getInstance() {
        return INSTANCE;
    }

    public void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
