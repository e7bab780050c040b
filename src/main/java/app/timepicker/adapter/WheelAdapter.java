/*
 * Minimal contract for a wheel's contents: how many items there are, and the text for each index.
 */
package app.timepicker.adapter;

/**
 * 滚轮数据源: 条目数和每一项显示的文字.
 */
public interface WheelAdapter {
    int getItemsCount();

    /**
     * 超出范围返回null.
     */
    String getItemText(int index);
}
