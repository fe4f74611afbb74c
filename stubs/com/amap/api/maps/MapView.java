// Stand-in for the AMap 3D map SDK (served, but its native map engine does not run on the JVM): a real View that keeps its AMap and draws its markers and the my-location dot at their
// projected places; a tap on a marker goes to the map's marker listener. The camera survives
// onSaveInstanceState/onCreate.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MyLocationStyle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The view paints only a flat background colour, the markers and the my-location dot. The real
 * native map also draws tiles, zoom controls, info windows and an accuracy circle. The style's
 * stroke and fill colours therefore go unused, and showInfoWindow only sets a flag. Touch handling
 * reads only ACTION_UP, to hand the tapped marker to the map. The pan, pinch and rotate gestures
 * of the real view don't happen, and the UiSettings switches for them have no effect.
 */
public class MapView extends FrameLayout {
    private static final String KEY_LAT = "amap.camera.lat";
    private static final String KEY_LNG = "amap.camera.lng";
    private static final String KEY_ZOOM = "amap.camera.zoom";

    private final AMap map = new AMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Map<Integer, Bitmap> resourceIcons = new HashMap<>();
    private boolean resumed;

    public MapView(Context context) {
        super(context);
        init();
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setWillNotDraw(false);
        setBackgroundColor(Color.rgb(242, 239, 233));
    }

    public AMap getMap() {
        return map;
    }

    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.containsKey(KEY_ZOOM)) {
            LatLng target = new LatLng(savedInstanceState.getDouble(KEY_LAT), savedInstanceState.getDouble(KEY_LNG));
            map.moveCamera(CameraUpdateFactory.changeLatLng(target));
            map.moveCamera(CameraUpdateFactory.zoomTo(savedInstanceState.getFloat(KEY_ZOOM)));
        }
    }

    public void onResume() {
        resumed = true;
        invalidate();
    }

    public void onPause() {
        resumed = false;
    }

    public boolean isResumed() {
        return resumed;
    }

    public void onDestroy() {
        resumed = false;
        map.destroy();
        resourceIcons.clear();
    }

    public void onSaveInstanceState(Bundle outState) {
        CameraPosition camera = map.getCameraPosition();
        outState.putDouble(KEY_LAT, camera.target.latitude);
        outState.putDouble(KEY_LNG, camera.target.longitude);
        outState.putFloat(KEY_ZOOM, camera.zoom);
    }

    private Bitmap bitmapOf(BitmapDescriptor icon) {
        if (icon == null) {
            return null;
        }
        if (icon.getBitmap() != null) {
            return icon.getBitmap();
        }
        if (icon.getResourceId() == 0) {
            return null;
        }
        Bitmap bitmap = resourceIcons.get(icon.getResourceId());
        if (bitmap == null) {
            bitmap = BitmapFactory.decodeResource(getResources(), icon.getResourceId());
            resourceIcons.put(icon.getResourceId(), bitmap);
        }
        return bitmap;
    }

    private List<Marker> markersByZIndex() {
        List<Marker> markers = new ArrayList<>(map.getMapScreenMarkers());
        Collections.sort(markers, (a, b) -> Float.compare(a.getZIndex(), b.getZIndex()));
        return markers;
    }

    private PointF screenOf(LatLng latLng) {
        return map.toScreen(latLng, getResources().getDisplayMetrics().density, getWidth(), getHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float density = getResources().getDisplayMetrics().density;
        for (Marker marker : markersByZIndex()) {
            if (marker.getPosition() == null) continue;
            PointF p = screenOf(marker.getPosition());
            Bitmap icon = bitmapOf(marker.getOptions().getIcon());
            if (icon != null) {
                canvas.drawBitmap(icon, p.x - icon.getWidth() / 2f, p.y - icon.getHeight(), null);
            } else {
                paint.setColor(Color.rgb(220, 60, 50));
                canvas.drawCircle(p.x, p.y - 8 * density, 8 * density, paint);
            }
        }
        drawMyLocation(canvas, density);
    }

    private void drawMyLocation(Canvas canvas, float density) {
        MyLocationStyle style = map.getMyLocationStyle();
        if (map.getMyLocation() == null || (style != null && !style.isMyLocationShowing())) {
            return;
        }
        PointF p = screenOf(new LatLng(map.getMyLocation().getLatitude(), map.getMyLocation().getLongitude()));
        Bitmap icon = style == null ? null : bitmapOf(style.getMyLocationIcon());
        if (icon != null) {
            canvas.drawBitmap(icon, p.x - icon.getWidth() / 2f, p.y - icon.getHeight() / 2f, null);
        } else {
            paint.setColor(Color.rgb(58, 132, 255));
            canvas.drawCircle(p.x, p.y, 6 * density, paint);
        }
    }

    /** The top marker whose icon covers the point, or null. */
    private Marker markerAt(float x, float y) {
        float density = getResources().getDisplayMetrics().density;
        List<Marker> markers = markersByZIndex();
        for (int i = markers.size() - 1; i >= 0; i--) {
            Marker marker = markers.get(i);
            if (marker.getPosition() == null) continue;
            PointF p = screenOf(marker.getPosition());
            Bitmap icon = bitmapOf(marker.getOptions().getIcon());
            float w = icon != null ? icon.getWidth() : 16 * density;
            float h = icon != null ? icon.getHeight() : 16 * density;
            if (x >= p.x - w / 2 && x <= p.x + w / 2 && y >= p.y - h && y <= p.y) {
                return marker;
            }
        }
        return null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            map.onTap(markerAt(event.getX(), event.getY()));
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
