package net.qiujuer.italker.factory.model.welcome;

/**
 * The session a login hands out: the token, and the coach's name (empty until the profile is
 * filled in).
 */
public class BindLoginModel {
    private String token;
    private String user_name;

    public String getToken() {
        return token;
    }

    public String getUser_name() {
        return user_name;
    }
}
