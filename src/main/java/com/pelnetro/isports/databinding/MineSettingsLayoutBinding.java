/*
 * Binds the mine_settings_layout screen: a clear-cache row, five AppTextView entries, a logout
 * TextView and a plain helper View, all under a LinearLayout root. Either inflate overload builds
 * the tree and hands it to bind. bind resolves the eight children in a fixed order and only then
 * calls the private constructor. Because construction is reachable only after every lookup
 * succeeds, each public field is non-null for the life of the binding, and the root is available
 * through getRoot.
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
import com.pelnetro.support.widget.AppTextView;

public final class MineSettingsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as LinearLayout, so the view carrying layout_clear_cache must be a LinearLayout or a
   * subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final LinearLayout layoutClearCache;

  @NonNull
  public final AppTextView tvAboutApp;

  @NonNull
  public final AppTextView tvAccountSafe;

  @NonNull
  public final AppTextView tvCacheCount;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final AppTextView tvMarketScore;

  @NonNull
  public final AppTextView tvPushSettings;

  /**
   * Typed as plain View, so a view of any class with id view_helper satisfies bind.
   */
  @NonNull
  public final View viewHelper;

  private MineSettingsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutClearCache, @NonNull AppTextView tvAboutApp,
      @NonNull AppTextView tvAccountSafe, @NonNull AppTextView tvCacheCount,
      @NonNull TextView tvLogout, @NonNull AppTextView tvMarketScore,
      @NonNull AppTextView tvPushSettings, @NonNull View viewHelper) {
    this.rootView = rootView;
    this.layoutClearCache = layoutClearCache;
    this.tvAboutApp = tvAboutApp;
    this.tvAccountSafe = tvAccountSafe;
    this.tvCacheCount = tvCacheCount;
    this.tvLogout = tvLogout;
    this.tvMarketScore = tvMarketScore;
    this.tvPushSettings = tvPushSettings;
    this.viewHelper = viewHelper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineSettingsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, which leaves the root detached and without container-resolved
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineSettingsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. The addView below performs the attach and
    // needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.mine_settings_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineSettingsLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The eight lookups run in the same order as the constructor parameters. The first null exits
    // the labeled block with id still set to that view's id, and later views are not searched.
    missingId: {
      id = R.id.layout_clear_cache;
      LinearLayout layoutClearCache = rootView.findViewById(id);
      if (layoutClearCache == null) {
        break missingId;
      }

      id = R.id.tv_about_app;
      AppTextView tvAboutApp = rootView.findViewById(id);
      if (tvAboutApp == null) {
        break missingId;
      }

      id = R.id.tv_account_safe;
      AppTextView tvAccountSafe = rootView.findViewById(id);
      if (tvAccountSafe == null) {
        break missingId;
      }

      id = R.id.tv_cache_count;
      AppTextView tvCacheCount = rootView.findViewById(id);
      if (tvCacheCount == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      TextView tvLogout = rootView.findViewById(id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tv_market_score;
      AppTextView tvMarketScore = rootView.findViewById(id);
      if (tvMarketScore == null) {
        break missingId;
      }

      id = R.id.tv_push_settings;
      AppTextView tvPushSettings = rootView.findViewById(id);
      if (tvPushSettings == null) {
        break missingId;
      }

      id = R.id.view_helper;
      // Even this plain View must exist under the root, because bind treats no child as optional.
      View viewHelper = rootView.findViewById(id);
      if (viewHelper == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a check. Any other root type throws
      // ClassCastException here, after all eight children were found.
      return new MineSettingsLayoutBinding((LinearLayout) rootView, layoutClearCache, tvAboutApp,
          tvAccountSafe, tvCacheCount, tvLogout, tvMarketScore, tvPushSettings, viewHelper);
    }
    // Example: with tv_logout missing, the first four lookups succeed and the fifth breaks out.
    // The message then ends with id/tv_logout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
