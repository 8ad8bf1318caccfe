/*
 * Null-tolerant checks for strings and lists, a mainland mobile number test, and a conversion of
 * null to an empty string.
 */
package net.qiujuer.italker.utils;

import java.util.List;
import java.util.regex.Pattern;

/**
 * 判空与格式校验
 */
public class CheckUtil {
    /**
     * 大陆手机号：1 开头，第二位 3-9，共 11 位
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * null, "" and text of only blanks count as empty.
     */
    public static boolean isEmpty(String str) {
        // trim() drops leading and trailing spaces and control characters, so "  " counts as
        // empty.
        return str == null || str.trim().length() == 0;
    }

    public static boolean isNotEmpty(String str) {
        return !isEmpty(str);
    }

    public static boolean isListEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isListNotEmpty(List<?> list) {
        return !isListEmpty(list);
    }

    public static boolean isNotMobileNo(String mobile) {
        // Null counts as not a mobile number. "12345678901" also fails because its second digit is
        // 2, and "1371111" fails on length.
        return mobile == null || !MOBILE.matcher(mobile).matches();
    }

    /**
     * null becomes "".
     */
    public static String objToString(Object obj) {
        return obj == null ? "" : obj.toString();
    }
}
