// Stand-in for the WeBank face verification SDK (WbCloudFaceLiveSdk + WbCloudNormal AARs): a
// sign-in service with no camera or server behind it. initSdk checks the InputData it is given
// (every field set) and then its licence check always refuses: the keyLicence cannot be verified
// here, so every init reports a licence error to the login listener and no face check ever runs.
// Results arrive on the main thread.
package com.webank.facelight.api;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.webank.facelight.api.listeners.WbCloudFaceVerifyLoginListener;
import com.webank.facelight.api.listeners.WbCloudFaceVerifyResultListener;
import com.webank.facelight.api.result.WbFaceError;
import com.webank.facelight.api.result.WbFaceVerifyResult;
import com.webank.facelight.process.FaceVerifyStatus;

import java.io.Serializable;

public class WbCloudFaceVerifySdk {

    private static final WbCloudFaceVerifySdk INSTANCE = new WbCloudFaceVerifySdk();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private WbCloudFaceVerifySdk() {
    }

    public static WbCloudFaceVerifySdk getInstance() {
        return INSTANCE;
    }

    public void initSdk(Context context, Bundle bundle, WbCloudFaceVerifyLoginListener listener) {
        InputData data = (InputData) bundle.getSerializable("inputData");
        String missing = data == null ? "inputData" : data.missingField();
        mainHandler.post(() -> {
            if (missing != null) {
                listener.onLoginFailed(new WbFaceError(WbFaceError.WBFaceErrorDomainParams, "11000",
                        "传入参数为空：" + missing));
            } else {
                listener.onLoginFailed(new WbFaceError(WbFaceError.WBFaceErrorDomainLicence, "11002",
                        "keyLicence 校验失败"));
            }
        });
    }

    public void startWbFaceVerifySdk(Context context, WbCloudFaceVerifyResultListener listener) {
        // initSdk never succeeds, so there is never an initialised check to run.
        mainHandler.post(() -> listener.onFinish(new WbFaceVerifyResult(false, null, null,
                new WbFaceError(WbFaceError.WBFaceErrorDomainParams, "11001", "未初始化"))));
    }

    public static class InputData implements Serializable {
        public final String faceId;
        public final String orderNo;
        public final String appId;
        public final String version;
        public final String nonce;
        public final String userId;
        public final String sign;
        public final FaceVerifyStatus.Mode mode;
        public final String keyLicence;

        public InputData(String faceId, String orderNo, String appId, String version, String nonce,
                         String userId, String sign, FaceVerifyStatus.Mode mode, String keyLicence) {
            this.faceId = faceId;
            this.orderNo = orderNo;
            this.appId = appId;
            this.version = version;
            this.nonce = nonce;
            this.userId = userId;
            this.sign = sign;
            this.mode = mode;
            this.keyLicence = keyLicence;
        }

        String missingField() {
            String[][] fields = {{"faceId", faceId}, {"orderNo", orderNo}, {"appId", appId},
                    {"version", version}, {"nonce", nonce}, {"userId", userId}, {"sign", sign},
                    {"keyLicence", keyLicence}};
            for (String[] field : fields) {
                if (TextUtils.isEmpty(field[1])) {
                    return field[0];
                }
            }
            return mode == null ? "mode" : null;
        }
    }
}
