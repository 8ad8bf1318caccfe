/*
 * Each setter updates its static field first and then writes the same key with apply(), so the
 * getters see the new value at once while the disk write finishes in the background. The getters
 * read only the fields, so until load() runs, token and userName are null and privacy and num are
 * 0. load() copies the stored values back and falls back to empty strings and 0 for missing keys.
 */
package net.qiujuer.italker.factory.persistence;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

/**
 * The session: token, user name, privacy consent and the unread interaction count, kept in
 * SharedPreferences and mirrored in static fields that load() refreshes.
 */
public class Account {
    private static final String KEY_TOKEN = "KEY_TOKEN";
    private static final String KEY_USER_NAME = "KEY_USER_NAME";
    /**
     * A saved consent is found only under this exact string, so changing it makes an earlier
     * choice read back as 0.
     */
    private static final String KEY_PRIVACY = "KEY_PRVIACY";
    private static final String KEY_NUM = "KEY_NUM";

    private static String token;
    private static String userName;
    // 0 = consent never given
    private static int privacy;
    private static int num;

    /**
     * Every key lives in one private preferences file named after this class.
     */
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(Account.class.getName(), Context.MODE_PRIVATE);
    }

    public static void load(Context context) {
        SharedPreferences sp = prefs(context);
        token = sp.getString(KEY_TOKEN, "");
        userName = sp.getString(KEY_USER_NAME, "");
        privacy = sp.getInt(KEY_PRIVACY, 0);
        num = sp.getInt(KEY_NUM, 0);
    }

    public static boolean isLogin() {
        // TextUtils.isEmpty treats null and "" alike, so the session counts as logged out both
        // before load() and after an empty token is saved. Network adds the token header only when
        // this returns true.
        return !TextUtils.isEmpty(token);
    }

    public static String getToken() {
        return token;
    }

    public static String getUserName() {
        return userName;
    }

    public static void saveToken(Context context, String token, String userName) {
        Account.token = token;
        Account.userName = userName;
        prefs(context).edit()
                .putString(KEY_TOKEN, token)
                .putString(KEY_USER_NAME, userName)
                .apply();
    }

    public static void saveUserName(Context context, String userName) {
        Account.userName = userName;
        prefs(context).edit().putString(KEY_USER_NAME, userName).apply();
    }

    public static int getPrivacy() {
        return privacy;
    }

    public static void setPrivacy(Context context, int privacy) {
        Account.privacy = privacy;
        prefs(context).edit().putInt(KEY_PRIVACY, privacy).apply();
    }

    public static int getNum() {
        return num;
    }

    public static void setNum(Context context, int num) {
        Account.num = num;
        prefs(context).edit().putInt(KEY_NUM, num).apply();
    }
}
