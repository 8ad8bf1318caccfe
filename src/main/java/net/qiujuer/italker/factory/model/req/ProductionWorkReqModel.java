/*
 * A plain Serializable holder for a chain of selections. It keeps id and name strings for the
 * first, two and three levels, a name only for level four, and id and name pairs for open and tag.
 * Every value is a nullable String, set and read through its matching accessors, with nothing
 * checked or derived.
 */
package net.qiujuer.italker.factory.model.req;

import java.io.Serializable;

public class ProductionWorkReqModel implements Serializable {


    private String first_id;
    private String first_name;
    private String two_id;
    private String two_name;
    private String three_id;
    private String three_name;
    /**
     * Level four keeps only a name. Unlike the other levels it has no id field, so no id travels
     * with it.
     */
    private String four_name;
    private String open_id;
    private String open_name;
    private String tag_id;


    private String tag_name;

    public String getTag_name() {
        return tag_name;
    }

    public void setTag_name(String tag_name) {
        this.tag_name = tag_name;
    }

    public String getFirst_id() {
        return first_id;
    }

    public void setFirst_id(String first_id) {
        this.first_id = first_id;
    }

    public String getFirst_name() {
        return first_name;
    }

    public void setFirst_name(String first_name) {
        this.first_name = first_name;
    }

    public String getTwo_id() {
        return two_id;
    }

    public void setTwo_id(String two_id) {
        this.two_id = two_id;
    }

    public String getTwo_name() {
        return two_name;
    }

    public void setTwo_name(String two_name) {
        this.two_name = two_name;
    }

    public String getThree_id() {
        return three_id;
    }

    public void setThree_id(String three_id) {
        this.three_id = three_id;
    }

    public String getThree_name() {
        return three_name;
    }

    public void setThree_name(String three_name) {
        this.three_name = three_name;
    }

    public String getFour_name() {
        return four_name;
    }

    public void setFour_name(String four_name) {
        this.four_name = four_name;
    }

    public String getOpen_id() {
        return open_id;
    }

    public void setOpen_id(String open_id) {
        this.open_id = open_id;
    }

    public String getOpen_name() {
        return open_name;
    }

    public void setOpen_name(String open_name) {
        this.open_name = open_name;
    }

    public String getTag_id() {
        return tag_id;
    }

    public void setTag_id(String tag_id) {
        this.tag_id = tag_id;
    }
}
