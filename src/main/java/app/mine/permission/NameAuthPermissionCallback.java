package app.mine.permission;

import com.pelnetro.isports.mine.ui.NameAuthFragment;

import com.hjq.permissions.OnPermissionCallback;

import java.util.List;

/**
 * Carries the entered name and id number through the permission request, so onGranted() can hand
 * them back to the fragment with the result.
 */
public final class NameAuthPermissionCallback implements OnPermissionCallback {
  public final NameAuthFragment fragment;
  public final String realName;
  public final String idNumber;

  public NameAuthPermissionCallback(NameAuthFragment target,
      String realName, String idNumber) {
    this.fragment = target;
    this.realName = realName;
    this.idNumber = idNumber;
  }

  @Override
  public void onDenied(List permissions, boolean beNever) {
    OnPermissionCallback.super.onDenied(permissions, beNever);
  }

  @Override
  public final void onGranted(List permissions, boolean allGranted) {
    fragment.handlePermissionResult(realName, idNumber, permissions, allGranted);
  }
}
