package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart (v3.1.0 API), written from the app's calls: a y axis, its labels
 * drawn outside the chart; without a set maximum the top gets spaceTop percent of the range.
 */
public class YAxis extends AxisBase {
    public enum YAxisLabelPosition {
        OUTSIDE_CHART
    }

    private YAxisLabelPosition position = YAxisLabelPosition.OUTSIDE_CHART;
    private float spaceTop = 10f;

    public void setPosition(YAxisLabelPosition position) {
        this.position = position;
    }

    public void setSpaceTop(float percent) {
        this.spaceTop = percent;
    }

    public float getSpaceTop() {
        return spaceTop;
    }
}
