/*
 * Leaf item of the tools tree for a ChildSubBean. It shows the name and takes half the grid span.
 * A click opens a screen chosen by the item's parent id.
 */
package net.pelronix.unified.model.free;

import net.pelronix.unified.R;
import net.pelronix.unified.activity.work.PhysicalTestActivity;
import net.pelronix.unified.activity.work.TestEvaluationActivity;
import net.pelronix.unified.treerecyclerview.base.ViewHolder;
import net.pelronix.unified.treerecyclerview.item.TreeItem;
import net.qiujuer.italker.utils.LogUtil;

public class ToolsChildItem extends TreeItem<ToolsCateModel.ListBean.ChildSubBean> {


    @Override
    public int getLayoutId() {
        return R.layout.item_work_tools_list_child;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder) {
        holder.setText(R.id.txt_name,data.getName());
    }

    @Override
    public int getSpanSize(int maxSpan) {
        // Integer division halves the span. For example, a maxSpan of 4 gives 2, so two items
        // share a row, and a maxSpan of 3 gives 1.
        return maxSpan/2;
    }

    @Override
    public void onClick(ViewHolder viewHolder) {
        super.onClick(viewHolder);

            LogUtil.getInstance().e("getPids"+data.getPid());
            // A pid of 10 opens TestEvaluationActivity with the item id as a string. Pids 15, 19,
            // 2477 and 2478 open PhysicalTestActivity with the id and the name. Any other pid does
            // nothing beyond the super call.
            if(data.getPid()==10){
                TestEvaluationActivity.show(getContext(), String.valueOf(data.getId()));
            }else if(data.getPid()==15 || data.getPid()==19 || data.getPid()==2477 || data.getPid()==2478){
                PhysicalTestActivity.show(getContext(), String.valueOf(data.getId()),data.getName());
            }
        }


}
