/*
 * Tests the real-name form of NameAuthFragment. submit fills the name and ID fields, clears old
 * toasts, moves the clock past the click gap, taps the button and returns the toast raised during
 * the click, or null. One test grants the camera and follows the check until it fails; the other
 * walks through the input checks and a denied camera request. In both, LoginManager must end up
 * not verified.
 */
package com.pelnetro.isports.mine.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.widget.TextView;

import com.pelnetro.isports.R;
import com.pelnetro.isports.app.ui.ContainerActivity;
import com.pelnetro.isports.mine.data.entity.UserEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import project.sports.app.user.login.LoginApi;
import project.sports.app.user.login.LoginManager;
import testsupport.StandIn;

@RunWith(RobolectricTestRunner.class)
public class MineNameAuthTest {
    /**
     * The well-formed ID; the checks below accept it.
     */
    private static final String ID_NUMBER = "11010519491231002X";

    private ContainerActivity activity;

    @Before
    public void setUp() {
        StandIn.server();
        LoginManager.getInstance().logout();
        MineHomeTest.freshClock();
    }

    private String submit(String name, String idNumber) {
        ((TextView) activity.findViewById(R.id.edit_name)).setText(name);
        ((TextView) activity.findViewById(R.id.edit_id_card)).setText(idNumber);
        ShadowToast.reset();
        // Same two-second gap as MineHomeTest.tap, so each repeated submit is handled.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        activity.findViewById(R.id.btn_auth).performClick();
        return ShadowToast.getTextOfLatestToast();
    }

    /** init → face host → WeBank SDK init: its licence check refuses, so the check fails and nothing is verified. */
    @Test
    public void faceCheckStopsAtLicence() {
        StandIn.login("13800000021");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        activity = MineHomeTest.open(NameAuthFragment.class);
        // A valid form shows no toast at once; the failure toast arrives later.
        assertNull(submit("张三", ID_NUMBER));
        StandIn.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(activity.getString(R.string.mine_name_auth_failed), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(LoginManager.getInstance().isFaceIdVerified());
        // face_id stays 0 on the server.
        assertEquals(0, new StandIn.Reply<UserEntity>() { }.call(r -> LoginApi.fetchUserProfile("t", r)).getData().getFace_id());
    }

    @Test
    public void inputAndCameraAreChecked() {
        StandIn.login("13800000022");
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        activity = MineHomeTest.open(NameAuthFragment.class);
        // A name made only of a space counts as missing.
        assertEquals(activity.getString(R.string.mine_input_name_hint), submit(" ", ID_NUMBER));
        assertEquals(activity.getString(R.string.mine_input_id_card_hint), submit("张三", ""));
        // Differs from ID_NUMBER only in its last character and is rejected as malformed.
        assertEquals(activity.getString(R.string.mine_input_id_card_error_hint), submit("张三", "110105194912310021"));

        // 拒绝相机权限：不再继续
        assertNull(submit("张三", ID_NUMBER));
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions[0]);
        // Feeding back a denial must stop the flow without closing the screen.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        StandIn.waitFor(() -> true);
        assertFalse(activity.isFinishing());
        // The only started activity is the permission request itself; nothing follows it.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(activity).getNextStartedActivity().getAction());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(LoginManager.getInstance().isFaceIdVerified());
    }
}
