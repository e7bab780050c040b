/*
 * Sends the account requests: login by SMS code or one-key token, captcha and SMS code, avatar,
 * mobile and nickname changes, profile details, push settings, device token, logout application,
 * face verification status and notices. Each method starts from ServerUrls.commonParams() and adds
 * its own keys. It joins ServerUrls.apiHost with one path constant and hands everything to the
 * HttpManager singleton with the caller's tag and typed callback. Nothing is returned: success and
 * failure reach the caller only through that FormRequest. No method checks its arguments beyond
 * the NonNull annotations.
 */
package project.sports.app.user.login;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.pelnetro.isports.app.data.entity.BaseEntity;
import com.pelnetro.isports.mine.data.PushSettingsParams;
import com.pelnetro.isports.mine.data.UserInfoParams;
import com.pelnetro.isports.mine.data.entity.FaceIdInitEntity;
import com.pelnetro.isports.mine.data.entity.ImageCodeEntity;
import com.pelnetro.isports.mine.data.entity.PushSettingsEntity;
import com.pelnetro.isports.mine.data.entity.UserAvatarListEntity;
import com.pelnetro.isports.mine.data.entity.UserDataEntity;
import com.pelnetro.isports.mine.data.entity.UserEntity;
import com.pelnetro.isports.mine.data.entity.UserMessageListEntity;

import app.config2.ServerUrls;
import app.http.FormRequest;
import app.http.HttpManager;

import java.util.Map;

/**
 * 用户服务接口
 */
public class LoginApi {
    /**
     * Paths are relative; each method appends one to ServerUrls.apiHost when it is called.
     */
    private static final String PATH_LOGIN_MOBILE = "/login/mobile";
    private static final String PATH_LOGIN_CAPTCHA = "/login/captcha";
    private static final String PATH_LOGIN_SEND = "/login/send";
    private static final String PATH_LOGIN_ONE_KEY = "/login/oneKey";
    private static final String PATH_USER_INFO = "/user/getInfo";
    private static final String PATH_REPLACE_MOBILE = "/user/replaceMobile";
    private static final String PATH_REPLACE_AVATAR = "/user/replaceAvatar";
    private static final String PATH_REPLACE_NICKNAME = "/user/replaceNickname";
    private static final String PATH_DEFAULT_AVATAR = "/user/getDefaultAvatarUrl";
    private static final String PATH_SET_USER_INFO = "/user/setUserInformation";
    private static final String PATH_GET_USER_INFO = "/user/getUserInformation";
    private static final String PATH_APPLY_LOGOUT = "/user/applyLogout";
    private static final String PATH_FACE_ID_INIT = "/user/getFaceIdInit";
    private static final String PATH_CHECK_FACE_ID = "/user/checkFaceId";
    private static final String PATH_NOTICE = "/record/getNotice";
    private static final String PATH_GET_PUSH_SETTINGS = "/record/getPushOnOff";
    private static final String PATH_SET_PUSH_SETTINGS = "/record/setPushOnOff";
    private static final String PATH_DEVICE_TOKEN = "/login/mhDeviceToken";

    private LoginApi() {
    }

    /**
     * Sends only the common parameters; the reply is parsed as a UserAvatarListEntity.
     */
    public static void fetchDefaultAvatars(@NonNull Object tag, @NonNull FormRequest<UserAvatarListEntity> request) {
        // Method-specific keys are put on top of the common parameters, so a key of the same name
        // would overwrite the common value.
        Map<String, String> params = ServerUrls.commonParams();
        String url = ServerUrls.apiHost + PATH_DEFAULT_AVATAR;
        HttpManager.getInstance().requestForm(tag, url, params, request);
    }

    public static void fetchCaptcha(@NonNull Object tag, @NonNull FormRequest<ImageCodeEntity> request) {
        Map<String, String> params = ServerUrls.commonParams();
        String url = ServerUrls.apiHost + PATH_LOGIN_CAPTCHA;
        // Captcha, SMS sending and the basic profile use requestGet with false instead of
        // requestForm. Keep each call on the transport it already uses.
        HttpManager.getInstance().requestGet(tag, url, params, false, request);
    }

    /**
     * The keys mobile and sms_code go out exactly as given. A UserEntity comes back on success,
     * and storing it is left to the caller.
     */
    public static void loginWithMobile(@NonNull Object tag, @NonNull String mobile, @NonNull String smsCode,
                                       @NonNull FormRequest<UserEntity> request) {
        Map<String, String> params = ServerUrls.commonParams();
        params.put("mobile", mobile);
        params.put("sms_code", smsCode);
        String url = ServerUrls.apiHost + PATH_LOGIN_MOBILE;
        HttpManager.getInstance().requestForm(tag, url, params, request);
    }

