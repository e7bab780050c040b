/*
 * Gets the user's location from the Tencent map web service and location SDK. fetchIpLocation
 * sends a GET to the IP-location endpoint, parseLocation turns the JSON body into a CityLocation
 * or null, and deliverResult posts the result through HttpManager's main handler; a network
 * failure is posted the same way with null. The distance helpers delegate to TencentLocationUtils,
 * and formatDistance turns metres into a resource string. requestFreshLocation asks the SDK for
 * one POI-level fix, delivered on the main looper.
 */
package app.location;

import android.content.Context;
import android.os.Looper;

import androidx.annotation.NonNull;

import app.http.HttpCallback;
import app.http.HttpManager;
import app.util.ScreenUtils;
import app.util.StringUtils;
import com.pelnetro.isports.lbs.R;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.tencent.map.geolocation.TencentLocationUtils;

import okhttp3.Call;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * lbs 定位。
 *
 */
public class LocationService {

    /**
     * Receives null when the request fails, the status is non-zero, the body is not valid JSON, or
     * result or location is missing.
     */
    public interface LocationCallback {
        /**
         * 定位结果对象
         * @param location 定位结果
         */
        void onLocated(CityLocation location);
    }

    private static final String TENCENT_KEY = "YOUR_TENCENT_MAP_KEY";
    /**
     * IP 定位服务地址.
     */
    public static String ipLocationHost = "https://apis.map.qq.com";

    private LocationService() {
    }

    public static void fetchIpLocation(Object tag, final LocationCallback callback) {
        // The LinkedHashMap keeps insertion order, so the parameters are handed over as key, then
        // output.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("key", TENCENT_KEY);
        params.put("output", "json");
        HttpManager.getInstance().get(tag, ipLocationHost + "/ws/location/v1/ip", params, false, new HttpCallback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                // A failure goes through the same main handler as a success, so callers get their
                // result, null or not, through one path.
                HttpManager.getInstance().getMainHandler().post(() -> {
                    if (null != callback) {
                        callback.onLocated(null);
                    }
                });
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull String response) {
                // Parsing runs here on the response callback; only the call to the listener is
                // posted to the main handler.
                notifyIpLocation(response, callback);
            }
        });
    }

    /**
     * Entry point for a body the caller already has; it takes the same parse-and-post path as a
     * live response.
     */
    public static void notifyIpLocation(String response, LocationCallback callback) {
        deliverResult(response, callback);
    }

    /**
     * 两点经纬度距离
     * @param lat1 纬度1
     * @param lng1 经度1
     * @param lat2 纬度2
     * @param lng2 经度2
     * @return 距离（单位：米）
     */
    public static double distanceBetween(double lat1, double lng1, double lat2, double lng2) {
        return TencentLocationUtils.distanceBetween(lat1, lng1, lat2, lng2);
    }

    /**
     * 两点经纬度距离
     * @param sourceLocation 起点
     * @param targetLocation 终点
     * @return 距离（单位：米）
     */
    public static double distanceBetween(TencentLocation sourceLocation, TencentLocation targetLocation) {
        return TencentLocationUtils.distanceBetween(sourceLocation, targetLocation);
    }

    /**
     * <h3>方法描述：</h3>格式化距离显示
     *
     * @param distance 距离（单位：米）
     */
    public static String formatDistance(double distance) {
        String distanceStr;
        // There are three bands. Below 100 m a fixed minimum string is shown. From 100 to under
        // 1000 the metres are rounded, so 456.6 gives "457", and 999.6 gives "1000" while still in
        // the metre band. From 1000 up the value is divided by 1000, so 2345 becomes 2.345, which
        // goes to formatNumber with 1 and gets a "k" suffix.
        if (distance < 100) {
            distanceStr = ScreenUtils.getAppResources().getString(R.string.lbs_distance_min_str);
        } else if(distance < 1000){
            distanceStr = ScreenUtils.getAppResources().getString(R.string.lbs_distance_str, "" + Math.round(distance));
        } else {
            double distanceValue = distance / 1000;
            distanceStr = ScreenUtils.getAppResources().getString(R.string.lbs_distance_str, StringUtils
                    .formatNumber(distanceValue, 1, false) + "k");
        }
        return distanceStr;
    }

    private static void deliverResult(String response, final LocationCallback callback) {
        final CityLocation city = parseLocation(response);
        HttpManager.getInstance().getMainHandler().post(() -> {
            if (null != callback) {
                callback.onLocated(city);
            }
        });
    }

    private static CityLocation parseLocation(String response) {
        // Stays null unless the status, result and location checks all pass.
        CityLocation cityLocation = null;
        try {
            JSONObject responseObject = new JSONObject(response);
            // optInt returns 0 when status is absent, so a body without a status is treated as
            // success, and the result then depends on result and location being present.
            int status = responseObject.optInt("status");
            // status为0表示成功
            if (status == 0) {
                JSONObject resultObject = responseObject.optJSONObject("result");
                if (null == resultObject) {
                    return null;
                }
                JSONObject locationObject = resultObject.optJSONObject("location");
                if (null == locationObject) {
                    return null;
                }
                cityLocation = new CityLocation();
                // A missing lng or lat defaults to 0 rather than failing the parse.
                cityLocation.longitude = locationObject.optDouble("lng", 0);
                cityLocation.latitude = locationObject.optDouble("lat", 0);
                JSONObject adInfoObject = resultObject.optJSONObject("ad_info");
                // ad_info is optional: without it the name fields stay null, while a single
                // missing name inside it becomes "" through optString.
                if (null != adInfoObject) {
                    cityLocation.nation = adInfoObject.optString("nation");
                    cityLocation.province = adInfoObject.optString("province");
                    cityLocation.city = adInfoObject.optString("city");
                    cityLocation.district = adInfoObject.optString("district");
                }
            }
        } catch (JSONException e) {
            // A malformed body is caught here and yields null instead of throwing to the HTTP
            // callback.
            e.printStackTrace();
        }
        return cityLocation;
    }

    /**
     * Each call makes one single-shot request at POI level; the listener is called on the main
     * looper, and this method never repeats or cancels the request.
     */
    public static void requestFreshLocation(Context context, TencentLocationListener locationListener) {
        TencentLocationRequest request = TencentLocationRequest.create();
        request.setRequestLevel(TencentLocationRequest.REQUEST_LEVEL_POI);
        TencentLocationManager instance = TencentLocationManager.getInstance(context);
        instance.requestSingleFreshLocation(request, locationListener, Looper.getMainLooper());
    }
}
