/*
 * Builds web page URLs and share paths, and holds the API host chosen once when the class loads.
 * The agreement and guide URLs are fixed from webHost at that time, so a later change to webHost
 * does not reach them. Parameters are joined as given, without URL encoding. commonParams gives
 * the base request parameters in a fixed insertion order.
 */
package app.config2;

import android.text.TextUtils;

import app.base.AppConfig;
import project.sports.app.user.login.LoginManager;

import java.util.LinkedHashMap;
import java.util.Map;

public class ServerUrls {

    /**
     * WebHost
     */
    public static String webHost = "https://web.example";

    /**
     * 用户协议
     */
    public static final String userAgreementUrl = webHost + "/agreement/user";

    /**
     * Cookie 用户协议
     */
    public static final String cookieAgreementUrl = webHost + "/agreement/cookie";

    /**
     * 直播协议
     */
    public static final String transcribeAgreementUrl = webHost + "/agreement/transcribe";

    /**
     * 对外分享拉起页面
     */
    public static final String downloadIndexUrl = webHost + "/download/index";

    /**
     * 使用指南
     */
    public static final String helpGuideUrl = webHost + "/help/guide";

    /**
     * 赛事详情url
     *
     * @param matchTaskId 比赛id
     * @return 赛事详情
     */
    public static String matchDetailUrl(String matchTaskId) {
        // matchTaskId is appended as is; a null becomes the text "null".
        return webHost + "/match/detail?match_id=" + matchTaskId;
    }

    private static final String releaseHttpsHost = "https://api.example";
    private static final String testHttpsHost = "https://test-api.example";
    private static final String testHttpHost = "http://test-api.example";
    /**
     * Set by the static block below on first use of the class: tier 2 picks the HTTPS test host, 3
     * the release host, any other value the plain-HTTP test host.
     */
    public static String apiHost = "";

    static {
        // Api Host
        if (app.config.AppConfig.updateTier == 2) {
            apiHost = testHttpsHost;
        } else if (app.config.AppConfig.updateTier == 3) {
            apiHost = releaseHttpsHost;
        } else {
            apiHost = testHttpHost;
        }
    }

    /**
     * 返回空字符串
     */
    private static String emptyIfNull(String in) {
        // Maps null and empty to "", so optional parameters print as empty values instead of
        // "null".
        return TextUtils.isEmpty(in) ? "" : in;
    }

    /**
     * 通用参数
     */
    public static Map<String, String> commonParams() {
        // LinkedHashMap keeps the order app, version, channel, then uid for a logged-in user; a
        // logged-out call yields exactly three entries.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("app", "android");
        params.put("version", AppConfig.getInstance().getVersionCode());
        params.put("channel", AppConfig.getInstance().getChannel());
        if (LoginManager.getInstance().isLoggedIn()) {
            params.put("uid", LoginManager.getInstance().getUid());
        }
        return params;
    }

    private ServerUrls() {
    }

    /**
     * 赛事分享
     */
    public static String matchSharePath(String matchId, String title, String image) {
        // Example: matchSharePath("12", null, "a.png") gives
        // pages/share/match?matchId=12&title=&image=a.png; only matchId is not passed through
        // emptyIfNull.
        StringBuilder path = new StringBuilder();
        path.append("pages/share/match?");
        path.append("matchId=").append(matchId);
        path.append("&title=").append(emptyIfNull(title));
        path.append("&image=").append(emptyIfNull(image));
        return path.toString();
    }

    /**
     * 视频详情页面
     */
    public static String videoDetailUrl(String matchId, String fileId) {
        // fileId goes through emptyIfNull, but matchId does not.
        return webHost + "/video/detail?match_id=" + matchId + "&file_id=" + emptyIfNull(fileId);
    }

    /**
     * 视频分享
     */
    public static String videoSharePath(String matchId, String fileId,
                                        String title, String image) {
        StringBuilder path = new StringBuilder();
        path.append("pages/share/video?");
        path.append("matchId=").append(matchId);
        path.append("&fileId=").append(emptyIfNull(fileId));
        path.append("&title=").append(emptyIfNull(title));
        path.append("&image=").append(emptyIfNull(image));
        return path.toString();
    }

    /**
     * 是否为正式环境的 API Host
     *
     * @return 是否为正式环境的 API Host
     */
    public static boolean isProductionApi() {
        // apiHost is public and mutable, so this checks its current prefix rather than the tier
        // chosen at load.
        return apiHost.startsWith(releaseHttpsHost);
    }
}
