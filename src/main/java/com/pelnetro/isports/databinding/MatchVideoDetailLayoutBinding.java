/*
 * Wraps one inflated copy of the match_video_detail_layout resource and keeps a typed, final
 * reference to each of its seventeen named child views, so callers need no lookups of their own.
 * An instance can only come from bind, either called directly on an existing view tree or reached
 * through either inflate overload, which inflates the resource and hands its root to bind. bind
 * resolves every id in a fixed order and then either builds the object or throws, so a returned
 * binding never holds a null view.
 */
package com.pelnetro.isports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelnetro.isports.R;
import com.pelnetro.support.view.recycler.AppRecyclerView;
import com.pelnetro.support.widget.AppTextView;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;

public final class MatchVideoDetailLayoutBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, and typed as ConstraintLayout because bind casts the root to
   * that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final LinearLayout layoutShare;

  @NonNull
  public final LinearLayout layoutVideoTitle;

  @NonNull
  public final SuperPlayerView playerView;

  @NonNull
  public final AppRecyclerView recyclerView;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final AppTextView tvLookMatchData;

  @NonNull
  public final TextView tvPlayCount;

  @NonNull
  public final AppTextView tvShareQq;

  @NonNull
  public final AppTextView tvShareQqZone;

  @NonNull
  public final AppTextView tvShareWechat;

  @NonNull
  public final AppTextView tvShareWechatCircle;

  @NonNull
  public final AppTextView tvShareWeibo;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvVideoCount;

  @NonNull
  public final TextView tvVideoTitle;

  @NonNull
  public final View viewDivider;

  /**
   * Private so that bind is the only caller, and bind has already checked every argument for null,
   * which is what keeps the NonNull field annotations true.
   */
  private MatchVideoDetailLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAvatar, @NonNull LinearLayout layoutShare,
      @NonNull LinearLayout layoutVideoTitle, @NonNull SuperPlayerView playerView,
      @NonNull AppRecyclerView recyclerView, @NonNull TextView tvCreateTime,
      @NonNull AppTextView tvLookMatchData, @NonNull TextView tvPlayCount,
      @NonNull AppTextView tvShareQq, @NonNull AppTextView tvShareQqZone,
      @NonNull AppTextView tvShareWechat, @NonNull AppTextView tvShareWechatCircle,
      @NonNull AppTextView tvShareWeibo, @NonNull TextView tvUserName,
      @NonNull TextView tvVideoCount, @NonNull TextView tvVideoTitle, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.layoutShare = layoutShare;
    this.layoutVideoTitle = layoutVideoTitle;
    this.playerView = playerView;
    this.recyclerView = recyclerView;
    this.tvCreateTime = tvCreateTime;
    this.tvLookMatchData = tvLookMatchData;
    this.tvPlayCount = tvPlayCount;
    this.tvShareQq = tvShareQq;
    this.tvShareQqZone = tvShareQqZone;
    this.tvShareWechat = tvShareWechat;
    this.tvShareWechatCircle = tvShareWechatCircle;
    this.tvShareWeibo = tvShareWeibo;
    this.tvUserName = tvUserName;
    this.tvVideoCount = tvVideoCount;
    this.tvVideoTitle = tvVideoTitle;
    this.viewDivider = viewDivider;
  }

  /**
   * Returns the same root view on every call, narrowed from View to ConstraintLayout; the
   * narrowing holds because bind would have thrown on any other root type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and stays detached
   * until the caller attaches it.
   */
  @NonNull
  public static MatchVideoDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because it is dereferenced to add the
   * view; a null parent is accepted only with false.
   */
  @NonNull
  public static MatchVideoDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout attributes become layout params, but attach is always
    // false: with true, inflate would return the parent, and bind would then be handed the wrong
    // root.
    View root = inflater.inflate(R.layout.match_video_detail_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree whose root is a ConstraintLayout and holds all seventeen ids in itself or its
   * descendants.
   */
  @NonNull
  public static MatchVideoDetailLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view so its id can be reported.
    int id;
    // Each id is assigned before its lookup, so after a break it still names the view that failed;
    // the order only decides which view is reported, e.g. with both iv_avatar and layout_share
    // absent, iv_avatar is named.
    missingId: {
      id = R.id.iv_avatar;
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.layout_share;
      LinearLayout layoutShare = rootView.findViewById(id);
      if (layoutShare == null) {
        break missingId;
      }

      id = R.id.layout_video_title;
      LinearLayout layoutVideoTitle = rootView.findViewById(id);
      if (layoutVideoTitle == null) {
        break missingId;
      }

      id = R.id.player_view;
      SuperPlayerView playerView = rootView.findViewById(id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      AppRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      TextView tvCreateTime = rootView.findViewById(id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_look_match_data;
      AppTextView tvLookMatchData = rootView.findViewById(id);
      if (tvLookMatchData == null) {
        break missingId;
      }

      id = R.id.tv_play_count;
      TextView tvPlayCount = rootView.findViewById(id);
      if (tvPlayCount == null) {
        break missingId;
      }

      id = R.id.tv_share_qq;
      AppTextView tvShareQq = rootView.findViewById(id);
      if (tvShareQq == null) {
        break missingId;
      }

      id = R.id.tv_share_qq_zone;
      AppTextView tvShareQqZone = rootView.findViewById(id);
      if (tvShareQqZone == null) {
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

      id = R.id.tv_share_weibo;
      AppTextView tvShareWeibo = rootView.findViewById(id);
      if (tvShareWeibo == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_video_count;
      TextView tvVideoCount = rootView.findViewById(id);
      if (tvVideoCount == null) {
        break missingId;
      }

      id = R.id.tv_video_title;
      TextView tvVideoTitle = rootView.findViewById(id);
      if (tvVideoTitle == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = rootView.findViewById(id);
      if (viewDivider == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed, so no partly built binding can escape.
      return new MatchVideoDetailLayoutBinding((ConstraintLayout) rootView, ivAvatar, layoutShare,
          layoutVideoTitle, playerView, recyclerView, tvCreateTime, tvLookMatchData, tvPlayCount,
          tvShareQq, tvShareQqZone, tvShareWechat, tvShareWechatCircle, tvShareWeibo, tvUserName,
          tvVideoCount, tvVideoTitle, viewDivider);
    }
    // Turns the integer id back into its package:type/entry name, so the message ends in, e.g.,
    // id/iv_avatar rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
