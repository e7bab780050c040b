/*
 * Converts between ARGB ints and "#AARRGGBB" strings, falling back to white when a string cannot
 * be parsed.
 */
package app.util;

import android.graphics.Color;
import android.text.TextUtils;

import java.util.Locale;

/**
 * 颜色名与 ARGB 互转。颜色名写作 #AARRGGBB，getColorName 与 parseColor 可来回转换不丢值。
 */
public final class ColorUtils {

    private ColorUtils() {
    }

    public static String getColorName(int argb) {
        // %08X prints all 32 bits as unsigned hex, so alpha is kept even for negative ints, e.g.
        // 0xFFFF0000 gives "#FFFF0000".
        return String.format(Locale.US, "#%08X", argb);
    }

    /**
     * 解析 #RRGGBB / #AARRGGBB；为空或无法解析时为白色
     */
    public static int parseColor(String name) {
        if (TextUtils.isEmpty(name)) {
            return Color.WHITE;
        }
        try {
            // Trimming accepts input like " #FF0000 "; Color.parseColor throws
            // IllegalArgumentException on an unknown format, which becomes white below.
            return Color.parseColor(name.trim());
        } catch (IllegalArgumentException e) {
            return Color.WHITE;
        }
    }
}
