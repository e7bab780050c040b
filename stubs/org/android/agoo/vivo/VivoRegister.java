// Stand-in for the Umeng vivo push channel (com.umeng.umsdk:vivo-umengaccs): the channel is
// registered only on a vivo device, as the vendor service exists only there.
package org.android.agoo.vivo;

import android.content.Context;
import android.os.Build;

public class VivoRegister {

    private static volatile boolean registered;

    private VivoRegister() {
    }

    public static void register(Context context) {
        // Only a flag is set here, while the SDK's register also turns on vivo push.
        registered = "vivo".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
