/*
 * Covers SettingsFragment, PushSettingsFragment, AboutFragment and ContactUsFragment, reusing
 * MineHomeTest's open, tap, screen and isLogin. setUp resets AppInfo.debugEnabled, which is static
 * and is set to true by one test. Actions behind a dialog are completed by confirmDialog, which
 * presses the latest dialog's right button. The push tests first fix the flags on the server or in
 * UserPrefs, then check what the switches show and what a toggle sends back. A flag of 1 shows as
 * checked and 2 as unchecked.
 */
package com.pelnetro.isports.mine.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.pelnetro.isports.R;
import com.pelnetro.isports.app.ui.ContainerActivity;
import com.pelnetro.isports.app.data.entity.BaseEntity;
import com.pelnetro.isports.mine.data.PushSettingsParams;
import com.pelnetro.isports.mine.data.entity.PushSettingsEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.config2.AppInfo;
import app.config2.ServerUrls;
import app.login.UserPrefs;
import project.sports.app.user.login.LoginApi;
import project.sports.app.user.login.LoginManager;
import testsupport.StandIn;

@RunWith(RobolectricTestRunner.class)
public class MineSettingsTest {

    @Before
    public void setUp() {
        StandIn.server();
        LoginManager.getInstance().logout();
        MineHomeTest.freshClock();
        AppInfo.debugEnabled = false;
    }

    private static void confirmDialog() {
        // btn_right confirms the dialog; the wait that follows lets the confirmed action run.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_right).performClick();
        StandIn.waitFor(() -> true);
    }

    @Test
    public void settingsEntriesCacheAndDebug() {
        ContainerActivity activity = MineHomeTest.open(SettingsFragment.class);
        // Logout is hidden while logged out.
        assertEquals(View.GONE, activity.findViewById(R.id.tv_logout).getVisibility());
        assertTrue(MineHomeTest.isLogin(MineHomeTest.tap(activity, R.id.tv_account_safe)));
        assertTrue(MineHomeTest.isLogin(MineHomeTest.tap(activity, R.id.tv_push_settings)));
        assertEquals(AboutFragment.class.getName(), MineHomeTest.screen(MineHomeTest.tap(activity, R.id.tv_about_app)));
        Intent market = MineHomeTest.tap(activity, R.id.tv_market_score);
        // Rating opens the market page for this package.
        assertEquals("market://details?id=" + activity.getPackageName(), market.getDataString());

        MineHomeTest.tap(activity, R.id.layout_clear_cache);
        confirmDialog();
        // An empty count means the cache was cleared.
        assertEquals("", ((TextView) activity.findViewById(R.id.tv_cache_count)).getText().toString());

        // 调试入口：仅调试版，快速连点
        activity.findViewById(R.id.view_helper).performClick();
        // Two immediate clicks do nothing while debugEnabled is false.
        activity.findViewById(R.id.view_helper).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        AppInfo.debugEnabled = true;
        // A new settings screen is opened after the flag is set.
        ContainerActivity debug = MineHomeTest.open(SettingsFragment.class);
        // tap moves the clock forward before its click. The direct click right after it falls
        // inside the short gap and counts as the quick repeat.
        MineHomeTest.tap(debug, R.id.view_helper);
        debug.findViewById(R.id.view_helper).performClick();
        // The quick repeat opens the TestMainFragment screen.
        assertTrue(shadowOf(debug).getNextStartedActivity().getStringExtra("key_name").endsWith("TestMainFragment"));
    }

