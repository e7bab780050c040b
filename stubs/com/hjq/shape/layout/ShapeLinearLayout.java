// Stand-in for com.hjq.shape.layout.ShapeLinearLayout of the ShapeView library (com.github.getActivity:ShapeView),
// which is not served here: a plain LinearLayout whose background is drawn from the shape_* attributes.
package com.hjq.shape.layout;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.LinearLayout;

import com.hjq.shape.ShapeBackground;

public class ShapeLinearLayout extends LinearLayout {

    public ShapeLinearLayout(Context context) {
        this(context, null);
    }

    public ShapeLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        ShapeBackground.apply(this, attrs);
    }
}
