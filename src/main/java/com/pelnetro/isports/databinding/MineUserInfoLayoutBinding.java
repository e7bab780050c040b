/*
 * Binds the mine_user_info_layout layout to typed fields, so callers reach its views without
 * repeated lookups. Either inflate overload inflates the layout and hands its root to bind. bind
 * finds each of the fourteen required child views by ID and passes them, with the root, to the
 * private constructor. bind can also be called on its own for a view tree inflated elsewhere. A
 * binding holds only final references, so a freshly inflated tree needs a new binding.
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
import com.pelnetro.support.widget.AppNestedScrollView;
import com.pelnetro.support.widget.AppTextView;

public final class MineUserInfoLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed to AppNestedScrollView
   * so callers need no cast.
   */
  @NonNull
  private final AppNestedScrollView rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final AppEditText editIntro;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final LinearLayout layoutAvatar;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final AppTextView tvBallAge;

  @NonNull
  public final AppTextView tvBirthday;

  @NonNull
  public final AppTextView tvFoot;

  @NonNull
  public final AppTextView tvGender;

  @NonNull
  public final AppTextView tvHeight;

  /**
   * Typed as a plain TextView, unlike most text fields here, so the view under tv_input_count only
   * has to be a TextView or a subclass for bind to succeed.
   */
  @NonNull
  public final TextView tvInputCount;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final AppTextView tvPosition;

  @NonNull
  public final AppTextView tvWeight;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null
   * before calling it.
   */
  private MineUserInfoLayoutBinding(@NonNull AppNestedScrollView rootView, @NonNull Button btnSave,
      @NonNull AppEditText editIntro, @NonNull ImageView ivAvatar,
      @NonNull LinearLayout layoutAvatar, @NonNull LinearLayout layoutContent,
      @NonNull AppTextView tvBallAge, @NonNull AppTextView tvBirthday, @NonNull AppTextView tvFoot,
      @NonNull AppTextView tvGender, @NonNull AppTextView tvHeight, @NonNull TextView tvInputCount,
      @NonNull TextView tvNickname, @NonNull AppTextView tvPosition, @NonNull AppTextView tvWeight) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.editIntro = editIntro;
    this.ivAvatar = ivAvatar;
    this.layoutAvatar = layoutAvatar;
    this.layoutContent = layoutContent;
    this.tvBallAge = tvBallAge;
    this.tvBirthday = tvBirthday;
    this.tvFoot = tvFoot;
    this.tvGender = tvGender;
    this.tvHeight = tvHeight;
    this.tvInputCount = tvInputCount;
    this.tvNickname = tvNickname;
    this.tvPosition = tvPosition;
    this.tvWeight = tvWeight;
  }

  @Override
  @NonNull
  public AppNestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MineUserInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is inflated detached and gets no LayoutParams from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineUserInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent still builds the root's LayoutParams even though attachToRoot is false.
    // Attaching is done separately, so root is always the layout's own root view rather than the
    // parent.
    View root = inflater.inflate(R.layout.mine_user_info_layout, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, because the root is added to it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineUserInfoLayoutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.btn_save;
      // findViewById searches rootView and its descendants, and its generic result is cast at this
      // assignment. A view of another class under this ID therefore throws ClassCastException
      // instead of reaching the null check.
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.edit_intro;
      AppEditText editIntro = rootView.findViewById(id);
      if (editIntro == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.layout_avatar;
      LinearLayout layoutAvatar = rootView.findViewById(id);
      if (layoutAvatar == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = rootView.findViewById(id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.tv_ball_age;
      AppTextView tvBallAge = rootView.findViewById(id);
      if (tvBallAge == null) {
        break missingId;
      }

      id = R.id.tv_birthday;
      AppTextView tvBirthday = rootView.findViewById(id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.tv_foot;
      AppTextView tvFoot = rootView.findViewById(id);
      if (tvFoot == null) {
        break missingId;
      }

      id = R.id.tv_gender;
      AppTextView tvGender = rootView.findViewById(id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tv_height;
      AppTextView tvHeight = rootView.findViewById(id);
      if (tvHeight == null) {
        break missingId;
      }

      id = R.id.tv_input_count;
      TextView tvInputCount = rootView.findViewById(id);
      if (tvInputCount == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_position;
      AppTextView tvPosition = rootView.findViewById(id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.tv_weight;
      AppTextView tvWeight = rootView.findViewById(id);
      if (tvWeight == null) {
        break missingId;
      }

      // rootView itself must be an AppNestedScrollView, or this cast throws ClassCastException
      // after every child lookup has already succeeded.
      return new MineUserInfoLayoutBinding((AppNestedScrollView) rootView, btnSave, editIntro,
          ivAvatar, layoutAvatar, layoutContent, tvBallAge, tvBirthday, tvFoot, tvGender, tvHeight,
          tvInputCount, tvNickname, tvPosition, tvWeight);
    }
    // Reached only through a break, when id still holds the ID whose lookup returned null. For
    // example, if btn_save is found but edit_intro is not, the message names edit_intro in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
