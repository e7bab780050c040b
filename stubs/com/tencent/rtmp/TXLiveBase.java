// Stand-in for the LiteAV SDK's TXLiveBase (com.tencent.rtmp) licence registration. It stands in for
// the licence server: it records what was given and always refuses, reporting the failure to the
// listener on the main thread: no licence is ever accepted, so the pusher (V2TXLivePusher) refuses
// to push. No key is checked or made.
package com.tencent.rtmp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class TXLiveBase {
    public static final int LICENCE_REFUSED = -1;

    private static final TXLiveBase INSTANCE = new TXLiveBase();
    private static TXLiveBaseListener listener;
    private static boolean consoleEnabled;

    private String licenceUrl;
    private String licenceKey;

    public static TXLiveBase getInstance() {
        return INSTANCE;
    }

    public static void setListener(TXLiveBaseListener l) {
        listener = l;
    }

    public static void setConsoleEnabled(boolean enabled) {
        consoleEnabled = enabled;
    }

    public static boolean isConsoleEnabled() {
        return consoleEnabled;
    }

    public void setLicence(Context context, String url, String key) {
        this.licenceUrl = url;
        this.licenceKey = key;
        new Handler(Looper.getMainLooper()).post(() -> {
            TXLiveBaseListener l = listener;
            if (l != null) {
                l.onLicenceLoaded(LICENCE_REFUSED, "licence refused: " + url);
            }
        });
    }

    public String getLicenceUrl() {
        return licenceUrl;
    }

    public String getLicenceKey() {
        return licenceKey;
    }
}
