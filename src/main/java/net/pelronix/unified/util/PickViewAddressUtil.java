/*
 * Address picking takes two steps. onAddressSelect keeps the callback and sends the load message
 * to a fresh PickerViewUtil handler. ShowAddressPickerView opens the picker only once
 * PickerViewUtil reports the data loaded. On confirm, the three picked indices become province,
 * city and area names read from PickerViewUtil's lists.
 */
package net.pelronix.unified.util;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import net.qiujuer.italker.utils.ToastUitl;

/**
 * Province / city / area picker over PickerViewUtil's area data.
 */
public class PickViewAddressUtil {
    /**
     * Shared by all callers. Each onAddressSelect call replaces the previous callback.
     */
    private static OnAddressSelectCallBack sCallBack;

    public interface OnAddressSelectCallBack {
        void onAddressSelect(String options1Item, String options2Item, String options3Item);
    }

    /**
     * Registers the callback for the picks and starts loading the area data (read once per
     * process).
     */
    public static void onAddressSelect(Context context, OnAddressSelectCallBack callBack) {
        sCallBack = callBack;
        PickerViewUtil.myHandler = new PickerViewUtil.MyHandler(context);
        PickerViewUtil.myHandler.sendEmptyMessage(PickerViewUtil.MSG_LOAD_DATA);
    }

    public static void ShowAddressPickerView(Context context) {
        // Until loading finishes, a toast asks the user to wait and no picker opens.
        if (!PickerViewUtil.isIsLoaded()) {
            ToastUitl.showShort(context, "地区数据加载中，请稍后");
            return;
        }
        PickerViewUtil.initPickerView(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // The lists nest by index: cities are looked up by province, and areas by province
                // and then city. The callback stored by onAddressSelect is read here, so that call
                // must come first.
                sCallBack.onAddressSelect(PickerViewUtil.options1Items.get(options1).getPickerViewText(),
                        PickerViewUtil.options2Items.get(options1).get(options2),
                        PickerViewUtil.options3Items.get(options1).get(options2).get(options3));
            }
        }).show();
    }
}
