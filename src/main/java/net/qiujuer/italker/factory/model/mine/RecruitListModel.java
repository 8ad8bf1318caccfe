/*
 * List of recruitment posts. Each ListBean has recruit_id as its key, the same job fields as
 * RecruitDetailModel (name, price, num, type, requirement, contact, introduce, address), and the
 * poster's name and picture, but no comment list and no coach_id.
 */
package net.qiujuer.italker.factory.model.mine;

import java.util.List;

/**
 * Recruitment posts.
 */
public class RecruitListModel {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        /**
         * recruit_id is a String key; RecruitDetailModel has no matching field, so the id of a
         * post is known only from this list row.
         */
        private String recruit_id;
        private String name;
        private String coach_head;
        private String coach_name;
        private String create_time;
        private String price;
        private String num;
        /**
         * type is an int with no constants defined here; when it is absent it reads as 0.
         */
        private int type;
        private String requirement;
        private String contact;
        private String introduce;
        private String address;

        public String getRecruit_id() {
            return recruit_id;
        }

        public String getName() {
            return name;
        }

        public String getCoach_head() {
            return coach_head;
        }

        public String getCoach_name() {
            return coach_name;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getPrice() {
            return price;
        }

        public String getNum() {
            return num;
        }

        public int getType() {
            return type;
        }

        public String getRequirement() {
            return requirement;
        }

        public String getContact() {
            return contact;
        }

        public String getIntroduce() {
            return introduce;
        }

        public String getAddress() {
            return address;
        }

    }
}
