/*
 * Gives typed access to the match detail screen: logos, shirts, names and scores for home and
 * away, the match title, time, status, address and weather, live and video status labels, a title
 * row, two background views and a content FrameLayout. The root is a ConstraintLayout. inflate
 * builds it from match_detail_layout, and bind resolves all twenty-two views in a fixed order,
 * failing on the first absent one. Scores and match status use NumberTextView and address and
 * weather use AppTextView, while the two background views are kept as plain View, so their lookups
 * accept any view class.
 */
package com.pelnetro.isports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelnetro.isports.R;
import com.pelnetro.isports.view.NumberTextView;
import com.pelnetro.support.widget.AppTextView;

public final class MatchDetailLayoutBinding implements ViewBinding {
  /**
   * The root is private and exposed only through getRoot, so callers cannot swap it. Every public
   * field below points into this same tree.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnVideoFullPlay;

  @NonNull
  public final ImageView ivAwayLogo;

  @NonNull
  public final ImageView ivAwayShirt;

  @NonNull
  public final ImageView ivHomeLogo;

  @NonNull
  public final ImageView ivHomeShirt;

  @NonNull
  public final ImageView ivTitleBack;

  @NonNull
  public final ImageView ivTitleShare;

  /**
   * The id name layout_content is also used by MainLayoutBinding. Lookups here start at this
   * layout's root, so the view found is the one inside this tree.
   */
  @NonNull
  public final FrameLayout layoutContent;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final TextView tvAwayName;

  @NonNull
  public final NumberTextView tvAwayScore;

  @NonNull
  public final TextView tvHomeName;

  @NonNull
  public final NumberTextView tvHomeScore;

  @NonNull
  public final TextView tvLiveStatus;

  @NonNull
  public final AppTextView tvMatchAddress;

  @NonNull
  public final NumberTextView tvMatchStatus;

  @NonNull
  public final TextView tvMatchTime;

  @NonNull
  public final TextView tvMatchTitle;

  @NonNull
  public final AppTextView tvMatchWeather;

  @NonNull
  public final TextView tvVideoStatus;

  /**
   * Declared as plain View, so its lookup never fails on type; only the absence of the id stops
   * binding.
   */
  @NonNull
  public final View viewMatchInfoBg;

  @NonNull
  public final View viewMatchInfoBottomBg;

