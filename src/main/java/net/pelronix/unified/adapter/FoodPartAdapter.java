/*
 * Fills item_food_part rows as expandable nutrition cards, with a header showing name, weight and
 * energy. The item's own expand flag sets the arrow direction and whether the detail panel is
 * shown. Because convert only reads that flag, whatever handles arrowView clicks has to change it
 * and rebind the row before the card opens or closes.
 */
package net.pelronix.unified.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import net.pelronix.unified.R;
import net.qiujuer.italker.factory.model.entity.FoodItem;

public class FoodPartAdapter extends BaseQuickAdapter<FoodItem, BaseViewHolder> {
    public FoodPartAdapter(List<FoodItem> data) {
        super(R.layout.item_food_part, data);
        // Only the arrow is a child-click target; taps elsewhere on the row are not routed as
        // child clicks.
        addChildClickViewIds(R.id.arrowView);
    }

    @Override
    protected void convert(BaseViewHolder helper, FoodItem item) {
        helper.setText(R.id.nameView, item.getFood_name());
        helper.setText(R.id.weightView, item.getWeight() + "g");
        TextView energyView = helper.getView(R.id.energyView);
        String energy = item.getEnergy();
        // TextUtils.isEmpty covers both null and "", so a missing energy shows as "0卡" rather than
        // "null卡" or "卡".
        energyView.setText((TextUtils.isEmpty(energy) ? "0" : energy) + "卡");
        ImageView arrowView = helper.getView(R.id.arrowView);
        View llBottomView = helper.getView(R.id.llBottomView);
        if (item.isExpand()){
            arrowView.setImageResource(R.mipmap.img_arrow_top);
            llBottomView.setVisibility(View.VISIBLE);
        }else{
            arrowView.setImageResource(R.mipmap.img_arrow_bottom);
            llBottomView.setVisibility(View.GONE);
        }

        // Unlike the header, these detail lines print the raw values, so a null energy shows
        // "null" here while the header shows 0.
        helper.setText(R.id.energyTxtView, "热量(大卡)：" + item.getEnergy());
        helper.setText(R.id.fiberTxtView, "纤维素(克)：" + item.getFiber());
        helper.setText(R.id.fatView, "脂肪(克)：" + item.getFat());
        helper.setText(R.id.carbohydrateView, "碳水化合物(克)：" + item.getCarbohydrate());
        helper.setText(R.id.proteinView, "蛋白质(克)：" + item.getProtein());
        helper.setText(R.id.cholesterinView, "胆固醇(毫克)：" + item.getCholesterin());
        helper.setText(R.id.giView, "GI值：" + item.getGi());
        helper.setText(R.id.purineView, "G嘌呤值(毫克)：" + item.getPurine());
    }
}
