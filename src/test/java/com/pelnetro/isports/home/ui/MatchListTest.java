/*
 * Drives the match list fragment hosted in ContainerActivity, using matches created through
 * MatchEventApi for a freshly logged-in user. createMatch, addEvent and allowClick are shared with
 * the other screen tests. The list helpers measure the sticky-section RecyclerView on every call
 * and expand every section before searching for a row. The tests cover paging into day sections,
 * tap rules by match state and audit status, long-press delete, and updates posted through
 * EventBusFacade.
 */
package com.pelnetro.isports.home.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnetro.isports.R;
import com.pelnetro.isports.app.data.entity.BaseEntity;
import com.pelnetro.isports.app.ui.ContainerActivity;
import com.pelnetro.isports.home.data.entity.MatchDetailEntity;
import com.pelnetro.isports.home.data.entity.MatchEventResultEntity;
import com.pelnetro.isports.home.data.entity.MatchListEntity;
import com.pelnetro.isports.home.data.entity.MatchListItem;
import com.pelnetro.isports.third.lbs.LocationResult;
import com.pelnetro.support.widget.section.StickySectionAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import app.config2.ServerUrls;
import app.event2.EventCreateInfo;
import app.event2.MatchEventApi;
import app.event2.MatchItemWrapper;
import app.eventbus.EventBusFacade;
import app.eventbus.EventMessage;
import project.sports.app.user.login.LoginManager;
import testsupport.StandIn;

@RunWith(RobolectricTestRunner.class)
public class MatchListTest {
    /**
     * Counts logins across the tests in this class, so two setUps that run close together still
     * use different numbers.
     */
    private static int users;
    private ContainerActivity activity;

    @Before
    public void setUp() {
        StandIn.server();
        // What the app does once the user has agreed to the policy (AppConfig.initSdks).
        app.share.ShareHelper.initPlatforms(RuntimeEnvironment.getApplication());
        LoginManager.getInstance().logout();
        // nanoTime % 5000 plus the counter stays below 10000 for the first few thousand tests, so
        // %04d keeps the number at eleven digits.
        StandIn.login("1390000" + String.format("%04d", ++users + (int) (System.nanoTime() % 5000)));
        // Cleared at the start of each test because the guard's static state carries over from the
        // previous test.
        allowClick();
    }

    /** Creates a match through the app's own API and returns its id. */
    static String createMatch(String name, String time, String home, String away) {
        EventCreateInfo info = new EventCreateInfo();
        info.matchName = name;
        info.matchTime = time;
        info.sportName = "足球";
        info.typeName = "比赛";
        info.homeName = home;
        info.awayName = away;
        // Empty icons and an address-only location are enough for the create call to succeed, as
        // the assert below checks.
        info.homeIcon = "";
        info.awayIcon = "";
        info.location = new LocationResult();
        info.location.address = "体育场";
        StandIn.Reply<BaseEntity> reply = new StandIn.Reply<BaseEntity>() { };
        MatchEventApi.createEvents("test", info, reply);
        assertTrue(reply.await().isSuccess());
        StandIn.Reply<MatchListEntity> list = new StandIn.Reply<MatchListEntity>() { };
        MatchEventApi.getEventsList("test", 1, list);
        for (MatchListItem item : list.await().getData().getData()) {
            if (item.getMatch_name().equals(name)) {
                return item.getId();
            }
        }
        throw new AssertionError(name);
    }

    /**
     * Posts one event and waits for its reply, so a sequence of calls reaches the server in call
     * order.
     */
    static void addEvent(String id, int type) {
        StandIn.Reply<MatchEventResultEntity> reply = new StandIn.Reply<MatchEventResultEntity>() { };
        MatchEventApi.addEventsItem("test", id, type, 1, 1, 1, reply);
        reply.await();
    }

    /** Clears the double-tap guard, whose last tap time outlives each test's clock. */
    static void allowClick() {
        try {
            // Sets ViewUtils' static lastClickTime to 0 by reflection, so the next click is
            // treated as coming long after the last one.
            java.lang.reflect.Field field = app.util.ViewUtils.class.getDeclaredField("lastClickTime");
            field.setAccessible(true);
            field.setLong(null, 0L);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Hosts MatchFragment in ContainerActivity, which receives the fragment's class name under
     * key_name.
     */
    private void open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContainerActivity.class)
                .putExtra("key_name", MatchFragment.class.getName());
        activity = Robolectric.buildActivity(ContainerActivity.class, intent).setup().get();
    }

