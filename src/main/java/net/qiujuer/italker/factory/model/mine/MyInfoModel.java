/*
 * Serializable Gson model of the user's own profile: head, name, occupation, integral, a numeric
 * type with its label from getTypeTxt, several is_ integer flags, attend_class_type, partner_count
 * and five discount strings. No field has an annotation, so every JSON key must match its
 * snake_case field name.
 */
package net.qiujuer.italker.factory.model.mine;

import java.io.Serializable;

public class MyInfoModel implements Serializable {
    private String user_head;
    private String user_name;
    private String occupation;
    private String discount;

    /**
     * integral reads 0 when the key is absent, as do the other int fields.
     */
    private int integral;
    private int type;
    /**
     * These is_ fields and attend_class_type stay raw ints; nothing here turns them into booleans,
     * so callers compare the numbers themselves.
     */
    private int is_message;
    private int is_comment;
    private int is_appointment_course;
    private int is_integral;
    private int attend_class_type;
    private int partner_count;

    /**
     * These discounts, like discount above, are kept as Strings exactly as sent, with no parsing
     * here.
     */
    private String routine_discount;
    private String characteristic_discount;
    private String custom_discount;
    private String free_lessons_discount;

    /**
     * Maps type to a fixed status label: 2, 3 and 4 each get one text, and any other value,
     * including the default 0 when type is absent, returns an empty string; for example, type 3
     * yields "待审核".
     */
    public String getTypeTxt() {
        switch (this.type) {
            case 2:
                return "已认证";
            case 3:
                return "待审核";
            case 4:
                return "未通过审核";
                default:
                    return "";
        }
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getRoutine_discount() {
        return routine_discount;
    }

    public void setRoutine_discount(String routine_discount) {
        this.routine_discount = routine_discount;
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

    public String getUser_head() {
        return user_head;
    }

    public void setUser_head(String user_head) {
        this.user_head = user_head;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public String getOccupation() {
        return occupation;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    public int getType() {
        return type;
    }

    /**
     * Changing type also changes what getTypeTxt returns, since the label is computed on each call
     * rather than stored.
     */
    public void setType(int type) {
        this.type = type;
    }

    public int getIs_message() {
        return is_message;
    }

    public void setIs_message(int is_message) {
        this.is_message = is_message;
    }

    public int getIs_comment() {
        return is_comment;
    }

    public void setIs_comment(int is_comment) {
        this.is_comment = is_comment;
    }

    public int getIs_appointment_course() {
        return is_appointment_course;
    }

    public void setIs_appointment_course(int is_appointment_course) {
        this.is_appointment_course = is_appointment_course;
    }

    public int getIs_integral() {
        return is_integral;
    }

    public void setIs_integral(int is_integral) {
        this.is_integral = is_integral;
    }

    public int getAttend_class_type() {
        return attend_class_type;
    }

    public void setAttend_class_type(int attend_class_type) {
        this.attend_class_type = attend_class_type;
    }

    public int getPartner_count() {
        return partner_count;
    }

    public void setPartner_count(int partner_count) {
        this.partner_count = partner_count;
    }
}
