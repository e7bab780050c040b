/*
 * Base for the recorder tests. Before each test it resets the double-click guard, logs in as a
 * fresh user and creates a fresh match, whose id goes into matchId. Subclasses call open() or
 * startLive() to get the activity, its controller and the binding b. They then move the screen
 * with idle() and confirm() and check the server with remote() and remoteTypes(). Reflection
 * reaches the activity's private liveRecorder, its pusher and its listener. network() switches the
 * shadow connectivity on and off.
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
import com.tencent.live2.V2TXLivePusher;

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

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.event2.EventCreateInfo;
import app.event2.MatchEventApi;
import app.live.LivePusher;
import project.sports.app.user.login.LoginManager;
import testsupport.StandIn;

/** Shared by the recorder tests: a logged-in user with a new match, the screen, the server's view. */
public abstract class LiveRecorderSupport {
    /**
     * Set by open(); stop and restart tests drive the lifecycle through it.
     */
    ActivityController<MatchRecorderActivity> controller;
    MatchRecorderActivity activity;
    /**
     * The activity's binding, taken in open(), which every test uses to click and read views.
     */
    MatchRecordLayoutBinding b;
    String matchId;

    @Before
    public void setUp() {
        StandIn.server();
        // Every test starts online; only the offline test turns the network off.
        network(true);
        // The double-click guard's stamp outlives the looper clock of an earlier test.
        ReflectionHelpers.setStaticField(app.util.ViewUtils.class, "lastClickTime", 0L);
        // Logging out first means the new login replaces whatever session the singleton kept from
        // an earlier test.
        LoginManager.getInstance().logout();
        // The last eight digits of System.nanoTime(), zero-padded, follow the fixed prefix. A
        // nanoTime of 123456789012 gives "13956789012", so each test gets a new user.
        StandIn.login(String.format("139%08d", System.nanoTime() % 100_000_000L));
        // The home name carries nanoTime, so createMatch can pick this match out of the event
        // list.
        matchId = createMatch("主队" + System.nanoTime(), 31.23, 121.47);
    }

    /**
     * Posts an EventCreateInfo with fixed match details and the given coordinates, then reads page
     * 1 of the events list. It returns the id of the first match whose home name equals home, so
     * the new match must appear on that page or findFirst().get() throws.
     */
    static String createMatch(String home, double lat, double lng) {
        EventCreateInfo info = new EventCreateInfo();
        info.matchName = "周末联赛";
        info.matchTime = "2024-05-01 10:00:00";
        info.sportName = "足球";
        info.typeName = "11人制";
        info.homeName = home;
        info.awayName = "客队";
        info.homeIcon = "";
        info.awayIcon = "";
        info.location = new LocationResult();
        info.location.name = "体育场";
        info.location.address = "体育路1号";
        info.location.latitude = lat;
        info.location.longitude = lng;
        StandIn.Reply<BaseEntity> created = new StandIn.Reply<BaseEntity>() { };
        MatchEventApi.createEvents("t", info, created);
        // Creation must succeed before the list is read, so the new match is there when searched.
        assertTrue(created.await().isSuccess());
        StandIn.Reply<MatchListEntity> list = new StandIn.Reply<MatchListEntity>() { };
        MatchEventApi.getEventsList("t", 1, list);
        return list.await().getData().getData().stream().filter(m -> home.equals(m.getHome_name()))
                .findFirst().get().getId();
    }

    /**
     * Reads the match detail from the server and waits for the answer, so tests see the server's
     * state rather than the screen's.
     */
    static MatchDetailItem remote(String id) {
        StandIn.Reply<MatchDetailEntity> r = new StandIn.Reply<MatchDetailEntity>() { };
        MatchEventApi.getEvents("t", id, r);
        return r.await().getData();
    }

    /**
     * Joins the event types with single spaces in the order the server returns them. An empty list
     * gives "".
     */
    static String remoteTypes(String id) {
        StandIn.Reply<MatchEventListEntity> r = new StandIn.Reply<MatchEventListEntity>() { };
        MatchEventApi.getEventsItems("t", id, r);
        StringBuilder sb = new StringBuilder();
        r.await().getData().forEach(e -> sb.append(e.getHappen_type()).append(' '));
        return sb.toString().trim();
    }

    void open() {
        // The activity finds its match through the "key_id" extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MatchRecorderActivity.class)
                .putExtra("key_id", matchId);
        // setup() runs create, start and resume and makes the activity visible before the binding
        // is read.
        controller = Robolectric.buildActivity(MatchRecorderActivity.class, intent).setup();
        activity = controller.get();
        b = activity.binding;
    }

    /** Opens the recorder, picks the default shirts and starts the live. */
    void startLive() {
        open();
        // Waits until the shirt picker shows, the server returns the match and the home name has
        // loaded. Clicking earlier could find the match not yet loaded.
        StandIn.waitFor(() -> b.viewTeamShirtSelect.getVisibility() == View.VISIBLE
                && remote(matchId) != null && b.tvHomeName.getText().length() > 0);
        b.viewTeamShirtSelect.findViewById(R.id.btn_start_live).performClick();
        b.btnStartRecord.performClick();
        idle(1);
    }

    static void idle(int seconds) {
        // Advances only the main looper's clock, running the tasks due in that span. The wall
        // clock does not move, which is why sleep() exists too.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // An interrupted sleep fails the test instead of cutting the wait short.
            throw new AssertionError(e);
        }
    }

    static void confirm() {
        // btn_right confirms the latest dialog; LiveRecorderTest uses btn_left to cancel one.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_right).performClick();
        idle(1);
    }

    static V2TXLivePusher pusher(MatchRecorderActivity activity) {
        // Two reflective reads: the activity's liveRecorder, then its pusher field.
        return ReflectionHelpers.getField(ReflectionHelpers.getField(activity, "liveRecorder"), "pusher");
    }

    /** Catches what the pusher reports to the screen's listener; returns the refused pushes as "code message". */
    List<String> pushErrors() {
        List<String> errors = new ArrayList<>();
        Object recorder = ReflectionHelpers.getField(activity, "liveRecorder");
        LivePusher.PusherListener listener = ReflectionHelpers.getField(recorder, "listener");
        // Swaps the recorder's listener for a proxy that records each onError's first two
        // arguments as "code message". Every call, onError included, is forwarded to the old
        // listener, so the screen behaves as before. Call it after open(), when liveRecorder
        // exists; only errors reported after the swap are caught.
        ReflectionHelpers.setField(recorder, "listener", Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {LivePusher.PusherListener.class}, (proxy, method, args) -> {
                    if (method.getName().equals("onError")) {
                        errors.add(args[0] + " " + args[1]);
                    }
                    return method.invoke(listener, args);
                }));
        return errors;
    }

    /**
     * The first active NetworkInfo the shadow reports. It is kept so network(true) can bring it
     * back after network(false) set it to null.
     */
    static NetworkInfo wifi;

    static void network(boolean on) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Captured only while still null, so a later call made while offline cannot store the
        // null.
        if (wifi == null) {
            wifi = cm.getActiveNetworkInfo();
        }
        shadowOf(cm).setActiveNetworkInfo(on ? wifi : null);
        if (on) {
            // When turning the network on, the active network also gets the internet capability,
            // so checks that read capabilities see a usable connection.
            NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
            shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
            shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        }
    }
}
