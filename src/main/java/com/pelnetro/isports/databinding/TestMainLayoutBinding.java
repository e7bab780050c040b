/*
 * Binds the test_main_layout layout to typed fields: a ShapeButton, a LinearLayout container and
 * nine AppTextView rows under an AppNestedScrollView root. The inflate overloads inflate that
 * layout and hand its root to bind. bind resolves all eleven children by ID in declaration order,
 * stops at the first one missing and reports it, and otherwise passes them all to the private
 * constructor.
 */
package com.pelnetro.isports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelnetro.isports.R;
import com.pelnetro.support.widget.AppNestedScrollView;
import com.pelnetro.support.widget.AppTextView;
import com.hjq.shape.view.ShapeButton;

public final class TestMainLayoutBinding implements ViewBinding {
  @NonNull
  private final AppNestedScrollView rootView;

  /**
   * Typed as ShapeButton, so the view under btn_lab_entry must be that class or a subclass.
   */
  @NonNull
  public final ShapeButton btnLabEntry;

  /**
   * layout_content is also required by MineUserInfoLayoutBinding. Each binding looks it up only
   * inside its own root, so the shared ID does not make them interfere.
   */
  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final AppTextView tvAppChannel;

  @NonNull
  public final AppTextView tvAppVersion;

  @NonNull
  public final AppTextView tvBaseUrl;

  @NonNull
  public final AppTextView tvDeviceFontScale;

  @NonNull
  public final AppTextView tvDeviceId;

  @NonNull
  public final AppTextView tvDeviceNavBar;

  @NonNull
  public final AppTextView tvDeviceResolution;

  @NonNull
  public final AppTextView tvDeviceStatusBar;

  @NonNull
  public final AppTextView tvPushToken;

  /**
   * Private; bind reaches it only after all eleven lookups have returned non-null views, so every
   * public field is set and never null.
   */
  private TestMainLayoutBinding(@NonNull AppNestedScrollView rootView,
      @NonNull ShapeButton btnLabEntry, @NonNull LinearLayout layoutContent,
      @NonNull AppTextView tvAppChannel, @NonNull AppTextView tvAppVersion,
      @NonNull AppTextView tvBaseUrl, @NonNull AppTextView tvDeviceFontScale,
      @NonNull AppTextView tvDeviceId, @NonNull AppTextView tvDeviceNavBar,
      @NonNull AppTextView tvDeviceResolution, @NonNull AppTextView tvDeviceStatusBar,
      @NonNull AppTextView tvPushToken) {
    this.rootView = rootView;
    this.btnLabEntry = btnLabEntry;
    this.layoutContent = layoutContent;
    this.tvAppChannel = tvAppChannel;
    this.tvAppVersion = tvAppVersion;
    this.tvBaseUrl = tvBaseUrl;
    this.tvDeviceFontScale = tvDeviceFontScale;
    this.tvDeviceId = tvDeviceId;
    this.tvDeviceNavBar = tvDeviceNavBar;
    this.tvDeviceResolution = tvDeviceResolution;
    this.tvDeviceStatusBar = tvDeviceStatusBar;
    this.tvPushToken = tvPushToken;
  }

  @Override
  @NonNull
  public AppNestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static TestMainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's LayoutParams here. Attaching is done separately,
    // so the inflated root, not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.test_main_layout, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestMainLayoutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.btn_lab_entry;
      // The lookup order matches the field order, and the first failing lookup ends the block. If
      // several views are missing, only the earliest in this sequence is reported.
      ShapeButton btnLabEntry = rootView.findViewById(id);
      if (btnLabEntry == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = rootView.findViewById(id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.tv_app_channel;
      AppTextView tvAppChannel = rootView.findViewById(id);
      if (tvAppChannel == null) {
        break missingId;
      }

      id = R.id.tv_app_version;
      AppTextView tvAppVersion = rootView.findViewById(id);
      if (tvAppVersion == null) {
        break missingId;
      }

      id = R.id.tv_base_url;
      AppTextView tvBaseUrl = rootView.findViewById(id);
      if (tvBaseUrl == null) {
        break missingId;
      }

      id = R.id.tv_device_font_scale;
      AppTextView tvDeviceFontScale = rootView.findViewById(id);
      if (tvDeviceFontScale == null) {
        break missingId;
      }

      id = R.id.tv_device_id;
      AppTextView tvDeviceId = rootView.findViewById(id);
      if (tvDeviceId == null) {
        break missingId;
      }

      id = R.id.tv_device_nav_bar;
      AppTextView tvDeviceNavBar = rootView.findViewById(id);
      if (tvDeviceNavBar == null) {
        break missingId;
      }

      id = R.id.tv_device_resolution;
      AppTextView tvDeviceResolution = rootView.findViewById(id);
      if (tvDeviceResolution == null) {
        break missingId;
      }

      id = R.id.tv_device_status_bar;
      AppTextView tvDeviceStatusBar = rootView.findViewById(id);
      if (tvDeviceStatusBar == null) {
        break missingId;
      }

      id = R.id.tv_push_token;
      AppTextView tvPushToken = rootView.findViewById(id);
      if (tvPushToken == null) {
        break missingId;
      }

      // rootView itself must be an AppNestedScrollView, or this cast throws ClassCastException
      // after every child was found.
      return new TestMainLayoutBinding((AppNestedScrollView) rootView, btnLabEntry, layoutContent,
          tvAppChannel, tvAppVersion, tvBaseUrl, tvDeviceFontScale, tvDeviceId, tvDeviceNavBar,
          tvDeviceResolution, tvDeviceStatusBar, tvPushToken);
    }
    // Reached only through a break. For example, if every view up to tv_device_status_bar is found
    // but tv_push_token is not, id holds R.id.tv_push_token and its package:type/entry name goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with an exception instead of returning null means a caller either gets a fully
    // populated binding or none at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
