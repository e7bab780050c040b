/*
 * Turns a JumpParams description into an Android Intent and starts it. start checks the context,
 * then buildIntent dispatches on the params type. Route codes map to fixed in-app screens. Web
 * links open WebActivity only when the URL is on the configured web host. Serialized intents are
 * parsed and narrowed to browsable handling. Any case that yields no intent is dropped without
 * notice, and exceptions thrown while building or starting are caught and printed, so a bad jump
 * never reaches the caller.
 */
package app.base;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.pelnetro.isports.app.ui.MainActivity;
import com.pelnetro.isports.app.ui.WebActivity;
import com.pelnetro.isports.app.util.JumpParams;
import com.pelnetro.isports.home.ui.MatchDetailActivity;
import com.pelnetro.isports.mine.ui.LoginActivity;

import project.sports.app.user.login.LoginManager;
import app.config2.ServerUrls;
import app.util.ActivityUtils;
import app.util.IntentUtils;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 跳转到指定页面
 */

public class JumpLauncher {
    /**
     * Compared against params.getType(); any other value falls through the switch, leaves the
     * intent null, and nothing is started.
     */
    private static final int TYPE_ROUTE = 1;
    private static final int TYPE_WEB = 2;
    private static final int TYPE_INTENT = 3;
    private final JumpParams params;

    public JumpLauncher(JumpParams params) {
        this.params = params;
    }

    /**
     * Returns null for null params, an unknown type, an empty or off-host web URL, an extra that
     * does not parse as an intent, or a route that resolves to no screen.
     */
    private Intent buildIntent(Context context) {
        if (params == null) {
            return null;
        }
        Intent intent = null;
        switch (params.getType()) {
            case TYPE_ROUTE:
                intent = buildRouteIntent(context, params);
                break;
            case TYPE_WEB:
                String url = params.getExtra();
                // Only pages on the app's own web host open in the in-app web view.
                if (!TextUtils.isEmpty(url) && isWebHostUrl(url)) {
                    Bundle b = new Bundle();
                    b.putString("key_url", url);
                    intent = IntentUtils.createIntent(context, WebActivity.class, b);
                }
                break;
            case TYPE_INTENT:
                intent = restrictToBrowsable(IntentUtils.parseIntent(params.getExtra()));
                break;
        }
        return intent;
    }

    /**
     * Matches only when both scheme and encoded authority (host plus any port or user info) are
     * exactly equal. For example, the same host with a different port, or http instead of https,
     * is rejected and the web jump does nothing.
     */
    private static boolean isWebHostUrl(String url) {
        Uri uri = Uri.parse(url);
        Uri webHost = Uri.parse(ServerUrls.webHost);
        return TextUtils.equals(webHost.getScheme(), uri.getScheme())
                && TextUtils.equals(webHost.getEncodedAuthority(), uri.getEncodedAuthority());
    }

    /**
     * Removes the explicit component and selector so the intent resolves only through intent
     * filters. Adds BROWSABLE so only activities declaring that category match. Clears the URI
     * grant flags so the started activity receives no read or write permission on the intent's
     * URIs.
     */
    private static Intent restrictToBrowsable(Intent intent) {
        if (intent == null) {
            return null;
        }
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.setComponent(null);
        intent.setSelector(null);
        // AND-ing with the complement clears just these four grant bits and keeps every other flag
        // the parsed intent carried.
        intent.setFlags(intent.getFlags() & ~(Intent.FLAG_GRANT_READ_URI_PERMISSION
                | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION));
        return intent;
    }

    /**
     * Maps params.getCode() to a screen; a code other than the two JumpRoute values returns null.
     */
    private Intent buildRouteIntent(Context context, JumpParams params) {
        Intent intent = null;
        int code = params.getCode();
        switch (code) {
            case JumpRoute.ROUTE_MAIN:
                // CLEAR_TOP with SINGLE_TOP reuses an existing MainActivity on the back stack and
                // finishes the activities above it, instead of stacking a new copy.
                intent = IntentUtils.createIntentWithFlags(context, MainActivity.class, null, Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                break;
            case JumpRoute.ROUTE_MATCH:
                // The match route requires a logged-in user; otherwise the login screen opens
                // instead. Once logged in, the match id comes from the target's query string, and
                // a missing or empty match_id yields no intent.
                if(LoginManager.getInstance().isLoggedIn()){
                    String id = null;
                    Map<String, String> queryParams = parseQuery(params.getTarget());
                    if (queryParams != null) {
                        id = queryParams.get("match_id");
                    }
                    if (!TextUtils.isEmpty(id)) {// 比赛id非空
                        Bundle b = new Bundle();
                        b.putString("key_id", id);
                        intent = IntentUtils.createIntent(context, MatchDetailActivity.class, b);
                    }
                }else {
                    intent = IntentUtils.createIntentWithFlags(context, LoginActivity.class, null, Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                }
                break;
        }
        return intent;
    }

    /**
     * Splits on "&", then splits each piece at its first "=" into a trimmed key and value. Pieces
     * with no "=" are skipped, and a later duplicate key overwrites an earlier one. No URL
     * decoding is done. Example: "match_id=42&&x&b= 2" gives {match_id=42, b=2}. Returns null for
     * empty input or on any exception.
     */
    private Map<String, String> parseQuery(String query) {
        if (TextUtils.isEmpty(query)) {
            return null;
        }
        try {
            final String[] params = query.split("&");
            if (params.length <= 0) {
                return null;
            }
            Map<String, String> map = new LinkedHashMap<>();
            for (final String param : params) {
                if (TextUtils.isEmpty(param)) {
                    continue;
                }
                final int idx = param.indexOf("=");
                if (idx >= 0 && idx < param.length()) {
                    final String key = param.substring(0, idx).trim();
                    final String value = param.substring(idx + 1).trim();
                    map.put(key, value);
                }
            }
            return map;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Public entry point; a null context returns at once, and all failures inside are swallowed
     * after printing.
     */
    public void start(Context context) {
        if (context == null) {
            return;
        }
        try {
            Intent intent = buildIntent(context);
            if (intent == null) {
                return;
            }
            // Adds NEW_TASK when the context is not an activity (push clicks pass the app context).
            ActivityUtils.startIntent(context, intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Codes matched by buildRouteIntent when the type is TYPE_ROUTE.
     */
    public interface JumpRoute {
        int ROUTE_MAIN = 1;
        int ROUTE_MATCH = 2;
    }
}
