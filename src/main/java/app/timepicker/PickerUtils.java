/*
 * Static helpers for the controller: a relative day label for the folded day list, hiding views,
 * lenient parsing of wheel text, and prefix comparison of a TimeValue against selected fields.
 */
package app.timepicker;

import android.view.View;

import app.util.TimeUtils;

import java.util.Calendar;

public class PickerUtils {
    public static String formatRelativeDay(Calendar calendar) {
        long dayMillis = calendar.getTimeInMillis();
        if (TimeUtils.isToday(dayMillis)) {
            return "今天";
        }
        // If the time one day earlier (86400000 ms) is today, the given day is tomorrow.
        if (TimeUtils.isToday(dayMillis - 86400000L)) {
            return "明天";
        }
        // Any other day gets the EEEE pattern, which is the full weekday name.
        return TimeUtils.formatDateChinese(dayMillis, "EEEE");
    }

    public static void hideViews(View... views) {
        for (View v : views) {
            v.setVisibility(View.GONE);
        }
    }

    public static int parseIntOrZero(String value) {
        try {
            // Bad input is logged and yields 0, so a failed parse can't be told apart from a real
            // zero.
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static boolean matchesFields(TimeValue tv, int... parts) {
        // Compares as many leading fields, from year down, as values are given. Any other count,
        // such as none or five, returns false.
        switch (parts.length) {
            case 1:
                return tv.year == parts[0];
            case 2:
                return tv.year == parts[0] && tv.month == parts[1];
            case 3:
                return tv.year == parts[0] && tv.month == parts[1]
                        && tv.day == parts[2];
            case 4:
                return tv.year == parts[0] && tv.month == parts[1]
                        && tv.day == parts[2] && tv.hour == parts[3];
            default:
                return false;
        }
    }
}
