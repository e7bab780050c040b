/*
 * Walks the two account-safety flows screen by screen. Each step is a ContainerActivity started by
 * the one before it, picked up with next and built from its intent. Cancelling needs the agreement
 * checked, a confirm dialog and SMS verification, and ends logged out on MainActivity. Changing
 * the mobile verifies the old number, binds the new one, logs out and opens LoginActivity.
 * fillSmsForm reads the server's latest captcha, so it may only type it after the screen's own
 * captcha request has completed.
 */
package com.pelnetro.isports.mine.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.pelnetro.isports.R;
import com.pelnetro.isports.app.ui.ContainerActivity;
import com.pelnetro.isports.app.ui.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;



import project.sports.app.user.login.LoginManager;
import standin.server.StandInServer;
import app.http.HttpManager;
import testsupport.StandIn;

/** Account safety: cancelling the account and changing the mobile, from the account-safety screen. */
@RunWith(RobolectricTestRunner.class)
public class AccountSafeFlowTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = StandIn.server();
        LoginManager.getInstance().logout();
    }

    /**
     * The given mobile is logged in before AccountSafeFragment opens, since the screen shows the
     * current user's account.
     */
    private Activity accountSafe(String mobile) {
        StandIn.login(mobile);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContainerActivity.class)
                .putExtra("key_name", AccountSafeFragment.class.getName());
        return Robolectric.buildActivity(ContainerActivity.class, intent).setup().get();
    }

    /** Opens the container screen that the given screen started. */
    private static Activity next(Activity from) {
        // getNextStartedActivity consumes the queued intent, so each call advances exactly one
        // screen along the flow.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(ContainerActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(ContainerActivity.class, intent).setup().get();
    }

    private static void confirmDialog() {
        // Clicks btn_right in the newest dialog, which both flows use to confirm.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_right).performClick();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Fills mobile, captcha and the SMS code the server sent. */
    private void fillSmsForm(Activity a, String mobile) {
        // The layout's placeholder is a drawable too: wait for the captcha reply itself.
        StandIn.waitFor(() -> HttpManager.getInstance().getClient().dispatcher().runningCallsCount() == 0);
        type(a, R.id.edit_mobile, mobile);
        type(a, R.id.edit_image_code, server.lastCaptcha());
        a.findViewById(R.id.tv_get_sms_code).performClick();
        // The send button disables only after the SMS request went through; from then on the
        // server holds a code for this mobile that the next line reads back.
        StandIn.waitFor(() -> !a.findViewById(R.id.tv_get_sms_code).isEnabled());
        type(a, R.id.edit_sms_code, server.lastSmsCode(mobile));
    }

    @Test
    public void cancellingTheAccountLogsOut() {
        String mobile = "13800138003";
        Activity safe = accountSafe(mobile);
        safe.findViewById(R.id.tv_account_cancel).performClick();
        Activity notice = next(safe);
        notice.findViewById(R.id.btn_next).performClick();
        // Without the agreement checked, btn_next only shows a toast and starts nothing.
        assertEquals(notice.getString(R.string.mine_account_cancel_notice_agreement_hint), ShadowToast.getTextOfLatestToast());
        notice.findViewById(R.id.checked_agreement).performClick();
        notice.findViewById(R.id.btn_next).performClick();
        confirmDialog();
        // Confirming the dialog closes the notice screen and starts the verification screen that
        // next picks up.
        assertTrue(notice.isFinishing());

        Activity verify = next(notice);
        fillSmsForm(verify, mobile);
        verify.findViewById(R.id.btn_complete).performClick();
        StandIn.waitFor(verify::isFinishing);
        assertFalse(LoginManager.getInstance().isLoggedIn());
        // After cancelling, the verification screen sends the user to MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(verify).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void changingTheMobileLogsOutAndOpensLogin() {
        String oldMobile = "13800138004";
        String newMobile = "13900139004";
        Activity safe = accountSafe(oldMobile);
        // The uid is saved before the change so the end of the test can show that the same account
        // continues under the new number.
        String uid = LoginManager.getInstance().getUid();
        safe.findViewById(R.id.layout_mobile).performClick();
        // The mobile row asks for confirmation before it starts the verification of the old
        // number.
        confirmDialog();

        Activity verify = next(safe);
        fillSmsForm(verify, oldMobile);
        verify.findViewById(R.id.btn_next).performClick();
        Activity bind = next(verify);
        // The bind screen needs its own captcha and an SMS code sent to the new number, so the
        // form is filled again for it.
        fillSmsForm(bind, newMobile);
        bind.findViewById(R.id.btn_confirm).performClick();
        StandIn.waitFor(bind::isFinishing);
        assertFalse(LoginManager.getInstance().isLoggedIn());
        assertEquals(bind.getString(R.string.mine_login_again_hint), ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(bind).getNextStartedActivity().getComponent().getClassName());

        StandIn.login(newMobile);
        // Logging in with the new number must give the same uid, so the change moved the existing
        // account rather than creating a new one.
        assertEquals(uid, LoginManager.getInstance().getUid());
    }
}
