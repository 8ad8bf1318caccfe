/*
 * Shared constants and helpers: year, month and day columns for date pickers, permission lists for
 * the camera and storage, and full image URLs built from the server_url string resource. The year
 * column is computed once, from the current year, when the class is first loaded.
 */
package net.qiujuer.italker.common;

import android.Manifest;

import net.pelronix.unified.R;
import net.qiujuer.italker.common.app.Application;

import java.util.Calendar;

/**
 * 常量：图片地址、日期选择列、权限
 */
public class Constant {

    /**
     * 年份列：前后各五年
     */
    public static final String[] years = {getYear(-5), getYear(-4), getYear(-3), getYear(-2), getYear(-1),
            getYear(0), getYear(1), getYear(2), getYear(3), getYear(4), getYear(5)};

    /**
     * 月份列：全年，01-12
     */
    public static final String[] months = {"全年", "01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12"};

    /**
     * 日期列：全月，01-31
     */
    public static final String[] days = {"全月", "01", "02", "03", "04", "05", "06", "07", "08", "09", "10",
            "11", "12", "13", "14", "15", "16", "17", "18", "19", "20", "21", "22", "23", "24", "25", "26", "27",
            "28", "29", "30", "31"};

    /**
     * 扫码所需权限
     */
    public static final String[] perms = {Manifest.permission.CAMERA};

    /**
     * Requested by callers that write to external storage.
     */
    public static final String[] EXTERNAL_WRITE_EXTERNAL_STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * 服务器返回的图片相对路径加上服务器地址；完整的 http 地址原样返回
     */
    public static String imgUrl(String path) {
        // A null path comes back as null, and any path starting with "http" (including "https") is
        // returned unchanged.
        if (path == null || path.startsWith("http")) {
            return path;
        }
        // Plain concatenation adds no separator, so "…/" + "img/a.png" works but "…" + "img/a.png"
        // doesn't; it needs Application.onCreate to have run, since getInstance is null before
        // then.
        return Application.getInstance().getString(R.string.server_url) + path;
    }

    /**
     * 上传接口返回的路径，同 imgUrl
     */
    public static String uploadUrl(String path) {
        // Upload paths follow the same rules as image paths.
        return imgUrl(path);
    }

    /**
     * 今年加 offset 年
     */
    public static String getYear(int offset) {
        // With current year Y, getYear(-5) is Y-5 and getYear(5) is Y+5, giving the 11 year
        // entries.
        return String.valueOf(Calendar.getInstance().get(Calendar.YEAR) + offset);
    }

    /**
     * 本月，1-12
     */
    public static int getMonth() {
        // Calendar.MONTH counts from 0, so January (0) becomes 1 and December (11) becomes 12.
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }
}
