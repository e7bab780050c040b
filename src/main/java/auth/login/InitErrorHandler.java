/*
 * Turns an init request error into an initFailure JSON message for InitResultCallback.
 */
package auth.login;

import com.rich.oauth.callback.InitResultCallback;
import com.rich.oauth.util.JsonBuildUtil;

import rich.AppInfoStore;
import rich.InitException;

public class InitErrorHandler implements RequestCallbacks.FailureCallback {
    public final InitResultCallback callback;

    public InitErrorHandler(AppInfoStore appInfoStore, InitResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onError(InitException exception) {
            // A null networkResponse is reported as 81010 with a network hint; if a response is
            // present, the code is 50004 with the exception message appended.
            if (exception.networkResponse == null) {
                callback.initFailure(JsonBuildUtil.getJsonString(81010, "初始化接口失败，请打开移动网络，并稍后进行登录"));
            } else {
                callback.initFailure(JsonBuildUtil.getJsonString(50004, TextBuilders.builderOf("初始化接口失败：").append(exception.getMessage()).toString()));
            }
        }
}
