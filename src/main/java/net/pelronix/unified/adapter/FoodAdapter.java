/*
 * Fills item_food_it rows from FoodItem data. Each row gets the food image, loaded through Glide
 * into a PortraitView, plus its name and an energy-per-weight line.
 */
package net.pelronix.unified.adapter;

import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import net.pelronix.unified.R;
import net.qiujuer.italker.common.Constant;
import net.qiujuer.italker.common.widget.PortraitView;
import net.qiujuer.italker.factory.model.entity.FoodItem;

public class FoodAdapter extends BaseQuickAdapter<FoodItem, BaseViewHolder> {
    public FoodAdapter(List<FoodItem> data) {
        super(R.layout.item_food_it, data);
        // Registers switchView as a child-click target, so taps on it reach the adapter's
        // child-click listener instead of counting as a row click.
        addChildClickViewIds(R.id.switchView);
    }

    @Override
    protected void convert(BaseViewHolder helper, FoodItem item) {
        final int position = helper.getAdapterPosition();
        PortraitView portraitView = helper.getView(R.id.im_portrait);

        portraitView.setup(Glide.with(getContext()),
                Constant.imgUrl(item.getImage()));

        TextView descView = helper.getView(R.id.descView);

        helper.setText(R.id.nameView, item.getFood_name());
        // The line is built by concatenation, e.g. energy "52" and weight 100 give
        // "52(kcal)/100g"; a null energy string prints as "null".
        descView.setText(item.getEnergy() + "(kcal)/" + item.getWeight() + "g");
    }
}
