/*
 * Drives the recorder screen's control buttons after startLive() and reads the results back from
 * the pusher, the binding and the server through remote(). The first test walks quality, zoom, the
 * grid and the bitrate label. The second records a goal so the recent strip shows a shirt, then
 * changes the home shirt through its popup and waits for the server to hold the new colour.
 * Finally it shares the match. Popups are reached through LiveRecorderEventsTest.popup(), which
 * returns the newest popup window.
 */
package com.pelnetro.isports.home.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnetro.isports.R;
import com.tencent.live2.V2TXLiveDef;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import app.event2.MatchInfoUtils;
import app.util.ColorUtils;
import testsupport.StandIn;

/** The recorder's controls: quality, zoom, grid, no bitrate without a push, shirt change while live, share. */
@RunWith(RobolectricTestRunner.class)
public class LiveRecorderControlsTest extends LiveRecorderSupport {

    @Test
    public void qualityZoomGridAndNoBitrateWithoutAPush() {
        startLive();
        b.btnLiveQuality.performClick();
        View popup = LiveRecorderEventsTest.popup().getContentView();
        TextView hd = popup.findViewById(R.id.tv_quality_3);
        hd.performClick();
        // Picking the third quality entry sets the pusher to 1920x1080 and copies that entry's
        // text onto the quality button.
        assertEquals(V2TXLiveDef.V2TXLiveVideoResolution.V2TXLiveVideoResolution1920x1080, pusher(activity).getVideoResolution());
        assertEquals(hd.getText().toString(), b.btnLiveQuality.getText().toString());

        // The camera zooms to the ratio the label shows (1 + 9 x progress), up to the camera's maximum.
        ((SeekBar) b.cameraRadioBar.findViewById(R.id.seek_bar_camera_ratio)).setProgress(30);
        // Progress 30 gives 1 + 9 x 0.30 = 3.7.
        assertEquals(3.7f, pusher(activity).getCameraZoomRatio(), 0.01f);
        ((SeekBar) b.cameraRadioBar.findViewById(R.id.seek_bar_camera_ratio)).setProgress(100);
        // Progress 100 would give 1 + 9 = 10, so reading 5 shows that the camera's maximum caps
        // the ratio.
        assertEquals(5f, pusher(activity).getCameraZoomRatio(), 0.01f);

        // Reads the private visible flag before and after the click, so the check holds whatever
        // state the grid starts in.
        boolean grid = ReflectionHelpers.getField(b.cameraLineView, "visible");
        b.btnCameraLine.performClick();
        assertEquals(!grid, ReflectionHelpers.getField(b.cameraLineView, "visible"));

        // The push is refused for the licence: no statistics, no bitrate shown.
        idle(8);
        // Eight looper seconds give the push time to be attempted; isPushing() still reads 0 and
        // the bitrate label stays empty.
        assertEquals(0, pusher(activity).isPushing());
        assertEquals("", b.tvLiveKbs.getText().toString());
    }

    @Test
    public void shirtChangeWhileLiveAndShare() {
        startLive();
        b.btnMatchStart.performClick();
        confirm();
        b.btnHomeGoal.performClick();
        idle(1);
        String home = remote(matchId).getHome_colour();
        assertEquals(ColorUtils.parseColor(home), b.viewRecentEventTeamShirt.getSolidColor());

        b.tvHomeName.performClick();
        RecyclerView shirts = LiveRecorderEventsTest.popup().getContentView().findViewById(R.id.recycler_view);
        // The list is measured and laid out by hand at 400 x 800 so it creates its item views.
        // Without this, getChildAt(3) has no child to return.
        shirts.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        shirts.layout(0, 0, 400, 800);
        shirts.getChildAt(3).performClick();
        // Names the colour at index 3 of buildShirtColors() the same way the server stores it. It
        // must differ from the current home colour, so the wait below proves a change.
        String picked = ColorUtils.getColorName(MatchInfoUtils.buildShirtColors().get(3).getColor());
        assertFalse(picked.equals(home));
        StandIn.waitFor(() -> picked.equals(remote(matchId).getHome_colour()));
        assertEquals(ColorUtils.parseColor(picked), ((ColorDrawable) b.ivHomeStyle.getDrawable()).getColor());

        // Share platforms are set up before the share popup opens.
        app.share.ShareHelper.initPlatforms(activity);
        b.btnShare.performClick();
        LiveRecorderEventsTest.popup().getContentView().findViewById(R.id.tv_share_wechat).performClick();
        // The WeChat entry is expected to start a chooser whose wrapped send intent carries this
        // match's id in its text.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("match_id=" + matchId));
    }
}
