/*
 * Holds direct references to the views of the mine_name_auth_layout screen: a name field, an
 * ID-card field, a submit button, a hint text and the root LinearLayout. Both inflate overloads
 * end in bind, and callers may also pass an already inflated view straight to bind. bind is the
 * only caller of the private constructor, so every instance has all five view references non-null.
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
import com.pelnetro.support.widget.AppEditText;

public final class MineNameAuthLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAuth;

  @NonNull
  public final AppEditText editIdCard;

  @NonNull
  public final AppEditText editName;

  /**
   * Same object as rootView, because bind casts the root itself instead of looking up a child.
   * This field is public, while rootView is reached only through getRoot.
   */
  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final TextView tvHint;

  private MineNameAuthLayoutBinding(@NonNull LinearLayout rootView, @NonNull Button btnAuth,
      @NonNull AppEditText editIdCard, @NonNull AppEditText editName,
      @NonNull LinearLayout layoutRoot, @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.btnAuth = btnAuth;
    this.editIdCard = editIdCard;
    this.editName = editName;
    this.layoutRoot = layoutRoot;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineNameAuthLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout attributes on the XML root are not resolved against a
    // container, and the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineNameAuthLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater never attaches the view and uses the parent only for layout
    // params. Attaching is done by the explicit addView below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.mine_name_auth_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineNameAuthLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break out of this labeled block leaves id
    // holding the first missing view. Lookups run in field order and stop at the first failure.
    missingId: {
      id = R.id.btn_auth;
      Button btnAuth = rootView.findViewById(id);
      if (btnAuth == null) {
        break missingId;
      }

      id = R.id.edit_id_card;
      AppEditText editIdCard = rootView.findViewById(id);
      if (editIdCard == null) {
        break missingId;
      }

      id = R.id.edit_name;
      AppEditText editName = rootView.findViewById(id);
      if (editName == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so a root that is not a LinearLayout throws
      // ClassCastException here, before tv_hint is checked.
      LinearLayout layoutRoot = (LinearLayout) rootView;

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      return new MineNameAuthLayoutBinding((LinearLayout) rootView, btnAuth, editIdCard, editName,
          layoutRoot, tvHint);
    }
    // Turns the failing id into its full resource name for the message. For example, a missing
    // edit_name produces text ending in id/edit_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
