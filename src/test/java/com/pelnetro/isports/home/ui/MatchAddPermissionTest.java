/*
 * Checks that the address field on the add screen asks for fine location and opens the place
 * picker only once that permission is granted. answer builds a fresh screen with the permission
 * denied and taps the address. It then checks the request, feeds the chosen result back through
 * onRequestPermissionsResult, and returns whatever was started next.
 */
package com.pelnetro.isports.home.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.pelnetro.isports.third.lbs.LocationSelectActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * 选地址要定位权限：拒绝时不打开选址页，允许后打开
 */
@RunWith(RobolectricTestRunner.class)
public class MatchAddPermissionTest {
    private static final String FINE = Manifest.permission.ACCESS_FINE_LOCATION;

    /** Taps the address on a new screen, answers the system dialog, and returns what opened next. */
    private static Intent answer(int result) {
        // Denied at the start of every call so the tap always triggers a request, even after an
        // earlier call granted the permission.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(FINE);
        MatchAddActivity activity = Robolectric.buildActivity(MatchAddActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);
        activity.binding.tvAddress.performClick();
        ShadowActivity.PermissionsRequest asked = shadow.getLastRequestedPermission();
        assertEquals(FINE, asked.requestedPermissions[0]);
        // Throws away the intent for the system permission dialog, so the final read sees only
        // what the result itself started.
        shadow.getNextStartedActivity(); // 系统的权限对话框
        if (result == PackageManager.PERMISSION_GRANTED) {
            // The grant is recorded before the callback, so the application's permission state
            // agrees with the result handed in.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(FINE);
        }
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{result});
        return shadow.getNextStartedActivity();
    }

    @Test
    public void refusedLocationOpensNothingAndGrantedOpensThePicker() {
        assertNull(answer(PackageManager.PERMISSION_DENIED));
        assertEquals(LocationSelectActivity.class.getName(),
                answer(PackageManager.PERMISSION_GRANTED).getComponent().getClassName());
    }
}
