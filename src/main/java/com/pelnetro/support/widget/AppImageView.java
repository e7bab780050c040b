/*
 * Image view type built on AppCompatImageView, adding no behaviour. Each constructor forwards its
 * arguments unchanged, and SquareImageView extends it.
 */
package com.pelnetro.support.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 图片
 */
public class AppImageView extends AppCompatImageView {
    public AppImageView(Context context) {
        super(context);
    }

    public AppImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AppImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
