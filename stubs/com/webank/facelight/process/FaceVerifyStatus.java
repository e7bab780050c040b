// Stand-in for the WeBank face verification SDK (WbCloudFaceLiveSdk AAR): the check modes.
package com.webank.facelight.process;

public class FaceVerifyStatus {

    private FaceVerifyStatus() {
    }

    public enum Mode {
        /** 动作活体 */
        ACT,
        /** 数字活体 */
        NUM,
        /** 光线活体 */
        REFLECTION,
        /** 动作加光线 */
        GRADE
    }
}