    @Test
    public void loggedInSettingsAndLogout() {
        StandIn.login("13800000041");
        ContainerActivity activity = MineHomeTest.open(SettingsFragment.class);
        assertEquals(AccountSafeFragment.class.getName(), MineHomeTest.screen(MineHomeTest.tap(activity, R.id.tv_account_safe)));
        assertEquals(PushSettingsFragment.class.getName(), MineHomeTest.screen(MineHomeTest.tap(activity, R.id.tv_push_settings)));
        MineHomeTest.tap(activity, R.id.tv_logout);
        // Confirming logout clears the login and closes settings.
        confirmDialog();
        assertFalse(LoginManager.getInstance().isLoggedIn());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pushSwitchesLoadAndSave() {
        StandIn.login("13800000042");
        PushSettingsParams off = new PushSettingsParams();
        // The audit flag is 2 here, so audit is expected to load unchecked, while match time, at
        // 1, loads checked.
        off.auditAlert = 2;
        off.openMatch = 1;
        off.recordFinish = 1;
        new StandIn.Reply<BaseEntity>() { }.call(r -> LoginApi.setPushSettings("t", off, r));
        ContainerActivity activity = MineHomeTest.open(PushSettingsFragment.class);
        CheckedTextView audit = activity.findViewById(R.id.checked_audit_result);
        StandIn.waitFor(() -> !audit.isChecked());
        assertTrue(((CheckedTextView) activity.findViewById(R.id.checked_match_time)).isChecked());
        // The switch turns on at once, on the tap itself.
        MineHomeTest.tap(activity, R.id.checked_audit_result);
        assertTrue(audit.isChecked());
        // The toggle reaches UserPrefs as 1.
        StandIn.waitFor(() -> UserPrefs.getInstance().getPushSettings().auditAlert == 1);
        PushSettingsEntity.PushSettingsData data = new StandIn.Reply<PushSettingsEntity>() { }.call(r -> LoginApi.getPushSettings("t", r)).getData();
        assertEquals(1, data.getAudit_alert());
        // record_finish keeps its 1, so a toggle sends the other flags unchanged.
        assertEquals(1, data.getRecord_finish());
    }

    @Test
    public void pushSwitchKeepsTheSavedFlagsWhenTheLoadFails() {
        StandIn.login("13800000043");
        PushSettingsParams saved = new PushSettingsParams();
        saved.auditAlert = 1;
        saved.openMatch = 2;
        saved.recordFinish = 1;
        UserPrefs.getInstance().savePushSettings(saved);
        String host = ServerUrls.apiHost;
        // The failing host covers only the opening, so the load fails. It is put back straight
        // away so the later save reaches the server.
        ServerUrls.apiHost = "http://127.0.0.1:1";
        ContainerActivity activity = MineHomeTest.open(PushSettingsFragment.class);
        ServerUrls.apiHost = host;
        // With the load failed, the switches follow the saved flags, and openMatch 2 shows as
        // unchecked.
        assertFalse(((CheckedTextView) activity.findViewById(R.id.checked_match_time)).isChecked());
        MineHomeTest.tap(activity, R.id.checked_audit_result);
        // Toggling the saved audit flag of 1 gives 2.
        StandIn.waitFor(() -> UserPrefs.getInstance().getPushSettings().auditAlert == 2);
        PushSettingsEntity.PushSettingsData data = new StandIn.Reply<PushSettingsEntity>() { }.call(r -> LoginApi.getPushSettings("t", r)).getData();
        assertEquals(2, data.getAudit_alert());
        // open_match 2 comes from the saved flags, since nothing was loaded.
        assertEquals(2, data.getOpen_match());
    }

    @Test
    public void aboutOpensProtocolsAndContactCopies() {
        ContainerActivity about = MineHomeTest.open(AboutFragment.class);
        // The version line is the app name followed by " v".
        assertTrue(((TextView) about.findViewById(R.id.tv_app_text)).getText().toString().startsWith(about.getString(R.string.app_name) + " v"));
        assertEquals(ServerUrls.userAgreementUrl, MineHomeTest.tap(about, R.id.tv_user_protocol).getStringExtra("key_url"));
        assertEquals(ServerUrls.cookieAgreementUrl, MineHomeTest.tap(about, R.id.tv_privacy_policy).getStringExtra("key_url"));
        assertEquals(ServerUrls.transcribeAgreementUrl, MineHomeTest.tap(about, R.id.tv_live_protocol).getStringExtra("key_url"));

        ContainerActivity contact = MineHomeTest.open(ContactUsFragment.class);
        ClipboardManager clipboard = (ClipboardManager) contact.getSystemService(Context.CLIPBOARD_SERVICE);
        MineHomeTest.tap(contact, R.id.btn_wechat_copy);
        // Each copy button puts its text on the clipboard and shows the copy-success toast.
        assertEquals("示例公众号", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(contact.getString(R.string.mine_copy_success), ShadowToast.getTextOfLatestToast());
        MineHomeTest.tap(contact, R.id.btn_email_copy);
        assertEquals("contact@mail.example", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
