/*
 * Formats one fixed local date, 1 May 2024 at 09:30, through each DateUtil method and compares the
 * text. The date is built in the JVM's default time zone, so the expected strings assume DateUtil
 * formats in that same zone.
 */
package net.qiujuer.italker.utils;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import org.junit.Test;

/**
 * The formats the screens show or send. Server timestamps are in seconds, PickerViewUtil's in
 * milliseconds.
 */
public class DateUtilTest {
    /**
     * 2024-05-01 09:30 local time
     */
    private final Date date = new GregorianCalendar(2024, Calendar.MAY, 1, 9, 30).getTime();
    /**
     * Integer division turns milliseconds into the seconds the server sends; the dropped part is
     * zero here.
     */
    private final String seconds = String.valueOf(date.getTime() / 1000);

    @Test
    public void requestDates() {
        assertEquals("2024-05-01", DateUtil.date2Strtime(date, "yyyy-MM-dd"));
        assertEquals("2024-05", DateUtil.date2Strtime(date, "yyyy-MM"));
        assertEquals("09:30", DateUtil.date2Strtime(date, "HH:mm"));
    }

    @Test
    public void pickerStartFromMillis() {
        // The same instant in milliseconds. Passing the seconds value here instead would land
        // about 20 days after the epoch, in January 1970.
        String millis = String.valueOf(date.getTime());
        assertEquals("2024", DateUtil.timeStamp2Strtime(millis, "yyyy"));
        assertEquals("05", DateUtil.timeStamp2Strtime(millis, "MM"));
        assertEquals("01", DateUtil.timeStamp2Strtime(millis, "dd"));
    }

    @Test
    public void serverCreateTimeInSeconds() {
        // The seconds variants multiply back up, giving the same day as the Date variants.
        assertEquals("2024-05-01", DateUtil.timeStampDate(seconds));
        assertEquals("2024年05月", DateUtil.timeStampYearMonth(seconds));
    }

    @Test
    public void pickedDateLabels() {
        // The Date overloads format the picked date directly, with the 年/月/日 labels.
        assertEquals("2024年05月", DateUtil.timeStampYearMonth(date));
        assertEquals("2024年05月01日", DateUtil.timeStampYearMonthDay(date));
        assertEquals("2024-05-01 09:30", DateUtil.timeStampDateMinute(date));
        assertEquals("2024年", DateUtil.timeStampYear(date));
        assertEquals("05月", DateUtil.timeStampMonth(date));
    }
}
