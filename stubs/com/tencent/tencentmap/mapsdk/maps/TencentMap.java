// Stand-in for the Tencent map SDK's TencentMap (com.tencent.tencentmap.mapsdk.maps): keeps the camera
// position, the markers, the location source and the last "my location"; the MapView draws them.
package com.tencent.tencentmap.mapsdk.maps;

import android.location.Location;

import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TencentMap {
    private final Runnable onChange;
    private final UiSettings uiSettings;
    private final List<Marker> markers = new ArrayList<>();
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(39.908692, 116.397477), 10, 0, 0);
    private LocationSource locationSource;
    private boolean myLocationEnabled;
    private Location myLocation;

    TencentMap(Runnable onChange) {
        this.onChange = onChange;
        this.uiSettings = new UiSettings(onChange);
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void moveCamera(CameraUpdate update) {
        if (update != null && update.position != null && update.position.target != null) {
            cameraPosition = update.position;
            onChange.run();
        }
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public Marker addMarker(MarkerOptions options) {
        final Marker[] holder = new Marker[1];
        holder[0] = new Marker(options, () -> {
            markers.remove(holder[0]);
            onChange.run();
        });
        markers.add(holder[0]);
        onChange.run();
        return holder[0];
    }

    public List<Marker> getMarkers() {
        return Collections.unmodifiableList(markers);
    }

    public void clearAllOverlays() {
        markers.clear();
        onChange.run();
    }

    public void setLocationSource(LocationSource source) {
        if (locationSource != null && myLocationEnabled) {
            locationSource.deactivate();
        }
        locationSource = source;
        if (source != null && myLocationEnabled) {
            activateSource();
        }
    }

    /**
     * Enabling activates the location source; its fixes become the "my location" dot.
     */
    public void setMyLocationEnabled(boolean enabled) {
        if (enabled == myLocationEnabled) {
            return;
        }
        myLocationEnabled = enabled;
        if (locationSource != null) {
            if (enabled) {
                activateSource();
            } else {
                locationSource.deactivate();
            }
        }
        onChange.run();
    }

    private void activateSource() {
        locationSource.activate(location -> {
            myLocation = location;
            onChange.run();
        });
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public Location getMyLocation() {
        return myLocation;
    }
}
