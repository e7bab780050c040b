/*
 * Holds the session in one process-wide instance: a user and a token, each cached in memory and
 * lazily loaded from UserPrefs. startLogin drives one-key login: loading dialog, number pre-fetch,
 * phone-state permission, SDK login, then LoginApi.loginWithOneKey. A failed pre-fetch, a denied
 * permission or a failed token fetch opens LoginActivity instead. onLoginSuccess, setUserToken and
 * onTokenUpdated write the session and logout erases it. Login success and logout each post an
 * EventBusFacade event. Setters write memory first and then UserPrefs.
 */
package project.sports.app.user.login;

import android.Manifest;
import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.pelnetro.isports.R;
import com.pelnetro.isports.app.BaseActivity;
import com.pelnetro.isports.mine.data.entity.User;
import com.pelnetro.isports.mine.data.entity.UserEntity;
import com.pelnetro.isports.mine.data.entity.UserItem;
import com.pelnetro.isports.mine.ui.LoginActivity;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.pelnetro.support.network.cookie.AppCookieJar;

import app.base.AppConfig;
import app.auth.OneKeyLogin;
import app.eventbus.EventBusFacade;
import app.eventbus.EventMessage;
import app.http.FormRequest;
import app.http.RequestCall;
import app.http.HttpManager;
import app.login.UserPrefs;
import app.util.ActivityUtils;
import app.util.ToastUtils;
import app.util.ViewUtils;

import java.io.IOException;
import java.util.List;

import okhttp3.CookieJar;

/**
 * 登入登出管理类
 */
public final class LoginManager {
    /**
     * onTokenUpdated applies a token only when the app type equals this string; any other type is
     * ignored.
     */
    private static final String APP_TYPE_HQ = "HQ";

    /**
     * Both fields are caches of UserPrefs: null or empty means not loaded, and the getters then
     * reload from storage.
     */
    private User currentUser;
    private String userToken;

    private LoginManager() {
    }

