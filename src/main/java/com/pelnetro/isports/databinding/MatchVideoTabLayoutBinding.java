/*
 * Binds match_video_tab_layout, a LinearLayout holding three CheckedTextViews and a
 * SmartRefreshLayout, to typed final fields. Callers obtain it through inflate, which inflates the
 * resource and delegates to bind, or by calling bind on an existing tree. bind searches the four
 * ids in a fixed order and only constructs the binding when every one is found, so none of the
 * fields is ever null.
 */
package com.pelnetro.isports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelnetro.isports.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class MatchVideoTabLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckedTextView checkedOptionGoal;

  @NonNull
  public final CheckedTextView checkedOptionTeam;

  @NonNull
  public final CheckedTextView checkedSort;

  /**
   * Typed as SmartRefreshLayout, so its own methods are reachable without a cast.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Private; bind is the only caller, after all four lookups have succeeded.
   */
  private MatchVideoTabLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CheckedTextView checkedOptionGoal, @NonNull CheckedTextView checkedOptionTeam,
      @NonNull CheckedTextView checkedSort, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.checkedOptionGoal = checkedOptionGoal;
    this.checkedOptionTeam = checkedOptionTeam;
    this.checkedSort = checkedSort;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchVideoTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchVideoTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false because inflate would otherwise return the parent; adding to parent
    // afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.match_video_tab_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With both checked_sort and refresh_layout missing, checked_sort is reported, since the block
   * exits at the first null.
   */
  @NonNull
  public static MatchVideoTabLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view so its id can be reported.
    int id;
    missingId: {
      id = R.id.checked_option_goal;
      CheckedTextView checkedOptionGoal = rootView.findViewById(id);
      if (checkedOptionGoal == null) {
        break missingId;
      }

      id = R.id.checked_option_team;
      CheckedTextView checkedOptionTeam = rootView.findViewById(id);
      if (checkedOptionTeam == null) {
        break missingId;
      }

      id = R.id.checked_sort;
      CheckedTextView checkedSort = rootView.findViewById(id);
      if (checkedSort == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new MatchVideoTabLayoutBinding((LinearLayout) rootView, checkedOptionGoal,
          checkedOptionTeam, checkedSort, refreshLayout);
    }
    // Converts the failing id to its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
