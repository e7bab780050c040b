/*
 * Forwards a permission grant, with the granted list and whether every requested permission was
 * granted, to the MatchAddActivity given at construction. Only the grant path is overridden here.
 */
package project.sports.app.home.callback;

import com.pelnetro.isports.home.ui.MatchAddActivity;
import com.hjq.permissions.OnPermissionCallback;

import java.util.List;

/**
 * 赛程管理-添加赛程权限回调
 */
public final class MatchAddPermissionCallback implements OnPermissionCallback {
    public final MatchAddActivity activity;

    public MatchAddPermissionCallback(MatchAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGranted(List<String> list, boolean all) {
        activity.onLocationPermissionResult(list, all);
    }
}
