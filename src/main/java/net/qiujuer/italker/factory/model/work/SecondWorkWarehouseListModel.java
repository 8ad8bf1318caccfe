/*
 * Groups a list of SportsLibraryModel.List2Bean with a sub list of SportsLibraryModel.List3Bean.
 * ThreeWorkWarehouseListModel holds the same List3Bean type under list instead of sub.
 */
package net.qiujuer.italker.factory.model.work;

import java.util.List;

public class SecondWorkWarehouseListModel {
    private List<SportsLibraryModel.List2Bean> list;
    private List<SportsLibraryModel.List3Bean> sub;

    public List<SportsLibraryModel.List2Bean> getList() {
        return list;
    }

    public void setList(List<SportsLibraryModel.List2Bean> list) {
        this.list = list;
    }

    public List<SportsLibraryModel.List3Bean> getSub() {
        return sub;
    }

    public void setSub(List<SportsLibraryModel.List3Bean> sub) {
        this.sub = sub;
    }
}
