package net.qiujuer.italker.factory.model.work;

/**
 * One chronic disease of food/getchronicdisease, shown as a toggle in the MNA form.
 */
public class ChronicdiseaseBean {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
