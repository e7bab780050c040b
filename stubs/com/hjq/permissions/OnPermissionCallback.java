// Stand-in for the callback of XXPermissions (com.github.getActivity:XXPermissions), which is not
// served here.
package com.hjq.permissions;

import java.util.List;

/**
 * 权限请求结果回调
 */
public interface OnPermissionCallback {

    /**
     * 有权限被授予时回调
     *
     * @param permissions 被授予的权限
     * @param all         是否全部授予
     */
    void onGranted(List<String> permissions, boolean all);

    /**
     * 有权限被拒绝时回调
     *
     * @param permissions 被拒绝的权限
     * @param never       是否有权限被永久拒绝（系统不再弹出请求）
     */
    default void onDenied(List<String> permissions, boolean never) {
    }
}
