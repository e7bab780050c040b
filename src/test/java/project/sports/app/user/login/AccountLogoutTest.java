/*
 * Checks that logging out drops the user, the session cookie and the server session, both when
 * LoginManager.logout is called and when the server refuses a stale session. setUp forces a
 * logged-out state and logs in through StandIn.login. It registers this object on the default
 * EventBus only after that, so lastEvent reflects only what happens in the test. Both tests expect
 * the event code 8194 once the user is logged out.
 */
package project.sports.app.user.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.annotation.NonNull;

import com.pelnetro.isports.app.data.entity.BaseEntity;
import com.pelnetro.isports.mine.data.entity.UserEntity;
import com.pelnetro.support.network.cookie.AppCookieJar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import java.io.IOException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.config2.BaseCallback;
import app.eventbus.EventMessage;
import app.http.HttpManager;
import app.http.RequestCall;
import okhttp3.HttpUrl;
import testsupport.StandIn;

@RunWith(RobolectricTestRunner.class)
public class AccountLogoutTest {
    /**
     * Code of the most recent EventMessage; it stays 0 until one arrives.
     */
    private int lastEvent;

    @Before
    public void setUp() {
        StandIn.server();
        // The logout first clears any user left in the LoginManager singleton, so login always
        // starts from a logged-out state.
        LoginManager.getInstance().logout();
        StandIn.login("13800138002");
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(EventMessage message) {
        lastEvent = message.getCode();
    }

    private static AppCookieJar cookieJar() {
        // The cast assumes the shared HttpManager client uses an AppCookieJar; any other jar
        // throws ClassCastException here.
        return (AppCookieJar) HttpManager.getInstance().getClient().cookieJar();
    }

    @Test
    public void logoutClearsUserCookieAndSession() {
        LoginManager.getInstance().logout();

        assertFalse(LoginManager.getInstance().isLoggedIn());
        assertNull(LoginManager.getInstance().getCurrentUser());
        assertEquals(8194, lastEvent);
        assertTrue(cookieJar().loadForRequest(HttpUrl.get(StandIn.server().getBaseUrl())).isEmpty());
        // The next call goes out without the old session and is refused.
        StandIn.Reply<UserEntity> after = new StandIn.Reply<UserEntity>() { };
        LoginApi.fetchUserProfile("test", after);
        // await fails the test on a network error, so only a parsed "not logged in" reply passes.
        assertTrue(after.await().isNotLogin());
    }

    @Test
    public void expiredSessionLogsOutThroughBaseCallback() {
        // The server no longer knows the session: the cookie is gone, the app still thinks it is logged in.
        cookieJar().clear();
        // Clearing cookies must not touch the local login state, or this test would prove nothing
        // about BaseCallback.
        assertTrue(LoginManager.getInstance().isLoggedIn());
        BaseEntity[] seen = new BaseEntity[1];
        // onRequestError does nothing, so a network failure leaves seen[0] null and the wait below
        // fails after its 10 s timeout.
        LoginApi.fetchUserProfile("test", new BaseCallback<UserEntity>(null) {
            @Override
            public void onRequestSuccess(@NonNull RequestCall call, @NonNull UserEntity entity) {
                seen[0] = entity;
            }

            @Override
            public void onRequestError(@NonNull RequestCall call, @NonNull IOException e) {
            }
        });
        StandIn.waitFor(() -> seen[0] != null);
        assertTrue(seen[0].isNotLogin());
        assertFalse(LoginManager.getInstance().isLoggedIn());
        assertEquals(8194, lastEvent);
    }
}
