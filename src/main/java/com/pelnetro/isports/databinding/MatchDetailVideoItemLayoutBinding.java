/*
 * Wraps one video item of the match detail screen: a ConstraintLayout root with an image, a share
 * icon, an AppTextView read count and a title. inflate creates the tree from
 * match_detail_video_item_layout, and bind fills the four fields. A caller can keep the holder
 * beside the view and reuse its fields instead of searching again.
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
import com.pelnetro.support.widget.AppTextView;

public final class MatchDetailVideoItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final AppTextView tvReadCount;

  @NonNull
  public final TextView tvTitle;

  private MatchDetailVideoItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivImage, @NonNull ImageView ivShare, @NonNull AppTextView tvReadCount,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.ivShare = ivShare;
    this.tvReadCount = tvReadCount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchDetailVideoItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchDetailVideoItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is false, the caller adds the root itself, but the parent passed in
    // still shapes the root's layout params.
    View root = inflater.inflate(R.layout.match_detail_video_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchDetailVideoItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order iv_image, iv_share, tv_read_count, tv_title. With only iv_share
    // missing, id holds R.id.iv_share at the break and the exception names that entry.
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = rootView.findViewById(id);
      if (ivShare == null) {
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

      // All four lookups have succeeded by this point. The root cast is the last step that can
      // fail, throwing ClassCastException if the root is not a ConstraintLayout.
      return new MatchDetailVideoItemLayoutBinding((ConstraintLayout) rootView, ivImage, ivShare,
          tvReadCount, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
