package net.pelronix.unified.weight.chart;

import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * X axis labels for entries whose x is a list index: the index as a whole number.
 */
public class XAxisValueFormatter extends ValueFormatter {
    @Override
    public String getFormattedValue(float value) {
        return String.valueOf((int) value);
    }
}
