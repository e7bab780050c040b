// Stand-in for the China Mobile quick-login SDK's internal logger (obfuscated com.cmic.sso.sdk.h.f),
// used by the decompiled com.cmic.sso.sdk.h.z in src/main/java.
package com.cmic.sso.sdk.h;

import android.util.Log;

public class f_2 {

    private f_2() {
    }

    public static void c(String tag, String message) {
        Log.d(tag, message);
    }
}
