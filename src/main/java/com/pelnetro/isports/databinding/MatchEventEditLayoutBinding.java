/*
 * Binds the match event edit layout, a ConstraintLayout root holding two buttons, four checkable
 * text views and two text views, to typed fields. Callers either use an inflate overload, which
 * always ends in bind, or pass an already inflated view straight to bind. bind finds all eight
 * views by ID before the private constructor runs, so a binding exists only when every view was
 * found. The fields are final and keep the same view objects for the binding's lifetime.
 */
package com.pelnetro.isports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelnetro.isports.R;

/**
 * 比赛事件编辑
 */
public final class MatchEventEditLayoutBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnEventConfirm;

  @NonNull
  public final Button btnEventDelete;

  @NonNull
  public final CheckedTextView checkedEventAway;

  @NonNull
  public final CheckedTextView checkedEventGoal;

  @NonNull
  public final CheckedTextView checkedEventHome;

  @NonNull
  public final CheckedTextView checkedEventWonderful;

  @NonNull
  public final TextView tvEditTips;

  @NonNull
  public final TextView tvEditTitle;

  private MatchEventEditLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnEventConfirm, @NonNull Button btnEventDelete,
      @NonNull CheckedTextView checkedEventAway, @NonNull CheckedTextView checkedEventGoal,
      @NonNull CheckedTextView checkedEventHome, @NonNull CheckedTextView checkedEventWonderful,
      @NonNull TextView tvEditTips, @NonNull TextView tvEditTitle) {
    this.rootView = rootView;
    this.btnEventConfirm = btnEventConfirm;
    this.btnEventDelete = btnEventDelete;
    this.checkedEventAway = checkedEventAway;
    this.checkedEventGoal = checkedEventGoal;
    this.checkedEventHome = checkedEventHome;
    this.checkedEventWonderful = checkedEventWonderful;
    this.tvEditTips = tvEditTips;
    this.tvEditTitle = tvEditTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout_ attributes from XML are not turned into layout
   * params, and the root is left unattached for the caller to place.
   */
  @NonNull
  public static MatchEventEditLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchEventEditLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned view is the layout root rather than
    // the parent; the parent only supplies layout params, and attaching happens below. With
    // attachToParent true, parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.match_event_edit_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws a NullPointerException naming the first missing view in lookup order. For example, if
   * both btn_event_delete and tv_edit_title are absent, only btn_event_delete is reported, because
   * it is checked second and the block exits there. The cast also requires rootView to be a
   * ConstraintLayout.
   */
  @NonNull
  public static MatchEventEditLayoutBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.btn_event_confirm;
      Button btnEventConfirm = rootView.findViewById(id);
      if (btnEventConfirm == null) {
        break missingId;
      }

      id = R.id.btn_event_delete;
      Button btnEventDelete = rootView.findViewById(id);
      if (btnEventDelete == null) {
        break missingId;
      }

      id = R.id.checked_event_away;
      CheckedTextView checkedEventAway = rootView.findViewById(id);
      if (checkedEventAway == null) {
        break missingId;
      }

      id = R.id.checked_event_goal;
      CheckedTextView checkedEventGoal = rootView.findViewById(id);
      if (checkedEventGoal == null) {
        break missingId;
      }

      id = R.id.checked_event_home;
      CheckedTextView checkedEventHome = rootView.findViewById(id);
      if (checkedEventHome == null) {
        break missingId;
      }

      id = R.id.checked_event_wonderful;
      CheckedTextView checkedEventWonderful = rootView.findViewById(id);
      if (checkedEventWonderful == null) {
        break missingId;
      }

      id = R.id.tv_edit_tips;
      TextView tvEditTips = rootView.findViewById(id);
      if (tvEditTips == null) {
        break missingId;
      }

      id = R.id.tv_edit_title;
      TextView tvEditTitle = rootView.findViewById(id);
      if (tvEditTitle == null) {
        break missingId;
      }

      return new MatchEventEditLayoutBinding((ConstraintLayout) rootView, btnEventConfirm,
          btnEventDelete, checkedEventAway, checkedEventGoal, checkedEventHome,
          checkedEventWonderful, tvEditTips, tvEditTitle);
    }
    // Reached only by a break, with id still set to the failed lookup because each step assigns id
    // before searching; getResourceName gives the package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
