package net.qiujuer.italker.factory.model.work;

/**
 * Reply of index/getWorkWarehouseList as WorkHelper.getWorkWarehouseList types it. No caller reads a field of it, so it declares none.
 */
public class WorkWarehouseListModel {
}
