/*
 * Lists ChronicdiseaseBean names as toggle buttons for multiple choice. Each row reads its checked
 * flag from MultiChoiceAdapter's position map and swaps background and text colour to match.
 */
package net.pelronix.unified.adapter.choice;

import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import net.pelronix.unified.R;
import net.pelronix.unified.adapter.base.MultiChoiceAdapter;
import net.qiujuer.italker.factory.model.work.ChronicdiseaseBean;

public class MxbChoiceAdapter extends MultiChoiceAdapter<ChronicdiseaseBean, BaseViewHolder> {

    public MxbChoiceAdapter(List<ChronicdiseaseBean> mDatas) {
        super(R.layout.item_mxb_choice, mDatas);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChronicdiseaseBean item) {
        final int position = helper.getAdapterPosition();
        final TextView view = helper.getView(R.id.txt_name);
        view.setText(item.getName());
        // Positions missing from the map count as unselected. Selected rows get the theme
        // background with white text, and the others a white background with font_color text.
        boolean selected = isSelected.containsKey(position) && isSelected.get(position);
        view.setBackgroundResource(selected ? R.drawable.sel_btn_bg_theme_8 : R.drawable.sel_btn_bg_white_8);
        view.setTextColor(getContext().getResources().getColor(selected ? R.color.white : R.color.font_color));
    }
}
