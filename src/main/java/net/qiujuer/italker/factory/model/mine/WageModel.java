/*
 * Holds one wage record as it is decoded from JSON. Each field carries Gson's @SerializedName,
 * which binds a snake_case key to the camelCase field. Two nested lists carry the record's sale
 * lines (WagesSaleBean) and its class-day lines (WagesClassDayBean). Most money and discount
 * values are kept as strings, so any arithmetic is left to callers, which must parse them first.
 * The outer class and both nested classes implement Serializable, so a whole record, lists
 * included, can pass through Java serialization. The accessors only read and write fields, with no
 * checks and no copying.
 */
package net.qiujuer.italker.factory.model.mine;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class WageModel implements Serializable {

    @SerializedName("date")
    private String date;
    /**
     * Totals and component amounts are stored as the strings received. When a key is absent the
     * field stays null rather than zero, so callers need a null check before parsing.
     */
    @SerializedName("total_price")
    private String totalPrice;
    @SerializedName("base_pay")
    private String basePay;
    @SerializedName("sale_money")
    private String saleMoney;
    @SerializedName("class_day_money")
    private String classDayMoney;
    /**
     * create_time is an int here but a String in WagesClassDayBean, so values taken from the two
     * levels must be converted before they are compared.
     */
    @SerializedName("create_time")
    private int createTime;
    @SerializedName("wages_id")
    private int wagesId;
    @SerializedName("coach_id")
    private int coachId;
    /**
     * There are five discount strings at record level. WagesClassDayBean repeats the four category
     * keys (routine, characteristic, custom, free_lessons) on each line, and the plain discount
     * key also appears in WagesSaleBean.
     */
    @SerializedName("discount")
    private String discount;
    @SerializedName("routine_discount")
    private String routineDiscount;
    @SerializedName("characteristic_discount")
    private String characteristicDiscount;
    @SerializedName("custom_discount")
    private String customDiscount;
    @SerializedName("free_lessons_discount")
    private String freeLessonsDiscount;


    /**
     * Both lists are null when their key is missing from the JSON. The getters return the stored
     * list itself, so a caller that adds or removes items changes this record.
     */
    @SerializedName("wages_sale")
    private List<WagesSaleBean> wagesSale;
    @SerializedName("wages_class_day")
    private List<WagesClassDayBean> wagesClassDay;

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getRoutineDiscount() {
        return routineDiscount;
    }

    public void setRoutineDiscount(String routineDiscount) {
        this.routineDiscount = routineDiscount;
    }

    public String getCharacteristicDiscount() {
        return characteristicDiscount;
    }

    public void setCharacteristicDiscount(String characteristicDiscount) {
        this.characteristicDiscount = characteristicDiscount;
    }

    public String getCustomDiscount() {
        return customDiscount;
    }

    public void setCustomDiscount(String customDiscount) {
        this.customDiscount = customDiscount;
    }

    public String getFreeLessonsDiscount() {
        return freeLessonsDiscount;
    }

    public void setFreeLessonsDiscount(String freeLessonsDiscount) {
        this.freeLessonsDiscount = freeLessonsDiscount;
    }

    public int getWagesId() {
        return wagesId;
    }

    public void setWagesId(int wagesId) {
        this.wagesId = wagesId;
    }

    public int getCoachId() {
        return coachId;
    }

    public void setCoachId(int coachId) {
        this.coachId = coachId;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getBasePay() {
        return basePay;
    }

    public void setBasePay(String basePay) {
        this.basePay = basePay;
    }

    public String getSaleMoney() {
        return saleMoney;
    }

    public void setSaleMoney(String saleMoney) {
        this.saleMoney = saleMoney;
    }

    public String getClassDayMoney() {
        return classDayMoney;
    }

    public void setClassDayMoney(String classDayMoney) {
        this.classDayMoney = classDayMoney;
    }

    public int getCreateTime() {
        return createTime;
    }

    public void setCreateTime(int createTime) {
        this.createTime = createTime;
    }

    public List<WagesSaleBean> getWagesSale() {
        return wagesSale;
    }

    public void setWagesSale(List<WagesSaleBean> wagesSale) {
        this.wagesSale = wagesSale;
    }

    public List<WagesClassDayBean> getWagesClassDay() {
        return wagesClassDay;
    }

    public void setWagesClassDay(List<WagesClassDayBean> wagesClassDay) {
        this.wagesClassDay = wagesClassDay;
    }

    /**
     * Prints the ids, date, the four amount strings, create time and both lists through their own
     * toString. The five discount fields are not included, so they never show up in this output.
     */
    @Override
    public String toString() {
        return "WageModel{" +
                "wagesId=" + wagesId +
                ", coachId=" + coachId +
                ", date='" + date + '\'' +
                ", totalPrice='" + totalPrice + '\'' +
                ", basePay='" + basePay + '\'' +
                ", saleMoney='" + saleMoney + '\'' +
                ", classDayMoney='" + classDayMoney + '\'' +
                ", createTime=" + createTime +
                ", wagesSale=" + wagesSale +
                ", wagesClassDay=" + wagesClassDay +
                '}';
    }

    /**
     * A single sale line belonging to a wage record. Its coach, wages, user and sale ids are ints,
     * unlike the string ids in WagesClassDayBean. Money and discount are strings; price is a
     * double.
     */
    public static class WagesSaleBean implements Serializable {

        @SerializedName("coach_id")
        private int coachId;

        @SerializedName("create_time")
        private int createTime;
        @SerializedName("remark")
        private String remark;
        @SerializedName("discount")
        private String discount;
        @SerializedName("money")
        private String money;
        private int type;


        @SerializedName("wages_id")
        private int wagesId;
        @SerializedName("user_id")
        private int userId;
        @SerializedName("wages_sale_id")
        private int wagesSaleId;
        /**
         * price also has no annotation. It is filled only by a JSON key named price or by
         * setPrice; otherwise it stays 0.0.
         */
        private double price;


        @SerializedName("user_name")
        private String userName;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        /**
         * Sets only type. Every other field keeps its default (0, 0.0 or null), so an entry built
         * this way has no ids, money or user name until its setters run.
         */
        public WagesSaleBean(int type) {
            this.type = type;
        }



        /**
         * This constructor is needed because declaring the int constructor removes Java's implicit
         * no-arg one. Any call to new WagesSaleBean() depends on it.
         */
        public WagesSaleBean() {

        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public int getWagesSaleId() {
            return wagesSaleId;
        }

        public void setWagesSaleId(int wagesSaleId) {
            this.wagesSaleId = wagesSaleId;
        }

        public int getCoachId() {
            return coachId;
        }

        public void setCoachId(int coachId) {
            this.coachId = coachId;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public int getWagesId() {
            return wagesId;
        }

        public void setWagesId(int wagesId) {
            this.wagesId = wagesId;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getDiscount() {
            return discount;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public int getCreateTime() {
            return createTime;
        }

        public void setCreateTime(int createTime) {
            this.createTime = createTime;
        }
    }

    /**
     * A single class-day line. For each of four categories it holds a discount string, an int
     * count of attended classes and a double class-day price. Ids and create_time are strings
     * here, unlike the int ids of WageModel, so matching a line to its record by wagesId needs a
     * conversion.
     */
    public static class WagesClassDayBean implements Serializable {

        @SerializedName("coach_id")
        private String coachId;
        @SerializedName("user_id")
        private String userId;
        @SerializedName("wages_id")
        private String wagesId;
        @SerializedName("create_time")
        private String createTime;
        /**
         * The line's totals are strings as received and are not derived from the category fields
         * below; nothing here computes or checks them.
         */
        @SerializedName("total_class_day")
        private String totalClassDay;
        @SerializedName("total_income")
        private String totalIncome;
        @SerializedName("routine_discount")
        private String routineDiscount;
        /**
         * Counts and prices are primitives, so a missing key reads as 0 or 0.0 and cannot be told
         * apart from a real zero.
         */
        @SerializedName("routine_attend_class")
        private int routineAttendClass;
        @SerializedName("routine_class_day_price")
        private double routineClassDayPrice;
        @SerializedName("characteristic_discount")
        private String characteristicDiscount;
        @SerializedName("characteristic_attend_class")
        private int characteristicAttendClass;
        @SerializedName("characteristic_class_day_price")
        private double characteristicClassDayPrice;
        @SerializedName("custom_discount")
        private String customDiscount;
        @SerializedName("custom_attend_class")
        private int customAttendClass;
        @SerializedName("custom_class_day_price")
        private double customClassDayPrice;
        @SerializedName("free_lessons_discount")
        private String freeLessonsDiscount;
        @SerializedName("free_lessons_attend_class")
        private int freeLessonsAttendClass;
        @SerializedName("free_lessons_class_day_price")
        private double freeLessonsClassDayPrice;
        @SerializedName("wages_class_day_id")
        private String wagesClassDayId;
        @SerializedName("user_name")
        private String userName;
        private double price;

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public String getWagesClassDayId() {
            return wagesClassDayId;
        }

        public void setWagesClassDayId(String wagesClassDayId) {
            this.wagesClassDayId = wagesClassDayId;
        }

        public String getCoachId() {
            return coachId;
        }

        public void setCoachId(String coachId) {
            this.coachId = coachId;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getWagesId() {
            return wagesId;
        }

        public void setWagesId(String wagesId) {
            this.wagesId = wagesId;
        }

        public String getTotalClassDay() {
            return totalClassDay;
        }

        public void setTotalClassDay(String totalClassDay) {
            this.totalClassDay = totalClassDay;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getTotalIncome() {
            return totalIncome;
        }

        public void setTotalIncome(String totalIncome) {
            this.totalIncome = totalIncome;
        }

        public String getRoutineDiscount() {
            return routineDiscount;
        }

        public void setRoutineDiscount(String routineDiscount) {
            this.routineDiscount = routineDiscount;
        }

        public int getRoutineAttendClass() {
            return routineAttendClass;
        }

        public void setRoutineAttendClass(int routineAttendClass) {
            this.routineAttendClass = routineAttendClass;
        }

        public double getRoutineClassDayPrice() {
            return routineClassDayPrice;
        }

        public void setRoutineClassDayPrice(double routineClassDayPrice) {
            this.routineClassDayPrice = routineClassDayPrice;
        }

        public String getCharacteristicDiscount() {
            return characteristicDiscount;
        }

        public void setCharacteristicDiscount(String characteristicDiscount) {
            this.characteristicDiscount = characteristicDiscount;
        }

        public int getCharacteristicAttendClass() {
            return characteristicAttendClass;
        }

        public void setCharacteristicAttendClass(int characteristicAttendClass) {
            this.characteristicAttendClass = characteristicAttendClass;
        }

        public double getCharacteristicClassDayPrice() {
            return characteristicClassDayPrice;
        }

        public void setCharacteristicClassDayPrice(double characteristicClassDayPrice) {
            this.characteristicClassDayPrice = characteristicClassDayPrice;
        }

        public String getCustomDiscount() {
            return customDiscount;
        }

        public void setCustomDiscount(String customDiscount) {
            this.customDiscount = customDiscount;
        }

        public int getCustomAttendClass() {
            return customAttendClass;
        }

        public void setCustomAttendClass(int customAttendClass) {
            this.customAttendClass = customAttendClass;
        }

        public double getCustomClassDayPrice() {
            return customClassDayPrice;
        }

        public void setCustomClassDayPrice(double customClassDayPrice) {
            this.customClassDayPrice = customClassDayPrice;
        }

        public String getFreeLessonsDiscount() {
            return freeLessonsDiscount;
        }

        public void setFreeLessonsDiscount(String freeLessonsDiscount) {
            this.freeLessonsDiscount = freeLessonsDiscount;
        }

        public int getFreeLessonsAttendClass() {
            return freeLessonsAttendClass;
        }

        public void setFreeLessonsAttendClass(int freeLessonsAttendClass) {
            this.freeLessonsAttendClass = freeLessonsAttendClass;
        }

        public double getFreeLessonsClassDayPrice() {
            return freeLessonsClassDayPrice;
        }

        public void setFreeLessonsClassDayPrice(double freeLessonsClassDayPrice) {
            this.freeLessonsClassDayPrice = freeLessonsClassDayPrice;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
