package app.mine.permission;

import com.pelnetro.isports.mine.ui.UserInfoFragment;

import f.f.b.c_2;
import f.f.b.d_2;

import java.util.List;

/**
 * Forwards the result from b() to the fragment. a() is passed on to c_2.a with this callback.
 */
public final class UserInfoPermissionCallback implements d_2 {
  public final UserInfoFragment fragment;

  public UserInfoPermissionCallback(UserInfoFragment target) {
    this.fragment = target;
  }

  @Override
  public void a(List permissions, boolean beNever) {
    c_2.a(this, permissions, beNever);
  }

  @Override
  public final void b(List permissions, boolean allGranted) {
    fragment.onPermissionResult(permissions, allGranted);
  }
}
