// Stand-in for the WeBank face verification SDK (WbCloudFaceLiveSdk AAR): the outcome of a check.
package com.webank.facelight.api.result;

public class WbFaceVerifyResult {

    private final boolean success;
    private final String orderNo;
    /**
     * The sign and error fields have no getters here, while the SDK's result offers getSign and
     * getError.
     */
    private final String sign;
    private final WbFaceError error;

    public WbFaceVerifyResult(boolean success, String orderNo, String sign, WbFaceError error) {
        this.success = success;
        this.orderNo = orderNo;
        this.sign = sign;
        this.error = error;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getOrderNo() {
        return orderNo;
    }
}
