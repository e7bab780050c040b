// Stand-in for the carrier one-key login SDK (com.rich.oauth): its logger.
package com.rich.oauth.util;

import android.util.Log;

public class RichLogUtil {

    private static final String TAG = "RichAuth";

    private RichLogUtil() {
    }

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    public static void e(String message) {
        Log.e(TAG, message);
    }
}
