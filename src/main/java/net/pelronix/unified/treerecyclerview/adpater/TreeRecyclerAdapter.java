/*
 * Keeps the top-level items in mRoots and flattens them depth first into mShown, taking a group's
 * children only while it is expanded. Positions, view types, spans and offsets are all read from
 * mShown. replaceAllItem and each group tap rebuild mShown and redraw the whole list. Each item
 * supplies its own layout, binding, click, span and offsets.
 */
package net.pelronix.unified.treerecyclerview.adpater;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.pelronix.unified.treerecyclerview.base.ViewHolder;
import net.pelronix.unified.treerecyclerview.item.TreeItem;
import net.pelronix.unified.treerecyclerview.item.TreeItemGroup;

/**
 * Lists tree items as rows (see TreeRecyclerType.SHOW_EXPAND). In a grid each row takes the
 * columns its item's getSpanSize asks for, and items set their own offsets.
 */
public class TreeRecyclerAdapter extends RecyclerView.Adapter<ViewHolder> {
    private final Context mContext;
    /**
     * Only mShown is indexed by adapter position; mRoots is kept so the flat list can be rebuilt
     * after expansion changes.
     */
    private final List<TreeItem> mRoots = new ArrayList<>();
    private final List<TreeItem> mShown = new ArrayList<>();
    private final ItemManager mItemManager = new ItemManager();

    public TreeRecyclerAdapter(TreeRecyclerType type, Context context) {
        mContext = context;
    }

    public ItemManager getItemManager() {
        return mItemManager;
    }

    public class ItemManager {
        public void replaceAllItem(List<TreeItem> items) {
            mRoots.clear();
            mRoots.addAll(items);
            refresh();
        }
    }

    private void refresh() {
        mShown.clear();
        // Example: roots A (an expanded group with children B and C) and D give A, B, C, D; after
        // collapsing A they give A, D.
        addShown(mRoots);
        notifyDataSetChanged();
    }

    private void addShown(List<TreeItem> items) {
        for (TreeItem item : items) {
            mShown.add(item);
            if (item instanceof TreeItemGroup && ((TreeItemGroup) item).isExpand()) {
                addShown(((TreeItemGroup<?>) item).getChild());
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The layout id doubles as the view type, so onCreateViewHolder inflates straight from it,
        // and items sharing a layout share recycled holders.
        return mShown.get(position).getLayoutId();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(viewType, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        TreeItem item = mShown.get(position);
        // Set on every bind, before the item's own binding, so item code can use getContext inside
        // onBindViewHolder.
        item.setContext(mContext);
        item.onBindViewHolder(holder);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time because refresh may have moved the row since
                // binding; NO_POSITION means the row is being removed, so the tap is ignored.
                int pos = holder.getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) {
                    return;
                }
                TreeItem clicked = mShown.get(pos);
                // The item's own onClick runs before the toggle, so it still sees the old
                // expansion state.
                clicked.onClick(holder);
                if (clicked instanceof TreeItemGroup) {
                    TreeItemGroup group = (TreeItemGroup) clicked;
                    group.setExpand(!group.isExpand());
                    refresh();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mShown.size();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            final GridLayoutManager manager = (GridLayoutManager) recyclerView.getLayoutManager();
            manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return mShown.get(position).getSpanSize(manager.getSpanCount());
                }
            });
        }
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                                       @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                if (position != RecyclerView.NO_POSITION) {
                    mShown.get(position).getItemOffsets(outRect,
                            (RecyclerView.LayoutParams) view.getLayoutParams(), position);
                }
            }
        });
    }
}
