package com.bigkoo.pickerview.configure;

import android.content.Context;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * Stand-in for Android-PickerView's settings holder, written from the app's calls: what the two
 * builders collect for their pickers. Title text, outside-cancel, custom layout, type and range
 * are used; the styling values are only kept.
 */
public class PickerOptions {
    public final Context context;
    public OnOptionsSelectListener optionsSelectListener;
    public OnTimeSelectListener timeSelectListener;

    public String textContentTitle;
    public boolean cancelable = true;
    public int layoutRes;
    public CustomListener customListener;

    public boolean[] type = new boolean[]{true, true, true, false, false, false};
    public Calendar startDate;
    public Calendar endDate;

    public int textColorTitle;
    public int textSizeTitle;
    public int bgColorTitle;
    public int textColorConfirm;
    public int textColorCancel;
    public int dividerColor;
    public int textColorCenter;
    public int textSizeContent;
    public boolean cyclic;
    public String[] labels;
    public boolean isCenterLabel;
    public boolean isDialog;

    public PickerOptions(Context context) {
        this.context = context;
    }
}
