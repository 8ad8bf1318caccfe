/*
 * Turns a list of data objects into tree items: each object's exact class is looked up in a fixed
 * map, and the mapped item class is built through its no-argument constructor and given the data.
 */
package net.pelronix.unified.treerecyclerview.factory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.pelronix.unified.model.free.ToolsCateListItem;
import net.pelronix.unified.model.free.ToolsCateModel;
import net.pelronix.unified.model.free.ToolsChildItem;
import net.pelronix.unified.model.free.ToolsSubItem;
import net.pelronix.unified.treerecyclerview.item.TreeItem;
import net.pelronix.unified.treerecyclerview.item.TreeItemGroup;

/**
 * Makes tree items from data: each data class has its item class.
 */
public class ItemHelperFactory {
    /**
     * Keyed by exact runtime class, so a subclass of a mapped data class has no entry of its own.
     */
    private static final Map<Class<?>, Class<? extends TreeItem>> ITEM_CLASSES = new HashMap<>();

    static {
        ITEM_CLASSES.put(ToolsCateModel.ListBean.class, ToolsCateListItem.class);
        ITEM_CLASSES.put(ToolsCateModel.ListBean.SubBean.class, ToolsSubItem.class);
        ITEM_CLASSES.put(ToolsCateModel.ListBean.ChildSubBean.class, ToolsChildItem.class);
    }

    public static List<TreeItem> createItems(List list) {
        return createItems(list, null);
    }

    /**
     * @param parent the group the items are the children of (null for top-level items)
     */
    @SuppressWarnings("unchecked")
    public static List<TreeItem> createItems(List list, TreeItemGroup parent) {
        List<TreeItem> items = new ArrayList<>();
        if (list == null) {
            return items;
        }
        for (Object data : list) {
            try {
                // setData runs after construction; for a group item it also builds the children
                // from the data, so one call makes a whole subtree.
                TreeItem item = ITEM_CLASSES.get(data.getClass()).getDeclaredConstructor().newInstance();
                item.setData(data);
                items.add(item);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        return items;
    }
}
