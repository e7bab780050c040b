/*
 * Inflates mine_contact_us_layout and binds four of its views, two ShapeButtons and two TextViews,
 * to final fields alongside the LinearLayout root. inflate builds the tree and passes its root to
 * bind. bind can also be used on a tree inflated elsewhere, and it throws instead of building an
 * instance when any of the four views is missing.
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
import com.hjq.shape.view.ShapeButton;

public final class MineContactUsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ShapeButton, so the view with id btn_email_copy must be that class or a subclass;
   * otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ShapeButton btnEmailCopy;

  @NonNull
  public final ShapeButton btnWechatCopy;

  @NonNull
  public final TextView tvEmailName;

  @NonNull
  public final TextView tvWechatName;

  private MineContactUsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeButton btnEmailCopy, @NonNull ShapeButton btnWechatCopy,
      @NonNull TextView tvEmailName, @NonNull TextView tvWechatName) {
    this.rootView = rootView;
    this.btnEmailCopy = btnEmailCopy;
    this.btnWechatCopy = btnWechatCopy;
    this.tvEmailName = tvEmailName;
    this.tvWechatName = tvWechatName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineContactUsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, with no parent layout params; callers attach getRoot() themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineContactUsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is not asked to attach, so it returns the layout root for bind. Attachment is a
    // separate addView call that needs a non-null parent.
    View root = inflater.inflate(R.layout.mine_contact_us_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineContactUsLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order btn_email_copy, btn_wechat_copy, tv_email_name, tv_wechat_name, and
    // id is updated before each one, so a break names the first absent view.
    missingId: {
      id = R.id.btn_email_copy;
      ShapeButton btnEmailCopy = rootView.findViewById(id);
      if (btnEmailCopy == null) {
        break missingId;
      }

      id = R.id.btn_wechat_copy;
      ShapeButton btnWechatCopy = rootView.findViewById(id);
      if (btnWechatCopy == null) {
        break missingId;
      }

      id = R.id.tv_email_name;
      TextView tvEmailName = rootView.findViewById(id);
      if (tvEmailName == null) {
        break missingId;
      }

      id = R.id.tv_wechat_name;
      TextView tvWechatName = rootView.findViewById(id);
      if (tvWechatName == null) {
        break missingId;
      }

      // rootView must be a LinearLayout for this cast to succeed.
      return new MineContactUsLayoutBinding((LinearLayout) rootView, btnEmailCopy, btnWechatCopy,
          tvEmailName, tvWechatName);
    }
    // If tv_email_name were absent, for example, the exception message would end with
    // :id/tv_email_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
