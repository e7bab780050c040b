/*
 * Formats and parses times with a Chinese locale and builds clock strings from second counts.
 * parseDateChinese uses -1 as its failure value, and convertDateFormatChinese relies on that value
 * to hand the input back unchanged; once parsing succeeds, formatDateChinese writes the new form.
 * Every call creates its own SimpleDateFormat, so no formatter is shared between calls or threads.
 */
package app.util;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间格式化，按中文区域（星期几等写作中文）
 */
public final class TimeUtils {

    private TimeUtils() {
    }

    /**
     * 当前时间（毫秒）
     */
    public static long getCorrectedTimeMillis() {
        // Returns the raw system clock with no adjustment applied.
        return System.currentTimeMillis();
    }

    public static String formatDateChinese(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    /**
     * 解析失败返回 -1
     */
    public static long parseDateChinese(String time, String pattern) {
        if (TextUtils.isEmpty(time)) {
            return -1;
        }
        try {
            Date date = new SimpleDateFormat(pattern, Locale.CHINA).parse(time);
            // A null Date is mapped to the same -1 as a parse failure.
            return date == null ? -1 : date.getTime();
        } catch (ParseException e) {
            return -1;
        }
    }

    /**
     * 把 fromPattern 格式的时间改写成 toPattern 格式；解析失败时原样返回
     */
    public static String convertDateFormatChinese(String time, String fromPattern, String toPattern) {
        long millis = parseDateChinese(time, fromPattern);
        if (millis == -1) {
            return time;
        }
        return formatDateChinese(millis, toPattern);
    }

    public static boolean isToday(long millis) {
        Calendar now = Calendar.getInstance();
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(millis);
        // Both calendars use the default time zone, so the day is judged by the device's local
        // date, and year and day-of-year must both match.
        return now.get(Calendar.YEAR) == day.get(Calendar.YEAR)
                && now.get(Calendar.DAY_OF_YEAR) == day.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * 秒数写作 分:秒（分钟不封顶，如 95:07）；负数按 0
     */
    public static String formatMinSec(long seconds) {
        seconds = Math.max(0, seconds);
        // Example: 5707 seconds gives 5707 / 60 = 95 and 5707 % 60 = 7, printed as 95:07.
        return String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * 秒数写作 时:分:秒；负数按 0
     */
    public static String formatHms(long seconds) {
        seconds = Math.max(0, seconds);
        // Example: 3725 seconds gives 3725 / 3600 = 1 hour, 3725 / 60 % 60 = 2 minutes and 5
        // seconds, printed as 01:02:05; hours are not capped.
        return String.format(Locale.CHINA, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }
}
