/*
 * Base for adapters that let several rows be checked at once. A map from row position to checked
 * flag sits beside the data, and init rebuilds it with every position unchecked. Subclasses read
 * the map in convert to draw each row. Callers toggle entries through getIsSelected, and
 * getSelectedList turns the checked positions back into items in position order.
 */
package net.pelronix.unified.adapter.base;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class MultiChoiceAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {
    /**
     * The map is keyed by position, not by item, so after the data changes size or order, init has
     * to run again or the flags land on the wrong rows.
     */
    protected HashMap<Integer, Boolean> isSelected = new HashMap<>();

    public MultiChoiceAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
        init();
    }

    /**
     * A null data list leaves the map empty.
     */
    public void init() {
        List<T> data = getData();
        int size = data == null ? 0 : data.size();
        isSelected.clear();
        for (int i = 0; i < size; i++) {
            isSelected.put(i, false);
        }
    }

    public HashMap<Integer, Boolean> getIsSelected() {
        return isSelected;
    }

    public List<T> getSelectedList() {
        List<T> result = new ArrayList<>();
        if (getData() == null)
            return result;

        List<Map.Entry<Integer, Boolean>> sortList = new ArrayList<>(isSelected.entrySet());
        // sort the selection entries by ascending position
        Collections.sort(sortList, new Comparator<Map.Entry<Integer, Boolean>>() {
            public int compare(Map.Entry<Integer, Boolean> o1, Map.Entry<Integer, Boolean> o2) {
                if (o2.getKey() != null && o1.getKey() != null) {
                    if (o1.getKey().compareTo(o2.getKey()) > 0) {
                        return 1;
                    }
                }
                return -1;
            }
        });

        // The walk keeps checked positions only, e.g. flags {0:false, 1:true, 2:true} yield the
        // items at positions 1 and 2; a key past the data's end would make getItem fail.
        for (Map.Entry<Integer, Boolean> e : sortList) {
            int position = e.getKey();
            boolean isCheck = e.getValue();
            if (isCheck)
                result.add(getItem(position));
        }
        return result;
    }
}
