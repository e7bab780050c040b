// Stand-in for com.hjq.shape.layout.ShapeConstraintLayout of the ShapeView library (com.github.getActivity:ShapeView),
// which is not served here: a plain ConstraintLayout whose background is drawn from the shape_* attributes.
package com.hjq.shape.layout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.hjq.shape.ShapeBackground;

public class ShapeConstraintLayout extends ConstraintLayout {

    public ShapeConstraintLayout(Context context) {
        this(context, null);
    }

    public ShapeConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        ShapeBackground.apply(this, attrs);
    }
}
