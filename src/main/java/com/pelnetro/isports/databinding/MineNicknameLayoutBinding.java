/*
 * Binds the mine_nickname_layout screen, giving callers its save button and name edit field under
 * a LinearLayout root. The inflate overloads build the view tree and pass it to bind. bind is the
 * only caller of the private constructor, so a binding exists only when both children were found.
 */
package com.pelnetro.isports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelnetro.isports.R;
import com.pelnetro.support.widget.AppEditText;

public final class MineNicknameLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final AppEditText editName;

  private MineNicknameLayoutBinding(@NonNull LinearLayout rootView, @NonNull Button btnSave,
      @NonNull AppEditText editName) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.editName = editName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineNicknameLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineNicknameLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. The conditional addView below does the attaching
    // and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.mine_nickname_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineNicknameLayoutBinding bind(@NonNull View rootView) {
    int id;
    // btn_save is checked before edit_name. If both are missing, the error names btn_save, because
    // the block is left at the first null.
    missingId: {
      id = R.id.btn_save;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.edit_name;
      AppEditText editName = rootView.findViewById(id);
      if (editName == null) {
        break missingId;
      }

      // Casting the root fails with ClassCastException if the layout's root is not a LinearLayout.
      return new MineNicknameLayoutBinding((LinearLayout) rootView, btnSave, editName);
    }
    // The id left over from the failed lookup is resolved to its resource name, so the message
    // ends with, for example, id/edit_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
