/*
 * Binds the web page layout under a ConstraintLayout root: a TitleBar, a close ImageView and an
 * AppWebView. inflate turns the layout resource into a view tree and hands it to bind. bind
 * resolves the three children in order and throws a NullPointerException naming the first one it
 * cannot find.
 */
package com.pelnetro.isports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelnetro.isports.R;
import com.pelnetro.support.widget.AppWebView;
import com.hjq.bar.TitleBar;

public final class AppWebLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTitleClose;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final AppWebView webView;

  private AppWebLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivTitleClose,
      @NonNull TitleBar titleBar, @NonNull AppWebView webView) {
    this.rootView = rootView;
    this.ivTitleClose = ivTitleClose;
    this.titleBar = titleBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppWebLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppWebLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.app_web_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppWebLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that a break leaves it pointing at the missing view.
    // For example, with no web_view in the layout, the message names web_view after the close icon
    // and title bar were found.
    missingId: {
      id = R.id.iv_title_close;
      ImageView ivTitleClose = (ImageView) rootView.findViewById(id);
      if (ivTitleClose == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = (TitleBar) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.web_view;
      AppWebView webView = (AppWebView) rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded, so every field is non-null.
      return new AppWebLayoutBinding((ConstraintLayout) rootView, ivTitleClose, titleBar, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
