// Stand-in for the QWeather SDK's QWeather (com.qweather.sdk.view): asks
// GET {host}/v7/weather/now?location=<lng,lat>&key=&lang=&unit= and hands the parsed reply to the
// listener on the main thread. host is the setting tests point at the stand-in server.
package com.qweather.sdk.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.qweather.sdk.bean.base.Code;
import com.qweather.sdk.bean.base.Lang;
import com.qweather.sdk.bean.base.Unit;
import com.qweather.sdk.bean.weather.WeatherNowBean;

import org.json.JSONObject;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class QWeather {
    /**
     * Weather service host.
     */
    public static String host = "https://devapi.qweather.com";

    private static OkHttpClient client;

    public interface OnResultWeatherNowListener {
        void onError(Throwable e);

        void onSuccess(WeatherNowBean weatherBean);
    }

    private static synchronized OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }

    public static void getWeatherNow(Context context, String location, Lang lang, Unit unit,
                                     final OnResultWeatherNowListener listener) {
        final Handler handler = new Handler(Looper.getMainLooper());
        HttpUrl base = HttpUrl.parse(host);
        if (base == null) {
            handler.post(() -> listener.onError(new IOException("bad host: " + host)));
            return;
        }
        HttpUrl url = base.newBuilder().addPathSegments("v7/weather/now")
                .addQueryParameter("location", location)
                .addQueryParameter("key", HeConfig.getKey() == null ? "" : HeConfig.getKey())
                .addQueryParameter("lang", lang.getCode())
                .addQueryParameter("unit", unit.getCode())
                .build();
        getClient().newCall(new Request.Builder().url(url).get().build()).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                handler.post(() -> listener.onError(e));
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    JSONObject root = new JSONObject(body != null ? body.string() : "");
                    WeatherNowBean bean = new WeatherNowBean();
                    bean.setCode(Code.fromValue(root.optString("code")));
                    // Only the eight fields the stub bean holds are read. The rest of the reply,
                    // such as its update time and sources, is dropped, while the SDK returns them.
                    JSONObject now = root.optJSONObject("now");
                    if (now != null) {
                        WeatherNowBean.NowBaseBean nowBean = new WeatherNowBean.NowBaseBean();
                        nowBean.setObsTime(now.optString("obsTime"));
                        nowBean.setTemp(now.optString("temp"));
                        nowBean.setFeelsLike(now.optString("feelsLike"));
                        nowBean.setIcon(now.optString("icon"));
                        nowBean.setText(now.optString("text"));
                        nowBean.setWindDir(now.optString("windDir"));
                        nowBean.setWindScale(now.optString("windScale"));
                        nowBean.setHumidity(now.optString("humidity"));
                        bean.setNow(nowBean);
                    }
                    handler.post(() -> listener.onSuccess(bean));
                } catch (Exception e) {
                    handler.post(() -> listener.onError(e));
                }
            }
        });
    }
}
