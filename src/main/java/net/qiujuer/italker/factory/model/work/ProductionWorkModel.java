package net.qiujuer.italker.factory.model.work;

/**
 * Reply of index/addWorkwarehouse made from a ProductionWorkReqModel: the id of the new
 * work-library entry.
 */
public class ProductionWorkModel {

    private int workWarehouseId;

    public int getWorkWarehouseId() {
        return workWarehouseId;
    }
}
