package app.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.annotation.NonNull;

import com.pelnetro.isports.app.data.entity.BaseEntity;
import com.pelnetro.isports.mine.data.entity.ImageCodeEntity;
import com.pelnetro.isports.mine.data.entity.UserEntity;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class HttpManagerTest {
    private StandInServer server;

    abstract static class Result<T> extends FormRequest<T> {
        T entity;
        IOException error;

        @Override
        public void onSuccess(@NonNull RequestCall call, @NonNull T entity) {
            this.entity = entity;
        }

        @Override
        public void onFailure(@NonNull RequestCall call, @NonNull IOException e) {
            this.error = e;
        }

        T await() throws Exception {
            long end = System.currentTimeMillis() + 10_000;
            while (entity == null && error == null && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            assertNull(error);
            return entity;
        }
    }

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void smsLoginReturnsUserAndNoSessionIsRefused() throws Exception {
        String host = server.getBaseUrl();
        Result<ImageCodeEntity> captcha = new Result<ImageCodeEntity>() { };
        HttpManager.getInstance().requestRaw("test", host + "/login/captcha", new HashMap<>(), false, captcha);
        String captchaCode = captcha.await().getData().getCaptcha_code();

        Map<String, String> params = new HashMap<>();
        params.put("mobile", "13800138000");
        params.put("scene", "login");
        params.put("code", server.lastCaptcha());
        params.put("captcha_code", captchaCode);
        Result<BaseEntity> send = new Result<BaseEntity>() { };
        HttpManager.getInstance().requestRaw("test", host + "/login/send", params, false, send);
        assertTrue(send.await().isSuccess());

        params.clear();
        params.put("mobile", "13800138000");
        params.put("sms_code", server.lastSmsCode("13800138000"));
        Result<UserEntity> login = new Result<UserEntity>() { };
        HttpManager.getInstance().requestForm("test", host + "/login/mobile", params, login);
        assertEquals("13800138000", login.await().getData().getMobile());

        // The default client keeps no cookie, so the session is missing.
        Result<UserEntity> info = new Result<UserEntity>() { };
        HttpManager.getInstance().requestForm("test", host + "/user/getInfo", new HashMap<>(), info);
        assertTrue(info.await().isNotLogin());
    }
}
