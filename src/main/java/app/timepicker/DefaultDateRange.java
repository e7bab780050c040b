/*
 * Derives each wheel's allowed span from the options' min and max dates. A field's bound comes
 * from a limiting date only when every field above it equals that date's fields. Otherwise the
 * full calendar span applies, so a lower field is clipped only along the edge of the range. An
 * unset min or max falls back to fixed defaults. The isMin checks compare against the min date's
 * fields without looking at the unset flag, and the current date is passed through from the
 * options.
 */
package app.timepicker;

import java.util.Calendar;

public class DefaultDateRange implements DateRange {
    /**
     * The date references and unset flags are captured once, so reassigning options.minDate or
     * options.maxDate after construction has no effect here.
     */
    private final TimeValue minDate;
    private final TimeValue maxDate;
    private final boolean maxUnset;
    private final boolean minUnset;
    private final PickerOptions options;
    public DefaultDateRange(PickerOptions options) {
        this.options = options;
        this.minDate = options.minDate;
        this.maxDate = options.maxDate;
        this.minUnset = minDate.isUnset();
        this.maxUnset = maxDate.isUnset();
    }
    @Override
    public int getMinYear() {
        return minUnset ? PickerOptions.DEFAULT_START_YEAR : minDate.year;
    }
    @Override
    public int getMaxYear() {
        // With both dates unset the span is 2021 to 2071. A min year of 2030 with no max gives
        // 2080.
        return maxUnset ? getMinYear() + PickerOptions.DEFAULT_YEAR_SPAN : maxDate.year;
    }
    @Override
    public int getMinMonth(int year) {
        // For a min date of 2024-03-10, year 2024 starts at month 3 and year 2025 starts at month
        // 1.
        if (!minUnset && PickerUtils.matchesFields(minDate, year)) {
            return minDate.month;
        }
        return PickerOptions.MIN_MONTH;
    }
    @Override
    public int getMaxMonth(int year) {
        if (!maxUnset && PickerUtils.matchesFields(maxDate, year)) {
            return maxDate.month;
        }
        return PickerOptions.MAX_MONTH;
    }
    @Override
    public int getMinDay(int year, int month) {
        if (!minUnset && PickerUtils.matchesFields(minDate, year, month)) {
            return minDate.day;
        }
        return PickerOptions.MIN_DAY;
    }
    @Override
    public int getMaxDay(int year, int month) {
        // Day 1 is set so the date stays valid while the month changes; a current day of 31 would
        // otherwise roll February into March. For February 2024 the month index becomes 1 and the
        // result is 29.
        if (!maxUnset && PickerUtils.matchesFields(maxDate, year, month)) {
            return maxDate.day;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.MONTH, month - 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }
    @Override
    public int getMinHour(int year, int month, int day) {
        if (!minUnset && PickerUtils.matchesFields(minDate, year, month, day)) {
            return minDate.hour;
        }
        return PickerOptions.MIN_HOUR;
    }
    @Override
    public int getMaxHour(int year, int month, int day) {
        if (!maxUnset && PickerUtils.matchesFields(maxDate, year, month, day)) {
            return maxDate.hour;
        }
        return PickerOptions.MAX_HOUR;
    }
    /**
     * 最小分钟为起始时间的后一分钟, 起始时间为59分时取59 (分钟列不为空)
     * */
    @Override
    public int getMinMinute(int year, int month, int day, int hour) {
        if (!minUnset && PickerUtils.matchesFields(minDate, year, month, day, hour)) {
            return Math.min(minDate.minute + 1, PickerOptions.MAX_MINUTE);
        }
        return PickerOptions.MIN_MINUTE;
    }
    @Override
    public int getMaxMinute(int year, int month, int day, int hour) {
        if (!maxUnset && PickerUtils.matchesFields(maxDate, year, month, day, hour)) {
            return maxDate.minute;
        }
        return PickerOptions.MAX_MINUTE;
    }
    @Override
    public boolean isMinYear(int year) {
        // These checks use the stored fields alone; an unset date keeps every field at zero.
        return PickerUtils.matchesFields(minDate, year);
    }
    @Override
    public boolean isMinMonth(int year, int month) {
        return PickerUtils.matchesFields(minDate, year, month);
    }
    @Override
    public boolean isMinDay(int year, int month, int day) {
        return PickerUtils.matchesFields(minDate, year, month, day);
    }
    @Override
    public boolean isMinHour(int year, int month, int day, int hour) {
        return PickerUtils.matchesFields(minDate, year, month, day, hour);
    }
    @Override
    public TimeValue getCurrentDate() {
        // Returns the object held by the options, so the controller sees its fields directly.
        return options.currentDate;
    }
}
