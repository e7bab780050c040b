/*
 * Binds the main match screen layout, a ConstraintLayout root holding an add-match button, two
 * header images, a SmartRefreshLayout and a StickySectionLayout. Either inflate overload inflates
 * match_layout and delegates to bind. bind finds all five views in a fixed order and only then
 * creates the binding. A missing view ends the lookup with an exception naming its ID, so a
 * returned binding never holds an unresolved field.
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
import com.pelnetro.support.widget.section.StickySectionLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Instances come only from bind, so every public field refers to a view found under the root
 * passed there.
 */
public final class MatchLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnAddMatch;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final ImageView ivHeaderLook;

  /**
   * findViewById's result is cast to SmartRefreshLayout on assignment in bind, so a view of
   * another class under refresh_layout throws a ClassCastException there.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final StickySectionLayout sectionLayout;

  private MatchLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnAddMatch,
      @NonNull ImageView ivHeader, @NonNull ImageView ivHeaderLook,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull StickySectionLayout sectionLayout) {
    this.rootView = rootView;
    this.btnAddMatch = btnAddMatch;
    this.ivHeader = ivHeader;
    this.ivHeaderLook = ivHeaderLook;
    this.refreshLayout = refreshLayout;
    this.sectionLayout = sectionLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns match_layout's own root, because attachToRoot is false. The optional parent only
    // affects how the root's layout attributes are read.
    View root = inflater.inflate(R.layout.match_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchLayoutBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.btn_add_match;
      ImageView btnAddMatch = rootView.findViewById(id);
      if (btnAddMatch == null) {
        break missingId;
      }

      id = R.id.iv_header;
      ImageView ivHeader = rootView.findViewById(id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.iv_header_look;
      ImageView ivHeaderLook = rootView.findViewById(id);
      if (ivHeaderLook == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.section_layout;
      StickySectionLayout sectionLayout = rootView.findViewById(id);
      if (sectionLayout == null) {
        break missingId;
      }

      return new MatchLayoutBinding((ConstraintLayout) rootView, btnAddMatch, ivHeader,
          ivHeaderLook, refreshLayout, sectionLayout);
    }
    // Reached only by breaking out of the labeled block. The exception is a NullPointerException
    // although nothing was dereferenced, and its message carries the package:type/entry name from
    // getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
