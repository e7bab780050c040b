// Stand-in for the Tencent location SDK's TencentLocationUtils (com.tencent.map.geolocation):
// great-circle distance in metres.
package com.tencent.map.geolocation;

import android.location.Location;

public class TencentLocationUtils {
    public static double distanceBetween(double lat1, double lng1, double lat2, double lng2) {
        float[] results = new float[1];
        Location.distanceBetween(lat1, lng1, lat2, lng2, results);
        return results[0];
    }

    public static double distanceBetween(TencentLocation a, TencentLocation b) {
        return distanceBetween(a.getLatitude(), a.getLongitude(), b.getLatitude(), b.getLongitude());
    }
}
