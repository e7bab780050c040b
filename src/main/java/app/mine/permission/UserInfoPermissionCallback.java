/*
 * Passes a permission request's outcome to UserInfoFragment, keeping the fragment reference for as
 * long as the callback lives. Granted results go to onPermissionResult with the permission list
 * and the allGranted flag, while denials only reach the interface default.
 */
package app.mine.permission;

import com.pelnetro.isports.mine.ui.UserInfoFragment;

import com.hjq.permissions.OnPermissionCallback;

import java.util.List;

/**
 * Forwards the result from onGranted() to the fragment. onDenied() keeps the default (no-op).
 */
public final class UserInfoPermissionCallback implements OnPermissionCallback {
  public final UserInfoFragment fragment;

  public UserInfoPermissionCallback(UserInfoFragment target) {
    this.fragment = target;
  }

  @Override
  public void onDenied(List permissions, boolean beNever) {
    OnPermissionCallback.super.onDenied(permissions, beNever);
  }

  @Override
  public final void onGranted(List permissions, boolean allGranted) {
    fragment.onPermissionResult(permissions, allGranted);
  }
}
