/*
 * Holds one menu option whose name and id are fixed when it is built; only the checked flag can
 * change afterwards, through setCheck.
 */
package net.pelronix.unified.model;

/**
 * 工作库的一级菜单选项
 */
public class ProductionLibraryBean {
    private boolean check;
    private String name;
    private int id;

    public ProductionLibraryBean(boolean check, String name, int id) {
        this.check = check;
        this.name = name;
        this.id = id;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public String getName() {
        return name;
    }

    public int getId() {
        return id;
    }
}
