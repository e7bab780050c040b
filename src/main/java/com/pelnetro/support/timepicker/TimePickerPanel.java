/*
 * Bottom dialog that shows date and time wheels for choosing a moment. Builder fills one
 * PickerOptions object and hands it to a new panel. onCreateView reads those options to set texts,
 * colors and column widths, then creates a TimePickerController over the inflated view. On confirm
 * the panel asks the controller for the selected year, month, day, hour and minute, turns them
 * into epoch milliseconds and passes the result to the listener. The options exist only in the
 * field set by build, so a panel that the system recreates has none and dismisses itself.
 */
package com.pelnetro.support.timepicker;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import app.timepicker.OnTimeSelectedListener;
import app.timepicker.PickerOptions;
import app.timepicker.TimePickerController;
import app.timepicker.TimeValue;

import java.util.Calendar;

/**
 * 时间选择面板: 底部弹出, 按 Type 显示年月日时分滚轮, 范围受 minDate/maxDate 限制,
 * 点确定时把选中的时间 (秒为0) 以毫秒回调给 OnTimeSelectedListener.
 */
public class TimePickerPanel extends DialogFragment {

    /**
     * Set only by Builder.build; null when the fragment was recreated from saved state.
     */
    private PickerOptions options;
    /**
     * Created in onCreateView; getSelectedMillis reads it, so it must not be called before the
     * view exists.
     */
    private TimePickerController controller;

