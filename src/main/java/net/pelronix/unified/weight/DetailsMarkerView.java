package net.pelronix.unified.weight;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import net.pelronix.unified.R;

/**
 * Marker over a selected chart point: the point's x label, as the x axis shows it, and its value
 * formatted by the given formatter. Drawn centred above the point.
 */
public class DetailsMarkerView extends MarkerView {
    private final ValueFormatter mValueFormatter;
    private final XAxis mXAxis;
    private final TextView mTitle;
    private final TextView mValue;

    public DetailsMarkerView(Context context, ValueFormatter valueFormatter, XAxis xAxis) {
        super(context, R.layout.layout_details_marker);
        mValueFormatter = valueFormatter;
        mXAxis = xAxis;
        mTitle = findViewById(R.id.txt_title);
        mValue = findViewById(R.id.txt_value);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        mTitle.setText(mXAxis.getValueFormatter().getFormattedValue(e.getX()));
        mValue.setText(mValueFormatter.getFormattedValue(e.getY()));
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        return new MPPointF(-(getWidth() / 2f), -getHeight());
    }
}
