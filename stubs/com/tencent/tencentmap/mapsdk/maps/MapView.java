// Stand-in for the Tencent map SDK's MapView (com.tencent.tencentmap.mapsdk.maps), a renderer: a plain
// view that draws the markers and "my location" around the camera target in Web Mercator pixels at
// the camera zoom, over a blank grid (no map tiles).
package com.tencent.tencentmap.mapsdk.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.location.Location;
import android.view.View;

import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;

/**
 * No touch input is handled, so the camera moves only through TencentMap.moveCamera; the SDK's map
 * view pans and zooms by gestures.
 */
public class MapView extends View {
    private final TencentMap map;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MapView(Context context) {
        super(context);
        map = new TencentMap(this::invalidate);
        setBackgroundColor(0xFFF2EFE9);
    }

    public TencentMap getMap() {
        return map;
    }

    private double worldX(double lng, double scale) {
        return (lng + 180.0) / 360.0 * scale;
    }

    private double worldY(double lat, double scale) {
        double sin = Math.sin(Math.toRadians(Math.max(-85.0, Math.min(85.0, lat))));
        return (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * scale;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float density = getResources().getDisplayMetrics().density;
        int width = getWidth();
        int height = getHeight();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1);
        paint.setColor(0xFFE0DCD3);
        float step = 64 * density;
        for (float x = 0; x < width; x += step) {
            canvas.drawLine(x, 0, x, height, paint);
        }
        for (float y = 0; y < height; y += step) {
            canvas.drawLine(0, y, width, y, paint);
        }
        CameraPosition camera = map.getCameraPosition();
        double scale = 256 * density * Math.pow(2, camera.zoom);
        double cx = worldX(camera.target.longitude, scale);
        double cy = worldY(camera.target.latitude, scale);
        paint.setStyle(Paint.Style.FILL);
        for (Marker marker : map.getMarkers()) {
            LatLng p = marker.getPosition();
            if (p == null) {
                continue;
            }
            float x = (float) (width / 2.0 + worldX(p.longitude, scale) - cx);
            float y = (float) (height / 2.0 + worldY(p.latitude, scale) - cy);
            paint.setColor(0xFFE53935);
            canvas.drawCircle(x, y, 6 * density, paint);
            if (marker.getTitle() != null) {
                paint.setColor(Color.DKGRAY);
                paint.setTextSize(12 * density);
                canvas.drawText(marker.getTitle(), x + 8 * density, y, paint);
            }
        }
        Location me = map.getMyLocation();
        if (map.isMyLocationEnabled() && me != null) {
            float x = (float) (width / 2.0 + worldX(me.getLongitude(), scale) - cx);
            float y = (float) (height / 2.0 + worldY(me.getLatitude(), scale) - cy);
            paint.setColor(0xFF1E88E5);
            canvas.drawCircle(x, y, 5 * density, paint);
        }
        if (map.getUiSettings().isScaleViewEnabled()) {
            // Metres per pixel at the target latitude.
            double metresPerPixel = 40075016.686 * Math.cos(Math.toRadians(camera.target.latitude)) / scale;
            paint.setColor(Color.DKGRAY);
            paint.setTextSize(11 * density);
            canvas.drawText(Math.round(metresPerPixel * 50 * density) + " m", 8 * density, height - 8 * density, paint);
        }
    }
}
