package com.tencent.tencentmap.mapsdk.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;

/**
 * Stand-in for the Tencent map SDK's MapView (whose native map engine can't load on a desktop
 * JVM), written from the app's calls: a plain View with no map tiles that holds its TencentMap
 * and draws the markers and the location dot around the camera target. A drag moves the camera
 * by the distance dragged, and when the finger lifts the map reports where the camera stopped.
 * Of the lifecycle calls only onDestroy does something: it turns the location layer off.
 */
public class MapView extends View {
    private final TencentMap map = new TencentMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float touchX;
    private float touchY;
    private boolean dragged;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.rgb(236, 236, 228));
    }

    public TencentMap getMap() {
        return map;
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onRestart() {
    }

    public void onDestroy() {
        map.setMyLocationEnabled(false);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                map.dragBy(event.getX() - touchX, event.getY() - touchY);
                dragged = true;
                break;
            case MotionEvent.ACTION_UP:
                if (dragged) {
                    map.dragEnded();
                }
                break;
        }
        touchX = event.getX();
        touchY = event.getY();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float density = getResources().getDisplayMetrics().density;
        for (Marker marker : map.markers) {
            marker.draw(canvas, map.getProjection(), paint, 8 * density);
        }
        if (map.myLocation != null) {
            Point at = map.getProjection().toScreenLocation(
                    new LatLng(map.myLocation.getLatitude(), map.myLocation.getLongitude()));
            paint.setColor(Color.rgb(30, 136, 229));
            canvas.drawCircle(at.x, at.y, 6 * density, paint);
        }
    }
}
