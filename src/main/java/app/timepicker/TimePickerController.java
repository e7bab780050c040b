/*
 * Drives a cascade of five wheels from one PickerOptions and its DefaultDateRange. Construction
 * hides wheels by type and flags, wires change listeners, then fills and positions the wheels
 * top-down, because each lower wheel's range is computed from the selections above it. A change on
 * a wheel rebuilds the lists below it. The getSelected methods recompute every value from the
 * wheels on each call, each calling the ones above it. When the month or hour wheel is hidden, the
 * day or minute wheel stands in for it.
 */
package app.timepicker;

import android.content.Context;
import android.view.View;

import com.pelnetro.support.timepicker.R;
import com.pelnetro.support.timepicker.wheel.WheelView;

import app.timepicker.adapter.ListWheelAdapter;
import app.timepicker.adapter.StyledWheelAdapter;
import app.timepicker.adapter.WheelAdapter;
import app.timepicker.listener.WheelChangedListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Binds the five wheels in the layout and keeps each lower wheel's items in step with the
 * selection above it. Item index plus the range minimum gives the selected value. With the month
 * wheel hidden, the day wheel's index runs across the months.
 */
public class TimePickerController {

    private final PickerOptions options;
    private final DefaultDateRange range;

    private WheelView yearWheel, monthWheel, dayWheel, hourWheel, minuteWheel;
    private final Context context;

    private static final String SEPARATOR = ":";

    /**
     * One listener per rebuild step. Each ignores its arguments and refreshes only the next wheel
     * down.
     */
    private final WheelChangedListener yearListener = (wheel, oldValue, newValue) -> onYearChanged(wheel, oldValue, newValue);
    private final WheelChangedListener monthListener = (wheel, oldValue, newValue) -> onMonthChanged(wheel, oldValue, newValue);
    private final WheelChangedListener dayListener = (wheel, oldValue, newValue) -> onDayChanged(wheel, oldValue, newValue);
    private final WheelChangedListener hourListener = (wheel, oldValue, newValue) -> onHourChanged(wheel, oldValue, newValue);

    public TimePickerController(View view, PickerOptions options) {
        this.options = options;
        this.range = new DefaultDateRange(options);
        this.context = view.getContext();
        initViews(view);
    }
    /**
     * 获取分隔之后的内容
     *
     * @param index 分隔之后的位置
     * @return 分隔之后的内容
     */
    private String getWheelPart(int index) {
        WheelAdapter adapter = minuteWheel.getViewAdapter();
        if (adapter instanceof ListWheelAdapter) {
            String selectedText = adapter.getItemText(minuteWheel.getCurrentItem());
            if (selectedText != null) {
                // Only the folded minute list has items like 08时:30分, where part 0 is the hour
                // text and part 1 the minute text. Callers use this only with hideHour set.
                String[] parts = selectedText.split(SEPARATOR);
                return parts[index];
            }
        }
        return null;
    }
    /**
     * 查找天数范围限制
     * 滚动到选定的天数
     */
    private void scrollToDay() {
        // The list is rebuilt first so the index is computed against the current range.
        updateDays();
        int year = getSelectedYear();
        // With the month wheel hidden, the current day lies in the current month, after the days
        // of the earlier months.
        int month = options.hideMonth ? range.getCurrentDate().month : getSelectedMonth();
        int minDay = range.getMinDay(year, month);
        int before = options.hideMonth ? countDaysBefore(year, month) : 0;
        // Example with hideMonth, a minimum of 2024-01-20 and a current date of 2024-03-05:
        // January gives 12 items and February 29, so before is 41 and the item is 41 + 5 - 1 = 45.
        dayWheel.setCurrentItem(before + range.getCurrentDate().day - minDay);
        dayWheel.setCyclic(options.cyclic);
    }
    /**
     * 滚动到当前时间
     */
    private void scrollToHour() {
        updateHours();
        int year = getSelectedYear();
        int month = getSelectedMonth();
        int day = getSelectedDay();
        int minHour = range.getMinHour(year, month, day);
        // Offset from the day's first allowed hour: a minimum of 09 on that day and a current hour
        // of 14 give item 5.
        hourWheel.setCurrentItem(range.getCurrentDate().hour - minHour);
        hourWheel.setCyclic(options.cyclic);
    }
    /**
     * 滚动到当前分钟
     */
    private void scrollToMinute() {
        updateMinutes();
        int year = getSelectedYear();
        int month = getSelectedMonth();
        int day = getSelectedDay();
        int hour = options.hideHour ? range.getCurrentDate().hour : getSelectedHour();
        int minMinute = range.getMinMinute(year, month, day, hour);
        // The list is stepped, so the offset counts steps. With the hour wheel hidden, the minutes
        // of the earlier hours come first.
        int index = (range.getCurrentDate().minute - minMinute) / options.minuteStep;
        if (options.hideHour) {
            // Example with step 15, no minimum and a current time of 02:40: 40/15 = 2, and hours 0
            // and 1 add 4 items each, giving item 10, which is 02时:30分.
            for (int h = range.getMinHour(year, month, day); h < hour; h++) {
                index += (range.getMaxMinute(year, month, day, h) - range.getMinMinute(year, month, day, h)) / options.minuteStep + 1;
            }
        }
        minuteWheel.setCurrentItem(index);
        minuteWheel.setCyclic(options.cyclic);
    }
    /**
     * 滚动到当前月份
     */
    private void scrollToMonth() {
        updateMonths();
        int year = getSelectedYear();
        int minMonth = range.getMinMonth(year);
        // A minimum month of 3 in the selected year and a current month of 7 give item 4.
        monthWheel.setCurrentItem(range.getCurrentDate().month - minMonth);
        monthWheel.setCyclic(options.cyclic);
    }

