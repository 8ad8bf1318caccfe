/*
 * Carries a work plan as a request. It holds an auth token, the plan date and time range, overall
 * attend-class and sale totals, and two lists: one row per user and one row per development way.
 * Field names match the snake_case keys listed in the Javadoc, so a name-based serializer needs no
 * annotations. Everything is a String, so counts and money must be formatted by the caller. The
 * outer class and both row types implement Serializable, so a whole plan can pass through Java
 * serialization.
 */
package net.qiujuer.italker.factory.model.req;

import java.io.Serializable;
import java.util.List;

/**
 * work_plan_id, start_time and end_time are not listed in the Javadoc. They are still ordinary
 * fields and are sent like the others whenever they are set.
 */
public class WorkPlanReqModel implements Serializable {


    /**
     * token :
     * date:
     * total_attend_class :
     * total_sale :
     * work_plan_user : [{"user_name":"","user_id":"","attend_class":"","sale":"","remark":""}]
     * work_plan_develop : [{"way":"","num":"","attend_class":"","sale":"","remark":""}]
     */

    private String token;
    private String date;
    private String total_attend_class;
    /**
     * The totals are stored as set and are not summed from the rows, so a caller that edits rows
     * must recompute them.
     */
    private String total_sale;
    private String work_plan_id;
    private String start_time;
    private String end_time;
    /**
     * Both lists are null until set. Their getters and setters share the caller's list rather than
     * copying it.
     */
    private List<WorkPlanUserBean> work_plan_user;
    private List<WorkPlanDevelopBean> work_plan_develop;

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public List<WorkPlanDevelopBean> getWork_plan_develop() {
        return work_plan_develop;
    }

    public void setWork_plan_develop(List<WorkPlanDevelopBean> work_plan_develop) {
        this.work_plan_develop = work_plan_develop;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTotal_attend_class() {
        return total_attend_class;
    }

    public void setTotal_attend_class(String total_attend_class) {
        this.total_attend_class = total_attend_class;
    }

    public String getTotal_sale() {
        return total_sale;
    }

    public void setTotal_sale(String total_sale) {
        this.total_sale = total_sale;
    }

    public String getWork_plan_id() {
        return work_plan_id;
    }

    public void setWork_plan_id(String work_plan_id) {
        this.work_plan_id = work_plan_id;
    }

    public List<WorkPlanUserBean> getWork_plan_user() {
        return work_plan_user;
    }

    public void setWork_plan_user(List<WorkPlanUserBean> work_plan_user) {
        this.work_plan_user = work_plan_user;
    }

    /**
     * A single development row: a way, a num, and the attend-class, sale and remark values
     * recorded against it.
     */
    public static class WorkPlanDevelopBean implements Serializable {


        /**
         * This constructor is needed because the five-argument constructor removes Java's implicit
         * no-arg one.
         */
        public WorkPlanDevelopBean() {

        }

        /**
         * The parameter order is remark, sale, attend_class, num, way, which is the reverse of the
         * Javadoc listing below. All five are Strings, so swapping two arguments still compiles
         * and silently fills the wrong fields.
         */
        public WorkPlanDevelopBean(String remark, String sale, String attend_class, String num, String way) {
            this.remark = remark;
            this.sale = sale;
            this.attend_class = attend_class;
            this.num = num;
            this.way = way;
        }

        /**
         * way :
         * num :
         * attend_class :
         * sale :
         * remark :
         */

        private String remark;
        private String sale;
        private String attend_class;
        private String num;
        private String way;

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getSale() {
            return sale;
        }

        public void setSale(String sale) {
            this.sale = sale;
        }

        public String getAttend_class() {
            return attend_class;
        }

        public void setAttend_class(String attend_class) {
            this.attend_class = attend_class;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getWay() {
            return way;
        }

        public void setWay(String way) {
            this.way = way;
        }
    }

    /**
     * A single per-user row. It holds the user's id, name and head, the attend-class and sale
     * values with a separate consult value for each, and a remark.
     */
    public static class WorkPlanUserBean implements Serializable {
        /**
         * user_name :
         * user_id :
         * attend_class :
         * sale :
         * remark :
         * "attend_class_consult": "",
         * "sale_consult": "",
         * "user_head": ""
         */

        private String remark;
        private String sale;
        private String attend_class;
        private String user_id;
        private String user_name;
        private String attend_class_consult;
        private String sale_consult;
        private String user_head;

        /**
         * Takes eight String arguments in the field-declaration order, starting with remark and
         * not with user_name as in the Javadoc. Because all of them are Strings, a misordered call
         * compiles and stores the values in the wrong fields.
         */
        public WorkPlanUserBean(String remark, String sale, String attend_class,
                                String user_id, String user_name, String attend_class_consult,
                                String sale_consult, String user_head) {
            this.remark = remark;
            this.sale = sale;
            this.attend_class = attend_class;
            this.user_id = user_id;
            this.user_name = user_name;
            this.attend_class_consult = attend_class_consult;
            this.sale_consult = sale_consult;
            this.user_head = user_head;
        }

        /**
         * Kept because the eight-argument constructor removes the implicit no-arg one; building an
         * empty row and then filling it through setters needs this constructor.
         */
        public WorkPlanUserBean() {

        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getSale() {
            return sale;
        }

        public void setSale(String sale) {
            this.sale = sale;
        }

        public String getAttend_class() {
            return attend_class;
        }

        public void setAttend_class(String attend_class) {
            this.attend_class = attend_class;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getAttend_class_consult() {
            return attend_class_consult;
        }

        public void setAttend_class_consult(String attend_class_consult) {
            this.attend_class_consult = attend_class_consult;
        }

        public String getSale_consult() {
            return sale_consult;
        }

        public void setSale_consult(String sale_consult) {
            this.sale_consult = sale_consult;
        }

        public String getUser_head() {
            return user_head;
        }

        public void setUser_head(String user_head) {
            this.user_head = user_head;
        }
    }
}
