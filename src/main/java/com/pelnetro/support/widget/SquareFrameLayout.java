/*
 * FrameLayout whose height always equals its width. onMeasure lets AppFrameLayout measure as
 * usual, then replaces the measured height with the measured width. For example, a measured 300 by
 * 120 becomes 300 by 300. Children keep the sizes from the first pass. Its constructors chain
 * through AppFrameLayout, so init still runs.
 */
package com.pelnetro.support.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 是宽等于高的FrameLayout
 */
public class SquareFrameLayout extends AppFrameLayout {

    public SquareFrameLayout(@NonNull Context context) {
        super(context);
    }

    /*is square*/
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Only this view's dimensions change. Children measured in the first pass against the
        // original height spec are not measured again.
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
    }

    public SquareFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SquareFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
