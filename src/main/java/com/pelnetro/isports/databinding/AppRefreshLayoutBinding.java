/*
 * Binds the refresh layout, whose whole content is a single SmartRefreshLayout root exposed both
 * as getRoot() and as refreshLayout. With no children to find, bind cannot fail on missing IDs,
 * only on a null or wrongly typed root.
 */
package com.pelnetro.isports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelnetro.isports.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class AppRefreshLayoutBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private AppRefreshLayoutBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppRefreshLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppRefreshLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_refresh_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppRefreshLayoutBinding bind(@NonNull View rootView) {
    // An explicit null check stands in for the missing-ID path; without it, a null root would pass
    // through the casts unnoticed and both fields would be null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same object fills both fields; the cast throws ClassCastException if the layout root is
    // another view type.
    SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

    return new AppRefreshLayoutBinding((SmartRefreshLayout) rootView, refreshLayout);
  }
}
