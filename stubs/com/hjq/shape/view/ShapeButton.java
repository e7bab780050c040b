// Stand-in for com.hjq.shape.view.ShapeButton of the ShapeView library (com.github.getActivity:ShapeView),
// which is not served here: a plain AppCompatButton whose background is drawn from the shape_* attributes.
package com.hjq.shape.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.hjq.shape.ShapeBackground;

public class ShapeButton extends AppCompatButton {

    public ShapeButton(Context context) {
        this(context, null);
    }

    public ShapeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only the background is drawn from attributes; the stub reads no text-colour attributes.
        ShapeBackground.apply(this, attrs);
    }
}
