package com.tencent.tencentmap.mapsdk.maps.model;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;

import com.tencent.tencentmap.mapsdk.maps.Projection;

/**
 * Stand-in for the Tencent map SDK, written from the app's calls: a marker on the map, drawn as a
 * dot at its position, or at a fixed screen point while that is enabled.
 */
public class Marker {
    private final MarkerOptions options;
    private int fixingX;
    private int fixingY;
    private boolean fixingPointEnable;

    public Marker(MarkerOptions options) {
        this.options = options;
    }

    public void setFixingPoint(int x, int y) {
        fixingX = x;
        fixingY = y;
    }

    public void setFixingPointEnable(boolean enable) {
        fixingPointEnable = enable;
    }

    public void draw(Canvas canvas, Projection projection, Paint paint, float radius) {
        Point at = fixingPointEnable ? new Point(fixingX, fixingY) : projection.toScreenLocation(options.position);
        paint.setColor(options.icon.color);
        canvas.drawCircle(at.x, at.y, radius, paint);
    }
}
