/*
 * Holds two chart series of one row type: avgList and countList both use AvgListBean, a createTime
 * label with a float value, so in countList totalPrice carries the count.
 */
package net.qiujuer.italker.factory.model.mine;

import java.util.List;

/**
 * Wage trend: monthly averages and counts for the chart.
 */
public class MonthListModel {
    private List<AvgListBean> avgList;
    private List<AvgListBean> countList;

    public List<AvgListBean> getAvgList() {
        return avgList;
    }

    public List<AvgListBean> getCountList() {
        return countList;
    }

    public static class AvgListBean {
        private String createTime;
        /**
         * This is a float, so totals beyond about seven significant digits lose precision.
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
