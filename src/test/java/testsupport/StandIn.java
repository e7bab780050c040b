/*
 * Keeps a single StandInServer in a static field shared by every test in the class loader. Each
 * call to server() rewrites the host fields of the app and SDK classes, so a later call points
 * them back at it. Requests finish on other threads while Robolectric's main looper is paused, so
 * waitFor alternates idling that looper with short sleeps. Reply ties a FormRequest callback to
 * waitFor. login chains three Replies, each awaited before the next step needs its result.
 */
package testsupport;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.annotation.NonNull;

import com.pelnetro.isports.app.data.entity.BaseEntity;
import com.pelnetro.isports.mine.data.entity.ImageCodeEntity;
import com.pelnetro.isports.mine.data.entity.UserEntity;
import com.qweather.sdk.view.QWeather;
import com.tencent.lbssearch.TencentSearch;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.function.BooleanSupplier;

import app.config2.ServerUrls;
import app.http.FormRequest;
import app.http.RequestCall;
import app.location.LocationService;
import app.upload.CosUploader;
import project.sports.app.user.login.FaceIdApi;
import project.sports.app.user.login.LoginApi;
import project.sports.app.user.login.LoginManager;
import standin.server.StandInServer;

/**
 * 测试共用：启动替身服务器，把应用的各个主机设置指向它，在主线程上等待结果，以及按应用自己的流程登录。
 */
public final class StandIn {
    /**
     * Created lazily by server() and never stopped or cleared here.
     */
    private static StandInServer server;

    private StandIn() {
    }

    /** Starts the server once per class loader and points every host setting at it. */
    public static synchronized StandInServer server() {
        // The method is synchronized, so concurrent first calls cannot start two servers.
        if (server == null) {
            try {
                server = StandInServer.start();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        // The hosts are reassigned on every call, not only when the server is first started.
        String base = server.getBaseUrl();
        ServerUrls.apiHost = base;
        FaceIdApi.faceHost = base;
        CosUploader.host = base;
        LocationService.ipLocationHost = base;
        TencentSearch.host = base;
        QWeather.host = base;
        SuperPlayerView.playInfoHost = base;
        return server;
    }

    /** Runs the main looper until the condition holds; fails after 10 s. */
    public static void waitFor(BooleanSupplier condition) {
        // The check comes before the deadline test, so a condition that is already true returns at
        // once, after one final idle.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // idle runs everything posted to the main looper so far; the 10 ms sleep lets other
            // threads post more.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // The interrupt flag is restored for the caller, and the wait ends without the
                // condition being checked again.
                Thread.currentThread().interrupt();
                return;
            }
        }
        // The last idle runs what was posted by the work that made the condition true.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logs in with an SMS code, through LoginApi and LoginManager as LoginActivity does. */
    public static void login(String mobile) {
        StandInServer server = server();
        Reply<ImageCodeEntity> captcha = new Reply<ImageCodeEntity>() { };
        LoginApi.fetchCaptcha("test", captcha);
        // The captcha code comes from the reply, while lastCaptcha comes from the server, because
        // sendSmsCode needs both.
        String captchaCode = captcha.await().getData().getCaptcha_code();
        Reply<BaseEntity> sms = new Reply<BaseEntity>() { };
        LoginApi.sendSmsCode("test", mobile, "login", server.lastCaptcha(), captchaCode, sms);
        sms.await();
        Reply<UserEntity> user = new Reply<UserEntity>() { };
        // The SMS code is read from what the server recorded for this number, since no message is
        // actually sent.
        LoginApi.loginWithMobile("test", mobile, server.lastSmsCode(mobile), user);
        // onLoginSuccess is given the logged-in user from the reply; the wait covers any part of
        // the login that finishes on the main looper.
        LoginManager.getInstance().onLoginSuccess(user.await().getData());
        waitFor(() -> LoginManager.getInstance().isLoggedIn());
    }

    /** A request callback that keeps the reply; create it as an anonymous subclass, so its type is known. */
    public static class Reply<T> extends FormRequest<T> {
        /**
         * Exactly one of entity and error is expected to be set. Once either is set the Reply is
         * used up, and a second await returns the same value at once.
         */
        public T entity;
        public IOException error;

        @Override
        public void onSuccess(@NonNull RequestCall call, @NonNull T entity) {
            this.entity = entity;
        }

        @Override
        public void onFailure(@NonNull RequestCall call, @NonNull IOException e) {
            this.error = e;
        }

        /** Sends the request with this callback and waits for its reply. */
        public T call(java.util.function.Consumer<Reply<T>> request) {
            // The request must start with this object as its callback, or await times out.
            request.accept(this);
            return await();
        }

        public T await() {
            waitFor(() -> entity != null || error != null);
            // The assertion message is the IOException's text, so a failed request reports its
            // cause.
            assertTrue(String.valueOf(error), error == null);
            return entity;
        }
    }
}
