package com.tencent.tencentmap.mapsdk.maps;

import android.location.Location;

/**
 * Stand-in for the Tencent map SDK, written from the app's calls: what feeds the map its location
 * dot. The map activates it when its location layer is turned on and deactivates it when turned
 * off.
 */
public interface LocationSource {
    void activate(OnLocationChangedListener listener);

    void deactivate();

    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }
}
