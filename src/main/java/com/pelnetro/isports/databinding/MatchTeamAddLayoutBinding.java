/*
 * Collects eight child views of match_team_add_layout as typed final fields, among them an
 * AppEditText, an AppRecyclerView and a TitleBar. Either inflate overload reaches bind, which
 * finds each child under the root in a fixed order and builds the binding through the private
 * constructor. The binding keeps only these references plus the root returned by getRoot, and it
 * is never built with a missing view.
 */
package com.pelnetro.isports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelnetro.isports.R;
import com.pelnetro.support.view.recycler.AppRecyclerView;
import com.pelnetro.support.widget.AppEditText;
import com.pelnetro.support.widget.AppTextView;
import com.pelnetro.support.widget.SquareImageView;
import com.hjq.bar.TitleBar;

public final class MatchTeamAddLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final AppEditText editTeamName;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final SquareImageView ivLogo;

  @NonNull
  public final AppRecyclerView recyclerView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final AppTextView tvAddLogo;

  @NonNull
  public final View viewInputBg;

  private MatchTeamAddLayoutBinding(@NonNull LinearLayout rootView, @NonNull Button btnAdd,
      @NonNull AppEditText editTeamName, @NonNull ImageView ivDelete, @NonNull SquareImageView ivLogo,
      @NonNull AppRecyclerView recyclerView, @NonNull TitleBar titleBar,
      @NonNull AppTextView tvAddLogo, @NonNull View viewInputBg) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.editTeamName = editTeamName;
    this.ivDelete = ivDelete;
    this.ivLogo = ivLogo;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
    this.tvAddLogo = tvAddLogo;
    this.viewInputBg = viewInputBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchTeamAddLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is inflated detached and without layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchTeamAddLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the view is added below instead, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.match_team_add_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchTeamAddLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup so that, after a break, the code below can name exactly
    // which view stopped the binding. Later views are not searched once one is missing.
    missingId: {
      id = R.id.btn_add;
      Button btnAdd = rootView.findViewById(id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.edit_team_name;
      AppEditText editTeamName = rootView.findViewById(id);
      if (editTeamName == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      SquareImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      AppRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_add_logo;
      AppTextView tvAddLogo = rootView.findViewById(id);
      if (tvAddLogo == null) {
        break missingId;
      }

      id = R.id.view_input_bg;
      View viewInputBg = rootView.findViewById(id);
      if (viewInputBg == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast fails with ClassCastException if
      // the given root is not a LinearLayout.
      return new MatchTeamAddLayoutBinding((LinearLayout) rootView, btnAdd, editTeamName, ivDelete,
          ivLogo, recyclerView, titleBar, tvAddLogo, viewInputBg);
    }
    // getResourceName turns the numeric ID back into its resource name, so a layout lacking
    // iv_logo yields a message ending in the package:id/iv_logo form rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
