package net.qiujuer.italker.factory.model.work;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.ArrayList;
import java.util.List;

/**
 * The training cycles of index/getCycleList as a tree for a linked picker: cycle, stage and,
 * below a stage, its numbered sessions.
 */
public class CycleListModel {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements IPickerViewData {
        private int id;
        private String name;
        private ArrayList<SubBean> sub;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public ArrayList<SubBean> getSub() {
            return sub;
        }

        @Override
        public String getPickerViewText() {
            return name;
        }

        /**
         * A stage, or a session below a stage. An id of 0 stands for the whole cycle above it.
         */
        public static class SubBean implements IPickerViewData {
            private int id;
            private String name;
            private List<SubBean> sub;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public List<SubBean> getSub() {
                return sub;
            }

            @Override
            public String getPickerViewText() {
                return name;
            }
        }
    }
}
