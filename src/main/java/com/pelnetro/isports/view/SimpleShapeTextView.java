/*
 * Text view whose background is a GradientDrawable built from XML attributes or setters: a fill
 * color, a stroke, one uniform radius or four corner radii, and an intrinsic size. The constructor
 * reads the attributes and calls apply, which creates the drawable once and reuses it on every
 * later call. The setters only store values and return the view for chaining. setBackgroundColor
 * recolors the drawable directly without touching solidColor.
 */
package com.pelnetro.isports.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.annotation.ColorInt;
import androidx.appcompat.widget.AppCompatTextView;

import com.pelnetro.isports.R;

/**
 * 简单的可通过XML设置样式和获取设置样式的TextView，代替写Drawable文件的硬编码
 */


public class SimpleShapeTextView extends AppCompatTextView {

    @ColorInt
    private int solidColor; //背景色
    private float radius;   //圆角四角一致圆角
    private float topLeftRadius;    //左上圆角
    private float topRightRadius;   //右上圆角
    private float bottomLeftRadius; //左下圆角
    private float bottomRightRadius; //右下圆角
    private int sizeWidth;  //形状宽
    private int sizeHeight; //形状高

    private int strokeWidth; //边框宽度
    private int strokeColor; //边框颜色

    private GradientDrawable shapeDrawable; //形状

    public SimpleShapeTextView(Context context) {
        this(context, null);
    }

    public SimpleShapeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleShapeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Missing attributes default to white for the fill and stroke colors and to 0 for every
        // size. Stroke width and shape size are truncated to whole pixels, and the TypedArray is
        // recycled even if a read throws.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SimpleShapeTextView);
        try {
            solidColor = a.getColor(R.styleable.SimpleShapeTextView_solidColor, Color.WHITE);
            strokeWidth = (int) a.getDimension(R.styleable.SimpleShapeTextView_strokeWidth, 0);
            strokeColor = a.getColor(R.styleable.SimpleShapeTextView_strokeColor, Color.WHITE);
            radius = a.getDimension(R.styleable.SimpleShapeTextView_radius, 0);
            topLeftRadius = a.getDimension(R.styleable.SimpleShapeTextView_topLeftRadius, 0);
            topRightRadius = a.getDimension(R.styleable.SimpleShapeTextView_topRightRadius, 0);
            bottomLeftRadius = a.getDimension(R.styleable.SimpleShapeTextView_bottomLeftRadius, 0);
            bottomRightRadius = a.getDimension(R.styleable.SimpleShapeTextView_bottomRightRadius, 0);
            sizeWidth = (int) a.getDimension(R.styleable.SimpleShapeTextView_sizeWidth, 0);
            sizeHeight = (int) a.getDimension(R.styleable.SimpleShapeTextView_sizeHeight, 0);
        } finally {
            a.recycle();
        }
        // Runs once so the view has its shape background from the start.
        apply();

    }

    /**
     * 应用新的样式变化
     */
    public void apply(){
        // One GradientDrawable is reused, so setters plus apply update it in place. The
        // setters alone change nothing on screen until apply is called.
        GradientDrawable drawable = shapeDrawable;
        if (drawable == null){
            drawable = new GradientDrawable();
            shapeDrawable = drawable;
        }
        drawable.setColor(solidColor);
        // A positive radius rounds all corners alike and ignores the per-corner values; at 0 or
        // below, the four corner fields are used.
        if (radius > 0){
            drawable.setCornerRadius(radius);
        }else{
            // GradientDrawable expects an x,y radius pair per corner, in the order top-left,
            // top-right, bottom-right, bottom-left, hence each value twice. With topLeftRadius 8
            // and the rest 0, only the top-left corner is rounded.
            float[] radii = new float[]{topLeftRadius,topLeftRadius,topRightRadius,topRightRadius,bottomRightRadius,bottomRightRadius,bottomLeftRadius,bottomLeftRadius};
            drawable.setCornerRadii(radii);
        }
        drawable.setStroke(strokeWidth,strokeColor);
        drawable.setSize(sizeWidth,sizeHeight);
        setBackgroundDrawable(drawable);
    }

    /**
     * Each setter returns this, e.g. setRadius(0).setTopLeftRadius(8).apply() rounds just one
     * corner.
     */
    public SimpleShapeTextView setBottomLeftRadius(float bottomLeftRadius) {
        this.bottomLeftRadius = bottomLeftRadius;
        return this;
    }

    public SimpleShapeTextView setBottomRightRadius(float bottomRightRadius) {
        this.bottomRightRadius = bottomRightRadius;
        return this;
    }

    public SimpleShapeTextView setRadius(float radius) {
        this.radius = radius;
        return this;
    }

    public SimpleShapeTextView setSizeHeight(int sizeHeight) {
        this.sizeHeight = sizeHeight;
        return this;
    }

    public SimpleShapeTextView setSizeWidth(int sizeWidth) {
        this.sizeWidth = sizeWidth;
        return this;
    }

    public SimpleShapeTextView setSolidColor(int solidColor) {
        this.solidColor = solidColor;
        return this;
    }

    public float getBottomLeftRadius() {
        return bottomLeftRadius;
    }

    public float getBottomRightRadius() {
        return bottomRightRadius;
    }

    public float getRadius() {
        return radius;
    }

    public int getSizeHeight() {
        return sizeHeight;
    }

    public int getSizeWidth() {
        return sizeWidth;
    }

    /**
     * Overrides View.getSolidColor, which the view system reads as the color behind fading edges,
     * so the fill color serves that role too.
     */
    @Override
    public int getSolidColor() {
        return solidColor;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public int getStrokeWidth() {
        return strokeWidth;
    }

    public float getTopLeftRadius() {
        return topLeftRadius;
    }

    public float getTopRightRadius() {
        return topRightRadius;
    }

    public SimpleShapeTextView setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        return this;
    }

    public SimpleShapeTextView setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
        return this;
    }

    public SimpleShapeTextView setTopLeftRadius(float topLeftRadius) {
        this.topLeftRadius = topLeftRadius;
        return this;
    }

    public SimpleShapeTextView setTopRightRadius(float topRightRadius) {
        this.topRightRadius = topRightRadius;
        return this;
    }

    /**
     * Recolors only an existing shape and leaves solidColor as it is, so the next apply
     * restores the solid color. Before the shape exists, the call has no effect.
     */
    @Override
    public void setBackgroundColor(int color) {
        if (shapeDrawable != null)
            shapeDrawable.setColor(color);

    }
}
