/*
 * Base for popups that sit against the end edge of the screen at full height. init inflates the
 * subclass layout from getLayoutId and hands the root to initViews. It then sets wrap-content
 * width, full height, touch behaviour, animation and a transparent background before calling
 * update. show places the popup with Gravity.END at no offset.
 */
package com.pelnetro.isports.home.ui.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelnetro.isports.R;
import com.pelnetro.support.widget.AppPopupWindow;

import app.util.ViewUtils;

/**
 * 靠右侧全高显示的弹窗基类.
 *
 */

public abstract class LandscapePopup extends AppPopupWindow {

    public LandscapePopup(Context context) {
        super(context);
    }

    @Override
    public void init(Context context, AttributeSet attrs) {
        super.init(context, attrs);
        View rootView = LayoutInflater.from(context).inflate(getLayoutId(), null);
        ViewUtils.setImmersiveMode(rootView);
        // Subclasses find and keep their views here, before the root becomes the content view, so
        // their fields are set once init returns.
        initViews(rootView);

        super.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        super.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        super.setContentView(rootView);
        // Not focusable, so the popup does not take key focus away from the window behind it,
        // while touches inside still work.
        super.setFocusable(false);
        super.setTouchable(true);
        super.setOutsideTouchable(true);
        super.setAnimationStyle(R.style.PopupStyle);
        super.setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.transparent)));
        super.update();
    }

    /**
     * 获取布局文件资源ID.
     *
     * @return 布局文件资源ID
     */
    public abstract int getLayoutId();

    /**
     * 初始化视图部分.
     *
     * @param rootView 弹窗根视图
     */
    public abstract void initViews(View rootView);

    /**
     * 显示此弹窗.
     *
     * @param parent 父视图
     */
    public void show(View parent) {
        // Gravity.END puts it against the right edge in left-to-right layouts. The height fills
        // the parent, as set in init.
        showAtLocation(parent, Gravity.END, 0, 0);
    }
}
