/*
 * Spinner type built on AppCompatSpinner that mirrors all of its constructors and adds no
 * behaviour. The mode argument picks how choices are shown, such as MODE_DIALOG or MODE_DROPDOWN.
 * popupTheme sets the theme used for the popup.
 */
package com.pelnetro.support.widget;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSpinner;

/**
 * 下拉列表
 */
public class AppSpinner extends AppCompatSpinner {
    public AppSpinner(Context context) {
        super(context);
    }

    public AppSpinner(Context context, int mode) {
        super(context, mode);
    }

    public AppSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AppSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public AppSpinner(Context context, AttributeSet attrs, int defStyleAttr, int mode) {
        super(context, attrs, defStyleAttr, mode);
    }

    public AppSpinner(Context context, AttributeSet attrs, int defStyleAttr, int mode, Resources.Theme popupTheme) {
        super(context, attrs, defStyleAttr, mode, popupTheme);
    }
}
