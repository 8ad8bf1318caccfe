package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart (v3.1.0 API), written from the app's calls: the x axis, its labels
 * drawn below the chart, turned by the rotation angle.
 */
public class XAxis extends AxisBase {
    public enum XAxisPosition {
        BOTTOM
    }

    private XAxisPosition position = XAxisPosition.BOTTOM;
    private float labelRotationAngle;

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }

    public void setLabelRotationAngle(float angle) {
        this.labelRotationAngle = angle;
    }

    public float getLabelRotationAngle() {
        return labelRotationAngle;
    }
}
