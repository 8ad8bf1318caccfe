/*
 * Shows FoodItem rows with check marks, built on MultiChoiceAdapter's position map. convert loads
 * the image, name and per-100g energy, then picks the checked or unchecked icon from the map.
 * getFilterSelectedList returns the checked items that are still present in the adapter's data.
 */
package net.pelronix.unified.adapter.choice;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import net.pelronix.unified.R;
import net.pelronix.unified.adapter.base.MultiChoiceAdapter;
import net.qiujuer.italker.common.Constant;
import net.qiujuer.italker.common.widget.PortraitView;
import net.qiujuer.italker.factory.model.entity.FoodItem;

public class FoodMultiChoiceAdapter extends MultiChoiceAdapter<FoodItem, BaseViewHolder> {

    public FoodMultiChoiceAdapter(List<FoodItem> dataList) {
        super(R.layout.item_food_check, dataList);
    }

    @Override
    protected void convert(BaseViewHolder helper, FoodItem item) {
        final int position = helper.getAdapterPosition();
        PortraitView portraitView = helper.getView(R.id.im_portrait);

        portraitView.setup(Glide.with(getContext()),
                Constant.imgUrl(item.getImage()));

        ImageView view = helper.getView(R.id.checkView);
        TextView descView = helper.getView(R.id.descView);
        helper.setText(R.id.nameView, item.getFood_name());
        // The label always reads per 100g and does not use the item's weight.
        descView.setText(item.getEnergy() + "(kcal)/100g");

        // containsKey guards the unboxing, so a position missing from the map, as after rows are
        // added without init, draws unchecked instead of throwing.
        if (isSelected.containsKey(position) && isSelected.get(position)) {
            view.setImageResource(R.mipmap.img_check);
        } else {
            view.setImageResource(R.mipmap.img_uncheck);
        }
    }

    /**
     * Both empty cases return a new list, so callers never receive null.
     */
    public List<FoodItem> getFilterSelectedList() {
        List<FoodItem> selected = getSelectedList();
        if (selected == null || selected.isEmpty()) {
            return new ArrayList<FoodItem>();
        }
        List<FoodItem> exist = getData();
        if (exist == null || exist.isEmpty()) {
            return new ArrayList<FoodItem>();
        }
        List<FoodItem> list = new ArrayList<>();
        for (FoodItem item : selected) {
            // Membership uses FoodItem's equals, and the result keeps the ascending position order
            // of getSelectedList.
            if (exist.contains(item)) {
                list.add(item);
            }
        }
        return list;
    }
}
