/*
 * Wraps a list of flat entries, each a ListBean of string fields with plain getters and setters.
 * Callers read the list first and then each entry's getters; the list is null until something sets
 * it.
 */
package net.qiujuer.italker.factory.model.work;

import java.util.List;

public class SportsLibrarySearchModel {

    /**
     * The outer list; it is null when unset, so check it before iterating.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        /**
         * Every field, the ids and create_time included, is a String, so numeric or time
         * comparisons need parsing, and a missing value reads as null rather than 0.
         */
        private String create_time;
        /**
         * tool_id is a String here, while AttendClassInfoModel.HealthyBean stores a tool_id as an
         * int, so values passed between them need conversion.
         */
        private String tool_id;
        private String cate_id;
        private String work_warehouse_id;
        private String open_id;
        private String pid;
        private String cate_name;
        /**
         * is_status holds a String rather than an int, so equality checks compare text.
         */
        private String is_status;
        /**
         * coach_id, coach_head and coach_name are set independently, and nothing here keeps them
         * consistent with one another.
         */
        private String coach_id;
        private String coach_head;
        private String coach_name;
        private String tool_name;
        private String name_text;

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getTool_id() {
            return tool_id;
        }

        public void setTool_id(String tool_id) {
            this.tool_id = tool_id;
        }

        public String getCate_id() {
            return cate_id;
        }

        public void setCate_id(String cate_id) {
            this.cate_id = cate_id;
        }

        public String getWork_warehouse_id() {
            return work_warehouse_id;
        }

        public void setWork_warehouse_id(String work_warehouse_id) {
            this.work_warehouse_id = work_warehouse_id;
        }

        public String getOpen_id() {
            return open_id;
        }

        public void setOpen_id(String open_id) {
            this.open_id = open_id;
        }

        public String getPid() {
            return pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public String getCate_name() {
            return cate_name;
        }

        public void setCate_name(String cate_name) {
            this.cate_name = cate_name;
        }

        public String getIs_status() {
            return is_status;
        }

        public void setIs_status(String is_status) {
            this.is_status = is_status;
        }

        public String getCoach_id() {
            return coach_id;
        }

        public void setCoach_id(String coach_id) {
            this.coach_id = coach_id;
        }

        public String getCoach_head() {
            return coach_head;
        }

        public void setCoach_head(String coach_head) {
            this.coach_head = coach_head;
        }

        public String getCoach_name() {
            return coach_name;
        }

        public void setCoach_name(String coach_name) {
            this.coach_name = coach_name;
        }

        public String getTool_name() {
            return tool_name;
        }

        public void setTool_name(String tool_name) {
            this.tool_name = tool_name;
        }

        public String getName_text() {
            return name_text;
        }

        public void setName_text(String name_text) {
            this.name_text = name_text;
        }
    }

}
