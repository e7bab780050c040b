/*
 * Builds JumpParams from explicit values, from a string map such as a push payload, or from the
 * query parameters of a VIEW intent, and offers a shortcut that launches through JumpLauncher.
 * fromIntent turns the URI query into a map and hands it to fromMap, so both sources use the same
 * jump_* key names.
 */
package app.base;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.pelnetro.isports.app.util.JumpParams;

import app.util.StringUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * 跳转到指定页面
 */

public class JumpUtils {

    private JumpUtils() {
    }

    public static JumpParams create(int type, int code, String target, String extra) {
        JumpParams params = new JumpParams();
        params.setType(type);
        params.setCode(code);
        params.setTarget(target);
        params.setExtra(extra);
        return params;
    }

    /**
     * jump_params becomes the target, the query string JumpLauncher searches for match_id.
     * jump_url becomes the extra, used as the web URL or the serialized intent. A null or empty
     * map gives null.
     */
    public static JumpParams fromMap(Map<String, String> dataMap) {
        if (dataMap == null || dataMap.isEmpty()) {
            return null;
        }
        return create(
                StringUtils.parseIntSafe(dataMap.get("jump_type")),
                StringUtils.parseIntSafe(dataMap.get("jump_code")),
                dataMap.get("jump_params"),
                dataMap.get("jump_url"));
    }

    public static JumpParams fromIntent(Intent intent) {
        if (intent == null || !Intent.ACTION_VIEW.equals(intent.getAction())) {
            return null;
        }
        Uri data = intent.getData();
        if (data == null) {
            return null;
        }
        // Android's getQueryParameterNames throws for opaque URIs, and getQueryParameter returns
        // the first decoded value when a key repeats.
        Set<String> keys = data.getQueryParameterNames();
        if (keys == null || keys.isEmpty()) {
            return null;
        }
        Map<String, String> dataMap = new HashMap<>();
        for (String key: keys) {
            dataMap.put(key, data.getQueryParameter(key));
        }
        return fromMap(dataMap);
    }

    public static void start(Context context, JumpParams params) {
        new JumpLauncher(params).start(context);
    }
}
