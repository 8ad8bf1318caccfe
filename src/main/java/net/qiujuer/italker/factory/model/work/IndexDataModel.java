package net.qiujuer.italker.factory.model.work;

import java.util.List;

/**
 * The work items of a day (index/index), as listed on the Work tab and in a partner's arrangement.
 */
public class IndexDataModel {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One work item. cate_id picks the screen it opens (74 class, 744 maintenance, 726 sale, ...);
     * status 1 shows the reserve switch, 2 marks it done; is_reserve 1 means open for booking.
     * user_ids and user_names hold the members, comma-joined.
     */
    public static class ListBean {
        private String working_id;
        private int cate_id;
        private String cate_name;
        private String work_warehouse_id;
        private String work_warehouse_name;
        private String start_time;
        private String end_time;
        private int status;
        private int is_reserve;
        private String user_ids;
        private String user_names;
        private String user_name;
        private String user_head;
        private String sex;

        public String getWorking_id() {
            return working_id;
        }

        public int getCate_id() {
            return cate_id;
        }

        public String getCate_name() {
            return cate_name;
        }

        public String getWork_warehouse_id() {
            return work_warehouse_id;
        }

        public String getWork_warehouse_name() {
            return work_warehouse_name;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public int getStatus() {
            return status;
        }

        public int getIs_reserve() {
            return is_reserve;
        }

        public String getUser_ids() {
            return user_ids;
        }

        public String getUser_names() {
            return user_names;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getUser_head() {
            return user_head;
        }

        public String getSex() {
            return sex;
        }
    }
}
