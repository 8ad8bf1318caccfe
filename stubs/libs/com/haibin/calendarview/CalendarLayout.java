package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Stand-in for CalendarView's CalendarLayout (com.haibin.calendarview), written from the app's
 * calls: a vertical LinearLayout around the calendar. The stand-in calendar always shows the whole
 * month and never shrinks to one week, so it is always expanded.
 */
public class CalendarLayout extends LinearLayout {

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public boolean isExpand() {
        return true;
    }

    public boolean expand() {
        return true;
    }
}
