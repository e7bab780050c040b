/*
 * Gives typed access to the eighteen child views of the match_live_over_layout layout and its
 * ConstraintLayout root. Creation follows one path: inflate builds the view tree without attaching
 * it, attaches it only on request, and then passes the root to bind. bind checks each required ID
 * in a fixed order and throws at the first one that is absent, so a binding exists only when every
 * field can be filled. After that the object just holds fixed references and keeps no other state.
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
import com.pelnetro.isports.home.ui.MatchLiveTimeLineView;
import com.pelnetro.support.widget.AppTextView;
import com.hjq.shape.view.ShapeView;

public final class MatchLiveOverLayoutBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, which returns the ConstraintLayout type so callers do not
   * need to cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as TextView despite its name, so the view under btn_back must be a TextView or a
   * subclass of it; any other class fails with ClassCastException during bind.
   */
  @NonNull
  public final TextView btnBack;

  @NonNull
  public final ImageView ivAwayLogo;

  @NonNull
  public final ImageView ivHomeLogo;

  @NonNull
  public final ImageView ivImageGoal;

  @NonNull
  public final ImageView ivImageWonderful;

  @NonNull
  public final TextView tvAwayName;

  @NonNull
  public final TextView tvGoalCount;

  @NonNull
  public final TextView tvGoalCountDesc;

  @NonNull
  public final TextView tvHomeName;

  @NonNull
  public final TextView tvShareTips;

  /**
   * These two fields are the only ones typed as AppTextView; bind casts to that class when it
   * assigns them.
   */
  @NonNull
  public final AppTextView tvShareWechat;

  @NonNull
  public final AppTextView tvShareWechatCircle;

  @NonNull
  public final TextView tvWonderfulCount;

  @NonNull
  public final TextView tvWonderfulCountDesc;

  /**
   * Three fields use ShapeView from the shape library; like every other field, each is required,
   * and bind throws if it is missing.
   */
  @NonNull
  public final ShapeView viewImageGoal;

  @NonNull
  public final ShapeView viewImageWonderful;

  /**
   * A view class from the app's own home UI package; the binding only holds the reference and does
   * no setup of its own, so any data it needs must be supplied by the caller.
   */
  @NonNull
  public final MatchLiveTimeLineView viewMatchLiveTimeLine;

  @NonNull
  public final ShapeView viewShareBg;

  /**
   * Private; only bind calls it, and only once all eighteen lookups have returned non-null.
   */
  private MatchLiveOverLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnBack,
      @NonNull ImageView ivAwayLogo, @NonNull ImageView ivHomeLogo, @NonNull ImageView ivImageGoal,
      @NonNull ImageView ivImageWonderful, @NonNull TextView tvAwayName,
      @NonNull TextView tvGoalCount, @NonNull TextView tvGoalCountDesc,
      @NonNull TextView tvHomeName, @NonNull TextView tvShareTips,
      @NonNull AppTextView tvShareWechat, @NonNull AppTextView tvShareWechatCircle,
      @NonNull TextView tvWonderfulCount, @NonNull TextView tvWonderfulCountDesc,
      @NonNull ShapeView viewImageGoal, @NonNull ShapeView viewImageWonderful,
      @NonNull MatchLiveTimeLineView viewMatchLiveTimeLine, @NonNull ShapeView viewShareBg) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.ivAwayLogo = ivAwayLogo;
    this.ivHomeLogo = ivHomeLogo;
    this.ivImageGoal = ivImageGoal;
    this.ivImageWonderful = ivImageWonderful;
    this.tvAwayName = tvAwayName;
    this.tvGoalCount = tvGoalCount;
    this.tvGoalCountDesc = tvGoalCountDesc;
    this.tvHomeName = tvHomeName;
    this.tvShareTips = tvShareTips;
    this.tvShareWechat = tvShareWechat;
    this.tvShareWechatCircle = tvShareWechatCircle;
    this.tvWonderfulCount = tvWonderfulCount;
    this.tvWonderfulCountDesc = tvWonderfulCountDesc;
    this.viewImageGoal = viewImageGoal;
    this.viewImageWonderful = viewImageWonderful;
    this.viewMatchLiveTimeLine = viewMatchLiveTimeLine;
    this.viewShareBg = viewShareBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchLiveOverLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view unattached, so the root's layout params from the
    // XML are not applied until some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchLiveOverLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the root itself; parent is passed only so
    // layout params can be built for the root from it.
    View root = inflater.inflate(R.layout.match_live_over_layout, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchLiveOverLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one is reported by its resource name.
    int id;
    // Every failed lookup breaks out of this block and skips the return, with id left at the ID
    // that failed. For example, if tv_share_tips is absent, the nine lookups before it succeed and
    // id holds R.id.tv_share_tips when the block exits.
    missingId: {
      id = R.id.btn_back;
      TextView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.iv_away_logo;
      ImageView ivAwayLogo = rootView.findViewById(id);
      if (ivAwayLogo == null) {
        break missingId;
      }

      id = R.id.iv_home_logo;
      ImageView ivHomeLogo = rootView.findViewById(id);
      if (ivHomeLogo == null) {
        break missingId;
      }

      id = R.id.iv_image_goal;
      ImageView ivImageGoal = rootView.findViewById(id);
      if (ivImageGoal == null) {
        break missingId;
      }

      id = R.id.iv_image_wonderful;
      ImageView ivImageWonderful = rootView.findViewById(id);
      if (ivImageWonderful == null) {
        break missingId;
      }

      id = R.id.tv_away_name;
      TextView tvAwayName = rootView.findViewById(id);
      if (tvAwayName == null) {
        break missingId;
      }

      id = R.id.tv_goal_count;
      TextView tvGoalCount = rootView.findViewById(id);
      if (tvGoalCount == null) {
        break missingId;
      }

      id = R.id.tv_goal_count_desc;
      TextView tvGoalCountDesc = rootView.findViewById(id);
      if (tvGoalCountDesc == null) {
        break missingId;
      }

      id = R.id.tv_home_name;
      TextView tvHomeName = rootView.findViewById(id);
      if (tvHomeName == null) {
        break missingId;
      }

      id = R.id.tv_share_tips;
      TextView tvShareTips = rootView.findViewById(id);
      if (tvShareTips == null) {
        break missingId;
      }

      id = R.id.tv_share_wechat;
      AppTextView tvShareWechat = rootView.findViewById(id);
      if (tvShareWechat == null) {
        break missingId;
      }

      id = R.id.tv_share_wechat_circle;
      AppTextView tvShareWechatCircle = rootView.findViewById(id);
      if (tvShareWechatCircle == null) {
        break missingId;
      }

      id = R.id.tv_wonderful_count;
      TextView tvWonderfulCount = rootView.findViewById(id);
      if (tvWonderfulCount == null) {
        break missingId;
      }

      id = R.id.tv_wonderful_count_desc;
      TextView tvWonderfulCountDesc = rootView.findViewById(id);
      if (tvWonderfulCountDesc == null) {
        break missingId;
      }

      id = R.id.view_image_goal;
      ShapeView viewImageGoal = rootView.findViewById(id);
      if (viewImageGoal == null) {
        break missingId;
      }

      id = R.id.view_image_wonderful;
      ShapeView viewImageWonderful = rootView.findViewById(id);
      if (viewImageWonderful == null) {
        break missingId;
      }

      id = R.id.view_match_live_time_line;
      MatchLiveTimeLineView viewMatchLiveTimeLine = rootView.findViewById(id);
      if (viewMatchLiveTimeLine == null) {
        break missingId;
      }

      id = R.id.view_share_bg;
      ShapeView viewShareBg = rootView.findViewById(id);
      if (viewShareBg == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after every view is found, so a root of another class
      // throws ClassCastException here, not the missing-view error.
      return new MatchLiveOverLayoutBinding((ConstraintLayout) rootView, btnBack, ivAwayLogo,
          ivHomeLogo, ivImageGoal, ivImageWonderful, tvAwayName, tvGoalCount, tvGoalCountDesc,
          tvHomeName, tvShareTips, tvShareWechat, tvShareWechatCircle, tvWonderfulCount,
          tvWonderfulCountDesc, viewImageGoal, viewImageWonderful, viewMatchLiveTimeLine,
          viewShareBg);
    }
    // Turns the integer ID into its full resource name, so the thrown message names the view that
    // was missing, for example ending in id/tv_share_tips.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
