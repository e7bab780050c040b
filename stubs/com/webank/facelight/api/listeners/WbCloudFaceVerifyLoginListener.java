// Stand-in for the WeBank face verification SDK (WbCloudFaceLiveSdk AAR): result of initSdk.
package com.webank.facelight.api.listeners;

import com.webank.facelight.api.result.WbFaceError;

public interface WbCloudFaceVerifyLoginListener {
    void onLoginSuccess();

    void onLoginFailed(WbFaceError error);
}
