package net.pelronix.unified.util;

import android.content.Context;
import android.location.Location;

import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.tencent.tencentmap.mapsdk.maps.LocationSource;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

/**
 * Locates the device with Tencent's location SDK. It is the map's location source (the fixes
 * move the location dot) and reports to a LocationCallback whether locating started and the
 * first fix (null when there is none).
 */
public class TencentLocationHelper implements LocationSource, TencentLocationListener {
    private final TencentLocationManager mLocationManager;
    private LocationSource.OnLocationChangedListener mMapListener;
    private LocationCallback mCallback;
    private TencentLocation mLastLocation;

    public interface LocationCallback {
        /**
         * @param status whether the location request was registered
         */
        void onStatus(boolean status, String message);

        void onLocation(LatLng pLastLocation);
    }

    public TencentLocationHelper(Context context) {
        mLocationManager = TencentLocationManager.getInstance(context);
    }

    public void startLocation(LocationCallback callback) {
        mCallback = callback;
        // the admin-area level gives the fix its city, which the keyword search is limited to
        TencentLocationRequest request = TencentLocationRequest.create()
                .setInterval(10000)
                .setRequestLevel(TencentLocationRequest.REQUEST_LEVEL_ADMIN_AREA);
        int error = mLocationManager.requestLocationUpdates(request, this);
        callback.onStatus(error == 0, error == 0 ? "定位中" : "定位失败：" + error);
    }

    /**
     * The last fix, or null before the first one.
     */
    public TencentLocation getLastLocation() {
        return mLastLocation;
    }

    @Override
    public void onLocationChanged(TencentLocation location, int error, String reason) {
        if (error != TencentLocation.ERROR_OK || location == null) {
            if (mLastLocation == null && mCallback != null) {
                mCallback.onLocation(null);
            }
            return;
        }
        boolean first = mLastLocation == null;
        mLastLocation = location;
        if (mMapListener != null) {
            Location dot = new Location("tencent");
            dot.setLatitude(location.getLatitude());
            dot.setLongitude(location.getLongitude());
            mMapListener.onLocationChanged(dot);
        }
        if (first && mCallback != null) {
            mCallback.onLocation(new LatLng(location.getLatitude(), location.getLongitude()));
        }
    }

    @Override
    public void onStatusUpdate(String name, int status, String desc) {
    }

    @Override
    public void activate(LocationSource.OnLocationChangedListener listener) {
        mMapListener = listener;
    }

    /**
     * The map's location layer is off (or the map is gone): locating stops.
     */
    @Override
    public void deactivate() {
        mMapListener = null;
        mLocationManager.removeUpdates(this);
    }
}
