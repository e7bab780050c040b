// Stand-in for the China Mobile quick-login SDK (com.cmic.sso.sdk): told when the auth page's
// login button is tapped and when that login is done.
package com.cmic.sso.sdk.auth;

import android.content.Context;

import org.json.JSONObject;

public interface LoginClickListener {
    void onLoginClickStart(Context context, JSONObject json);

    void onLoginClickComplete(Context context, JSONObject json);
}
