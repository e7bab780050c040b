// Stand-in for the carrier one-key login SDK (com.rich.oauth): result of the SDK init request.
package com.rich.oauth.callback;

import auth.login.InitResult;

public interface InitResultCallback {
    void initResultSuccess(InitResult result);

    void initFailure(String json);
}
