/*
 * Drives the video page under Robolectric for a match whose events are posted through
 * MatchEventApi. Each run opens the page with an Intent that carries the match id and, optionally,
 * a clip. The tests then check what the player is playing and the play counts the server returns.
 * record and clips call the API and block on each reply. show rebuilds the page and rebinds the
 * binding, and playing reads the player's current URL. Checks wait on conditions rather than fixed
 * delays; the only exception is the pause after recording, before the page is reopened for the
 * replay.
 */
package com.pelnetro.isports.home.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelnetro.isports.R;
import com.pelnetro.isports.databinding.MatchVideoDetailLayoutBinding;
import com.pelnetro.isports.home.data.entity.MatchDetailVideoEntity;
import com.pelnetro.isports.home.data.entity.MatchEventResultEntity;
import com.pelnetro.isports.home.data.entity.MatchVideoItem;
import com.tencent.liteav.demo.superplayer.SuperPlayerDef;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.List;

import app.event2.MatchEventApi;
import app.share.ShareHelper;
import testsupport.StandIn;

/** The video page: live stream, full replay or a clip, the clip list, play counts, share, full screen. */
@RunWith(RobolectricTestRunner.class)
public class LiveVideoDetailTest extends LiveRecorderSupport {
    /**
     * Every call to show replaces this page, and v always holds the binding of the latest page, so
     * a second show swaps both.
     */
    MatchVideoDetailActivity page;
    MatchVideoDetailLayoutBinding v;

    @Before
    public void media() {
        // Every media source reports a 10000 ms duration and no preparation delay, so the shadow
        // player has media info for any URL the page hands it.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(10_000, 0));
    }

    /**
     * Posts each event type in the given order and blocks on each reply before sending the next,
     * so the server receives the events in call order.
     */
    void record(int... types) {
        for (int type : types) {
            // The empty braces make an anonymous subclass, which keeps MatchEventResultEntity in
            // the class's generic superclass.
            StandIn.Reply<MatchEventResultEntity> r = new StandIn.Reply<MatchEventResultEntity>() { };
            MatchEventApi.addEventsItem("t", matchId, type, 1, 1, 1, r);
            r.await();
        }
    }

    /**
     * Fetches the clip list from the server on every call, so the waits that use it see play
     * counts as they change; indexes follow the server's order.
     */
    static List<MatchVideoItem> clips(String id) {
        StandIn.Reply<MatchDetailVideoEntity> r = new StandIn.Reply<MatchDetailVideoEntity>() { };
        MatchEventApi.getWonderfulDetail("t", id, r);
        return r.await().getData();
    }

    /**
     * key_id carries the match and key_data an optional clip; passing null leaves the page to
     * choose between the live stream and the replay.
     */
    void show(MatchVideoItem clip) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MatchVideoDetailActivity.class)
                .putExtra("key_id", matchId).putExtra("key_data", clip);
        page = Robolectric.buildActivity(MatchVideoDetailActivity.class, intent).setup().get();
        v = page.binding;
    }

    /**
     * Returns an empty string instead of null, so the waits can call equals and endsWith before
     * the player has any URL.
     */
    String playing() {
        return v.playerView.getCurrentUrl() == null ? "" : v.playerView.getCurrentUrl();
    }

    @Test
    public void liveStreamReplayClipsAndPlayCounts() {
        record(3001);
        show(null);
        // After this single event the page plays the match's pull URL, and opening the page counts
        // one play for the match.
        StandIn.waitFor(() -> playing().equals(remote(matchId).getPull_url()) && remote(matchId).getPlay_times() == 1);

        record(3002, 1001, 2002, 3007, 3008);
        // Waits two seconds plus a margin after the last event before the page is opened again.
        sleep(2100);
        show(null);
        // The second opening plays the full replay, whose path is built from the match id, and
        // counts a second play for the match.
        StandIn.waitFor(() -> playing().endsWith("/vod/" + matchId + "/full.mp4"));
        StandIn.waitFor(() -> remote(matchId).getPlay_times() == 2);

        // The clip list, newest first; a tap plays the clip and counts for it.
        StandIn.waitFor(() -> v.recyclerView.getAdapter().getItemCount() == 2);
        // A RecyclerView creates no child views until it is measured and laid out, so without
        // these calls getChildAt(0) would be null; 1000×300 is enough for the first row.
        v.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        v.recyclerView.layout(0, 0, 1000, 300);
        v.recyclerView.getChildAt(0).performClick();
        // The newest clip is at index 1 in the server's list but is the first row on the page,
        // which shows newest first.
        MatchVideoItem newest = clips(matchId).get(1);
        assertEquals(2002, newest.getHappen_type());
        StandIn.waitFor(() -> playing().equals(newest.getFile_url()));
        StandIn.waitFor(() -> clips(matchId).get(1).getPlay_times() == 1);
        // A clip play counts for the clip only; the match total stays at 2.
        assertEquals(2, remote(matchId).getPlay_times());

        // A clip handed in by the clip tab plays at once.
        MatchVideoItem first = clips(matchId).get(0);
        // A clip passed in key_data skips the live/replay choice, plays at once, and counts one
        // play for that clip.
        show(first);
        StandIn.waitFor(() -> playing().equals(first.getFile_url()) && clips(matchId).get(0).getPlay_times() == 1);
    }

    @Test
    public void shareToTheFiveChannelsFromThePlayerFullScreenAndBack() {
        record(3001, 3002, 1001, 3007, 3008);
        sleep(2100);
        // Registers the share platforms before the page is opened, so the share buttons below have
        // them.
        ShareHelper.initPlatforms(RuntimeEnvironment.getApplication());
        show(null);
        // Waits until a URL is loaded, so the page has finished choosing what to play before its
        // buttons are tapped.
        StandIn.waitFor(() -> !playing().isEmpty());
        // Each channel must start a chooser whose wrapped send intent has the match id in its
        // text. getNextStartedActivity consumes one intent per read, so each button is checked
        // against its own intent.
        for (View button : new View[]{v.tvShareWechat, v.tvShareWechatCircle, v.tvShareQq, v.tvShareQqZone, v.tvShareWeibo}) {
            button.performClick();
            Intent chooser = shadowOf(page).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("match_id=" + matchId));
        }

        // The full-screen control is located by its label, using find to walk the player's whole
        // view tree.
        View full = find(v.playerView, page.getString(R.string.superplayer_full_screen));
        full.performClick();
        assertEquals(SuperPlayerDef.PlayerMode.FULLSCREEN, v.playerView.getPlayerMode());
        // In full screen the player's share opens the landscape popup.
        find(v.playerView, page.getString(R.string.superplayer_share)).performClick();
        // The landscape popup is read through LiveRecorderEventsTest's helper, and its weibo entry
        // must also start a chooser.
        LiveRecorderEventsTest.popup().getContentView().findViewById(R.id.tv_share_weibo).performClick();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(page).getNextStartedActivity().getAction());

        // The first back press only leaves full screen; the second one finishes the page.
        page.onBackPressed();
        assertEquals(SuperPlayerDef.PlayerMode.WINDOW, v.playerView.getPlayerMode());
        page.onBackPressed();
        assertTrue(page.isFinishing());
    }

    /**
     * Depth-first search that returns the first TextView whose text equals the label, or null when
     * none matches. contentEquals takes any CharSequence, so styled text still matches.
     */
    static View find(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
