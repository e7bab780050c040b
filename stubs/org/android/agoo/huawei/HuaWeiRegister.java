// Stand-in for the Umeng Huawei push channel (com.umeng.umsdk:huawei-umengaccs): the channel is
// registered only on a Huawei or Honor device, as the vendor service exists only there.
package org.android.agoo.huawei;

import android.app.Application;
import android.os.Build;

public class HuaWeiRegister {

    private static volatile boolean registered;

    private HuaWeiRegister() {
    }

    public static void register(Application application) {
        // Only a flag is set here, while the SDK's register also requests an HMS push token.
        registered = "huawei".equalsIgnoreCase(Build.MANUFACTURER) || "honor".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
