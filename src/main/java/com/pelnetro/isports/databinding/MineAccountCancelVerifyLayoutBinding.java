/*
 * Inflates mine_account_cancel_verify_layout and binds ten views to final fields: a Button, three
 * AppEditText inputs, an ImageView, three ShapeLinearLayout containers, a TextView, and the root
 * LinearLayout itself under the name layoutRoot. inflate builds the tree and passes its root to
 * bind, which can also be called directly on an existing tree. bind looks up nine views by id in a
 * fixed order and throws on the first one missing, so a built instance never holds a null field.
 */
package com.pelnetro.isports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelnetro.isports.R;
import com.pelnetro.support.widget.AppEditText;
import com.hjq.shape.layout.ShapeLinearLayout;

public final class MineAccountCancelVerifyLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnComplete;

  @NonNull
  public final AppEditText editImageCode;

  @NonNull
  public final AppEditText editMobile;

  @NonNull
  public final AppEditText editSmsCode;

  @NonNull
  public final ImageView ivImageCode;

  @NonNull
  public final ShapeLinearLayout layoutImageCode;

  @NonNull
  public final ShapeLinearLayout layoutMobile;

  /**
   * Refers to the same object as rootView, so layoutRoot and getRoot() are interchangeable; it is
   * not looked up by id.
   */
  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final ShapeLinearLayout layoutSmsCode;

  @NonNull
  public final TextView tvGetSmsCode;

  private MineAccountCancelVerifyLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnComplete, @NonNull AppEditText editImageCode,
      @NonNull AppEditText editMobile, @NonNull AppEditText editSmsCode,
      @NonNull ImageView ivImageCode, @NonNull ShapeLinearLayout layoutImageCode,
      @NonNull ShapeLinearLayout layoutMobile, @NonNull LinearLayout layoutRoot,
      @NonNull ShapeLinearLayout layoutSmsCode, @NonNull TextView tvGetSmsCode) {
    this.rootView = rootView;
    this.btnComplete = btnComplete;
    this.editImageCode = editImageCode;
    this.editMobile = editMobile;
    this.editSmsCode = editSmsCode;
    this.ivImageCode = ivImageCode;
    this.layoutImageCode = layoutImageCode;
    this.layoutMobile = layoutMobile;
    this.layoutRoot = layoutRoot;
    this.layoutSmsCode = layoutSmsCode;
    this.tvGetSmsCode = tvGetSmsCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineAccountCancelVerifyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given parent layout params; the
    // caller adds it where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineAccountCancelVerifyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the layout root itself, which bind needs
    // to cast. Attaching, if requested, follows as a separate addView call that needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.mine_account_cancel_verify_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineAccountCancelVerifyLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its id, so a break leaves id naming the view that was missing; no
    // later lookups run after a gap.
    missingId: {
      id = R.id.btn_complete;
      Button btnComplete = rootView.findViewById(id);
      if (btnComplete == null) {
        break missingId;
      }

      id = R.id.edit_image_code;
      AppEditText editImageCode = rootView.findViewById(id);
      if (editImageCode == null) {
        break missingId;
      }

      id = R.id.edit_mobile;
      AppEditText editMobile = rootView.findViewById(id);
      if (editMobile == null) {
        break missingId;
      }

      id = R.id.edit_sms_code;
      AppEditText editSmsCode = rootView.findViewById(id);
      if (editSmsCode == null) {
        break missingId;
      }

      id = R.id.iv_image_code;
      ImageView ivImageCode = rootView.findViewById(id);
      if (ivImageCode == null) {
        break missingId;
      }

      id = R.id.layout_image_code;
      ShapeLinearLayout layoutImageCode = rootView.findViewById(id);
      if (layoutImageCode == null) {
        break missingId;
      }

      id = R.id.layout_mobile;
      ShapeLinearLayout layoutMobile = rootView.findViewById(id);
      if (layoutMobile == null) {
        break missingId;
      }

      // The root view is taken as layoutRoot directly instead of being searched for, so no id is
      // set or checked here. A root that is not a LinearLayout fails with ClassCastException at
      // this cast, before the last two lookups run.
      LinearLayout layoutRoot = (LinearLayout) rootView;

      id = R.id.layout_sms_code;
      ShapeLinearLayout layoutSmsCode = rootView.findViewById(id);
      if (layoutSmsCode == null) {
        break missingId;
      }

      id = R.id.tv_get_sms_code;
      TextView tvGetSmsCode = rootView.findViewById(id);
      if (tvGetSmsCode == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. rootView is passed twice, once as the root
      // and once as layoutRoot.
      return new MineAccountCancelVerifyLayoutBinding((LinearLayout) rootView, btnComplete,
          editImageCode, editMobile, editSmsCode, ivImageCode, layoutImageCode, layoutMobile,
          layoutRoot, layoutSmsCode, tvGetSmsCode);
    }
    // For example, a layout without tv_get_sms_code would give a message ending in
    // :id/tv_get_sms_code.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
