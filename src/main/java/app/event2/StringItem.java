/*
 * Wraps a string as a diff item whose identity and content are both the string itself, compared
 * with TextUtils.equals, so two null values match. copy makes a new wrapper holding the same
 * string.
 */
package app.event2;

import android.text.TextUtils;

import app.ui.diff.DiffItem;

public class StringItem implements DiffItem<StringItem>
{
    private final String value;

    public StringItem(String value) {
        this.value = value;
    }

    @Override
    public StringItem copy() {
        return new StringItem(getValue());
    }

    public String getValue() {
        return value;
    }

    @Override
    public boolean areContentsSame(StringItem newItem) {
        return TextUtils.equals(value, newItem.getValue());
    }

    @Override
    public boolean areItemsSame(StringItem newItem) {
        return TextUtils.equals(value, newItem.getValue());
    }
}
