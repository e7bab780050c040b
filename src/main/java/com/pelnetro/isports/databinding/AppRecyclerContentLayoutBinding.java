/*
 * Binds the recycler content layout: a LinearLayout root that also serves as layoutContent and
 * holds an AppRecyclerView. inflate builds the tree and passes it to bind, which needs only one
 * lookup.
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
import com.pelnetro.support.view.recycler.AppRecyclerView;

public final class AppRecyclerContentLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final AppRecyclerView recyclerView;

  private AppRecyclerContentLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutContent, @NonNull AppRecyclerView recyclerView) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppRecyclerContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppRecyclerContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; the root is added to parent only when attachToParent is true, which then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.app_recycler_content_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppRecyclerContentLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // layoutContent is the root view itself, so getRoot() and layoutContent return the same
      // LinearLayout and need no lookup or null check.
      LinearLayout layoutContent = (LinearLayout) rootView;

      // recycler_view is the only child looked up. If it is absent, id still holds its ID and the
      // code below names it in the exception.
      id = R.id.recycler_view;
      AppRecyclerView recyclerView = (AppRecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      return new AppRecyclerContentLayoutBinding((LinearLayout) rootView, layoutContent,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
