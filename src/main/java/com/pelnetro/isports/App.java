/*
 * Application entry point that stores itself as a process-wide singleton and sets up app-wide
 * helpers in a fixed order on creation. The debug flag read first drives logging, the HTTP client,
 * main-looper message logging and the live licence. The asynchronous init runs only after the
 * privacy agreement stored in preferences has been accepted.
 */
package com.pelnetro.isports;

import android.os.Looper;
import android.util.Log;
import android.util.LogPrinter;

import com.pelnetro.support.app.ArchApplication;

import app.config2.PrefsStore;
import app.base.AppConfig;
import app.live.LiveLicense;
import app.auth.OneKeyLogin;
import app.push.UmengPushHelper;
import app.weather.WeatherHelper;
import app.eventbus.EventBusFacade;
import app.eventbus.EventBusIndex;
import app.util.AppUtils;

public class App extends ArchApplication {

    private static App instance;

    /**
     * Returns null until onCreate has run.
     */
    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned right after super.onCreate so later steps, including the push init that
        // receives instance, see a non-null value.
        instance = this;
        boolean debugEnabled = AppConfig.getInstance().isDebugEnabled();
        AppUtils.init(this);
        AppConfig.getInstance().logDebug(debugEnabled, "AppLog");
        AppConfig.getInstance().initHttpClient(this, debugEnabled);
        EventBusFacade.addIndex(new EventBusIndex());


        if (debugEnabled) {
            Looper.getMainLooper().setMessageLogging(new LogPrinter(Log.VERBOSE, "AppMessageLog"));
        }


        LiveLicense.initLicense(this, debugEnabled);

        WeatherHelper.initWeatherSdk();
        OneKeyLogin.init(this);
        UmengPushHelper.initUmeng(instance, AppConfig.getInstance().getChannel());


        // Without consent, initAsync is skipped and onCreate does not retry it.
        if (PrefsStore.getInstance().isPrivacyAgreed()) {
            AppConfig.getInstance().initAsync();
        }
    }
}
