/*
 * Static wrappers around the Umeng push SDK. initUmeng sets up the ACCS channel with the Analytics
 * app key and message secret, then pre-initializes UMConfigure. initPushAgent installs message and
 * click handlers, starts registration and registers vendor channels. It reports the device token,
 * registration failures and notification launches through PushCallback. The alias helpers and
 * notifyAppStart each fetch the PushAgent instance for the given context.
 */
package app.push;

import android.app.Notification;
import android.content.Context;

import com.taobao.accs.ACCSClient;
import com.taobao.accs.AccsClientConfig;
import com.taobao.agoo.TaobaoRegister;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.utils.UMUtils;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.api.UPushRegisterCallback;
import com.umeng.message.entity.UMessage;

import app.analytics.Analytics;

import java.util.Map;

public class UmengPushHelper {

    private UmengPushHelper() {
    }

    /**
     * The lambda discards isSuccess and message, so the caller never learns whether binding the
     * alias worked.
     */
    public static void setAlias(Context context, String alias, String aliasType) {
        PushAgent mPushAgent = PushAgent.getInstance(context);
        mPushAgent.setAlias(alias, aliasType, (isSuccess, message) -> {
        });
    }

    /**
     * The result of addAlias is discarded by the empty callback, as in setAlias.
     */
    public static void addAlias(Context context, String alias, String aliasType) {
        PushAgent mPushAgent = PushAgent.getInstance(context);
        mPushAgent.addAlias(alias, aliasType, (isSuccess, message) -> {
        });
    }

    /**
     * Also fire-and-forget, like the other two alias methods.
     */
    public static void deleteAlias(Context context, String alias, String aliasType) {
        PushAgent mPushAgent = PushAgent.getInstance(context);
        mPushAgent.deleteAlias(alias, aliasType, (isSuccess, message) -> {

        });
    }

    public static void initPushAgent(Context context, boolean debug, PushCallback callback) {
        PushAgent mPushAgent = PushAgent.getInstance(context);
        mPushAgent.setPushCheck(debug);

        mPushAgent.setDisplayNotificationNumber(0);
        // Every override only calls super, so messages are handled exactly as the SDK's default
        // handler does.
        mPushAgent.setMessageHandler(new UmengMessageHandler() {

            @Override
            public void dealWithCustomMessage(Context context, UMessage msg) {
                super.dealWithCustomMessage(context, msg);
            }

            @Override
            public void dealWithNotificationMessage(Context context, UMessage msg) {
                super.dealWithNotificationMessage(context, msg);
            }

            @Override
            public Notification getNotification(Context context, UMessage msg) {
                return super.getNotification(context, msg);
            }
        });

        // Only launchApp adds behaviour. After the default launch it passes the message's title,
        // text and extra map to the callback, when one was given.
        mPushAgent.setNotificationClickHandler(new UmengNotificationClickHandler() {
            @Override
            public void launchApp(Context context, UMessage msg) {
                super.launchApp(context, msg);
                if (callback != null) {
                    callback.onNotificationLaunched(msg.title, msg.text, msg.extra);
                }
            }

            @Override
            public void openActivity(Context context, UMessage msg) {
                super.openActivity(context, msg);
            }

            @Override
            public void dismissNotification(Context context, UMessage msg) {
                super.dismissNotification(context, msg);
            }
        });

        // The token or the error code and message go straight to the callback. A null callback
        // drops them.
        mPushAgent.register(new UPushRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                if (callback != null) {
                    callback.onSuccess(deviceToken);
                }
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                if (callback != null) {
                    callback.onFailure(errorCode, errorMsg);
                }
            }
        });

        // Runs as soon as register has been started, without waiting for its success or failure
        // callback.
        PushChannelRegistrar.registerVendors(context);
    }

    /**
     * onSuccess and onFailure report registration, while onNotificationLaunched fires only when a
     * notification click launches the app.
     */
    public interface PushCallback {
        void onSuccess(String deviceToken);

        void onFailure(String errorCode, String errorMsg);

        void onNotificationLaunched(String title, String body, Map<String, String> extra);
    }

    public static boolean isMainProcess(Context context) {
        return UMUtils.isMainProgress(context);
    }

    /**
     * Any exception from the ACCS setup is printed and swallowed, so preInit below still runs
     * either way.
     */
    public static void initUmeng(Context context, String channel) {
        try {
            AccsClientConfig.Builder builder = new AccsClientConfig.Builder();
            // The ACCS key is the Analytics key with an "umeng:" prefix, while preInit gets the
            // bare key.
            builder.setAppKey("umeng:" + Analytics.UMENG_APP_KEY);
            builder.setAppSecret(Analytics.UMENG_MESSAGE_SECRET);
            // The tag set here must match the one passed to setAccsConfigTag below.
            builder.setTag("default");
            AccsClientConfig config = builder.build();
            ACCSClient.init(context, config);
            TaobaoRegister.setAccsConfigTag(context, "default");
        } catch (Exception e) {
            e.printStackTrace();
        }

        UMConfigure.preInit(context, Analytics.UMENG_APP_KEY, channel);
    }

    public static void notifyAppStart(Context context) {
        PushAgent mPushAgent = PushAgent.getInstance(context);
        mPushAgent.onAppStart();
    }
}
