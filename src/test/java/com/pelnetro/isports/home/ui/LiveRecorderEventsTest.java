/*
 * Covers how the recorder screen takes match events. Goals are refused before the start and at
 * half time, and each button has a 5 s cooldown. A failed upload is sent again. The event manager
 * popup retypes and deletes events, and the timeline appears after the end. Results are checked on
 * the screen (score text, toasts, strip) and on the server through remote() and remoteTypes(),
 * which lists event types in server order. click() and popup() idle the main looper one second, so
 * posted work runs before the next assertion.
 */
package com.pelnetro.isports.home.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnetro.isports.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import app.config2.ServerUrls;
import testsupport.StandIn;

/** The recorder's events: goals and highlights with their cooldowns, the recent strip, the manager, the timeline. */
@RunWith(RobolectricTestRunner.class)
public class LiveRecorderEventsTest extends LiveRecorderSupport {

    /**
     * Takes the newest popup window the shadow application has seen, then idles so its content
     * settles. The caller must already have opened the popup.
     */
    static PopupWindow popup() {
        PopupWindow w = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        idle(1);
        return w;
    }

    /**
     * Idling after the click lets toasts and posted score updates show before they are asserted.
     */
    void click(View v) {
        v.performClick();
        idle(1);
    }

    @Test
    public void goalsAndHighlightsFollowTheStatusAndTheCooldowns() {
        startLive();
        click(b.btnHomeGoal);
        // Before any status switch, a goal gives the not-started toast and no score.
        assertEquals(activity.getString(R.string.match_not_start_hint), ShadowToast.getTextOfLatestToast());
        b.btnMatchStart.performClick();
        confirm();
        click(b.btnHomeGoal);
        assertEquals(activity.getString(R.string.match_recorder_event_add_success), ShadowToast.getTextOfLatestToast());
        assertEquals("1:0", b.tvState.getText().toString());
        assertEquals(View.VISIBLE, b.groupRecentEvent.getVisibility());
        assertTrue(b.tvRecentEventTitle.getText().toString().startsWith(b.tvHomeName.getText().toString()));
        // A second home goal within 5 s is refused; the away goal and the highlights have their own.
        click(b.btnHomeGoal);
        assertEquals(activity.getString(R.string.match_event_add_interval_tips), ShadowToast.getTextOfLatestToast());
        click(b.btnAwayGoal);
        // The highlight button opens a popup where the side is chosen; tv_event_away records it
        // for the away team.
        click(b.btnWonderfulRecord);
        popup().getContentView().findViewById(R.id.tv_event_away).performClick();
        assertEquals(activity.getString(R.string.match_recorder_event_add_success), ShadowToast.getTextOfLatestToast());
        click(b.btnWonderfulRecord);
        popup().getContentView().findViewById(R.id.tv_event_away).performClick();
        assertEquals(activity.getString(R.string.match_event_add_interval_tips), ShadowToast.getTextOfLatestToast());
        // A real sleep just past 5 s, not looper time, is what lets the next home goal through its
        // cooldown.
        sleep(5100);
        click(b.btnHomeGoal);
        // Two home goals and one away goal give "2:1"; the away highlight does not change the
        // score.
        assertEquals("2:1", b.tvState.getText().toString());
        StandIn.waitFor(() -> remote(matchId).getHome_score() == 2 && remote(matchId).getAway_score() == 1);
        // Six entries: the two from starting the live and the first status switch, then one per
        // accepted event in click order. The refused clicks add nothing.
        assertEquals("3001 3002 1001 2001 2002 1001", remoteTypes(matchId));
        // Half time refuses events.
        b.btnMatchStart.performClick();
        confirm();
        // The second status switch reaches half time, where events get their own refusal toast.
        click(b.btnAwayGoal);
        assertEquals(activity.getString(R.string.match_recorder_event_add_half_time_tips), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aGoalWhoseUploadFailsIsSentAgain() {
        startLive();
        b.btnMatchStart.performClick();
        confirm();
        String host = ServerUrls.apiHost;
        // Points the API host at an unreachable local port only for this one goal. Restoring it
        // right after lets the later resend reach the server.
        ServerUrls.apiHost = "http://127.0.0.1:1";
        click(b.btnHomeGoal);
        ServerUrls.apiHost = host;
        // The score updates on screen even though the upload failed.
        assertEquals("1:0", b.tvState.getText().toString());
        // Each poll idles the looper one second so the screen's resend can run; the wait ends once
        // the server shows the goal.
        StandIn.waitFor(() -> {
            idle(1);
            return remote(matchId).getHome_score() == 1;
        });
    }

    @Test
    public void theManagerRetypesTwiceAndDeletesAndTheTimelineShowsTheEnd() {
        startLive();
        b.btnMatchStart.performClick();
        confirm();
        click(b.btnHomeGoal);
        click(b.btnAwayGoal);
        StandIn.waitFor(() -> remote(matchId).getHome_score() == 1 && remote(matchId).getAway_score() == 1);

        click(b.btnEventAll);
        View content = popup().getContentView();
        RecyclerView list = content.findViewById(R.id.recycler_view);
        // Measured and laid out by hand so the two events, home goal then away goal, get item
        // views.
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 800, 600);
        assertEquals(2, list.getChildCount());
        // Edit the home goal, then change the mind and edit the away goal in the same popup.
        list.getChildAt(0).findViewById(R.id.iv_edit).performClick();
        list.getChildAt(1).findViewById(R.id.iv_edit).performClick();
        // The second edit in the same popup switches to the away goal, whose side is shown
        // preselected.
        assertTrue(((android.widget.Checkable) content.findViewById(R.id.checked_event_away)).isChecked());
        content.findViewById(R.id.checked_event_wonderful).performClick();
        // Retyping the away goal as a highlight takes it out of the score, so 1:1 becomes 1:0 on
        // screen and on the server.
        content.findViewById(R.id.btn_event_confirm).performClick();
        idle(1);
        assertEquals("1:0", b.tvState.getText().toString());
        StandIn.waitFor(() -> remote(matchId).getAway_score() == 0);

        // The recent strip's edit opens the newest event, the away highlight, and deletes it.
        click(b.ivRecentEventEdit);
        View edit = popup().getContentView();
        // Deleting asks for confirmation; the score stays 1:0 because the highlight never counted.
        edit.findViewById(R.id.btn_event_delete).performClick();
        confirm();
        assertEquals("1:0", b.tvState.getText().toString());
        // Only the home goal's entry is left after the two start entries.
        StandIn.waitFor(() -> "3001 3002 1001".equals(remoteTypes(matchId)));

        // Another status switch, then the end, then closing the live; each dialog is confirmed in
        // turn.
        b.btnMatchStart.performClick();
        confirm();
        b.btnMatchOver.performClick();
        confirm();
        confirm();
        List<MatchLiveTimeLineView.MatchTimeMark> marks =
                ReflectionHelpers.getField(b.viewMatchLiveOver.findViewById(R.id.view_match_live_time_line), "timeMarks");
        assertEquals("HT", marks.get(1).label);
        assertEquals("1", ((android.widget.TextView) b.viewMatchLiveOver.findViewById(R.id.tv_goal_count)).getText().toString());
    }
}