    private void bindViews(View view) {
        yearWheel = view.findViewById(R.id.year);
        monthWheel = view.findViewById(R.id.month);
        dayWheel = view.findViewById(R.id.day);
        hourWheel = view.findViewById(R.id.hour);
        minuteWheel = view.findViewById(R.id.minute);
        // Each type hides the wheels it does not show; the flags below can hide more on top of
        // that.
        switch (options.type) {
            case YEAR_MONTH_DAY: {
                PickerUtils.hideViews(hourWheel, minuteWheel);
                break;
            }
            case YEAR_MONTH: {
                PickerUtils.hideViews(dayWheel, hourWheel, minuteWheel);
                break;
            }
            case MONTH_DAY_HOUR_MINUTE: {
                PickerUtils.hideViews(yearWheel);
                break;
            }
            case HOUR_MINUTE: {
                PickerUtils.hideViews(yearWheel, monthWheel, dayWheel);
                break;
            }
            case YEAR: {
                PickerUtils.hideViews(monthWheel, dayWheel, hourWheel, minuteWheel);
                break;
            }
            default:
                break;
        }
        if (options.hideMonth) {
            PickerUtils.hideViews(monthWheel);
        }
        if (options.hideHour) {
            PickerUtils.hideViews(hourWheel);
        }
        // Wire listeners so dependent wheels refresh their ranges.
        yearWheel.addChangingListener(yearListener);
        // Each wheel also carries the listeners of every wheel below it, added top-down, so a year
        // change refreshes months, then days, hours and minutes. The minute wheel gets none
        // because nothing depends on it.
        yearWheel.addChangingListener(monthListener);
        yearWheel.addChangingListener(dayListener);
        yearWheel.addChangingListener(hourListener);
        monthWheel.addChangingListener(monthListener);
        monthWheel.addChangingListener(dayListener);
        monthWheel.addChangingListener(hourListener);
        dayWheel.addChangingListener(dayListener);
        dayWheel.addChangingListener(hourListener);
        hourWheel.addChangingListener(hourListener);
    }
    /**
     * Setup list data and adapter
     */
    private void setupYears() {
        int min = range.getMinYear();
        int max = range.getMaxYear();
        List<String> yearList = new ArrayList<>();
        // Inclusive span: with the defaults, 2021 to 2071 gives 51 items such as 2021年.
        for (int i = min; i <= max; i++) {
            String content = String.format(Locale.getDefault(), PickerOptions.TWO_DIGIT_FORMAT, i);
            yearList.add(content + options.yearUnit);
        }
        StyledWheelAdapter adapter = new ListWheelAdapter(context, yearList);
        adapter.applyOptions(options);
        yearWheel.setViewAdapter(adapter);
        int currentYear = range.getCurrentDate().year;
        // With the default start of 2021, a current year of 2024 selects item 3.
        yearWheel.setCurrentItem(currentYear - min);
    }