    public static LoginManager getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Runs after a successful pre-fetch. A denial opens LoginActivity. A grant starts one-key
     * login only when every requested permission was granted; a partial grant leads nowhere.
     */
    private void requestPhonePermission(Activity context) {
        if (ActivityUtils.isActivityFinishing(context)) {
            return;
        }
        XXPermissions.with(context)
                .permission(Manifest.permission.READ_PHONE_STATE)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onDenied(List<String> list, boolean never) {
                        ActivityUtils.startActivity(context, LoginActivity.class);
                    }

                    @Override
                    public void onGranted(List<String> list, boolean all) {
                        if (all) {
                            OneKeyLogin.login(context, OauthUiConfigFactory.buildOauthUiConfig(), new OneKeyLogin.LoginListener() {
                                @Override
                                public void onTokenSuccessResult(String token, String carrier) {
                                    // Used as the login request tag: a BaseActivity supplies its
                                    // class name, and any other activity shares one fixed tag.
                                    String tag;
                                    if (context instanceof BaseActivity) {
                                        tag = ((BaseActivity) context).getClassName();
                                    } else {
                                        tag = "mobile_oauth_tag";
                                    }
                                    loginWithToken(tag, token, carrier);
                                }

                                @Override
                                public void onTokenFailureResult(String s) {
                                    /*
                                     * 手机号本机号码取号失败，跳转手机号验证码登录页面
                                     * Mobile number acquisition failed and jump to
                                     * mobile number verification code login page */
                                    ActivityUtils.startActivity(context, LoginActivity.class);
                                }

                                @Override
                                public void onOtherLoginWayResult() {
                                    /*
                                     * 点击一键登录使用其他登录方式按钮，跳转到手机号验证码登录页面*/
                                    ActivityUtils.startActivity(context, LoginActivity.class);
                                }

                                @Override
                                public void onBackPressedListener() {
                                }
                            });
                        }
                    }
                });
    }

    // 隐藏加载框
    private void hideBaseActivityLoading(Activity activity){
        // Only a BaseActivity has a loading dialog; any other activity is skipped silently.
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).dismissLoadingDialog();
        }
    }

    // 取消所有网络请求，清除登录 Cookie
    private void clearTokenCache() {
        HttpManager.getInstance().cancelAll();
        // Cookies are cleared only when the client's jar is an AppCookieJar; any other jar keeps
        // its cookies.
        CookieJar cookieJar = HttpManager.getInstance().getClient().cookieJar();
        if (cookieJar instanceof AppCookieJar) {
            ((AppCookieJar) cookieJar).clear();
        }
    }

    /**
     * 一键登录
     * @param token 根据token进行登录
     * @param carrier 运营商
     */
    private void loginWithToken(@NonNull String tag, @NonNull String token, @NonNull String carrier) {
        // A transport failure and a server reply whose isSuccess() is false both show the same
        // failure toast.
        LoginApi.loginWithOneKey(tag, token, carrier, new FormRequest<UserEntity>() {
            @Override
            public void onFailure(@NonNull RequestCall call, @NonNull IOException e) {
                ToastUtils.showToastResource(R.string.mine_login_failed);
            }

            @Override
            public void onSuccess(@NonNull RequestCall call, @NonNull UserEntity entity) {
                // This stores the user but does not set userToken, so isLoggedIn stays false until
                // setUserToken is also called.
                if (entity.isSuccess()) {
                    ToastUtils.showToastResource(R.string.mine_login_success);
                    LoginManager.getInstance().onLoginSuccess(entity.getData());
                } else {
                    ToastUtils.showToastResource(R.string.mine_login_failed);
                }
            }
        });
    }

    // show loading dialog
    private void showBaseActivityLoading(Activity context) {
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).showLoadingDialog(true);
        }
    }

    public void onTokenUpdated(String appType, String token) {
        // Example: app type HQ with token "DELETED" or null stores an empty token, which makes
        // isLoggedIn false.
        if (APP_TYPE_HQ.equals(appType)) {
            if (TextUtils.isEmpty(token) || "deleted".equalsIgnoreCase(token)) {
                token = "";
            }
            setUserToken(token);
        }
    }

    public String getAvatarUrl() {
        // Each accessor below returns an empty string rather than null when there is no user.
        UserItem userItem = getCurrentUser();
        return null != userItem ? userItem.getAvatar() : "";
    }

    public String getNickname() {
        UserItem userItem = getCurrentUser();
        return null != userItem ? userItem.getNickname() : "";
    }

    public User getCurrentUser() {
        // When UserPrefs holds no user, currentUser stays null and storage is read again on every
        // call.
        if (null == currentUser) {
            currentUser = UserPrefs.getInstance().getUserInfo();
        }
        return currentUser;
    }

    public String getUid() {
        UserItem userItem = getCurrentUser();
        return null != userItem ? userItem.getUid() : "";
    }

    public String getUserToken() {
        // An empty cached token triggers a reload on each call, so an empty token stored through
        // setUserToken is read back from UserPrefs every time.
        if (TextUtils.isEmpty(userToken)) {
            userToken = UserPrefs.getInstance().getUserToken();
        }
        return userToken;
    }

    public boolean isLoggedIn() {
        return !TextUtils.isEmpty(getUserToken());
    }

    /**
     * 是否已完成人脸认证
     */
    public boolean isFaceIdVerified() {
        User user = getCurrentUser();
        // Verified only when face_id is exactly 1; any other value, or no user at all, counts as
        // not verified.
        return null != user && user.getFace_id() == 1;
    }

    public void onLoginSuccess(User user) {
        if (null == user) {
            return;
        }
        setCurrentUser(user);
        // Alias binding and the pending push token upload need a uid, so a user without one is
        // stored but not bound.
        String uid = user.getUid();
        if (!TextUtils.isEmpty(uid)) {
            AppConfig.getInstance().bindUserAlias(uid);
            AppConfig.getInstance().uploadPendingPushToken();
        }
        // Posted after the user is stored, and even when uid is empty.
        EventBusFacade.post(new EventMessage(8193));
    }

    public void logout() {
        // getUid reads currentUser, so unbinding must run before the fields are cleared below.
        AppConfig.getInstance().unbindUserAlias(getUid());
        userToken = null;
        currentUser = null;
        UserPrefs.getInstance().clear();
        clearTokenCache();
        // Posted last, once memory, UserPrefs and cookies have all been cleared.
        EventBusFacade.post(new EventMessage(8194));
    }

    public void setCurrentUser(User user) {
        currentUser = user;
        UserPrefs.getInstance().saveUserInfo(user);
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
        UserPrefs.getInstance().saveUserToken(userToken);
    }

    public void startLogin(Activity context) {
        // Stops for a finishing activity or a rapid repeat click. Otherwise the dialog is shown,
        // and both preLogin outcomes hide it again before choosing a path.
        if (ActivityUtils.isActivityFinishing(context)) {
            return;
        }
        if (ViewUtils.isFastDoubleClick()) {
            return;
        }
        // 显示加载框
        showBaseActivityLoading(context);

        OneKeyLogin.preLogin(context, new OneKeyLogin.PreLoginListener() {

            /**
             * 预取号成功
             */
            @Override
            public void onPreLoginSuccess() {
                hideBaseActivityLoading(context);
                requestPhonePermission(context);
            }

            @Override
            public void onPreLoginFailure(String errorMsg) {
                hideBaseActivityLoading(context);
                ActivityUtils.startActivity(context, LoginActivity.class);
            }

        });
    }

    public static final class InstanceHolder {
        /**
         * Created once, when the first getInstance call loads InstanceHolder.
         */
        private static final LoginManager INSTANCE = new LoginManager();

        private InstanceHolder() {
        }

        public static LoginManager getInstance() {
            return INSTANCE;
        }
    }
}
