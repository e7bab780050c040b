/*
 * Covers what the account-safety entry in SettingsFragment does when nobody is logged in. With
 * phone-state permission and a network, a carrier token logs the user in and no other screen
 * starts. If the permission is refused or there is no active network, LoginActivity opens instead
 * and the user stays logged out. Every test hosts the fragment in ContainerActivity through the
 * key_name extra and taps the entry with tapAccountSafe.
 */
package com.pelnetro.isports.mine.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;

import com.pelnetro.isports.R;
import com.pelnetro.isports.app.ui.ContainerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import app.util.ViewUtils;
import project.sports.app.user.login.LoginManager;
import testsupport.StandIn;

/** One-tap login as the settings screen starts it when logged out. */
@RunWith(RobolectricTestRunner.class)
public class AccountOneKeyLoginTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private Activity activity;

    @Before
    public void setUp() {
        StandIn.server();
        LoginManager.getInstance().logout();
        Intent intent = new Intent(app, ContainerActivity.class).putExtra("key_name", SettingsFragment.class.getName());
        activity = Robolectric.buildActivity(ContainerActivity.class, intent).setup().get();
    }

    private void tapAccountSafe() {
        // The double-tap guard keeps the last tap time across tests.
        ReflectionHelpers.setStaticField(ViewUtils.class, "lastClickTime", 0L);
        activity.findViewById(R.id.tv_account_safe).performClick();
    }

    private void assertOpensSmsLogin() {
        // The login screen can start after a callback rather than during the tap, so the test
        // waits until an intent is queued before reading it.
        StandIn.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertFalse(LoginManager.getInstance().isLoggedIn());
    }

    @Test
    public void carrierTokenLogsIn() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        tapAccountSafe();
        StandIn.waitFor(() -> LoginManager.getInstance().getCurrentUser() != null);
        assertTrue(LoginManager.getInstance().isLoggedIn());
        // The mobile the carrier login yields must be an eleven-digit number starting with 1.
        assertTrue(LoginManager.getInstance().getCurrentUser().getMobile().matches("1\\d{10}"));
        assertEquals(null, shadowOf(activity).peekNextStartedActivity());
    }

    @Test
    public void refusedPermissionOpensSmsLogin() {
        shadowOf(app).denyPermissions(Manifest.permission.READ_PHONE_STATE);
        tapAccountSafe();
        // With the permission denied the fragment asks for it; the test waits for that request,
        // then answers it as refused through onRequestPermissionsResult.
        StandIn.waitFor(() -> shadowOf(activity).getLastRequestedPermission() != null);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        assertOpensSmsLogin();
    }

    @Test
    public void noNetworkOpensSmsLogin() {
        // A null active network makes the device look offline, and this must also end in the SMS
        // login screen.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        tapAccountSafe();
        assertOpensSmsLogin();
    }
}
