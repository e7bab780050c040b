/*
 * Side popup listing shirt colors in a two-column grid built from MatchInfoUtils.buildShirtColors.
 * Tapping a cell looks up its ShirtColor by position and passes its color value to the listener.
 * The popup is not dismissed here, so closing it is left to the caller. updateTitle switches the
 * heading between home and away text, and it only works after initViews has stored the title view.
 */
package com.pelnetro.isports.home.ui.popup;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnetro.isports.R;
import com.pelnetro.isports.home.ui.adapter.MatchTeamStyleAdapter;

import app.event2.MatchInfoUtils;
import app.event2.ShirtColor;

import java.util.List;

/**
 * 队服风格选择.
 *
 */

public class MatchTeamShirtSelectPopup extends LandscapePopup {

    public interface OnShirtSelectListener {
        /**
         * 当选择事件.
         *
         * @param popupWindow 当前菜单栏
         * @param color       颜色值
         */
        void onStyleSelected(PopupWindow popupWindow, int color);
    }

    private OnShirtSelectListener listener;

    private TextView titleView;

    public MatchTeamShirtSelectPopup(Context context) {
        super(context);
    }

    private void onStyleItemClick(MatchTeamStyleAdapter adapter, ViewGroup child, View itemView, int position) {
        ShirtColor menuColor = adapter.getItem(position);
        // A position with no item ends the click without a callback.
        if (menuColor == null) {
            return;
        }

        if (listener != null) {
            // Only the color value is passed on, together with this popup so the listener can
            // close it.
            listener.onStyleSelected(this, menuColor.getColor());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.match_team_style_select_layout;
    }

    @Override
    public void initViews(View rootView) {
        titleView = rootView.findViewById(R.id.tv_title);
        RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
        // Two columns per row.
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        recyclerView.setLayoutManager(layoutManager);

        List<ShirtColor> styles = MatchInfoUtils.buildShirtColors();
        MatchTeamStyleAdapter adapter = new MatchTeamStyleAdapter(styles);
        // The lambda captures the local adapter, so the click handler reads items from the same
        // list the grid shows.
        adapter.setOnChildClickListener((child, itemView, position) -> onStyleItemClick(adapter, child, itemView, position));
        recyclerView.setAdapter(adapter);
    }

    public void setListener(OnShirtSelectListener listener) {
        this.listener = listener;
    }

    /**
     * 更新标题.
     *
     * @param isHomeTeam 是否是主队
     */
    public void updateTitle(boolean isHomeTeam) {
        // Before initViews the title view is null and the call does nothing.
        TextView textView = titleView;
        if (textView != null) {
            textView.setText(isHomeTeam ? R.string.match_team_home_style_select : R.string.match_team_away_style_select);
        }
    }
}
