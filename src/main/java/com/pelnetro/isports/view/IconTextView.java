/*
 * A TextView that draws its text with the icon font stored in the app assets at
 * fonts/iconfont.ttf.
 */
package com.pelnetro.isports.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * 描述: 项目图标控件
 */
public class IconTextView extends AppCompatTextView {

    public IconTextView(@NonNull Context context) {
        this(context, null);
    }

    public IconTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IconTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        try {
            // Each instance loads the font file again. If loading fails, the stack trace is
            // printed and the default typeface remains.
            Typeface tf = Typeface.createFromAsset(context.getAssets(), "fonts/iconfont.ttf" );
            setTypeface(tf);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
