/*
 * Holds one statistics reply at several levels: overall totals, filter choices, per-member or
 * per-coach rows, and chart series. Almost every value is a string, even counts. Only the chart's
 * totalPrice is a float, so plotting needs no parsing while tables show values as received.
 * ArrBean's check is the one flag for selection state. The setters on InfoBean and ListBean let
 * rows be changed after they are received.
 */
package net.qiujuer.italker.factory.model.work;

import java.util.List;

/**
 * Work-record statistics (index/getWorkRecord): the totals in array, the coach groups to filter
 * by in arr, a row per member in info (class counts) or, for the group types, a row per coach in
 * list (targets and results), and the trend chart in lineChart.
 */
public class WorkRecordModel {

    private String desc;
    private ArrayBean array;
    private List<ArrBean> arr;
    private List<InfoBean> info;
    private List<ListBean> list;
    private LineChartBean lineChart;

    public String getDesc() {
        return desc;
    }

    public ArrayBean getArray() {
        return array;
    }

    public List<ArrBean> getArr() {
        return arr;
    }

    public List<InfoBean> getInfo() {
        return info;
    }

    public List<ListBean> getList() {
        return list;
    }

    public LineChartBean getLineChart() {
        return lineChart;
    }

    /**
     * Targets and results of the period: classes planned and given, sales planned and made.
     */
    public static class ArrayBean {
        /**
         * Planned and done come in pairs: work_class with finish_class, and work_sale_num with
         * finish_sale_num. To show a rate, parse both strings and divide: "12" over "20" gives
         * 0.6. Guard against a "0" or empty planned value first.
         */
        private String work_class;
        private String finish_class;
        private String work_sale_num;
        private String sale;
        private String classs;
        private String finish_sale_num;

        public String getWork_class() {
            return work_class;
        }

        public String getFinish_class() {
            return finish_class;
        }

        public String getWork_sale_num() {
            return work_sale_num;
        }

        public String getSale() {
            return sale;
        }

        public String getClasss() {
            return classs;
        }

        public String getFinish_sale_num() {
            return finish_sale_num;
        }
    }

    /**
     * A filter choice: group_id and type are sent with the next request.
     */
    public static class ArrBean {
        /**
         * check is local selection state. setCheck touches only this instance, so clearing the
         * other choices when one is picked is up to the caller.
         */
        private String name;
        private String type;
        /**
         * Both are strings. Send them back unchanged rather than parsing them.
         */
        private String group_id;
        private boolean check;

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }

        public String getGroup_id() {
            return group_id;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }

    /**
     * A member's sales and classes by kind.
     */
    public static class InfoBean {
        private String user_name;
        private String sale_num;
        private String custom_num;
        private String characteristic_num;
        private String routine_num;
        private String give_num;
        /**
         * Delivered, not computed here. It need not equal the sum of the kind counts, and the
         * other setters do not update it.
         */
        private String total_num;

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getSale_num() {
            return sale_num;
        }

        public void setSale_num(String sale_num) {
            this.sale_num = sale_num;
        }

        public String getCustom_num() {
            return custom_num;
        }

        public void setCustom_num(String custom_num) {
            this.custom_num = custom_num;
        }

        public String getCharacteristic_num() {
            return characteristic_num;
        }

        public void setCharacteristic_num(String characteristic_num) {
            this.characteristic_num = characteristic_num;
        }

        public String getRoutine_num() {
            return routine_num;
        }

        public void setRoutine_num(String routine_num) {
            this.routine_num = routine_num;
        }

        public String getGive_num() {
            return give_num;
        }

        public void setGive_num(String give_num) {
            this.give_num = give_num;
        }

        public String getTotal_num() {
            return total_num;
        }

        public void setTotal_num(String total_num) {
            this.total_num = total_num;
        }
    }

    /**
     * A coach's targets and results.
     */
    public static class ListBean {
        private String user_name;
        private String total_sale;
        /**
         * finishSaleNum is set against total_sale, and finishClass against total_attend_class. For
         * example, "30" against "50" is 60% of target, after parsing both strings.
         */
        private String finishSaleNum;
        private String total_attend_class;
        private String finishClass;
        private String class_num;
        /**
         * A string. Parse it only after checking that it is numeric.
         */
        private String avg;
        /**
         * referral through target are counts as strings, shown as received. Nothing here links
         * them to each other.
         */
        private String referral;
        private String news;
        private String open;
        private String finish;
        private String loss;
        private String target;

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getTotal_sale() {
            return total_sale;
        }

        public void setTotal_sale(String total_sale) {
            this.total_sale = total_sale;
        }

        public String getFinishSaleNum() {
            return finishSaleNum;
        }

        public void setFinishSaleNum(String finishSaleNum) {
            this.finishSaleNum = finishSaleNum;
        }

        public String getTotal_attend_class() {
            return total_attend_class;
        }

        public void setTotal_attend_class(String total_attend_class) {
            this.total_attend_class = total_attend_class;
        }

        public String getFinishClass() {
            return finishClass;
        }

        public void setFinishClass(String finishClass) {
            this.finishClass = finishClass;
        }

        public String getClass_num() {
            return class_num;
        }

        public void setClass_num(String class_num) {
            this.class_num = class_num;
        }

        public String getAvg() {
            return avg;
        }

        public void setAvg(String avg) {
            this.avg = avg;
        }

        public String getReferral() {
            return referral;
        }

        public void setReferral(String referral) {
            this.referral = referral;
        }

        public String getNews() {
            return news;
        }

        public void setNews(String news) {
            this.news = news;
        }

        public String getOpen() {
            return open;
        }

        public void setOpen(String open) {
            this.open = open;
        }

        public String getFinish() {
            return finish;
        }

        public void setFinish(String finish) {
            this.finish = finish;
        }

        public String getLoss() {
            return loss;
        }

        public void setLoss(String loss) {
            this.loss = loss;
        }

        public String getTarget() {
            return target;
        }

        public void setTarget(String target) {
            this.target = target;
        }
    }

    /**
     * The trend chart: average and count series, each a list of points in time.
     */
    public static class LineChartBean {
        /**
         * Both series use AvgListBean, so count points also carry their value in totalPrice and
         * their label in createTime.
         */
        private List<AvgListBean> avgList;
        private List<AvgListBean> countList;

        public List<AvgListBean> getAvgList() {
            return avgList;
        }

        public List<AvgListBean> getCountList() {
            return countList;
        }

        public static class AvgListBean {
            /**
             * The point's label text. Points keep the order received, and nothing here sorts them.
             */
            private String createTime;
            /**
             * A float, unlike the string values elsewhere, so it can feed a chart directly. The
             * two lists are not guaranteed to match in length or times.
             */
            private float totalPrice;

            public String getCreateTime() {
                return createTime;
            }

            public float getTotalPrice() {
                return totalPrice;
            }
        }
    }
}
