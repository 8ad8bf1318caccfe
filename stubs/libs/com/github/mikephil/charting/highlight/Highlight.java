package com.github.mikephil.charting.highlight;

/**
 * Stand-in for MPAndroidChart (v3.1.0 API), written from the app's calls: the selected value and
 * the index of the line it belongs to, handed to the marker and the listener.
 */
public class Highlight {
    private final float x;
    private final float y;
    private final int dataSetIndex;

    public Highlight(float x, float y, int dataSetIndex) {
        this.x = x;
        this.y = y;
        this.dataSetIndex = dataSetIndex;
    }
}
