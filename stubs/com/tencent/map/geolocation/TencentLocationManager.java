// Stand-in for the Tencent location SDK's TencentLocationManager (com.tencent.map.geolocation), over
// the platform's LocationManager: a single fresh fix is the newest last-known location of the enabled
// providers, or else the next update one of them reports. The address fields come from the platform
// Geocoder when it has one; at the POI request level the places near the fix come from the
// place-search service (TencentSearch, the stand-in asking the stand-in server).
package com.tencent.map.geolocation;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.lbssearch.TencentSearch;
import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.lbssearch.httpresponse.HttpResponseListener;
import com.tencent.lbssearch.object.param.SearchParam;
import com.tencent.lbssearch.object.result.SearchResultObject;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class TencentLocationManager {
    private static TencentLocationManager instance;

    private final Context context;

    private TencentLocationManager(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized TencentLocationManager getInstance(Context context) {
        if (instance == null) {
            instance = new TencentLocationManager(context);
        }
        return instance;
    }

    /**
     * @return 0 if the request was accepted, 1 without location permission, 2 without a location
     * service; the fix (or an error) is delivered to the listener on the looper's thread.
     */
    public int requestSingleFreshLocation(TencentLocationRequest request, TencentLocationListener listener, Looper looper) {
        Handler handler = new Handler(looper != null ? looper : Looper.getMainLooper());
        boolean granted = context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        if (!granted) {
            handler.post(() -> listener.onLocationChanged(null, TencentLocation.ERROR_UNKNOWN, "no location permission"));
            return 1;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            handler.post(() -> listener.onLocationChanged(null, TencentLocation.ERROR_UNKNOWN, "no location service"));
            return 2;
        }
        List<String> providers = manager.getProviders(true);
        Location best = null;
        try {
            for (String provider : providers) {
                Location last = manager.getLastKnownLocation(provider);
                if (last != null && (best == null || last.getTime() > best.getTime())) {
                    best = last;
                }
            }
        } catch (SecurityException e) {
            handler.post(() -> listener.onLocationChanged(null, TencentLocation.ERROR_UNKNOWN, e.getMessage()));
            return 1;
        }
        if (best != null) {
            final Location fix = best;
            handler.post(() -> deliver(request, toTencentLocation(fix), listener));
            return 0;
        }
        if (providers.isEmpty()) {
            handler.post(() -> listener.onLocationChanged(null, TencentLocation.ERROR_NETWORK, "no enabled location provider"));
            return 0;
        }
        // No known fix yet: the first update from any enabled provider answers the request.
        final boolean[] answered = new boolean[1];
        final List<LocationListener> pending = new ArrayList<>();
        LocationListener once = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                if (answered[0]) {
                    return;
                }
                answered[0] = true;
                for (LocationListener l : pending) {
                    manager.removeUpdates(l);
                }
                deliver(request, toTencentLocation(location), listener);
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
                listener.onStatusUpdate(provider, status, "");
            }

            @Override
            public void onProviderEnabled(String provider) {
            }

            @Override
            public void onProviderDisabled(String provider) {
            }
        };
        pending.add(once);
        try {
            for (String provider : providers) {
                manager.requestLocationUpdates(provider, 0L, 0f, once, handler.getLooper());
            }
        } catch (SecurityException e) {
            handler.post(() -> listener.onLocationChanged(null, TencentLocation.ERROR_UNKNOWN, e.getMessage()));
            return 1;
        }
        return 0;
    }

    /**
     * At the POI level the fix is delivered with the places around it; without them when the search fails.
     */
    private void deliver(TencentLocationRequest request, PlatformLocation fix, TencentLocationListener listener) {
        // Only the POI level is treated apart, and the Geocoder address fields are filled at every
        // level, GEO included; the SDK gives only coordinates at the GEO level and fills the
        // address at the name and admin-area levels.
        if (request == null || request.getRequestLevel() != TencentLocationRequest.REQUEST_LEVEL_POI) {
            listener.onLocationChanged(fix, TencentLocation.ERROR_OK, "OK");
            return;
        }
        LatLng point = new LatLng(fix.getLatitude(), fix.getLongitude());
        SearchParam param = new SearchParam().keyword("").boundary(new SearchParam.Nearby().point(point).r(1000))
                .orderby(true).pageIndex(1).pageSize(10);
        new TencentSearch(context).search(param, new HttpResponseListener<BaseObject>() {
            @Override
            public void onSuccess(int code, BaseObject object) {
                if (object instanceof SearchResultObject && ((SearchResultObject) object).data != null) {
                    for (SearchResultObject.SearchResultData data : ((SearchResultObject) object).data) {
                        fix.pois.add(new Poi(data, fix));
                    }
                }
                listener.onLocationChanged(fix, TencentLocation.ERROR_OK, "OK");
            }

            @Override
            public void onFailure(int code, String message, Throwable throwable) {
                listener.onLocationChanged(fix, TencentLocation.ERROR_OK, "OK");
            }
        });
    }

    /**
     * A searched place as a POI of the fix.
     */
    private static final class Poi implements TencentPoi {
        private final SearchResultObject.SearchResultData data;
        private final double distance;

        Poi(SearchResultObject.SearchResultData data, TencentLocation fix) {
            this.data = data;
            this.distance = data.latLng == null ? 0 : TencentLocationUtils.distanceBetween(fix.getLatitude(),
                    fix.getLongitude(), data.latLng.latitude, data.latLng.longitude);
        }

        @Override
        public String getName() {
            return data.title;
        }

        @Override
        public String getAddress() {
            return data.address;
        }

        @Override
        public double getLatitude() {
            return data.latLng == null ? 0 : data.latLng.latitude;
        }

        @Override
        public double getLongitude() {
            return data.latLng == null ? 0 : data.latLng.longitude;
        }

        @Override
        public double getDistance() {
            return distance;
        }
    }

    private PlatformLocation toTencentLocation(Location location) {
        Address address = null;
        if (Geocoder.isPresent()) {
            try {
                List<Address> list = new Geocoder(context, Locale.CHINA)
                        .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                if (list != null && !list.isEmpty()) {
                    address = list.get(0);
                }
            } catch (Exception ignore) {
                // No address then; the coordinates still stand.
            }
        }
        return new PlatformLocation(location, address);
    }

    /**
     * A platform fix with the Geocoder's address fields (empty when unknown).
     */
    private static final class PlatformLocation implements TencentLocation {
        private final Location location;
        private final Address address;
        private final List<TencentPoi> pois = new ArrayList<>();

        PlatformLocation(Location location, Address address) {
            this.location = location;
            this.address = address;
        }

        private static String text(String value) {
            return value == null ? "" : value;
        }

        @Override
        public String getProvider() {
            return location.getProvider();
        }

        @Override
        public double getLatitude() {
            return location.getLatitude();
        }

        @Override
        public double getLongitude() {
            return location.getLongitude();
        }

        @Override
        public double getAltitude() {
            return location.getAltitude();
        }

        @Override
        public float getAccuracy() {
            return location.getAccuracy();
        }

        @Override
        public String getNation() {
            return address == null ? "" : text(address.getCountryName());
        }

        @Override
        public String getProvince() {
            return address == null ? "" : text(address.getAdminArea());
        }

        @Override
        public String getCity() {
            return address == null ? "" : text(address.getLocality());
        }

        @Override
        public String getDistrict() {
            return address == null ? "" : text(address.getSubLocality());
        }

        /**
         * Town and village are always empty at every request level, whereas the SDK fills them
         * from its own reverse geocoding at the admin-area level.
         */
        @Override
        public String getTown() {
            return "";
        }

        @Override
        public String getVillage() {
            return "";
        }

        @Override
        public String getStreet() {
            return address == null ? "" : text(address.getThoroughfare());
        }

        @Override
        public String getStreetNo() {
            return address == null ? "" : text(address.getSubThoroughfare());
        }

        @Override
        public List<TencentPoi> getPoiList() {
            return pois;
        }

        @Override
        public long getTime() {
            return location.getTime();
        }
    }
}
