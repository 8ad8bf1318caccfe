/*
 * Read-only view of saved answers: every field has a getter and none has a setter. Single choices
 * (cycle, moving target, exercise level) are one item each. Multiple choices (chronic diseases and
 * nofood) are lists. Gender, birthday, height and weight are plain strings with no unit or format
 * enforced.
 */
package net.qiujuer.italker.factory.model.work;

import java.util.List;

/**
 * A member's saved MNA answers (food/getDietplanuser), used to fill the form again.
 */
public class DietplanuserResp {

    private CycleItem cycle;
    private String gender;
    private String birthday;
    private String userheight;
    private String userweight;
    private List<ChronicdiseaseItem> chronicdisease;
    private MovingtargetItem movingtarget;
    private ExerciselevelItem exerciselevel;
    private List<Food> nofood;

    public CycleItem getCycle() {
        return cycle;
    }

    public String getGender() {
        return gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getUserheight() {
        return userheight;
    }

    public String getUserweight() {
        return userweight;
    }

    public List<ChronicdiseaseItem> getChronicdisease() {
        return chronicdisease;
    }

    public MovingtargetItem getMovingtarget() {
        return movingtarget;
    }

    public ExerciselevelItem getExerciselevel() {
        return exerciselevel;
    }

    public List<Food> getNofood() {
        return nofood;
    }

    /**
     * An id with its title; the five item kinds below share this shape.
     */
    public static class Item {
        /**
         * The subclasses add no members, so the five kinds differ only in type. Any of them can be
         * handled as Item to read id and title.
         */
        private String id;
        private String title;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }

    public static class CycleItem extends Item {
    }

    public static class ChronicdiseaseItem extends Item {
    }

    public static class MovingtargetItem extends Item {
    }

    public static class ExerciselevelItem extends Item {
    }

    public static class Food extends Item {
    }
}
