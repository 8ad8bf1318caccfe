package net.pelronix.unified.treerecyclerview.adpater;

/**
 * How a TreeRecyclerAdapter lists its items.
 */
public enum TreeRecyclerType {
    /**
     * Every top-level item, and under each expanded group its children; clicking a group
     * expands or collapses it.
     */
    SHOW_EXPAND
}
