/*
 * Covers the match detail screen for a match that each setUp builds through the API. The setup
 * logs in a new user, adds five events, sets the team colours, and fetches and stores a weather
 * report. After the replay delay has passed, the screen is opened, and the tests begin only once
 * its clip list shows three items. clips measures and lays out the list on every call so the
 * needed view holders exist, and title reads a row's title. The tests check the header, the
 * filters and sort, and the two share paths together with their reports.
 */
package com.pelnetro.isports.home.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnetro.isports.R;
import com.pelnetro.isports.app.data.entity.BaseEntity;
import com.pelnetro.isports.home.data.entity.MatchDetailEntity;
import com.pelnetro.isports.home.data.entity.MatchVideoItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import app.event2.MatchEventApi;
import app.eventbus.EventBusFacade;
import app.eventbus.EventMessage;
import app.weather.WeatherHelper;
import project.sports.app.user.login.LoginManager;
import testsupport.StandIn;

@RunWith(RobolectricTestRunner.class)
public class MatchDetailTest {
    private String id;
    private String mobile;
    private MatchDetailActivity activity;

    @Before
    public void setUp() throws InterruptedException {
        StandIn.server();
        // What the app does once the user has agreed to the policy (AppConfig.initSdks).
        app.share.ShareHelper.initPlatforms(RuntimeEnvironment.getApplication());
        LoginManager.getInstance().logout();
        // Kept in a field so the last test can count the shares reported for this user.
        mobile = "1372222" + String.format("%04d", (int) (System.nanoTime() % 10000));
        StandIn.login(mobile);
        // Reuses MatchListTest's helpers so the match is made through the same API calls as in the
        // list tests.
        id = MatchListTest.createMatch("决赛", "2030-05-01 15:00:00", "红队", "蓝队");
        // Events are added one at a time in this order; the header's 1-0 score and the three clips
        // asserted below come from them.
        MatchListTest.addEvent(id, 3001);
        MatchListTest.addEvent(id, 1001);
        MatchListTest.addEvent(id, 2002);
        MatchListTest.addEvent(id, 1002);
        MatchListTest.addEvent(id, 3008);
        StandIn.Reply<BaseEntity> colours = new StandIn.Reply<BaseEntity>() { };
        // These two colour strings decide the shirt images the header test expects: red for home
        // and blue for away.
        MatchEventApi.editEvents("test", id, "#FFAB0830", "#FF1743A0", colours);
        colours.await();
        // The recorder's weather report: QWeather now → editEventsWeather.
        String[] weather = new String[1];
        WeatherHelper.fetchWeatherNow(RuntimeEnvironment.getApplication(), "116.40,39.90", new WeatherHelper.WeatherCallback() {
            @Override
            public void onWeatherSuccess(String weatherJson) {
                weather[0] = weatherJson;
            }

            @Override
            public void onWeatherError() {
                weather[0] = "";
            }
        });
        StandIn.waitFor(() -> weather[0] != null);
        StandIn.Reply<BaseEntity> report = new StandIn.Reply<BaseEntity>() { };
        // Whatever came back is stored as the match's weather, including the empty string after a
        // failure.
        MatchEventApi.editEventsWeather("test", id, weather[0], report);
        report.await();
        // The replay is playable two seconds after the live ends.
        Thread.sleep(2100);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MatchDetailActivity.class).putExtra("key_id", id);
        activity = Robolectric.buildActivity(MatchDetailActivity.class, intent).setup().get();
        // The tests start only once the adapter holds all three clips.
        StandIn.waitFor(() -> clips() != null && clips().getAdapter() != null && clips().getAdapter().getItemCount() == 3);
    }

    /**
     * Measured at 1080×4000 on every call so the rows the tests read are laid out and
     * findViewHolderForAdapterPosition finds them. Returns null when the view is absent, which the
     * setup wait allows for.
     */
    private RecyclerView clips() {
        RecyclerView rv = activity.findViewById(R.id.recycler_view);
        if (rv != null) {
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            rv.layout(0, 0, 1080, 4000);
        }
        return rv;
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Reads the title of a laid-out row by adapter position, which reflects any filter or sort in
     * effect.
     */
    private String title(int position) {
        return ((TextView) clips().findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_title)).getText().toString();
    }

    @Test
    public void headerShowsMatchWeatherShirtsAndReplay() {
        assertEquals("决赛", text(R.id.tv_match_title));
        // The score comes from the events added in setup.
        assertEquals("1", text(R.id.tv_home_score));
        assertEquals("0", text(R.id.tv_away_score));
        assertEquals("红队", text(R.id.tv_home_name));
        assertTrue(text(R.id.tv_match_weather), text(R.id.tv_match_weather).endsWith("°"));
        assertEquals(R.mipmap.team_shirt_red_ic, shadowOf(((ImageView) activity.findViewById(R.id.iv_home_shirt)).getDrawable()).getCreatedFromResId());
        assertEquals(R.mipmap.team_shirt_blue_ic, shadowOf(((ImageView) activity.findViewById(R.id.iv_away_shirt)).getDrawable()).getCreatedFromResId());
        View replay = activity.findViewById(R.id.btn_video_full_play);
        // The full-replay button is visible because the replay delay passed before the screen
        // opened. Tapping it opens the video page with the match id alone.
        assertEquals(View.VISIBLE, replay.getVisibility());
        replay.performClick();
        Intent full = shadowOf(activity).getNextStartedActivity();
        assertEquals(MatchVideoDetailActivity.class.getName(), full.getComponent().getClassName());
        assertEquals(id, full.getStringExtra("key_id"));
    }

    @Test
    public void clipsFilterSortAndCountPlays() {
        // By time: home goal, away highlight, home highlight.
        assertEquals("红队 进球", title(0));
        MatchListTest.allowClick();
        // A second tap on the goal option turns the filter off again, so the team filter that
        // follows starts from all three clips.
        activity.findViewById(R.id.checked_option_goal).performClick();
        assertEquals(1, clips().getAdapter().getItemCount());
        activity.findViewById(R.id.checked_option_goal).performClick();

        activity.findViewById(R.id.checked_option_team).performClick();
        // The team option opens a popup, and choosing away leaves only the away team's clip.
        PopupWindow teams = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        teams.getContentView().findViewById(R.id.checked_item_away).performClick();
        assertEquals(1, clips().getAdapter().getItemCount());
        assertEquals("蓝队 精彩瞬间", title(0));
        // Reopening the popup and choosing full brings back all three clips before sorting.
        activity.findViewById(R.id.checked_option_team).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.checked_item_full).performClick();
        assertEquals(3, clips().getAdapter().getItemCount());

        // A play counted elsewhere (4100) shows here, and sorting by plays puts it first.
        MatchVideoItem played = new MatchVideoItem();
        played.setPlay_times(7);
        // Reads the last clip by time directly from the adapter to get its id.
        String lastId = ((MatchVideoItem) ((com.pelnetro.support.view.recycler.RecyclerTypeAdapter<?>) clips().getAdapter()).getItem(2)).getId();
        // The message carries the clip id and an item with 7 plays, and the page takes that clip's
        // new count from it.
        EventBusFacade.post(new EventMessage(4100, lastId, played));
        // The always-true wait gives queued work a turn before the sort is tapped.
        StandIn.waitFor(() -> true);
        activity.findViewById(R.id.checked_sort).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.checked_item_heat).performClick();
        // Sorting by heat puts the clip with 7 plays first, and its row shows the new count.
        assertEquals("红队 精彩瞬间", title(0));
        assertTrue(((TextView) clips().findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_read_count)).getText().toString().contains("7"));

        // Tapping a clip row opens the video page.
        clips().findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent video = shadowOf(activity).getNextStartedActivity();
        assertEquals(MatchVideoDetailActivity.class.getName(), video.getComponent().getClassName());
    }

    @Test
    public void matchAndClipAreShared() {
        activity.findViewById(R.id.iv_title_share).performClick();
        // Item 0 of the share board here, and item 2 for the clip below, each lead to a system
        // chooser whose text holds the page link.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        StandIn.waitFor(() -> true);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        // The match share links to the match detail page by id.
        assertTrue(text, text.contains("/match/detail?match_id=" + id));

        clips().findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_share).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        StandIn.waitFor(() -> true);
        chooser = shadowOf(activity).getNextStartedActivity();
        text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        // The clip share links to the video detail page with the same match id.
        assertTrue(text, text.contains("/video/detail?match_id=" + id));
        // One match share (type 2) and one clip share (type 1) reported.
        StandIn.waitFor(() -> StandIn.server().sharesOf(mobile) == 2);
    }
}
