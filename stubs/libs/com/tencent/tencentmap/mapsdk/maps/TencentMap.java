package com.tencent.tencentmap.mapsdk.maps;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.maps.model.MyLocationStyle;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Tencent map SDK's map, written from the app's calls: keeps the camera target,
 * the markers and the location dot that its MapView draws. A camera move lands on the main looper
 * (no animation) and then reports onCameraChange, onCameraChangeFinished and the callback's
 * onFinish. A drag of its view moves the camera the other way at the projection's scale, reporting
 * onCameraChange, and onCameraChangeFinished when it ends. Turning the location layer on
 * activates the LocationSource, whose fixes place the dot.
 */
public class TencentMap {
    private final MapView view;
    private final Projection projection;
    final List<Marker> markers = new ArrayList<>();
    LatLng target = new LatLng(0, 0);
    Location myLocation;
    private OnCameraChangeListener cameraChangeListener;
    private LocationSource locationSource;
    private boolean myLocationEnabled;
    private MyLocationStyle myLocationStyle;

    TencentMap(MapView view) {
        this.view = view;
        this.projection = new Projection(view);
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        this.cameraChangeListener = listener;
    }

    public void setLocationSource(LocationSource source) {
        this.locationSource = source;
    }

    public void setMyLocationEnabled(boolean enabled) {
        if (enabled == myLocationEnabled) {
            return;
        }
        myLocationEnabled = enabled;
        if (locationSource == null) {
            return;
        }
        if (enabled) {
            locationSource.activate(location -> {
                myLocation = location;
                view.invalidate();
            });
        } else {
            locationSource.deactivate();
            myLocation = null;
            view.invalidate();
        }
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        this.myLocationStyle = style;
    }

    public void animateCamera(CameraUpdate update) {
        animateCamera(update, null);
    }

    public void animateCamera(CameraUpdate update, CancelableCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            target = update.target;
            view.invalidate();
            CameraPosition position = new CameraPosition(target);
            if (cameraChangeListener != null) {
                cameraChangeListener.onCameraChange(position);
                cameraChangeListener.onCameraChangeFinished(position);
            }
            if (callback != null) {
                callback.onFinish();
            }
        });
    }

    void dragBy(float dx, float dy) {
        target = new LatLng(target.latitude + dy / Projection.PIXELS_PER_DEGREE,
                target.longitude - dx / Projection.PIXELS_PER_DEGREE);
        view.invalidate();
        if (cameraChangeListener != null) {
            cameraChangeListener.onCameraChange(new CameraPosition(target));
        }
    }

    void dragEnded() {
        if (cameraChangeListener != null) {
            cameraChangeListener.onCameraChangeFinished(new CameraPosition(target));
        }
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        view.invalidate();
        return marker;
    }

    public Projection getProjection() {
        return projection;
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition cameraPosition);

        void onCameraChangeFinished(CameraPosition cameraPosition);
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }
}
