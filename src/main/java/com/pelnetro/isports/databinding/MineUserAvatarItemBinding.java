/*
 * Binds one avatar cell from mine_user_avatar_item, holding an iv_avatar ImageView and an
 * iv_selected ImageView under a ConstraintLayout root. The three-argument inflate passes the
 * parent for layout params and hands the inflated cell to bind. bind builds the binding only if
 * both images are present.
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

public final class MineUserAvatarItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivSelected;

  private MineUserAvatarItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivSelected) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivSelected = ivSelected;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineUserAvatarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineUserAvatarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation, so passing true with a null parent fails
    // at parent.addView.
    View root = inflater.inflate(R.layout.mine_user_avatar_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineUserAvatarItemBinding bind(@NonNull View rootView) {
    int id;
    // iv_avatar is checked first, so if both ids are missing the error reports iv_avatar.
    missingId: {
      id = R.id.iv_avatar;
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_selected;
      ImageView ivSelected = rootView.findViewById(id);
      if (ivSelected == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout unchecked, so a differently typed root throws
      // ClassCastException after both images were found.
      return new MineUserAvatarItemBinding((ConstraintLayout) rootView, ivAvatar, ivSelected);
    }
    // The id held when the block was left is resolved to a resource name, so the message ends
    // with, for example, id/iv_selected.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
