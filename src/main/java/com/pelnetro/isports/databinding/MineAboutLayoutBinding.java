/*
 * Inflates the mine_about_layout resource and binds eight of its views to final fields: an
 * ImageView, three TextViews, three AppTextViews and one plain View. inflate builds the tree and
 * hands its root to bind, and bind can also be called on its own for a tree inflated elsewhere.
 * Every view is looked up and checked before the instance is made, so no field of a built instance
 * is null.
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

public final class MineAboutLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvAppIntro;

  @NonNull
  public final TextView tvAppText;

  @NonNull
  public final TextView tvBottomTips;

  /**
   * Declared as AppTextView, so the view under this id must be that class or a subclass; any other
   * type fails with ClassCastException when bind assigns it.
   */
  @NonNull
  public final AppTextView tvLiveProtocol;

  @NonNull
  public final AppTextView tvPrivacyPolicy;

  @NonNull
  public final AppTextView tvUserProtocol;

  /**
   * Typed as a plain View, so any widget class under view_top_bg is accepted.
   */
  @NonNull
  public final View viewTopBg;

  private MineAboutLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLogo,
      @NonNull TextView tvAppIntro, @NonNull TextView tvAppText, @NonNull TextView tvBottomTips,
      @NonNull AppTextView tvLiveProtocol, @NonNull AppTextView tvPrivacyPolicy,
      @NonNull AppTextView tvUserProtocol, @NonNull View viewTopBg) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.tvAppIntro = tvAppIntro;
    this.tvAppText = tvAppText;
    this.tvBottomTips = tvBottomTips;
    this.tvLiveProtocol = tvLiveProtocol;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvUserProtocol = tvUserProtocol;
    this.viewTopBg = viewTopBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineAboutLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form for callers that attach the root themselves; with a null parent the inflater
    // applies no parent-specific layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineAboutLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own root, which bind needs.
    // Here parent only supplies layout params, and the view is added to it below only when asked,
    // which then requires a non-null parent.
    View root = inflater.inflate(R.layout.mine_about_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineAboutLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup, so a break leaves it naming the first missing view for
    // the message below. Lookups run in a fixed order and stop at the first gap.
    missingId: {
      id = R.id.iv_logo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tv_app_intro;
      TextView tvAppIntro = rootView.findViewById(id);
      if (tvAppIntro == null) {
        break missingId;
      }

      id = R.id.tv_app_text;
      TextView tvAppText = rootView.findViewById(id);
      if (tvAppText == null) {
        break missingId;
      }

      id = R.id.tv_bottom_tips;
      TextView tvBottomTips = rootView.findViewById(id);
      if (tvBottomTips == null) {
        break missingId;
      }

      id = R.id.tv_live_protocol;
      AppTextView tvLiveProtocol = rootView.findViewById(id);
      if (tvLiveProtocol == null) {
        break missingId;
      }

      id = R.id.tv_privacy_policy;
      AppTextView tvPrivacyPolicy = rootView.findViewById(id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tv_user_protocol;
      AppTextView tvUserProtocol = rootView.findViewById(id);
      if (tvUserProtocol == null) {
        break missingId;
      }

      id = R.id.view_top_bg;
      View viewTopBg = rootView.findViewById(id);
      if (viewTopBg == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout.
      return new MineAboutLayoutBinding((ConstraintLayout) rootView, ivLogo, tvAppIntro, tvAppText,
          tvBottomTips, tvLiveProtocol, tvPrivacyPolicy, tvUserProtocol, viewTopBg);
    }
    // The message carries the resource's full name; for example, if the privacy policy view were
    // absent, the name would end in :id/tv_privacy_policy.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
