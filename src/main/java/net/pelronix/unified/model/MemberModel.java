/*
 * Holds one fixed name, set on construction and only read afterwards.
 */
package net.pelronix.unified.model;

/**
 * 一行只有名称的说明或选项
 */
public class MemberModel {
    private String name;

    public MemberModel(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
