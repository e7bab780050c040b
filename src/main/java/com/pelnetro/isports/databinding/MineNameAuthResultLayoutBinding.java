/*
 * Binds the mine_name_auth_result_layout screen, exposing a back button, an image, a hint text and
 * a result text under a ConstraintLayout root. Both inflate overloads funnel into bind. bind
 * resolves the four children by id and constructs the binding only once all of them are found, so
 * callers can use the public fields without null checks.
 */
package com.pelnetro.isports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelnetro.isports.R;
import com.hjq.shape.view.ShapeButton;

public final class MineNameAuthResultLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeButton btnBack;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvResult;

  private MineNameAuthResultLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeButton btnBack, @NonNull ImageView ivImage, @NonNull TextView tvHint,
      @NonNull TextView tvResult) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.ivImage = ivImage;
    this.tvHint = tvHint;
    this.tvResult = tvResult;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineNameAuthResultLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineNameAuthResultLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, and the parent, if any, only
    // supplies layout params. Attachment happens in the addView call that follows, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.mine_name_auth_result_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineNameAuthResultLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order btn_back, iv_image, tv_hint, tv_result. id is reassigned before
    // each one, so the first null breaks out with the missing view's id still held.
    missingId: {
      id = R.id.btn_back;
      ShapeButton btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = rootView.findViewById(id);
      if (tvResult == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout without a check, so a root of another type throws
      // ClassCastException even when all four children were found.
      return new MineNameAuthResultLayoutBinding((ConstraintLayout) rootView, btnBack, ivImage,
          tvHint, tvResult);
    }
    // Example: if iv_image is absent, btn_back has already succeeded, id equals R.id.iv_image, and
    // the message ends with id/iv_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
