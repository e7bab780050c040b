/*
 * Null-tolerant string helpers: safe int parsing, null-to-empty, and decimal formatting with a
 * fixed number of decimal places.
 */
package app.util;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

public final class StringUtils {

    private StringUtils() {
    }

    /**
     * 非数字（含 null）返回 0
     */
    public static int parseIntSafe(String value) {
        if (value == null) {
            return 0;
        }
        try {
            // Whitespace is trimmed, so " 42 " gives 42; "4.2", "abc" and values outside int range
            // like "3000000000" give 0.
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static String nullToEmpty(String value) {
        return value == null ? "" : value;
    }

    /**
     * 四舍五入保留 decimals 位小数（保留末尾的 0，如 1.0）；grouping 为 true 时加千分位
     */
    public static String formatNumber(double value, int decimals, boolean grouping) {
        // E.g. decimals 2 with grouping gives the pattern "#,##0.00", which turns 1234.5 into
        // "1,234.50"; a decimals of 0 or less adds no fraction part.
        StringBuilder pattern = new StringBuilder(grouping ? "#,##0" : "0");
        if (decimals > 0) {
            pattern.append('.');
            for (int i = 0; i < decimals; i++) {
                pattern.append('0');
            }
        }
        // The pattern constructor uses the default locale's symbols, so the grouping and decimal
        // separators follow the device locale.
        DecimalFormat format = new DecimalFormat(pattern.toString());
        // HALF_UP rounds halves away from zero, e.g. 2.45 with one decimal gives "2.5".
        format.setRoundingMode(RoundingMode.HALF_UP);
        // 经 BigDecimal 按十进制字面值取整，避免 2.45 之类的二进制误差
        return format.format(new BigDecimal(Double.toString(value)));
    }
}
