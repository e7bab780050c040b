/*
 * Checks how JumpUtils turns a type, code, target and extra into a started screen. Each case goes
 * through JumpUtils.create and JumpUtils.start on the application context, and the test reads the
 * started intent back from the Robolectric shadow. setUp logs out before every test, so routes
 * sees the logged-out branch, while matchDetailWhenLoggedIn logs in to see the other branch.
 */
package app.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.pelnetro.isports.app.ui.MainActivity;
import com.pelnetro.isports.app.ui.WebActivity;
import com.pelnetro.isports.home.ui.MatchDetailActivity;
import com.pelnetro.isports.mine.ui.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.config2.ServerUrls;
import project.sports.app.user.login.LoginManager;
import testsupport.StandIn;

@RunWith(RobolectricTestRunner.class)
public class AppJumpTest {
    private Application app;

    @Before
    public void setUp() {
        StandIn.server();
        LoginManager.getInstance().logout();
        app = RuntimeEnvironment.getApplication();
    }

    /** Starts from the application context, as a push click does; every start needs NEW_TASK. */
    private Intent jump(int type, int code, String target, String extra) {
        JumpUtils.start(app, JumpUtils.create(type, code, target, extra));
        // getNextStartedActivity removes the intent it returns, so each jump leaves nothing queued
        // for the next check.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        return intent;
    }

    private static String target(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void routes() {
        assertEquals(MainActivity.class.getName(), target(jump(1, 1, null, null)));
        // Type 1 code 2 with a match target lands on LoginActivity here because setUp logged out;
        // matchDetailWhenLoggedIn covers the logged-in case.
        assertEquals(LoginActivity.class.getName(), target(jump(1, 2, "match_id=7", null)));
        Intent web = jump(2, 0, null, ServerUrls.webHost + "/x");
        assertEquals(WebActivity.class.getName(), target(web));
        assertEquals(ServerUrls.webHost + "/x", web.getStringExtra("key_url"));
        // A page on another host does not open in the app's web view.
        JumpUtils.start(app, JumpUtils.create(2, 0, null, "https://other.example/x"));
        // Null here holds only because every earlier jump call drained its own start, so only the
        // start attempted just above could show up.
        assertNull(shadowOf(app).getNextStartedActivity());

        Intent uri = jump(3, 0, null, "intent://open#Intent;scheme=isports;component=com.pelnetro.isports/.app.ui.MainActivity;end");
        // With type 3 the test expects the started intent to carry no component, even though the
        // URI names one, and to carry CATEGORY_BROWSABLE.
        assertNull(uri.getComponent());
        assertTrue(uri.hasCategory(Intent.CATEGORY_BROWSABLE));
    }

    @Test
    public void matchDetailWhenLoggedIn() {
        StandIn.login("13800000072");
        Intent detail = jump(1, 2, "match_id=7", null);
        assertEquals(MatchDetailActivity.class.getName(), target(detail));
        // The target "match_id=7" reaches the detail screen as key_id "7", the value after the
        // equals sign.
        assertEquals("7", detail.getStringExtra("key_id"));
    }
}
