/*
 * Checks what the application sets up in its onCreate, which Robolectric runs before each test.
 * That covers the shared OkHttp client, the EventBus index, the weather and analytics keys, and a
 * licence check whose outcome is only logged. The second test covers the deferred part started by
 * AppConfig.initAsync: push registration, uploading the push token for the logged-in mobile, and
 * routing a notification click into the jump flow.
 */
package com.pelnetro.isports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.pelnetro.isports.app.ui.SplashActivity;
import com.pelnetro.isports.app.ui.WebActivity;
import com.pelnetro.isports.app.util.AppCookieJarImpl;
import com.qweather.sdk.view.HeConfig;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import app.base.AppConfig;
import app.config2.PrefsStore;
import app.config2.ServerUrls;
import app.http.HttpManager;
import okhttp3.OkHttpClient;
import project.sports.app.user.login.LoginManager;
import standin.server.StandInServer;
import testsupport.StandIn;

@RunWith(RobolectricTestRunner.class)
public class AppInitTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = StandIn.server();
        LoginManager.getInstance().logout();
    }

    @Test
    public void onCreateSetsUpClientIndexLicenceAndSdks() {
        OkHttpClient client = HttpManager.getInstance().getClient();
        assertTrue(client.cookieJar() instanceof AppCookieJarImpl);
        assertNotNull(client.cache());
        assertEquals(20_000, client.connectTimeoutMillis());
        // The EventBus string is passed as the failure message so a mismatch shows what was
        // actually registered; indexCount=1 means exactly one subscriber index was added.
        assertTrue(EventBus.getDefault().toString(), EventBus.getDefault().toString().contains("indexCount=1"));
        assertNotNull(HeConfig.getPublicId());
        assertNotNull(UMConfigure.getAppKey());
        // the licence stand-in refuses, and the app only logs it
        ShadowLooper.idleMainLooper();
        assertTrue(ShadowLog.getLogsForTag("LiveLicense").stream().anyMatch(l -> l.msg.contains("result=-1")));
    }

    @Test
    public void initAsyncRegistersPushUploadsTokenAndHandlesClicks() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Clearing the token first means the value the server later holds must come from this
        // run's registration.
        AppConfig.getInstance().setPushToken(null);
        StandIn.login("13800000071");
        // Login and the privacy flag are both set before initAsync, the state in which this test
        // expects the token upload.
        PrefsStore.getInstance().setPrivacyAgreed(true);
        AppConfig.getInstance().initAsync();
        // The upload is asynchronous, so the test polls the server for this mobile's token instead
        // of asserting straight away.
        StandIn.waitFor(() -> server.deviceToken("13800000071") != null);
        assertEquals(AppConfig.getInstance().getPushToken(), server.deviceToken("13800000071"));
        assertTrue(UMConfigure.isInit());

        // The extra block carries the jump fields: jump_type 2 with a jump_url on webHost, which
        // AppJumpTest shows opens in WebActivity.
        JSONObject msg = new JSONObject("{\"msg_id\":\"m1\",\"body\":{\"title\":\"t\",\"text\":\"x\"},"
                + "\"extra\":{\"jump_type\":\"2\",\"jump_url\":\"" + ServerUrls.webHost + "/page\"}}");
        PushAgent.getInstance(app).getNotificationClickHandler().handleMessage(app, new UMessage(msg));
        // the latest start comes first: the jump, after the launcher
        Intent web = shadowOf(app).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(ServerUrls.webHost + "/page", web.getStringExtra("key_url"));
        assertTrue((web.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // One click produces two starts, the WebActivity jump and SplashActivity, and each
        // getNextStartedActivity call pops one of them.
        assertEquals(SplashActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
