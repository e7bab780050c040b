/*
 * Inflates or wraps the album clip layout and exposes its cancel button, OK button and
 * ClipImageView as typed, non-null fields. Both inflate overloads end in bind, which looks up each
 * view by id under the given root and either builds the holder or throws, naming the first id it
 * could not find. The constructor is private, so bind is the one way to get an instance.
 */
package com.pelnetro.isports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelnetro.isports.R;
import com.pelnetro.isports.view.clip.ClipImageView;

public final class ImageAlbumClipLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final ClipImageView clipView;

  private ImageAlbumClipLayoutBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnOk, @NonNull ClipImageView clipView) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.clipView = clipView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageAlbumClipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageAlbumClipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply layout params for the
    // root. Attaching is done by hand below, so the returned view is the layout's own root rather
    // than the parent. With attachToParent true, the parent must be non-null.
    View root = inflater.inflate(R.layout.image_album_clip_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageAlbumClipLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      Button btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.clip_view;
      ClipImageView clipView = rootView.findViewById(id);
      if (clipView == null) {
        break missingId;
      }

      return new ImageAlbumClipLayoutBinding((RelativeLayout) rootView, btnCancel, btnOk, clipView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
