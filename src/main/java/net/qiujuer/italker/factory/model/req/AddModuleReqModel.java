package net.qiujuer.italker.factory.model.req;

import net.qiujuer.italker.factory.model.work.WorkWarehouseDetailModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Body of index/addModeData: modules added to the tool or library entry tool_id. is_type tells
 * what is_type the adding screen was opened with.
 */
public class AddModuleReqModel {

    private String tool_id;
    private String is_type;
    private List<AddModuleModel.ListBean> sub;

    public void setTool_id(String tool_id) {
        this.tool_id = tool_id;
    }

    public void setIs_type(String is_type) {
        this.is_type = is_type;
    }

    public void setSub(List<AddModuleModel.ListBean> sub) {
        this.sub = sub;
    }

    /**
     * A row of the module designer: a module type, checked ("1", else "2") to be added, with the
     * title typed and the questions or options made for it.
     */
    public static class ListBean {
        private String type;
        private String check;
        private String title;
        private List<ValueBean> value = new ArrayList<>();

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getCheck() {
            return check;
        }

        public void setCheck(String check) {
            this.check = check;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<ValueBean> getValue() {
            return value;
        }

        /**
         * A question or option: its title, a value, and for a question its options in content.
         * check "1" marks a value taken as it is.
         */
        public static class ValueBean {
            private String value;
            private String title;
            private String check;
            private List<WorkWarehouseDetailModel.ListBean.ContentBean> content = new ArrayList<>();

            public ValueBean() {
            }

            public ValueBean(String value, String title, String check) {
                this.value = value;
                this.title = title;
                this.check = check;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public List<WorkWarehouseDetailModel.ListBean.ContentBean> getContent() {
                return content;
            }
        }
    }
}
