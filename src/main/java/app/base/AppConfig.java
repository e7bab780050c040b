/*
 * Holds process-wide app settings in one singleton: build and channel info read from the package,
 * a device ID persisted through PrefsStore, and the push token received from the push helper.
 * initAsync runs initSdks on a background thread. initSdks reports policy consent, starts
 * analytics and sharing, and registers push. A successful registration calls setPushToken, which
 * binds the uid as alias and uploads the token when a user is logged in with a non-empty uid.
 * initHttpClient builds the shared OkHttp client and hands it to HttpManager. Channel, version
 * code and device ID are kept in fields after their first successful lookup.
 */
package app.base;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.pelnetro.isports.App;
import com.pelnetro.isports.R;
import com.pelnetro.isports.app.data.entity.BaseEntity;
import com.pelnetro.isports.app.util.AppCookieJarImpl;
import com.pelnetro.isports.app.util.JumpParams;

import app.analytics.Analytics;
import app.analytics2.StatsHelper;
import app.config2.AppInfo;
import app.config2.PrefsStore;
import app.http.FormRequest;
import app.http.HttpManager;
import app.http.RequestCall;
import project.sports.app.user.login.LoginApi;
import project.sports.app.user.login.LoginManager;
import app.push.UmengPushHelper;
import app.share.ShareHelper;
import app.util.FileUtils;
import app.util.HashUtils;
import app.util.LogUtils;
import app.util.PackageUtils;
import app.util.ThreadUtils;

import java.io.File;
import java.io.IOException;
import java.net.Proxy;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * App Config
 */
public class AppConfig {
    /**
     * Meta-data key that getChannel looks up through PackageUtils.
     */
    private static final String umengChannelKey = "UMENG_CHANNEL";
    /**
     * Fallbacks returned when the package lookups yield nothing; they are never stored in the
     * cache fields, so a later call tries the lookup again.
     */
    private static final String defaultVersionCode = "100";
    private static final String defaultVersionName = "1.0.0";
    private static final String defaultChannel = "MH_000";
    /**
     * Tag sent with the uid when adding or removing the push alias; bindUserAlias and
     * unbindUserAlias both use it.
     */
    private static final String sourceTag = "mh";
    /**
     * 缓存参数
     */
    private String cachedVersionCode;
    /**
     * Null or empty means not yet resolved; set only from a non-empty meta-data value.
     */
    private String cachedChannel;
    /**
     * Once set, getDeviceId returns it without reading preferences again.
     */
    private String cachedDeviceId;
    /**
     * 推送Token
     */
    private String pushToken;

    /**
     * 获取 launcher 图标
     */
    public int getLauncherIcon() {
        return R.mipmap.ic_launcher;
    }

    /**
     * Singleton Holder
     */
    public static final class SingletonHolder {
        /**
         * Created when SingletonHolder is first initialized, which the JVM does once and
         * thread-safely, so getInstance needs no locking.
         */
        private static final AppConfig INSTANCE = new AppConfig();

        public static AppConfig getInstance() {
            return INSTANCE;
        }

        private SingletonHolder() {
        }
    }

