package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart (v3.1.0 API), written from the app's calls: the chart's description
 * label, which this LineChart has no text for; only whether it is enabled is kept.
 */
public class Description {
    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
