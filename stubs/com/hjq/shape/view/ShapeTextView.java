// Stand-in for com.hjq.shape.view.ShapeTextView of the ShapeView library (com.github.getActivity:ShapeView),
// which is not served here: a plain AppCompatTextView whose background is drawn from the shape_* attributes.
package com.hjq.shape.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.hjq.shape.ShapeBackground;

public class ShapeTextView extends AppCompatTextView {

    public ShapeTextView(Context context) {
        this(context, null);
    }

    public ShapeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only the background is drawn from attributes; the stub reads no text-colour attributes.
        ShapeBackground.apply(this, attrs);
    }
}
