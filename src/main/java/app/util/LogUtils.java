/*
 * Thin wrappers around android.util.Log that use one fixed tag.
 */
package app.util;

import android.util.Log;

public final class LogUtils {

    private static final String TAG = "AppLog";

    private LogUtils() {
    }

    public static void log(String message) {
        // String.valueOf turns a null message into the text "null", so a null message never
        // reaches Log.
        Log.d(TAG, String.valueOf(message));
    }

    public static void e(String message) {
        Log.e(TAG, String.valueOf(message));
    }

    /**
     * The message string is built by the caller even when the condition is false, so only the
     * write is skipped.
     */
    public static void logIf(boolean condition, String message) {
        if (condition) {
            log(message);
        }
    }
}
