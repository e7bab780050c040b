/*
 * PopupWindow that keeps the Context it was built with and exposes it through getContext. Every
 * constructor chains to the four-argument one. That constructor stores the context before calling
 * the empty init hook, which subclasses override to build their content.
 */
package com.pelnetro.support.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.PopupWindow;

/**
 * PopupWindow
 */
public class AppPopupWindow extends PopupWindow {

    /**
     * Assigned only in the four-argument constructor, which every other constructor reaches
     * through chaining.
     */
    private final Context context;

    public AppPopupWindow(Context context) {
        this(context, null);
    }

    public Context getContext() {
        return context;
    }

    public AppPopupWindow(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AppPopupWindow(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public AppPopupWindow(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // The context is stored before init, so an overriding init can already call getContext.
        this.context = context;
        init(context, attrs);
    }

    public void init(Context context, AttributeSet attrs) {}
}
