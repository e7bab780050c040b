/*
 * Progress bar type that passes each of its four constructor forms straight to the matching
 * ProgressBar constructor. It adds no state or behaviour of its own.
 */
package com.pelnetro.support.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class AppProgressBar extends ProgressBar {
    public AppProgressBar(Context context) {
        super(context);
    }

    public AppProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AppProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public AppProgressBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
