/*
 * Checks the album branch of the team-logo menu on MatchTeamAddActivity. Tapping it must start an
 * ACTION_GET_CONTENT picker for an image type, and the URI the picker returns must be forwarded to
 * ImageClipActivity under key_source. Storage permissions are granted first so the tap goes
 * straight to starting the picker.
 */
package com.pelnetro.isports.home.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.pelnetro.isports.R;
import com.pelnetro.isports.view.clip.ImageClipActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * 球队图标从相册选：打开系统图片选择，选中的图片交给裁剪页
 */
@RunWith(RobolectricTestRunner.class)
public class MatchTeamLogoPickTest {

    @Test
    public void albumPickGoesToTheClipScreen() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        MatchTeamAddActivity activity = Robolectric.buildActivity(MatchTeamAddActivity.class).setup().get();
        // The add-logo view is reached through the activity's binding field; the popup it opens is
        // then found through the application shadow, and its album entry is clicked.
        activity.binding.tvAddLogo.performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_menu_album).performClick();

        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        assertTrue(pick.intent.getType().startsWith("image/"));

        Uri picked = Uri.parse("content://media/external/images/media/7");
        // receiveResult answers the picker's own intent with a content URI, as if the user chose
        // an image; the activity must respond by starting the clip screen, which the next lines
        // read from the shadow.
        shadow.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
        Intent clip = shadow.getNextStartedActivity();
        assertEquals(ImageClipActivity.class.getName(), clip.getComponent().getClassName());
        assertEquals(picked, clip.getParcelableExtra("key_source"));
    }
}
