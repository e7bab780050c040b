/*
 * Checks MainActivity's three tabs, its double back-press exit, and how it acts on JumpParams
 * passed in key_jump_params. The JumpParams case is checked both in the starting intent and in a
 * later onNewIntent. Tabs are fragments tagged "1" to "3" and switched by hiding and showing, so
 * shown returns the single fragment that is not hidden. setUp logs out, which decides where a
 * match jump goes.
 */
package com.pelnetro.isports.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.pelnetro.isports.R;
import com.pelnetro.isports.find.ui.FindFragment;
import com.pelnetro.isports.home.ui.MatchFragment;
import com.pelnetro.isports.mine.ui.LoginActivity;
import com.pelnetro.isports.mine.ui.MineFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import app.base.JumpUtils;
import app.config2.ServerUrls;
import project.sports.app.user.login.LoginManager;
import testsupport.StandIn;

@RunWith(RobolectricTestRunner.class)
public class AppMainTest {

    @Before
    public void setUp() {
        StandIn.server();
        LoginManager.getInstance().logout();
    }

    private static Fragment shown(MainActivity main) {
        // Fragment transactions are applied on the main looper, so idling commits the pending tab
        // switch before the check.
        shadowOf(Looper.getMainLooper()).idle();
        FragmentManager fm = main.getSupportFragmentManager();
        Fragment visible = null;
        for (String tag : new String[]{"1", "2", "3"}) {
            Fragment f = fm.findFragmentByTag(tag);
            if (f != null && !f.isHidden()) {
                // More than one unhidden tab fails here; no unhidden tab returns null, which then
                // fails the instanceof checks.
                assertTrue("one tab shown", visible == null);
                visible = f;
            }
        }
        return visible;
    }

    @Test
    public void tabsSwitchFragments() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The first tab shown after setup is expected to be the match tab.
        assertTrue(shown(main) instanceof MatchFragment);
        main.findViewById(R.id.tv_find_tab).performClick();
        assertTrue(shown(main) instanceof FindFragment);
        main.findViewById(R.id.tv_mine_tab).performClick();
        assertTrue(shown(main) instanceof MineFragment);
        main.findViewById(R.id.tv_home_tab).performClick();
        assertTrue(shown(main) instanceof MatchFragment);
    }

    @Test
    public void doubleBackExits() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // No clock is advanced between the two presses, so the second press falls inside whatever
        // exit window the first one opened.
        main.onBackPressed();
        assertEquals(main.getString(R.string.pressed_exit_tips), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void jumpParamsFromStartAndNewIntent() {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("key_jump_params", JumpUtils.create(2, 0, null, ServerUrls.webHost + "/a"));
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, start).setup();
        // The jump runs during setup from the start intent, so the web screen is already queued
        // when setup returns.
        Intent web = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(ServerUrls.webHost + "/a", web.getStringExtra("key_url"));

        // newIntent delivers onNewIntent to the live activity; the match jump goes to
        // LoginActivity because setUp logged out.
        controller.newIntent(new Intent().putExtra("key_jump_params", JumpUtils.create(1, 2, "match_id=5", null)));
        assertEquals(LoginActivity.class.getName(),
                shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
    }
}
