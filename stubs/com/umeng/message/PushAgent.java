// Stand-in for the Umeng push SDK (com.umeng.umsdk:push) PushAgent: registration hands back a
// device token made from the app key, the package and the device id; aliases are kept in memory;
// the handlers the app sets receive the messages and clicks this stand-in delivers.
package com.umeng.message;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;

import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.api.UPushAliasCallback;
import com.umeng.message.api.UPushRegisterCallback;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class PushAgent {

    private static volatile PushAgent instance;

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, Set<String>> aliases = new HashMap<>();
    private UmengMessageHandler messageHandler = new UmengMessageHandler();
    private UmengNotificationClickHandler clickHandler = new UmengNotificationClickHandler();
    private boolean pushCheck;
    /**
     * Neither this number nor pushCheck is read anywhere in this stub, so neither limits or checks
     * anything, whereas Umeng's SDK caps the notifications it shows in the status bar at the set
     * number.
     */
    private int displayNotificationNumber;
    private String deviceToken;
    private int appStarts;

    private PushAgent(Context context) {
        this.context = context.getApplicationContext();
    }

    public static PushAgent getInstance(Context context) {
        if (instance == null) {
            synchronized (PushAgent.class) {
                if (instance == null) {
                    instance = new PushAgent(context);
                }
            }
        }
        return instance;
    }

    public void setPushCheck(boolean check) {
        pushCheck = check;
    }

    public void setDisplayNotificationNumber(int number) {
        displayNotificationNumber = number;
    }

    public void setMessageHandler(UmengMessageHandler handler) {
        messageHandler = handler;
    }

    public UmengMessageHandler getMessageHandler() {
        return messageHandler;
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        clickHandler = handler;
    }

    public UmengNotificationClickHandler getNotificationClickHandler() {
        return clickHandler;
    }

    public void register(UPushRegisterCallback callback) {
        final String appKey = UMConfigure.getAppKey();
        mainHandler.post(() -> {
            if (TextUtils.isEmpty(appKey) || !UMConfigure.isInit()) {
                callback.onFailure("-1", "UMConfigure.init has not been called");
                return;
            }
            if (deviceToken == null) {
                String androidId = Settings.Secure.getString(context.getContentResolver(),
                        Settings.Secure.ANDROID_ID);
                // The token is computed on the device with no network call, so the same app key,
                // package, Android id and build fingerprint always give the same token, and it is
                // cached after the first success.
                deviceToken = hash(appKey + "|" + context.getPackageName() + "|" + androidId
                        + "|" + Build.FINGERPRINT);
            }
            callback.onSuccess(deviceToken);
        });
    }

    public void onAppStart() {
        synchronized (this) {
            appStarts++;
        }
    }

    public void setAlias(String alias, String type, UPushAliasCallback callback) {
        changeAlias(alias, type, callback, true, true);
    }

    public void addAlias(String alias, String type, UPushAliasCallback callback) {
        changeAlias(alias, type, callback, false, true);
    }

    public void deleteAlias(String alias, String type, UPushAliasCallback callback) {
        changeAlias(alias, type, callback, false, false);
    }

    private void changeAlias(String alias, String type, UPushAliasCallback callback,
                             boolean replace, boolean add) {
        boolean ok;
        String message;
        if (TextUtils.isEmpty(alias) || TextUtils.isEmpty(type)) {
            ok = false;
            message = "alias or type is empty";
        } else if (deviceToken == null) {
            ok = false;
            message = "not registered";
        } else {
            // Aliases live only in this map and are lost when the process ends, unlike Umeng's
            // SDK, where aliases are kept on Umeng's server.
            synchronized (aliases) {
                Set<String> values = aliases.get(type);
                if (values == null) {
                    values = new LinkedHashSet<>();
                    aliases.put(type, values);
                }
                if (replace) {
                    values.clear();
                }
                // For example, setAlias("a", "t") after "a" is already set still succeeds because
                // replace clears the set first, while addAlias("a", "t") in the same case gives
                // "alias exists".
                ok = add ? values.add(alias) || replace : values.remove(alias);
            }
            message = ok ? "success" : (add ? "alias exists" : "alias not found");
        }
        final boolean result = ok;
        final String text = message;
        if (callback != null) {
            mainHandler.post(() -> callback.onMessage(result, text));
        }
    }

    private static String hash(String value) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] bytes = digest.digest(value.getBytes(StandardCharsets.UTF_8));
            StringBuilder builder = new StringBuilder();
            for (byte b : bytes) {
                builder.append(String.format("%02x", b));
            }
            return builder.substring(0, 44);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