  /**
   * Takes every view already resolved. The constructor checks nothing, so the non-null guarantees
   * rest on bind.
   */
  private MatchDetailLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnVideoFullPlay, @NonNull ImageView ivAwayLogo,
      @NonNull ImageView ivAwayShirt, @NonNull ImageView ivHomeLogo,
      @NonNull ImageView ivHomeShirt, @NonNull ImageView ivTitleBack,
      @NonNull ImageView ivTitleShare, @NonNull FrameLayout layoutContent,
      @NonNull LinearLayout layoutTitle, @NonNull TextView tvAwayName,
      @NonNull NumberTextView tvAwayScore, @NonNull TextView tvHomeName,
      @NonNull NumberTextView tvHomeScore, @NonNull TextView tvLiveStatus,
      @NonNull AppTextView tvMatchAddress, @NonNull NumberTextView tvMatchStatus,
      @NonNull TextView tvMatchTime, @NonNull TextView tvMatchTitle,
      @NonNull AppTextView tvMatchWeather, @NonNull TextView tvVideoStatus,
      @NonNull View viewMatchInfoBg, @NonNull View viewMatchInfoBottomBg) {
    this.rootView = rootView;
    this.btnVideoFullPlay = btnVideoFullPlay;
    this.ivAwayLogo = ivAwayLogo;
    this.ivAwayShirt = ivAwayShirt;
    this.ivHomeLogo = ivHomeLogo;
    this.ivHomeShirt = ivHomeShirt;
    this.ivTitleBack = ivTitleBack;
    this.ivTitleShare = ivTitleShare;
    this.layoutContent = layoutContent;
    this.layoutTitle = layoutTitle;
    this.tvAwayName = tvAwayName;
    this.tvAwayScore = tvAwayScore;
    this.tvHomeName = tvHomeName;
    this.tvHomeScore = tvHomeScore;
    this.tvLiveStatus = tvLiveStatus;
    this.tvMatchAddress = tvMatchAddress;
    this.tvMatchStatus = tvMatchStatus;
    this.tvMatchTime = tvMatchTime;
    this.tvMatchTitle = tvMatchTitle;
    this.tvMatchWeather = tvMatchWeather;
    this.tvVideoStatus = tvVideoStatus;
    this.viewMatchInfoBg = viewMatchInfoBg;
    this.viewMatchInfoBottomBg = viewMatchInfoBottomBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and gets no params from a container; the
    // caller adds it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the ConstraintLayout root pick up layout params
    // that match that parent. Because addView is called by hand afterwards, attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.match_detail_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchDetailLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order below, and the first absent id wins. If both iv_home_logo and
    // tv_match_title are missing, id ends as iv_home_logo, the fourth lookup, and the later ones
    // are never tried.
    missingId: {
      id = R.id.btn_video_full_play;
      Button btnVideoFullPlay = rootView.findViewById(id);
      if (btnVideoFullPlay == null) {
        break missingId;
      }

      id = R.id.iv_away_logo;
      ImageView ivAwayLogo = rootView.findViewById(id);
      if (ivAwayLogo == null) {
        break missingId;
      }

      id = R.id.iv_away_shirt;
      ImageView ivAwayShirt = rootView.findViewById(id);
      if (ivAwayShirt == null) {
        break missingId;
      }

      id = R.id.iv_home_logo;
      ImageView ivHomeLogo = rootView.findViewById(id);
      if (ivHomeLogo == null) {
        break missingId;
      }

      id = R.id.iv_home_shirt;
      ImageView ivHomeShirt = rootView.findViewById(id);
      if (ivHomeShirt == null) {
        break missingId;
      }

      id = R.id.iv_title_back;
      ImageView ivTitleBack = rootView.findViewById(id);
      if (ivTitleBack == null) {
        break missingId;
      }

      id = R.id.iv_title_share;
      ImageView ivTitleShare = rootView.findViewById(id);
      if (ivTitleShare == null) {
        break missingId;
      }

      id = R.id.layout_content;
      FrameLayout layoutContent = rootView.findViewById(id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_title;
      LinearLayout layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.tv_away_name;
      TextView tvAwayName = rootView.findViewById(id);
      if (tvAwayName == null) {
        break missingId;
      }

      id = R.id.tv_away_score;
      // NumberTextView is a distinct type from the TextView fields around it. A plain TextView
      // under tv_away_score would throw ClassCastException here, not the missing-view exception.
      NumberTextView tvAwayScore = rootView.findViewById(id);
      if (tvAwayScore == null) {
        break missingId;
      }

      id = R.id.tv_home_name;
      TextView tvHomeName = rootView.findViewById(id);
      if (tvHomeName == null) {
        break missingId;
      }

      id = R.id.tv_home_score;
      NumberTextView tvHomeScore = rootView.findViewById(id);
      if (tvHomeScore == null) {
        break missingId;
      }

      id = R.id.tv_live_status;
      TextView tvLiveStatus = rootView.findViewById(id);
      if (tvLiveStatus == null) {
        break missingId;
      }

      id = R.id.tv_match_address;
      AppTextView tvMatchAddress = rootView.findViewById(id);
      if (tvMatchAddress == null) {
        break missingId;
      }

      id = R.id.tv_match_status;
      NumberTextView tvMatchStatus = rootView.findViewById(id);
      if (tvMatchStatus == null) {
        break missingId;
      }

      id = R.id.tv_match_time;
      TextView tvMatchTime = rootView.findViewById(id);
      if (tvMatchTime == null) {
        break missingId;
      }

      id = R.id.tv_match_title;
      TextView tvMatchTitle = rootView.findViewById(id);
      if (tvMatchTitle == null) {
        break missingId;
      }

      id = R.id.tv_match_weather;
      AppTextView tvMatchWeather = rootView.findViewById(id);
      if (tvMatchWeather == null) {
        break missingId;
      }

      id = R.id.tv_video_status;
      TextView tvVideoStatus = rootView.findViewById(id);
      if (tvVideoStatus == null) {
        break missingId;
      }

      id = R.id.view_match_info_bg;
      View viewMatchInfoBg = rootView.findViewById(id);
      if (viewMatchInfoBg == null) {
        break missingId;
      }

      id = R.id.view_match_info_bottom_bg;
      View viewMatchInfoBottomBg = rootView.findViewById(id);
      if (viewMatchInfoBottomBg == null) {
        break missingId;
      }

      // The cast assumes the bound root is a ConstraintLayout. Wrapping a different root type
      // throws ClassCastException after all lookups have succeeded.
      return new MatchDetailLayoutBinding((ConstraintLayout) rootView, btnVideoFullPlay, ivAwayLogo,
          ivAwayShirt, ivHomeLogo, ivHomeShirt, ivTitleBack, ivTitleShare, layoutContent,
          layoutTitle, tvAwayName, tvAwayScore, tvHomeName, tvHomeScore, tvLiveStatus,
          tvMatchAddress, tvMatchStatus, tvMatchTime, tvMatchTitle, tvMatchWeather, tvVideoStatus,
          viewMatchInfoBg, viewMatchInfoBottomBg);
    }
    // Reached only by breaking out of the block, with id still holding the resource that failed.
    // getResourceName converts it to text for the message, and the NullPointerException propagates
    // to whoever called inflate or bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
