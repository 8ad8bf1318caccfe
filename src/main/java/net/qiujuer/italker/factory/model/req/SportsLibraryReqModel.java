/*
 * Request holder with setters only. The caller fills every field and nothing here reads them back.
 * The modules reuse the work-library detail's row type, so loaded rows can be sent as they are.
 */
package net.qiujuer.italker.factory.model.req;

import net.qiujuer.italker.factory.model.work.WorkWarehouseDetailModel;

import java.util.List;

/**
 * Body of index/updateWorkwarehouse: a work-library entry saved again with its modules in sub.
 */
public class SportsLibraryReqModel {

    /**
     * open_id with open_name and tag_id with tag_name travel as pairs. Nothing here stops one
     * being set without the other.
     */
    private String open_id;
    private String open_name;
    private String tag_id;
    private String tag_name;
    private List<WorkWarehouseDetailModel.ListBean> sub;

    public void setOpen_id(String open_id) {
        this.open_id = open_id;
    }

    public void setOpen_name(String open_name) {
        this.open_name = open_name;
    }

    public void setTag_id(String tag_id) {
        this.tag_id = tag_id;
    }

    public void setTag_name(String tag_name) {
        this.tag_name = tag_name;
    }

    public void setSub(List<WorkWarehouseDetailModel.ListBean> sub) {
        this.sub = sub;
    }
}
