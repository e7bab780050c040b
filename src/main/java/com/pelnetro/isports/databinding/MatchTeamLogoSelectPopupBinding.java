/*
 * Exposes the three ShapeTextView entries of match_team_logo_select_popup, tvCancel, tvMenuAlbum
 * and tvMenuDefault, under a LinearLayout root. Inflating leads to bind, which looks each one up
 * by ID and constructs the binding only when all are present. Otherwise it throws a
 * NullPointerException naming the first absent ID.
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

public final class MatchTeamLogoSelectPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeTextView tvCancel;

  @NonNull
  public final ShapeTextView tvMenuAlbum;

  @NonNull
  public final ShapeTextView tvMenuDefault;

  private MatchTeamLogoSelectPopupBinding(@NonNull LinearLayout rootView,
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
  public static MatchTeamLogoSelectPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchTeamLogoSelectPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false here, so the inflater never attaches the view itself.
    // Attachment happens once below, and a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.match_team_logo_select_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchTeamLogoSelectPopupBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run tv_cancel, tv_menu_album, tv_menu_default; id is set before each so a break
    // leaves the failing one.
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

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new MatchTeamLogoSelectPopupBinding((LinearLayout) rootView, tvCancel, tvMenuAlbum,
          tvMenuDefault);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
