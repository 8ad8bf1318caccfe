/*
 * Wraps the platform calendar, whose date-change callback gives a 0-based month, and passes that
 * date on with a 1-based month; the last reported year is tracked so that onYearChange fires only
 * when the year really changes.
 */
package com.haibin.calendarview;

import android.app.AlertDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for CalendarView (com.haibin.calendarview), written from the app's calls: a FrameLayout
 * around android.widget.CalendarView. Picking a day reports it through onCalendarSelect(day, true),
 * as the marked Calendar from setSchemeDate when the day has one; moving into another year reports
 * onYearChange. showYearSelectLayout lists the library's years (1971-2055) in a dialog and moves the
 * calendar to the chosen one.
 */
public class CalendarView extends FrameLayout {
    private static final int MIN_YEAR = 1971;
    private static final int MAX_YEAR = 2055;

    private final android.widget.CalendarView calendar;
    private Map<String, Calendar> schemeDates = new HashMap<>();
    private OnCalendarSelectListener selectListener;
    private OnYearChangeListener yearChangeListener;
    private int shownYear;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        calendar = new android.widget.CalendarView(context);
        addView(calendar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        shownYear = getCurYear();
        calendar.setOnDateChangeListener((view, year, month, dayOfMonth) -> select(year, month + 1, dayOfMonth));
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        this.selectListener = listener;
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        this.yearChangeListener = listener;
    }

    public int getCurYear() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.YEAR);
    }

    public int getCurMonth() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.MONTH) + 1;
    }

    public int getCurDay() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_MONTH);
    }

    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        this.schemeDates = schemeDates;
    }

    public void showYearSelectLayout(int year) {
        CharSequence[] years = new CharSequence[MAX_YEAR - MIN_YEAR + 1];
        for (int i = 0; i < years.length; i++) {
            years[i] = String.valueOf(MIN_YEAR + i);
        }
        new AlertDialog.Builder(getContext())
                .setSingleChoiceItems(years, year - MIN_YEAR, (dialog, which) -> {
                    dialog.dismiss();
                    java.util.Calendar date = java.util.Calendar.getInstance();
                    date.setTimeInMillis(calendar.getDate());
                    date.set(java.util.Calendar.YEAR, MIN_YEAR + which);
                    calendar.setDate(date.getTimeInMillis());
                    changeYear(MIN_YEAR + which);
                })
                .show();
    }

    private void select(int year, int month, int day) {
        changeYear(year);
        Calendar picked = new Calendar();
        picked.setYear(year);
        picked.setMonth(month);
        picked.setDay(day);
        Calendar marked = schemeDates == null ? null : schemeDates.get(picked.toString());
        if (selectListener != null) {
            // isClick is always true in this stub, since only a tapped day gets reported;
            // CalendarView also reports selections made by paging to another month, with isClick
            // false.
            selectListener.onCalendarSelect(marked != null ? marked : picked, true);
        }
    }

    private void changeYear(int year) {
        if (year != shownYear) {
            shownYear = year;
            if (yearChangeListener != null) {
                yearChangeListener.onYearChange(year);
            }
        }
    }

    /**
     * This stub never calls onCalendarOutOfRange, while CalendarView calls it when a day outside
     * its range is tapped.
     */
    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }
}
