/*
 * Builds the three face verification server calls and a signature helper, all aimed at the host
 * held in faceHost. requestApiTicket needs an access token, which requestAccessToken can obtain.
 * computeSign can fold a ticket into a signature, and fetchFaceId sends whatever
 * FaceVerifyParams.signedSignTickets and nonce already hold. Results reach the caller only through
 * the callback passed to HttpManager.
 */
package project.sports.app.user.login;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.pelnetro.isports.mine.data.entity.FaceIdEntity;

import app.face.FaceVerifyParams;
import app.http.FormRequest;
import app.http.HttpManager;
import app.util.Sha1Utils;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class FaceIdApi {

    /**
     * 人脸核身服务地址
     */
    public static String faceHost = "https://miniprogram-kyc.tencentcloudapi.com";

    private FaceIdApi() {}

    /**
     * 签名算法
     * @param value 加签的字符串集合
     * @param ticket api_ticket 为空就没有
     * @return 加密的字符串
     */
    public static String computeSign(@NonNull List<String> value, String ticket) {
        // Changes the caller's list in place: nulls are dropped, the ticket is added and the list
        // is sorted. The list must therefore accept removal and addition, and the caller sees it
        // altered afterwards.
        value.removeAll(Collections.singleton(null));
        if (!TextUtils.isEmpty(ticket)) {
            value.add(ticket);
        }
        // Sorts in natural String order, so the result is case-sensitive. Example: values [b,
        // null, a] with ticket t become [a, b, t], joined as abt before hashing.
        Collections.sort(value);
        StringBuilder stringBuilder = new StringBuilder();
        for (String str : value) {
            stringBuilder.append(str);
        }
        return Sha1Utils.sha1String(stringBuilder.toString(), true);
    }

    /**
     * 获取access_token
     */
    public static void requestAccessToken(@NonNull String requestTag,
                                   @NonNull FaceVerifyParams faceConfig, @NonNull FormRequest<?> callback) {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("app_id", faceConfig.appId);
        paramsMap.put("secret", faceConfig.secret);
        paramsMap.put("grant_type", "client_credential");
        paramsMap.put("version", faceConfig.version);
        HttpManager.getInstance().requestGet(requestTag, faceHost + "/api/oauth2/access_token", paramsMap, false, callback);
    }

    /**
     * 获取faceId
     */
    public static void fetchFaceId(@NonNull String requestTag, @NonNull FaceVerifyParams faceConfig,
                                   @NonNull FormRequest<FaceIdEntity> callback) {
        // orderNo is appended to the query string as is and also put into the JSON body.
        String url = faceHost + "/api/server/getfaceid" + "?orderNo=" + faceConfig.orderNo;
        Map<String, String> params = new HashMap<>();
        params.put("webankAppId", faceConfig.appId);
        params.put("orderNo", faceConfig.orderNo);
        params.put("name", faceConfig.realName);
        params.put("idNo", faceConfig.idNumber);
        params.put("userId", faceConfig.uid);
        params.put("version", faceConfig.version);
        params.put("sign", faceConfig.signedSignTickets);
        params.put("nonce", faceConfig.nonce);
        // Unlike the two GET calls, which send the map as parameters, this body is JSON built from
        // the map.
        JSONObject jsonBody = new JSONObject(params);
        HttpManager.getInstance().requestJson(requestTag, url, jsonBody.toString(), callback);
    }

    /**
     * apiTicket：通过新的api鉴权专用票据获取，用于加密sign的一个参数
     */
    public static void requestApiTicket(@NonNull String requestTag, @NonNull FaceVerifyParams faceConfig, @NonNull String accessToken, @NonNull FormRequest<?> callback) {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("app_id", faceConfig.appId);
        paramsMap.put("access_token", accessToken);
        paramsMap.put("type", "SIGN");
        paramsMap.put("version", faceConfig.version);
        HttpManager.getInstance().requestGet(requestTag, faceHost + "/api/oauth2/api_ticket", paramsMap, false, callback);
    }
}
