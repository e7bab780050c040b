/*
 * Holds typed references to the views of the mine_login_layout resource, whose root is a
 * ConstraintLayout. inflate builds the tree and hands it to bind; callers that already have the
 * tree can call bind directly. bind checks fifteen child ids in a fixed order and throws on the
 * first absent one, and it takes layoutRoot from the root view itself. The private constructor
 * runs only after these steps succeed, so each field of an instance refers to a view that is
 * present in the tree. getRoot returns the same object that was passed to bind.
 */
package com.pelnetro.isports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelnetro.isports.R;
import com.pelnetro.support.widget.AppEditText;
import com.pelnetro.support.widget.AppTextView;
import com.hjq.shape.layout.ShapeLinearLayout;

public final class MineLoginLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final CheckedTextView checkedAgreement;

  @NonNull
  public final AppEditText editImageCode;

  @NonNull
  public final AppEditText editMobile;

  @NonNull
  public final AppEditText editSmsCode;

  @NonNull
  public final ImageView ivAppText;

  @NonNull
  public final ImageView ivImageCode;

  @NonNull
  public final ImageView ivLoginBg;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivTitleBack;

  @NonNull
  public final ShapeLinearLayout layoutImageCode;

  @NonNull
  public final ShapeLinearLayout layoutMobile;

  /**
   * This is the same object as rootView, not a separate child, because bind fills it by casting
   * the root rather than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final ShapeLinearLayout layoutSmsCode;

  @NonNull
  public final AppTextView tvAgreement;

  @NonNull
  public final TextView tvGetSmsCode;

  /**
   * Only assigns the fields; every check happens in bind before this runs.
   */
  private MineLoginLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnLogin,
      @NonNull CheckedTextView checkedAgreement, @NonNull AppEditText editImageCode,
      @NonNull AppEditText editMobile, @NonNull AppEditText editSmsCode,
      @NonNull ImageView ivAppText, @NonNull ImageView ivImageCode, @NonNull ImageView ivLoginBg,
      @NonNull ImageView ivLogo, @NonNull ImageView ivTitleBack,
      @NonNull ShapeLinearLayout layoutImageCode, @NonNull ShapeLinearLayout layoutMobile,
      @NonNull ConstraintLayout layoutRoot, @NonNull ShapeLinearLayout layoutSmsCode,
      @NonNull AppTextView tvAgreement, @NonNull TextView tvGetSmsCode) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.checkedAgreement = checkedAgreement;
    this.editImageCode = editImageCode;
    this.editMobile = editMobile;
    this.editSmsCode = editSmsCode;
    this.ivAppText = ivAppText;
    this.ivImageCode = ivImageCode;
    this.ivLoginBg = ivLoginBg;
    this.ivLogo = ivLogo;
    this.ivTitleBack = ivTitleBack;
    this.layoutImageCode = layoutImageCode;
    this.layoutMobile = layoutMobile;
    this.layoutRoot = layoutRoot;
    this.layoutSmsCode = layoutSmsCode;
    this.tvAgreement = tvAgreement;
    this.tvGetSmsCode = tvGetSmsCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineLoginLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineLoginLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always left off in the inflater call; when it is requested, the explicit
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.mine_login_layout, parent, false);
    // parent may be null only when attachToParent is false, since addView is called on it
    // otherwise.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree whose root is a ConstraintLayout and that contains the fifteen ids below
   * with the expected view classes.
   */
  @NonNull
  public static MineLoginLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    missingId: {
      // id is set before each lookup so that a break names the view that failed. For example, with
      // btn_login and checked_agreement present but edit_image_code absent, the block ends with id
      // equal to R.id.edit_image_code, and edit_mobile is never looked up.
      id = R.id.btn_login;
      // The cast assumes the view under this id has this class; a view of a different class throws
      // ClassCastException instead of reaching the missing-view message.
      Button btnLogin = (Button) rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.checked_agreement;
      CheckedTextView checkedAgreement = (CheckedTextView) rootView.findViewById(id);
      if (checkedAgreement == null) {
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

      id = R.id.iv_app_text;
      ImageView ivAppText = (ImageView) rootView.findViewById(id);
      if (ivAppText == null) {
        break missingId;
      }

      id = R.id.iv_image_code;
      ImageView ivImageCode = (ImageView) rootView.findViewById(id);
      if (ivImageCode == null) {
        break missingId;
      }

      id = R.id.iv_login_bg;
      ImageView ivLoginBg = (ImageView) rootView.findViewById(id);
      if (ivLoginBg == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = (ImageView) rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_title_back;
      ImageView ivTitleBack = (ImageView) rootView.findViewById(id);
      if (ivTitleBack == null) {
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

      // Taken from rootView rather than found by id, so it needs no null check and leaves id
      // unchanged. If the root is not a ConstraintLayout, ClassCastException is thrown here,
      // before layout_sms_code and the later ids are checked.
      ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

      // Lookups resume after the root cast, so the remaining ids are still reported by name if
      // they are absent.
      id = R.id.layout_sms_code;
      ShapeLinearLayout layoutSmsCode = (ShapeLinearLayout) rootView.findViewById(id);
      if (layoutSmsCode == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      AppTextView tvAgreement = (AppTextView) rootView.findViewById(id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_get_sms_code;
      TextView tvGetSmsCode = (TextView) rootView.findViewById(id);
      if (tvGetSmsCode == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; rootView and layoutRoot are passed as the
      // same object.
      return new MineLoginLayoutBinding((ConstraintLayout) rootView, btnLogin, checkedAgreement,
          editImageCode, editMobile, editSmsCode, ivAppText, ivImageCode, ivLoginBg, ivLogo,
          ivTitleBack, layoutImageCode, layoutMobile, layoutRoot, layoutSmsCode, tvAgreement,
          tvGetSmsCode);
    }
    // getResourceName gives the full package:type/entry name, so the message names the view rather
    // than giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so no caller receives a binding with an absent field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
