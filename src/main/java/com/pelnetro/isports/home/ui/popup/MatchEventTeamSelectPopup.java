/*
 * Side popup offering a home and an away choice. A click reports the team to the listener as a
 * boolean, true for home, and then closes the popup.
 */
package com.pelnetro.isports.home.ui.popup;

import android.content.Context;
import android.view.View;

import com.pelnetro.isports.R;

/**
 * 球队选择弹窗.
 *
 */

public class MatchEventTeamSelectPopup extends LandscapePopup {

    public interface OnTeamSelectListener {
        void onTeamSelected(boolean isHome);
    }

    private OnTeamSelectListener listener;

    public MatchEventTeamSelectPopup(Context context) {
        super(context);
    }

    /**
     * The listener is optional. The popup is dismissed whether or not a listener is set, and only
     * after the callback has run.
     */
    private void onHomeClick(View view) {
        if (listener != null) {
            listener.onTeamSelected(true);
        }
        dismiss();
    }

    private void onAwayClick(View view) {
        if (listener != null) {
            listener.onTeamSelected(false);
        }
        dismiss();
    }

    @Override
    public int getLayoutId() {
        return R.layout.match_event_team_select_popup;
    }

    @Override
    public void initViews(View rootView) {
        rootView.findViewById(R.id.tv_event_home).setOnClickListener((view) -> onHomeClick(view));
        rootView.findViewById(R.id.tv_event_away).setOnClickListener((view) -> onAwayClick(view));
    }

    public void setListener(OnTeamSelectListener listener) {
        this.listener = listener;
    }
}
