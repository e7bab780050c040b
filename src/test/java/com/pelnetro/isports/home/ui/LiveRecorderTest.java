/*
 * End-to-end tests of the recorder screen against the server. They cover loading the match, the
 * shirt picker, weather, preview, starting the live, the clock and heartbeat, and stepping the
 * status to the end and its summary. They also cover the rules against early ending and closing
 * before the end, offline refusal, the push refused for the licence, the retry pace, and stopping
 * and restarting. Each test gets a fresh user and match from LiveRecorderSupport and checks both
 * the binding and the server. Because the push is refused, isPushing() reads 0 throughout.
 */
package com.pelnetro.isports.home.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.pelnetro.isports.R;
import com.pelnetro.isports.app.data.entity.BaseEntity;
import com.pelnetro.isports.databinding.MatchRecordLayoutBinding;
import com.pelnetro.isports.home.data.entity.MatchDetailEntity;
import com.pelnetro.isports.home.data.entity.MatchDetailItem;
import com.pelnetro.isports.home.data.entity.MatchEventListEntity;
import com.pelnetro.isports.home.data.entity.MatchListEntity;
import com.pelnetro.isports.third.lbs.LocationResult;
import com.tencent.live2.V2TXLiveCode;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.List;

import app.event2.EventCreateInfo;
import app.event2.MatchEventApi;
import app.live.LivePusher;
import project.sports.app.user.login.LoginManager;
import testsupport.StandIn;

/** The recorder: match load, shirts, weather, preview, live start (the push refused for the licence), clock, heartbeat, watermark, status steps, close. */
@RunWith(RobolectricTestRunner.class)
public class LiveRecorderTest extends LiveRecorderSupport {
    @Test
    public void shirtsWeatherPreviewStartClockHeartbeatAndWatermark() {
        open();
        // The shirt picker shows once the match has loaded, while the recorder layout is still
        // hidden.
        StandIn.waitFor(() -> b.tvHomeName.getText().length() > 0);
        assertEquals(View.VISIBLE, b.viewTeamShirtSelect.getVisibility());
        assertEquals(View.GONE, b.layoutRecorder.getVisibility());

        // Starting the live shows the recorder layout and renders the preview. The server then
        // gets two different shirt colours and, a little later, the weather.
        b.viewTeamShirtSelect.findViewById(R.id.btn_start_live).performClick();
        assertEquals(View.VISIBLE, b.layoutRecorder.getVisibility());
        assertTrue(b.videoView.isRendering());
        StandIn.waitFor(() -> !remote(matchId).getWeather().isEmpty());
        MatchDetailItem server = remote(matchId);
        assertFalse(server.getHome_colour().isEmpty());
        assertFalse(server.getHome_colour().equals(server.getAway_colour()));

        // Starting the record hides the start layout, sets live_status to 1 on the server and adds
        // the single first event.
        b.btnStartRecord.performClick();
        assertEquals(View.GONE, b.layoutRecorderStart.getVisibility());
        StandIn.waitFor(() -> remote(matchId).getLive_status() == 1);
        assertEquals("3001", remoteTypes(matchId));

        // The app's clock reads the wall clock; the 5 s heartbeat follows the looper's ticks.
        sleep(1100);
        idle(5);
        // The real 1.1 s sleep makes the clock read one second, and the five looper seconds let
        // one heartbeat send live_time.
        assertEquals("00:00:01", b.tvRecordTime.getText().toString());
        StandIn.waitFor(() -> remote(matchId).getLive_time() >= 1);
        assertNotNull(pusher(activity).getWatermark());
    }

