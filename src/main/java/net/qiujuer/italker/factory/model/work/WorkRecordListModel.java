/*
 * Holds one work record: an id, date, coach, remark and creation time as strings, plus two lists
 * typed by RecordSalesMaintenanceReqModel's WorkPlanUserBean and WorkPlanDevelopBean. Because it
 * reuses the request model's bean types, entries from a record can be handed to that request
 * without conversion. The accessors are plain and keep no invariants.
 */
package net.qiujuer.italker.factory.model.work;

import java.util.List;

import net.qiujuer.italker.factory.model.req.RecordSalesMaintenanceReqModel;

public class WorkRecordListModel {
    /**
     * work_record_id is a String, so compare it with equals, not ==.
     */
    private String work_record_id;

    private String date;
    private String coach_name;
    private String coach_id;

    /**
     * Returns the stored list itself, so changes the caller makes to it show up in this record.
     */
    public List<RecordSalesMaintenanceReqModel.WorkPlanUserBean> getWork_plan_user() {
        return work_plan_user;
    }

    public void setWork_plan_user(List<RecordSalesMaintenanceReqModel.WorkPlanUserBean> work_plan_user) {
        this.work_plan_user = work_plan_user;
    }

    private List<RecordSalesMaintenanceReqModel.WorkPlanUserBean> work_plan_user;

    public List<RecordSalesMaintenanceReqModel.WorkPlanDevelopBean> getWork_plan_develop() {
        return work_plan_develop;
    }

    public void setWork_plan_develop(List<RecordSalesMaintenanceReqModel.WorkPlanDevelopBean> work_plan_develop) {
        this.work_plan_develop = work_plan_develop;
    }

    private List<RecordSalesMaintenanceReqModel.WorkPlanDevelopBean> work_plan_develop;

    public String getWork_record_id() {
        return work_record_id;
    }

    public void setWork_record_id(String work_record_id) {
        this.work_record_id = work_record_id;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getCoach_name() {
        return coach_name;
    }

    public void setCoach_name(String coach_name) {
        this.coach_name = coach_name;
    }

    public String getCoach_id() {
        return coach_id;
    }

    public void setCoach_id(String coach_id) {
        this.coach_id = coach_id;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    /**
     * These fields are declared after their accessors; Java permits this, and field order has no
     * effect on mapping by name.
     */
    private String remark;
    private String create_time;

}
