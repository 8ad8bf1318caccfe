/*
 * Wraps the partner-group list. Each ListBean implements IPickerViewData from the contrarywind
 * picker library, so a list of them can feed a picker wheel directly.
 */
package net.qiujuer.italker.factory.model.mine;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * The coach's partner groups.
 */
public class GroupListModel {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements IPickerViewData {
        private int group_id;
        private String group_name;
        private int type;

        /**
         * Sets only the name, so group_id and type stay 0 and the bean carries no server id.
         */
        public ListBean(String group_name) {
            this.group_name = group_name;
        }

        public int getGroup_id() {
            return group_id;
        }

        public String getGroup_name() {
            return group_name;
        }

        public int getType() {
            return type;
        }

        /**
         * The wheel shows group_name unchanged as the row label, null included.
         */
        @Override
        public String getPickerViewText() {
            return group_name;
        }
    }
}
