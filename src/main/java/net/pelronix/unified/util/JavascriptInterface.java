package net.pelronix.unified.util;

import android.content.Context;

import java.util.ArrayList;

import net.pelronix.unified.activity.welcome.ShowLargerActivity;
import net.qiujuer.italker.factory.model.work.WorkWarehouseDetailModel;

/**
 * Bridge a web page calls (as window.imagelistener) when one of its images is tapped: the page's
 * images open in the image viewer, starting at the tapped one.
 */
public class JavascriptInterface {
    private final Context context;

    public JavascriptInterface(Context context) {
        this.context = context;
    }

    @android.webkit.JavascriptInterface
    public void openImage(String img, String[] imgs) {
        ArrayList<WorkWarehouseDetailModel.ListBean.ValueBean> list = new ArrayList<>();
        int pos = 0;
        for (int i = 0; i < imgs.length; i++) {
            list.add(new WorkWarehouseDetailModel.ListBean.ValueBean(imgs[i]));
            if (imgs[i].equals(img)) {
                pos = i;
            }
        }
        ShowLargerActivity.show(context, list, pos, "");
    }
}