    /**
     * LoginManager.loginWithToken passes the token and carrier straight through from the one-key
     * login callback.
     */
    public static void loginWithOneKey(@NonNull Object tag, @NonNull String token, @NonNull String carrier,
                                       @NonNull FormRequest<UserEntity> request) {
        Map<String, String> params = ServerUrls.commonParams();
        params.put("token", token);
        params.put("carrier", carrier);
        String url = ServerUrls.apiHost + PATH_LOGIN_ONE_KEY;
        HttpManager.getInstance().requestForm(tag, url, params, request);
    }

    /**
     * Only the URL string is sent, as avatar_url; no image data travels in this request.
     */
    public static void replaceAvatar(@NonNull Object tag, @NonNull String avatarUrl, @NonNull FormRequest<BaseEntity> request) {
        Map<String, String> params = ServerUrls.commonParams();
        params.put("avatar_url", avatarUrl);
        String url = ServerUrls.apiHost + PATH_REPLACE_AVATAR;
        HttpManager.getInstance().requestForm(tag, url, params, request);
    }

    /**
     * Old mobile, new mobile and SMS code all go out together, unchecked; an empty string is still
     * sent as an empty field.
     */
    public static void replaceMobile(@NonNull Object tag, @NonNull String oldMobile, @NonNull String newMobile,
                                     @NonNull String smsCode, @NonNull FormRequest<BaseEntity> request) {
        Map<String, String> params = ServerUrls.commonParams();
        params.put("old_mobile", oldMobile);
        params.put("new_mobile", newMobile);
        params.put("sms_code", smsCode);
        String url = ServerUrls.apiHost + PATH_REPLACE_MOBILE;
        HttpManager.getInstance().requestForm(tag, url, params, request);
    }

    /**
     * The nickname is sent exactly as given; no trimming or length limit is applied here.
     */
    public static void replaceNickname(@NonNull Object tag, @NonNull String nickname,
                                       @NonNull FormRequest<BaseEntity> request) {
        Map<String, String> params = ServerUrls.commonParams();
        params.put("nickname", nickname);
        String url = ServerUrls.apiHost + PATH_REPLACE_NICKNAME;
        HttpManager.getInstance().requestForm(tag, url, params, request);
    }

    /**
     * Concatenating with an empty string turns each flag into its text form, whatever its type.
     * All three keys are therefore always sent, unlike in setUserInformation.
     */
    public static void setPushSettings(@NonNull Object tag, @NonNull PushSettingsParams pushSettingsParams,
                                       @NonNull FormRequest<BaseEntity> request) {
        Map<String, String> params = ServerUrls.commonParams();
        params.put("audit_alert", "" + pushSettingsParams.auditAlert);
        params.put("open_match", "" + pushSettingsParams.openMatch);
        params.put("record_finish", "" + pushSettingsParams.recordFinish);
        String url = ServerUrls.apiHost + PATH_SET_PUSH_SETTINGS;
        HttpManager.getInstance().requestForm(tag, url, params, request);
    }

    /**
     * Builds a partial update: each field is added only when it looks set. Strings must be
     * non-empty and numbers above zero, so an empty string, a zero or a negative value is left out
     * and can never be sent through this method. Example: gender 0, height 175 and an empty
     * birthday give only height=175 besides the common parameters.
     */
    public static void setUserInformation(@NonNull Object tag, @NonNull UserInfoParams userInfoParams,
                                          @NonNull FormRequest<BaseEntity> request) {
        Map<String, String> params = ServerUrls.commonParams();
        if (!TextUtils.isEmpty(userInfoParams.birthday)) {
            params.put("birthday", userInfoParams.birthday);
        }
        if (userInfoParams.gender > 0) {
            params.put("gender", "" + userInfoParams.gender);
        }
        if (userInfoParams.height > 0) {
            params.put("height", "" + userInfoParams.height);
        }
        if (userInfoParams.weight > 0) {
            params.put("weight", "" + userInfoParams.weight);
        }
        if (userInfoParams.ballAge > 0) {
            params.put("ball_age", "" + userInfoParams.ballAge);
        }
        if (!TextUtils.isEmpty(userInfoParams.position)) {
            params.put("position", userInfoParams.position);
        }
        if (userInfoParams.foot > 0) {
            params.put("foot", "" + userInfoParams.foot);
        }
        if (!TextUtils.isEmpty(userInfoParams.intro)) {
            params.put("intro", userInfoParams.intro);
        }

        String url = ServerUrls.apiHost + PATH_SET_USER_INFO;
        HttpManager.getInstance().requestForm(tag, url, params, request);
    }

