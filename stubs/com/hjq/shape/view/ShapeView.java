// Stand-in for com.hjq.shape.view.ShapeView of the ShapeView library (com.github.getActivity:ShapeView),
// which is not served here: a plain View whose background is drawn from the shape_* attributes.
package com.hjq.shape.view;

import android.content.Context;
import android.util.AttributeSet;

import android.view.View;

import com.hjq.shape.ShapeBackground;

public class ShapeView extends View {

    public ShapeView(Context context) {
        this(context, null);
    }

    public ShapeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ShapeBackground.apply(this, attrs);
    }
}
