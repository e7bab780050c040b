// Stand-in for the Umeng common SDK (com.umeng.umsdk:common) UMConfigure: keeps the app key,
// channel and consent in memory for the other Umeng stand-ins; nothing leaves the device.
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    private static final String TAG = "UMConfigure";

    private static volatile String appKey;
    private static volatile String channel;
    private static volatile String pushSecret;
    private static volatile int deviceType;
    private static volatile boolean policyGranted;
    private static volatile boolean initialized;
    private static volatile boolean logEnabled;

    private UMConfigure() {
    }

    public static void preInit(Context context, String key, String channelName) {
        appKey = key;
        channel = channelName;
        log("preInit " + channelName);
    }

    public static void init(Context context, String key, String channelName, int type, String secret) {
        appKey = key;
        channel = channelName;
        deviceType = type;
        pushSecret = secret;
        // Without the user's consent the SDK stays un-initialised.
        initialized = policyGranted;
        log("init " + channelName + " type=" + type + " initialized=" + initialized);
    }

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static void submitPolicyGrantResult(Context context, boolean granted) {
        policyGranted = granted;
    }

    // ---- read by the other Umeng stand-ins ----

    public static String getAppKey() {
        return appKey;
    }

    public static boolean isInit() {
        return initialized;
    }

    static void log(String message) {
        if (logEnabled) {
            Log.d(TAG, message);
        }
    }
}
