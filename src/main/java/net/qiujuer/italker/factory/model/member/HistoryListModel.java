/*
 * Combines the member shown with a history into one reply: InfoBean carries the member's display
 * data, and each ListBean is one record. A record has a type string, a tool, the coach, a creation
 * time text and ids for a work warehouse and a cycle. All fields are read-only.
 */
package net.qiujuer.italker.factory.model.member;

import java.util.List;

/**
 * A member's history: the member (info) and the records, each typed by "type".
 */
public class HistoryListModel {
    private InfoBean info;
    private List<ListBean> list;

    public InfoBean getInfo() {
        return info;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class InfoBean {
        /**
         * Only display data for the member: head image, name and sex, all as text.
         */
        private String user_head;
        private String user_name;
        private String sex;

        public String getUser_head() {
            return user_head;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getSex() {
            return sex;
        }

    }

    public static class ListBean {
        private int id;
        /**
         * Plain text; this class does not restrict its values.
         */
        private String type;
        private String name;
        /**
         * tool_id and class_type are ints, so a missing key reads as 0 rather than null, unlike
         * the String ids beside them.
         */
        private int tool_id;
        private String tool_name;
        private String user_id;
        private String user_head;
        private String sex;
        private String coach_name;
        private String create_time_text;
        private String work_warehouse_id;
        private String cycleId;
        private int class_type;

        public int getId() {
            return id;
        }

        public String getType() {
            return type;
        }

        public String getName() {
            return name;
        }

        public int getTool_id() {
            return tool_id;
        }

        public String getTool_name() {
            return tool_name;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getUser_head() {
            return user_head;
        }

        public String getSex() {
            return sex;
        }

        public String getCoach_name() {
            return coach_name;
        }

        public String getCreate_time_text() {
            return create_time_text;
        }

        public String getWork_warehouse_id() {
            return work_warehouse_id;
        }

        public String getCycleId() {
            return cycleId;
        }

        public int getClass_type() {
            return class_type;
        }

    }
}
