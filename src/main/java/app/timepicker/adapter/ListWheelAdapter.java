/*
 * Wheel data source backed by a list of strings, with all text styling inherited from
 * StyledWheelAdapter. Out-of-range indexes yield null instead of throwing, which meets the
 * WheelAdapter contract.
 */
package app.timepicker.adapter;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * 字符串列表数据源. 列表为null时没有条目.
 */
public class ListWheelAdapter extends StyledWheelAdapter {
    private final List<String> items;

    public ListWheelAdapter(Context context, List<String> items) {
        super(context);
        // Only the reference is stored, so later changes to the caller's list show up in the item
        // count and text; a null list becomes an empty one, giving a count of 0.
        this.items = items != null ? items : new ArrayList<>();
    }

    @Override
    public int getItemsCount() {
        return items.size();
    }

    @Override
    public String getItemText(int index) {
        return getItem(index);
    }

    public String getItem(int index) {
        // Negative indexes and indexes at or past the size return null, e.g. index 3 on a 3-item
        // list.
        if (index < 0 || index >= items.size()) {
            return null;
        }
        return items.get(index);
    }
}