    private void initViews(View view) {
        // Wheels must be bound and hidden before filling. Each scroll step reads the selection
        // left by the one before it, so this order is required.
        bindViews(view);
        setupYears();
        scrollToMonth();
        scrollToDay();
        scrollToHour();
        scrollToMinute();
    }
    /**
     * 年份改变事件监听
     */
    private void onYearChanged(WheelView wheelView, int oldValue, int newValue) {
        updateMonths();
    }
    /**
     * 月份改变事件监听
     */
    private void onMonthChanged(WheelView wheelView, int oldValue, int newValue) {
        updateDays();
    }
    /**
     * 天改变事件监听
     */
    private void onDayChanged(WheelView wheelView, int oldValue, int newValue) {
        updateHours();
    }
    /**
     * "小时"事件更改监听器
     */
    private void onHourChanged(WheelView wheelView, int oldValue, int newValue) {
        updateMinutes();
    }

    private void updateDays() {
        // Hidden wheels are never filled, including the month and hour wheels when they are folded
        // into the day and minute wheels.
        if (dayWheel.getVisibility() == View.GONE) {
            return;
        }
        int year = getSelectedYear();
        int month = getSelectedMonth();
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        // Rebuild adapter with new day range.
        List<String> dayList = new ArrayList<>();
        // Folded list: every allowed day of every allowed month, labelled like 03月05日 plus a
        // relative day name, so the index runs across months.
        if (options.hideMonth) {
            int min = range.getMinMonth(year);
            int max = range.getMaxMonth(year);
            for (int m = min; m <= max; m++) {
                calendar.set(Calendar.MONTH, m - 1);
                StringBuilder builder = new StringBuilder();
                String monthText = String.format(Locale.getDefault(), PickerOptions.TWO_DIGIT_FORMAT, m);
                builder.append(monthText).append(options.monthUnit);

                int maxDay = range.getMaxDay(year, m);
                int day = range.getMinDay(year, m);
                for (int dd = day; dd <= maxDay; dd++) {
                    // The calendar follows each listed day so the relative label matches that
                    // date.
                    calendar.set(Calendar.DAY_OF_MONTH, dd);
                    StringBuilder dayBuilder = new StringBuilder();
                    String dayText = String.format(Locale.getDefault(), PickerOptions.TWO_DIGIT_FORMAT, dd);
                    dayBuilder.append(dayText).append(options.dayUnit);

                    String content = builder.toString() + dayBuilder + " " + PickerUtils.formatRelativeDay(calendar);
                    dayList.add(content);
                }
            }
        } else {
            calendar.set(Calendar.MONTH, month);
            int max = range.getMaxDay(year, month);
            int min = range.getMinDay(year, month);
            // Plain list: for February 2024 with no bounds, this gives 01日 to 29日.
            for (int i = min; i <= max; i++) {
                String content = String.format(Locale.getDefault(), PickerOptions.TWO_DIGIT_FORMAT, i);
                dayList.add(content + options.dayUnit);
            }
        }
        ListWheelAdapter adapter = new ListWheelAdapter(context, dayList);
        adapter.applyOptions(options);
        dayWheel.setViewAdapter(adapter);
        // Reset the selection when the range starts at the minimum date. With the month wheel
        // hidden, the minimum year's list starts there.
        if (options.hideMonth ? range.isMinYear(year) : range.isMinMonth(year, month)) {
            dayWheel.setCurrentItem(0, true);
        }
        int itemsCount = adapter.getItemsCount();
        // If the old index falls past the new list, the selection moves to the last item; the 31st
        // (item 30) becomes item 27 in a 28-day February.
        if (dayWheel.getCurrentItem() >= itemsCount) {
            dayWheel.setCurrentItem(itemsCount - 1, true);
        }
    }

