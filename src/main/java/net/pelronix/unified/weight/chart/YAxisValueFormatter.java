package net.pelronix.unified.weight.chart;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.text.DecimalFormat;

/**
 * Y axis labels: the value with at most two decimals (12.0 shows as 12).
 */
public class YAxisValueFormatter extends ValueFormatter {
    private final DecimalFormat mFormat = new DecimalFormat("0.##");

    @Override
    public String getFormattedValue(float value) {
        return mFormat.format(value);
    }
}
