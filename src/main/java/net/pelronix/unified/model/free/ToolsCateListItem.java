/*
 * Top-level group of the tools tree. It is built from a ListBean and shows the bean's name. Its
 * children are created from the bean's sub list with this item as their parent, and each child
 * starts collapsed. A bottom offset of 1 pixel separates it from the next row.
 */
package net.pelronix.unified.model.free;

import android.graphics.Rect;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.pelronix.unified.R;
import net.pelronix.unified.treerecyclerview.base.ViewHolder;
import net.pelronix.unified.treerecyclerview.factory.ItemHelperFactory;
import net.pelronix.unified.treerecyclerview.item.TreeItem;
import net.pelronix.unified.treerecyclerview.item.TreeItemGroup;
import net.qiujuer.italker.utils.CheckUtil;

public class ToolsCateListItem extends TreeItemGroup<ToolsCateModel.ListBean> {


    @Override
    public int getLayoutId() {
        return R.layout.item_work_tools_list_parent;
    }

    @Override
    protected List<TreeItem> initChild(ToolsCateModel.ListBean data) {
        // When sub has entries, the factory creates items with this group as parent. Each item is
        // then cast to TreeItemGroup and collapsed, so the second level is hidden until opened.
        // The cast requires every created item to be a group.
        if(CheckUtil.isListNotEmpty(data.getSub())){
            List<TreeItem> items= ItemHelperFactory.createItems(data.getSub(),ToolsCateListItem.this);
            for (int i = 0; i < items.size(); i++) {
                ((TreeItemGroup) items.get(i)).setExpand(false);
            }
            return items;
        }else{
            // A missing or empty sub still goes through the factory with an empty list, so no null
            // is returned directly.
            return ItemHelperFactory.createItems(new ArrayList(),this);
        }

    }



    @Override
    public void onBindViewHolder(ViewHolder holder) {
        holder.setText(R.id.txt_name,data.getName());
    }

    @Override
    public void getItemOffsets(Rect outRect, RecyclerView.LayoutParams layoutParams, int childAdapterPosition) {
        super.getItemOffsets(outRect, layoutParams, childAdapterPosition);
        // Setting bottom after the super call replaces whatever the base set, which leaves a
        // 1-pixel gap.
        outRect.bottom=1;
    }
}
