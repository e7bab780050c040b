/*
 * Switches the status bar's icon contrast on a window and reports the physical screen size in
 * pixels.
 */
package app.util;

import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public final class WindowUtils {

    private WindowUtils() {
    }

    /**
     * dark 为 true 时状态栏文字与图标为深色
     */
    public static void setStatusBarDark(Window window, boolean dark) {
        if (window == null) {
            return;
        }
        View decorView = window.getDecorView();
        // Reads the current flags first, so only the light-status-bar bit changes and the other UI
        // flags are kept.
        int flags = decorView.getSystemUiVisibility();
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(flags);
    }

    /**
     * 屏幕的实际像素尺寸
     */
    public static Point getScreenSize(Context context) {
        Point size = new Point();
        WindowManager wm = context == null ? null : (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            // getRealSize includes the areas taken by system bars.
            wm.getDefaultDisplay().getRealSize(size);
        } else {
            // With no context or window service, it falls back to the display metrics of the
            // system resources.
            DisplayMetrics metrics = android.content.res.Resources.getSystem().getDisplayMetrics();
            size.set(metrics.widthPixels, metrics.heightPixels);
        }
        return size;
    }
}
