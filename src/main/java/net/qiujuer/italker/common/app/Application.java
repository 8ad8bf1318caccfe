/*
 * Keeps the application instance in a static field once onCreate runs, so code without a Context
 * can reach it, such as Constant.imgUrl reading a string resource and showToast.
 */
package net.qiujuer.italker.common.app;

import android.widget.Toast;

/**
 * 应用基类：保存自身实例，供工具类取得 Context 与资源
 */
public class Application extends android.app.Application {
    private static Application instance;

    @Override
    public void onCreate() {
        super.onCreate();
        // Before this assignment, getInstance returns null and showToast has no Context to use.
        instance = this;
    }

    public static Application getInstance() {
        return instance;
    }

    public static void showToast(String msg) {
        Toast.makeText(instance, msg, Toast.LENGTH_SHORT).show();
    }
}
