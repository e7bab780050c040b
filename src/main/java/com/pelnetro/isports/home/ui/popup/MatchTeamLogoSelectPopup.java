/*
 * Full-screen bottom menu for choosing a team logo source: default logo, photo album or cancel.
 * Each choice dismisses first and then calls the matching listener method with this popup. Tapping
 * the backdrop root dismisses without any callback. Layout, size and backdrop are set up in init,
 * and show anchors the menu at the bottom of the parent's window.
 */
package com.pelnetro.isports.home.ui.popup;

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
 * 球队logo选择菜单.
 *
 */

public class MatchTeamLogoSelectPopup extends AppPopupWindow {

    public interface OnLogoSelectListener {
        /**
         * 当选择默认logo事件.
         *
         * @param popupWindow 当前菜单栏
         */
        void onDefaultSelected(PopupWindow popupWindow);

        /**
         * 当点击选择相册事件.
         *
         * @param popupWindow 当前菜单栏
         */
        void onAlbumSelected(PopupWindow popupWindow);

        /**
         * 当点击取消事件.
         *
         * @param popupWindow 当前菜单栏
         */
        void onCancel(PopupWindow popupWindow);
    }

    private OnLogoSelectListener listener;

    public MatchTeamLogoSelectPopup(Context context) {
        super(context);
    }

    /**
     * A tap on the root outside the three entries only closes the menu, so onCancel is not called
     * here.
     */
    private void onRootClick(View view) {
        dismiss();
    }

    private void onDefaultClick(View view) {
        // Dismissed before the callback, so the listener receives a popup that is already closed.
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
    public void init(Context context, AttributeSet attrs) {
        super.init(context, attrs);
        View rootView = View.inflate(context, R.layout.match_team_logo_select_popup, null);
        // The root fills the window, so it receives any tap that does not land on one of the
        // entries.
        rootView.setOnClickListener(this::onRootClick);
        rootView.findViewById(R.id.tv_menu_default).setOnClickListener(this::onDefaultClick);
        rootView.findViewById(R.id.tv_menu_album).setOnClickListener(this::onAlbumClick);
        rootView.findViewById(R.id.tv_cancel).setOnClickListener(this::onCancelClick);

        super.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        super.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        super.setContentView(rootView);
        // Focusable while shown. The full-size content means nearly every touch lands inside the
        // popup.
        super.setFocusable(true);
        super.setTouchable(true);
        super.setOutsideTouchable(true);
        super.setAnimationStyle(R.style.PopupStyle);
        // Tinted backdrop color from resources, drawn across the whole window.
        super.setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.transparent_color3)));
        super.update();
    }

    public void setListener(OnLogoSelectListener listener) {
        this.listener = listener;
    }

    public void show(View parent) {
        // Shown at the bottom of the window that holds the parent view, with no offset.
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }
}
