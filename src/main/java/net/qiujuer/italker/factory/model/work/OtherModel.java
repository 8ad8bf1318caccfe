/*
 * Pairs a work_warehouse_id string with a tool_id string through plain accessors; tool_id is a
 * String here, unlike the int tool_id in AttendClassInfoModel.HealthyBean.
 */
package net.qiujuer.italker.factory.model.work;

public class OtherModel {
    public String getWork_warehouse_id() {
        return work_warehouse_id;
    }

    public void setWork_warehouse_id(String work_warehouse_id) {
        this.work_warehouse_id = work_warehouse_id;
    }

    public String getTool_id() {
        return tool_id;
    }

    public void setTool_id(String tool_id) {
        this.tool_id = tool_id;
    }

    private String work_warehouse_id;
    private String tool_id;
}
