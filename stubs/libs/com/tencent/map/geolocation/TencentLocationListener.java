package com.tencent.map.geolocation;

/**
 * Stand-in for the Tencent location SDK, written from the app's calls: receives fixes (error
 * ERROR_OK) or the reason there is none, and status changes of the providers.
 */
public interface TencentLocationListener {
    void onLocationChanged(TencentLocation location, int error, String reason);

    void onStatusUpdate(String name, int status, String desc);
}
