/*
 * Exercises the add-match screen end to end. Each test logs in a new user, clears the match cache,
 * grants location and opens the screen, then fills the form with real clicks. Team choices go
 * through a real team screen whose result is passed back with receiveResult. The place picker is
 * not run; its result is supplied as a LocationResult. Validation is checked through the toast
 * each early submit shows, and the final save is checked by reading the match back through
 * MatchEventApi. The last two tests drive TimePickerPanel directly to check its minute and
 * one-year limits.
 */
package com.pelnetro.isports.home.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.pelnetro.isports.R;
import com.pelnetro.isports.home.data.entity.MatchListEntity;
import com.pelnetro.isports.home.data.entity.MatchListItem;
import com.pelnetro.isports.third.lbs.LocationResult;
import com.pelnetro.isports.third.lbs.LocationSelectActivity;
import com.pelnetro.support.timepicker.TimePickerPanel;
import com.pelnetro.support.timepicker.wheel.WheelView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import app.event2.MatchCacheStore;
import app.event2.MatchEventApi;
import project.sports.app.user.login.LoginManager;
import testsupport.StandIn;

@RunWith(RobolectricTestRunner.class)
public class MatchAddTest {
    private MatchAddActivity activity;

    @Before
    public void setUp() {
        StandIn.server();
        LoginManager.getInstance().logout();
        // Pads four digits taken from the clock onto a seven-digit prefix, making an eleven-digit
        // number that is likely to differ from run to run.
        StandIn.login("1381111" + String.format("%04d", (int) (System.nanoTime() % 10000)));
        // Clears the saved match cache so the form starts from its defaults, such as the default
        // title checked below.
        MatchCacheStore.getInstance().saveMatchCache(null);
        // Granted up front so that tapping the address opens the picker straight away;
        // MatchAddPermissionTest covers the denied path.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        activity = Robolectric.buildActivity(MatchAddActivity.class).setup().get();
    }

    /**
     * Every click goes through this helper, so no click is swallowed as a repeat of the previous
     * one.
     */
    private void click(int id) {
        MatchListTest.allowClick();
        activity.findViewById(id).performClick();
    }

    /** Picks a team on the team screen the add screen opens, and hands its result back. */
    private void team(int id, String name) {
        click(id);
        // The add screen starts the team screen for a result. That intent is used both to build
        // the team screen and to route its result back.
        Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
        MatchTeamAddActivity teamActivity = Robolectric.buildActivity(MatchTeamAddActivity.class, intent).setup().get();
        ((EditText) teamActivity.findViewById(R.id.edit_team_name)).setText(name);
        teamActivity.findViewById(R.id.btn_add).performClick();
        assertTrue(teamActivity.isFinishing());
        // Passes the team screen's result code and data back to the add screen, just as the result
        // of a real started activity would arrive.
        shadowOf(activity).receiveResult(intent, shadowOf(teamActivity).getResultCode(), shadowOf(teamActivity).getResultIntent());
    }

    private String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void createsMatchWithTimePlaceAndTeams() {
        assertEquals("我的比赛", ((TextView) activity.findViewById(R.id.edit_title)).getText().toString());
        click(R.id.btn_add);
        // Submitting with nothing chosen stops first at the missing start time.
        assertEquals(activity.getString(R.string.match_add_start_time_select_hint), toast());

        click(R.id.tv_start_time);
        // The picker is a DialogFragment and appears only after the main looper runs the pending
        // fragment transaction.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        DialogFragment picker = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("time_picker");
        picker.getDialog().findViewById(R.id.time_picker_confirm).performClick();
        String shown = ((TextView) activity.findViewById(R.id.tv_start_time)).getText().toString();
        // Confirming the default selection fills the field in the form yyyy-MM-dd HH:mm.
        assertTrue(shown, shown.matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"));

        click(R.id.tv_address);
        Intent place = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(LocationSelectActivity.class.getName(), place.getComponent().getClassName());
        LocationResult result = new LocationResult();
        result.name = "工人体育场";
        result.address = "工体北路";
        // The result comes back as a LocationResult under key_data; only its address is later
        // stored as the match address.
        shadowOf(activity).receiveResult(place, Activity.RESULT_OK, new Intent().putExtra("key_data", result));

        team(R.id.tv_add_home, "红队");
        // Using the same name for both sides is refused at submit with its own toast, after which
        // the away team is replaced.
        team(R.id.tv_add_away, "红队");
        click(R.id.btn_add);
        assertEquals(activity.getString(R.string.match_add_home_away_same_tips), toast());
        team(R.id.tv_add_away, "蓝队");

        click(R.id.btn_add);
        // The right button of the confirm dialog sends the request, and the screen finishes once
        // the request succeeds.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_right).performClick();
        StandIn.waitFor(() -> activity.isFinishing());
        assertEquals(activity.getString(R.string.match_add_success), toast());
        StandIn.Reply<MatchListEntity> list = new StandIn.Reply<MatchListEntity>() { };
        MatchEventApi.getEventsList("test", 1, list);
        // Takes the first match on page 1. Since the user is new, it must be the match just
        // created.
        MatchListItem item = list.await().getData().getData().get(0);
        assertEquals("我的比赛", item.getMatch_name());
        assertEquals("红队", item.getHome_name());
        assertEquals("蓝队", item.getAway_name());
        assertEquals("工体北路", item.getMatch_address());
        // The stored time also has seconds, so only its first 16 characters (yyyy-MM-dd HH:mm) are
        // compared with the field.
        assertEquals(shown, item.getMatch_time().substring(0, 16));
    }

    @Test
    public void titleIsCutAtFifteenAndTeamsAreRequired() {
        EditText title = activity.findViewById(R.id.edit_title);
        title.setText("一二三四五六七八九十一二三四五六七");
        // Seventeen characters are typed and fifteen are kept, because the title field cuts input
        // at fifteen.
        assertEquals(15, title.getText().length());

        click(R.id.tv_start_time);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("time_picker"))
                .getDialog().findViewById(R.id.time_picker_confirm).performClick();
        // With a time chosen, the next missing field reported is the home team, and after that the
        // away team.
        click(R.id.btn_add);
        assertEquals(activity.getString(R.string.match_add_home_hint), toast());
        team(R.id.tv_add_home, "红队");
        click(R.id.btn_add);
        assertEquals(activity.getString(R.string.match_add_away_hint), toast());
    }

