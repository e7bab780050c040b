/*
 * A full-screen popup menu for choosing an avatar source: default, album or cancel. init inflates
 * the menu layout, wires each item to a handler and sizes the window to fill the screen over a
 * background drawn from a colour resource. A tap outside the items lands on the root view and only
 * dismisses. Each item handler dismisses first and then notifies the MenuListener, passing this
 * popup. showAtBottom places the popup at the bottom of the anchor's window.
 */
package com.pelnetro.isports.mine.ui.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.pelnetro.isports.R;
import com.pelnetro.support.widget.AppPopupWindow;

/**
 * 用户头像菜单弹出框
 *
 */
public class UserAvatarMenuPopup extends AppPopupWindow {
    private MenuListener listener;

    public UserAvatarMenuPopup(Context context) {
        super(context);
    }

    /**
     * Dismisses without notifying the listener, unlike the cancel item, which also calls onCancel.
     */
    private void onRootClick(View view) {
        dismiss();
    }

    private void onDefaultClick(View view) {
        dismiss();
        if (listener != null) {
            listener.onDefaultSelected(this);
        }
    }

    private void onAlbumClick(View view) {
        dismiss();
        if (listener != null) {
            listener.onAlbumSelected(this);
        }
    }


    private void onCancelClick(View view) {
        dismiss();
        if (listener != null) {
            listener.onCancel(this);
        }
    }

    @Override
    public void init(Context context, AttributeSet attributeSet) {
        super.init(context, attributeSet);
        View rootView = View.inflate(context, R.layout.mine_user_avatar_menu_popup, null);
        rootView.setOnClickListener(view -> onRootClick(view));
        rootView.findViewById(R.id.tv_menu_default).setOnClickListener(view -> onDefaultClick(view));
        rootView.findViewById(R.id.tv_menu_album).setOnClickListener(view -> onAlbumClick(view));
        rootView.findViewById(R.id.tv_cancel).setOnClickListener(view -> onCancelClick(view));
        // Filling the screen lets the root view cover everything around the menu, so its click
        // handler acts as the outside-tap dismiss.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setContentView(rootView);
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        setAnimationStyle(R.style.PopupStyle);
        setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.transparent_color3)));
        // Applies the changed size and flags to the window if it is already showing.
        update();
    }

    public void setMenuListener(MenuListener listener) {
        this.listener = listener;
    }

    /**
     * Each callback receives the popup that raised it, already dismissed.
     */
    public interface MenuListener {
        void onDefaultSelected(PopupWindow popupWindow);

        void onAlbumSelected(PopupWindow popupWindow);

        void onCancel(PopupWindow popupWindow);
    }

    /**
     * Uses zero offsets; because the popup fills the screen, the layout decides where the menu
     * appears.
     */
    public void showAtBottom(View anchor) {
        showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }
}
