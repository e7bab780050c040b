/*
 * Full-screen bottom menu with delete and cancel entries over a tinted backdrop. Each entry first
 * dismisses the popup and then passes this popup to the listener. A tap on the backdrop root only
 * dismisses, with no callback. show anchors it to the bottom of the parent's window.
 */
package com.pelnetro.isports.home.ui.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pelnetro.isports.R;
import com.pelnetro.support.widget.AppPopupWindow;

import app.util.ScreenUtils;

/**
 * 比赛列表菜单.
 *
 */

public class MatchListMenuPopup extends AppPopupWindow {

    public interface OnMenuActionListener {
        /**
         * 当点击删除事件.
         *
         * @param popupWindow 当前菜单栏
         */
        void onDelete(PopupWindow popupWindow);

        /**
         * 当点击取消事件.
         *
         * @param popupWindow 当前菜单栏
         */
        void onCancel(PopupWindow popupWindow);
    }

    private OnMenuActionListener listener;

    public MatchListMenuPopup(Context context) {
        super(context);
    }

    /**
     * A tap on the root outside the entries closes the menu without calling the listener, so
     * onCancel is not reached this way.
     */
    private void onRootClick(View view) {
        dismiss();
    }

    private void onDeleteClick(View view) {
        // Dismissed before the callback, so the listener sees this menu already closed.
        dismiss();
        if (listener != null) {
            listener.onDelete(this);
        }
    }

    private void onCancelClick(View view) {
        dismiss();
        if (listener != null) {
            listener.onCancel(this);
        }
    }

    @Override
    public void init(Context context, AttributeSet attrs) {
        super.init(context, attrs);
        View rootView = View.inflate(context, R.layout.match_item_menu_popup, null);
        TextView deleteView = rootView.findViewById(R.id.tv_delete);
        TextView cancelView = rootView.findViewById(R.id.tv_cancel);
        // The root fills the whole window, so this handler catches taps anywhere outside the two
        // entries.
        rootView.setOnClickListener(this::onRootClick);
        deleteView.setOnClickListener(this::onDeleteClick);
        cancelView.setOnClickListener(this::onCancelClick);

        super.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        super.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        super.setContentView(rootView);
        // Focusable, so the menu takes input while shown. The content already fills the parent, so
        // outside touches rarely occur.
        super.setFocusable(true);
        super.setTouchable(true);
        super.setOutsideTouchable(true);
        super.setAnimationStyle(R.style.PopupStyle);
        // The backdrop color comes from a resource and covers the whole window behind the entries.
        super.setBackgroundDrawable(new ColorDrawable(ScreenUtils.getAppResources().getColor(R.color.transparent_color3)));
        super.update();
    }

    public void setListener(OnMenuActionListener listener) {
        this.listener = listener;
    }

    public void show(View parent) {
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }
}
