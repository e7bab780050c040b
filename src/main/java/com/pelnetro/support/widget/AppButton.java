/*
 * Button type for this package that adds nothing to AppCompatButton. Each of its three
 * constructors passes its arguments unchanged to the matching AppCompatButton constructor.
 */
package com.pelnetro.support.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

/**
 * 按钮
 *
 */
public class AppButton extends AppCompatButton {

    public AppButton(@NonNull Context context) {
        super(context);
    }

    public AppButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AppButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
