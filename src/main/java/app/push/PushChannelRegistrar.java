/*
 * Registers the device with three vendor push channels through the agoo registrars, passing the
 * fixed app id and key to the first one. UmengPushHelper.initPushAgent calls it as its last step.
 */
package app.push;

import android.app.Application;
import android.content.Context;

import org.android.agoo.huawei.HuaWeiRegister;
import org.android.agoo.vivo.VivoRegister;
import org.android.agoo.xiaomi.MiPushRegistar;

public class PushChannelRegistrar {

    private static final String miAppId = "YOUR_MI_APP_ID";
    private static final String miAppKey = "YOUR_MI_APP_KEY";

    private PushChannelRegistrar() {
    }

    public static void registerVendors(Context context) {
        MiPushRegistar.register(context, miAppId, miAppKey);
        // The application context is cast to Application, which is what an Android app context
        // normally is.
        HuaWeiRegister.register((Application) context.getApplicationContext());
        VivoRegister.register(context);
    }
}
