/*
 * Binds the main screen layout, a content FrameLayout plus three CheckedTextView tabs, and holds
 * them as final fields for the caller to wire up. inflate creates the view tree and hands it to
 * bind. bind can also wrap a tree that was inflated elsewhere, as long as its root is a
 * LinearLayout holding all four ids.
 */
package com.pelnetro.isports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelnetro.isports.R;

public final class MainLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout layoutContent;

  @NonNull
  public final CheckedTextView tvFindTab;

  @NonNull
  public final CheckedTextView tvHomeTab;

  @NonNull
  public final CheckedTextView tvMineTab;

  private MainLayoutBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout layoutContent,
      @NonNull CheckedTextView tvFindTab, @NonNull CheckedTextView tvHomeTab,
      @NonNull CheckedTextView tvMineTab) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.tvFindTab = tvFindTab;
    this.tvHomeTab = tvHomeTab;
    this.tvMineTab = tvMineTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflater has no container to build the root's layout params from,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the view that
    // failed. For example, if tv_home_tab is absent, layout_content and tv_find_tab are found, the
    // block exits at the third check and tv_mine_tab is never searched.
    missingId: {
      id = R.id.layout_content;
      FrameLayout layoutContent = rootView.findViewById(id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.tv_find_tab;
      CheckedTextView tvFindTab = rootView.findViewById(id);
      if (tvFindTab == null) {
        break missingId;
      }

      id = R.id.tv_home_tab;
      CheckedTextView tvHomeTab = rootView.findViewById(id);
      if (tvHomeTab == null) {
        break missingId;
      }

      id = R.id.tv_mine_tab;
      CheckedTextView tvMineTab = rootView.findViewById(id);
      if (tvMineTab == null) {
        break missingId;
      }

      return new MainLayoutBinding((LinearLayout) rootView, layoutContent, tvFindTab, tvHomeTab,
          tvMineTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