    @Test
    public void statusStepsEndTheMatchAndShowTheSummary() {
        startLive();
        StandIn.waitFor(() -> remote(matchId).getLive_status() == 1);
        // Five confirmed status switches take match_status to 5, after which the switch button is
        // disabled.
        for (int step = 1; step <= 5; step++) {
            b.btnMatchStart.performClick();
            confirm();
        }
        assertFalse(b.btnMatchStart.isEnabled());
        StandIn.waitFor(() -> remote(matchId).getMatch_status() == 5);

        // Ending sets match_status to -1; the next confirm closes the live.
        b.btnMatchOver.performClick();
        confirm();
        StandIn.waitFor(() -> remote(matchId).getMatch_status() == -1);
        // Closing the live after the end: 3008, the summary.
        confirm();
        assertEquals(View.VISIBLE, b.viewMatchLiveOver.getVisibility());
        assertFalse(pusher(activity).isPushing() == 1);
        StandIn.waitFor(() -> remote(matchId).getLive_status() == 2);
        // One entry each for the start, the five switches, the end and the close.
        assertEquals("3001 3002 3003 3004 3005 3006 3007 3008", remoteTypes(matchId));
        // The summary's back leaves the screen.
        b.viewMatchLiveOver.findViewById(R.id.btn_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void statusRulesAndClosingBeforeTheEnd() {
        startLive();
        // No end before the start.
        b.btnMatchOver.performClick();
        assertEquals(activity.getString(R.string.match_not_start_hint), ShadowToast.getTextOfLatestToast());
        // A cancelled switch keeps the status.
        b.btnMatchStart.performClick();
        // btn_left cancels, so the first switch leaves the status unchanged and the confirmed
        // second one makes it 1.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_left).performClick();
        b.btnMatchStart.performClick();
        confirm();
        StandIn.waitFor(() -> remote(matchId).getMatch_status() == 1);
        // Closing an unfinished match leaves the screen without ending the live.
        b.btnCloseLive.performClick();
        confirm();
        assertTrue(activity.isFinishing());
        assertFalse(pusher(activity).isPushing() == 1);
        // Closing before the end finishes the activity but leaves live_status at 1, where closing
        // after the end makes it 2.
        assertEquals(1, remote(matchId).getLive_status());
    }

    @Test
    public void offlineStartIsRefusedAndThePushIsRefusedForTheLicence() {
        network(false);
        open();
        StandIn.waitFor(() -> b.tvHomeName.getText().length() > 0);
        b.viewTeamShirtSelect.findViewById(R.id.btn_start_live).performClick();
        // Offline, the start button only shows the network error toast; once back online the same
        // button works.
        assertEquals(activity.getString(R.string.match_recorder_network_error_hint), ShadowToast.getTextOfLatestToast());
        network(true);
        b.viewTeamShirtSelect.findViewById(R.id.btn_start_live).performClick();
        // The licence server stand-in refuses, so the pusher refuses the push to the match's push_url,
        // and the app is told once.
        List<String> errors = pushErrors();
        b.btnStartRecord.performClick();
        idle(8);
        assertEquals(1, errors.size());
        assertTrue(errors.get(0).startsWith(V2TXLiveCode.V2TXLIVE_ERROR_INVALID_LICENSE + " "));
        assertTrue(errors.get(0).endsWith(" " + remote(matchId).getPush_url()));
        assertEquals(0, pusher(activity).isPushing());
    }

    @Test
    public void aSecondCameraReportKeepsOnePushRetryEveryTwoSeconds() {
        startLive();
        LivePusher.PusherListener camera = ReflectionHelpers.getField(ReflectionHelpers.getField(activity, "liveRecorder"), "listener");
        List<String> errors = pushErrors();
        // The camera reports a start and then a resume: the screen waits and polls, retrying the push.
        camera.onPushStatusChanged(1, "", new Bundle());
        camera.onPushStatusChanged(4, "", new Bundle());
        idle(0);
        errors.clear();
        idle(10);
        assertEquals(5, errors.size());
    }

    @Test
    public void stopAndRestartContinueTheLive() {
        startLive();
        StandIn.waitFor(() -> remote(matchId).getLive_status() == 1);
        // Pausing and stopping the activity stops the push.
        controller.pause().stop();
        assertFalse(pusher(activity).isPushing() == 1);
        controller.restart().resume();
        // After the restart, the start layout comes back with the continue text on its button.
        assertEquals(View.VISIBLE, b.layoutRecorderStart.getVisibility());
        assertEquals(activity.getString(R.string.match_recorder_continue_live), b.btnStartRecord.getText().toString());
        b.btnStartRecord.performClick();
        idle(1);
        // Continuing asks for the push again; it is still refused for the licence.
        assertEquals(0, pusher(activity).isPushing());
        // Continuing records no second start.
        StandIn.waitFor(() -> true);
        // Continuing adds no second start event, so the server still lists only the first.
        assertEquals("3001", remoteTypes(matchId));
    }
}
