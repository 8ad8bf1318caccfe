package net.qiujuer.italker.factory.model.req;

/**
 * Holds the food row of the nutrition assessment; the form itself is sent as fields.
 */
public class NutritionalAssessmentReqModel {

    /**
     * A food of food search (SelectFoodModel), or a row of the form with the weight typed (number).
     */
    public static class FoodBean {
        private String id;
        private String cnName;
        private String number;
        private boolean check;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCnName() {
            return cnName;
        }

        public void setCnName(String cnName) {
            this.cnName = cnName;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
