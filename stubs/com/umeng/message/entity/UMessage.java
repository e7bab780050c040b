// Stand-in for the Umeng push SDK (com.umeng.umsdk:push) UMessage: a push message read from the
// message JSON the push channel delivers ({msg_id, display_type, body:{title, text, ...}, extra}).
package com.umeng.message.entity;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class UMessage {

    public static final String NOTIFICATION_GO_APP = "go_app";
    public static final String NOTIFICATION_GO_ACTIVITY = "go_activity";

    public String msg_id;
    public String display_type;
    public String title;
    public String text;
    public String ticker;
    public String after_open;
    public String activity;
    public String url;
    public String custom;
    public Map<String, String> extra;

    private final JSONObject raw;

    public UMessage(JSONObject json) throws JSONException {
        raw = json;
        msg_id = json.optString("msg_id");
        display_type = json.optString("display_type");
        JSONObject body = json.getJSONObject("body");
        title = body.optString("title");
        text = body.optString("text");
        ticker = body.optString("ticker");
        after_open = body.optString("after_open", NOTIFICATION_GO_APP);
        activity = body.optString("activity");
        url = body.optString("url");
        custom = body.optString("custom");
        JSONObject extraJson = json.optJSONObject("extra");
        if (extraJson != null) {
            extra = new HashMap<>();
            Iterator<String> keys = extraJson.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                extra.put(key, extraJson.optString(key));
            }
        }
    }

    public JSONObject getRaw() {
        return raw;
    }
}
