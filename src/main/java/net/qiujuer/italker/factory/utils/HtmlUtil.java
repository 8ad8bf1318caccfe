package net.qiujuer.italker.factory.utils;

/**
 * Rich text arrives HTML-escaped; this turns the entities back into characters.
 */
public class HtmlUtil {

    public static String escapeCharsToString(String str) {
        if (str == null) {
            return null;
        }
        // &amp; goes last so that "&amp;lt;" becomes "&lt;", not "<"
        return str.replace("&lt;", "<")
                .replace("&gt;", ">")
                .replace("&quot;", "\"")
                .replace("&#39;", "'")
                .replace("&nbsp;", " ")
                .replace("&amp;", "&");
    }
}
