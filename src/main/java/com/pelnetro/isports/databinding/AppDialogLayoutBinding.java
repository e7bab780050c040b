/*
 * Binds the dialog layout's views into typed fields under a ShapeConstraintLayout root: a title
 * and a content TextView, left and right Buttons, and two plain Views for the top area and the
 * divider. The one-argument inflate delegates with no parent. The three-argument inflate builds
 * the tree and passes it to bind, which resolves the six children in a fixed order and throws on
 * the first missing one.
 */
package com.pelnetro.isports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelnetro.isports.R;
import com.hjq.shape.layout.ShapeConstraintLayout;

public final class AppDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final Button btnLeft;

  @NonNull
  public final Button btnRight;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final View viewTop;

  private AppDialogLayoutBinding(@NonNull ShapeConstraintLayout rootView, @NonNull Button btnLeft,
      @NonNull Button btnRight, @NonNull TextView tvContent, @NonNull TextView tvTitle,
      @NonNull View viewDivider, @NonNull View viewTop) {
    this.rootView = rootView;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.viewDivider = viewDivider;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached tree with no parent, leaving layout params and attachment to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater never attaches; attachment happens explicitly afterward, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.app_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run top to bottom and stop at the first null. For example, if tv_content is absent,
    // id still holds R.id.tv_content when the break lands, and the exception names that resource.
    missingId: {
      id = R.id.btn_left;
      Button btnLeft = (Button) rootView.findViewById(id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.btn_right;
      Button btnRight = (Button) rootView.findViewById(id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = (TextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = rootView.findViewById(id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = rootView.findViewById(id);
      if (viewTop == null) {
        break missingId;
      }

      // The root cast assumes the layout's top-level view is a ShapeConstraintLayout; any other
      // root throws ClassCastException here.
      return new AppDialogLayoutBinding((ShapeConstraintLayout) rootView, btnLeft, btnRight,
          tvContent, tvTitle, viewDivider, viewTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
