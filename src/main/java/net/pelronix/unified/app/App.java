package net.pelronix.unified.app;

import com.blankj.utilcode.util.Utils;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import net.pelronix.unified.R;
import net.qiujuer.italker.common.app.Application;
import net.qiujuer.italker.factory.persistence.Account;

/**
 * The application class that the manifest names.
 */
public class App extends Application {
    /**
     * Set while a class (InClassActivity) is being given.
     */
    private static boolean inClass;

    static {
        // The lists' pull-down and pull-up parts: without a footer a list never loads its next page.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new ClassicsHeader(context));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // utilcodex's ToastUtils needs the application
        Utils.init(this);
        Account.load(this);
        registerActivityLifecycleCallbacks(ActivityLifecycleManage.getInstance());
    }

    public static String getAppName() {
        return getInstance().getString(R.string.app_name);
    }

    public static void setInClass(boolean inClass) {
        App.inClass = inClass;
    }
}
