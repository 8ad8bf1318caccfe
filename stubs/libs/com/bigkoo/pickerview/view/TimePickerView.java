package com.bigkoo.pickerview.view;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

/**
 * Stand-in for Android-PickerView, written from the app's calls: a DatePickerDialog when the type
 * asks for year, month or day, then a TimePickerDialog when it asks for hours or minutes; the
 * picked moment (other fields from now) goes to OnTimeSelectListener. The range set on the
 * builder bounds the date picker.
 */
public class TimePickerView {
    private final PickerOptions options;

    public TimePickerView(PickerOptions options) {
        this.options = options;
    }

    public void show() {
        Calendar time = Calendar.getInstance();
        if (options.startDate != null && time.before(options.startDate)) {
            time.setTimeInMillis(options.startDate.getTimeInMillis());
        }
        if (options.endDate != null && time.after(options.endDate)) {
            time.setTimeInMillis(options.endDate.getTimeInMillis());
        }
        boolean[] type = options.type;
        if (!type[0] && !type[1] && !type[2]) {
            pickTime(time);
            return;
        }
        DatePickerDialog dialog = new DatePickerDialog(options.context, (view, year, month, day) -> {
            time.set(year, month, day);
            if (type[3] || type[4]) {
                pickTime(time);
            } else {
                report(time);
            }
        }, time.get(Calendar.YEAR), time.get(Calendar.MONTH), time.get(Calendar.DAY_OF_MONTH));
        if (options.startDate != null) {
            dialog.getDatePicker().setMinDate(options.startDate.getTimeInMillis());
        }
        if (options.endDate != null) {
            dialog.getDatePicker().setMaxDate(options.endDate.getTimeInMillis());
        }
        if (options.textContentTitle != null) {
            dialog.setTitle(options.textContentTitle);
        }
        dialog.setCanceledOnTouchOutside(options.cancelable);
        dialog.show();
    }

    private void pickTime(Calendar time) {
        TimePickerDialog dialog = new TimePickerDialog(options.context, (view, hour, minute) -> {
            time.set(Calendar.HOUR_OF_DAY, hour);
            time.set(Calendar.MINUTE, minute);
            report(time);
        }, time.get(Calendar.HOUR_OF_DAY), time.get(Calendar.MINUTE), true);
        dialog.setCanceledOnTouchOutside(options.cancelable);
        dialog.show();
    }

    private void report(Calendar time) {
        if (options.timeSelectListener != null) {
            options.timeSelectListener.onTimeSelect(time.getTime(), null);
        }
    }
}
