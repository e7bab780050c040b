// Stand-in for the QWeather SDK's Lang (com.qweather.sdk.bean.base).
package com.qweather.sdk.bean.base;

public enum Lang {
    ZH_HANS("zh"),
    /**
     * The stub has only two of the SDK's languages.
     */
    EN("en");

    private final String code;

    Lang(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
