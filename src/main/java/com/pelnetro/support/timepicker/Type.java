/*
 * Values passed to TimePickerPanel.Builder.setType to choose the wheel columns.
 */
package com.pelnetro.support.timepicker;

/**
 * 选择器显示的滚轮: 年月日时分的组合.
 */
public enum Type {
    ALL,
    YEAR_MONTH_DAY,
    YEAR_MONTH,
    MONTH_DAY_HOUR_MINUTE,
    HOUR_MINUTE,
    YEAR
}
