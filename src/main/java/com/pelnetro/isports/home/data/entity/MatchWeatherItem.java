/*
 * Read-only weather reading for a match. Its fields have getters but no setters, so their values
 * can only come from code that fills the fields directly, such as field-based JSON mapping. The
 * icon code is numeric, while temperatures, wind and humidity stay strings as received.
 */
package com.pelnetro.isports.home.data.entity;

/**
 * 描述： 比赛天气（和风天气实况的 JSON）
 */
public class MatchWeatherItem {
    /** 观测时间 */
    private String obsTime;
    /** 温度 */
    private String temp;
    /** 体感温度 */
    private String feelsLike;
    /** 天气图标代码，如 100 */
    private int icon;
    /** 天气描述 */
    private String text;
    /** 风向 */
    private String windDir;
    /** 风力等级 */
    private String windScale;
    /** 相对湿度 */
    private String humidity;

    public String getObsTime() {
        return obsTime;
    }

    public String getTemp() {
        return temp;
    }

    public String getFeelsLike() {
        return feelsLike;
    }

    public int getIcon() {
        return icon;
    }

    public String getText() {
        return text;
    }

    public String getWindDir() {
        return windDir;
    }

    public String getWindScale() {
        return windScale;
    }

    public String getHumidity() {
        return humidity;
    }
}
