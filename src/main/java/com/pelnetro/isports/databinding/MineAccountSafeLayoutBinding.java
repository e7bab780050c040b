/*
 * Inflates mine_account_safe_layout and binds three views (a LinearLayout, an AppTextView and a
 * TextView) to final fields, with the LinearLayout root available through getRoot. inflate passes
 * the new root to bind, and bind throws rather than build an instance when any of the three ids is
 * absent.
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
import com.pelnetro.support.widget.AppTextView;

public final class MineAccountSafeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a plain LinearLayout here. The id layout_mobile is looked up only inside this
   * tree, so the same id can name a different widget class in another layout.
   */
  @NonNull
  public final LinearLayout layoutMobile;

  @NonNull
  public final AppTextView tvAccountCancel;

  @NonNull
  public final TextView tvMobile;

  private MineAccountSafeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutMobile, @NonNull AppTextView tvAccountCancel,
      @NonNull TextView tvMobile) {
    this.rootView = rootView;
    this.layoutMobile = layoutMobile;
    this.tvAccountCancel = tvAccountCancel;
    this.tvMobile = tvMobile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineAccountSafeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineAccountSafeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the layout root; if attachToParent is true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.mine_account_safe_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineAccountSafeLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id of the lookup in progress, so a break reports the first of the three
    // views that is missing.
    missingId: {
      id = R.id.layout_mobile;
      LinearLayout layoutMobile = rootView.findViewById(id);
      if (layoutMobile == null) {
        break missingId;
      }

      id = R.id.tv_account_cancel;
      AppTextView tvAccountCancel = rootView.findViewById(id);
      if (tvAccountCancel == null) {
        break missingId;
      }

      id = R.id.tv_mobile;
      TextView tvMobile = rootView.findViewById(id);
      if (tvMobile == null) {
        break missingId;
      }

      // Requires rootView to be a LinearLayout; otherwise the cast throws ClassCastException.
      return new MineAccountSafeLayoutBinding((LinearLayout) rootView, layoutMobile,
          tvAccountCancel, tvMobile);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
