// Stand-in for the China Mobile quick-login SDK (com.cmic.sso.sdk): result of a token request,
// a JSON object with resultCode (103000 = success), resultDesc and token.
package com.cmic.sso.sdk.auth;

import org.json.JSONObject;

public interface TokenListener {
    void onGetTokenComplete(int code, JSONObject json);
}
