// Stand-in for the Tencent map SDK's LatLng (com.tencent.tencentmap.mapsdk.maps.model).
package com.tencent.tencentmap.mapsdk.maps.model;

public class LatLng {
    public double latitude;
    public double longitude;
    public double altitude;

    public LatLng() {
    }

    public LatLng(double latitude, double longitude) {
        this(latitude, longitude, 0);
    }

    public LatLng(double latitude, double longitude, double altitude) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.altitude = altitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getAltitude() {
        return altitude;
    }
}
