package net.pelronix.unified.treerecyclerview.item;

import java.util.List;

/**
 * A tree item with children, made from its data by initChild. Groups start expanded.
 */
public abstract class TreeItemGroup<D> extends TreeItem<D> {
    private List<TreeItem> child;
    private boolean isExpand = true;

    @Override
    public void setData(D data) {
        super.setData(data);
        child = initChild(data);
    }

    protected abstract List<TreeItem> initChild(D data);

    public List<TreeItem> getChild() {
        return child;
    }

    public boolean isExpand() {
        return isExpand;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }
}
