/*
 * Callback interface a wheel uses to report each change of its selected item, including every item
 * it passes while scrolling.
 */
package app.timepicker.listener;

import com.pelnetro.support.timepicker.wheel.WheelView;

/**
 * 滚轮选中项改变监听: 选中项每变一次回调一次 (滚动经过的每一项都会回调).
 */
public interface WheelChangedListener {
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
