/*
 * Picker list in which each template shows toolName and is identified by the int toolId. There is
 * no getter for toolName, so outside the picker the name is read through getPickerViewText.
 */
package net.qiujuer.italker.factory.model.work;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * The exercise-prescription templates of index/sportList, offered in a picker.
 */
public class SportListModel {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements IPickerViewData {
        private int toolId;
        private String toolName;

        public int getToolId() {
            return toolId;
        }

        @Override
        public String getPickerViewText() {
            return toolName;
        }
    }
}
