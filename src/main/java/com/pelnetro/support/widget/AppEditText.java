/*
 * Input field built on AppCompatEditText that adds two helpers. getTextContent returns the current
 * text as a String and never returns null. moveCursorToEnd uses that length to put the cursor
 * after the last character.
 */
package com.pelnetro.support.widget;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;

/**
 * 输入框
 */
public class AppEditText extends AppCompatEditText {
    public AppEditText(Context context) {
        super(context);
    }

    public AppEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AppEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 将游标移动到最后
     */
    public void moveCursorToEnd() {
        // With empty text the length is 0, so the cursor goes to position 0.
        setSelection(getTextContent().length());
    }

    /**
     * 返回{@link #getText()}的字符串表示形式，如果为空，则为空字符串 ''
     */
    @NonNull
    public String getTextContent() {
        Editable text = getText();
        // getText can return null, so a null result is turned into an empty string for callers.
        return text != null ? text.toString() : "";
    }
}
