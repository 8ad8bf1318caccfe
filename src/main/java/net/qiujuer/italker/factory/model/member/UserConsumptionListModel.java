/*
 * Holds a member's account summary and list of consumption records. The summary pairs each balance
 * with a give_ counterpart: money with give_money, and the routine, characteristic and custom
 * counts each with its own give_ field, all as text. Each record has a coach, a creation time and
 * a text line; of all these fields, only the record's creation time can be changed after parsing.
 */
package net.qiujuer.italker.factory.model.member;

import java.util.List;

/**
 * A member's balance (info) and consumption records.
 */
public class UserConsumptionListModel {
    private InfoBean info;
    private List<ListBean> list;

    public InfoBean getInfo() {
        return info;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class InfoBean {
        private String user_name;
        private String user_head;
        private String gender;
        private String desc;
        /**
         * Amounts are strings, so adding money and give_money needs parsing; joining them as text
         * would give "100200" for 100 and 200 instead of 300.
         */
        private String money;
        private String give_money;
        private String routine_num;
        private String give_routine_num;
        private String characteristic_num;
        private String give_characteristic_num;
        private String custom_num;
        private String give_custom_num;

        public String getUser_name() {
            return user_name;
        }

        public String getUser_head() {
            return user_head;
        }

        public String getGender() {
            return gender;
        }

        public String getDesc() {
            return desc;
        }

        public String getMoney() {
            return money;
        }

        public String getGive_money() {
            return give_money;
        }

        public String getRoutine_num() {
            return routine_num;
        }

        public String getGive_routine_num() {
            return give_routine_num;
        }

        public String getCharacteristic_num() {
            return characteristic_num;
        }

        public String getGive_characteristic_num() {
            return give_characteristic_num;
        }

        public String getCustom_num() {
            return custom_num;
        }

        public String getGive_custom_num() {
            return give_custom_num;
        }

    }

    public static class ListBean {
        private String id;
        private String coach_name;
        private String create_time;
        private String text;

        public String getId() {
            return id;
        }

        public String getCoach_name() {
            return coach_name;
        }

        public String getCreate_time() {
            return create_time;
        }

        /**
         * The only setter in this file, so a caller can rewrite a record's time without touching
         * its other fields.
         */
        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getText() {
            return text;
        }

    }
}
