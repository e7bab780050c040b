/*
 * LinearLayout that forces its height to match its width. AppLinearLayout measures first, then the
 * measured width is copied into the height. For example, a measured 240 by 90 becomes 240 by 240.
 */
package com.pelnetro.support.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 是宽等于高的LinearLayout
 */
public class SquareLinearLayout extends AppLinearLayout {
    public SquareLinearLayout(Context context) {
        super(context);
    }

    /*is square*/
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Children keep their first-pass sizes, so weights share out the original height and not
        // the new square one.
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
    }

    public SquareLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
