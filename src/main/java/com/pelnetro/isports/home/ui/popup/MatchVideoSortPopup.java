/*
 * Drop-down with two checkable sort choices, time (0) and heat (1). selectSort checks the tapped
 * choice, clears the other and takes its text as the sort name. It then dismisses the popup and
 * reports to the listener only when the checked choice changed. Both option views are found in
 * init, which must run before any click.
 */
package com.pelnetro.isports.home.ui.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import com.pelnetro.isports.R;
import com.pelnetro.support.widget.AppPopupWindow;

/**
 * 排序菜单栏.
 *
 */

public class MatchVideoSortPopup extends AppPopupWindow {

    public interface OnSortSelectListener {
        void onSortSelected(int sort, String sortName);
    }

    private OnSortSelectListener listener;

    /**
     * No code here sets the first check, so the starting state comes from the inflated layout.
     */
    private CheckedTextView timeOption;
    private CheckedTextView heatOption;

    public MatchVideoSortPopup(Context context) {
        super(context);
    }

    private void onTimeClick(View view) {
        selectSort(0);
    }

    private void onHeatClick(View view) {
        selectSort(1);
    }

    /**
     * 选择排序方式：0 - 时间，1 - 热度.
     *
     * @param sort 排序方式
     */
    private void selectSort(int sort) {
        // Example: with time checked, tapping heat (1) sets change, swaps the checks and names it
        // after heat's text. Tapping time again leaves change false and sends nothing.
        boolean change = false;
        String name = null;
        switch (sort) {
            case 0:
                // 时间
                if (!timeOption.isChecked()) {
                    change = true;
                    timeOption.setChecked(true);
                    heatOption.setChecked(false);
                    name = timeOption.getText().toString();
                }
                break;
            case 1:
                // 热度
                if (!heatOption.isChecked()) {
                    change = true;
                    timeOption.setChecked(false);
                    heatOption.setChecked(true);
                    name = heatOption.getText().toString();
                }
                break;
            default:
                break;
        }

        // Closes on every click, before any callback.
        dismiss();
        if (!change) {
            return;
        }

        // 回调事件
        if (listener != null) {
            // sortName is the chosen option's visible text, and it is set whenever change is true.
            listener.onSortSelected(sort, name);
        }
    }

    @Override
    public void init(Context context, AttributeSet attrs) {
        super.init(context, attrs);
        View rootView = View.inflate(context, R.layout.match_video_sort_popup_layout, null);
        timeOption = rootView.findViewById(R.id.checked_item_time);
        heatOption = rootView.findViewById(R.id.checked_item_heat);
        timeOption.setOnClickListener(this::onTimeClick);
        heatOption.setOnClickListener(this::onHeatClick);

        // Sized to its content and opened below the anchor passed to show.
        super.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        super.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        super.setContentView(rootView);
        super.setFocusable(true);
        super.setTouchable(true);
        super.setOutsideTouchable(true);
        super.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        super.update();
    }

    public void setListener(OnSortSelectListener listener) {
        this.listener = listener;
    }

    public void show(View parent) {
        showAsDropDown(parent);
    }
}
