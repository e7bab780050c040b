// Stand-in for the China Mobile quick-login SDK (com.cmic.sso.sdk): told when the auth page opens
// (code "200087").
package com.cmic.sso.sdk.auth;

import org.json.JSONObject;

public interface LoginPageInListener {
    void onLoginPageInComplete(String code, JSONObject json);
}
