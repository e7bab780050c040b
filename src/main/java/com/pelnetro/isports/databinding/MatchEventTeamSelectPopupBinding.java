/*
 * Binds the popup for choosing between the home and away team, a LinearLayout root with one
 * ShapeTextView per side. bind finds the away view first and then the home view, and returns a
 * binding only when both exist. Otherwise it throws with the missing ID's resource name.
 */
package com.pelnetro.isports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelnetro.isports.R;
import com.hjq.shape.view.ShapeTextView;

/**
 * 事件选择主客队
 */
public final class MatchEventTeamSelectPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeTextView tvEventAway;

  @NonNull
  public final ShapeTextView tvEventHome;

  private MatchEventTeamSelectPopupBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeTextView tvEventAway, @NonNull ShapeTextView tvEventHome) {
    this.rootView = rootView;
    this.tvEventAway = tvEventAway;
    this.tvEventHome = tvEventHome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchEventTeamSelectPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchEventTeamSelectPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.match_event_team_select_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchEventTeamSelectPopupBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.tv_event_away;
      ShapeTextView tvEventAway = rootView.findViewById(id);
      if (tvEventAway == null) {
        break missingId;
      }

      id = R.id.tv_event_home;
      ShapeTextView tvEventHome = rootView.findViewById(id);
      if (tvEventHome == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; any other root type throws a ClassCastException even
      // after both children were found.
      return new MatchEventTeamSelectPopupBinding((LinearLayout) rootView, tvEventAway, tvEventHome);
    }
    // If both views are missing, only tv_event_away is reported, since it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
