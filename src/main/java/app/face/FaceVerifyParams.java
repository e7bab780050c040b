/*
 * Mutable bag of face-verification inputs filled in stages. create sets the app settings, and the
 * remaining fields stay null until callers fill them in.
 */
package app.face;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 人脸核身参数：服务端初始化数据、用户填写的身份信息、签名结果与 faceId，
 * 获取 faceId（FaceIdApi）和启动刷脸（FaceVerifier）共用。
 */
public class FaceVerifyParams {

    /** 人脸核身 appId */
    public String appId;
    /** 人脸核身 secret，获取 access_token 用 */
    public String secret;
    /** 接口版本号 */
    public String version;

    /** 身份证姓名 */
    public String realName;
    /** 身份证号 */
    public String idNumber;

    /** 订单号 */
    public String orderNo;
    /** 用户 id */
    public String uid;
    /** 随机数 */
    public String nonce;
    /** SIGN 类型 ticket */
    public String signTickets;
    /** NONCE 类型 ticket */
    public String nonceTickets;
    /** 用 signTickets 计算的签名，获取 faceId 用 */
    public String signedSignTickets;
    /** 用 nonceTickets 计算的签名，启动刷脸用 */
    public String signedNonceTickets;

    /** 服务端返回的 faceId */
    public String faceId;

    /**
     * Only appId, secret and version are set here; every other field starts null.
     */
    public static FaceVerifyParams create() {
        FaceVerifyParams params = new FaceVerifyParams();
        params.appId = FaceVerifier.APP_ID;
        params.secret = FaceVerifier.APP_KEY_CIPHER;
        params.version = "1.0.0";
        return params;
    }

    /**
     * 参与签名的值，每次返回新的可修改列表（签名时会被修改）。
     */
    public List<String> getApiTicket() {
        // The order is appId, uid, version, nonce, and null fields stay as null entries; a fresh
        // copy on each call keeps one signing run from affecting the next.
        return new ArrayList<>(Arrays.asList(appId, uid, version, nonce));
    }
}
