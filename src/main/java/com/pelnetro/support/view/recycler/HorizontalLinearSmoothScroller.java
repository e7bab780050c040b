/*
 * Smooth scroller that ends a horizontal scroll with the target view aligned to the start edge of
 * the list.
 */
package com.pelnetro.support.view.recycler;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

public class HorizontalLinearSmoothScroller extends LinearSmoothScroller {

    public HorizontalLinearSmoothScroller(Context context) {
        super(context);
    }

    @Override
    public int getHorizontalSnapPreference() {
        return SNAP_TO_START;
    }
}
