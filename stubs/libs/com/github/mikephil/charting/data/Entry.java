package com.github.mikephil.charting.data;

/**
 * Stand-in for MPAndroidChart (v3.1.0 API), written from the app's calls: one point of a line.
 */
public class Entry {
    private final float x;
    private final float y;

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
