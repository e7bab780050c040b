/*
 * Inflates the match_video_watermark_layout resource and gathers thirteen of its views, eight
 * ImageViews and five TextViews, into final fields so callers can reach them without repeated
 * lookups. Callers either use inflate, which builds the view tree and passes its root to bind, or
 * call bind directly on a tree that was inflated elsewhere. bind checks every id before it builds
 * the object, so a constructed instance never holds a null reference. getRoot returns the
 * ConstraintLayout at the top of the tree.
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

public final class MatchVideoWatermarkLayoutBinding implements ViewBinding {
  /**
   * Top view of the bound tree. It is private and exposed only through getRoot, and it is typed as
   * ConstraintLayout because bind casts the root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMatchBottom1;

  @NonNull
  public final ImageView ivMatchBottom2;

  @NonNull
  public final ImageView ivMatchScoreBg;

  @NonNull
  public final ImageView ivMatchTeamBg;

  @NonNull
  public final ImageView ivMatchTimeBg;

  @NonNull
  public final ImageView ivMatchTitleBg;

  @NonNull
  public final ImageView ivWAwayStyle;

  @NonNull
  public final ImageView ivWHomeStyle;

  @NonNull
  public final TextView tvWAwayName;

  @NonNull
  public final TextView tvWHomeName;

  @NonNull
  public final TextView tvWMatchName;

  @NonNull
  public final TextView tvWMatchScore;

  @NonNull
  public final TextView tvWMatchTime;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded, so each argument
   * is already non-null and is stored without further checks.
   */
  private MatchVideoWatermarkLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivMatchBottom1, @NonNull ImageView ivMatchBottom2,
      @NonNull ImageView ivMatchScoreBg, @NonNull ImageView ivMatchTeamBg,
      @NonNull ImageView ivMatchTimeBg, @NonNull ImageView ivMatchTitleBg,
      @NonNull ImageView ivWAwayStyle, @NonNull ImageView ivWHomeStyle,
      @NonNull TextView tvWAwayName, @NonNull TextView tvWHomeName, @NonNull TextView tvWMatchName,
      @NonNull TextView tvWMatchScore, @NonNull TextView tvWMatchTime) {
    this.rootView = rootView;
    this.ivMatchBottom1 = ivMatchBottom1;
    this.ivMatchBottom2 = ivMatchBottom2;
    this.ivMatchScoreBg = ivMatchScoreBg;
    this.ivMatchTeamBg = ivMatchTeamBg;
    this.ivMatchTimeBg = ivMatchTimeBg;
    this.ivMatchTitleBg = ivMatchTitleBg;
    this.ivWAwayStyle = ivWAwayStyle;
    this.ivWHomeStyle = ivWHomeStyle;
    this.tvWAwayName = tvWAwayName;
    this.tvWHomeName = tvWHomeName;
    this.tvWMatchName = tvWMatchName;
    this.tvWMatchScore = tvWMatchScore;
    this.tvWMatchTime = tvWMatchTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static MatchVideoWatermarkLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchVideoWatermarkLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params that suit
    // parent without adding the view. Attaching is then done by hand below, so bind always
    // receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.match_video_watermark_layout, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree that already contains the layout's views, because findViewById searches
   * rootView and all its descendants. rootView itself must be a ConstraintLayout for the cast at
   * the end to hold.
   */
  @NonNull
  public static MatchVideoWatermarkLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path. id is set before
    // every lookup, so after a break it still holds the id that was not found.
    missingId: {
      id = R.id.iv_match_bottom_1;
      ImageView ivMatchBottom1 = rootView.findViewById(id);
      if (ivMatchBottom1 == null) {
        break missingId;
      }

      id = R.id.iv_match_bottom_2;
      ImageView ivMatchBottom2 = rootView.findViewById(id);
      if (ivMatchBottom2 == null) {
        break missingId;
      }

      id = R.id.iv_match_score_bg;
      ImageView ivMatchScoreBg = rootView.findViewById(id);
      if (ivMatchScoreBg == null) {
        break missingId;
      }

      id = R.id.iv_match_team_bg;
      ImageView ivMatchTeamBg = rootView.findViewById(id);
      if (ivMatchTeamBg == null) {
        break missingId;
      }

      id = R.id.iv_match_time_bg;
      ImageView ivMatchTimeBg = rootView.findViewById(id);
      if (ivMatchTimeBg == null) {
        break missingId;
      }

      id = R.id.iv_match_title_bg;
      ImageView ivMatchTitleBg = rootView.findViewById(id);
      if (ivMatchTitleBg == null) {
        break missingId;
      }

      id = R.id.iv_w_away_style;
      ImageView ivWAwayStyle = rootView.findViewById(id);
      if (ivWAwayStyle == null) {
        break missingId;
      }

      id = R.id.iv_w_home_style;
      ImageView ivWHomeStyle = rootView.findViewById(id);
      if (ivWHomeStyle == null) {
        break missingId;
      }

      id = R.id.tv_w_away_name;
      TextView tvWAwayName = rootView.findViewById(id);
      if (tvWAwayName == null) {
        break missingId;
      }

      id = R.id.tv_w_home_name;
      TextView tvWHomeName = rootView.findViewById(id);
      if (tvWHomeName == null) {
        break missingId;
      }

      id = R.id.tv_w_match_name;
      TextView tvWMatchName = rootView.findViewById(id);
      if (tvWMatchName == null) {
        break missingId;
      }

      id = R.id.tv_w_match_score;
      TextView tvWMatchScore = rootView.findViewById(id);
      if (tvWMatchScore == null) {
        break missingId;
      }

      id = R.id.tv_w_match_time;
      TextView tvWMatchTime = rootView.findViewById(id);
      if (tvWMatchTime == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned a view; the cast throws ClassCastException
      // if rootView is not a ConstraintLayout.
      return new MatchVideoWatermarkLayoutBinding((ConstraintLayout) rootView, ivMatchBottom1,
          ivMatchBottom2, ivMatchScoreBg, ivMatchTeamBg, ivMatchTimeBg, ivMatchTitleBg,
          ivWAwayStyle, ivWHomeStyle, tvWAwayName, tvWHomeName, tvWMatchName, tvWMatchScore,
          tvWMatchTime);
    }
    // getResourceName gives the full name in package:type/entry form, so a missing title
    // background would be reported with a name ending in :id/iv_match_title_bg. Lookups stop at
    // the first gap, so only one missing id is named even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
