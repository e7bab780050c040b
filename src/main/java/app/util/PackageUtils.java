/*
 * Reads the app's own package data: the application meta-data and the version code and name. Each
 * lookup returns a fallback (null, 0 or "") instead of throwing NameNotFoundException.
 */
package app.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

public final class PackageUtils {

    private PackageUtils() {
    }

    /**
     * application 节点下的 meta-data；没有时返回 null
     */
    public static String getMetaData(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            // Both a missing meta-data bundle and a missing key give null.
            if (metaData == null || !metaData.containsKey(key)) {
                return null;
            }
            Object value = metaData.get(key);
            // Meta-data values may be numbers or booleans, so they are turned into text, e.g. an
            // integer 123 becomes "123".
            return value == null ? null : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        // 0 stands for an unknown version code.
        return info == null ? 0 : info.versionCode;
    }

    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        // A missing versionName becomes "", so callers never receive null.
        return info == null || info.versionName == null ? "" : info.versionName;
    }
}
