/*
 * Routes a permission grant, with its permission list and all-granted flag, into
 * handlePickerRequest on the MatchTeamAddActivity passed in. Only the grant path is overridden
 * here.
 */
package project.sports.app.home.callback;

import com.pelnetro.isports.home.ui.MatchTeamAddActivity;
import com.hjq.permissions.OnPermissionCallback;

import java.util.List;

/**
 * 赛程-创建球队权限回调
 */
public final class MatchTeamAddPermissionCallback implements OnPermissionCallback {
    public final MatchTeamAddActivity activity;

    public MatchTeamAddPermissionCallback(MatchTeamAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGranted(List<String> list, boolean all) {
        activity.handlePickerRequest(list, all);
    }
}
