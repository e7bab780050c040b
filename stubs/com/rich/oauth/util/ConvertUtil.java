// Stand-in for the carrier one-key login SDK (com.rich.oauth): unit conversion.
package com.rich.oauth.util;

import android.content.Context;

public class ConvertUtil {

    private ConvertUtil() {
    }

    public static int px2dp(Context context, float px) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (px / density + 0.5f);
    }
}
