/*
 * Second-level group of the tools tree for a SubBean. It shows the name, builds its leaf children
 * from its own sub list, and draws a 1-pixel top offset. A click opens a screen chosen first by
 * the item's own id and then by its parent id.
 */
package net.pelronix.unified.model.free;

import android.graphics.Rect;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import net.pelronix.unified.R;
import net.pelronix.unified.activity.member.TestEvaluationReportActivity;
import net.pelronix.unified.activity.work.EditSportsPlanActivity;
import net.pelronix.unified.activity.work.ExercisePrescriptionActivity;
import net.pelronix.unified.activity.work.LoveLetterActivity;
import net.pelronix.unified.activity.work.PhysicalTestsActivity;
import net.pelronix.unified.activity.work.ProductionToolsActivity;
import net.pelronix.unified.activity.work.SelfEngagementActivity;
import net.pelronix.unified.activity.work.ToolsListActivity;
import net.pelronix.unified.activity.work.dev2.DietPlanNewActivity;
import net.pelronix.unified.treerecyclerview.base.ViewHolder;
import net.pelronix.unified.treerecyclerview.factory.ItemHelperFactory;
import net.pelronix.unified.treerecyclerview.item.TreeItem;
import net.pelronix.unified.treerecyclerview.item.TreeItemGroup;
import net.qiujuer.italker.utils.LogUtil;

public class ToolsSubItem extends TreeItemGroup<ToolsCateModel.ListBean.SubBean> {


    @Override
    public int getLayoutId() {
        return R.layout.item_work_tools_list_sub;
    }

    @Override
    public List<TreeItem> initChild(ToolsCateModel.ListBean.SubBean data) {

        // Unlike the top-level group, there is no emptiness check here, so whatever getSub returns
        // goes straight to the factory.
        return ItemHelperFactory.createItems(data.getSub(), ToolsSubItem.this);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder) {
        holder.setText(R.id.txt_name,data.getName());
    }

    @Override
    public void getItemOffsets(Rect outRect, RecyclerView.LayoutParams layoutParams, int childAdapterPosition) {
        super.getItemOffsets(outRect, layoutParams, childAdapterPosition);
        // Top is set after super, so the base value is replaced by 1 pixel.
        outRect.top=1;
    }

    @Override
    public void onClick(ViewHolder viewHolder) {
        // The checks run in order and stop at the first match. Because the id checks come first,
        // an item whose id matches never reaches the pid checks. Ids 24 and 1129 share one
        // destination, and so do 92 and 1275.
        super.onClick(viewHolder);
        LogUtil.getInstance().e("getPid"+data.getId());
        if(data.getId()==28){
            EditSportsPlanActivity.show(getContext(), String.valueOf(data.getId()));
        }else if(data.getId()==14){
            LogUtil.getInstance().e("dafafafaffaf");
            PhysicalTestsActivity.show(getContext(), String.valueOf(data.getId()),data.getName());
        } else if (data.getId() == 24) {
            TestEvaluationReportActivity.show(getContext(), String.valueOf(data.getId()));
        }else if (data.getId() == 1129) {
            TestEvaluationReportActivity.show(getContext(), String.valueOf(data.getId()));
        }else if (data.getId() == 27) {
            LoveLetterActivity.show(getContext(), String.valueOf(data.getId()));
        } else if (data.getId() == 25) {
            ExercisePrescriptionActivity.show(getContext(), String.valueOf(data.getId()));
        } else if (data.getId() == 26) {
            DietPlanNewActivity.show(getContext(), String.valueOf(data.getId()));
        }else if (data.getId() == 92) {
            SelfEngagementActivity.show(getContext(), String.valueOf(data.getId()));
        }else if (data.getId() == 1275) {
            SelfEngagementActivity.show(getContext(), String.valueOf(data.getId()));
        } else if (data.getPid() == 30000000) {
            ProductionToolsActivity.show(getContext(), String.valueOf(data.getId()));
        }else if (data.getPid() == 30000001) {
            // These two branches pass the fixed strings "2" and "3" rather than the item id. Any
            // item matching no branch does nothing after the super call.
            ToolsListActivity.show(getContext(), "2");
        }else if (data.getPid() == 30000002) {
            ToolsListActivity.show(getContext(), "3");
        }
    }
}
