/*
 * Wraps one sub list of WorkWarehouseDetailModel.ListBean rows, the same element type used by
 * AttendClassInfoModel.ClassBean.
 */
package net.qiujuer.italker.factory.model.work;

import java.util.List;

public class ToolsDetailsModel {

    private List<WorkWarehouseDetailModel.ListBean> sub;

    public List<WorkWarehouseDetailModel.ListBean> getSub() {
        return sub;
    }

    public void setSub(List<WorkWarehouseDetailModel.ListBean> sub) {
        this.sub = sub;
    }
}
