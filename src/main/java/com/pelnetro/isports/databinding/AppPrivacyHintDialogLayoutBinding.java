/*
 * Binds the privacy hint dialog layout to the same five view roles as the privacy dialog binding:
 * a title, content, a read hint, an agree Button and a not-agree TextView. They sit under a
 * ShapeConstraintLayout root, but this binding inflates its own layout resource. bind checks each
 * child in order and reports the first missing ID in a NullPointerException.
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

public final class AppPrivacyHintDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final Button btnAgree;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvNotAgree;

  @NonNull
  public final TextView tvReadHint;

  @NonNull
  public final TextView tvTitle;

  private AppPrivacyHintDialogLayoutBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull Button btnAgree, @NonNull TextView tvContent, @NonNull TextView tvNotAgree,
      @NonNull TextView tvReadHint, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAgree = btnAgree;
    this.tvContent = tvContent;
    this.tvNotAgree = tvNotAgree;
    this.tvReadHint = tvReadHint;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppPrivacyHintDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root; the caller must attach it and supply layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppPrivacyHintDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent only controls the explicit addView below; passing true with a null parent
    // throws there.
    View root = inflater.inflate(R.layout.app_privacy_hint_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppPrivacyHintDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id, looks up the view, and breaks on null. Reaching the return means all five
    // views exist, so every @NonNull field is set.
    missingId: {
      id = R.id.btn_agree;
      Button btnAgree = (Button) rootView.findViewById(id);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = (TextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_not_agree;
      TextView tvNotAgree = (TextView) rootView.findViewById(id);
      if (tvNotAgree == null) {
        break missingId;
      }

      id = R.id.tv_read_hint;
      TextView tvReadHint = (TextView) rootView.findViewById(id);
      if (tvReadHint == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting rootView assumes the layout's root element is a ShapeConstraintLayout.
      return new AppPrivacyHintDialogLayoutBinding((ShapeConstraintLayout) rootView, btnAgree,
          tvContent, tvNotAgree, tvReadHint, tvTitle);
    }
    // Runs only after a break; turns the stored ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
