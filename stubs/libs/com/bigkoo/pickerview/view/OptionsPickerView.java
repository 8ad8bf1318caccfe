package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * Stand-in for Android-PickerView, written from the app's calls: instead of wheels, each column
 * is offered in turn as a list dialog (a linked column lists the children of the row picked
 * before it) and the chosen indices go to OnOptionsSelectListener. With a custom layout the
 * dialog shows that layout over the first column, and the layout's own confirm button calls
 * returnData, which goes on to the remaining columns.
 */
public class OptionsPickerView<T> {
    private final PickerOptions options;
    private View customView;
    private AlertDialog dialog;
    private List<?> items1, items2, items3;
    private boolean linked;
    private final int[] selected = new int[3];

    public OptionsPickerView(PickerOptions options) {
        this.options = options;
        if (options.layoutRes != 0) {
            customView = LayoutInflater.from(options.context).inflate(options.layoutRes, null);
            if (options.customListener != null) {
                options.customListener.customLayout(customView);
            }
        }
    }

    public void setPicker(List<T> options1Items) {
        setPicker(options1Items, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        setPicker(options1Items, options2Items, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        items1 = options1Items;
        items2 = options2Items;
        items3 = options3Items;
        linked = true;
    }

    /**
     * Three independent columns.
     */
    public void setNPicker(List<T> options1Items, List<T> options2Items, List<T> options3Items) {
        items1 = options1Items;
        items2 = options2Items;
        items3 = options3Items;
        linked = false;
    }

    public void setSelectOptions(int option1, int option2) {
        setSelectOptions(option1, option2, 0);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        selected[0] = option1;
        selected[1] = option2;
        selected[2] = option3;
    }

    public void show() {
        if (customView == null) {
            pick(0);
            return;
        }
        if (customView.getParent() != null) {
            ((ViewGroup) customView.getParent()).removeView(customView);
        }
        dialog = new AlertDialog.Builder(options.context)
                .setView(customView)
                .setSingleChoiceItems(labels(column(0)), checked(0), (d, which) -> selected[0] = which)
                .create();
        dialog.setCanceledOnTouchOutside(options.cancelable);
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Reports the current choice of the first column, after offering the columns that follow it.
     */
    public void returnData() {
        pick(1);
    }

    /**
     * Offers column c, then the next one, and reports once a column has nothing to offer.
     */
    private void pick(int c) {
        List<?> items = c < 3 ? column(c) : null;
        if (items == null || items.isEmpty()) {
            for (int i = c; i < 3; i++) {
                selected[i] = 0;
            }
            if (options.optionsSelectListener != null) {
                options.optionsSelectListener.onOptionsSelect(selected[0], selected[1], selected[2], null);
            }
            return;
        }
        dialog = new AlertDialog.Builder(options.context)
                .setTitle(options.textContentTitle)
                .setSingleChoiceItems(labels(items), checked(c), (d, which) -> {
                    selected[c] = which;
                    d.dismiss();
                    pick(c + 1);
                })
                .setNegativeButton("取消", null)
                .create();
        dialog.setCanceledOnTouchOutside(options.cancelable);
        dialog.show();
    }

    /**
     * The rows of column c: for linked columns the children of the rows chosen before it.
     */
    private List<?> column(int c) {
        List<?> list = c == 0 ? items1 : c == 1 ? items2 : items3;
        if (!linked) {
            return list;
        }
        for (int i = 0; i < c && list != null; i++) {
            list = selected[i] < list.size() ? (List<?>) list.get(selected[i]) : null;
        }
        return list;
    }

    private int checked(int c) {
        List<?> items = column(c);
        return items != null && selected[c] < items.size() ? selected[c] : -1;
    }

    private static CharSequence[] labels(List<?> items) {
        CharSequence[] labels = new CharSequence[items == null ? 0 : items.size()];
        for (int i = 0; i < labels.length; i++) {
            Object item = items.get(i);
            labels[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        return labels;
    }
}
