/*
 * Read-only page of tool rows. Every field is a string, including cate_id, so code that branches
 * on category compares text such as "10" rather than numbers.
 */
package net.qiujuer.italker.factory.model.work;

import java.util.List;

/**
 * One page of index/getToolList: tools with their category names and their maker.
 */
public class ToolsListModel {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * cate_id picks the screen a tool opens in (e.g. "10" questionnaire, "28" sports plan).
     */
    public static class ListBean {
        private String tool_id;
        private String tool_name;
        private String cate_id;
        /**
         * first_name and first_names are separate values. The caller decides which one to show.
         */
        private String first_name;
        private String first_names;
        /**
         * user_name, user_head and create_time describe the tool's maker and when it was made, as
         * received.
         */
        private String user_name;
        private String user_head;
        private String create_time;

        public String getTool_id() {
            return tool_id;
        }

        public String getTool_name() {
            return tool_name;
        }

        public String getCate_id() {
            return cate_id;
        }

        public String getFirst_name() {
            return first_name;
        }

        public String getFirst_names() {
            return first_names;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getUser_head() {
            return user_head;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}
