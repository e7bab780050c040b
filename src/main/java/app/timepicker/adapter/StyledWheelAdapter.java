/*
 * Base for wheel data sources that keeps the text colors and the text size in px that the wheel
 * uses to draw items. Defaults are set when the object is built, and applyOptions later overwrites
 * them from a PickerOptions.
 */
package app.timepicker.adapter;

import android.content.Context;
import android.util.TypedValue;

import app.timepicker.PickerOptions;

/**
 * 带文字样式的滚轮数据源: 普通项和选中项的文字颜色, 文字大小 (px) 取自 PickerOptions.
 */
public abstract class StyledWheelAdapter implements WheelAdapter {
    /**
     * Used only until applyOptions supplies a positive size, and converted to px once in the
     * constructor.
     */
    private static final int DEFAULT_TEXT_SIZE_SP = 16;

    protected final Context context;
    private int textColor = PickerOptions.GRAY_TEXT_COLOR;
    private int selectedTextColor = PickerOptions.DARK_TEXT_COLOR;
    private int textSize;

    protected StyledWheelAdapter(Context context) {
        this.context = context;
        // Converts 16sp to px with the context's display metrics, e.g. a scaledDensity of 3.0
        // gives 48 px; the cast truncates any fraction.
        this.textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, DEFAULT_TEXT_SIZE_SP,
                context.getResources().getDisplayMetrics());
    }

    /**
     * 应用选择器的文字样式. textSize为0时保留默认大小.
     */
    public void applyOptions(PickerOptions options) {
        // Both colors are always taken from the options, but the size is replaced only when it is
        // positive, so a textSize of 0 keeps the 16sp default.
        textColor = options.unselectedTextColor;
        selectedTextColor = options.selectedTextColor;
        if (options.textSize > 0) {
            textSize = options.textSize;
        }
    }

    public int getTextColor() {
        return textColor;
    }

    public int getSelectedTextColor() {
        return selectedTextColor;
    }

    public int getTextSize() {
        return textSize;
    }
}
