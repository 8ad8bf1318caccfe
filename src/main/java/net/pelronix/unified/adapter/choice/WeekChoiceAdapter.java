/*
 * Shows a list of Integer values with at most one highlighted. convert compares each row's
 * position with SingleChoiceAdapter's selected position. The matching row is drawn in white text
 * on an oval background, and the rest in c_3 text on a transparent one.
 */
package net.pelronix.unified.adapter.choice;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import net.pelronix.unified.R;
import net.pelronix.unified.adapter.base.SingleChoiceAdapter;

public class WeekChoiceAdapter extends SingleChoiceAdapter<Integer, BaseViewHolder> {

    public WeekChoiceAdapter(List<Integer> dataList) {
        super(R.layout.item_week_choice, dataList);
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        final int position = helper.getAdapterPosition();
        TextView nameView = helper.getView(R.id.nameView);
        // Prefixing an empty string turns the Integer into text; passing it straight to setText
        // would unbox it and treat it as a string resource id.
        nameView.setText("" + item);
        // Selection is matched by position, so the initial -1 highlights no row.
        if (getSelected() == position) {
            nameView.setTextColor(ContextCompat.getColor(nameView.getContext(), R.color.white));
            nameView.setBackgroundResource(R.drawable.oval_24);
        } else {
            nameView.setTextColor(ContextCompat.getColor(nameView.getContext(), R.color.c_3));
            nameView.setBackgroundResource(R.color.trans);
        }
    }
}
