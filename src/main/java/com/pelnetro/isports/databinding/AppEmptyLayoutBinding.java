/*
 * Binds the empty-state layout: an image, a text and a button inside a ConstraintLayout root,
 * which the emptyView field also exposes. bind looks up the three children by ID and throws a
 * NullPointerException naming the first missing resource.
 */
package com.pelnetro.isports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelnetro.isports.R;

public final class AppEmptyLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnEmpty;

  @NonNull
  public final ConstraintLayout emptyView;

  @NonNull
  public final ImageView ivEmptyView;

  @NonNull
  public final TextView tvEmpty;

  private AppEmptyLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnEmpty,
      @NonNull ConstraintLayout emptyView, @NonNull ImageView ivEmptyView,
      @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.btnEmpty = btnEmpty;
    this.emptyView = emptyView;
    this.ivEmptyView = ivEmptyView;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; when attachToParent is true the root is added
    // to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.app_empty_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppEmptyLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a jump target: any failed lookup breaks out with id set to the
    // view that was not found.
    missingId: {
      id = R.id.btn_empty;
      Button btnEmpty = (Button) rootView.findViewById(id);
      if (btnEmpty == null) {
        break missingId;
      }

      // emptyView is the root itself rather than a looked-up child, so it needs no null check, and
      // rootView and emptyView are the same object.
      ConstraintLayout emptyView = (ConstraintLayout) rootView;

      id = R.id.iv_empty_view;
      ImageView ivEmptyView = (ImageView) rootView.findViewById(id);
      if (ivEmptyView == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = (TextView) rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      return new AppEmptyLayoutBinding((ConstraintLayout) rootView, btnEmpty, emptyView,
          ivEmptyView, tvEmpty);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
