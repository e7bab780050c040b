/*
 * Checks that a BaseCallback reports each request both to its caller and to the page it drives.
 * The page is a proxy that records which state methods are called, and the caller's success and
 * error hooks store whatever arrives in reply. LoginApi.fetchUserProfile completes off the test
 * thread, so each test waits on reply before asserting. setUp logs out first so login state from
 * one test does not carry into the next.
 */
package app.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.annotation.NonNull;

import com.pelnetro.isports.mine.data.entity.UserEntity;

import java.io.IOException;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.config2.BaseCallback;
import app.config2.ServerUrls;
import app.ui.empty.EmptyViewHelper;
import project.sports.app.user.login.LoginApi;
import project.sports.app.user.login.LoginManager;
import testsupport.StandIn;

/**
 * HttpManager 与 BaseCallback：登录态失效时退出登录，网络失败交给调用方并进入失败状态
 */
@RunWith(RobolectricTestRunner.class)
public class HttpManagerTest {
    /**
     * Assertions compare the whole ordered sequence of state call names, not just which calls
     * happened.
     */
    private final List<String> states = new ArrayList<>();
    /**
     * A one-element array lets the anonymous callback write its result; StandIn.waitFor polls it
     * until it is set.
     */
    private final Object[] reply = new Object[1];

    /** The page a BaseCallback drives, keeping the names of the state calls it gets. */
    private final EmptyViewHelper.EmptyCallback page = (EmptyViewHelper.EmptyCallback) Proxy.newProxyInstance(
            getClass().getClassLoader(), new Class<?>[]{EmptyViewHelper.EmptyCallback.class}, (proxy, method, args) -> {
                states.add(method.getName());
                // Typed defaults are needed because returning null from a method declared to
                // return int or boolean would fail on unboxing.
                return method.getReturnType() == int.class ? -1 : method.getReturnType() == boolean.class ? false : null;
            });

    private final BaseCallback<UserEntity> callback = new BaseCallback<UserEntity>(page) {
        @Override
        public void onRequestSuccess(@NonNull RequestCall call, @NonNull UserEntity entity) {
            reply[0] = entity;
        }

        @Override
        public void onRequestError(@NonNull RequestCall call, @NonNull IOException e) {
            reply[0] = e;
        }
    };

    @Before
    public void setUp() {
        StandIn.server();
        LoginManager.getInstance().logout();
    }

    @Test
    public void sessionTheServerDoesNotKnowLogsOut() {
        StandIn.login("13900000201");
        StandIn.Reply<UserEntity> info = new StandIn.Reply<UserEntity>() { };
        LoginApi.fetchUserProfile("test", info);
        assertEquals("13900000201", info.await().getData().getMobile());

        // 会话换成服务器不认识的：本地仍是登录态
        HttpUrl host = HttpUrl.get(ServerUrls.apiHost);
        // Overwriting the HQ cookie for apiHost in the client's own jar changes what the server
        // sees, while the local login flag stays untouched, as the next assertion confirms.
        HttpManager.getInstance().getClient().cookieJar().saveFromResponse(host,
                Arrays.asList(Cookie.parse(host, "HQ=stale")));
        assertTrue(LoginManager.getInstance().isLoggedIn());
        LoginApi.fetchUserProfile("test", callback);
        StandIn.waitFor(() -> reply[0] != null);
        // The reply still arrives through onRequestSuccess, as an entity flagged isNotLogin, and
        // the user is logged out along the way.
        assertTrue(((UserEntity) reply[0]).isNotLogin());
        assertFalse(LoginManager.getInstance().isLoggedIn());
        // An unknown session ends in onContentShown rather than onLoadFailed; only a transport
        // error takes the failure path.
        assertEquals(Arrays.asList("onLoadingStarted", "onContentShown", "dismissLoadingDialog"), states);
    }

    @Test
    public void transportFailureReachesTheCallerAndTheFailedState() {
        // Port 1 on loopback refuses the connection, producing an IOException with no response at
        // all.
        ServerUrls.apiHost = "http://127.0.0.1:1";
        LoginApi.fetchUserProfile("test", callback);
        StandIn.waitFor(() -> reply[0] != null);
        assertTrue(reply[0] instanceof IOException);
        assertEquals(Arrays.asList("onLoadingStarted", "onLoadFailed", "dismissLoadingDialog"), states);
    }
}
