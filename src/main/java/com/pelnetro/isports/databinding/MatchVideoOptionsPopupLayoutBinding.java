/*
 * Binds the three CheckedTextView items of match_video_options_popup_layout under a LinearLayout
 * root, so a caller can read or set their checked state directly. inflate builds the view tree and
 * delegates to bind, while bind also accepts a tree that is already inflated. bind resolves the
 * three ids and throws if any is absent, so a returned binding always holds all three.
 */
package com.pelnetro.isports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelnetro.isports.R;

public final class MatchVideoOptionsPopupLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckedTextView checkedItemAway;

  @NonNull
  public final CheckedTextView checkedItemFull;

  @NonNull
  public final CheckedTextView checkedItemHome;

  /**
   * Reachable only from bind, after all three items were found.
   */
  private MatchVideoOptionsPopupLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CheckedTextView checkedItemAway, @NonNull CheckedTextView checkedItemFull,
      @NonNull CheckedTextView checkedItemHome) {
    this.rootView = rootView;
    this.checkedItemAway = checkedItemAway;
    this.checkedItemFull = checkedItemFull;
    this.checkedItemHome = checkedItemHome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchVideoOptionsPopupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchVideoOptionsPopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so that the layout's own LinearLayout reaches bind; the optional addView
    // afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.match_video_options_popup_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run away, full, then home, and the first one missing is the id named in the exception;
   * a root that is not a LinearLayout fails at the cast instead.
   */
  @NonNull
  public static MatchVideoOptionsPopupLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view so its id can be reported.
    int id;
    missingId: {
      id = R.id.checked_item_away;
      CheckedTextView checkedItemAway = rootView.findViewById(id);
      if (checkedItemAway == null) {
        break missingId;
      }

      id = R.id.checked_item_full;
      CheckedTextView checkedItemFull = rootView.findViewById(id);
      if (checkedItemFull == null) {
        break missingId;
      }

      id = R.id.checked_item_home;
      CheckedTextView checkedItemHome = rootView.findViewById(id);
      if (checkedItemHome == null) {
        break missingId;
      }

      return new MatchVideoOptionsPopupLayoutBinding((LinearLayout) rootView, checkedItemAway,
          checkedItemFull, checkedItemHome);
    }
    // Resolves the numeric id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
