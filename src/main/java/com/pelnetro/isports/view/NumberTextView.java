/*
 * Text view that draws its text with the font bundled at assets/fonts/text_number.ttf; both
 * shorter constructors chain to the three-argument one, which loads the font.
 */
package com.pelnetro.isports.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * 支持特殊样式数字的TextView
 */

public class NumberTextView extends AppCompatTextView {

    public NumberTextView(@NonNull Context context) {
        this(context, null);
    }

    public NumberTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumberTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        try {
            // The font is read from assets on each construction; if loading fails, the error is
            // printed and the default typeface stays.
            Typeface font = Typeface.createFromAsset(context.getAssets(), "fonts/text_number.ttf");
            setTypeface(font);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
