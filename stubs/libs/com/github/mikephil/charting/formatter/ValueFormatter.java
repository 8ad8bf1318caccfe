package com.github.mikephil.charting.formatter;

/**
 * Stand-in for MPAndroidChart (v3.1.0 API), written from the app's calls: turns an axis or entry
 * value into its label; by default the plain number.
 */
public abstract class ValueFormatter {
    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }
}