    @Test
    public void timePickerStartingAtFiftyNineKeepsAMinute() {
        // A start at 45 to 59 minutes past the hour gives a default of hh:59, whose first minute was 60.
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        // Calendar months start at zero, so 5 is June. At 10:59:30 with a 15-minute step, the
        // first hour offers only one minute.
        calendar.set(2030, 5, 1, 10, 59, 30);
        long min = calendar.getTimeInMillis();
        long[] picked = new long[1];
        com.pelnetro.support.timepicker.TimePickerPanel panel = new com.pelnetro.support.timepicker.TimePickerPanel.Builder()
                .setType(com.pelnetro.support.timepicker.Type.ALL).setCurrentMillis(min).setMinMillis(min)
                .setMaxMillis(min + 31536000000L).setMinuteStep(15).setCallback((p, millis) -> picked[0] = millis).build();
        panel.show(activity.getSupportFragmentManager(), "picker");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        com.pelnetro.support.timepicker.wheel.WheelView minutes = panel.getDialog().findViewById(R.id.minute);
        // Only one minute is offered, and confirming keeps 10:59 rather than rolling over to the
        // next hour.
        assertEquals(1, minutes.getViewAdapter().getItemsCount());
        panel.getDialog().findViewById(R.id.time_picker_confirm).performClick();
        assertEquals("2030-06-01 10:59", app.util.TimeUtils.formatDateChinese(picked[0], "yyyy-MM-dd HH:mm"));
    }

    @Test
    public void timePickerLastDayEndsAtTheLimit() throws Exception {
        // The screen's picker runs a year from the first time it offers, with the months inside the
        // day column. Noon in the zone, so the limit's hour is not the last of its day.
        TimeZone zone = TimeZone.getDefault();
        // Picks a zone in which local time is near noon: with UTC hour h, GMT+(12−h) makes the
        // local hour 12. For example, h=15 gives the string GMT-3.
        int hour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        TimeZone.setDefault(TimeZone.getTimeZone(String.format(Locale.ROOT, "GMT%+d", 12 - hour)));
        try {
            click(R.id.tv_start_time);
            shadowOf(android.os.Looper.getMainLooper()).idle();
            TimePickerPanel panel = (TimePickerPanel) activity.getSupportFragmentManager().findFragmentByTag("time_picker");
            // The limit is 365 days after the first offered time, the same span the screen's
            // picker covers.
            long limit = panel.getSelectedMillis() + 365L * 24 * 3600 * 1000;
            // Year, day and minute are set to their last items in that order; the hour is left
            // where the panel places it.
            for (int id : new int[] {R.id.year, R.id.day, R.id.minute}) {
                WheelView wheel = panel.getDialog().findViewById(id);
                wheel.setCurrentItem(wheel.getViewAdapter().getItemsCount() - 1);
            }
            panel.getDialog().findViewById(R.id.time_picker_confirm).performClick();
            String shown = ((TextView) activity.findViewById(R.id.tv_start_time)).getText().toString();
            long last = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).parse(shown).getTime();
            // The result must not pass the limit and must fall less than 16 minutes below it: one
            // 15-minute step plus the seconds the field drops.
            assertTrue(shown, last <= limit && last > limit - 16 * 60000L);
        } finally {
            // Restores the default zone so later tests in the same JVM are not shifted.
            TimeZone.setDefault(zone);
        }
    }
}