    private void updateHours() {
        if (hourWheel.getVisibility() == View.GONE) {
            return;
        }
        int year = getSelectedYear();
        int month = getSelectedMonth();
        int day = getSelectedDay();
        // Hours are narrowed only on the min or max date's day; on any other day they run from 00
        // to 23.
        int min = range.getMinHour(year, month, day);
        int max = range.getMaxHour(year, month, day);
        List<String> hourList = new ArrayList<>();
        for (int i = min; i <= max; i++) {
            String content = String.format(Locale.getDefault(), PickerOptions.TWO_DIGIT_FORMAT, i);
            hourList.add(content + options.hourUnit);
        }
        StyledWheelAdapter adapter = new ListWheelAdapter(context, hourList);
        adapter.applyOptions(options);
        hourWheel.setViewAdapter(adapter);
        // Reset the selection when the range starts at the minimum date.
        if (range.isMinDay(year, month, day)) {
            hourWheel.setCurrentItem(0, false);
        }
    }

    private void updateMinutes() {
        if (minuteWheel.getVisibility() == View.GONE) {
            return;
        }
        int year = getSelectedYear();
        int month = getSelectedMonth();
        int day = getSelectedDay();
        // Read before the new adapter is set, so with hideHour it comes from the previous minute
        // list.
        int hour = getSelectedHour();
        List<String> mins = new ArrayList<>();
        // If hour is hidden, list "hour:minute" pairs for every hour of the day.
        if (options.hideHour) {
            int minHour = range.getMinHour(year, month, day);
            int maxHour = range.getMaxHour(year, month, day);
            // Each hour's minutes are clipped by that hour's own bounds and stepped; with step 15
            // the items run 00时:00分, 00时:15分, and so on.
            for (int h = minHour; h <= maxHour; h++) {
                StringBuilder builder = new StringBuilder();
                String hourText = String.format(Locale.getDefault(), PickerOptions.TWO_DIGIT_FORMAT, h);
                builder.append(hourText).append(options.hourUnit);

                int min = range.getMinMinute(year, month, day, h);
                int max = range.getMaxMinute(year, month, day, h);
                // Values past max are not listed, so the last item is the highest step at or below
                // max.
                for (int m = min; m <= max; m += options.minuteStep) {
                    StringBuilder minuteBuilder = new StringBuilder();
                    String minuteText = String.format(Locale.getDefault(), PickerOptions.TWO_DIGIT_FORMAT, m);
                    minuteBuilder.append(minuteText).append(options.minuteUnit);
                    String content = builder.toString() + SEPARATOR + minuteBuilder;
                    mins.add(content);
                }
            }
        } else {
            int min = range.getMinMinute(year, month, day, hour);
            int max = range.getMaxMinute(year, month, day, hour);
            for (int m = min; m <= max; m += options.minuteStep) {
                String content = String.format(Locale.getDefault(), PickerOptions.TWO_DIGIT_FORMAT, m);
                mins.add(content + options.minuteUnit);
            }
        }
        StyledWheelAdapter adapter = new ListWheelAdapter(context, mins);
        adapter.applyOptions(options);
        minuteWheel.setViewAdapter(adapter);
        // Reset the selection when the range starts at the minimum date.
        if (range.isMinHour(year, month, day, hour)) {
            minuteWheel.setCurrentItem(0, false);
        }
    }

