// Stand-in for the QWeather SDK's WeatherNowBean (com.qweather.sdk.bean.weather): current weather.
package com.qweather.sdk.bean.weather;

import com.qweather.sdk.bean.base.Code;

public class WeatherNowBean {
    /**
     * Starts as UNKNOWN, so getCode gives null only after setCode(null).
     */
    private Code code = Code.UNKNOWN;
    private NowBaseBean now;

    public Code getCode() {
        return code;
    }

    public void setCode(Code code) {
        this.code = code;
    }

    public NowBaseBean getNow() {
        return now;
    }

    public void setNow(NowBaseBean now) {
        this.now = now;
    }

    /**
     * Field names are those of the service's "now" object, so Gson writes the same JSON.
     */
    public static class NowBaseBean {
        /**
         * Holds eight of the service's now fields; others it sends, such as pressure, vis and
         * precip, are dropped when parsed and missing from JSON written back.
         */
        private String obsTime;
        private String temp;
        private String feelsLike;
        private String icon;
        private String text;
        private String windDir;
        private String windScale;
        private String humidity;

        public String getObsTime() {
            return obsTime;
        }

        public void setObsTime(String obsTime) {
            this.obsTime = obsTime;
        }

        public String getTemp() {
            return temp;
        }

        public void setTemp(String temp) {
            this.temp = temp;
        }

        public String getFeelsLike() {
            return feelsLike;
        }

        public void setFeelsLike(String feelsLike) {
            this.feelsLike = feelsLike;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getWindDir() {
            return windDir;
        }

        public void setWindDir(String windDir) {
            this.windDir = windDir;
        }

        public String getWindScale() {
            return windScale;
        }

        public void setWindScale(String windScale) {
            this.windScale = windScale;
        }

        public String getHumidity() {
            return humidity;
        }

        public void setHumidity(String humidity) {
            this.humidity = humidity;
        }
    }
}
