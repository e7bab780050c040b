/*
 * FrameLayout base whose constructors all chain down to the four-argument form. That form calls
 * init once after the superclass has finished. init does nothing here, so a subclass overrides it
 * to read attrs or set up children.
 */
package com.pelnetro.support.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 自定义布局
 */
public class AppFrameLayout extends FrameLayout {
    public AppFrameLayout(@NonNull Context context) {
        this(context, null);
    }

    public AppFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AppFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public AppFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // init runs from within the constructor, so an override in a subclass executes before that
        // subclass's own field initializers.
        init(context, attrs);
    }

    public void init(Context context, AttributeSet attrs) { }
}
