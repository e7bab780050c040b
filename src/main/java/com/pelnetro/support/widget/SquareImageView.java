/*
 * ImageView that forces its height to match its width. AppImageView measures first, then the
 * measured width is copied into the height. For example, a 200-pixel-wide view becomes 200 by 200
 * whatever the image's aspect ratio.
 */
package com.pelnetro.support.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 是宽等于高的ImageView
 */
public class SquareImageView extends AppImageView {

    public SquareImageView(Context context) {
        super(context);
    }

    /*is square*/
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The height from the first pass is thrown away, so layout_height has no effect on the
        // final size.
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
    }

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
