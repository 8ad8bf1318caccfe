package net.pelronix.unified.treerecyclerview.item;

import android.content.Context;
import android.graphics.Rect;

import androidx.recyclerview.widget.RecyclerView;

import net.pelronix.unified.treerecyclerview.base.ViewHolder;

/**
 * One row of a tree list, showing data in the layout getLayoutId names.
 */
public abstract class TreeItem<D> {
    protected D data;
    private Context context;

    public void setData(D data) {
        this.data = data;
    }

    /**
     * The context of the list the item was last shown in.
     */
    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public abstract int getLayoutId();

    public abstract void onBindViewHolder(ViewHolder holder);

    /**
     * The columns the row takes in a grid of maxSpan columns; by default the whole row.
     */
    public int getSpanSize(int maxSpan) {
        return maxSpan;
    }

    public void onClick(ViewHolder viewHolder) {
    }

    public void getItemOffsets(Rect outRect, RecyclerView.LayoutParams layoutParams, int childAdapterPosition) {
    }
}
