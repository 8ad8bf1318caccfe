package net.qiujuer.italker.factory.model.work;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * The "open to" choices of index/getOpenList: who may see a tool or library entry.
 */
public class OpenListModel {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements IPickerViewData {
        private String open_id;
        private String open_name;

        public String getOpen_id() {
            return open_id;
        }

        public String getOpen_name() {
            return open_name;
        }

        @Override
        public String getPickerViewText() {
            return open_name;
        }
    }
}
