/*
 * Checks SplashActivity's first-launch privacy flow and its delayed entry for returning users.
 * With the flag unset, a privacy dialog appears; agreeing stores the flag and opens MainActivity.
 * Refusing opens a second hint dialog, whose agree enters the app and whose refuse closes it. Once
 * the flag is set, the splash opens MainActivity after a delay, carrying jump params read from an
 * isports link. setUp clears the flag so every test starts at the first-launch dialog unless it
 * sets the flag itself.
 */
package com.pelnetro.isports.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.pelnetro.isports.R;
import com.pelnetro.isports.app.util.JumpParams;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.config2.PrefsStore;
import app.config2.ServerUrls;
import testsupport.StandIn;

@RunWith(RobolectricTestRunner.class)
public class AppSplashTest {
    private Application app;

    @Before
    public void setUp() {
        StandIn.server();
        app = RuntimeEnvironment.getApplication();
        PrefsStore.getInstance().setPrivacyAgreed(false);
    }

    /**
     * Acts on whichever dialog is newest, so after a refuse the next call hits the hint dialog;
     * idling lets posted clicks, dismissals and starts run.
     */
    private Dialog click(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    private String nextStarted() {
        Intent intent = shadowOf(app).getNextStartedActivity();
        // Pops one queued start and returns its class name, or null when nothing was started.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void firstLaunchAgreeStoresFlagAndOpensMain() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        click(R.id.btn_agree);
        assertTrue(PrefsStore.getInstance().isPrivacyAgreed());
        assertEquals(MainActivity.class.getName(), nextStarted());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void refuseShowsHintWhoseAgreeEntersAndWhoseRefuseCloses() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog privacy = click(R.id.tv_not_agree);
        Dialog hint = click(R.id.btn_agree);
        // The second click acted on a different dialog, the hint shown after the refuse.
        assertNotSame(privacy, hint);
        assertEquals(MainActivity.class.getName(), nextStarted());

        // The flag is cleared and a fresh splash is built to replay the flow with two refusals.
        PrefsStore.getInstance().setPrivacyAgreed(false);
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        click(R.id.tv_not_agree);
        click(R.id.tv_not_agree);
        assertTrue(splash.isFinishing());
        // Refusing on both dialogs starts nothing and leaves the flag false.
        assertNull(nextStarted());
        assertFalse(PrefsStore.getInstance().isPrivacyAgreed());
    }

    @Test
    public void returningUserReachesMainAfterDelayWithLinkJump() {
        PrefsStore.getInstance().setPrivacyAgreed(true);
        // The jump_url query value is percent-encoded, and the test expects it to arrive decoded
        // in the JumpParams extra.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("isports://jump?jump_type=2&jump_url=http%3A%2F%2F127.0.0.1%2Fa"));
        Robolectric.buildActivity(SplashActivity.class, view).setup();
        // Nothing starts during setup, because the entry waits on the main looper's clock.
        assertNull(nextStarted());
        // Advancing the clock by one second is enough for the delayed start to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent main = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        JumpParams jump = main.getParcelableExtra("key_jump_params");
        assertEquals(2, jump.getType());
        assertEquals("http://127.0.0.1/a", jump.getExtra());
    }

    @Test
    public void policyLinksOpenTheirPages() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Two passes cover the privacy dialog and then the hint dialog, each carrying the same two
        // policy links in tv_read_hint.
        for (int dialog = 0; dialog < 2; dialog++) {
            TextView hint = ShadowDialog.getLatestDialog().findViewById(R.id.tv_read_hint);
            ClickableSpan[] links = ((Spanned) hint.getText()).getSpans(0, hint.length(), ClickableSpan.class);
            // The first span opens the user agreement and the second opens the cookie agreement,
            // each passed to the started screen under key_url.
            links[0].onClick(hint);
            assertEquals(ServerUrls.userAgreementUrl, shadowOf(app).getNextStartedActivity().getStringExtra("key_url"));
            links[1].onClick(hint);
            assertEquals(ServerUrls.cookieAgreementUrl, shadowOf(app).getNextStartedActivity().getStringExtra("key_url"));
            // On the first pass the refuse moves from the privacy dialog to the hint dialog; on
            // the second pass it closes the splash.
            click(R.id.tv_not_agree);
        }
    }
}