    /**
     * Reads back the three switches that setPushSettings writes; only the common parameters are
     * sent.
     */
    public static void getPushSettings(@NonNull Object tag, @NonNull FormRequest<PushSettingsEntity> request) {
        Map<String, String> params = ServerUrls.commonParams();
        String url = ServerUrls.apiHost + PATH_GET_PUSH_SETTINGS;
        HttpManager.getInstance().requestForm(tag, url, params, request);
    }

    /**
     * 上报推送token
     * @param tag Object
     * @param deviceToken 三方推送token
     * @param request FormRequest<BaseEntity>
     */
    public static void uploadDeviceToken(@NonNull Object tag, @NonNull String deviceToken,
                                         @NonNull FormRequest<BaseEntity> request) {
        Map<String, String> params = ServerUrls.commonParams();
        params.put("device_token", deviceToken);
        String url = ServerUrls.apiHost + PATH_DEVICE_TOKEN;
        HttpManager.getInstance().requestForm(tag, url, params, request);
    }

    /**
     * 获取验证码
     */
    public static void sendSmsCode(@NonNull Object tag, @NonNull String mobile, @NonNull String scene,
                                   @NonNull String code, @NonNull String captchaCode, @NonNull FormRequest<BaseEntity> request) {
        Map<String, String> params = ServerUrls.commonParams();
        params.put("mobile", mobile);
        // All four strings go out unchanged in one request; an empty one is still sent as an empty
        // field.
        params.put("scene", scene);
        params.put("code", code);
        params.put("captcha_code", captchaCode);
        String url = ServerUrls.apiHost + PATH_LOGIN_SEND;
        HttpManager.getInstance().requestGet(tag, url, params, false, request);
    }

    /**
     * 账号注销
     */
    public static void applyLogout(@NonNull Object tag, @NonNull String mobile, @NonNull String smsCode, @NonNull FormRequest<BaseEntity> request) {
        Map<String, String> params = ServerUrls.commonParams();
        params.put("mobile", mobile);
        params.put("sms_code", smsCode);
        // Local session data is untouched here; LoginManager.logout is what clears it.
        String url = ServerUrls.apiHost + PATH_APPLY_LOGOUT;
        HttpManager.getInstance().requestForm(tag, url, params, request);
    }

    /**
     * 获取用户详细资料
     */
    public static void fetchUserDetail(@NonNull Object tag, @NonNull FormRequest<UserDataEntity> request) {
        // Uses PATH_GET_USER_INFO and a form request returning UserDataEntity. fetchUserProfile
        // instead hits PATH_USER_INFO through requestGet and returns UserEntity.
        Map<String, String> params = ServerUrls.commonParams();
        String url = ServerUrls.apiHost + PATH_GET_USER_INFO;
        HttpManager.getInstance().requestForm(tag, url, params, request);
    }

    /**
     * 校验faceId
     */
    public static void checkFaceId(@NonNull Object tag, @NonNull String orderNo,
                                               @NonNull FormRequest<BaseEntity> request) {
        Map<String, String> params = ServerUrls.commonParams();
        // Only the server's BaseEntity verdict for this order number comes back.
        params.put("order_no", orderNo);
        String url = ServerUrls.apiHost + PATH_CHECK_FACE_ID;
        HttpManager.getInstance().requestForm(tag, url, params, request);
    }

    /**
     * 获取faceId鉴权应用接口
     */
    public static void getFaceIdInit(@NonNull Object tag, @NonNull FormRequest<FaceIdInitEntity> request) {
        // Only the common parameters are sent; the result arrives as a FaceIdInitEntity.
        Map<String, String> params = ServerUrls.commonParams();
        String url = ServerUrls.apiHost + PATH_FACE_ID_INIT;
        HttpManager.getInstance().requestForm(tag, url, params, request);
    }

    /**
     * 获取用户基本信息
     */
    public static void fetchUserProfile(@NonNull Object tag, @NonNull FormRequest<UserEntity> request) {
        Map<String, String> params = ServerUrls.commonParams();
        String url = ServerUrls.apiHost + PATH_USER_INFO;
        HttpManager.getInstance().requestGet(tag, url, params, false, request);
    }

    /**
     * 获取站内消息
     */
    public static void fetchNotices(@NonNull Object tag, int page,
                                    @NonNull FormRequest<UserMessageListEntity> request) {
        Map<String, String> params = ServerUrls.commonParams();
        // The page is sent as decimal text, so page 2 becomes "2". There is no range check, so 0
        // or a negative value goes out as it is.
        params.put("page", "" + page);
        String url = ServerUrls.apiHost + PATH_NOTICE;
        HttpManager.getInstance().requestForm(tag, url, params, request);
    }

    /**
     * Fixed action names; interface fields are implicitly public, static and final.
     */
    public interface Action {
        String LOGIN = "login";
        String LOGOUT = "logout";
        String REPLACE_MOBILE = "replace_mobile";
    }
}
