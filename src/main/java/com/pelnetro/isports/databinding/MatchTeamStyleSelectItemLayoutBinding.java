/*
 * Binds the match_team_style_select_item_layout resource, whose LinearLayout root must contain a
 * SimpleShapeTextView at tv_item. inflate builds the tree and passes it to bind, which checks that
 * single view and throws a NullPointerException naming the ID if it is absent.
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
import com.pelnetro.isports.view.SimpleShapeTextView;

public final class MatchTeamStyleSelectItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleShapeTextView tvItem;

  private MatchTeamStyleSelectItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleShapeTextView tvItem) {
    this.rootView = rootView;
    this.tvItem = tvItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchTeamStyleSelectItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchTeamStyleSelectItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build LayoutParams; attachment happens below, so attachToParent set
    // to true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.match_team_style_select_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchTeamStyleSelectItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, the exception below can only ever name tv_item.
      id = R.id.tv_item;
      SimpleShapeTextView tvItem = rootView.findViewById(id);
      if (tvItem == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException, even after
      // tv_item was found.
      return new MatchTeamStyleSelectItemLayoutBinding((LinearLayout) rootView, tvItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
