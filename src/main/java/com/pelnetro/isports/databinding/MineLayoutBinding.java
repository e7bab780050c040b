/*
 * Holds typed references to the views of the mine_layout resource, whose root is a LinearLayout.
 * An instance comes either from inflate, which builds a new tree and passes it to bind, or from
 * calling bind on a tree that is already inflated. bind looks up each child by id in a fixed order
 * and throws on the first one it cannot find. Because the constructor is private and only bind
 * calls it, every public field is non-null once an instance exists.
 */
package com.pelnetro.isports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelnetro.isports.R;
import com.pelnetro.support.widget.AppTextView;

public final class MineLayoutBinding implements ViewBinding {
  /**
   * The view that was passed to bind, kept with its LinearLayout type so getRoot can return it
   * without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivAvatarBg;

  @NonNull
  public final ImageView ivMessage;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final ImageView ivUserGuide;

  @NonNull
  public final LinearLayout layoutNameAuth;

  @NonNull
  public final ConstraintLayout layoutUser;

  @NonNull
  public final AppTextView tvContactUs;

  @NonNull
  public final AppTextView tvFeedback;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final AppTextView tvNameAuthHint;

  @NonNull
  public final AppTextView tvSettings;

  @NonNull
  public final AppTextView tvShareFriends;

  /**
   * Only stores the references it is given and checks nothing; bind calls it only after all
   * lookups have succeeded.
   */
  private MineLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivAvatarBg, @NonNull ImageView ivMessage, @NonNull ImageView ivTopBg,
      @NonNull ImageView ivUserGuide, @NonNull LinearLayout layoutNameAuth,
      @NonNull ConstraintLayout layoutUser, @NonNull AppTextView tvContactUs,
      @NonNull AppTextView tvFeedback, @NonNull TextView tvName,
      @NonNull AppTextView tvNameAuthHint, @NonNull AppTextView tvSettings,
      @NonNull AppTextView tvShareFriends) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivAvatarBg = ivAvatarBg;
    this.ivMessage = ivMessage;
    this.ivTopBg = ivTopBg;
    this.ivUserGuide = ivUserGuide;
    this.layoutNameAuth = layoutNameAuth;
    this.layoutUser = layoutUser;
    this.tvContactUs = tvContactUs;
    this.tvFeedback = tvFeedback;
    this.tvName = tvName;
    this.tvNameAuthHint = tvNameAuthHint;
    this.tvSettings = tvSettings;
    this.tvShareFriends = tvShareFriends;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, the same as calling the three-argument form
    // with null and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to the inflater but attaching is left off here, and addView below does
    // the attaching instead; bind then sees the same root either way.
    View root = inflater.inflate(R.layout.mine_layout, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must itself be a LinearLayout: the cast in the return statement would throw
   * ClassCastException, even after all lookups pass.
   */
  @NonNull
  public static MineLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    missingId: {
      // id is set before each lookup so that a break reports the view that failed. For example, if
      // iv_avatar is found but iv_avatar_bg is not, id holds R.id.iv_avatar_bg when the block is
      // left and none of the later lookups run.
      id = R.id.iv_avatar;
      // findViewById searches rootView and its descendants; if the view under this id has another
      // class, the cast throws ClassCastException instead of the view being reported as missing.
      ImageView ivAvatar = (ImageView) rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_avatar_bg;
      ImageView ivAvatarBg = (ImageView) rootView.findViewById(id);
      if (ivAvatarBg == null) {
        break missingId;
      }

      id = R.id.iv_message;
      ImageView ivMessage = (ImageView) rootView.findViewById(id);
      if (ivMessage == null) {
        break missingId;
      }

      id = R.id.iv_top_bg;
      ImageView ivTopBg = (ImageView) rootView.findViewById(id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.iv_user_guide;
      ImageView ivUserGuide = (ImageView) rootView.findViewById(id);
      if (ivUserGuide == null) {
        break missingId;
      }

      id = R.id.layout_name_auth;
      LinearLayout layoutNameAuth = (LinearLayout) rootView.findViewById(id);
      if (layoutNameAuth == null) {
        break missingId;
      }

      id = R.id.layout_user;
      ConstraintLayout layoutUser = (ConstraintLayout) rootView.findViewById(id);
      if (layoutUser == null) {
        break missingId;
      }

      id = R.id.tv_contact_us;
      AppTextView tvContactUs = (AppTextView) rootView.findViewById(id);
      if (tvContactUs == null) {
        break missingId;
      }

      id = R.id.tv_feedback;
      AppTextView tvFeedback = (AppTextView) rootView.findViewById(id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_name_auth_hint;
      AppTextView tvNameAuthHint = (AppTextView) rootView.findViewById(id);
      if (tvNameAuthHint == null) {
        break missingId;
      }

      id = R.id.tv_settings;
      AppTextView tvSettings = (AppTextView) rootView.findViewById(id);
      if (tvSettings == null) {
        break missingId;
      }

      id = R.id.tv_share_friends;
      AppTextView tvShareFriends = (AppTextView) rootView.findViewById(id);
      if (tvShareFriends == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups found a view; the root itself is never looked up by
      // id.
      return new MineLayoutBinding((LinearLayout) rootView, ivAvatar, ivAvatarBg, ivMessage,
          ivTopBg, ivUserGuide, layoutNameAuth, layoutUser, tvContactUs, tvFeedback, tvName,
          tvNameAuthHint, tvSettings, tvShareFriends);
    }
    // Turns the numeric id into its full package:type/entry resource name, so the message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so a caller never receives a binding with an empty field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
