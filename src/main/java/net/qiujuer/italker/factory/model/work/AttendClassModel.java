/*
 * Carries a work_warehouse_id and a tool_name, both strings, through plain getters and setters;
 * tool_name is declared after its accessors, which Java permits.
 */
package net.qiujuer.italker.factory.model.work;

public class AttendClassModel {

    private String work_warehouse_id;

    public String getWork_warehouse_id() {
        return work_warehouse_id;
    }

    public void setWork_warehouse_id(String work_warehouse_id) {
        this.work_warehouse_id = work_warehouse_id;
    }

    public String getTool_name() {
        return tool_name;
    }

    public void setTool_name(String tool_name) {
        this.tool_name = tool_name;
    }

    private String tool_name;
}
