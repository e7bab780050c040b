/*
 * Gives typed access to the three TextViews of match_video_quality_select_layout, stacked under a
 * LinearLayout root. Either inflate overload inflates the resource and calls bind, and bind can
 * also wrap an existing tree. bind finds tv_quality_1, tv_quality_2 and tv_quality_3 in that order
 * and either returns a complete binding or throws.
 */
package com.pelnetro.isports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelnetro.isports.R;

public final class MatchVideoQualitySelectLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvQuality1;

  @NonNull
  public final TextView tvQuality2;

  @NonNull
  public final TextView tvQuality3;

  /**
   * Private; instances exist only after bind has found all three views.
   */
  private MatchVideoQualitySelectLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvQuality1, @NonNull TextView tvQuality2, @NonNull TextView tvQuality3) {
    this.rootView = rootView;
    this.tvQuality1 = tvQuality1;
    this.tvQuality2 = tvQuality2;
    this.tvQuality3 = tvQuality3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchVideoQualitySelectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchVideoQualitySelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes bind see this layout's root; a true attachToParent then
    // adds it, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.match_video_quality_select_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If tv_quality_2 is absent, id still holds its value at the break and that name is reported,
   * even when tv_quality_3 is absent too.
   */
  @NonNull
  public static MatchVideoQualitySelectLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view so its id can be reported.
    int id;
    missingId: {
      id = R.id.tv_quality_1;
      TextView tvQuality1 = rootView.findViewById(id);
      if (tvQuality1 == null) {
        break missingId;
      }

      id = R.id.tv_quality_2;
      TextView tvQuality2 = rootView.findViewById(id);
      if (tvQuality2 == null) {
        break missingId;
      }

      id = R.id.tv_quality_3;
      TextView tvQuality3 = rootView.findViewById(id);
      if (tvQuality3 == null) {
        break missingId;
      }

      return new MatchVideoQualitySelectLayoutBinding((LinearLayout) rootView, tvQuality1,
          tvQuality2, tvQuality3);
    }
    // The id is converted back to its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
