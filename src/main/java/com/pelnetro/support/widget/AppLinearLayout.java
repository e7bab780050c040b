/*
 * Linear layout type built on LinearLayoutCompat, adding no behaviour. Each constructor forwards
 * its arguments, and SquareLinearLayout extends it.
 */
package com.pelnetro.support.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.LinearLayoutCompat;

/**
 * 自定义线性布局
 */
public class AppLinearLayout extends LinearLayoutCompat {
    public AppLinearLayout(Context context) {
        super(context);
    }

    public AppLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AppLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
