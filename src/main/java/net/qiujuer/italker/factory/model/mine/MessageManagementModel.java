/*
 * Notification list: each row holds who acted (user_name, user_head), the text, a pid and an int
 * type, and is read through getters only.
 */
package net.qiujuer.italker.factory.model.mine;

import java.util.List;

/**
 * Interaction notifications.
 */
public class MessageManagementModel {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String pid;
        /**
         * type is a bare int with no constants defined here; when it is absent it reads as 0.
         */
        private int type;
        private String user_name;
        private String user_head;
        private String content;

        public String getPid() {
            return pid;
        }

        public int getType() {
            return type;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getUser_head() {
            return user_head;
        }

        public String getContent() {
            return content;
        }

    }
}
