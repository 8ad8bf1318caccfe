package net.qiujuer.italker.factory.model.req;

import java.util.List;

/**
 * Body of user/addUserConsumption: a member's class prices and the packages bought.
 */
public class RechargeConsumptionReqModel {

    private String user_id;
    private String routine_price;
    private String characteristic_price;
    private String custom_price;
    private List<DataBean> data;

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setRoutine_price(String routine_price) {
        this.routine_price = routine_price;
    }

    public void setCharacteristic_price(String characteristic_price) {
        this.characteristic_price = characteristic_price;
    }

    public void setCustom_price(String custom_price) {
        this.custom_price = custom_price;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One package. type 0 stored-value card (num is the amount), 1 regular, 2 special,
     * 3 custom classes (num is the class count); give_num is what is given on top.
     */
    public static class DataBean {
        private int type;
        private String num;
        private String give_num;
        private String discount_money;
        private String end_time;

        public void setType(int type) {
            this.type = type;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public void setGive_num(String give_num) {
            this.give_num = give_num;
        }

        public void setDiscount_money(String discount_money) {
            this.discount_money = discount_money;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }
    }
}
