package com.github.mikephil.charting.utils;

/**
 * Stand-in for MPAndroidChart (v3.1.0 API), written from the app's calls: a marker's drawing
 * offset.
 */
public class MPPointF {
    public float x;
    public float y;

    public MPPointF(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
