/*
 * Wraps one list of SportsLibraryModel.List3Bean entries under the name list; it is null until
 * set.
 */
package net.qiujuer.italker.factory.model.work;

import java.util.List;

public class ThreeWorkWarehouseListModel {
    private List<SportsLibraryModel.List3Bean> list;

    public List<SportsLibraryModel.List3Bean> getList() {
        return list;
    }

    public void setList(List<SportsLibraryModel.List3Bean> list) {
        this.list = list;
    }
}
