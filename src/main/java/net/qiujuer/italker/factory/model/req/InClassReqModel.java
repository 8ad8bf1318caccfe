/*
 * Request body filled through setters only, with no getters and no checks. Every top-level scalar
 * is a String, so values such as number, time and date are sent as text exactly as the caller
 * formats them. Both lists are stored by reference.
 */
package net.qiujuer.italker.factory.model.req;

import net.qiujuer.italker.factory.model.work.WorkWarehouseDetailModel;

import java.util.List;

/**
 * Body of index/addAttendClass: a class given or a free exercise recorded for a member, with the
 * course's modules (sub) and the health data taken (healthy_sub).
 */
public class InClassReqModel {

    /**
     * type, is_type, need_type, is_give and class_type are all kept as strings. No value is
     * checked here, so any flag left unset stays null.
     */
    private String type;
    private String user_id;
    private String cycle_id;
    private String work_warehouse_id;
    private String date;
    private String time;
    private String number;
    private String is_type;
    private String need_type;
    private String is_give;
    private String class_type;
    private List<HealthyBean> healthy_sub;
    private List<WorkWarehouseDetailModel.ListBean> sub;

    public void setType(String type) {
        this.type = type;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setCycle_id(String cycle_id) {
        this.cycle_id = cycle_id;
    }

    public void setWork_warehouse_id(String work_warehouse_id) {
        this.work_warehouse_id = work_warehouse_id;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setIs_type(String is_type) {
        this.is_type = is_type;
    }

    public void setNeed_type(String need_type) {
        this.need_type = need_type;
    }

    public void setIs_give(String is_give) {
        this.is_give = is_give;
    }

    public void setClass_type(String class_type) {
        this.class_type = class_type;
    }

    /**
     * Stores the caller's list, not a copy, so rows added after this call are included in what is
     * sent; the same holds for setSub.
     */
    public void setHealthy_sub(List<HealthyBean> healthy_sub) {
        this.healthy_sub = healthy_sub;
    }

    public void setSub(List<WorkWarehouseDetailModel.ListBean> sub) {
        this.sub = sub;
    }

    /**
     * One health measure: the category picked (id, name) and the value typed.
     */
    public static class HealthyBean {
        /**
         * id, name and value are all strings, so a measure such as 72.5 is sent as the text
         * "72.5". Only name has a getter, so a row built on screen can show its label, while id
         * and value are write-only.
         */
        private String id;
        private String name;
        private String value;

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
