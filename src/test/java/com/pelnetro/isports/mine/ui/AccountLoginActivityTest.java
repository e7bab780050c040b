/*
 * Exercises LoginActivity's SMS login against the StandIn server. A captcha image loads on start;
 * the typed captcha unlocks sending an SMS code; and the SMS code plus the checked agreement log
 * the user in and close the screen. The second test steps through the validation toasts in the
 * order the activity checks its fields, then through the server's replies to a wrong captcha and a
 * wrong SMS code. During login the test subscribes itself to EventBus to capture the code of the
 * last EventMessage.
 */
package com.pelnetro.isports.mine.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.Drawable;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelnetro.isports.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import app.eventbus.EventMessage;
import project.sports.app.user.login.LoginManager;
import standin.server.StandInServer;
import testsupport.StandIn;

@RunWith(RobolectricTestRunner.class)
public class AccountLoginActivityTest {
    private static final String MOBILE = "13800138001";
    private StandInServer server;
    private LoginActivity activity;
    /**
     * Written by onEvent only while this instance is registered with EventBus, and read after the
     * login completes.
     */
    private int lastEvent;

    @Before
    public void setUp() {
        server = StandIn.server();
        LoginManager.getInstance().logout();
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        activity = controller.get();
        // setUp returns only once the captcha image is showing, so every test starts with a
        // captcha the server has already issued.
        StandIn.waitFor(() -> image() != null);
    }

    private Drawable image() {
        return ((ImageView) activity.findViewById(R.id.iv_image_code)).getDrawable();
    }

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
    }

    private String toast(int resId) {
        return activity.getString(resId);
    }

    @Subscribe
    public void onEvent(EventMessage message) {
        lastEvent = message.getCode();
    }

    @Test
    public void captchaSmsAndLoginStoreTheSessionAndClose() {
        Drawable first = image();
        click(R.id.iv_image_code);
        // Tapping the image requests a new captcha; the drawable is compared by identity to see
        // that it was replaced.
        StandIn.waitFor(() -> image() != first);

        type(R.id.edit_mobile, MOBILE);
        type(R.id.edit_image_code, server.lastCaptcha());
        click(R.id.tv_get_sms_code);
        TextView send = activity.findViewById(R.id.tv_get_sms_code);
        // After the code is sent the button disables itself, and its label then ends in s, which
        // the next assertion checks.
        StandIn.waitFor(() -> !send.isEnabled());
        assertTrue(send.getText().toString().endsWith("s"));

        type(R.id.edit_sms_code, server.lastSmsCode(MOBILE));
        // Registering only around the login taps, and unregistering in finally, keeps this
        // instance off the default bus even if an assertion fails.
        EventBus.getDefault().register(this);
        try {
            click(R.id.btn_login);
            // The first login tap is refused with the agreement hint until the agreement box is
            // checked.
            assertEquals(toast(R.string.mine_agreement_checked_hint), ShadowToast.getTextOfLatestToast());
            click(R.id.checked_agreement);
            click(R.id.btn_login);
            StandIn.waitFor(activity::isFinishing);
        } finally {
            EventBus.getDefault().unregister(this);
        }
        // A successful login must have posted an EventMessage with code 8193 by the time the
        // screen finishes.
        assertEquals(8193, lastEvent);
        assertTrue(LoginManager.getInstance().isLoggedIn());
        assertEquals(MOBILE, LoginManager.getInstance().getCurrentUser().getMobile());
        assertEquals(toast(R.string.mine_login_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wrongOrEmptyInputShowsTheCodesMessages() {
        click(R.id.tv_get_sms_code);
        assertEquals(toast(R.string.mine_input_mobile_hint), ShadowToast.getTextOfLatestToast());
        type(R.id.edit_mobile, "12345");
        click(R.id.tv_get_sms_code);
        assertEquals(toast(R.string.mine_input_mobile_error_hint), ShadowToast.getTextOfLatestToast());
        type(R.id.edit_mobile, MOBILE);
        click(R.id.tv_get_sms_code);
        assertEquals(toast(R.string.mine_input_image_code_hint), ShadowToast.getTextOfLatestToast());
        click(R.id.btn_login);
        assertEquals(toast(R.string.mine_input_sms_code_hint), ShadowToast.getTextOfLatestToast());

        // A wrong captcha: the server's message, and a new captcha is loaded.
        String captcha = server.lastCaptcha();
        // Any text other than the current captcha will do, and choosing between two fixed strings
        // always gives a mismatch: a captcha of 0000 is answered with 1111, and any other captcha
        // with 0000.
        type(R.id.edit_image_code, captcha.equals("0000") ? "1111" : "0000");
        click(R.id.tv_get_sms_code);
        StandIn.waitFor(() -> "图形验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A rejected captcha makes the activity fetch a new one, so lastCaptcha changes, and the
        // send button stays enabled because no code went out.
        StandIn.waitFor(() -> !captcha.equals(server.lastCaptcha()));
        assertTrue(activity.findViewById(R.id.tv_get_sms_code).isEnabled());

        // A wrong SMS code: the server's message, still logged out.
        type(R.id.edit_sms_code, "000000");
        click(R.id.checked_agreement);
        click(R.id.btn_login);
        StandIn.waitFor(() -> "短信验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(LoginManager.getInstance().isLoggedIn());
        assertFalse(activity.isFinishing());
    }
}
