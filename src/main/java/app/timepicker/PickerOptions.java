/*
 * Mutable settings read by the range and the controller: texts, colors, units, minute stepping,
 * the date bounds and the initial date. Its constants hold the calendar limits and the fallback
 * bounds that DefaultDateRange uses when a date is unset.
 */
package app.timepicker;

import com.pelnetro.support.timepicker.Type;

public class PickerOptions {
    public static final String TWO_DIGIT_FORMAT = "%02d";
    public static final int MIN_MONTH = 1;
    public static final int MAX_MONTH = 12;
    public static final int MIN_DAY = 1;
    public static final int MIN_HOUR = 0;
    public static final int MAX_HOUR = 23;
    public static final int MIN_MINUTE = 0;
    public static final int MAX_MINUTE = 59;
    public static final int UNSET_VALUE = -1;
    public static final int DEFAULT_BACKGROUND_COLOR = 0xFFE60012;
    public static final int GRAY_TEXT_COLOR = 0xFF999999;
    public static final int DARK_TEXT_COLOR = 0xFF404040;
    public static final int DEFAULT_START_YEAR = 2021;
    public static final int DEFAULT_YEAR_SPAN = 50;
    public static final int DEFAULT_OFFSET = 0;

    public Type type = Type.ALL;

    public CharSequence cancelText = "取消";
    public CharSequence confirmText = "确定";
    public CharSequence titleText = "选择时间";

    public int cancelTextColor = -1;
    public int confirmTextColor = -1;
    public int titleTextColor = -1;

    public int backgroundColor = DEFAULT_BACKGROUND_COLOR;

    public int unselectedTextColor = GRAY_TEXT_COLOR;
    public int selectedTextColor = DARK_TEXT_COLOR;
    /**
     * 滚轮文字大小 (px), 0 为默认大小.
     */
    public int textSize = 0;

    public int visibleItemCount = 12;
    /**
     * The controller applies this to the month, day, hour and minute wheels after scrolling them
     * to the current date; the year wheel never gets it.
     */
    public boolean cyclic = true;

    public String yearUnit = "年";
    public String monthUnit = "月";
    public String dayUnit = "日";
    public String hourUnit = "时";
    public String minuteUnit = "分";

    /**
     * The controller uses this as both loop step and divisor, so it must be at least 1. Values
     * above 1 round the initial minute down to a step.
     */
    public int minuteStep = 1;

    /**
     * A zero millisecond value marks the date unset. By default the range therefore falls back to
     * DEFAULT_START_YEAR plus DEFAULT_YEAR_SPAN.
     */
    public TimeValue minDate = new TimeValue(0);
    public TimeValue maxDate = new TimeValue(0);
    /**
     * Read once when the options object is created; it sets the initial position of every wheel.
     */
    public TimeValue currentDate = new TimeValue(System.currentTimeMillis());

    /**
     * hideMonth folds months into the day wheel and hideHour folds hours into the minute wheel, so
     * each item then carries both parts.
     */
    public boolean hideMonth = false;
    public boolean hideHour = false;

    public OnTimeSelectedListener listener;
}
