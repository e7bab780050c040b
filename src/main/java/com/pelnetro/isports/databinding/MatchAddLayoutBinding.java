/*
 * Holds typed references to the views of the match-adding form: an AppButton, an AppEditText title
 * field, home and away LinearLayout containers, a TitleBar and four TextViews. Inflating and
 * binding follow one path, with inflate producing the tree and bind resolving every view under its
 * root. Callers get a holder whose fields are set once and never change, and a layout lacking any
 * of the nine ids cannot produce a holder at all.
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
import com.pelnetro.support.widget.AppButton;
import com.pelnetro.support.widget.AppEditText;
import com.hjq.bar.TitleBar;

public final class MatchAddLayoutBinding implements ViewBinding {
  /**
   * The root is private and reached through getRoot, which returns it already typed as
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppButton btnAdd;

  @NonNull
  public final AppEditText editTitle;

  @NonNull
  public final LinearLayout layoutAway;

  @NonNull
  public final LinearLayout layoutHome;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvAddAway;

  @NonNull
  public final TextView tvAddHome;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvStartTime;

  private MatchAddLayoutBinding(@NonNull LinearLayout rootView, @NonNull AppButton btnAdd,
      @NonNull AppEditText editTitle, @NonNull LinearLayout layoutAway,
      @NonNull LinearLayout layoutHome, @NonNull TitleBar titleBar, @NonNull TextView tvAddAway,
      @NonNull TextView tvAddHome, @NonNull TextView tvAddress, @NonNull TextView tvStartTime) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.editTitle = editTitle;
    this.layoutAway = layoutAway;
    this.layoutHome = layoutHome;
    this.titleBar = titleBar;
    this.tvAddAway = tvAddAway;
    this.tvAddHome = tvAddHome;
    this.tvAddress = tvAddress;
    this.tvStartTime = tvStartTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchAddLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchAddLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params here. Adding to it is a separate step, so root
    // stays the layout's own top view.
    View root = inflater.inflate(R.layout.match_add_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchAddLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every lookup bail out to one shared error path. Reaching the return
    // means all nine views were found, and leaving the block early skips it.
    missingId: {
      id = R.id.btn_add;
      // findViewById also matches the root itself and returns the first match it meets. A view
      // with this id that is not an AppButton makes the assignment throw ClassCastException rather
      // than break out.
      AppButton btnAdd = rootView.findViewById(id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.edit_title;
      AppEditText editTitle = rootView.findViewById(id);
      if (editTitle == null) {
        break missingId;
      }

      id = R.id.layout_away;
      LinearLayout layoutAway = rootView.findViewById(id);
      if (layoutAway == null) {
        break missingId;
      }

      id = R.id.layout_home;
      LinearLayout layoutHome = rootView.findViewById(id);
      if (layoutHome == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_add_away;
      TextView tvAddAway = rootView.findViewById(id);
      if (tvAddAway == null) {
        break missingId;
      }

      id = R.id.tv_add_home;
      TextView tvAddHome = rootView.findViewById(id);
      if (tvAddHome == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = rootView.findViewById(id);
      if (tvStartTime == null) {
        break missingId;
      }

      return new MatchAddLayoutBinding((LinearLayout) rootView, btnAdd, editTitle, layoutAway,
          layoutHome, titleBar, tvAddAway, tvAddHome, tvAddress, tvStartTime);
    }
    // getResourceName turns the failing numeric id back into its resource name, so the exception
    // names the missing view, for instance its tv_address entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
