/*
 * Binds the mine_user_picker_layout layout, a LinearLayout root holding three text views and a
 * WheelView, to typed fields. Either inflate overload inflates the layout and defers to bind. bind
 * resolves the four children by ID in a fixed order and throws on the first one missing. On
 * success, the private constructor stores them together with the root.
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
import com.pelnetro.support.timepicker.wheel.WheelView;

public final class MineUserPickerLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  /**
   * The view under wheel_view must be this WheelView class or a subclass, or the typed assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final WheelView wheelView;

  private MineUserPickerLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView tvLeft,
      @NonNull TextView tvRight, @NonNull TextView tvTitle, @NonNull WheelView wheelView) {
    this.rootView = rootView;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
    this.wheelView = wheelView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineUserPickerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is inflated detached and receives no LayoutParams from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineUserPickerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets it build the root's LayoutParams, while the
    // returned view stays the layout root that bind expects.
    View root = inflater.inflate(R.layout.mine_user_picker_layout, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineUserPickerLayoutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.tv_left;
      TextView tvLeft = rootView.findViewById(id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = rootView.findViewById(id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.wheel_view;
      WheelView wheelView = rootView.findViewById(id);
      if (wheelView == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout for this cast to succeed.
      return new MineUserPickerLayoutBinding((LinearLayout) rootView, tvLeft, tvRight, tvTitle,
          wheelView);
    }
    // id is still the last ID tried. With tv_left and tv_right present but tv_title absent, the
    // message names tv_title even if wheel_view is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