    /**
     * 选项只保存在内存中: 被系统重建的面板没有选项, 直接关闭.
     */
    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // A plain Dialog with no title; its width, height and bottom gravity are applied to the
        // window later, in onStart.
        Dialog dialog = new Dialog(requireContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Returning no view after dismissing keeps the code below from reading fields of a null
        // options object.
        if (options == null) {
            dismissAllowingStateLoss();
            return null;
        }
        View view = inflater.inflate(R.layout.time_picker_panel_layout, container, false);
        view.setBackgroundColor(options.backgroundColor);

        TextView cancelView = view.findViewById(R.id.time_picker_cancel);
        TextView titleView = view.findViewById(R.id.time_picker_title);
        TextView confirmView = view.findViewById(R.id.time_picker_confirm);
        cancelView.setText(options.cancelText);
        titleView.setText(options.titleText);
        confirmView.setText(options.confirmText);
        // A color of -1 leaves the layout's own text color; any other value replaces it. The same
        // rule applies to the title and confirm texts.
        if (options.cancelTextColor != -1) {
            cancelView.setTextColor(options.cancelTextColor);
        }
        if (options.titleTextColor != -1) {
            titleView.setTextColor(options.titleTextColor);
        }
        if (options.confirmTextColor != -1) {
            confirmView.setTextColor(options.confirmTextColor);
        }
        cancelView.setOnClickListener(v -> dismiss());
        confirmView.setOnClickListener(v -> onConfirmClick());

        if (options.hideMonth) {
            // 日期列带月份和今天/明天, 放宽.
            View dayView = view.findViewById(R.id.day);
            // The cast requires the day view's parent in the layout to be a LinearLayout.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) dayView.getLayoutParams();
            params.weight = 2;
            dayView.setLayoutParams(params);
        }
        // The controller builds the wheels from the same options, after the header views are set
        // up.
        controller = new TimePickerController(view, options);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            Window window = dialog.getWindow();
            // This is done in onStart, once the dialog window exists, so the panel spans the full
            // width, wraps its content and sits at the bottom of the screen.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
        }
    }

    /**
     * The selection is read before dismiss, so the value matches the wheels at the moment of the
     * click; the listener then receives this panel and the millis.
     */
    private void onConfirmClick() {
        long millis = getSelectedMillis();
        dismiss();
        if (options.listener != null) {
            options.listener.onTimeSelected(this, millis);
        }
    }

    /**
     * 当前选中的时间, 秒和毫秒为0.
     */
    public long getSelectedMillis() {
        // clear resets every field, including seconds and milliseconds, to zero, so only the five
        // fields set below count; the result uses the device's default time zone.
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(Calendar.YEAR, controller.getSelectedYear());
        // Calendar months start at zero, so controller month 3 is stored as 2.
        calendar.set(Calendar.MONTH, controller.getSelectedMonth() - 1);
        calendar.set(Calendar.DAY_OF_MONTH, controller.getSelectedDay());
        calendar.set(Calendar.HOUR_OF_DAY, controller.getSelectedHour());
        calendar.set(Calendar.MINUTE, controller.getSelectedMinute());
        return calendar.getTimeInMillis();
    }

    /**
     * Every setter writes into one shared PickerOptions, and build hands that same object to the
     * panel, so using the builder again after build also changes the options of the panel already
     * built.
     */
    public static class Builder {
        private final PickerOptions options = new PickerOptions();

        public Builder setType(Type type) {
            options.type = type;
            return this;
        }

        public Builder setTitleText(CharSequence text) {
            options.titleText = text;
            return this;
        }

        public Builder setCancelText(CharSequence text) {
            options.cancelText = text;
            return this;
        }

        public Builder setConfirmText(CharSequence text) {
            options.confirmText = text;
            return this;
        }

        public Builder setCyclic(boolean cyclic) {
            options.cyclic = cyclic;
            return this;
        }

        /**
         * 初始选中的时间.
         */
        public Builder setCurrentMillis(long millis) {
            // TimeValue is built from epoch milliseconds; setMinMillis and setMaxMillis bound the
            // wheels the same way.
            options.currentDate = new TimeValue(millis);
            return this;
        }

        /**
         * 可选的最早时间.
         */
        public Builder setMinMillis(long millis) {
            options.minDate = new TimeValue(millis);
            return this;
        }

        /**
         * 可选的最晚时间.
         */
        public Builder setMaxMillis(long millis) {
            options.maxDate = new TimeValue(millis);
            return this;
        }

        /**
         * 分钟步长, 至少为1.
         */
        public Builder setMinuteStep(int step) {
            // Example: a step of 0 or -5 becomes 1.
            options.minuteStep = Math.max(1, step);
            return this;
        }

        /**
         * 年月日时分各列的单位文字.
         */
        public Builder setUnitLabels(String year, String month, String day, String hour, String minute) {
            options.yearUnit = year;
            options.monthUnit = month;
            options.dayUnit = day;
            options.hourUnit = hour;
            options.minuteUnit = minute;
            return this;
        }

        /**
         * 合并标签列: monthInDay 把月份并入日期列 ("03月15日 今天"), hourInMinute 把小时并入分钟列
         * ("08:30"); 被并入的月份列/小时列隐藏.
         */
        public Builder setLabelEnabled(boolean monthInDay, boolean hourInMinute) {
            // These flags are stored as hideMonth and hideHour; onCreateView widens the day column
            // when hideMonth is set.
            options.hideMonth = monthInDay;
            options.hideHour = hourInMinute;
            return this;
        }

        public Builder setBackgroundColor(int color) {
            options.backgroundColor = color;
            return this;
        }

        public Builder setCancelTextColor(int color) {
            options.cancelTextColor = color;
            return this;
        }

        public Builder setConfirmTextColor(int color) {
            options.confirmTextColor = color;
            return this;
        }

        public Builder setTitleTextColor(int color) {
            options.titleTextColor = color;
            return this;
        }

        public Builder setNormalItemTextColor(int color) {
            options.unselectedTextColor = color;
            return this;
        }

        public Builder setSelectedItemTextColor(int color) {
            options.selectedTextColor = color;
            return this;
        }

        /**
         * 滚轮文字大小 (px).
         */
        public Builder setItemTextSize(int size) {
            options.textSize = size;
            return this;
        }

        public Builder setCallback(OnTimeSelectedListener listener) {
            options.listener = listener;
            return this;
        }

        public TimePickerPanel build() {
            TimePickerPanel panel = new TimePickerPanel();
            panel.options = options;
            return panel;
        }
    }
}
