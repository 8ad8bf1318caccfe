package com.tencent.tencentmap.mapsdk.maps;

import android.graphics.Point;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

/**
 * Stand-in for the Tencent map SDK, written from the app's calls: turns a position into a point
 * of the map view, with the camera target at the view's centre and a fixed street-level scale.
 */
public class Projection {
    static final double PIXELS_PER_DEGREE = 256 * Math.pow(2, 16) / 360;

    private final MapView view;

    Projection(MapView view) {
        this.view = view;
    }

    public Point toScreenLocation(LatLng latLng) {
        LatLng target = view.getMap().target;
        return new Point(
                (int) Math.round(view.getWidth() / 2.0 + (latLng.longitude - target.longitude) * PIXELS_PER_DEGREE),
                (int) Math.round(view.getHeight() / 2.0 - (latLng.latitude - target.latitude) * PIXELS_PER_DEGREE));
    }
}
