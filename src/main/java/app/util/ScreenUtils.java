/*
 * Rescales a Resources' display metrics so layouts sized for a 375dp-wide design fill the same
 * fraction of any screen. adaptResources writes the new density straight into the given metrics
 * and keeps the user's font scale. getAppResources applies this to the Application's resources
 * held by AppUtils. The status and navigation bar helpers read system dimens by name and return 0
 * when they are missing.
 */
package app.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * 按设计稿尺寸适配资源：设计稿宽 750px（375dp），dimens ui_Npx 写作 N/2 dp，
 * 适配后在任何屏幕上都占屏宽的 N/750。
 */
public final class ScreenUtils {

    /** 设计稿宽度（dp） */
    public static final float DESIGN_WIDTH_DP = 375f;

    private ScreenUtils() {
    }

    /**
     * 按屏幕短边改写 density，返回同一个 Resources
     */
    public static Resources adaptResources(Context context, Resources resources) {
        // adaptResources changes the metrics object in place, so every user of this Resources sees
        // the new density.
        if (resources == null) {
            return null;
        }
        DisplayMetrics system = Resources.getSystem().getDisplayMetrics();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // The shorter side is used so the scale does not change on rotation; a 1080x2340 screen
        // uses 1080 in both orientations.
        int shortSide = Math.min(metrics.widthPixels, metrics.heightPixels);
        // Returns the resources unchanged when the metrics are not ready yet, which avoids a zero
        // density or division by zero.
        if (shortSide <= 0 || system.density <= 0) {
            return resources;
        }
        // E.g. a 1080px short side gives density 2.88 and densityDpi (int)(2.88 * 160) = 460, so a
        // dimen of N/2 dp spans N/750 of the width.
        float density = shortSide / DESIGN_WIDTH_DP;
        // 字体缩放跟随系统设置
        float fontScale = system.scaledDensity / system.density;
        metrics.density = density;
        metrics.scaledDensity = density * fontScale;
        metrics.densityDpi = (int) (density * DisplayMetrics.DENSITY_DEFAULT);
        return resources;
    }

    /**
     * 应用的（已适配的）资源；AppUtils.init 之前只能拿到系统资源
     */
    public static Resources getAppResources() {
        Context context = AppUtils.getContext();
        if (context == null) {
            return Resources.getSystem();
        }
        // The adaptation runs on every call; since it depends only on pixel sizes and system
        // metrics, repeated calls give the same values.
        return adaptResources(context, context.getResources());
    }

    @SuppressLint({"DiscouragedApi", "InternalInsetResource"})
    private static int getSystemDimension(String name) {
        Resources system = Resources.getSystem();
        int resId = system.getIdentifier(name, "dimen", "android");
        // getIdentifier returns 0 when no such dimen exists, which is reported as a height of 0.
        return resId > 0 ? system.getDimensionPixelSize(resId) : 0;
    }

    /**
     * 状态栏高度（px）
     */
    public static int getStatusBarHeight() {
        return getSystemDimension("status_bar_height");
    }

    /**
     * 导航栏高度（px）
     */
    public static int getNavigationBarHeight() {
        // Orientation is taken from the system configuration, which selects the landscape-specific
        // dimen name.
        boolean landscape = Resources.getSystem().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        return getSystemDimension(landscape ? "navigation_bar_height_landscape" : "navigation_bar_height");
    }
}
