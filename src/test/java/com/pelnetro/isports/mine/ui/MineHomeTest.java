/*
 * Robolectric tests of the mine home screen hosted in ContainerActivity, plus helpers the other
 * tests here reuse. open builds a container around a fragment class, tap clicks a view and returns
 * the activity that click started, and isLogin and screen classify that intent. Each test starts
 * with StandIn.server(), a logged-out LoginManager and a clock moved forward by freshClock, so
 * header text and click timing do not carry over between tests. While logged out, the protected
 * entries must reach the login flow; once logged in, the same entries must open their own screens.
 */
package com.pelnetro.isports.mine.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.pelnetro.isports.R;
import com.pelnetro.isports.app.data.entity.BaseEntity;
import com.pelnetro.isports.app.ui.ContainerActivity;
import com.pelnetro.isports.app.ui.WebActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.Arrays;

import app.config2.ServerUrls;
import project.sports.app.user.login.LoginApi;
import project.sports.app.user.login.LoginManager;
import project.sports.app.user.login.SupportInfo;
import testsupport.StandIn;

@RunWith(RobolectricTestRunner.class)
public class MineHomeTest {

    @Before
    public void setUp() {
        StandIn.server();
        LoginManager.getInstance().logout();
        MineHomeTest.freshClock();
    }

    /**
     * Counts freshClock calls. Because of the pre-increment, the first call advances one day and
     * the second two more, so the clock stays ahead of any earlier click.
     */
    private static int days;

    /** ViewUtils keeps the last click time across tests while the clock starts anew: move past it. */
    static void freshClock() {
        ShadowSystemClock.advanceBy(Duration.ofDays(++days));
    }

    static ContainerActivity open(Class<?> fragment) {
        // ContainerActivity reads the fragment class name from "key_name" and a title from
        // "key_title"; screen reads the same "key_name" back.
        Intent intent = new Intent(Intent.ACTION_MAIN).putExtra("key_name", fragment.getName()).putExtra("key_title", "t");
        return Robolectric.buildActivity(ContainerActivity.class, intent).setup().get();
    }

    /** Clicks the view and returns the activity it started. */
    static Intent tap(ContainerActivity activity, int id) {
        // Two seconds between taps keeps each click from landing too close to the one before, as
        // the freshClock comment explains.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        activity.findViewById(id).performClick();
        // The condition already holds; the call is made so work started by the click is done
        // before the started activity is read.
        StandIn.waitFor(() -> true);
        // Null when the click started nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The login flow starts: one-key login asks for the phone state first, else LoginActivity. */
    static boolean isLogin(Intent intent) {
        // An intent with a component is compared by class with LoginActivity. An intent without
        // one is read as a permission request and must ask for READ_PHONE_STATE.
        return intent.getComponent() != null ? intent.getComponent().getClassName().equals(LoginActivity.class.getName())
                : Arrays.asList(intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES"))
                .contains(Manifest.permission.READ_PHONE_STATE);
    }

    static String screen(Intent intent) {
        // Gives the hosted fragment's class for container intents and the activity class for
        // anything else. The intent must have a component.
        return intent.getComponent().getClassName().equals(ContainerActivity.class.getName())
                ? intent.getStringExtra("key_name") : intent.getComponent().getClassName();
    }

    @Test
    public void loggedOutEntriesOpenLoginFirst() {
        ContainerActivity activity = open(MineFragment.class);
        assertEquals(activity.getString(R.string.mine_not_login), ((TextView) activity.findViewById(R.id.tv_name)).getText().toString());
        for (int id : new int[]{R.id.layout_user, R.id.iv_message, R.id.layout_name_auth, R.id.tv_share_friends, R.id.tv_feedback}) {
            // Every listed entry, including the header and the message icon, goes to login while
            // logged out.
            assertTrue(isLogin(tap(activity, id)));
        }
        // Contact and settings open without login.
        assertEquals(ContactUsFragment.class.getName(), screen(tap(activity, R.id.tv_contact_us)));
        assertEquals(SettingsFragment.class.getName(), screen(tap(activity, R.id.tv_settings)));
        Intent guide = tap(activity, R.id.iv_user_guide);
        assertEquals(ServerUrls.helpGuideUrl, guide.getStringExtra("key_url"));
    }

    @Test
    public void loginRefreshesHeaderAndOpensScreens() {
        ContainerActivity activity = open(MineFragment.class);
        StandIn.login("13800000001");
        TextView name = activity.findViewById(R.id.tv_name);
        // The expected default nickname carries the last four digits of the mobile number, as 0014
        // does in MineUserInfoTest.
        StandIn.waitFor(() -> name.getText().toString().equals("球友0001"));
        assertEquals(activity.getString(R.string.not_auth), ((TextView) activity.findViewById(R.id.tv_name_auth_hint)).getText().toString());
        // 打开时、重新显示时刷新资料
        new StandIn.Reply<BaseEntity>() { }.call(r -> LoginApi.replaceNickname("t", "甲", r));
        // A second MineFragment shows the new name, which proves the profile is fetched when the
        // screen opens.
        TextView other = open(MineFragment.class).findViewById(R.id.tv_name);
        StandIn.waitFor(() -> other.getText().toString().equals("甲"));
        // The ampersand is there to check that the nickname is encoded in the feedback body read
        // at the end.
        new StandIn.Reply<BaseEntity>() { }.call(r -> LoginApi.replaceNickname("t", "乙&丙", r));
        FragmentManager manager = activity.getSupportFragmentManager();
        Fragment mine = manager.findFragmentById(R.id.layout_content);
        // Hiding then showing the same fragment must refresh the name again; commitNow applies
        // each step at once.
        manager.beginTransaction().hide(mine).commitNow();
        manager.beginTransaction().show(mine).commitNow();
        StandIn.waitFor(() -> name.getText().toString().equals("乙&丙"));

        assertEquals(UserInfoFragment.class.getName(), screen(tap(activity, R.id.layout_user)));
        assertEquals(UserMessageFragment.class.getName(), screen(tap(activity, R.id.iv_message)));
        assertEquals(NameAuthFragment.class.getName(), screen(tap(activity, R.id.layout_name_auth)));
        assertEquals(ServerUrls.downloadIndexUrl, tap(activity, R.id.tv_share_friends).getStringExtra("key_url"));
        Intent feedback = tap(activity, R.id.tv_feedback);
        assertEquals(WebActivity.class.getName(), screen(feedback));
        assertEquals(SupportInfo.SUPPORT_URL, feedback.getStringExtra("key_url"));
        // Prefixing "?" lets Uri parse the posted bytes as a query string. Getting "乙&丙" back
        // whole proves the "&" was escaped and did not split the pair.
        Uri body = Uri.parse("?" + new String(feedback.getByteArrayExtra("key_data")));
        assertEquals("乙&丙", body.getQueryParameter("nickname"));
        assertTrue(body.getQueryParameterNames().contains("openid"));
    }
}
