// Stand-in for the Umeng Xiaomi push channel (com.umeng.umsdk:xiaomi-umengaccs): the channel is
// registered only on a Xiaomi device, as the vendor service exists only there.
package org.android.agoo.xiaomi;

import android.content.Context;
import android.os.Build;

public class MiPushRegistar {

    private static volatile boolean registered;

    private MiPushRegistar() {
    }

    public static void register(Context context, String appId, String appKey) {
        // Only a flag is set here, while the SDK's register also starts MiPush registration with
        // these keys.
        registered = "xiaomi".equalsIgnoreCase(Build.MANUFACTURER) && appId != null && appKey != null;
    }
}
