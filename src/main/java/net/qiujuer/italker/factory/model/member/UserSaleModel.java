/*
 * Holds a member's sales profile and its consultation entries. The top-level member fields are
 * read-only. Each consultation has a category id and name, explain, solve and supplement texts,
 * and a mine flag. Consultations have setters so new ones can be built locally, starting from the
 * single constructor, which takes the mine flag.
 */
package net.qiujuer.italker.factory.model.member;

import java.util.List;

/**
 * A member's sales record: the member and the consultations (user_sale_sub).
 */
public class UserSaleModel {
    private String user_head;
    private String user_name;
    /**
     * An int, so a missing gender reads as 0.
     */
    private int gender;
    private String source;
    private String desc;
    private String checkbox_assessment;
    private List<UserSaleSubBean> user_sale_sub;

    public String getUser_head() {
        return user_head;
    }

    public String getUser_name() {
        return user_name;
    }

    public int getGender() {
        return gender;
    }

    public String getSource() {
        return source;
    }

    public String getDesc() {
        return desc;
    }

    public String getCheckbox_assessment() {
        return checkbox_assessment;
    }

    public List<UserSaleSubBean> getUser_sale_sub() {
        return user_sale_sub;
    }

    public static class UserSaleSubBean {
        /**
         * Has only a getter, so an entry built locally keeps the default 0.
         */
        private int user_id;
        private String coach_name;
        private String create_time;
        private int user_cate_id;
        private String user_cate_name;
        private String explain;
        private String solve;
        private String supplement;
        private boolean mine;

        /**
         * The only constructor, with no no-argument version, so every entry created in code must
         * choose the mine flag up front, as in new UserSaleSubBean(true).
         */
        public UserSaleSubBean(boolean mine) {
            this.mine = mine;
        }

        public int getUser_id() {
            return user_id;
        }

        public String getCoach_name() {
            return coach_name;
        }

        public String getCreate_time() {
            return create_time;
        }

        /**
         * The id and the name are set separately, and nothing here keeps them in step; setting the
         * id leaves the name unchanged.
         */
        public void setUser_cate_id(int user_cate_id) {
            this.user_cate_id = user_cate_id;
        }

        public String getUser_cate_name() {
            return user_cate_name;
        }

        public void setUser_cate_name(String user_cate_name) {
            this.user_cate_name = user_cate_name;
        }

        public String getExplain() {
            return explain;
        }

        public void setExplain(String explain) {
            this.explain = explain;
        }

        public String getSolve() {
            return solve;
        }

        public void setSolve(String solve) {
            this.solve = solve;
        }

        public String getSupplement() {
            return supplement;
        }

        public void setSupplement(String supplement) {
            this.supplement = supplement;
        }

        public boolean isMine() {
            return mine;
        }

        public void setMine(boolean mine) {
            this.mine = mine;
        }

    }
}
