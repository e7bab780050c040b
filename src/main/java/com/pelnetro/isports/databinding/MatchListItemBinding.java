/*
 * Gives typed access to the views of the match_list_item layout, so callers do not have to look
 * each one up themselves. A caller either inflates the layout through one of the inflate methods,
 * which pass the new root on to bind, or hands an already inflated root to bind. bind checks all
 * seventeen child views, throws at the first one that is absent, and calls the private constructor
 * only when every one is found. The resulting object just holds fixed references; it keeps no
 * other state and never changes the views itself.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.pelnetro.isports.R;
import com.pelnetro.support.widget.AppTextView;
import com.hjq.shape.view.ShapeImageView;

public final class MatchListItemBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns it as a ConstraintLayout rather
   * than a plain View, so callers can use layout-specific methods without casting.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group: setting its visibility sets the visibility of every view it
   * references in the layout, so callers can show or hide those views together through this one
   * field.
   */
  @NonNull
  public final Group groupScore;

  @NonNull
  public final ImageView ivArrowRight;

  @NonNull
  public final ShapeImageView ivAwayLogo;

  @NonNull
  public final ShapeImageView ivHomeLogo;

  @NonNull
  public final TextView tvAwayName;

  @NonNull
  public final TextView tvAwayScore;

  @NonNull
  public final TextView tvHomeName;

  @NonNull
  public final TextView tvHomeScore;

  @NonNull
  public final TextView tvMatchAuditStatus;

  /**
   * The only view here typed as AppTextView; the assignment in bind casts to that class, so a view
   * of another class under this ID fails with ClassCastException rather than the missing-view
   * error.
   */
  @NonNull
  public final AppTextView tvMatchGoing;

  @NonNull
  public final TextView tvMatchInfo;

  @NonNull
  public final TextView tvMatchStatus;

  @NonNull
  public final TextView tvMatchTime;

  @NonNull
  public final TextView tvMatchVideo;

  @NonNull
  public final TextView tvScoreSplit;

  @NonNull
  public final TextView tvWonderfulCount;

  @NonNull
  public final View viewDivider;

  private MatchListItemBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupScore,
      @NonNull ImageView ivArrowRight, @NonNull ShapeImageView ivAwayLogo,
      @NonNull ShapeImageView ivHomeLogo, @NonNull TextView tvAwayName,
      @NonNull TextView tvAwayScore, @NonNull TextView tvHomeName, @NonNull TextView tvHomeScore,
      @NonNull TextView tvMatchAuditStatus, @NonNull AppTextView tvMatchGoing,
      @NonNull TextView tvMatchInfo, @NonNull TextView tvMatchStatus, @NonNull TextView tvMatchTime,
      @NonNull TextView tvMatchVideo, @NonNull TextView tvScoreSplit,
      @NonNull TextView tvWonderfulCount, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.groupScore = groupScore;
    this.ivArrowRight = ivArrowRight;
    this.ivAwayLogo = ivAwayLogo;
    this.ivHomeLogo = ivHomeLogo;
    this.tvAwayName = tvAwayName;
    this.tvAwayScore = tvAwayScore;
    this.tvHomeName = tvHomeName;
    this.tvHomeScore = tvHomeScore;
    this.tvMatchAuditStatus = tvMatchAuditStatus;
    this.tvMatchGoing = tvMatchGoing;
    this.tvMatchInfo = tvMatchInfo;
    this.tvMatchStatus = tvMatchStatus;
    this.tvMatchTime = tvMatchTime;
    this.tvMatchVideo = tvMatchVideo;
    this.tvScoreSplit = tvScoreSplit;
    this.tvWonderfulCount = tvWonderfulCount;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the root
    // element's own layout params are ignored and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. parent is still passed so the inflater can create
    // suitable layout params for the root, and the attaching, if any, happens in the next step.
    View root = inflater.inflate(R.layout.match_list_item, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflating and binding both happen before anything is returned, so a layout missing a
    // required view throws here instead of returning a partial binding.
    return bind(root);
  }

  @NonNull
  public static MatchListItemBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one is reported by its resource name.
    int id;
    // The labeled block lets a failed lookup skip past the return while id still holds the ID that
    // failed. For example, if tv_away_name is absent, the first four lookups succeed, and the
    // break leaves id set to R.id.tv_away_name for the error below.
    missingId: {
      id = R.id.group_score;
      Group groupScore = rootView.findViewById(id);
      if (groupScore == null) {
        break missingId;
      }

      id = R.id.iv_arrow_right;
      ImageView ivArrowRight = rootView.findViewById(id);
      if (ivArrowRight == null) {
        break missingId;
      }

      id = R.id.iv_away_logo;
      ShapeImageView ivAwayLogo = rootView.findViewById(id);
      if (ivAwayLogo == null) {
        break missingId;
      }

      id = R.id.iv_home_logo;
      ShapeImageView ivHomeLogo = rootView.findViewById(id);
      if (ivHomeLogo == null) {
        break missingId;
      }

      id = R.id.tv_away_name;
      TextView tvAwayName = rootView.findViewById(id);
      if (tvAwayName == null) {
        break missingId;
      }

      id = R.id.tv_away_score;
      TextView tvAwayScore = rootView.findViewById(id);
      if (tvAwayScore == null) {
        break missingId;
      }

      id = R.id.tv_home_name;
      TextView tvHomeName = rootView.findViewById(id);
      if (tvHomeName == null) {
        break missingId;
      }

      id = R.id.tv_home_score;
      TextView tvHomeScore = rootView.findViewById(id);
      if (tvHomeScore == null) {
        break missingId;
      }

      id = R.id.tv_match_audit_status;
      TextView tvMatchAuditStatus = rootView.findViewById(id);
      if (tvMatchAuditStatus == null) {
        break missingId;
      }

      id = R.id.tv_match_going;
      AppTextView tvMatchGoing = rootView.findViewById(id);
      if (tvMatchGoing == null) {
        break missingId;
      }

      id = R.id.tv_match_info;
      TextView tvMatchInfo = rootView.findViewById(id);
      if (tvMatchInfo == null) {
        break missingId;
      }

      id = R.id.tv_match_status;
      TextView tvMatchStatus = rootView.findViewById(id);
      if (tvMatchStatus == null) {
        break missingId;
      }

      id = R.id.tv_match_time;
      TextView tvMatchTime = rootView.findViewById(id);
      if (tvMatchTime == null) {
        break missingId;
      }

      id = R.id.tv_match_video;
      TextView tvMatchVideo = rootView.findViewById(id);
      if (tvMatchVideo == null) {
        break missingId;
      }

      id = R.id.tv_score_split;
      TextView tvScoreSplit = rootView.findViewById(id);
      if (tvScoreSplit == null) {
        break missingId;
      }

      id = R.id.tv_wonderful_count;
      TextView tvWonderfulCount = rootView.findViewById(id);
      if (tvWonderfulCount == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = rootView.findViewById(id);
      if (viewDivider == null) {
        break missingId;
      }

      // The cast happens only after all seventeen lookups succeed; a root that is not a
      // ConstraintLayout throws ClassCastException here rather than the missing-view error.
      return new MatchListItemBinding((ConstraintLayout) rootView, groupScore, ivArrowRight,
          ivAwayLogo, ivHomeLogo, tvAwayName, tvAwayScore, tvHomeName, tvHomeScore,
          tvMatchAuditStatus, tvMatchGoing, tvMatchInfo, tvMatchStatus, tvMatchTime, tvMatchVideo,
          tvScoreSplit, tvWonderfulCount, viewDivider);
    }
    // getResourceName returns the full package:type/entry name, so the message ends with something
    // like id/tv_away_name after the package prefix, naming the exact view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
