/*
 * Read-only list of appointment rows, each holding a date, a start and end time and a category
 * name, all strings. A row has no id, so it can't be matched to other records from these fields
 * alone.
 */
package net.qiujuer.italker.factory.model.work;

import java.util.List;

/**
 * Reply of Applets/getMyAppointmentList: a member's appointments.
 */
public class SelfEngagementModel {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String date;
        private String start_time;
        private String end_time;
        private String cate_name;

        public String getDate() {
            return date;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public String getCate_name() {
            return cate_name;
        }
    }
}
