/*
 * NestedScrollView subclass that adds no behavior; its three constructors only forward to the
 * superclass, so it can be created in code or inflated from XML with attributes and a default
 * style.
 */
package com.pelnetro.support.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

public class AppNestedScrollView extends NestedScrollView {

    public AppNestedScrollView(@NonNull Context context) {
        super(context);
    }

    public AppNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AppNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
