/*
 * Builds a key=value body of user, app, device and network fields and returns it as bytes. User
 * fields come from LoginManager; app and device fields come from AppConfig, and the network type
 * from NetworkUtils.
 */
package project.sports.app.user.login;

import android.net.Uri;

import com.pelnetro.isports.mine.data.entity.UserItem;
import com.pelnetro.support.util.NetworkUtils;

import app.config2.ServerUrls;
import app.base.AppConfig;
import app.util.StringUtils;

/**
 * 客服信息类
 */
public class SupportInfo {

    public static final String SUPPORT_URL = "https://support.qq.com/product/YOUR_PRODUCT_ID";

    private SupportInfo() {}

    /**
     * clientInfo carries only the device brand.
     */
    private static String buildClientInfo() {
        return AppConfig.getInstance().getBrand();
    }

    /**
     * Builds a query-string style body; the user's values are percent-encoded. When nobody is logged in, or no user is stored, nickname,
     * avatar and openid are sent as empty values.
     */
    public static byte[] buildSupportInfo() {
        StringBuilder supportInfo = new StringBuilder();
        String nickname = null;
        String avatar = null;
        String uid = null;
        // isLoggedIn checks the token and getCurrentUser the stored user; both must hold before
        // any user field is filled.
        if (LoginManager.getInstance().isLoggedIn()) {
            UserItem userItem = LoginManager.getInstance().getCurrentUser();
            if (userItem != null) {
                nickname = userItem.getNickname();
                avatar = userItem.getAvatar();
                uid = userItem.getUid();
                // Outside the production API the uid gets a prefix: uid 123 becomes test_123, and
                // a null uid becomes test_null.
                if (!ServerUrls.isProductionApi()) { // 测试环境uid
                    uid = "test_" + uid;
                }
            }
        }
        // The AppConfig and network values are appended raw; customInfo is sent empty, and
        // d-wx-push is always 1.
        supportInfo.append("nickname=").append(Uri.encode(StringUtils.nullToEmpty(nickname)))
                .append("&avatar=").append(Uri.encode(StringUtils.nullToEmpty(avatar)))
                .append("&openid=").append(Uri.encode(StringUtils.nullToEmpty(uid))) // 测试环境uid
                .append("&clientInfo=").append(buildClientInfo())
                .append("&clientVersion=").append(AppConfig.getInstance().getVersionName())
                .append("&os=").append("android")
                .append("&osVersion=").append(AppConfig.getInstance().getOsVersion())
                .append("&netType=").append(NetworkUtils.getNetworkType().name())
                .append("&imei=").append(AppConfig.getInstance().getDeviceId())
                .append("&customInfo=")
                .append("&d-wx-push=1");
        // getBytes without a charset uses the platform default, which on Android is UTF-8.
        return supportInfo.toString().getBytes();
    }
}
