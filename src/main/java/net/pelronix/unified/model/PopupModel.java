/*
 * Holds one filter option: its name and the type value it submits are fixed when it is built, and
 * only the checked flag changes later, through setCheck.
 */
package net.pelronix.unified.model;

/**
 * 弹窗里的一个筛选项：显示名称、提交的取值和是否选中
 */
public class PopupModel {
    private String name;
    private String type;
    private boolean check;

    public PopupModel(String name, String type, boolean check) {
        this.name = name;
        this.type = type;
        this.check = check;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
