// Stand-in for the WeBank face verification SDK (WbCloudFaceLiveSdk AAR): why init or a check failed.
package com.webank.facelight.api.result;

public class WbFaceError {

    public static final String WBFaceErrorDomainParams = "WBFaceErrorDomainParams";
    public static final String WBFaceErrorDomainLicence = "WBFaceErrorDomainLicence";

    /**
     * This stub offers no getters for domain, code or desc, unlike the SDK's WbFaceError, which
     * has getDomain, getCode and getDesc.
     */
    private final String domain;
    private final String code;
    private final String desc;

    public WbFaceError(String domain, String code, String desc) {
        this.domain = domain;
        this.code = code;
        this.desc = desc;
    }
}
