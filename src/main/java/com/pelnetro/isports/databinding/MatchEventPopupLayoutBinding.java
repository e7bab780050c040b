/*
 * Binds the popup that lists all match events, a LinearLayout root with an events container, a
 * recycler view and a view stub for the edit layout. bind looks each one up by ID in that order
 * and builds the binding only when all three are present. The inflate overloads inflate
 * match_event_popup_layout and delegate to bind.
 */
package com.pelnetro.isports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelnetro.isports.R;
import com.pelnetro.support.view.recycler.AppRecyclerView;

/**
 * 比赛所有事件
 */
public final class MatchEventPopupLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutAllEvent;

  @NonNull
  public final AppRecyclerView recyclerView;

  /**
   * Holds the placeholder as found at bind time. ViewStub.inflate() replaces the stub with its
   * layout and detaches it, so a second inflate() through this field fails. Keep the view that the
   * first call returns.
   */
  @NonNull
  public final ViewStub viewStubEditLayout;

  private MatchEventPopupLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutAllEvent, @NonNull AppRecyclerView recyclerView,
      @NonNull ViewStub viewStubEditLayout) {
    this.rootView = rootView;
    this.layoutAllEvent = layoutAllEvent;
    this.recyclerView = recyclerView;
    this.viewStubEditLayout = viewStubEditLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchEventPopupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchEventPopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent with a null parent fails at addView with a NullPointerException; the
    // single-argument overload avoids this by passing null and false.
    View root = inflater.inflate(R.layout.match_event_popup_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchEventPopupLayoutBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.layout_all_event;
      LinearLayout layoutAllEvent = rootView.findViewById(id);
      if (layoutAllEvent == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      AppRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.view_stub_edit_layout;
      ViewStub viewStubEditLayout = rootView.findViewById(id);
      if (viewStubEditLayout == null) {
        break missingId;
      }

      return new MatchEventPopupLayoutBinding((LinearLayout) rootView, layoutAllEvent, recyclerView,
          viewStubEditLayout);
    }
    // If several views are missing, only the first in the order layout_all_event, recycler_view,
    // view_stub_edit_layout is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
