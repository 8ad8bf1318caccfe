package com.tencent.map.geolocation;

/**
 * Stand-in for the Tencent location SDK, written from the app's calls: one location fix.
 */
public interface TencentLocation {
    int ERROR_OK = 0;

    double getLatitude();

    double getLongitude();

    String getCity();
}