    private void updateMonths() {
        if (monthWheel.getVisibility() == View.GONE) {
            return;
        }
        int year = getSelectedYear();
        // Months are narrowed only in the year of the min or max date; in any other year they run
        // from 1 to 12.
        int min = range.getMinMonth(year);
        int max = range.getMaxMonth(year);
        List<String> monthList = new ArrayList<>();
        for (int i = min; i <= max; i++) {
            String content = String.format(Locale.getDefault(), PickerOptions.TWO_DIGIT_FORMAT, i);
            monthList.add(content + options.monthUnit);
        }
        StyledWheelAdapter adapter = new ListWheelAdapter(context, monthList);
        adapter.applyOptions(options);
        monthWheel.setViewAdapter(adapter);
        // Reset the selection when the range starts at the minimum date.
        if (range.isMinYear(year)) {
            monthWheel.setCurrentItem(0, false);
        }
    }

    public int getSelectedDay() {
        int year = getSelectedYear();
        int month = getSelectedMonth();
        int index = dayWheel.getCurrentItem();
        if (options.hideMonth) {
            // The index runs across the months, so the days of the earlier months are taken off.
            index -= countDaysBefore(year, month);
        }
        // Continuing the earlier example, item 45 falls in March: 45 - 41 = 4, plus min day 1,
        // gives the 5th.
        return index + range.getMinDay(year, month);
    }

    /**
     * With the month wheel hidden, the day wheel lists the days of each allowed month in turn.
     * Returns how many items the months before the given one take.
     */
    private int countDaysBefore(int year, int month) {
        int count = 0;
        // With January allowed from the 20th, countDaysBefore(2024, 2) is 31 - 20 + 1 = 12.
        for (int m = range.getMinMonth(year); m < month; m++) {
            count += range.getMaxDay(year, m) - range.getMinDay(year, m) + 1;
        }
        return count;
    }

    public int getSelectedHour() {
        int year = getSelectedYear();
        int month = getSelectedMonth();
        int day = getSelectedDay();
        // If hour is hidden, read its value from what the user has
        // chosen in the "Minute" spinner.
        if (options.hideHour) {
            // Part 0 of the folded minute item holds the hour text.
            String selectedText = getWheelPart(0);
            if (selectedText != null) {
                // The part carries the unit, as in "08时", which the parse would not take.
                return PickerUtils.parseIntOrZero(selectedText.replace(options.hourUnit, ""));
            }
        }
        // The day's first allowed hour is added because the list starts there, not at 00.
        return hourWheel.getCurrentItem() + range.getMinHour(year, month, day);
    }

    public int getSelectedMinute() {
        int year = getSelectedYear();
        int month = getSelectedMonth();
        int day = getSelectedDay();
        int hour = getSelectedHour();
        // If hour is hidden, read its value from what the user has
        // chosen in the "Minute" spinner.
        if (options.hideHour) {
            // Part 1 of the folded item holds the minute text, such as 30分, which parses to 30.
            String selectedText = getWheelPart(1);
            if (selectedText != null) {
                return PickerUtils.parseIntOrZero(selectedText.replace(options.minuteUnit, ""));
            }
        }
        int min = range.getMinMinute(year, month, day, hour);
        // The index counts steps from the hour's minimum: with step 5, a minimum of 21 and item 2,
        // the result is 31.
        return minuteWheel.getCurrentItem() * options.minuteStep + min;
    }

    public int getSelectedMonth() {
        int year = getSelectedYear();
        if (options.hideMonth) {
            // The month whose days hold the selected day item.
            int month = range.getMinMonth(year);
            // Advances while the next month's first item is at or before the selected item. For
            // item 45 the offsets 12 and 41 pass, and April's 72 stops the loop at March.
            while (month < range.getMaxMonth(year) && countDaysBefore(year, month + 1) <= dayWheel.getCurrentItem()) {
                month++;
            }
            return month;
        }
        return monthWheel.getCurrentItem() + range.getMinMonth(year);
    }

    public int getSelectedYear() {
        // With the default start of 2021, item 3 is 2024.
        return yearWheel.getCurrentItem() + range.getMinYear();
    }
}
