/*
 * Runs an identity check through WbCloudFaceVerifySdk. start unpacks a FaceVerifyParams into
 * startVerify, which puts the input data and UI options into one Bundle, initialises the SDK, and
 * starts the face scan only after the login callback reports success. The caller learns the
 * outcome through FaceVerifyCallback: onSuccess with the SDK's order number, or onFailed when
 * login fails or the scan result is null or unsuccessful. Every call to the callback first checks
 * it for null, so a null callback just drops the result.
 */
package app.face;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.webank.facelight.api.WbCloudFaceVerifySdk;
import com.webank.facelight.process.FaceVerifyStatus;

import com.webank.facelight.api.listeners.WbCloudFaceVerifyLoginListener;
import com.webank.facelight.api.result.WbFaceError;

/**
 * 微众银行人脸验证。
 *
 */
public class FaceVerifier {

    /**
     * Whichever SDK listener fires reports through one of these; onFailed carries no reason, so
     * the caller cannot tell a login failure from a failed scan.
     */
    public interface FaceVerifyCallback {
        /**
         * 人脸识别成功
         */
        void onSuccess(String orderNo);

        /**
         * 人脸识别失败
         */
        void onFailed();
    }

    private static final String SECONDARY_APP_ID = "YOUR_SECONDARY_APP_ID";
    private static final String LICENCE_CIPHER = "YOUR_SECONDARY_APP_SECRET";
    private static final String SIGN_CIPHER_LONG = "YOUR_SECONDARY_KEY_LICENCE";
    private static final String SIGN_CIPHER_SHORT = "YOUR_APP_ID";
    private static final String KEYSET = "YOUR_APP_SECRET";
    private static final String CRYPTO_PAYLOAD = "YOUR_KEY_LICENCE";

    /**
     * These public names expose two of the private constants above to other code, under different
     * names.
     */
    public static final String APP_ID = SIGN_CIPHER_SHORT;
    public static final String APP_KEY_CIPHER = KEYSET;

    private static final String CRYPTO_PAYLOAD_LONG = "YOUR_KEY_LICENCE";

    private FaceVerifier() {
    }

    /**
     * Besides userId, params.signedNonceTickets becomes the sign argument and params.version the
     * app version.
     */
    public static void start(Context context, FaceVerifyParams params, FaceVerifyCallback callback) {
        // params must not be null. params.uid is passed as the userId argument.
        startVerify(context, params.idNumber, params.realName, params.uid, params.orderNo, params.faceId, params
                .version, params.nonce, params.appId, params.signedNonceTickets, callback);
    }


    /**
     * 启动人脸验证sdk刷脸验证。
     *
     * @param context 当前上下文对象
     */
    private static void startVerify(final Context context, String idNumber, String realName, String
            userId, String orderNo, String faceId, String appVersion, String nonce, String appId, String sign,
                                    final FaceVerifyCallback callback) {
        // Every SDK option travels in this single Bundle under string keys, so the compiler cannot
        // catch a misspelled key.
        Bundle bundle = new Bundle();

        // The constructor takes its arguments by position, so swapping two of the String arguments
        // here would still compile; the mode is fixed to GRADE and the licence string comes from
        // CRYPTO_PAYLOAD.
        WbCloudFaceVerifySdk.InputData inputData = new WbCloudFaceVerifySdk.InputData(
                faceId,/*FaceId*/
                orderNo,  /*OrderNo*/
                appId,  /*AppId*/
                appVersion,
                nonce,  /*NONCE*/
                userId,  /*用户*/
                sign,  /*签名*/
                FaceVerifyStatus.Mode.GRADE,  /*业务流程*/
                CRYPTO_PAYLOAD /*keyLicence加密串*/
        );
        bundle.putSerializable("inputData", inputData);
        // Both SDK result pages are turned off, which leaves showing the outcome to the caller's
        // callback.
        bundle.putBoolean("showSuccessPage", false);
        bundle.putBoolean("showFailPage", false);

        bundle.putString("colorMode", "white");
        /*设置是否上传视频*/
        bundle.putBoolean("videoUpload", false);
        /*设置是否播放语音提示*/
        bundle.putBoolean("playVoice", false);

        bundle.putString("customerTipsInLive", "扫描人脸后与您身份证进行对比");
        bundle.putString("customerTipsInUpload", "已提交审核，请等待结果");
        bundle.putString("customerLongTip", "本操作数据仅用于身份核实，安全可靠");
        // Comparison against an ID card is requested only when idNumber is non-empty; for example,
        // null or "" gives "none".
        bundle.putString("compareType", !TextUtils.isEmpty(idNumber) ? "idCard" : "none");

        // Tied to FaceConfig.DEBUG_MODE, which is false, so SDK logs are off in this build.
        bundle.putBoolean("isEnableLog", FaceConfig.DEBUG_MODE);   /*设置是否打开日志*/

        /* 初始化，传入bundle */
        WbCloudFaceVerifySdk.getInstance().initSdk(context, bundle, new WbCloudFaceVerifyLoginListener() {
            /**
             * 初始化成功后开始刷脸
             */
            @Override
            public void onLoginSuccess() {
                // The scan is started only from here, so it never runs unless initSdk reported a
                // successful login.
                WbCloudFaceVerifySdk.getInstance().startWbFaceVerifySdk(context, result -> {
                    // A null or unsuccessful result counts as failure. Otherwise the order number
                    // is reported.
                    if (result == null || !result.isSuccess()) {
                        if (callback != null) {
                            callback.onFailed();
                        }
                    } else {
                        if (callback != null) {
                            callback.onSuccess(result.getOrderNo());
                        }
                    }
                });
            }

            @Override
            public void onLoginFailed(WbFaceError failedResult) {
                // An init failure maps to onFailed, and the WbFaceError detail is discarded.
                if (callback != null) {
                    callback.onFailed();
                }
            }
        });
    }
}
