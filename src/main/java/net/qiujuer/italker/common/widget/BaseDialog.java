package net.qiujuer.italker.common.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import net.qiujuer.italker.common.util.ScreenUtil;

/**
 * A dialog showing the layout of getLayoutResId(), full width unless set otherwise; its views can
 * be looked up as soon as it is made.
 */
public abstract class BaseDialog extends Dialog {

    public BaseDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(getLayoutResId());
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public abstract int getLayoutResId();

    public void setGravity(int gravity) {
        getWindow().setGravity(gravity);
    }

    public void setWidthPercent(float percent) {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = (int) (ScreenUtil.getScreenWidth() * percent);
        getWindow().setAttributes(params);
    }

    public void setHeightPercent(float percent) {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.height = (int) (ScreenUtil.getScreenHeight() * percent);
        getWindow().setAttributes(params);
    }

    /**
     * false: neither back nor a touch outside closes it.
     */
    public void setCanCancel(boolean canCancel) {
        setCancelable(canCancel);
        setCanceledOnTouchOutside(canCancel);
    }
}
