package net.qiujuer.italker.factory.model.req;

/**
 * One option of a single-choice list (education, exercise feel). type is the id sent for the
 * option, left null by the two-argument constructor.
 */
public class EducationModel {

    private String name;
    private boolean check;
    private String type;

    public EducationModel(String name, boolean check) {
        this.name = name;
        this.check = check;
    }

    public EducationModel(String name, boolean check, String type) {
        this.name = name;
        this.check = check;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public String getType() {
        return type;
    }
}
