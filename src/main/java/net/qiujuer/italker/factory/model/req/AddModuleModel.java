package net.qiujuer.italker.factory.model.req;

import net.qiujuer.italker.factory.model.work.WorkWarehouseDetailModel;

import java.util.List;

/**
 * Holds the module row sent in AddModuleReqModel.sub.
 */
public class AddModuleModel {

    /**
     * A module to add: its type and title, with its values or, for a question, its options.
     * id is set for an add_action module to the exercise's category.
     */
    public static class ListBean {
        private String id;
        private String type;
        private String title;
        private List<AddModuleReqModel.ListBean.ValueBean> value;
        private List<WorkWarehouseDetailModel.ListBean.ContentBean> content;

        public void setId(String id) {
            this.id = id;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setValue(List<AddModuleReqModel.ListBean.ValueBean> value) {
            this.value = value;
        }

        public void setContent(List<WorkWarehouseDetailModel.ListBean.ContentBean> content) {
            this.content = content;
        }
    }
}
