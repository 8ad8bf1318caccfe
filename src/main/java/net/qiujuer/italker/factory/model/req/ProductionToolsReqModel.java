package net.qiujuer.italker.factory.model.req;

/**
 * Body of index/addTool: a new tool under the first-level menu pid, visible to open_id.
 */
public class ProductionToolsReqModel {

    private String pid;
    private String open_id;
    private String open_name;
    private String tool_name;

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setOpen_id(String open_id) {
        this.open_id = open_id;
    }

    public void setOpen_name(String open_name) {
        this.open_name = open_name;
    }

    public void setTool_name(String tool_name) {
        this.tool_name = tool_name;
    }
}
