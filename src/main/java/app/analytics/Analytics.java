/*
 * Initialises UMConfigure with the class's fixed app key and message secret as a phone device,
 * then forwards the user's privacy-policy grant or refusal to the same SDK.
 */
package app.analytics;

import android.content.Context;

import com.umeng.commonsdk.UMConfigure;

/**
 * 友盟数据统计。
 *
 * <h3>文件名：</h3>Analytics.java
 *
 * <h3>描述：</h3>
 * 友盟数据统计。
 *
 */
public class Analytics {

    public static final String UMENG_APP_KEY = "YOUR_UMENG_APP_KEY";
    public static final String UMENG_MESSAGE_SECRET = "YOUR_UMENG_MESSAGE_SECRET";

    private Analytics() {
    }

    /**
     * The channel string goes through unchanged, and isDebug only switches SDK log output on or
     * off.
     */
    public static void init(Context context, String channel, boolean isDebug) {
        UMConfigure.init(context, UMENG_APP_KEY, channel, UMConfigure.DEVICE_TYPE_PHONE, UMENG_MESSAGE_SECRET);
        UMConfigure.setLogEnabled(isDebug);
    }

    /**
     * <h3>方法描述：</h3>友盟个人信息授权接口
     *
     * @param okAccess true：同意授权
     *                 false：拒绝授权
     */
    public static void submitPolicyGrantResult(Context context, boolean okAccess) {
        // okAccess is passed straight to UMConfigure and is not stored in this class.
        UMConfigure.submitPolicyGrantResult(context, okAccess);
    }
}