    /**
     * 单例
     */
    public static AppConfig getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * 注册推送
     */
    private void registerPush(Context context, boolean isDebug) {
        // The callbacks can run after this method returns; onSuccess stores the token through the
        // singleton, which may also bind it to the logged-in user.
        UmengPushHelper.initPushAgent(context, isDebug, new UmengPushHelper.PushCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                LogUtils.log("deviceToken:" + deviceToken);
                AppConfig.getInstance().setPushToken(deviceToken);
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
            }

            @Override
            public void onNotificationLaunched(String title, String desc, Map<String, String> customData) {
                // The captured context is the one passed in, the application context when called
                // from initSdks; when JumpUtils.fromMap yields null, nothing is started for the
                // tap.
                JumpParams params = JumpUtils.fromMap(customData);
                if (params != null) {
                    JumpUtils.start(context, params);
                }
            }
        });
    }

    /**
     * 注册推送
     */
    private void registerPushAsync(Context context, boolean isDebug) {
        // Posted to the main thread by initSdks; adds no work of its own over registerPush.
        registerPush(context, isDebug);
    }

    /**
     * 初始化SDK
     */
    private void initSdks() {
        // Runs on a background thread when started through initAsync; consent is reported as
        // granted before Analytics.init is called.
        Context context = getContext();
        boolean isDebug = getInstance().isDebugEnabled();
        String channel = getInstance().getChannel();
        // 用户协议已同意
        Analytics.submitPolicyGrantResult(getContext(), true);
        // 统计初始化
        Analytics.init(context, channel, isDebug);
        // 打开自动页面统计
        StatsHelper.enableAutoPageTracking();
        ShareHelper.initPlatforms(context);
        /* 初始化推送 */
        if (UmengPushHelper.isMainProcess(context)) {
            registerPush(context, isDebug);
        } else {
            ThreadUtils.runOnMainThread(() -> registerPushAsync(context, isDebug));
        }
    }

    /**
     * 绑定 DeviceToken 不需要回调
     */
    private void bindPushToken(String deviceToken) {
        // The result is ignored either way; the token stays in pushToken, so a later
        // uploadPendingPushToken call sends it again.
        LoginApi.uploadDeviceToken("tag_push_token_bind", deviceToken, new FormRequest<BaseEntity>() {
            @Override
            public void onFailure(@NonNull RequestCall call, @NonNull IOException e) {
            }

            @Override
            public void onSuccess(@NonNull RequestCall call, @NonNull BaseEntity entity) {
            }
        });
    }

    /**
     * 绑定友盟用户账号
     */
    public void bindUserAlias(String uid) {
        // A null or empty uid is a no-op.
        if (TextUtils.isEmpty(uid)) {
            return;
        }
        UmengPushHelper.addAlias(getContext(), uid, sourceTag);
    }

    /**
     * 上传等待上传的DeviceToken
     */
    public void uploadPendingPushToken() {
        // Reads the token last stored by setPushToken; before any registration succeeds it is null
        // and nothing is sent.
        String deviceToken = this.pushToken;
        if (TextUtils.isEmpty(deviceToken)) {
            return;
        }
        bindPushToken(deviceToken);
    }

    /**
     * 手机品牌
     */
    public String getBrand() {
        return Build.BRAND;
    }

    /**
     * 渠道号
     */
    public String getChannel() {
        // Example: if the meta-data holds "X", the first call caches and returns "X"; if it is
        // missing, every call reads it again and returns defaultChannel.
        if (!TextUtils.isEmpty(cachedChannel)) {
            return cachedChannel;
        }

        String channel = PackageUtils.getMetaData(getContext(), umengChannelKey);
        if (!TextUtils.isEmpty(channel)) {
            cachedChannel = channel;
            return cachedChannel;
        }
        return defaultChannel;
    }

    /**
     * 上下文环境
     */
    public Context getContext() {
        // The application context outlives any activity, so the singletons that hold it do not
        // keep a screen alive.
        return App.getInstance().getApplicationContext();
    }

    /**
     * 设备 ID，未保存时优先使用推送Token
     */
    public String getDeviceId() {
        // Resolution order: in-memory cache, then the stored value, then the current push token,
        // then a hash of a random UUID. A newly chosen value is written back, so it stays the same
        // across restarts; if push has not registered yet, the random form is stored and later
        // tokens do not replace it.
        if (!TextUtils.isEmpty(cachedDeviceId)) {
            return cachedDeviceId;
        }
        String deviceUuid = PrefsStore.getInstance().getDeviceId();
        if (TextUtils.isEmpty(deviceUuid)) {
            deviceUuid = getPushToken();
            if (TextUtils.isEmpty(deviceUuid)) {
                deviceUuid = HashUtils.hash(UUID.randomUUID().toString());
            }
            PrefsStore.getInstance().setDeviceId(deviceUuid);
        }
        cachedDeviceId = deviceUuid;
        return cachedDeviceId;
    }

    /**
     * 获取推送Token
     */
    public String getPushToken() {
        return pushToken;
    }

    /**
     * 系统版本号
     */
    public String getOsVersion() {
        // SDK level as a decimal string, e.g. 33 becomes "33".
        return Build.VERSION.SDK_INT + "";
    }

    /**
     * 版本号
     */
    public String getVersionCode() {
        // Only a positive code is cached; zero or negative returns defaultVersionCode without
        // caching. Example: 57 is returned and cached as "57".
        if (!TextUtils.isEmpty(cachedVersionCode)) {
            return cachedVersionCode;
        }
        int versionCode = PackageUtils.getVersionCode(getContext());
        if (versionCode > 0) {
            cachedVersionCode = versionCode + "";
            return cachedVersionCode;
        }
        return defaultVersionCode;
    }

    /**
     * 版本名
     */
    public String getVersionName() {
        // Not cached, unlike the other getters; PackageUtils is asked on every call.
        String version = PackageUtils.getVersionName(getContext());
        if (!TextUtils.isEmpty(version)) {
            return version;
        }
        return defaultVersionName;
    }

    /**
     * 初始化第三方服务
     */
    public void initAsync() {
        // Returns at once, so callers cannot assume analytics or push are ready when it returns.
        ThreadUtils.runInBackground(this::initSdks);
    }

    /**
     * 单例模式
     */
    private AppConfig() {
    }

    /**
     * 初始化HttpClient
     */
    public void initHttpClient(Context context, boolean isDebug) {
        // Each call builds a fresh client and replaces the one held by HttpManager.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        // Set debug builder
        if (isDebug) {
            // BODY level logs the headers and bodies of every request and response.
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY);
            builder.addInterceptor(logging);
            builder.eventListener(new NetworkEventLogger());
        } else {
            // NO_PROXY makes connections go direct, ignoring any system proxy setting.
            builder.proxy(Proxy.NO_PROXY);
        }

        // Set cache dir
        String httpCachePath = FileUtils.getCacheDirPath(context, "app_http_cache");
        // Without a cache path the client runs with no HTTP cache; otherwise responses are cached
        // up to 10 * 1024 * 1024 = 10,485,760 bytes.
        if (httpCachePath != null) {
            File httpCacheDir = new File(httpCachePath);
            Cache cache = new Cache(httpCacheDir, 10 * 1024 * 1024);
            builder.cache(cache);
        }

        // Cookie
        builder.cookieJar(new AppCookieJarImpl(context));

        // Timeout
        builder.connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS);

        OkHttpClient client = builder.build();

        // Apply client
        HttpManager.getInstance().setClient(client);
    }

    /**
     * 按条件输出日志
     */
    public void logDebug(boolean valid, String text) {
        LogUtils.logIf(valid, text);
    }

    /**
     * 是否为调试
     */
    public boolean isDebugEnabled() {
        // Reads the static flag in AppInfo, false by default.
        return AppInfo.debugEnabled;
    }

    /**
     * 设置推送Token
     */
    public void setPushToken(String pushToken) {
        // The token is stored even with no user logged in, so uploadPendingPushToken can send it
        // later; alias binding and upload happen only for a logged-in user with a non-empty uid.
        this.pushToken = pushToken;
        if (LoginManager.getInstance().isLoggedIn()) {
            String uid = LoginManager.getInstance().getUid();
            if (TextUtils.isEmpty(uid)) {
                return;
            }
            bindUserAlias(uid);
            uploadPendingPushToken();
        }
    }

    /**
     * 解绑友盟用户账号
     */
    public void unbindUserAlias(String uid) {
        if (TextUtils.isEmpty(uid)) {
            return;
        }
        // A null or empty uid is a no-op; uses the same sourceTag as bindUserAlias.
        UmengPushHelper.deleteAlias(getContext(), uid, sourceTag);
    }
}
