/*
 * Binds the match_team_style_select_layout resource. inflate builds the tree and passes its
 * LinearLayout root to bind, which looks up the AppRecyclerView at recycler_view and then the
 * TextView at tv_title. The first lookup that fails throws a NullPointerException naming that ID.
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
import com.pelnetro.support.view.recycler.AppRecyclerView;

public final class MatchTeamStyleSelectLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Any view at recycler_view that is not an AppRecyclerView fails bind with ClassCastException
   * rather than with the missing-view exception.
   */
  @NonNull
  public final AppRecyclerView recyclerView;

  @NonNull
  public final TextView tvTitle;

  private MatchTeamStyleSelectLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppRecyclerView recyclerView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchTeamStyleSelectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchTeamStyleSelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root for bind to search; parent only supplies LayoutParams,
    // and attachToParent set to true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.match_team_style_select_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchTeamStyleSelectLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recycler_view;
      AppRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only when recycler_view was found; if both IDs are absent, the message names
      // recycler_view alone.
      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a root that is not a LinearLayout
      // fails here with ClassCastException.
      return new MatchTeamStyleSelectLayoutBinding((LinearLayout) rootView, recyclerView, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
