/*
 * Holds a statistics reply: overall member and coach totals, a named count per category, one row
 * of figures per member, and a list of deleted members with each one's creation time. The totals
 * are ints that default to 0, while nearly every per-member figure is text, so callers must parse
 * before doing arithmetic. The member rows have setters and can be built or edited locally; the
 * other parts are read-only.
 */
package net.qiujuer.italker.factory.model.member;

import java.util.List;

/**
 * Member statistics: totals, counts per category, the member table and the deleted members.
 */
public class MemberStatisicsModel {
    /**
     * Primitive ints, so a missing total reads as 0 and cannot be told apart from a real zero.
     */
    private int userCount;
    private int coachCount;
    private List<UserCountListBean> user_Count_list;
    private List<UserListBean> user_list;
    private List<DelListBean> del_list;

    public int getUserCount() {
        return userCount;
    }

    public int getCoachCount() {
        return coachCount;
    }

    public List<UserCountListBean> getUser_Count_list() {
        return user_Count_list;
    }

    public List<UserListBean> getUser_list() {
        return user_list;
    }

    public List<DelListBean> getDel_list() {
        return del_list;
    }

    /**
     * Each entry pairs a category name with its count; since this is a plain list, duplicate names
     * stay as separate entries.
     */
    public static class UserCountListBean {
        private String name;
        private int count;

        public String getName() {
            return name;
        }

        public int getCount() {
            return count;
        }

    }

    /**
     * One row per member. Every value, including age and money, is a String, so an empty or
     * non-numeric value passes parsing and must be handled where it is used.
     */
    public static class UserListBean {
        private String user_name;
        private String gender;
        /**
         * Age held as text sorts as a string, so "9" comes after "10" unless the values are parsed
         * first.
         */
        private String age;
        private String level;
        private String source;
        private String amount;
        private String money;
        private String money_two;
        private String give;
        private String give_money;
        /**
         * Three kinds come as number and price pairs, routine, characteristic and custom, each
         * pair kept side by side.
         */
        private String routine_num;
        private String routine_price;
        private String characteristic_num;
        private String characteristic_price;
        private String custom_num;
        private String custom_price;
        /**
         * Text like the rest, and not computed from the counts above.
         */
        private String class_frequency;
        /**
         * Text, so ordering by date depends on its format.
         */
        private String last_time;

        public String getUser_name() {
            return user_name;
        }

        /**
         * Each setter replaces one value without checks, so a null or blank string is stored as
         * given.
         */
        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getMoney_two() {
            return money_two;
        }

        public void setMoney_two(String money_two) {
            this.money_two = money_two;
        }

        public String getGive() {
            return give;
        }

        public void setGive(String give) {
            this.give = give;
        }

        public String getGive_money() {
            return give_money;
        }

        public void setGive_money(String give_money) {
            this.give_money = give_money;
        }

        public String getRoutine_num() {
            return routine_num;
        }

        public void setRoutine_num(String routine_num) {
            this.routine_num = routine_num;
        }

        public String getRoutine_price() {
            return routine_price;
        }

        public void setRoutine_price(String routine_price) {
            this.routine_price = routine_price;
        }

        public String getCharacteristic_num() {
            return characteristic_num;
        }

        public void setCharacteristic_num(String characteristic_num) {
            this.characteristic_num = characteristic_num;
        }

        public String getCharacteristic_price() {
            return characteristic_price;
        }

        public void setCharacteristic_price(String characteristic_price) {
            this.characteristic_price = characteristic_price;
        }

        public String getCustom_num() {
            return custom_num;
        }

        public void setCustom_num(String custom_num) {
            this.custom_num = custom_num;
        }

        public String getCustom_price() {
            return custom_price;
        }

        public void setCustom_price(String custom_price) {
            this.custom_price = custom_price;
        }

        public String getClass_frequency() {
            return class_frequency;
        }

        public void setClass_frequency(String class_frequency) {
            this.class_frequency = class_frequency;
        }

        public String getLast_time() {
            return last_time;
        }

        public void setLast_time(String last_time) {
            this.last_time = last_time;
        }

    }

    /**
     * Deleted members carry only id, name and creation time, and have no setters.
     */
    public static class DelListBean {
        private String user_id;
        private String user_name;
        private String create_time;

        public String getUser_id() {
            return user_id;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getCreate_time() {
            return create_time;
        }

    }
}
