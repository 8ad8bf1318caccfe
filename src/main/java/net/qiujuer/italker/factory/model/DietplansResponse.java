/*
 * Holds one diet plan as read from a reply: an id, the cycle it belongs to, remarks and a list of
 * meal groups. Each meal group carries an energy figure and its FoodItem entries. No field here
 * has a setter, so every value stays as received.
 */
package net.qiujuer.italker.factory.model;

import java.util.List;

import net.qiujuer.italker.factory.model.entity.FoodItem;

/**
 * A member's diet plan: meals (content) and remarks.
 */
public class DietplansResponse {
    /**
     * A primitive int, so a reply without an id reads as 0.
     */
    private int id;
    private String cycle_id;
    private String cycle_title;
    private String create_time;
    private Remark remarks;
    private List<ContentData> content;

    public int getId() {
        return id;
    }

    public String getCycle_id() {
        return cycle_id;
    }

    public String getCycle_title() {
        return cycle_title;
    }

    public String getCreate_time() {
        return create_time;
    }

    public Remark getRemarks() {
        return remarks;
    }

    public List<ContentData> getContent() {
        return content;
    }

    public static class Remark {
        private String title;
        private String remark;

        public String getTitle() {
            return title;
        }

        public String getRemark() {
            return remark;
        }

    }

    public static class ContentData {
        /**
         * Energy is held as text, so adding meals together needs parsing first, and a missing key
         * leaves null.
         */
        private String energy;
        private List<FoodItem> data;

        public String getEnergy() {
            return energy;
        }

        public List<FoodItem> getData() {
            return data;
        }

    }
}
