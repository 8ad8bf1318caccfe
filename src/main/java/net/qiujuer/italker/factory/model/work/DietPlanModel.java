package net.qiujuer.italker.factory.model.work;

import java.util.List;

/**
 * A recorded diet plan (index/getDietPlanDetial): its date and the foods of each meal.
 */
public class DietPlanModel {

    private String date;
    private List<ListBean> breakfast;
    private List<ListBean> lunch;
    private List<ListBean> dinner;
    private List<ListBean> snack;

    public String getDate() {
        return date;
    }

    public List<ListBean> getBreakfast() {
        return breakfast;
    }

    public List<ListBean> getLunch() {
        return lunch;
    }

    public List<ListBean> getDinner() {
        return dinner;
    }

    public List<ListBean> getSnack() {
        return snack;
    }

    /**
     * One food of a meal. energy is a decimal number as text.
     */
    public static class ListBean {
        private String name;
        private String pic;
        private String energy;

        public String getName() {
            return name;
        }

        public String getPic() {
            return pic;
        }

        public String getEnergy() {
            return energy;
        }
    }
}
