/*
 * Opens TestMainFragment in ContainerActivity and checks the figures it shows. It also checks that
 * tapping the host copies it to the clipboard and that the lab entry starts an intent by action.
 */
package com.pelnetro.isports.test.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.pelnetro.isports.R;
import com.pelnetro.isports.app.ui.ContainerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.base.AppConfig;
import app.config2.ServerUrls;
import testsupport.StandIn;

@RunWith(RobolectricTestRunner.class)
public class TestMainFragmentTest {

    @Test
    public void showsFiguresCopiesAndStartsTheLab() {
        StandIn.server();
        ContainerActivity screen = Robolectric.buildActivity(ContainerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ContainerActivity.class)
                        .putExtra("key_name", TestMainFragment.class.getName())).setup().get();
        TextView url = screen.findViewById(R.id.tv_base_url);
        // The first row shows ServerUrls.apiHost as it stands after StandIn.server().
        assertEquals(ServerUrls.apiHost, url.getText().toString());
        assertEquals("1.0.0", ((TextView) screen.findViewById(R.id.tv_app_version)).getText().toString());
        assertEquals("MH_000", ((TextView) screen.findViewById(R.id.tv_app_channel)).getText().toString());
        assertEquals(AppConfig.getInstance().getDeviceId(), ((TextView) screen.findViewById(R.id.tv_device_id)).getText().toString());
        String resolution = ((TextView) screen.findViewById(R.id.tv_device_resolution)).getText().toString();
        // Resolution is shown as two integers joined by " x ".
        assertEquals(true, resolution.matches("\\d+ x \\d+"));

        // Tapping the host row copies it and shows the copy-success toast.
        url.performClick();
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(ServerUrls.apiHost, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(screen.getString(R.string.mine_copy_success), ShadowToast.getTextOfLatestToast());

        screen.findViewById(R.id.btn_lab_entry).performClick();
        // The lab is started by its action string alone.
        assertEquals("android.intent.action.TestLabActivity", shadowOf(screen).getNextStartedActivity().getAction());
    }
}
