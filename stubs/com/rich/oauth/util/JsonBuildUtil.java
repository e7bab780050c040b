// Stand-in for the carrier one-key login SDK (com.rich.oauth): builds the SDK's result JSON.
package com.rich.oauth.util;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonBuildUtil {

    private JsonBuildUtil() {
    }

    public static String getJsonString(int resultCode, String resultDesc) {
        JSONObject json = new JSONObject();
        try {
            json.put("resultCode", resultCode);
            json.put("resultDesc", resultDesc);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return json.toString();
    }
}
