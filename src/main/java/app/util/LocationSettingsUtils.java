/*
 * Opens the system location settings screen, falling back to the general settings screen.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

public final class LocationSettingsUtils {

    private LocationSettingsUtils() {
    }

    /**
     * 打开系统定位设置；没有该页面时打开系统设置
     */
    public static void openLocationSettings(Context context) {
        // startIntent returns false when nothing handles the location action, which triggers the
        // fallback; if that fails too, nothing happens.
        if (!ActivityUtils.startIntent(context, new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))) {
            ActivityUtils.startIntent(context, new Intent(Settings.ACTION_SETTINGS));
        }
    }
}
