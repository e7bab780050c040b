// Stand-in for the Tencent location SDK's TencentLocation (com.tencent.map.geolocation): one fix.
package com.tencent.map.geolocation;

import java.util.List;

public interface TencentLocation {
    int ERROR_OK = 0;
    int ERROR_NETWORK = 1;
    int ERROR_BAD_JSON = 2;
    int ERROR_WGS84 = 4;
    int ERROR_UNKNOWN = 404;

    String getProvider();

    double getLatitude();

    double getLongitude();

    double getAltitude();

    float getAccuracy();

    String getNation();

    String getProvince();

    String getCity();

    String getDistrict();

    String getTown();

    String getVillage();

    String getStreet();

    String getStreetNo();

    List<TencentPoi> getPoiList();

    long getTime();
}
