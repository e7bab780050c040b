package app.mine.permission;

import com.pelnetro.isports.mine.ui.NameAuthFragment;

import f.f.b.c_2;
import f.f.b.d_2;

import java.util.List;

/**
 * Carries the entered name and id number through the permission request, so b() can hand them back
 * to the fragment with the result.
 */
public final class NameAuthPermissionCallback implements d_2 {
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
  public void a(List permissions, boolean beNever) {
    c_2.a(this, permissions, beNever);
  }

  @Override
  public final void b(List permissions, boolean allGranted) {
    fragment.onPermissionResult(realName, idNumber, permissions, allGranted);
  }
}
