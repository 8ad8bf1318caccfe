/*
 * Holds a list of tool categories, each with an id, a name and a check flag.
 */
package net.qiujuer.italker.factory.model;

import java.util.List;

/**
 * The coach's tool categories.
 */
public class MyToolsCateModel {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private int id;
        private String name;
        /**
         * The only field with a setter, so selection can be toggled locally while id and name stay
         * as received.
         */
        private boolean check;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

    }
}
