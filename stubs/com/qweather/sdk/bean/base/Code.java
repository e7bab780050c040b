// Stand-in for the QWeather SDK's Code (com.qweather.sdk.bean.base): reply status codes.
package com.qweather.sdk.bean.base;

public enum Code {
    OK("200"),
    NO_DATA("204"),
    ERROR("400"),
    NO_AUTH("401"),
    OVER_QUOTA("402"),
    PERMISSION_DENIED("403"),
    NOT_FOUND("404"),
    UNKNOWN("");

    private final String code;

    Code(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public static Code fromValue(String value) {
        for (Code c : values()) {
            if (c.code.equals(value)) {
                return c;
            }
        }
        // Any code not listed, such as 429, falls to UNKNOWN here.
        return UNKNOWN;
    }
}
