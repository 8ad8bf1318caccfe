package com.tencent.tencentmap.mapsdk.maps.model;

import android.graphics.Color;

/**
 * Stand-in for the Tencent map SDK, written from the app's calls: the default marker, in the
 * colour of the given hue (0-360).
 */
public class BitmapDescriptorFactory {
    public static BitmapDescriptor defaultMarker(float hue) {
        return new BitmapDescriptor(Color.HSVToColor(new float[]{hue, 1f, 1f}));
    }
}
