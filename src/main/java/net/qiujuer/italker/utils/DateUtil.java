/*
 * Formats dates in fixed patterns with Locale.CHINA. String timestamps are parsed as longs, either
 * as milliseconds or, through fromSeconds, as seconds, and then sent through date2Strtime.
 */
package net.qiujuer.italker.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期格式化。服务器给的时间戳（create_time）以秒为单位。
 */
public class DateUtil {

    public static String date2Strtime(Date date, String format) {
        // A new SimpleDateFormat is made on each call, so no formatter is shared between threads;
        // it uses the device's default time zone.
        return new SimpleDateFormat(format, Locale.CHINA).format(date);
    }

    /**
     * 当前时间按 format 格式化，如 "yyyy-MM" 得到本月
     */
    public static String getDateOnMonth(String format) {
        return date2Strtime(new Date(), format);
    }

    /**
     * 毫秒时间戳按 format 格式化
     */
    public static String timeStamp2Strtime(String millis, String format) {
        // Expects milliseconds, so a seconds value would be read 1000 times too small.
        // Long.parseLong throws NumberFormatException on non-numeric text, including surrounding
        // spaces, which are not trimmed here.
        return date2Strtime(new Date(Long.parseLong(millis)), format);
    }

    /**
     * 秒时间戳 → 2024-05-01（创建、提供、积分记录的日期）
     */
    public static String timeStampDate(String seconds) {
        return date2Strtime(fromSeconds(seconds), "yyyy-MM-dd");
    }

    /**
     * 2024年05月（按月选择的标签）
     */
    public static String timeStampYearMonth(Date date) {
        return date2Strtime(date, "yyyy年MM月");
    }

    public static String timeStampYearMonth(String seconds) {
        return timeStampYearMonth(fromSeconds(seconds));
    }

    /**
     * 2024年05月01日（按日选择的标签）
     */
    public static String timeStampYearMonthDay(Date date) {
        return date2Strtime(date, "yyyy年MM月dd日");
    }

    /**
     * 2024-05-01 10:30（尚未保存的销售记录显示的时间）
     */
    public static String timeStampDateMinute(Date date) {
        return date2Strtime(date, "yyyy-MM-dd HH:mm");
    }

    public static String timeStampYear(Date date) {
        return date2Strtime(date, "yyyy年");
    }

    public static String timeStampMonth(Date date) {
        return date2Strtime(date, "MM月");
    }

    private static Date fromSeconds(String seconds) {
        // Seconds to milliseconds: "1700000000 " is trimmed and becomes 1700000000000. A null
        // argument throws NullPointerException.
        return new Date(Long.parseLong(seconds.trim()) * 1000);
    }
}
