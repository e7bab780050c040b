/*
 * Binds the container layout to typed fields: a LinearLayout root holding a TitleBar and a
 * FrameLayout content area. inflate creates the view tree from the layout resource and hands it to
 * bind, which looks up each required child by ID and fails at once if one is absent.
 */
package com.pelnetro.isports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelnetro.isports.R;
import com.hjq.bar.TitleBar;

public final class AppContainerLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout layoutContent;

  @NonNull
  public final TitleBar titleBar;

  private AppContainerLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout layoutContent, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppContainerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppContainerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root can be added by hand below; when attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.app_container_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppContainerLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before the check, so breaking out of this block lets the
    // code below report exactly which view was missing.
    missingId: {
      id = R.id.layout_content;
      FrameLayout layoutContent = (FrameLayout) rootView.findViewById(id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = (TitleBar) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      return new AppContainerLayoutBinding((LinearLayout) rootView, layoutContent, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
