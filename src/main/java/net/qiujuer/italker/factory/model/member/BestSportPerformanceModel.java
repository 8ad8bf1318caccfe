/*
 * Holds one best performance record as text: the action text, the tool used, the figures
 * individual, group, kg, second and palm, a remark, a feel with its id, and a list of picture
 * strings.
 */
package net.qiujuer.italker.factory.model.member;

import java.util.List;

/**
 * A member's best recorded performance of an action.
 */
public class BestSportPerformanceModel {
    private String text;
    private String tool_name;
    private String individual;
    private String group;
    /**
     * kg and second are text rather than numbers, so they need parsing before use and may be null.
     */
    private String kg;
    private String second;
    private String palm;
    private String remark;
    private String feel;
    private String feel_id;
    /**
     * Null when the reply has no pics key, so check it before iterating.
     */
    private List<String> pics;

    public String getText() {
        return text;
    }

    public String getTool_name() {
        return tool_name;
    }

    public String getIndividual() {
        return individual;
    }

    public String getGroup() {
        return group;
    }

    public String getKg() {
        return kg;
    }

    public String getSecond() {
        return second;
    }

    public String getPalm() {
        return palm;
    }

    public String getRemark() {
        return remark;
    }

    public String getFeel() {
        return feel;
    }

    public String getFeel_id() {
        return feel_id;
    }

    public List<String> getPics() {
        return pics;
    }

}
