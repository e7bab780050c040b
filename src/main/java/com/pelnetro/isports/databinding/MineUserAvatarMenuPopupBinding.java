/*
 * Binds the mine_user_avatar_menu_popup view: three ShapeTextView entries with ids tv_cancel,
 * tv_menu_album and tv_menu_default, under a LinearLayout root. The inflate overloads create the
 * tree and pass it to bind. bind finds all three entries by id before constructing, so the fields
 * can be used without null checks.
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

public final class MineUserAvatarMenuPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeTextView tvCancel;

  @NonNull
  public final ShapeTextView tvMenuAlbum;

  @NonNull
  public final ShapeTextView tvMenuDefault;

  private MineUserAvatarMenuPopupBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeTextView tvCancel, @NonNull ShapeTextView tvMenuAlbum,
      @NonNull ShapeTextView tvMenuDefault) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvMenuAlbum = tvMenuAlbum;
    this.tvMenuDefault = tvMenuDefault;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineUserAvatarMenuPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and its XML layout attributes are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineUserAvatarMenuPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach the view. The explicit addView below attaches it instead
    // and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.mine_user_avatar_menu_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineUserAvatarMenuPopupBinding bind(@NonNull View rootView) {
    int id;
    // The order tv_cancel, tv_menu_album, tv_menu_default decides which id is reported when more
    // than one is absent: the first one missing.
    missingId: {
      id = R.id.tv_cancel;
      ShapeTextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_menu_album;
      ShapeTextView tvMenuAlbum = rootView.findViewById(id);
      if (tvMenuAlbum == null) {
        break missingId;
      }

      id = R.id.tv_menu_default;
      ShapeTextView tvMenuDefault = rootView.findViewById(id);
      if (tvMenuDefault == null) {
        break missingId;
      }

      // The root cast is unchecked, so a root of any type other than LinearLayout throws
      // ClassCastException here.
      return new MineUserAvatarMenuPopupBinding((LinearLayout) rootView, tvCancel, tvMenuAlbum,
          tvMenuDefault);
    }
    // Example: if only tv_menu_default is missing, the first two lookups pass and the message ends
    // with id/tv_menu_default.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
