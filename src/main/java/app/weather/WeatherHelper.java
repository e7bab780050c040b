/*
 * Wraps the QWeather SDK. initWeatherSdk sets the public id and key and switches the SDK to its
 * dev service. fetchWeatherNow requests current conditions for a city in simplified Chinese with
 * metric units. The result reaches WeatherCallback as URI-encoded JSON of the current-conditions
 * bean, or as a bare error signal.
 */
package app.weather;

import android.content.Context;
import android.net.Uri;

import com.google.gson.Gson;
import com.qweather.sdk.bean.base.Code;
import com.qweather.sdk.bean.base.Lang;
import com.qweather.sdk.bean.base.Unit;
import com.qweather.sdk.bean.weather.WeatherNowBean;
import com.qweather.sdk.view.HeConfig;
import com.qweather.sdk.view.QWeather;

public class WeatherHelper {

    private WeatherHelper() {
    }

    private static final String weatherAppId = "YOUR_QWEATHER_PUBLIC_ID";
    private static final String weatherAppSecret = "YOUR_QWEATHER_KEY";

    public static void initWeatherSdk() {
        HeConfig.init(weatherAppId, weatherAppSecret);
        HeConfig.switchToDevService();
    }

    /**
     * weatherCity goes to the SDK unchanged. A null callback means every outcome is dropped.
     */
    public static void fetchWeatherNow(Context context, String weatherCity, WeatherCallback callback) {
        QWeather.getWeatherNow(context, weatherCity, Lang.ZH_HANS, Unit.METRIC,
                new QWeather.OnResultWeatherNowListener() {
                    @Override
                    public void onError(Throwable e) {
                        if (callback != null) {
                            callback.onWeatherError();
                        }
                    }

                    @Override
                    public void onSuccess(WeatherNowBean weatherBean) {
                        // success becomes true only for an OK code with a non-null now block.
                        // Anything else, such as an OK code with no now block, ends in
                        // onWeatherError.
                        boolean success = false;
                        if (weatherBean.getCode() == Code.OK) {
                            WeatherNowBean.NowBaseBean now = weatherBean.getNow();
                            if (now != null) {
                                success = true;
                                String weatherJson = new Gson().toJson(now);
                                if (callback != null) {
                                    // Gson serializes the bean, then Uri.encode percent-escapes
                                    // it, so a space becomes %20. The receiver must decode the
                                    // string before parsing it.
                                    callback.onWeatherSuccess(Uri.encode(weatherJson));
                                }
                            }
                        }
                        if (!success) {
                            if (callback != null) {
                                callback.onWeatherError();
                            }
                        }
                    }
                });
    }

    public interface WeatherCallback {
        void onWeatherSuccess(String weatherJson);

        void onWeatherError();
    }
}
