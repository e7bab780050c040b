/*
 * Gives typed access to the cancel button and five share text views of match_share_popup_layout.
 * Both inflate overloads end in bind, which resolves each child by ID under the root and passes
 * them to the private constructor. Every instance therefore holds six non-null child view
 * references and no other state. A lookup that fails throws instead of returning a partial
 * binding.
 */
package com.pelnetro.isports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelnetro.isports.R;

public final class MatchSharePopupLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final TextView tvShareQq;

  @NonNull
  public final TextView tvShareQqZone;

  @NonNull
  public final TextView tvShareWechat;

  @NonNull
  public final TextView tvShareWechatCircle;

  @NonNull
  public final TextView tvShareWeibo;

  private MatchSharePopupLayoutBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull TextView tvShareQq, @NonNull TextView tvShareQqZone,
      @NonNull TextView tvShareWechat, @NonNull TextView tvShareWechatCircle,
      @NonNull TextView tvShareWeibo) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.tvShareQq = tvShareQq;
    this.tvShareQqZone = tvShareQqZone;
    this.tvShareWechat = tvShareWechat;
    this.tvShareWechatCircle = tvShareWechatCircle;
    this.tvShareWeibo = tvShareWeibo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchSharePopupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchSharePopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with false lets the inflater build layout params for that container
    // without adding the view. The explicit addView below then attaches it, so attachToParent true
    // with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.match_share_popup_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchSharePopupLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup stores its ID in id before searching, so breaking out of this labeled block
    // leaves id set to the first missing view in the order below.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.tv_share_qq;
      TextView tvShareQq = rootView.findViewById(id);
      if (tvShareQq == null) {
        break missingId;
      }

      id = R.id.tv_share_qq_zone;
      TextView tvShareQqZone = rootView.findViewById(id);
      if (tvShareQqZone == null) {
        break missingId;
      }

      id = R.id.tv_share_wechat;
      TextView tvShareWechat = rootView.findViewById(id);
      if (tvShareWechat == null) {
        break missingId;
      }

      id = R.id.tv_share_wechat_circle;
      TextView tvShareWechatCircle = rootView.findViewById(id);
      if (tvShareWechatCircle == null) {
        break missingId;
      }

      id = R.id.tv_share_weibo;
      TextView tvShareWeibo = rootView.findViewById(id);
      if (tvShareWeibo == null) {
        break missingId;
      }

      return new MatchSharePopupLayoutBinding((LinearLayout) rootView, btnCancel, tvShareQq,
          tvShareQqZone, tvShareWechat, tvShareWechatCircle, tvShareWeibo);
    }
    // For example, with tv_share_qq absent, id still equals R.id.tv_share_qq and the message ends
    // with its name in the package:id/tv_share_qq form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
