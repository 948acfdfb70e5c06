// Stand-in for Google Maps' GoogleMap: no map tiles here. It keeps its markers, camera and map
// type, and its MapView draws the markers as pins around the camera target on a plain ground.
package com.google.android.gms.maps;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {
    public static final int MAP_TYPE_NORMAL = 1;

    private final MapView view;
    private final List<Marker> markers = new ArrayList<>();
    private LatLng cameraTarget = new LatLng(0, 0);
    private float cameraZoom = 2;
    private int mapType = MAP_TYPE_NORMAL;

    GoogleMap(MapView view) {
        this.view = view;
    }

    /**
     * The options' icon is never drawn here; every marker shows as the same red pin.
     */
    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        view.invalidate();
        return marker;
    }

    public void moveCamera(CameraUpdate update) {
        cameraTarget = update.target;
        cameraZoom = update.zoom;
        view.invalidate();
    }

    public int getMapType() {
        return mapType;
    }

    /**
     * Only stored in this stub; draw ignores the type, unlike Google Maps, which switches its
     * tiles.
     */
    public void setMapType(int type) {
        mapType = type;
    }

    void draw(Canvas canvas, int width, int height, float density) {
        canvas.drawColor(Color.rgb(232, 234, 237));
        Paint pin = new Paint(Paint.ANTI_ALIAS_FLAG);
        pin.setColor(Color.rgb(198, 40, 40));
        double worldSize = 256 * density * Math.pow(2, cameraZoom);
        for (Marker marker : markers) {
            LatLng p = marker.getPosition();
            if (p == null) {
                continue;
            }
            float x = (float) ((mercatorX(p) - mercatorX(cameraTarget)) * worldSize) + width / 2f;
            float y = (float) ((mercatorY(p) - mercatorY(cameraTarget)) * worldSize) + height / 2f;
            canvas.drawCircle(x, y - 12 * density, 8 * density, pin);
            canvas.drawRect(x - density, y - 12 * density, x + density, y, pin);
        }
    }

    // Web Mercator, as a fraction of the world's width.
    private static double mercatorX(LatLng p) {
        return (p.longitude + 180) / 360;
    }

    private static double mercatorY(LatLng p) {
        double sin = Math.sin(Math.toRadians(p.latitude));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }
}
