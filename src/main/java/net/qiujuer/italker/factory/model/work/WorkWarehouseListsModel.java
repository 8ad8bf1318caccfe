package net.qiujuer.italker.factory.model.work;

/**
 * Reply of index/getWorkWarehouseLists. No caller reads a field of it, so it declares none.
 */
public class WorkWarehouseListsModel {
}
