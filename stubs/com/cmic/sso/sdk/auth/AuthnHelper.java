// Stand-in for the China Mobile quick-login SDK (com.cmic.sso.sdk) AuthnHelper: a sign-in service
// with no carrier behind it. It answers on the main thread with the SDK's result codes: 200022
// without a network, 102203 without an app id, else 103000 with a token made from the app id, a
// counter and the time. The auth page has no screen: it reports "page in", the login tap and the
// token; quitAuthActivity before the token arrives closes it with 200020 (user backed out).
package com.cmic.sso.sdk.auth;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.cmic.sso.sdk.AuthThemeConfig;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.atomic.AtomicInteger;

public class AuthnHelper {

    private static final int SUCCESS = 103000;
    private static final int NO_APP_ID = 102203;
    private static final int NO_NETWORK = 200022;
    private static final int USER_CANCEL = 200020;

    private static volatile AuthnHelper instance;

    private Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final AtomicInteger counter = new AtomicInteger();
    private LoginPageInListener pageInListener;
    private AuthThemeConfig themeConfig;
    private TokenListener pageListener;

    private AuthnHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    public static AuthnHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (AuthnHelper.class) {
                if (instance == null) {
                    instance = new AuthnHelper(context);
                }
            }
        }
        // One helper per process; it follows the application it is asked from.
        instance.context = context.getApplicationContext();
        return instance;
    }

    public void setPageInListener(LoginPageInListener listener) {
        pageInListener = listener;
    }

    public void setAuthThemeConfig(AuthThemeConfig config) {
        themeConfig = config;
    }

    /**
     * operatorType: 1 China Mobile, 2 China Unicom, 3 China Telecom, 0 unknown (from the SIM);
     * networkType: 1 mobile data, 2 Wi-Fi, 0 none.
     */
    public JSONObject getNetworkType(Context context) {
        JSONObject json = new JSONObject();
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String simOperator = telephony != null ? telephony.getSimOperator() : null;
        String operatorType = "0";
        if (simOperator != null) {
            switch (simOperator) {
                case "46000": case "46002": case "46004": case "46007": case "46008":
                    operatorType = "1";
                    break;
                case "46001": case "46006": case "46009":
                    operatorType = "2";
                    break;
                case "46003": case "46005": case "46011":
                    operatorType = "3";
                    break;
                default:
                    break;
            }
        }
        NetworkInfo info = activeNetwork();
        String networkType = info == null ? "0"
                : info.getType() == ConnectivityManager.TYPE_WIFI ? "2" : "1";
        put(json, "operatorType", operatorType);
        put(json, "networkType", networkType);
        return json;
    }

    /**
     * The stub ignores appKey and timeoutMs. It asks no carrier server. The answer is posted to
     * the main thread straight after the network and appId checks.
     */
    public void getPhoneInfo(String appId, String appKey, TokenListener listener, int timeoutMs) {
        final JSONObject result = check(appId);
        if (result == null) {
            JSONObject json = result(SUCCESS, "预取号成功");
            put(json, "operatorType", getNetworkType(context).optString("operatorType"));
            deliver(listener, json);
        } else {
            deliver(listener, result);
        }
    }

    /**
     * The stub ignores appKey. The page-in, click and token callbacks all run in one posted task,
     * so no user tap happens between them. The SDK shows a real authorization screen and waits for
     * the user.
     */
    public void loginAuth(String appId, String appKey, TokenListener listener) {
        JSONObject failure = check(appId);
        if (failure != null) {
            deliver(listener, failure);
            return;
        }
        pageListener = listener;
        mainHandler.post(() -> {
            if (pageInListener != null) {
                pageInListener.onLoginPageInComplete("200087", result(200087, "授权页已打开"));
            }
            LoginClickListener clickListener = themeConfig != null ? themeConfig.getLogBtnClickListener() : null;
            JSONObject click = result(SUCCESS, "登录按钮点击");
            if (clickListener != null) {
                clickListener.onLoginClickStart(context, click);
            }
            JSONObject token = tokenResult(appId);
            if (clickListener != null) {
                clickListener.onLoginClickComplete(context, click);
            }
            // The page may have been closed in between; then quitAuthActivity has answered.
            if (pageListener == listener) {
                pageListener = null;
                listener.onGetTokenComplete(SUCCESS, token);
            }
        });
    }

    /**
     * The stub verifies no phone number and ignores appKey. It returns a fresh local token
     * whenever check passes.
     */
    public void mobileAuth(String appId, String appKey, TokenListener listener) {
        JSONObject failure = check(appId);
        deliver(listener, failure != null ? failure : tokenResult(appId));
    }

    public void quitAuthActivity() {
        TokenListener listener = pageListener;
        pageListener = null;
        if (listener != null) {
            deliver(listener, result(USER_CANCEL, "用户取消登录"));
        }
    }

    private JSONObject check(String appId) {
        // Any connected network passes, Wi-Fi included. The carrier's quick login works over
        // mobile data.
        if (activeNetwork() == null) {
            return result(NO_NETWORK, "无网络");
        }
        if (TextUtils.isEmpty(appId)) {
            return result(NO_APP_ID, "appId为空");
        }
        return null;
    }

    private JSONObject tokenResult(String appId) {
        JSONObject json = result(SUCCESS, "获取token成功");
        // The token is a local SHA-1 hex string that no carrier server has issued.
        put(json, "token", hash(appId + ":" + counter.incrementAndGet() + ":" + System.currentTimeMillis()));
        put(json, "operatorType", getNetworkType(context).optString("operatorType"));
        return json;
    }

    private NetworkInfo activeNetwork() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        return info != null && info.isConnected() ? info : null;
    }

    private void deliver(TokenListener listener, JSONObject json) {
        mainHandler.post(() -> listener.onGetTokenComplete(json.optInt("resultCode"), json));
    }

    private static JSONObject result(int code, String desc) {
        JSONObject json = new JSONObject();
        put(json, "resultCode", String.valueOf(code));
        put(json, "resultDesc", desc);
        return json;
    }

    private static void put(JSONObject json, String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private static String hash(String value) {
        try {
            byte[] bytes = MessageDigest.getInstance("SHA-1").digest(value.getBytes(StandardCharsets.UTF_8));
            StringBuilder builder = new StringBuilder();
            for (byte b : bytes) {
                builder.append(String.format("%02X", b));
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
