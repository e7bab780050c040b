/*
 * Holds a no-op method meant to be set as a click listener on overlays.
 */
package app.util;

import android.view.View;

public final class ClickUtils {

    private ClickUtils() {
    }

    /**
     * 吞掉点击，不让它落到下面的控件上
     */
    public static void ignoreClick(View view) {
    }
}
