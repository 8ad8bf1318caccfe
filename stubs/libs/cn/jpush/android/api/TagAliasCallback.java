package cn.jpush.android.api;

import java.util.Set;

/**
 * Stand-in for the JPush SDK, written from the app's calls: the answer to setAliasAndTags
 * (0 is success).
 */
public interface TagAliasCallback {
    void gotResult(int code, String alias, Set<String> tags);
}
