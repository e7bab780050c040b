/*
 * Wraps match_video_sort_popup_layout, a LinearLayout holding two CheckedTextViews, behind typed
 * fields. inflate creates the views and passes the root to bind, which finds checked_item_heat and
 * then checked_item_time and throws on the first one missing.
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

public final class MatchVideoSortPopupLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckedTextView checkedItemHeat;

  @NonNull
  public final CheckedTextView checkedItemTime;

  /**
   * Only bind calls this, once both items are known to be non-null.
   */
  private MatchVideoSortPopupLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CheckedTextView checkedItemHeat, @NonNull CheckedTextView checkedItemTime) {
    this.rootView = rootView;
    this.checkedItemHeat = checkedItemHeat;
    this.checkedItemTime = checkedItemTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchVideoSortPopupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchVideoSortPopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses attach false so that bind gets the layout's root; a true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.match_video_sort_popup_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout, or the cast after both lookups throws ClassCastException.
   */
  @NonNull
  public static MatchVideoSortPopupLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view so its id can be reported.
    int id;
    missingId: {
      id = R.id.checked_item_heat;
      CheckedTextView checkedItemHeat = rootView.findViewById(id);
      if (checkedItemHeat == null) {
        break missingId;
      }

      id = R.id.checked_item_time;
      CheckedTextView checkedItemTime = rootView.findViewById(id);
      if (checkedItemTime == null) {
        break missingId;
      }

      return new MatchVideoSortPopupLayoutBinding((LinearLayout) rootView, checkedItemHeat,
          checkedItemTime);
    }
    // Holds the name of the id that was assigned last before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
