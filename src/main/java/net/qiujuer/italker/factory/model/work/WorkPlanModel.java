/*
 * Read-only month plan: totals at the top, then a list whose entries carry subtotals and two kinds
 * of rows. Its member and channel rows have the same fields as RecordSalesMaintenanceReqModel's
 * rows but are separate getter-only types. Turning a plan into a record therefore means copying
 * each field into new request rows. All amounts are strings, and nothing here sums them or checks
 * them against the totals.
 */
package net.qiujuer.italker.factory.model.work;

import java.util.List;

/**
 * A month's work plan (index/getWorkPlan): the totals, and in list the plan with its member and
 * development-channel rows. The screens read only the first list entry.
 */
public class WorkPlanModel {

    private String total_sale;
    private String total_attend_class;
    /**
     * Nothing here ensures the list has an entry, so check for null and size before calling
     * get(0).
     */
    private List<ListBean> list;

    public String getTotal_sale() {
        return total_sale;
    }

    public String getTotal_attend_class() {
        return total_attend_class;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        /**
         * One subtotal per row kind: user_* for member rows and develop_* for channel rows, each
         * split into sale and attend_class.
         */
        private String work_plan_user_sale;
        private String work_plan_user_attend_class;
        private String work_plan_develop_sale;
        private String work_plan_develop_attend_class;
        private List<WorkPlanUserBean> work_plan_user;
        private List<WorkPlanDevelopBean> work_plan_develop;

        public String getWork_plan_user_sale() {
            return work_plan_user_sale;
        }

        public String getWork_plan_user_attend_class() {
            return work_plan_user_attend_class;
        }

        public String getWork_plan_develop_sale() {
            return work_plan_develop_sale;
        }

        public String getWork_plan_develop_attend_class() {
            return work_plan_develop_attend_class;
        }

        public List<WorkPlanUserBean> getWork_plan_user() {
            return work_plan_user;
        }

        public List<WorkPlanDevelopBean> getWork_plan_develop() {
            return work_plan_develop;
        }
    }

    /**
     * A member's targets: sale and attend_class planned, the *_consult values their consultation.
     */
    public static class WorkPlanUserBean {
        private String user_id;
        private String user_name;
        private String user_head;
        private String sale;
        private String sale_consult;
        private String attend_class;
        private String attend_class_consult;
        /**
         * Free text kept with the row, apart from the target values.
         */
        private String remark;

        public String getUser_id() {
            return user_id;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getUser_head() {
            return user_head;
        }

        public String getSale() {
            return sale;
        }

        public String getSale_consult() {
            return sale_consult;
        }

        public String getAttend_class() {
            return attend_class;
        }

        public String getAttend_class_consult() {
            return attend_class_consult;
        }

        public String getRemark() {
            return remark;
        }
    }

    /**
     * A development channel (way) with its targets.
     */
    public static class WorkPlanDevelopBean {
        private String way;
        /**
         * num is a string that sits beside sale and attend_class, like every other value here.
         */
        private String num;
        private String sale;
        private String attend_class;
        private String remark;

        public String getWay() {
            return way;
        }

        public String getNum() {
            return num;
        }

        public String getSale() {
            return sale;
        }

        public String getAttend_class() {
            return attend_class;
        }

        public String getRemark() {
            return remark;
        }
    }
}
