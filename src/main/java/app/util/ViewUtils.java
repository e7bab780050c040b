/*
 * Null-safe helpers for view state, plus a process-wide click throttle, immersive system UI flags
 * and drawing a view into a bitmap.
 */
package app.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

public final class ViewUtils {

    /** 两次点击的最小间隔 */
    private static final long CLICK_INTERVAL = 500L;
    /**
     * Shared by every caller, so a click on one view can throttle a click on another; 0 means no
     * click has been recorded yet.
     */
    private static long lastClickTime;

    private ViewUtils() {
    }

    /**
     * 距上一次点击不足 500ms 时返回 true
     */
    public static boolean isFastDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        // Example: clicks at 1000 and 1300 ms make the second one fast. That leaves the stored
        // time at 1000, so a click at 1600 is accepted.
        if (lastClickTime != 0 && now - lastClickTime < CLICK_INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    /**
     * 全屏沉浸：隐藏状态栏与导航栏，滑出后自动收起
     */
    public static void setImmersiveMode(View view) {
        if (view == null) {
            return;
        }
        // The sticky immersive flag lets a swipe show the bars for a while. The layout flags keep
        // content sized as if the bars were hidden.
        view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    public static void setViewVisibility(View view, int visibility) {
        // Skips the call when the view already has the requested visibility.
        if (view != null && view.getVisibility() != visibility) {
            view.setVisibility(visibility);
        }
    }

    public static void setViewEnabled(View view, boolean enabled) {
        if (view != null) {
            view.setEnabled(enabled);
        }
    }

    public static void setViewText(TextView view, CharSequence text) {
        if (view != null) {
            view.setText(text);
        }
    }

    /**
     * 把控件按给定宽高画成位图；宽或高不大于 0 时返回 null
     */
    public static Bitmap captureViewBitmap(View view, int width, int height) {
        if (view == null || width <= 0 || height <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // Draws with the view's current layout, because the view is not measured or laid out here.
        // The caller owns the returned bitmap.
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
