/*
 * Hooks cookie storage into login state: each cookie the base jar reports through onCookieSaved is
 * passed, by name and value, to the login manager's token update.
 */
package com.pelnetro.isports.app.util;

import android.content.Context;

import com.pelnetro.support.network.cookie.AppCookieJar;

import project.sports.app.user.login.LoginManager;

public class AppCookieJarImpl extends AppCookieJar {
    public AppCookieJarImpl(Context context) {
        super(context);
    }

    @Override
    public void onCookieSaved(String name, String value) {
        LoginManager.getInstance().onTokenUpdated(name, value);
    }
}
