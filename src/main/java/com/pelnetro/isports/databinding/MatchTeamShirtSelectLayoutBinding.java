/*
 * Holds typed references to the views of the match_team_shirt_select_layout resource, so callers
 * reach them through fields instead of repeated lookups. Both inflate methods build the view tree
 * from that layout and hand its root to bind. bind looks up each required ID in a fixed order and
 * passes the found views to the private constructor, and it can also be called on a tree inflated
 * elsewhere. Views come in parallel home and away sets: two LinearLayouts, a shirt and a logo
 * ImageView, and eight colours (black, blue, green, orange, purple, red, white, yellow), each
 * backed by both a View and an IconTextView. If any ID is absent, no instance is created and a
 * NullPointerException naming that resource is thrown.
 */
package com.pelnetro.isports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelnetro.isports.R;
import com.pelnetro.isports.view.IconTextView;

/**
 * Every field is final and set once by the constructor, so a binding describes exactly one
 * inflated tree; inflating again yields a new binding rather than updating this one.
 */
public final class MatchTeamShirtSelectLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the root to ConstraintLayout before
   * construction, so a root of any other class fails before this field is set.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as TextView even though it is named as a button, so the layout only needs a TextView
   * or a subclass at btn_back.
   */
  @NonNull
  public final TextView btnBack;

  @NonNull
  public final TextView btnShare;

  /**
   * Unlike the two TextView fields above, this one requires a Button at btn_start_live.
   */
  @NonNull
  public final Button btnStartLive;

  /**
   * First of eight away IconTextViews, one per colour; the home side has a matching eight, and
   * each pairs by colour name with a viewAway or viewHome View further down.
   */
  @NonNull
  public final IconTextView iconAwaySelectBlack;

  @NonNull
  public final IconTextView iconAwaySelectBlue;

  @NonNull
  public final IconTextView iconAwaySelectGreen;

  @NonNull
  public final IconTextView iconAwaySelectOrange;

  @NonNull
  public final IconTextView iconAwaySelectPurple;

  @NonNull
  public final IconTextView iconAwaySelectRed;

  @NonNull
  public final IconTextView iconAwaySelectWhite;

  @NonNull
  public final IconTextView iconAwaySelectYellow;

  @NonNull
  public final IconTextView iconHomeSelectBlack;

  @NonNull
  public final IconTextView iconHomeSelectBlue;

  @NonNull
  public final IconTextView iconHomeSelectGreen;

  @NonNull
  public final IconTextView iconHomeSelectOrange;

  @NonNull
  public final IconTextView iconHomeSelectPurple;

  @NonNull
  public final IconTextView iconHomeSelectRed;

  @NonNull
  public final IconTextView iconHomeSelectWhite;

  @NonNull
  public final IconTextView iconHomeSelectYellow;

  /**
   * 客队LOGO.
   */
  @NonNull
  public final ImageView ivAwayLogo;

  @NonNull
  public final ImageView ivAwayShirt;

  /**
   * 队LOGO.
   */
  @NonNull
  public final ImageView ivHomeLogo;

  @NonNull
  public final ImageView ivHomeShirt;

  /**
   * Each side has two LinearLayout containers, one named for colour and one for select; what they
   * hold comes from the layout resource, since this class only looks them up by ID.
   */
  @NonNull
  public final LinearLayout layoutAwayColor;

  @NonNull
  public final LinearLayout layoutAwaySelect;

  @NonNull
  public final LinearLayout layoutHomeColor;

  @NonNull
  public final LinearLayout layoutHomeSelect;

  /**
   * 客队名称.
   */
  @NonNull
  public final TextView tvAwayName;

  /**
   * 主队名称.
   */
  @NonNull
  public final TextView tvHomeName;

  /**
   * Distinct from tvTitle below; each maps to its own ID, tv_match_title and tv_title, and both
   * are required.
   */
  @NonNull
  public final TextView tvMatchTitle;

  @NonNull
  public final TextView tvMatchVs;

  @NonNull
  public final TextView tvTitle;

  /**
   * First of sixteen plain View fields, eight per side, in the same colour order as the
   * IconTextView sets; typed as View, so any view class is accepted at these IDs.
   */
  @NonNull
  public final View viewAwayBlack;

  @NonNull
  public final View viewAwayBlue;

  @NonNull
  public final View viewAwayGreen;

  @NonNull
  public final View viewAwayOrange;

  @NonNull
  public final View viewAwayPurple;

  @NonNull
  public final View viewAwayRed;

  @NonNull
  public final View viewAwayWhite;

  @NonNull
  public final View viewAwayYellow;

  @NonNull
  public final View viewHomeBlack;

  @NonNull
  public final View viewHomeBlue;

  @NonNull
  public final View viewHomeGreen;

  @NonNull
  public final View viewHomeOrange;

  @NonNull
  public final View viewHomePurple;

  @NonNull
  public final View viewHomeRed;

  @NonNull
  public final View viewHomeWhite;

  @NonNull
  public final View viewHomeYellow;

  private MatchTeamShirtSelectLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnBack, @NonNull TextView btnShare, @NonNull Button btnStartLive,
      @NonNull IconTextView iconAwaySelectBlack, @NonNull IconTextView iconAwaySelectBlue,
      @NonNull IconTextView iconAwaySelectGreen, @NonNull IconTextView iconAwaySelectOrange,
      @NonNull IconTextView iconAwaySelectPurple, @NonNull IconTextView iconAwaySelectRed,
      @NonNull IconTextView iconAwaySelectWhite, @NonNull IconTextView iconAwaySelectYellow,
      @NonNull IconTextView iconHomeSelectBlack, @NonNull IconTextView iconHomeSelectBlue,
      @NonNull IconTextView iconHomeSelectGreen, @NonNull IconTextView iconHomeSelectOrange,
      @NonNull IconTextView iconHomeSelectPurple, @NonNull IconTextView iconHomeSelectRed,
      @NonNull IconTextView iconHomeSelectWhite, @NonNull IconTextView iconHomeSelectYellow,
      @NonNull ImageView ivAwayLogo, @NonNull ImageView ivAwayShirt, @NonNull ImageView ivHomeLogo,
      @NonNull ImageView ivHomeShirt, @NonNull LinearLayout layoutAwayColor,
      @NonNull LinearLayout layoutAwaySelect, @NonNull LinearLayout layoutHomeColor,
      @NonNull LinearLayout layoutHomeSelect, @NonNull TextView tvAwayName,
      @NonNull TextView tvHomeName, @NonNull TextView tvMatchTitle, @NonNull TextView tvMatchVs,
      @NonNull TextView tvTitle, @NonNull View viewAwayBlack, @NonNull View viewAwayBlue,
      @NonNull View viewAwayGreen, @NonNull View viewAwayOrange, @NonNull View viewAwayPurple,
      @NonNull View viewAwayRed, @NonNull View viewAwayWhite, @NonNull View viewAwayYellow,
      @NonNull View viewHomeBlack, @NonNull View viewHomeBlue, @NonNull View viewHomeGreen,
      @NonNull View viewHomeOrange, @NonNull View viewHomePurple, @NonNull View viewHomeRed,
      @NonNull View viewHomeWhite, @NonNull View viewHomeYellow) {
    // Assignment order follows the parameter list, which follows bind's lookup order; adding a
    // view means extending the fields, this list and bind together.
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnShare = btnShare;
    this.btnStartLive = btnStartLive;
    this.iconAwaySelectBlack = iconAwaySelectBlack;
    this.iconAwaySelectBlue = iconAwaySelectBlue;
    this.iconAwaySelectGreen = iconAwaySelectGreen;
    this.iconAwaySelectOrange = iconAwaySelectOrange;
    this.iconAwaySelectPurple = iconAwaySelectPurple;
    this.iconAwaySelectRed = iconAwaySelectRed;
    this.iconAwaySelectWhite = iconAwaySelectWhite;
    this.iconAwaySelectYellow = iconAwaySelectYellow;
    this.iconHomeSelectBlack = iconHomeSelectBlack;
    this.iconHomeSelectBlue = iconHomeSelectBlue;
    this.iconHomeSelectGreen = iconHomeSelectGreen;
    this.iconHomeSelectOrange = iconHomeSelectOrange;
    this.iconHomeSelectPurple = iconHomeSelectPurple;
    this.iconHomeSelectRed = iconHomeSelectRed;
    this.iconHomeSelectWhite = iconHomeSelectWhite;
    this.iconHomeSelectYellow = iconHomeSelectYellow;
    this.ivAwayLogo = ivAwayLogo;
    this.ivAwayShirt = ivAwayShirt;
    this.ivHomeLogo = ivHomeLogo;
    this.ivHomeShirt = ivHomeShirt;
    this.layoutAwayColor = layoutAwayColor;
    this.layoutAwaySelect = layoutAwaySelect;
    this.layoutHomeColor = layoutHomeColor;
    this.layoutHomeSelect = layoutHomeSelect;
    this.tvAwayName = tvAwayName;
    this.tvHomeName = tvHomeName;
    this.tvMatchTitle = tvMatchTitle;
    this.tvMatchVs = tvMatchVs;
    this.tvTitle = tvTitle;
    this.viewAwayBlack = viewAwayBlack;
    this.viewAwayBlue = viewAwayBlue;
    this.viewAwayGreen = viewAwayGreen;
    this.viewAwayOrange = viewAwayOrange;
    this.viewAwayPurple = viewAwayPurple;
    this.viewAwayRed = viewAwayRed;
    this.viewAwayWhite = viewAwayWhite;
    this.viewAwayYellow = viewAwayYellow;
    this.viewHomeBlack = viewHomeBlack;
    this.viewHomeBlue = viewHomeBlue;
    this.viewHomeGreen = viewHomeGreen;
    this.viewHomeOrange = viewHomeOrange;
    this.viewHomePurple = viewHomePurple;
    this.viewHomeRed = viewHomeRed;
    this.viewHomeWhite = viewHomeWhite;
    this.viewHomeYellow = viewHomeYellow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchTeamShirtSelectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchTeamShirtSelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new layout root rather than parent; parent is still
    // used to build LayoutParams, and bind needs the layout root to search.
    View root = inflater.inflate(R.layout.match_team_shirt_select_layout, parent, false);
    // Attachment is done by hand after inflation; attachToParent set to true with a null parent
    // throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing ID throws while the new root is already attached
    // to parent.
    return bind(root);
  }

  @NonNull
  public static MatchTeamShirtSelectLayoutBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID that failed,
    // which the throw at the end turns into a name.
    int id;
    // Each failed lookup breaks out to the throw below; the return inside is reachable only when
    // all forty-eight lookups succeed.
    missingId: {
      // Lookups stop at the first absent ID; for example, if both btn_share and tv_title were
      // missing, only btn_share would be reported.
      id = R.id.btn_back;
      // findViewById is generic, so a view that exists at this ID but is not a TextView fails with
      // ClassCastException on assignment rather than with the missing-view exception.
      TextView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_share;
      TextView btnShare = rootView.findViewById(id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.btn_start_live;
      Button btnStartLive = rootView.findViewById(id);
      if (btnStartLive == null) {
        break missingId;
      }

      id = R.id.icon_away_select_black;
      IconTextView iconAwaySelectBlack = rootView.findViewById(id);
      if (iconAwaySelectBlack == null) {
        break missingId;
      }

      id = R.id.icon_away_select_blue;
      IconTextView iconAwaySelectBlue = rootView.findViewById(id);
      if (iconAwaySelectBlue == null) {
        break missingId;
      }

      id = R.id.icon_away_select_green;
      IconTextView iconAwaySelectGreen = rootView.findViewById(id);
      if (iconAwaySelectGreen == null) {
        break missingId;
      }

      id = R.id.icon_away_select_orange;
      IconTextView iconAwaySelectOrange = rootView.findViewById(id);
      if (iconAwaySelectOrange == null) {
        break missingId;
      }

      id = R.id.icon_away_select_purple;
      IconTextView iconAwaySelectPurple = rootView.findViewById(id);
      if (iconAwaySelectPurple == null) {
        break missingId;
      }

      id = R.id.icon_away_select_red;
      IconTextView iconAwaySelectRed = rootView.findViewById(id);
      if (iconAwaySelectRed == null) {
        break missingId;
      }

      id = R.id.icon_away_select_white;
      IconTextView iconAwaySelectWhite = rootView.findViewById(id);
      if (iconAwaySelectWhite == null) {
        break missingId;
      }

      id = R.id.icon_away_select_yellow;
      IconTextView iconAwaySelectYellow = rootView.findViewById(id);
      if (iconAwaySelectYellow == null) {
        break missingId;
      }

      // Home colour icons come after the away ones in the same colour order, so a layout missing
      // the same colour on both sides reports the away entry first.
      id = R.id.icon_home_select_black;
      IconTextView iconHomeSelectBlack = rootView.findViewById(id);
      if (iconHomeSelectBlack == null) {
        break missingId;
      }

      id = R.id.icon_home_select_blue;
      IconTextView iconHomeSelectBlue = rootView.findViewById(id);
      if (iconHomeSelectBlue == null) {
        break missingId;
      }

      id = R.id.icon_home_select_green;
      IconTextView iconHomeSelectGreen = rootView.findViewById(id);
      if (iconHomeSelectGreen == null) {
        break missingId;
      }

      id = R.id.icon_home_select_orange;
      IconTextView iconHomeSelectOrange = rootView.findViewById(id);
      if (iconHomeSelectOrange == null) {
        break missingId;
      }

      id = R.id.icon_home_select_purple;
      IconTextView iconHomeSelectPurple = rootView.findViewById(id);
      if (iconHomeSelectPurple == null) {
        break missingId;
      }

      id = R.id.icon_home_select_red;
      IconTextView iconHomeSelectRed = rootView.findViewById(id);
      if (iconHomeSelectRed == null) {
        break missingId;
      }

      id = R.id.icon_home_select_white;
      IconTextView iconHomeSelectWhite = rootView.findViewById(id);
      if (iconHomeSelectWhite == null) {
        break missingId;
      }

      id = R.id.icon_home_select_yellow;
      IconTextView iconHomeSelectYellow = rootView.findViewById(id);
      if (iconHomeSelectYellow == null) {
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

      // The four LinearLayouts are looked up by ID only; bind does not check what they contain.
      id = R.id.layout_away_color;
      LinearLayout layoutAwayColor = rootView.findViewById(id);
      if (layoutAwayColor == null) {
        break missingId;
      }

      id = R.id.layout_away_select;
      LinearLayout layoutAwaySelect = rootView.findViewById(id);
      if (layoutAwaySelect == null) {
        break missingId;
      }

      id = R.id.layout_home_color;
      LinearLayout layoutHomeColor = rootView.findViewById(id);
      if (layoutHomeColor == null) {
        break missingId;
      }

      id = R.id.layout_home_select;
      LinearLayout layoutHomeSelect = rootView.findViewById(id);
      if (layoutHomeSelect == null) {
        break missingId;
      }

      id = R.id.tv_away_name;
      TextView tvAwayName = rootView.findViewById(id);
      if (tvAwayName == null) {
        break missingId;
      }

      id = R.id.tv_home_name;
      TextView tvHomeName = rootView.findViewById(id);
      if (tvHomeName == null) {
        break missingId;
      }

      id = R.id.tv_match_title;
      TextView tvMatchTitle = rootView.findViewById(id);
      if (tvMatchTitle == null) {
        break missingId;
      }

      id = R.id.tv_match_vs;
      TextView tvMatchVs = rootView.findViewById(id);
      if (tvMatchVs == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The sixteen plain View lookups come last; any view class satisfies them, so at these IDs
      // only absence can stop binding.
      id = R.id.view_away_black;
      View viewAwayBlack = rootView.findViewById(id);
      if (viewAwayBlack == null) {
        break missingId;
      }

      id = R.id.view_away_blue;
      View viewAwayBlue = rootView.findViewById(id);
      if (viewAwayBlue == null) {
        break missingId;
      }

      id = R.id.view_away_green;
      View viewAwayGreen = rootView.findViewById(id);
      if (viewAwayGreen == null) {
        break missingId;
      }

      id = R.id.view_away_orange;
      View viewAwayOrange = rootView.findViewById(id);
      if (viewAwayOrange == null) {
        break missingId;
      }

      id = R.id.view_away_purple;
      View viewAwayPurple = rootView.findViewById(id);
      if (viewAwayPurple == null) {
        break missingId;
      }

      id = R.id.view_away_red;
      View viewAwayRed = rootView.findViewById(id);
      if (viewAwayRed == null) {
        break missingId;
      }

      id = R.id.view_away_white;
      View viewAwayWhite = rootView.findViewById(id);
      if (viewAwayWhite == null) {
        break missingId;
      }

      id = R.id.view_away_yellow;
      View viewAwayYellow = rootView.findViewById(id);
      if (viewAwayYellow == null) {
        break missingId;
      }

      id = R.id.view_home_black;
      View viewHomeBlack = rootView.findViewById(id);
      if (viewHomeBlack == null) {
        break missingId;
      }

      id = R.id.view_home_blue;
      View viewHomeBlue = rootView.findViewById(id);
      if (viewHomeBlue == null) {
        break missingId;
      }

      id = R.id.view_home_green;
      View viewHomeGreen = rootView.findViewById(id);
      if (viewHomeGreen == null) {
        break missingId;
      }

      id = R.id.view_home_orange;
      View viewHomeOrange = rootView.findViewById(id);
      if (viewHomeOrange == null) {
        break missingId;
      }

      id = R.id.view_home_purple;
      View viewHomePurple = rootView.findViewById(id);
      if (viewHomePurple == null) {
        break missingId;
      }

      id = R.id.view_home_red;
      View viewHomeRed = rootView.findViewById(id);
      if (viewHomeRed == null) {
        break missingId;
      }

      id = R.id.view_home_white;
      View viewHomeWhite = rootView.findViewById(id);
      if (viewHomeWhite == null) {
        break missingId;
      }

      id = R.id.view_home_yellow;
      View viewHomeYellow = rootView.findViewById(id);
      if (viewHomeYellow == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a root that is not a
      // ConstraintLayout fails here with ClassCastException even though every child was found.
      return new MatchTeamShirtSelectLayoutBinding((ConstraintLayout) rootView, btnBack, btnShare,
          btnStartLive, iconAwaySelectBlack, iconAwaySelectBlue, iconAwaySelectGreen,
          iconAwaySelectOrange, iconAwaySelectPurple, iconAwaySelectRed, iconAwaySelectWhite,
          iconAwaySelectYellow, iconHomeSelectBlack, iconHomeSelectBlue, iconHomeSelectGreen,
          iconHomeSelectOrange, iconHomeSelectPurple, iconHomeSelectRed, iconHomeSelectWhite,
          iconHomeSelectYellow, ivAwayLogo, ivAwayShirt, ivHomeLogo, ivHomeShirt, layoutAwayColor,
          layoutAwaySelect, layoutHomeColor, layoutHomeSelect, tvAwayName, tvHomeName, tvMatchTitle,
          tvMatchVs, tvTitle, viewAwayBlack, viewAwayBlue, viewAwayGreen, viewAwayOrange,
          viewAwayPurple, viewAwayRed, viewAwayWhite, viewAwayYellow, viewHomeBlack, viewHomeBlue,
          viewHomeGreen, viewHomeOrange, viewHomePurple, viewHomeRed, viewHomeWhite, viewHomeYellow
          );
    }
    // Only reached through a break. The message carries the full resource name, such as
    // "com.pelnetro.isports:id/btn_back" when btn_back is absent, rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing ID is named, so fixing one absent view can surface another on the
    // next run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
