package com.tencent.map.geolocation;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Properties;
import java.util.Set;

/**
 * Stand-in for the Tencent location SDK (whose native locator can't load on a desktop JVM),
 * written from the app's calls. This machine is the device: its location provider fixes it where
 * the setting location.properties (next to this class) puts it (latitude, longitude, city). Each
 * request is answered once, on the main looper, with that fix (ERROR_OK), unless the listener is
 * removed first.
 */
public class TencentLocationManager {
    private static TencentLocationManager instance;

    private final Set<TencentLocationListener> listeners = new HashSet<>();
    private final Properties setting = new Properties();

    private TencentLocationManager() {
        try (Reader in = new InputStreamReader(
                TencentLocationManager.class.getResourceAsStream("location.properties"), StandardCharsets.UTF_8)) {
            setting.load(in);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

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
        TencentLocation fix = new TencentLocation() {
            private final double latitude = Double.parseDouble(setting.getProperty("latitude"));
            private final double longitude = Double.parseDouble(setting.getProperty("longitude"));
            private final String city = setting.getProperty("city");

            public double getLatitude() {
                return latitude;
            }

            public double getLongitude() {
                return longitude;
            }

            public String getCity() {
                return city;
            }
        };
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listeners.contains(listener)) {
                listener.onLocationChanged(fix, TencentLocation.ERROR_OK, "");
            }
        });
        return 0;
    }

    public void removeUpdates(TencentLocationListener listener) {
        listeners.remove(listener);
    }
}
