package com.tencent.tencentmap.mapsdk.maps.model;

import android.graphics.Color;

/**
 * Stand-in for the Tencent map SDK, written from the app's calls: where a marker goes and how it
 * looks.
 */
public class MarkerOptions {
    final LatLng position;
    BitmapDescriptor icon = new BitmapDescriptor(Color.RED);

    public MarkerOptions(LatLng position) {
        this.position = position;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }
}
