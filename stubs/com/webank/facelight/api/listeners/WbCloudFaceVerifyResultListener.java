// Stand-in for the WeBank face verification SDK (WbCloudFaceLiveSdk AAR): result of a face check.
package com.webank.facelight.api.listeners;

import com.webank.facelight.api.result.WbFaceVerifyResult;

public interface WbCloudFaceVerifyResultListener {
    void onFinish(WbFaceVerifyResult result);
}
