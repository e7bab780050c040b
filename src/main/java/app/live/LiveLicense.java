/*
 * Registers the live SDK licence once at startup: it sets console logging, installs a listener
 * that only logs the load result, then hands the licence url and key to the SDK.
 */
package app.live;

import android.content.Context;
import android.util.Log;

import com.tencent.rtmp.TXLiveBase;
import com.tencent.rtmp.TXLiveBaseListener;

/**
 * 直播 SDK 的 licence 注册.
 */
public class LiveLicense {
    private static final String TAG = "LiveLicense";
    private static final String LICENCE_URL = "YOUR_LIVE_LICENCE_URL";
    private static final String LICENCE_KEY = "YOUR_LIVE_LICENCE_KEY";

    private LiveLicense() {
    }

    /**
     * @param debug 是否打开 SDK 控制台日志
     */
    public static void initLicense(Context context, boolean debug) {
        TXLiveBase.setConsoleEnabled(debug);
        // A failed licence is only logged; nothing here retries or tells the caller.
        TXLiveBase.setListener(new TXLiveBaseListener() {
            @Override
            public void onLicenceLoaded(int result, String reason) {
                Log.i(TAG, "onLicenceLoaded: result=" + result + ", reason=" + reason);
            }
        });
        TXLiveBase.getInstance().setLicence(context, LICENCE_URL, LICENCE_KEY);
    }
}
