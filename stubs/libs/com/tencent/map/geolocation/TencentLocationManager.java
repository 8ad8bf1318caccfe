package com.tencent.map.geolocation;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the Tencent location SDK (whose native locator can't load on a desktop JVM),
 * written from the app's calls. This device has no location provider: a registered listener is
 * told so once, on the main looper, with onLocationChanged(null, 404, "no location provider"),
 * unless it is removed first.
 */
public class TencentLocationManager {
    private static final int ERROR_NO_PROVIDER = 404;

    private static TencentLocationManager instance;

    private final Set<TencentLocationListener> listeners = new HashSet<>();

    public static synchronized TencentLocationManager getInstance(Context context) {
        if (instance == null) {
            instance = new TencentLocationManager();
        }
        return instance;
    }

    /**
     * Returns 0: the request is registered.
     */
    public int requestLocationUpdates(TencentLocationRequest request, TencentLocationListener listener) {
        listeners.add(listener);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listeners.contains(listener)) {
                listener.onLocationChanged(null, ERROR_NO_PROVIDER, "no location provider");
            }
        });
        return 0;
    }

    public void removeUpdates(TencentLocationListener listener) {
        listeners.remove(listener);
    }
}
