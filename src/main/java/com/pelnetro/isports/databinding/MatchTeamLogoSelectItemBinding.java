/*
 * Holds the two image views and the ShapeView border of match_team_logo_select_item under its
 * ConstraintLayout root. Both inflate overloads feed bind, which resolves the three children by ID
 * and passes them to the private constructor. A binding therefore exists only when all three were
 * found.
 */
package com.pelnetro.isports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelnetro.isports.R;
import com.hjq.shape.view.ShapeView;

public final class MatchTeamLogoSelectItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final ShapeView viewBorder;

  private MatchTeamLogoSelectItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivImage, @NonNull ImageView ivSelected, @NonNull ShapeView viewBorder) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.ivSelected = ivSelected;
    this.viewBorder = viewBorder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchTeamLogoSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, giving a detached root with no parent-supplied
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchTeamLogoSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.match_team_logo_select_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchTeamLogoSelectItemBinding bind(@NonNull View rootView) {
    int id;
    // Order is iv_image, iv_selected, view_border. The labeled break skips the remaining lookups,
    // and id keeps the ID that failed so the error below can name it.
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_selected;
      ImageView ivSelected = rootView.findViewById(id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.view_border;
      ShapeView viewBorder = rootView.findViewById(id);
      if (viewBorder == null) {
        break missingId;
      }

      return new MatchTeamLogoSelectItemBinding((ConstraintLayout) rootView, ivImage, ivSelected,
          viewBorder);
    }
    // For example, a layout without view_border produces a message ending with that ID's name in
    // the package:id/view_border form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
