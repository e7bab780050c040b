/*
 * Binds the image and name views of match_team_item_layout, whose root is a ConstraintLayout. The
 * inflate overloads inflate that layout and pass its root to bind. bind looks up both children and
 * either returns a binding holding them or throws naming the absent one.
 */
package com.pelnetro.isports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelnetro.isports.R;
import com.pelnetro.support.widget.AppImageView;

public final class MatchTeamItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppImageView ivImage;

  @NonNull
  public final TextView tvName;

  private MatchTeamItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppImageView ivImage, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchTeamItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchTeamItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only supplies layout params; with attachToParent true the view is added
    // explicitly, so parent must then be non-null.
    View root = inflater.inflate(R.layout.match_team_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchTeamItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run iv_image then tv_name. If iv_image is missing, the break leaves id at
    // R.id.iv_image and tv_name is never searched.
    missingId: {
      id = R.id.iv_image;
      AppImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a ConstraintLayout.
      return new MatchTeamItemLayoutBinding((ConstraintLayout) rootView, ivImage, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
