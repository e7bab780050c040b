/*
 * Inflates mine_account_cancel_notice_layout and binds its Button and CheckedTextView, found under
 * the ids btn_next and checked_agreement, to final fields, with the LinearLayout root reachable
 * through getRoot. inflate hands the freshly built root to bind, and bind will not build an
 * instance unless both views are found.
 */
package com.pelnetro.isports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelnetro.isports.R;

public final class MineAccountCancelNoticeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final CheckedTextView checkedAgreement;

  private MineAccountCancelNoticeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnNext, @NonNull CheckedTextView checkedAgreement) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.checkedAgreement = checkedAgreement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineAccountCancelNoticeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached; callers add getRoot() to a container themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineAccountCancelNoticeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is kept unattached during inflation so that bind gets the layout root rather than
    // parent. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.mine_account_cancel_notice_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineAccountCancelNoticeLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With only two lookups, id holds either btn_next or checked_agreement when a break reaches
    // the error path, naming whichever was missing first.
    missingId: {
      id = R.id.btn_next;
      Button btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.checked_agreement;
      CheckedTextView checkedAgreement = rootView.findViewById(id);
      if (checkedAgreement == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout, otherwise it throws ClassCastException.
      return new MineAccountCancelNoticeLayoutBinding((LinearLayout) rootView, btnNext,
          checkedAgreement);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
