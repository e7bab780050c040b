// Stand-in for com.hjq.shape.view.ShapeImageView of the ShapeView library (com.github.getActivity:ShapeView),
// which is not served here: a plain AppCompatImageView whose background is drawn from the shape_* attributes.
package com.hjq.shape.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.hjq.shape.ShapeBackground;

public class ShapeImageView extends AppCompatImageView {

    public ShapeImageView(Context context) {
        this(context, null);
    }

    public ShapeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ShapeBackground.apply(this, attrs);
    }
}
