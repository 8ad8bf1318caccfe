/*
 * Splits a points response into info, the coach's own profile and balance, and list, the packages
 * offered. Amounts stay strings, so a sum needs parsing first. Of every field here, only
 * ListBean's check has a setter, and it holds a choice made on screen.
 */
package net.qiujuer.italker.factory.model.mine;

import java.util.List;

/**
 * Points packages for sale (list) and the coach's points (info).
 */
public class IntegralDescModel {
    private InfoBean info;
    private List<ListBean> list;

    public InfoBean getInfo() {
        return info;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class InfoBean {
        private String user_head;
        private String user_name;
        private String gender;
        /**
         * Both point totals are text. For example, "120" must be parsed to 120 before any
         * arithmetic.
         */
        private String integral;
        private String total_integral;

        public String getUser_head() {
            return user_head;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getGender() {
            return gender;
        }

        public String getIntegral() {
            return integral;
        }

        public String getTotal_integral() {
            return total_integral;
        }

    }

    public static class ListBean {
        private String integral_desc_id;
        private String integral;
        private String money;
        /**
         * check starts false and changes only through setCheck. Nothing here keeps a single
         * package checked, so callers must clear the others themselves.
         */
        private boolean check;

        public String getIntegral_desc_id() {
            return integral_desc_id;
        }

        public String getIntegral() {
            return integral;
        }

        public String getMoney() {
            return money;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

    }
}
