/*
 * Seek bar type built on AppCompatSeekBar. Each of its three constructors forwards its arguments
 * unchanged, and the class adds no behaviour.
 */
package com.pelnetro.support.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * 拖动条
 */
public class AppSeekBar extends AppCompatSeekBar {
    public AppSeekBar(Context context) {
        super(context);
    }

    public AppSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AppSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
