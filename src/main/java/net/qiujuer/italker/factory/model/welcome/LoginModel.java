package net.qiujuer.italker.factory.model.welcome;

/**
 * Reply of the phone login and register: the session sits under "userinfo".
 */
public class LoginModel {
    private UserinfoBean userinfo;

    public UserinfoBean getUserinfo() {
        return userinfo;
    }

    public static class UserinfoBean {
        private String token;
        private String user_name;

        public String getToken() {
            return token;
        }

        public String getUser_name() {
            return user_name;
        }
    }
}
