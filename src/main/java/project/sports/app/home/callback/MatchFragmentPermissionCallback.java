/*
 * Forwards a permission grant to MatchFragment.handlePermissionResult together with the
 * MatchListItem captured at construction. That keeps each result tied to the list entry it was
 * created for.
 */
package project.sports.app.home.callback;

import com.pelnetro.isports.home.data.entity.MatchListItem;
import com.pelnetro.isports.home.ui.MatchFragment;
import com.hjq.permissions.OnPermissionCallback;

import java.util.List;

/**
 * 赛程列表权限回调
 */
public final class MatchFragmentPermissionCallback implements OnPermissionCallback {
    public final MatchFragment fragment;
    public final MatchListItem item;

    public MatchFragmentPermissionCallback(MatchFragment fragment, MatchListItem item) {
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public final void onGranted(List<String> list, boolean all) {
        fragment.handlePermissionResult(item, list, all);
    }
}
