/*
 * Binds the mine_push_settings_layout screen, exposing three CheckedTextView fields under a
 * LinearLayout root. Callers inflate through either overload or pass an existing view to bind.
 * bind finds each CheckedTextView by id and throws if any is missing, so the public fields are
 * non-null after construction. The binding holds only references, so the checked state is read and
 * changed on the views themselves.
 */
package com.pelnetro.isports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelnetro.isports.R;

public final class MinePushSettingsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckedTextView checkedAuditResult;

  @NonNull
  public final CheckedTextView checkedMatchTime;

  @NonNull
  public final CheckedTextView checkedVideoReady;

  private MinePushSettingsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CheckedTextView checkedAuditResult, @NonNull CheckedTextView checkedMatchTime,
      @NonNull CheckedTextView checkedVideoReady) {
    this.rootView = rootView;
    this.checkedAuditResult = checkedAuditResult;
    this.checkedMatchTime = checkedMatchTime;
    this.checkedVideoReady = checkedVideoReady;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MinePushSettingsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root gets no container-based layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MinePushSettingsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view itself. The addView below attaches it when requested, and
    // then the parent must not be null.
    View root = inflater.inflate(R.layout.mine_push_settings_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MinePushSettingsLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The three ids are tried in declaration order. The labeled block lets any single failure skip
    // construction and fall through to the shared error path, with id naming the missing view.
    missingId: {
      id = R.id.checked_audit_result;
      CheckedTextView checkedAuditResult = rootView.findViewById(id);
      if (checkedAuditResult == null) {
        break missingId;
      }

      id = R.id.checked_match_time;
      CheckedTextView checkedMatchTime = rootView.findViewById(id);
      if (checkedMatchTime == null) {
        break missingId;
      }

      id = R.id.checked_video_ready;
      CheckedTextView checkedVideoReady = rootView.findViewById(id);
      if (checkedVideoReady == null) {
        break missingId;
      }

      // The root cast is unchecked, so a non-LinearLayout root throws ClassCastException after all
      // three lookups have passed.
      return new MinePushSettingsLayoutBinding((LinearLayout) rootView, checkedAuditResult,
          checkedMatchTime, checkedVideoReady);
    }
    // For example, a layout lacking checked_match_time arrives here with id set to
    // R.id.checked_match_time, after checked_audit_result was found. The message then ends in
    // id/checked_match_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
