package net.qiujuer.italker.factory.model.work;

/**
 * Reply of index/addTool: the id of the tool just made.
 */
public class ProductionToolsModel {

    private int toolId;

    public int getToolId() {
        return toolId;
    }
}
