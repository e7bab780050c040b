// Stand-in for the carrier one-key login SDK (com.rich.oauth): screen size in pixels.
package com.rich.oauth.util;

import android.content.Context;

public class BindViewUtil {

    private BindViewUtil() {
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