    /**
     * The RecyclerView sits inside the sticky section layout. It is laid out at 1080×40000 on
     * every call so that all rows of the test data get view holders.
     */
    private RecyclerView list() {
        RecyclerView rv = activity.findViewById(R.id.section_layout) == null ? null
                : ((com.pelnetro.support.widget.section.StickySectionLayout) activity.findViewById(R.id.section_layout)).getRecyclerView();
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 40000);
        return rv;
    }

    private StickySectionAdapter<?, ?> adapter() {
        return (StickySectionAdapter<?, ?>) list().getAdapter();
    }

    /** Opens every section by tapping its header, then returns the row position of the match. */
    private View row(String name) {
        StickySectionAdapter<?, ?> adapter = adapter();
        for (int s = 0; s < adapter.getSections().size(); s++) {
            // Tapping a header expands its section and shifts the positions after it, so each
            // header position is read fresh from getHeaderPosition.
            if (!adapter.getSection(s).isExpanded()) {
                list().findViewHolderForAdapterPosition(adapter.getHeaderPosition(s)).itemView.performClick();
            }
        }
        // Laid out again after the taps so the rows that are now visible have view holders.
        RecyclerView rv = list();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Header positions yield null items and are skipped; every other item wraps a
            // MatchListItem.
            Object item = adapter.getItem(i);
            if (item != null && ((MatchItemWrapper) item).getItem().getMatch_name().equals(name)) {
                return rv.findViewHolderForAdapterPosition(i).itemView;
            }
        }
        return null;
    }

    /**
     * Sums the items across sections, so matches are counted whether or not their section is
     * expanded.
     */
    private int matchCount() {
        int n = 0;
        for (int s = 0; s < adapter().getSections().size(); s++) {
            n += adapter().getSection(s).getItemCount();
        }
        return n;
    }

    private MatchListItem item(String name) {
        // Expands the sections first, then returns the list's own item object, so a change made to
        // it is seen by the next tap.
        row(name);
        StickySectionAdapter<?, ?> adapter = adapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            Object item = adapter.getItem(i);
            if (item != null && ((MatchItemWrapper) item).getItem().getMatch_name().equals(name)) {
                return ((MatchItemWrapper) item).getItem();
            }
        }
        return null;
    }

    private static android.app.Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void listLoadsPageByPageIntoDaySectionsAndEmptiesOnLogout() {
        for (int i = 1; i <= 12; i++) {
            // The day is (i+1)/2 and the hour's last digit is i%2. For example, i=1 gives
            // 2030-01-01 11:00 and i=2 gives 2030-01-01 10:00, so twelve matches fill days 1 to 6,
            // two per day.
            createMatch("赛" + i, String.format("2030-01-%02d 1%d:00:00", (i + 1) / 2, i % 2), "甲", "乙");
        }
        open();
        // The first page holds ten matches.
        StandIn.waitFor(() -> matchCount() == 10);
        // Newest first: page 1 holds days 2..6 of the 12 matches, two a day.
        assertEquals(5, adapter().getSections().size());
        assertEquals("2030-01-02 星期三", ((TextView) list().findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.tv_name)).getText().toString());
        // Older matches: pull the list down. The first pull fails on the network; the next one asks
        // for the same page again.
        View refresh = activity.findViewById(R.id.refresh_layout);
        // Points the API host at a closed local port so the next load fails; the original host is
        // restored right after.
        String host = ServerUrls.apiHost;
        ServerUrls.apiHost = "http://127.0.0.1:1";
        // A down event at y=100 and an up event at y=400 make a 300-pixel pull on the refresh
        // layout.
        refresh.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 100, 400, 0));
        // Waits until the layout's private refreshing flag clears, which shows the failed load has
        // finished.
        StandIn.waitFor(() -> !ReflectionHelpers.<Boolean>getField(refresh, "refreshing"));
        ServerUrls.apiHost = host;
        refresh.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 100, 400, 0));
        // After the retry, the last two matches arrive as day 1, in a sixth section.
        StandIn.waitFor(() -> matchCount() == 12);
        assertEquals(6, adapter().getSections().size());
        assertNotNull(row("赛1"));

        LoginManager.getInstance().logout();
        // Logging out empties the list without any further action from the test.
        StandIn.waitFor(() -> adapter().getItemCount() == 0);
    }

    @Test
    public void tapsFollowLiveAndAuditRules() {
        String over = createMatch("完赛", "2030-02-01 10:00:00", "甲", "乙");
        addEvent(over, 3001);
        addEvent(over, 3008);
        createMatch("新赛", "2030-02-02 10:00:00", "丙", "丁");
        String live = createMatch("直播", "2030-02-03 10:00:00", "戊", "己");
        addEvent(live, 3001);
        Application app = RuntimeEnvironment.getApplication();
        // Camera and audio start out denied, so continuing a live match has to request them.
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        open();
        StandIn.waitFor(() -> matchCount() == 3);
        ShadowActivity shadow = shadowOf(activity);

        // Over: the detail page, without any check.
        row("完赛").performClick();
        Intent detail = shadow.getNextStartedActivity();
        assertEquals(MatchDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(over, detail.getStringExtra("key_id"));

        // Another match is live: no second live.
        row("新赛").performClick();
        // The match with no events cannot start while another match is live; only a toast appears.
        assertEquals(app.getString(R.string.match_recorder_start_check_error_tips), ShadowToast.getTextOfLatestToast());

        // The live one itself continues: share-first dialog, continue → permissions → recorder.
        row("直播").performClick();
        // The right button of the share-first dialog continues without sharing.
        dialog().findViewById(R.id.btn_right).performClick();
        // Robolectric records the permission request as a started intent with this action, and it
        // is consumed here.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadow.getNextStartedActivity().getAction());
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        // Both permissions are granted before the callback, so the application's state matches the
        // results passed in.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        StandIn.waitFor(() -> true);
        Intent recorder = shadow.getNextStartedActivity();
        assertEquals(MatchRecorderActivity.class.getName(), recorder.getComponent().getClassName());
        assertEquals(live, recorder.getStringExtra("key_id"));

        // Share first: the board, a channel, then the recorder and the share reported.
        row("直播").performClick();
        // The left button shares first, and item 0 of the board picks a channel.
        dialog().findViewById(R.id.btn_left).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        StandIn.waitFor(() -> true);
        java.util.List<String> started = new java.util.ArrayList<>();
        // Reads every started intent until none remain. Intents with no component, such as the
        // chooser, are recorded by their action.
        for (Intent next; (next = shadow.getNextStartedActivity()) != null; ) {
            started.add(next.getComponent() != null ? next.getComponent().getClassName() : next.getAction());
        }
        assertTrue(started.toString(), started.contains(Intent.ACTION_CHOOSER)
                && started.get(0).equals(MatchRecorderActivity.class.getName())); // latest first

        // Pending and rejected audits only say so.
        MatchListItem fresh = item("新赛");
        fresh.setExamine_status(1);
        row("新赛").performClick();
        assertEquals(app.getString(R.string.match_auditing_hint), ShadowToast.getTextOfLatestToast());
        fresh.setExamine_status(3);
        row("新赛").performClick();
        assertEquals(app.getString(R.string.match_audit_not_pass_hint), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void longPressDeletesExceptWhileLive() {
        String live = createMatch("直播", "2030-03-01 10:00:00", "甲", "乙");
        addEvent(live, 3001);
        createMatch("删除", "2030-03-02 10:00:00", "丙", "丁");
        open();
        StandIn.waitFor(() -> matchCount() == 2);

        // The long press shows a popup menu once the main looper has run.
        row("直播").performLongClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        android.widget.PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        menu.getContentView().findViewById(R.id.tv_delete).performClick();
        // Deleting the live match is refused with a toast.
        assertEquals(activity.getString(R.string.match_item_delete_reject_tips), ShadowToast.getTextOfLatestToast());

        // Cleared again so the second long press is not treated as a repeat.
        allowClick();
        row("删除").performLongClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.tv_delete).performClick();
        dialog().findViewById(R.id.btn_right).performClick();
        // The row leaves the list at once, before the server has confirmed the delete.
        assertEquals(1, matchCount());
        // Polls the server up to 50 times for a first page holding one match; the test fails if it
        // never drops to one.
        for (int i = 0; i < 50; i++) {
            StandIn.Reply<MatchListEntity> reply = new StandIn.Reply<MatchListEntity>() { };
            MatchEventApi.getEventsList("test", 1, reply);
            if (reply.await().getData().getData().size() == 1) {
                return;
            }
        }
        throw new AssertionError("not deleted on the server");
    }

    @Test
    public void createdAndChangedEventsReloadOrPatch() {
        String id = createMatch("一", "2030-04-01 10:00:00", "甲", "乙");
        open();
        StandIn.waitFor(() -> matchCount() == 1);
        createMatch("二", "2030-04-02 10:00:00", "丙", "丁");
        // With a second match now on the server, posting message 4097 makes the list load again
        // and show both matches.
        EventBusFacade.post(new EventMessage(4097));
        StandIn.waitFor(() -> matchCount() == 2);

        addEvent(id, 3001);
        addEvent(id, 1001);
        StandIn.Reply<MatchDetailEntity> detail = new StandIn.Reply<MatchDetailEntity>() { };
        MatchEventApi.getEvents("test", id, detail);
        // Message 4098 carries the match id and its fresh detail, and the row then shows the live
        // status and score taken from that detail.
        EventBusFacade.post(new EventMessage(4098, id, detail.await().getData()));
        // Runs the main looper so the update is applied before the row is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(1, item("一").getLive_status());
        assertEquals(1, item("一").getHome_score());
    }
}
