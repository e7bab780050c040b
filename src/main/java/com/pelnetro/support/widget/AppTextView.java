/*
 * Text view type built on AppCompatTextView, adding no behaviour. Its three constructors pass
 * their context, attributes and default style attribute unchanged to the superclass.
 */
package com.pelnetro.support.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * 文本
 */
public class AppTextView extends AppCompatTextView {
    public AppTextView(@NonNull Context context) {
        super(context);
    }

    public AppTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AppTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
