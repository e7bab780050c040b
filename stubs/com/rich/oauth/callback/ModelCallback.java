// Stand-in for the carrier one-key login SDK (com.rich.oauth): what a carrier manager such as
// auth.login.AuthManager reports. The int is the manager's carrier type.
package com.rich.oauth.callback;

public interface ModelCallback {
    void onPreLoginSuccessResult(String json, int type);

    void onPreLoginFailuresResult(String json, int type);

    void onSuccessResult(String json, int type);

    void onFailureResult(String json, int type);

    void onOtherLoginWayResult(int type);

    void onBackPressedListener();

    void onGetAccessCodeSuccessResult(String accessCode, int type);

    void onGetAccessCodeFailureResult(String json, int type);
}
