/*
 * Holds typed references to the views of the mine_mobile_modify_verify_layout resource, whose root
 * is a LinearLayout. A caller gets an instance from inflate, which builds the tree and then calls
 * bind, or by calling bind on an existing tree. bind checks nine child ids in a fixed order,
 * throws on the first absent one, and assigns layoutRoot from the root view itself. The
 * constructor is private and is reached only after those checks succeed, so each field of an
 * instance is non-null.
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

public final class MineMobileModifyVerifyLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNext;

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
   * The same object as rootView, filled by casting the root rather than by an id lookup.
   */
  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final ShapeLinearLayout layoutSmsCode;

  @NonNull
  public final TextView tvGetSmsCode;

  /**
   * Assigns the fields only; bind has already checked each value before calling this.
   */
  private MineMobileModifyVerifyLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnNext, @NonNull AppEditText editImageCode, @NonNull AppEditText editMobile,
      @NonNull AppEditText editSmsCode, @NonNull ImageView ivImageCode,
      @NonNull ShapeLinearLayout layoutImageCode, @NonNull ShapeLinearLayout layoutMobile,
      @NonNull LinearLayout layoutRoot, @NonNull ShapeLinearLayout layoutSmsCode,
      @NonNull TextView tvGetSmsCode) {
    this.rootView = rootView;
    this.btnNext = btnNext;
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
  public static MineMobileModifyVerifyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineMobileModifyVerifyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is not done by the inflater; when it is requested, the addView call below
    // attaches the view.
    View root = inflater.inflate(R.layout.mine_mobile_modify_verify_layout, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineMobileModifyVerifyLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    missingId: {
      // id is set before each lookup so that a break reports the view that failed. For example,
      // with btn_next, edit_image_code and edit_mobile present but edit_sms_code absent, the
      // exception names edit_sms_code and the later ids are not checked.
      id = R.id.btn_next;
      // If the view under this id has another class, the cast throws ClassCastException rather
      // than the view being reported as missing.
      Button btnNext = (Button) rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.edit_image_code;
      AppEditText editImageCode = (AppEditText) rootView.findViewById(id);
      if (editImageCode == null) {
        break missingId;
      }

      id = R.id.edit_mobile;
      AppEditText editMobile = (AppEditText) rootView.findViewById(id);
      if (editMobile == null) {
        break missingId;
      }

      id = R.id.edit_sms_code;
      AppEditText editSmsCode = (AppEditText) rootView.findViewById(id);
      if (editSmsCode == null) {
        break missingId;
      }

      id = R.id.iv_image_code;
      ImageView ivImageCode = (ImageView) rootView.findViewById(id);
      if (ivImageCode == null) {
        break missingId;
      }

      id = R.id.layout_image_code;
      ShapeLinearLayout layoutImageCode = (ShapeLinearLayout) rootView.findViewById(id);
      if (layoutImageCode == null) {
        break missingId;
      }

      id = R.id.layout_mobile;
      ShapeLinearLayout layoutMobile = (ShapeLinearLayout) rootView.findViewById(id);
      if (layoutMobile == null) {
        break missingId;
      }

      // Comes from the root itself, so it needs no null check and leaves id unchanged. A root of
      // another class throws ClassCastException at this point.
      LinearLayout layoutRoot = (LinearLayout) rootView;

      id = R.id.layout_sms_code;
      ShapeLinearLayout layoutSmsCode = (ShapeLinearLayout) rootView.findViewById(id);
      if (layoutSmsCode == null) {
        break missingId;
      }

      id = R.id.tv_get_sms_code;
      TextView tvGetSmsCode = (TextView) rootView.findViewById(id);
      if (tvGetSmsCode == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed.
      return new MineMobileModifyVerifyLayoutBinding((LinearLayout) rootView, btnNext,
          editImageCode, editMobile, editSmsCode, ivImageCode, layoutImageCode, layoutMobile,
          layoutRoot, layoutSmsCode, tvGetSmsCode);
    }
    // Converts the numeric id to its package:type/entry name so the exception identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
