/*
 * Carries the edited values of one wage record as a request. Its key layout is shown in the
 * Javadoc: record-level amounts plus two lists of per-line edits. Field names are already the
 * snake_case keys, so a name-based serializer writes them without annotations. Every value, ids
 * included, is a String, whereas WageModel holds several of the same ids as ints, so callers
 * copying between the two must convert. Unlike WageModel, neither this class nor its nested beans
 * implement Serializable.
 */
package net.qiujuer.italker.factory.model.req;

import java.util.List;

public class WageIncomeReqModel {


    /**
     * wages_id :
     * date :
     * total_price :
     * base_pay :
     * sale_money :
     * class_day_money :
     * wages_sale : [{"wages_sale_id":"","discount":"","remark":""}]
     * wages_class_day : [{"wages_class_day_id":"","routine_discount":"","characteristic_discount":"","custom_discount":"","free_lessons_discount":""}]
     */

    private String wages_id;
    /**
     * Record-level values are sent as strings exactly as set. None of them is derived from the
     * lists, so a caller that edits lines must update the totals itself.
     */
    private String date;
    private String total_price;
    private String base_pay;
    private String sale_money;
    private String class_day_money;
    /**
     * Both lists stay null until set. The setters store the caller's list itself, so later changes
     * to that list show up in this request.
     */
    private List<WagesSaleBean> wages_sale;
    private List<WagesClassDayBean> wages_class_day;

    public String getWages_id() {
        return wages_id;
    }

    public void setWages_id(String wages_id) {
        this.wages_id = wages_id;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTotal_price() {
        return total_price;
    }

    public void setTotal_price(String total_price) {
        this.total_price = total_price;
    }

    public String getBase_pay() {
        return base_pay;
    }

    public void setBase_pay(String base_pay) {
        this.base_pay = base_pay;
    }

    public String getSale_money() {
        return sale_money;
    }

    public void setSale_money(String sale_money) {
        this.sale_money = sale_money;
    }

    public String getClass_day_money() {
        return class_day_money;
    }

    public void setClass_day_money(String class_day_money) {
        this.class_day_money = class_day_money;
    }

    public List<WagesSaleBean> getWages_sale() {
        return wages_sale;
    }

    public void setWages_sale(List<WagesSaleBean> wages_sale) {
        this.wages_sale = wages_sale;
    }

    public List<WagesClassDayBean> getWages_class_day() {
        return wages_class_day;
    }

    public void setWages_class_day(List<WagesClassDayBean> wages_class_day) {
        this.wages_class_day = wages_class_day;
    }

    /**
     * A single sale-line edit. It names a line by wages_sale_id and carries only that line's new
     * discount and remark. Other WageModel.WagesSaleBean fields such as money or user are not part
     * of it.
     */
    public static class WagesSaleBean {
        /**
         * wages_sale_id :
         * discount :
         * remark :
         */

        private String wages_sale_id;
        /**
         * discount is a String, the same as in WageModel.WagesSaleBean, so its value can be copied
         * across without conversion.
         */
        private String discount;
        private String remark;

        public String getWages_sale_id() {
            return wages_sale_id;
        }

        public void setWages_sale_id(String wages_sale_id) {
            this.wages_sale_id = wages_sale_id;
        }

        public String getDiscount() {
            return discount;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }

    /**
     * A single class-day-line edit. It names a line by wages_class_day_id and carries the four
     * category discount strings; the attend counts and prices are not part of it.
     */
    public static class WagesClassDayBean {
        /**
         * wages_class_day_id :
         * routine_discount :
         * characteristic_discount :
         * custom_discount :
         * free_lessons_discount :
         */

        private String wages_class_day_id;
        /**
         * Fields are declared in a different order from the Javadoc; only their names link them to
         * the keys, so the order carries no meaning.
         */
        private String characteristic_discount;
        private String custom_discount;
        private String free_lessons_discount;
        private String routine_discount;

        public String getRoutine_discount() {
            return routine_discount;
        }

        public void setRoutine_discount(String routine_discount) {
            this.routine_discount = routine_discount;
        }

        public String getWages_class_day_id() {
            return wages_class_day_id;
        }

        public void setWages_class_day_id(String wages_class_day_id) {
            this.wages_class_day_id = wages_class_day_id;
        }

        public String getCharacteristic_discount() {
            return characteristic_discount;
        }

        public void setCharacteristic_discount(String characteristic_discount) {
            this.characteristic_discount = characteristic_discount;
        }

        public String getCustom_discount() {
            return custom_discount;
        }

        public void setCustom_discount(String custom_discount) {
            this.custom_discount = custom_discount;
        }

        public String getFree_lessons_discount() {
            return free_lessons_discount;
        }

        public void setFree_lessons_discount(String free_lessons_discount) {
            this.free_lessons_discount = free_lessons_discount;
        }
    }
}
