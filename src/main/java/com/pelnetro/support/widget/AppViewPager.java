/*
 * Pager type built on ViewPager with only its two constructors, adding no behaviour. Both forward
 * their arguments unchanged.
 */
package com.pelnetro.support.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

public class AppViewPager extends ViewPager {
    public AppViewPager(@NonNull Context context) {
        super(context);
    }

    public AppViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
