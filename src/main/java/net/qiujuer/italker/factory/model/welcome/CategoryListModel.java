/*
 * Read-only category tree with one mutable flag. Only check has a setter, so a screen can mark
 * chosen categories while ids and names stay as received. Both levels implement IPickerViewData
 * and return name, so a two-level linked picker can show them directly. Both are Serializable, so
 * they can be passed in a Bundle or Intent.
 */
package net.qiujuer.italker.factory.model.welcome;

import com.contrarywind.interfaces.IPickerViewData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Categories of one type (and their sub-categories), for pickers and tag lists.
 */
public class CategoryListModel {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements IPickerViewData, Serializable {
        private int id;
        private String name;
        private ArrayList<SubBean> sub;
        /**
         * Starts false unless the data sets it. setCheck changes only this instance.
         */
        private boolean check;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public ArrayList<SubBean> getSub() {
            return sub;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        @Override
        public String getPickerViewText() {
            return name;
        }

        /**
         * Has no getter for name, so its label is read through getPickerViewText.
         */
        public static class SubBean implements IPickerViewData, Serializable {
            private int id;
            private String name;

            public int getId() {
                return id;
            }

            @Override
            public String getPickerViewText() {
                return name;
            }
        }
    }
}
