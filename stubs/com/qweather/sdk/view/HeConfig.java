// Stand-in for the QWeather SDK's HeConfig (com.qweather.sdk.view): keeps the credentials the requests
// carry and whether the free dev service was chosen.
package com.qweather.sdk.view;

public class HeConfig {
    private static String publicId;
    private static String key;
    private static boolean devService;

    public static void init(String id, String apiKey) {
        publicId = id;
        key = apiKey;
    }

    public static void switchToDevService() {
        // The stub only records the flag. The request address comes from QWeather.host alone.
        devService = true;
    }

    public static String getPublicId() {
        return publicId;
    }

    public static String getKey() {
        return key;
    }

    public static boolean isDevService() {
        return devService;
    }
}
