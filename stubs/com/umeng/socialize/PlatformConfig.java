// Stand-in for the Umeng share SDK (com.umeng.umsdk:share-core) PlatformConfig: the app id of
// each share platform and the FileProvider authority it is given; kept in memory.
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.EnumMap;
import java.util.Map;

public class PlatformConfig {

    private static final Map<SHARE_MEDIA, String> APP_IDS = new EnumMap<>(SHARE_MEDIA.class);
    private static final Map<SHARE_MEDIA, String> FILE_PROVIDERS = new EnumMap<>(SHARE_MEDIA.class);

    private PlatformConfig() {
    }

    /**
     * The appSecret is not kept in this stub; Umeng's PlatformConfig stores it along with the app
     * id.
     */
    public static synchronized void setWeixin(String appId, String appSecret) {
        APP_IDS.put(SHARE_MEDIA.WEIXIN, appId);
        APP_IDS.put(SHARE_MEDIA.WEIXIN_CIRCLE, appId);
    }

    public static synchronized void setWXFileProvider(String authority) {
        FILE_PROVIDERS.put(SHARE_MEDIA.WEIXIN, authority);
        FILE_PROVIDERS.put(SHARE_MEDIA.WEIXIN_CIRCLE, authority);
    }

    public static synchronized void setQQZone(String appId, String appKey) {
        APP_IDS.put(SHARE_MEDIA.QQ, appId);
        APP_IDS.put(SHARE_MEDIA.QZONE, appId);
    }

    public static synchronized void setQQFileProvider(String authority) {
        FILE_PROVIDERS.put(SHARE_MEDIA.QQ, authority);
        FILE_PROVIDERS.put(SHARE_MEDIA.QZONE, authority);
    }

    /**
     * Only the app key is kept here; the secret and redirect URL are dropped.
     */
    public static synchronized void setSinaWeibo(String appKey, String appSecret, String redirectUrl) {
        APP_IDS.put(SHARE_MEDIA.SINA, appKey);
    }

    public static synchronized void setSinaFileProvider(String authority) {
        FILE_PROVIDERS.put(SHARE_MEDIA.SINA, authority);
    }

    static synchronized boolean isConfigured(SHARE_MEDIA platform) {
        String appId = APP_IDS.get(platform);
        return appId != null && !appId.isEmpty();
    }
}
