// Stand-in for the Tencent place-search SDK's TencentSearch (com.tencent.lbssearch): asks
// GET {host}/ws/place/v1/search?keyword=&lat=&lng=&page_index=&page_size= and parses the reply into a
// SearchResultObject, delivered on the main thread. host is the setting tests point at the stand-in
// server.
package com.tencent.lbssearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.tencent.lbssearch.httpresponse.AdInfo;
import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.lbssearch.httpresponse.HttpResponseListener;
import com.tencent.lbssearch.object.param.SearchParam;
import com.tencent.lbssearch.object.result.SearchResultObject;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class TencentSearch {
    /**
     * Place-search service host.
     */
    public static String host = "https://apis.map.qq.com";

    private static OkHttpClient client;
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * This stub ignores the context and sends no service key, unlike the real SDK, whose requests
     * carry the app's key.
     */
    public TencentSearch(Context context) {
    }

    private static synchronized OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }

    public void search(SearchParam param, final HttpResponseListener<BaseObject> listener) {
        HttpUrl base = HttpUrl.parse(host);
        if (base == null) {
            handler.post(() -> listener.onFailure(-1, "bad host: " + host, null));
            return;
        }
        HttpUrl.Builder url = base.newBuilder().addPathSegments("ws/place/v1/search")
                .addQueryParameter("keyword", param.getKeyword())
                .addQueryParameter("page_index", String.valueOf(param.getPageIndex()))
                .addQueryParameter("page_size", String.valueOf(param.getPageSize()));
        // Only the point of the Nearby boundary is sent, as separate lat and lng parameters. Its
        // radius and auto-extend, and the orderby flag, never reach the request in this stub. The
        // real SDK sends them as the boundary and orderby parameters.
        SearchParam.Nearby nearby = param.getBoundary();
        if (nearby != null && nearby.getPoint() != null) {
            url.addQueryParameter("lat", String.valueOf(nearby.getPoint().latitude));
            url.addQueryParameter("lng", String.valueOf(nearby.getPoint().longitude));
        }
        getClient().newCall(new Request.Builder().url(url.build()).get().build()).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                handler.post(() -> listener.onFailure(-1, e.getMessage(), e));
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                final int code = response.code();
                try (ResponseBody body = response.body()) {
                    String text = body != null ? body.string() : "";
                    if (!response.isSuccessful()) {
                        handler.post(() -> listener.onFailure(code, text, null));
                        return;
                    }
                    SearchResultObject result = parse(new JSONObject(text));
                    if (result.status != 0) {
                        handler.post(() -> listener.onFailure(result.status, result.message, null));
                        return;
                    }
                    handler.post(() -> listener.onSuccess(code, result));
                } catch (Exception e) {
                    handler.post(() -> listener.onFailure(code, e.getMessage(), e));
                }
            }
        });
    }

    private static SearchResultObject parse(JSONObject root) {
        SearchResultObject result = new SearchResultObject();
        result.status = root.optInt("status", -1);
        result.message = root.optString("message", "");
        result.count = root.optInt("count");
        result.data = new ArrayList<>();
        JSONArray data = root.optJSONArray("data");
        if (data == null) {
            return result;
        }
        for (int i = 0; i < data.length(); i++) {
            JSONObject item = data.optJSONObject(i);
            if (item == null) {
                continue;
            }
            SearchResultObject.SearchResultData row = new SearchResultObject.SearchResultData();
            row.id = item.optString("id");
            row.title = item.optString("title");
            row.address = item.optString("address");
            JSONObject location = item.optJSONObject("location");
            if (location != null) {
                row.latLng = new LatLng(location.optDouble("lat"), location.optDouble("lng"));
            }
            JSONObject adInfo = item.optJSONObject("ad_info");
            if (adInfo != null) {
                row.ad_info = new AdInfo();
                row.ad_info.nation = adInfo.optString("nation");
                row.ad_info.province = adInfo.optString("province");
                row.ad_info.city = adInfo.optString("city");
                row.ad_info.district = adInfo.optString("district");
            }
            result.data.add(row);
        }
        return result;
    }
}
