// Stand-in for the China Mobile quick-login SDK's internal logger, used by
// com.cmic.sso.sdk.h.CellularNetworkHelper in src/main/java.
package com.cmic.sso.sdk.h;

import android.util.Log;

public class SdkLog {

    private SdkLog() {
    }

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }
}
