/*
 * Wraps one-tap number login in two static steps that share the credentials built by init.
 * preLogin asks AuthManager to fetch the number in advance, and login then opens the consent page
 * with the given UI config. Each step hands AuthManager a private Callback subclass, which turns
 * the SDK's json-and-type callbacks into the narrower PreLoginListener or LoginListener calls.
 * Calls must follow the order init, preLogin, login, and listeners run on whatever thread
 * AuthManager calls back on.
 */
package app.auth;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.rich.oauth.callback.ModelCallback;
import com.rich.oauth.core.UIConfigBuild;

import org.json.JSONException;
import org.json.JSONObject;

import auth.login.AuthManager;
import auth.login.InitResult;

/**
 * 本机号码一键登录：预取号、拉起授权页并取得登录 token，由 {@link AuthManager} 接运营商 SDK。
 */
public final class OneKeyLogin {

    /**
     * App id and app key that init copies into the shared credentials.
     */
    private static final String ONE_KEY_APP_ID = "YOUR_ONE_KEY_APP_ID";
    private static final String ONE_KEY_APP_KEY = "YOUR_ONE_KEY_APP_KEY";

    /**
     * Written only by init and read by preLogin and login; until init runs it is null, and that
     * null is what AuthManager receives.
     */
    private static InitResult.AppCredentials credentials;

    private OneKeyLogin() {
    }

    /**
     * 预取号结果
     */
    public interface PreLoginListener {
        void onPreLoginSuccess();

        void onPreLoginFailure(String errorMsg);
    }

    /**
     * 授权页结果
     */
    public interface LoginListener {
        /**
         * @param token   登录 token，交给服务端换取用户
         * @param carrier 运营商类型
         */
        void onTokenSuccessResult(String token, String carrier);

        void onTokenFailureResult(String errorMsg);

        /** 点击了“其他手机号码登录” */
        void onOtherLoginWayResult();

        /** 从授权页返回 */
        void onBackPressedListener();
    }

    /**
     * 初始化，在 Application 中调用，必须早于预取号和登录。
     */
    public static void init(Context context) {
        InitResult.AppCredentials appCredentials = new InitResult.AppCredentials();
        appCredentials.appId = ONE_KEY_APP_ID;
        appCredentials.appSecret = ONE_KEY_APP_KEY;
        credentials = appCredentials;
    }

    /**
     * 预取号，成功后才可拉起授权页。
     */
    public static void preLogin(Activity activity, PreLoginListener listener) {
        // Only success or failure is passed on: the SDK's type code is dropped, and a failure's
        // raw json becomes the error message.
        AuthManager.getInstance().preLogin(activity, new Callback() {
            @Override
            public void onPreLoginSuccessResult(String json, int type) {
                listener.onPreLoginSuccess();
            }

            @Override
            public void onPreLoginFailuresResult(String json, int type) {
                listener.onPreLoginFailure(json);
            }
        }, credentials);
    }

    /**
     * 拉起授权页，用户确认后回调 token。
     */
    public static void login(Activity activity, UIConfigBuild uiConfig, LoginListener listener) {
        AuthManager.getInstance().loginAuth(activity, new Callback() {
            @Override
            public void onSuccessResult(String json, int type) {
                // token stays null when json is not valid JSON, and optString gives an empty value
                // when the field is missing; both cases end in onTokenFailureResult with the raw
                // json, so success is reported only with a non-empty token.
                String token = null;
                try {
                    token = new JSONObject(json).optString("token");
                } catch (JSONException e) {
                    // 无法解析按失败处理
                }
                if (TextUtils.isEmpty(token)) {
                    listener.onTokenFailureResult(json);
                } else {
                    // The carrier is the SDK's type number written as text, e.g. type 2 is passed
                    // on as "2".
                    listener.onTokenSuccessResult(token, String.valueOf(type));
                }
            }

            @Override
            public void onFailureResult(String json, int type) {
                listener.onTokenFailureResult(json);
            }

            @Override
            public void onOtherLoginWayResult(int type) {
                listener.onOtherLoginWayResult();
            }

            @Override
            public void onBackPressedListener() {
                listener.onBackPressedListener();
            }
        }, credentials, uiConfig);
    }

    /**
     * 各回调默认不处理，按需覆盖。
     */
    private abstract static class Callback implements ModelCallback {
        @Override
        public void onPreLoginSuccessResult(String json, int type) {
        }

        @Override
        public void onPreLoginFailuresResult(String json, int type) {
        }

        @Override
        public void onSuccessResult(String json, int type) {
        }

        @Override
        public void onFailureResult(String json, int type) {
        }

        @Override
        public void onOtherLoginWayResult(int type) {
        }

        @Override
        public void onBackPressedListener() {
        }

        /**
         * The subclasses in this class never override the access-code callbacks, so those results
         * are dropped.
         */
        @Override
        public void onGetAccessCodeSuccessResult(String accessCode, int type) {
        }

        @Override
        public void onGetAccessCodeFailureResult(String json, int type) {
        }
    }
}
