/*
 * Holds a work record that callers fill through setters. The outer class has no getters, so its
 * values are only written here. The two nested row types have getters and setters, so rows can be
 * read back and edited before they are attached. Every value is a string, counts included, so no
 * number range or format is checked, and a field that is never set stays null.
 */
package net.qiujuer.italker.factory.model.req;

import java.util.List;

/**
 * Body of index/addWorkRecord: a day's sales / maintenance record, with the keys
 * index/getWorkRecordList returns it under (WorkRecordListModel). work_record_id is set when an
 * existing record is saved again. The rows have the shape of WorkPlanReqModel's.
 */
public class RecordSalesMaintenanceReqModel {

    /**
     * Stays null unless setWork_record_id is called. Nothing here checks it, so the caller alone
     * decides between a new record and a re-save.
     */
    private String work_record_id;
    /**
     * Date as text; its format is not checked here.
     */
    private String date;
    private String remark;
    /**
     * The setter stores the caller's list reference as given, so later changes to that list show
     * up in this request.
     */
    private List<WorkPlanUserBean> work_plan_user;
    /**
     * Stored by reference like work_plan_user.
     */
    private List<WorkPlanDevelopBean> work_plan_develop;

    public void setWork_record_id(String work_record_id) {
        this.work_record_id = work_record_id;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setWork_plan_user(List<WorkPlanUserBean> work_plan_user) {
        this.work_plan_user = work_plan_user;
    }

    public void setWork_plan_develop(List<WorkPlanDevelopBean> work_plan_develop) {
        this.work_plan_develop = work_plan_develop;
    }

    /**
     * One member's record: sales and classes done, and their consultations.
     */
    public static class WorkPlanUserBean {
        /**
         * user_name and user_head travel with user_id. sale, attend_class and their *_consult
         * pairs are plain strings, so an empty or non-numeric value passes through unchanged.
         */
        private String user_id;
        private String user_name;
        private String user_head;
        private String sale;
        private String sale_consult;
        private String attend_class;
        private String attend_class_consult;
        private String remark;

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getUser_head() {
            return user_head;
        }

        public void setUser_head(String user_head) {
            this.user_head = user_head;
        }

        public String getSale() {
            return sale;
        }

        public void setSale(String sale) {
            this.sale = sale;
        }

        public String getSale_consult() {
            return sale_consult;
        }

        public void setSale_consult(String sale_consult) {
            this.sale_consult = sale_consult;
        }

        public String getAttend_class() {
            return attend_class;
        }

        public void setAttend_class(String attend_class) {
            this.attend_class = attend_class;
        }

        public String getAttend_class_consult() {
            return attend_class_consult;
        }

        public void setAttend_class_consult(String attend_class_consult) {
            this.attend_class_consult = attend_class_consult;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }

    /**
     * One development channel (way) with what it brought.
     */
    public static class WorkPlanDevelopBean {
        /**
         * way names the channel. num, sale and attend_class are strings like the member row's,
         * kept as typed.
         */
        private String way;
        private String num;
        private String sale;
        private String attend_class;
        private String remark;

        public String getWay() {
            return way;
        }

        public void setWay(String way) {
            this.way = way;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getSale() {
            return sale;
        }

        public void setSale(String sale) {
            this.sale = sale;
        }

        public String getAttend_class() {
            return attend_class;
        }

        public void setAttend_class(String attend_class) {
            this.attend_class = attend_class;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }
}
