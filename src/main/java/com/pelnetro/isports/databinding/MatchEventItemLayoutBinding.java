/*
 * Binds the match event list item layout so that its edit icon, team colour view and title are
 * typed fields. Both inflate overloads pass the inflated root to bind, which finds the three
 * children by ID and only then calls the private constructor. The root must be a ConstraintLayout
 * because bind casts to it.
 */
package com.pelnetro.isports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelnetro.isports.R;
import com.pelnetro.isports.view.SimpleShapeTextView;

/**
 * 事件选择Item
 */
public final class MatchEventItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final SimpleShapeTextView tvTeamColor;

  @NonNull
  public final TextView tvTitle;

  private MatchEventItemLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivEdit,
      @NonNull SimpleShapeTextView tvTeamColor, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivEdit = ivEdit;
    this.tvTeamColor = tvTeamColor;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchEventItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchEventItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the item root. When a parent is given, the root's
    // layout attributes are read using that parent's layout params type.
    View root = inflater.inflate(R.layout.match_event_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchEventItemLayoutBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.iv_edit;
      ImageView ivEdit = rootView.findViewById(id);
      if (ivEdit == null) {
        break missingId;
      }

      // The view under tv_team_color must be a SimpleShapeTextView. findViewById's generic result
      // is cast to that type on assignment, so a plain TextView with this ID throws a
      // ClassCastException here.
      id = R.id.tv_team_color;
      SimpleShapeTextView tvTeamColor = rootView.findViewById(id);
      if (tvTeamColor == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new MatchEventItemLayoutBinding((ConstraintLayout) rootView, ivEdit, tvTeamColor,
          tvTitle);
    }
    // id holds the ID whose view was missing, because only the null checks jump here; a lookup
    // that found all three views has already returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
