/*
 * Holds typed references to the four child views of match_video_detail_video_item_layout, whose
 * root is a ShapeConstraintLayout. Both inflate overloads inflate that resource and pass its root
 * to bind, which looks up each id in turn and either builds the binding with all four views or
 * throws, naming the first id it could not find.
 */
package com.pelnetro.isports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelnetro.isports.R;
import com.pelnetro.support.widget.AppTextView;
import com.hjq.shape.layout.ShapeConstraintLayout;

public final class MatchVideoDetailVideoItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final AppTextView tvReadCount;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind calls it only after confirming that every view exists.
   */
  private MatchVideoDetailVideoItemLayoutBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ImageView ivImage, @NonNull TextView tvDuration, @NonNull AppTextView tvReadCount,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvDuration = tvDuration;
    this.tvReadCount = tvReadCount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchVideoDetailVideoItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent; inflation itself always uses attach false so
   * that bind receives this layout's root and not the parent.
   */
  @NonNull
  public static MatchVideoDetailVideoItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.match_video_detail_video_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ShapeConstraintLayout, or the cast after the lookups throws
   * ClassCastException even when every id was found.
   */
  @NonNull
  public static MatchVideoDetailVideoItemLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view so its id can be reported.
    int id;
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = rootView.findViewById(id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_read_count;
      AppTextView tvReadCount = rootView.findViewById(id);
      if (tvReadCount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new MatchVideoDetailVideoItemLayoutBinding((ShapeConstraintLayout) rootView, ivImage,
          tvDuration, tvReadCount, tvTitle);
    }
    // id still holds the value set just before the break, e.g. tv_read_count's id when iv_image
    // and tv_duration were found but that view was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
