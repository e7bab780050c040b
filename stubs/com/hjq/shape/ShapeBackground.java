// Stand-in for the drawable builder of the ShapeView library (com.github.getActivity:ShapeView),
// which is not served here: turns the shape_* attributes of stubs/res/values/attrs.xml into the
// view's background.
package com.hjq.shape;

import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.pelnetro.isports.R;

/**
 * 按布局属性给控件设置形状背景：填充色（按下、选中时的填充色做成状态列表）、边框与圆角
 */
public final class ShapeBackground {

    private ShapeBackground() {
    }

    /**
     * 布局里没有写任何 shape 属性时不动控件原有的背景
     */
    public static void apply(View view, AttributeSet attrs) {
        TypedArray array = view.getContext().obtainStyledAttributes(attrs, R.styleable.ShapeView);
        try {
            if (array.getIndexCount() == 0) {
                return;
            }
            int solid = array.getColor(R.styleable.ShapeView_shape_solidColor, 0);
            int strokeColor = array.getColor(R.styleable.ShapeView_shape_strokeColor, 0);
            int strokeWidth = array.getDimensionPixelSize(R.styleable.ShapeView_shape_strokeWidth, 0);
            float radius = array.getDimension(R.styleable.ShapeView_shape_radius, 0);
            Drawable normal = create(solid, strokeColor, strokeWidth, radius);
            boolean pressed = array.hasValue(R.styleable.ShapeView_shape_solidPressedColor);
            boolean checked = array.hasValue(R.styleable.ShapeView_shape_solidCheckedColor);
            if (!pressed && !checked) {
                view.setBackground(normal);
                return;
            }
            StateListDrawable states = new StateListDrawable();
            if (pressed) {
                states.addState(new int[]{android.R.attr.state_pressed},
                        create(array.getColor(R.styleable.ShapeView_shape_solidPressedColor, solid), strokeColor, strokeWidth, radius));
            }
            if (checked) {
                Drawable drawable = create(array.getColor(R.styleable.ShapeView_shape_solidCheckedColor, solid), strokeColor, strokeWidth, radius);
                states.addState(new int[]{android.R.attr.state_checked}, drawable);
                states.addState(new int[]{android.R.attr.state_selected}, drawable);
            }
            states.addState(new int[]{}, normal);
            view.setBackground(states);
        } finally {
            array.recycle();
        }
    }

    private static Drawable create(int solid, int strokeColor, int strokeWidth, float radius) {
        GradientDrawable drawable = new GradientDrawable();
        // The shape is always a rectangle with one corner radius. The library's shape type,
        // gradient, per-corner radius and shadow attributes have no effect here.
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(solid);
        drawable.setCornerRadius(radius);
        if (strokeWidth > 0) {
            drawable.setStroke(strokeWidth, strokeColor);
        }
        return drawable;
    }
}
