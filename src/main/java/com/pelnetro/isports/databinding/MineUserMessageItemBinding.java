/*
 * Binds the four child views of the mine_user_message_item layout, whose root is a
 * ConstraintLayout, to typed fields. The inflate overloads inflate the layout and pass its root to
 * bind. bind looks up each child by ID and fails on the first one that is absent; otherwise it
 * builds the binding through the private constructor.
 */
package com.pelnetro.isports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelnetro.isports.R;
import com.hjq.shape.view.ShapeView;

public final class MineUserMessageItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as ShapeView, so the view under view_read must be a ShapeView or a subclass, or the
   * typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ShapeView viewRead;

  /**
   * Private; bind calls it only after all four lookups have returned non-null views.
   */
  private MineUserMessageItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvContent, @NonNull TextView tvTime, @NonNull TextView tvTitle,
      @NonNull ShapeView viewRead) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.viewRead = viewRead;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineUserMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineUserMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies the root's LayoutParams even though it is not attached here. Attachment
    // happens separately, so bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.mine_user_message_item, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineUserMessageItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_read;
      ShapeView viewRead = rootView.findViewById(id);
      if (viewRead == null) {
        break missingId;
      }

      // The cast requires rootView itself to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new MineUserMessageItemBinding((ConstraintLayout) rootView, tvContent, tvTime,
          tvTitle, viewRead);
    }
    // Only reached via break, with id naming the lookup that returned null. For example, if all
    // three text views were found, id is R.id.view_read.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
