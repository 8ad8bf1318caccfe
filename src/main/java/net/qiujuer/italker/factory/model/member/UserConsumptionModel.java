/*
 * Gson model for a reply holding two series of dated totals (avg_list, count_list) and three price
 * strings.
 */
package net.qiujuer.italker.factory.model.member;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class UserConsumptionModel implements Serializable {

    /**
     * avg_list arrives under its snake_case key and is exposed as avgList.
     */
    @SerializedName("avg_list")
    private List<AvgListBean> avgList;

    /**
     * The three prices stay Strings exactly as sent; nothing here parses or formats them.
     */
    @SerializedName("custom_price")
    private String customPrice;

    @SerializedName("routine_price")
    private String routinePrice;

    @SerializedName("characteristic_price")
    private String characteristicPrice;

    /**
     * count_list reuses AvgListBean, so both series carry create_time and total_price.
     */
    @SerializedName("count_list")
    private List<AvgListBean> countList;

    public String getroutinePrice() {
        return routinePrice;
    }

    public void setroutinePrice(String routinePrice) {
        this.routinePrice = routinePrice;
    }

    public String getcharacteristicPrice() {
        return characteristicPrice;
    }

    public void setcharacteristicPrice(String characteristicPrice) {
        this.characteristicPrice = characteristicPrice;
    }

    public String getcustomPrice() {
        return customPrice;
    }

    public void setcustomPrice(String customPrice) {
        this.customPrice = customPrice;
    }

    public List<AvgListBean> getAvgList() {
        return avgList;
    }

    public void setAvgList(List<AvgListBean> avgList) {
        this.avgList = avgList;
    }

    public List<AvgListBean> getCountList() {
        return countList;
    }

    public void setCountList(List<AvgListBean> countList) {
        this.countList = countList;
    }


    /**
     * Holds one dated point; Gson maps create_time and total_price onto it.
     */
    public static class AvgListBean implements Serializable {

        @SerializedName("create_time")
        private String createTime;
        /**
         * Parsed into a float, so a missing total_price reads as 0.0 and large amounts lose
         * precision past about seven significant digits; for example, 12345678.9 is held as
         * 12345679.0.
         */
        @SerializedName("total_price")
        private float totalPrice;

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public float getTotalPrice() {
            return totalPrice;
        }

        public void setTotalPrice(float totalPrice) {
            this.totalPrice = totalPrice;
        }
    }
}
