/*
 * Base for adapters with at most one selected row, kept as a position that subclasses compare
 * against in convert.
 */
package net.pelronix.unified.adapter.base;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public abstract class SingleChoiceAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {
    /**
     * -1 means nothing is selected, because no adapter position equals it.
     */
    private int selected = -1;

    public SingleChoiceAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    public int getSelected() {
        return selected;
    }

    public void setSelection(int position) {
        selected = position;
        notifyDataSetChanged();
    }

    /**
     * Stores the position without redrawing, so the rows change only at the next refresh.
     */
    public void setSelectionNoRefresh(int position) {
        selected = position;
    }
}
